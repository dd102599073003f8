/*
 * Drives the start, login, captcha, registration, main shell, side menu and settings screens under
 * Robolectric against the server that AppHost provides. It checks both what the screens show and
 * what the server's user records hold afterwards. Screens are chained the way the app chains them:
 * a test waits for the intent one screen starts, then opens the target activity with that intent.
 * Server-side effects are read back through serverUser and reflective field reads on the record's
 * private fields. Nothing is faked in between.
 */
package com.qq.ishare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.component.MainSildeView;
import com.qq.ishare.component.TitleButton;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start, login, verify, register, main shell, menu and settings jobs against the server stand-in. */
public class ScreensPart1Test extends AppHost {
    /**
     * Taps the right-hand button of the TitleButton with the given id; the verify, register and
     * nickname screens all submit through it.
     */
    private static void clickRight(Activity a, int titleId) {
        tap(((TitleButton) a.findViewById(titleId)).getRightButton());
    }

    /**
     * The menu pane is the embedded activity registered as "left" in the shell's
     * LocalActivityManager. Its profile entry shows the signed-in user's nickname, which is the
     * text tests compare against.
     */
    private static TextView menuName(MainActivity main) {
        return (TextView) main.getLocalActivityManager().getActivity("left").findViewById(R.id.go_to_myprofile_text);
    }

    /**
     * With no account stored, the splash screen's only next step is the login screen.
     */
    @Test
    public void startWithoutSavedAccountOpensLogin() throws Exception {
        open(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertNotNull(awaitStarted(LoginActivity.class));
    }

    @Test
    public void loginRefusesEmptyAndWrongPasswordThenOpensMainWithNickname() throws Exception {
        LoginActivity login = start();
        // An empty account is refused on the device before any request: the progress dialog is
        // never left showing and the toast carries the no_account string.
        typeLogin(login, "", "alice123");
        assertEquals(login.getString(R.string.no_account), ShadowToast.getTextOfLatestToast());
        assertFalse(login.progressDialog.isShowing());

        // A wrong password is refused by the server, so the error toast arrives asynchronously and
        // must be awaited; the login screen stays open.
        typeLogin(login, "200001", "wrong");
        await(() -> "账号或密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        typeLogin(login, "200001", "alice123");
        // setup runs the full lifecycle, so the embedded menu exists before menuName reads it. The
        // nickname comes from the server's record for 200001.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitStarted(MainActivity.class)).setup().get();
        assertEquals("Alice", menuName(main).getText().toString());
    }

    @Test
    public void verifyPictureRefusesWrongCodeRefreshesAndLogsInWithRightCode() throws Exception {
        // Account 200004 is answered with a verification step, so login leads to VertifyActivity
        // rather than the shell.
        typeLogin(start(), "200004", "dave123");
        VertifyActivity verify = open(VertifyActivity.class, awaitStarted(VertifyActivity.class));
        ImageButton picture = (ImageButton) verify.findViewById(R.id.image_button_captcha);
        // The captcha must arrive as a real decoded bitmap, not an empty drawable.
        assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());

        // A wrong code is reported in the hint view, not in a toast.
        verify.codeInput.setText("abcd");
        clickRight(verify, R.id.vertify_title_button);
        await(() -> "验证码错误，请重新输入".equals(verify.hintView.getText().toString()));

        // Tapping the picture asks for a new one, and the hint view confirms the refresh.
        tap(picture);
        await(() -> "刷新成功，请输入验证码".equals(verify.hintView.getText().toString()));

        // The right code is read straight from the server's user record, so the test never has to
        // read the picture.
        verify.codeInput.setText((String) field(serverUser("200004"), "verifyCode"));
        clickRight(verify, R.id.vertify_title_button);
        assertNotNull(awaitStarted(MainActivity.class));
    }

    @Test
    public void newAccountRegistersWithNicknameAvatarAndCover() throws Exception {
        // An account unknown to the server leads to the registration screen instead of the shell.
        typeLogin(start(), "300001", "pw300001");
        RegisterActivity register = open(RegisterActivity.class, awaitStarted(RegisterActivity.class));
        // Submitting with no nickname is refused with the custom toast before any request is made.
        clickRight(register, R.id.register_title);
        assertEquals("请输入个性的爱享昵称", customToastText());

        ((EditText) register.findViewById(R.id.edit_text)).setText("Newbie");
        tap(register.findViewById(R.id.iv_avatar));
        tapLabel(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        // The camera choice is only checked for starting an image-capture intent; the avatar and
        // cover actually stored come from the gallery picks below.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        photo("me.jpg", Color.GREEN);
        tap(register.findViewById(R.id.iv_avatar));
        pickInGallery(register, editor -> { }, 0);
        // The pick after register_button supplies the cover, which the final check on the record's
        // cover field requires.
        tap(register.findViewById(R.id.register_button));
        pickInGallery(register, editor -> { }, 0);
        clickRight(register, R.id.register_title);

        // Gallery intents can still be queued ahead of the real next screen. The lambda skips them
        // and returns null until another component is started.
        Intent next = await(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent() != null && !i.getComponent().getClassName().endsWith("GalleryActivity") ? i : null;
        });
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("AddFriendsActivity")
                || next.getComponent().getClassName().endsWith("MainActivity"));
        Object user = serverUser("300001");
        assertEquals("Newbie", field(user, "nick"));
        // Non-empty pic and cover fields show that both images were uploaded and stored on the
        // account.
        assertFalse("".equals(field(user, "pic")));
        assertFalse("".equals(field(user, "cover")));
    }

