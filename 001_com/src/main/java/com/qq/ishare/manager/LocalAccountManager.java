package com.qq.ishare.manager;

import com.qq.ishare.manager.db.AccountLocalDataOp;
import com.qq.ishare.model.IShareLocalAccount;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.StringUtil;

/**
 * Keeps one account in memory; a different uin passed later replaces the account already loaded. The network's
 * callback threads read it while a login on the main thread replaces it, so each call runs alone: a push for the
 * account just logged out, read as a new login starts, no longer loads that account over the new one.
 */
public class LocalAccountManager {

	private IShareLocalAccount account = null;



	public synchronized IShareLocalAccount getLocalAccount(String uin) {
		// The database is queried only when nothing is cached for this uin. If no row exists, a new account
		// with just the uin is created and saved.
		if (account != null && !StringUtil.isBlank(uin) && !uin.equals(account.uin)) {
			account = null;
		}
		if (account == null) {
			Log.logInfo("LocalAccountManager", "getLocalAccount-getAccountInfo from DataBase Uin: " + uin);
			account = AccountLocalDataOp.getInstance().queryByUin(uin);
		}

		if (account == null) {
		    Log.logInfo("LocalAccountManager", "getLocalAccount new AccountInfo Uin: " + uin);
			account = new IShareLocalAccount();
			account.uin = uin;
			saveLocalAccount(account);
		}

		return account;
	}

	public synchronized boolean saveLocalAccount(IShareLocalAccount account) {
		// The cache is updated even if the database save fails.
		this.account = account;
		return AccountLocalDataOp.getInstance().save(account);
	}


	/**
	 * Only drops the in-memory account; the stored row is kept, and the uin is only logged.
	 */
	public synchronized void clearLocalAccount(String uin) {
	    Log.logInfo("LocalAccountManager", "clearLocalAccount clear AccountInfo Uin: " + uin);
		this.account = null;
	}
}
