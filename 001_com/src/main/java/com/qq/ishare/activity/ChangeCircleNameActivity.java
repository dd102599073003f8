/*
 * Lets the user rename a circle passed in the CircleInfoToUI extra. onCreate prefills the field
 * with the current name and registers friendCallback. submitCircleName validates the text and
 * sends modifyCircleName with a progress dialog up, and the reply arrives through the callback.
 * onDestroy closes the dialog and unregisters the callback.
 */
package com.qq.ishare.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.manager.NewFriendManager;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareCircleInfo;

import java.util.regex.Pattern;

public class ChangeCircleNameActivity extends BaseActivity {
    private String originalName = "";
    private TitleButton titleButton;
    EditText nameEditText;
    private NewFriendManager friendManager;
    private FriendCallback friendCallback = new ChangeCircleNameCallback(
            ChangeCircleNameActivity.this);

    /**
     * Checks run in order: empty text, then an unchanged name (which closes without a request),
     * then validity. An accepted name is sent with the circle id narrowed to int.
     */
    final void submitCircleName() {
        if (this.nameEditText.getText().length() == 0) {
            CustomToast.showMessage("请输入圈子名!", 2);
            return;
        }
        if (this.originalName.equals(this.nameEditText.getText().toString())) {
            finish();
            return;
        }
        if (isValidCircleName()) {
            IShareCircleInfo circleInfo = ((IShareCircleInfo) getIntent()
                    .getSerializableExtra("CircleInfoToUI"));
            if (circleInfo != null) {
                this.progressDialog.setMessage("修改圈名ing...");
                this.progressDialog.show();
                this.friendManager.modifyCircleName((int) circleInfo.id,
                        this.nameEditText.getText().toString());
                return;
            }
            // Reached when the intent carries no circle, so there is no id to send.
            CustomToast.showMessage("数据异常", 2);
            return;
        }
        CustomToast.showMessage("圈名长度不能超过8个字符(4个汉字)且只支持中英文和数字",
                2);
    }

    // 汉字按2个字符计，总长不超过8，且只允许汉字、数字和英文字母
    private boolean isValidCircleName() {
        String name = this.nameEditText.getText().toString();
        int length = name.length();
        int weight = 0;
        // [一-龥] spans U+4E00 to U+9FA5; such characters weigh 2 and all others weigh 1. For
        // example, "ab中文" weighs 1+1+2+2 = 6 and passes, while five such characters weigh 10 and
        // fail.
        for (int i = 0; i < length; i++) {
            CharSequence str = name.subSequence(i, i + 1);
            if (Pattern.compile("[一-龥]").matcher(str).matches()) {
                weight += 2;
            } else {
                weight += 1;
            }
        }
        if (weight > 8) {
            return false;
        }
        // Runs only after the weight check, so an overlong name fails there first. Any character
        // outside the three classes, such as a space or underscore, rejects the name.
        for (int n = 0; n < length; n++) {
            CharSequence str = name.subSequence(n, n + 1);
            if (!Pattern.compile("[一-龥]").matcher(str).matches()
                    && !Pattern.compile("[0-9]").matcher(str).matches()
                    && !Pattern.compile("[a-zA-Z]").matcher(str).matches()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_circle_name);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.friendManager = IShareApplication.getInstance().getNewFriendManager();
        // finish() does not return from onCreate, so the views, dialog and callback registration
        // below are still set up before the activity closes.
        if ((!this.friendManager.hasCircles()) || (!this.friendManager.hasFriends())) {
            finish();
        }

        this.titleButton = ((TitleButton) findViewById(R.id.changeCircleTitle));
        this.nameEditText = ((EditText) findViewById(R.id.changeCircleEold));

        IShareCircleInfo circleInfo = ((IShareCircleInfo) getIntent().getSerializableExtra(
                "CircleInfoToUI"));
        if (circleInfo != null) {
            this.originalName = circleInfo.name;
            this.nameEditText.setText(this.originalName);
            Editable text = this.nameEditText.getText();
            // Puts the cursor after the prefilled name.
            Selection.setSelection(text, text.length());
        }

        this.progressDialog = CustomProgressDialog.create(this, "修改圈名ing...");
        this.titleButton.setRightButtonClickListener(new ChangeCircleNameClickListener(this));
        this.nameEditText.setFocusable(true);
        this.nameEditText.requestFocus();
        // 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard opens with the focused field.
        getWindow().setSoftInputMode(5);

        friendManager = IShareApplication.getInstance().getNewFriendManager();
        this.friendManager.getCallbackHelper().register(friendCallback);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed and cleared before the callback is unregistered and the base
        // teardown runs.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
        this.friendManager.getCallbackHelper().unregister(friendCallback);
        super.onDestroy();
    }
}
