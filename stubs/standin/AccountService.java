// Stand-in for the account service of the phone's messenger client (the host app that AMEngine/AMFullEngine bind
// through IRemoteService): it answers from the settings (system properties) account.uin, account.pwd and
// account.key; with no account.uin set it answers that no account is signed in.
package standin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.qqservice.accountadapter.IRemoteService;
import com.tencent.qqservice.accountadapter.IRemoteServiceCallback;
import com.tencent.qqservice.accountadapter.QQAccount;

import java.nio.charset.Charset;

public class AccountService extends Service {
	public static final int OK = 0;
	public static final int NO_ACCOUNT = 1001;

	private final IRemoteService.Stub binder = new IRemoteService.Stub() {
		public void getMainAccount(int appid, IRemoteServiceCallback cb) throws RemoteException {
			cb.onGetMainAccount(code(), uin());
		}

		public void getMainQQAccount(int appid, IRemoteServiceCallback cb) throws RemoteException {
			cb.onGetMainQQAccount(code(), uin() == null ? null : new QQAccount(uin(), System.getProperty("account.pwd", "")));
		}

		public void getOpenAuth(int appid, IRemoteServiceCallback cb) throws RemoteException {
			cb.onGetOpenAuth(code(), uin(), key());
		}

		public void getA2(int appid, IRemoteServiceCallback cb) throws RemoteException {
			cb.onGetA2(code(), keyBytes());
		}

		public void getA8(int appid, IRemoteServiceCallback cb) throws RemoteException {
			cb.onGetA8(code(), keyBytes());
		}

		public void getTenpaySession(int appid, IRemoteServiceCallback cb) throws RemoteException {
			cb.onGetTenpaySession(code(), keyBytes());
		}

		public void getMSFSession(int appid, IRemoteServiceCallback cb) throws RemoteException {
			cb.onGetSID(code(), key());
		}
	};

	private static String uin() {
		String uin = System.getProperty("account.uin", "");
		return uin.length() == 0 ? null : uin;
	}

	private static int code() {
		return uin() == null ? NO_ACCOUNT : OK;
	}

	private static String key() {
		return uin() == null ? null : System.getProperty("account.key", "");
	}

	private static byte[] keyBytes() {
		return uin() == null ? null : key().getBytes(Charset.forName("UTF-8"));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
