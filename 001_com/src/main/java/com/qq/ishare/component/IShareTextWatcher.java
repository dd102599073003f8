/*
 * Caps an EditText at a weighted length of 8, where a character in the given CJK range counts two
 * and any other character counts one. When the limit is passed, it cuts the text at the first
 * character over the limit, shows a toast and writes the shortened text back. All its work happens
 * in onTextChanged; the other two callbacks are empty.
 */
package com.qq.ishare.component;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IShareTextWatcher implements TextWatcher {

    private EditText editText;
    private int maxLength = 8;

    public IShareTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Chinese characters count as two, all others as one
        int totalLength = 0;
        // first character that pushes the weighted length over the limit
        int cutIndex = -1;
        int sLength = s.length();
        for (int i = 0; i < sLength; i++) {
            CharSequence sequence = s.subSequence(i, i + 1);
            // The pattern matches exactly one character, so matches() on the one-character slice
            // tests that single character.
            Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
            Matcher matcher = p.matcher(sequence);
            if (matcher.matches()) {
                totalLength += 2;
            } else {
                totalLength += 1;
            }
            // Example: four CJK characters followed by "a" give running totals of 2, 4, 6, 8, 9.
            // Index 4 is the first to exceed 8, so the text is cut back to the four CJK
            // characters.
            if (cutIndex < 0 && totalLength > maxLength) {
                cutIndex = i;
            }
        }
        if (totalLength > maxLength) {
            s = s.subSequence(0, cutIndex);
            CustomToast.showMessage("" + "最多输入4个汉字或8个非汉字！", 2);
            // Writing the text back fires this watcher again with the shortened text, which is
            // within the limit, so the cut and the toast do not repeat.
            editText.setTextKeepState(s);
        }
    }

}
