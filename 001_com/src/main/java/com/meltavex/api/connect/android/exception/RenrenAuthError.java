/*
 * Unchecked exception with no state beyond RuntimeException's, handed to RenrenAuthListener.
 */
package com.meltavex.api.connect.android.exception;

/**
 * An authorisation that the platform refused.
 */
public class RenrenAuthError extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
