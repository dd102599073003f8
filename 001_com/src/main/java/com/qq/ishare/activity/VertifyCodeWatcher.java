/*
 * Caps the verification-code input. beforeTextChanged records the old text in activity.code.
 * afterTextChanged trims growth past four characters, moves the cursor to the end and shows an
 * error toast.
 */
package com.qq.ishare.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.qq.ishare.R;

class VertifyCodeWatcher implements TextWatcher {

    final VertifyActivity activity;

    VertifyCodeWatcher(VertifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // the verification code is at most 4 characters
        if (s.length() > activity.code.length() && s.length() > 4) {
            s.delete(4, s.length());
            activity.codeInput.setSelection(s.length(), s.length());
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.activity_vertify_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The text before each change is stored here so afterTextChanged can tell growth from
        // deletion.
        activity.code = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
