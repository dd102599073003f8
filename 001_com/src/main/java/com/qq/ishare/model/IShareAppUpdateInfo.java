/*
 * Holds the server's update offer as public fields with non-null defaults; because it is
 * Serializable, it can travel in an Intent or a Bundle.
 */
package com.qq.ishare.model;

import java.io.Serializable;

/**
 * The update offered at login: updateType 0 none, 1 optional, 2 forced.
 */
public class IShareAppUpdateInfo extends BaseType implements Serializable{
	public int updateType = 0;
	public String updateDesc = "";
	public int versionCode = 0;
	public int fileSize = 0;
	public String fileName = "";
	public String downloadUrl = "";
	public String md5 = "";
	public String updateMessage = "";

	public IShareAppUpdateInfo() {}
}
