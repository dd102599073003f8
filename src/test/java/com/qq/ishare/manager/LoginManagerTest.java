package com.qq.ishare.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.activity.AppHost;
import com.qq.ishare.manager.callback.LoginCallback;
import com.qq.ishare.model.IShareAppUpdateInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The app started from its manifest logs in against the server stand-in through LoginManager. */
public class LoginManagerTest extends AppHost {
    /** Records the first login outcome the manager reports. */
    static class Outcome extends LoginCallback.Stub {
        String result;

        @Override
        public void onUpdateRequired(int request, String text, IShareAppUpdateInfo info) {
            result = "ok";
        }

        @Override
        public void onLoginWithUpdate(int request, int code, String text, IShareAppUpdateInfo info) {
            result = "failed " + code;
        }
    }

    private static String login(String account, String password) throws Exception {
        IShareApplication app = (IShareApplication) RuntimeEnvironment.getApplication();
        Outcome outcome = new Outcome();
        app.getLoginManager().getCallbackHelper().register(outcome);
        assertTrue(app.getLoginManager().login(account, 0, password, false) > 0);
        return await(() -> outcome.result);
    }

    @Test
    public void loginSendsPasswordMd5AndAnswersReachTheCallbacks() throws Exception {
        assertEquals("failed 2", login("200002", "wrong"));
        assertEquals("ok", login("200001", "alice123"));
        AccountManager accounts = IShareApplication.getInstance().getAccountManager();
        assertEquals("Alice", accounts.getUserInfo().nick);
        assertEquals(20001L, accounts.getUuid());
    }
}