    @Test
    public void secondStartAfterLoginGoesStraightToMain() throws Exception {
        // A completed login keeps the account, so the following splash start skips the login
        // screen.
        loginToMain("200003", "carol123");
        open(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertNotNull(awaitStarted(MainActivity.class));
    }

    @Test
    public void menuOpensEachTabAndLogsOut() throws Exception {
        ActivityController<MainActivity> c = loginToMain("200002", "bob123");
        Activity menu = c.get().getLocalActivityManager().getActivity("left");
        // buttons and screens are parallel arrays: the menu entry at index i must open the
        // activity named at screens[i].
        int[] buttons = {R.id.go_to_myprofile, R.id.go_to_messages, R.id.go_to_settings, R.id.go_to_home};
        String[] screens = {"MyProfileActivity", "MessagesActivity", "SettingActivity", "HomeActivity"};
        // a press of the menu key opens the menu pane (screen 0), and a second press closes it
        for (int screen : new int[] {0, 1}) {
            key(c.get(), KeyEvent.KEYCODE_MENU);
            // Screen state 0 is the open menu after the first press; 1 is the closed state after
            // the second.
            assertEquals(screen, ((MainSildeView) field(c.get(), "slideView")).getScreenState());
        }
        slideHome(c.get(), 250);
        for (int i = 0; i < buttons.length; i++) {
            tap(menu.findViewById(buttons[i]));
            // A menu entry restarts MainActivity with a new intent. Handing that intent to
            // newIntent lets the shell switch its current embedded tab.
            c.newIntent(awaitStarted(MainActivity.class));
            Activity tab = c.get().getLocalActivityManager().getCurrentActivity();
            assertEquals(screens[i], tab.getClass().getSimpleName());
            // the tab hides the menu under it; back from a tab uncovers the menu again
            View root = ((ViewGroup) tab.findViewById(android.R.id.content)).getChildAt(0);
            // The tab's root view needs an opaque background, otherwise the menu pane beneath
            // would show through it.
            assertTrue(root.getBackground() != null && root.getBackground().getOpacity() == PixelFormat.OPAQUE);
            // Back is pressed after every tab but the last, home; the logout below starts from it.
            if (i < buttons.length - 1) {
                c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
        }

        slideHome(c.get(), 250);
        tap(menu.findViewById(R.id.go_to_logout));
        // Logout asks for confirmation first; the positive button carries it out.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent toLogin = awaitStarted(LoginActivity.class);
        // The login intent is flagged is_logout, and the shell must finish rather than stay under
        // it.
        assertTrue(toLogin.getBooleanExtra("is_logout", false));
        assertTrue(c.get().isFinishing());
        open(LoginActivity.class, toLogin);
        // the next start asks for a login again
        open(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertNotNull(awaitStarted(LoginActivity.class));
    }

    @Test
    public void settingsChangeNicknameVerifySwitchUpdateAndAbout() throws Exception {
        ActivityController<MainActivity> c = loginToMain("200005", "erin123");
        MainActivity main = c.get();
        slideHome(main, 250);
        // Settings is reached through the menu entry, like a user would, so it is embedded in the
        // shell.
        tap(main.getLocalActivityManager().getActivity("left").findViewById(R.id.go_to_settings));
        c.newIntent(awaitStarted(MainActivity.class));
        SettingActivity setting = (SettingActivity) main.getLocalActivityManager().getCurrentActivity();

        tap(setting.findViewById(R.id.btn_nickname));
        ChangeNicknameActivity change = open(ChangeNicknameActivity.class, awaitStarted(ChangeNicknameActivity.class));
        change.nicknameEditText.setText("Erin2");
        clickRight(change, R.id.changeCircleTitle);
        // The test opened the nickname screen itself, so its result is handed to the settings
        // screen directly with request code 3.
        setting.onActivityResult(3, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        await(() -> "Erin2".equals(menuName(main).getText().toString()));
        // The new nickname must reach both the menu pane and the server's record.
        await(() -> "Erin2".equals(field(serverUser("200005"), "nick")));

        // The server's needVerify must flip to the opposite of the switch's state before the tap.
        boolean verify = setting.switcher.isChecked();
        tap(setting.findViewById(R.id.scanaddfreindsSwitch));
        await(() -> field(serverUser("200005"), "needVerify").equals(!verify));

        tap(setting.findViewById(R.id.btn_check_update));
        // The first UpdateActivity shows the offer dialog. Accepting it starts UpdateActivity
        // again, which ends in a view intent for the downloaded package.
        open(UpdateActivity.class, awaitStarted(UpdateActivity.class));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        open(UpdateActivity.class, awaitStarted(UpdateActivity.class));
        Intent install = await(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction()) ? i : null;
        });
        // The install intent must carry the Android package MIME type so the installer handles it.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0); // the package downloaded

        tap(setting.findViewById(R.id.btn_about));
        assertNotNull(open(AboutActivity.class, awaitStarted(AboutActivity.class)));
    }
}
