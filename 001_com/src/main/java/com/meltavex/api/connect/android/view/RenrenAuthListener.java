/*
 * Callback for the end of an authorisation: success with a Bundle of values, an error, or one of
 * two kinds of cancellation.
 */
package com.meltavex.api.connect.android.view;

import android.os.Bundle;

import com.meltavex.api.connect.android.exception.RenrenAuthError;

/**
 * Outcome of an authorisation.
 */
public interface RenrenAuthListener {

	void onComplete(Bundle values);

	void onRenrenAuthError(RenrenAuthError error);

	void onCancelLogin();

	void onCancelAuth(Bundle values);
}
