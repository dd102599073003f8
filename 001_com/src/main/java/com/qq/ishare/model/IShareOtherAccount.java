/*
 * Serializable record of a linked account, holding the account string, a type and an enabled flag
 * that starts true.
 */
package com.qq.ishare.model;

import java.io.Serializable;

public class IShareOtherAccount extends BaseType implements Serializable{
	
	public String account = "";
	public boolean enabled = true;
	public int type = 0;
	
	public IShareOtherAccount() {}
}
