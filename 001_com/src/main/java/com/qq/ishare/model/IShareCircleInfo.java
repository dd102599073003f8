/*
 * Serializable circle record with a name, id, creation time and member list; members stays null
 * until assigned.
 */
package com.qq.ishare.model;

import java.io.Serializable;
import java.util.ArrayList;

public class IShareCircleInfo extends BaseType  implements Serializable{
	public int memberCount = 0;
	public String name = "";
	public long id = 0;
	public long createTime = 0;
	public ArrayList<IShareUserInfo> members;
	public IShareCircleInfo(){}
}
