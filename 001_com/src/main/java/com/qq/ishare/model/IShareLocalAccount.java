/*
 * Holds the local account's identity, login credentials, session data and user settings as public
 * fields, with toString joining most of them into one labeled string.
 */
package com.qq.ishare.model;

import GardaNix.UserInfo;

import com.qq.ishare.utility.CryptorUtils;

public class IShareLocalAccount {
    /**
     * Shared by every instance: key starts as this same array object, so changing its contents in
     * place affects every account still using it.
     */
    public static final byte[] defaultKey  = CryptorUtils.getDefaultKey2() ;
	public long uuid = 0;
	public int type = 0;
	public String uin = "";
	public String name = "";
	public int tokenType = 0;
	public String token = "";
	public String tokenKey = "";
	public byte[] key = defaultKey;
	public String sessionId = "";
	public String ksid = "";
    public UserInfo netUser = null;
    public IShareUserInfo localUser = null;// 自己的userinfo
    public IShareAppUpdateInfo updateInfo = null;
    public boolean needVerify = true;
    public boolean openLbs = true;
    public boolean pushMsg = true;
    public boolean autoRegister = false;
    public boolean registered = false;
    public long registNumber = 0;
    public boolean login = false;
    @Override
    public String toString() {
        // key is a byte array, so it appears as the array's default identity text rather than its
        // bytes.
        return "uuid" + uuid 
        + " type" + type 
        + " uin" + uin 
        + " tokenType" + tokenType 
        + " token" + token 
        + " key" + key 
        + " sessionId" + sessionId 
        + " ksid" + ksid 
        + " netuser" + netUser 
        + " localuser" + localUser 
        + " updateInfo" + updateInfo 
        + " isNeedVerify" + needVerify 
        + " isOpenLBS" + openLbs
        + " isPushMsg" + pushMsg
        + " autoRegister" + autoRegister
        + " isRegistered" + registered
        + " registNumber" + registNumber
        + " isLogin" + login;
        
    }
}
