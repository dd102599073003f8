/*
 * Turns the chosen privileges into the scope string that login asks for, each enum constant
 * carrying its wire name.
 */
package com.meltavex.mobile.rmsdk.core;

import java.util.List;

/**
 * 授权时申请的权限。
 */
public class PrivilegeUtil {

	public enum PRIVILEGE_TYPE {
		STATUS_UPDATE("status_update"), PHOTO_UPLOAD("photo_upload");

		private final String scope;

		PRIVILEGE_TYPE(String scope) {
			this.scope = scope;
		}
	}

	/**
	 * 以空格分隔的权限串。privileges 为 null 时申请全部权限。
	 */
	public static String getPrivileageScopes(List<PRIVILEGE_TYPE> privileges) {
		StringBuilder sb = new StringBuilder();
		// Null means every constant in declaration order, giving "status_update photo_upload"; an
		// empty list yields an empty string and duplicates are repeated.
		for (PRIVILEGE_TYPE type : privileges == null ? java.util.Arrays.asList(PRIVILEGE_TYPE.values()) : privileges) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(type.scope);
		}
		return sb.toString();
	}
}
