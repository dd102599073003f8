/*
 * Sets a phone account through system properties for this class only, then launches the splash
 * screen and follows the app to LoginActivity. There the quick-login view must show the account
 * number while the input form is hidden, and tapping the login button must start MainActivity.
 */
package com.qq.ishare;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qq.ishare.activity.AppHost;
import com.qq.ishare.activity.LoginActivity;
import com.qq.ishare.activity.MainActivity;
import com.qq.ishare.activity.SplashActivity;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The phone's signed-in account opens the login screen in quick mode, which logs in to home. */
public class PhoneAccountJobTest extends AppHost {
    @BeforeClass
    public static void phoneAccount() {
        System.setProperty("account.uin", "200001");
        System.setProperty("account.key", "alice123");
    }

    @AfterClass
    public static void noPhoneAccount() {
        // Both properties are cleared after the class, so later test classes run with no phone
        // account.
        System.clearProperty("account.uin");
        System.clearProperty("account.key");
    }

    @Test
    public void phoneAccountOpensQuickLoginThatReachesHome() throws Exception {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // awaitStarted supplies the intent the splash screen started, so the login screen is built
        // from that intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, awaitStarted(LoginActivity.class)).setup().get();
        TextView account = login.findViewById(R.id.login_quick_login_account);
        assertEquals(View.VISIBLE, account.getVisibility());
        assertEquals("200001", account.getText().toString());
        // The input form must be INVISIBLE rather than GONE, so it still takes up its space.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.login_input).getVisibility());

        tap(login.findViewById(R.id.login_button));
        awaitStarted(MainActivity.class);
    }
}
