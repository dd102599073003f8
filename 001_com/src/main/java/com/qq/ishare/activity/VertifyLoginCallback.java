/*
 * Login results for the verification screen. Every callback first dismisses progressDialog if it
 * exists. A failed login shows a message chosen by code, then returns to LoginActivity and
 * finishes. A verify request or a refreshed code clears the input and shows the new captcha image
 * with a hint. A success routes to ShareActivity, HomeActivity or RegisterActivity.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.widget.Toast;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.ShareCommonData;
import com.qq.ishare.manager.callback.LoginCallback;
import com.qq.ishare.model.IShareAppUpdateInfo;
import com.qq.ishare.model.IShareVerifyCode;

class VertifyLoginCallback extends LoginCallback.Stub {

    final VertifyActivity activity;

    VertifyLoginCallback(VertifyActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onLoginFailed(int result, int code, String reason, IShareAppUpdateInfo update) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // Codes -1, 2, 5, 7 and 11 each get their own message, code 5 with a long toast. Any other
        // code gets a general retry message.
        switch (code) {
            case -1:
                Toast.makeText(this.activity.getApplicationContext(), "服务器连接异常，请求您重新登录", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(activity.getApplicationContext(), "账号或密码错误，请重新输入", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                Toast.makeText(this.activity.getApplicationContext(), "此帐号涉及发布非法信息，解禁请联系示例客服：0000-5550100", Toast.LENGTH_LONG).show();
                break;
            case 7:
                Toast.makeText(this.activity.getApplicationContext(), "该帐号异常，请稍后重新登录", Toast.LENGTH_SHORT).show();
                break;
            case 11:
                Toast.makeText(this.activity.getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this.activity.getApplicationContext(), "登录失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }

        // Whatever the code, the user is sent back to LoginActivity and this screen is closed.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onVerifyCodeRefreshed(int result, IShareVerifyCode icode) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.codeInput.setText("");
        // The code is assumed non-null here, since its image is read without a check.
        activity.showCaptchaImage(icode.image);
        activity.hintView.setText("刷新成功，请输入验证码");
    }

    @Override
    public void onVerifyRequired(int result, IShareVerifyCode icode, IShareAppUpdateInfo update) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.codeInput.setText("");
        activity.showCaptchaImage(icode.image);
        // The same screen is reused for a wrong code: the input is cleared and the new image
        // replaces the old.
        activity.hintView.setText("验证码错误，请重新输入");
    }

    @Override
    public void onLoginSucceed(int result, String desc, IShareAppUpdateInfo update) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // pending shared content opens the share screen instead of home
        ShareCommonData commonData = IShareApplication.getInstance().getShareCommonData();
        boolean hasShareData = false;
        if (commonData != null && !commonData.isEmpty()) {
            hasShareData = true;
        }

        // The registered flag comes from the local account found by desc, and an unregistered
        // account always goes to RegisterActivity.
        if (IShareApplication.getInstance().getAccountManager().getLocalAccount(desc).registered) {
            // When getIntent returns null, a registered user starts nothing and the activity just
            // finishes below.
            if (activity.getIntent() != null) {
                if (hasShareData) {
                    Intent intent1 = new Intent(activity, ShareActivity.class);
                    activity.startActivity(intent1);
                    activity.finish();
                    // This return skips the finish call at the end, since the activity has already
                    // been finished on this path.
                    return;
                } else {
                    Intent intent1 = new Intent(activity, HomeActivity.class);
                    activity.startActivity(intent1);

                }
            }
        } else {
            //启动注册流程
            Intent intent1 = new Intent(activity, RegisterActivity.class);
            activity.startActivity(intent1);
        }
        activity.finish();
    }

    @Override
    public void onRefreshVerifyCodeFailed(int result, int code, String reason) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // On failure the old captcha image and the typed input stay as they were, and only the
        // hint changes.
        activity.hintView.setText("验证码刷新失败，请重试");
    }
}
