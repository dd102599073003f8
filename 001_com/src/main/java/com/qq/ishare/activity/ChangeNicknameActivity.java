/*
 * Lets the user edit a nickname by reusing the circle-rename layout with a new title, hint and
 * length text. checkNickname grades the entered text against a weighted 14-character limit and the
 * allowed character classes.
 */
package com.qq.ishare.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.widget.EditText;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.component.TitleButton;

import java.util.regex.Pattern;

public class ChangeNicknameActivity extends BaseActivity {

    EditText nicknameEditText;
    private TitleButton titleButton;

    // 返回0表示合法，1表示含非法字符，2表示超长（汉字按2个字符计）
    final int checkNickname() {
        String name = this.nicknameEditText.getText().toString();
        int length = name.length();
        int weight = 0;
        for (int i = 0; i < length; i++) {
            CharSequence str = name.subSequence(i, i + 1);
            if (Pattern.compile("[一-龥]").matcher(str).matches()) {
                weight += 2;
            } else {
                weight += 1;
            }
        }
        // The raw input filter allows up to 14 characters, so this limit binds only when Chinese
        // characters are entered. Seven of them weigh 14 and pass, while eight fit the filter but
        // weigh 16 and return 2.
        if (weight > 14) {
            return 2;
        }
        // Characters are checked only after the length, so a name that is both too long and has
        // illegal characters returns 2.
        for (int m = 0; m < length; m++) {
            CharSequence str = name.subSequence(m, m + 1);
            if (!Pattern.compile("[一-龥]").matcher(str).matches()
                    && !Pattern.compile("[0-9]").matcher(str).matches()
                    && !Pattern.compile("[a-zA-Z]").matcher(str).matches()) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout and view ids as ChangeCircleNameActivity; the texts set below replace its
        // circle wording.
        setContentView(R.layout.change_circle_name);
        this.titleButton = ((TitleButton) findViewById(R.id.changeCircleTitle));
        this.nicknameEditText = ((EditText) findViewById(R.id.changeCircleEold));

        TextView lengthHitView = ((TextView) findViewById(R.id.hit_change_circle_title));

        if (this.titleButton != null) {
            this.titleButton.setTitleText("设置昵称");
        }

        if (lengthHitView != null) {
            lengthHitView.setText("个性昵称不能超过14个中英文字符");
        }

        if (this.nicknameEditText != null) {
            this.nicknameEditText.setHint("请输入昵称");
            this.nicknameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            // The filter caps the raw character count at 14. The weighted limit is enforced only
            // in checkNickname.
            this.nicknameEditText.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(14)
            });
        }

        String nickname = getIntent().getStringExtra("NickName");
        // The NickName extra, when present, prefills the field with the cursor placed at its end.
        if (nickname != null) {
            this.nicknameEditText.setText(nickname);
            Editable text = this.nicknameEditText.getText();
            Selection.setSelection(text, text.length());
        }

        this.titleButton.setRightButtonClickListener(new ChangeNicknameClickListener(this));
        // 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, showing the keyboard on entry.
        getWindow().setSoftInputMode(5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
