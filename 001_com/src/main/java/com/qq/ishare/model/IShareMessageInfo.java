/*
 * Serializable message record with a type starting at -1, an id, time, text and a sender that
 * stays null until set.
 */
package com.qq.ishare.model;

import java.io.Serializable;

public class IShareMessageInfo extends BaseType implements Serializable {
	public int type = -1;
	public long id = 0;
	public long time = 0;
	public String content = "";
	public IShareUserInfo sender = null;
	public IShareMessageInfo() {}
	
}
