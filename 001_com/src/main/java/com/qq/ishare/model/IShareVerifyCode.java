/*
 * Serializable verification-code state, holding a type, the code image bytes and code, which
 * starts null.
 */
package com.qq.ishare.model;

import java.io.Serializable;

public class IShareVerifyCode extends BaseType implements Serializable{
	public int type = 0; // 0：不需验证码；1：可以正常显示的验证码；2：需重新获得验证码
	public byte[] image = null;
	public String code;
	
	public IShareVerifyCode() {}
}
