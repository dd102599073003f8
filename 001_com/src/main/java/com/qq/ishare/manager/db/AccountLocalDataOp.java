/*
 * Persists the account record in the "reg_info" table, whose name does not depend on the account,
 * and reads it back by uin. save builds a row from an IShareLocalAccount: the token string goes
 * through the default cipher and netUser is Jce-encoded. It then updates the row whose _uuid
 * matches or inserts a new one. queryByUin reads a row by column position through readAccount,
 * which reverses those transforms. Both public methods are synchronized on the one shared
 * instance.
 */
package com.qq.ishare.manager.db;

import GardaNix.QQInfo;
import GardaNix.UserIdInfo;
import GardaNix.UserInfo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.qq.ishare.model.IShareLocalAccount;
import com.qq.ishare.utility.CryptorUtils;
import com.qq.ishare.utility.JceUtil;
import com.qq.ishare.utility.Log;

/**
 * 本地账户信息的数据库存储操作
 */
public class AccountLocalDataOp extends SQLiteBaseOp {

	/**
	 * readAccount reads by index, so 5 must stay _token, 9 _userinfo and 15 _registNumber;
	 * inserting a column here shifts every later read.
	 */
	private static final String[] columns = { "_id", "_uuid", "_type", "_uin", "_token_type", "_token", "_key", "_SessionId",
			"_KsId", "_userinfo", "_isVerify", "_isOpenLbs", "_isPushMsg", "_autoRegiste", "_isRegistered" ,"_registNumber"};

	/**
	 * Built with an empty user id; getInstance never calls refreshTable here, since getTableName
	 * returns a fixed name.
	 */
	private static final AccountLocalDataOp instance = new AccountLocalDataOp("");

    /**
     * 构造方法
     */
	protected AccountLocalDataOp(String userId) {
		super(userId);
	}
	
    /**
     * 获取单例
     */
	public static AccountLocalDataOp getInstance() {
		return instance;
	}

	/**
	 * Reads the row the cursor currently points at; columns 10–14 become booleans where any
	 * positive value is true, so 1 gives true and 0 or -1 gives false.
	 */
	private void readAccount(Cursor cursor, IShareLocalAccount data) {
		data.uuid = cursor.getLong(1);
		data.type = cursor.getInt(2);
		data.uin = cursor.getString(3);
		data.tokenType = cursor.getInt(4);
		// The stored blob passes through CryptorUtils.decryptByDefault and is decoded with the
		// platform default charset, the reverse of save, which used getBytes().
		data.token = new String(encrypt(cursor.getBlob(5)));
		data.key = cursor.getBlob(6);
		data.sessionId = cursor.getString(7);
		data.ksid = cursor.getString(8);
		
		// The nested id and QQ structs are created before decoding, so netUser is never null even
		// when _userinfo is NULL and the decode is skipped.
		data.netUser = new UserInfo();
		data.netUser.stId = new UserIdInfo();
		data.netUser.stQQ = new QQInfo();

		if (cursor.getBlob(9) != null) {
			JceUtil.decodeJceStruct(data.netUser, cursor.getBlob(9));
		}

		data.needVerify = cursor.getInt(10) > 0 ? true : false;
		data.openLbs = cursor.getInt(11) > 0 ? true : false;
		data.pushMsg = cursor.getInt(12) > 0 ? true : false;
		data.autoRegister = cursor.getInt(13) > 0 ? true : false;
		data.registered = cursor.getInt(14) > 0 ? true : false;
                
        data.registNumber = cursor.getInt(15);
	}

	/**
	 * Runs CryptorUtils.decryptByDefault on a value read from the table; null yields null.
	 */
	private byte[] encrypt(byte[] data) {
		return data != null ? CryptorUtils.decryptByDefault(data) : null;
	}

	/**
	 * Runs CryptorUtils.encryptByDefault; save applies it to the token bytes before storing them,
	 * and null yields null.
	 */
	private byte[] decrypt(byte[] data) {
		return data != null ? CryptorUtils.encryptByDefault(data) : null;
	}

    /**
     * 通过UIN查询本地账户信息
     */
	public synchronized IShareLocalAccount queryByUin(String uin) {
		// An empty uin skips the query and returns null; sqlEscapeString wraps the uin in quotes
		// so embedded quotes stay inside the literal.
		if (uin.length() > 0) {
			Cursor cursor = null;
			try {
				cursor = query("_uin = " + DatabaseUtils.sqlEscapeString(uin), null);
				if (cursor != null) {
					IShareLocalAccount data = new IShareLocalAccount();
					readAccount(cursor, data);
					return data;
				}
			} catch (Throwable e) {
				return null;
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
		return null;
	}

    /**
     * 保存或更新账户信息
     */
	public synchronized boolean save(IShareLocalAccount data) {
		boolean result = false;
		// A null account is only logged, and the method returns false.
		if (data == null) {
			Log.logWarn("AccountLocalDataOp", "insert database failure(data error)-" + getTableName());
		} else {
			ContentValues values = new ContentValues();
			values.put("_uuid", data.uuid);
			values.put("_type", data.type);
			values.put("_uin", data.uin);
			values.put("_token_type", data.tokenType);
			// data.token must be non-null here; its bytes use the platform default charset before
			// being encrypted.
			values.put("_token", decrypt(data.token.getBytes()));
			values.put("_key", data.key);
			values.put("_SessionId", data.sessionId);
			values.put("_KsId", data.ksid);

			// When netUser is null, _userinfo is left out: an update keeps the old blob and an
			// insert stores NULL.
			if (data.netUser != null) {
				values.put("_userinfo", JceUtil.encodeJceStruct(data.netUser));
			}

			values.put("_isVerify", data.needVerify ? 1 : 0);
			values.put("_isOpenLbs", data.openLbs ? 1 : 0);
			values.put("_isPushMsg", data.pushMsg ? 1 : 0);
			values.put("_autoRegiste", data.autoRegister ? 1 : 0);
			values.put("_isRegistered", data.registered ? 1 : 0);
			values.put("_registNumber", data.registNumber);
			// The uuid long is concatenated directly, e.g. uuid 42 gives "_uuid = 42".
			if (exists("_uuid = " + data.uuid)) {
				result = updateRows(values, "_uuid = " + data.uuid);
			} else {
				values.put("_uuid", data.uuid);
				result = insertRow("_id", values);
			}
		}
		return result;
	}

    @Override
    protected String getTableName() {
        return "reg_info";
    }

    @Override
    protected String getCreateTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + getTableName() + " (_id INTEGER PRIMARY KEY,_uuid LONG, _type INTEGER, " 
				+ "_uin TEXT, _token_type INTEGER,_token BLOB,_key BLOB,_SessionId TEXT,_KsId TEXT,_userinfo BLOB,_isVerify INTEGER," +
				"_isOpenLbs INTEGER,_isPushMsg INTEGER,_autoRegiste INTEGER," +
				"_isRegistered INTEGER,_registNumber INTEGER)";
    }

    @Override
    protected String[] getColumns() {
        return columns;
    }
}
