/*
 * Carries an account's uin and pwd across binder calls as a Parcelable, rebuilt on the receiving
 * side through CREATOR.
 */
package com.tencent.qqservice.accountadapter;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class QQAccount implements Parcelable {
	private String uin;
	private String pwd;
	private final static String tag = "SimpleAccount";

	public QQAccount(String uin, String pwd) {
		this.uin = uin;
		this.pwd = pwd;
	}

	/**
	 * Used by CREATOR; fills the fields in the order writeToParcel wrote them.
	 */
	public QQAccount(Parcel in) {
		readFromParcel(in);
	}

	public QQAccount() {
		super();
	}

	public String getUin() {
		return uin;
	}

	public String getPwd() {
		return pwd;
	}

	/**
	 * Describe the kinds of special objects contained in this Parcelable's
	 * marshaled representation
	 * 
	 * @return a bitmask indicating the set of special object types marshaled by
	 *         the Parcelable.
	 */
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<QQAccount> CREATOR = new Parcelable.Creator<QQAccount>() {
		public QQAccount createFromParcel(Parcel in) {
			return new QQAccount(in);
		}

		public QQAccount[] newArray(int size) {
			return new QQAccount[size];
		}
	};

	public void writeToParcel(Parcel dest, int flags) {
		try {
			// uin must stay first and pwd second, since readFromParcel reads the strings by
			// position.
			dest.writeString(uin);
			dest.writeString(pwd);
		} catch (RuntimeException e) {
			// Logs the failure and rethrows, so the caller still sees the exception.
			Log.d(tag, "writeToParcel RuntimeException", e);
			throw e;
		}
	}

	private void readFromParcel(Parcel in) {
		try {
			uin = in.readString();
			pwd = in.readString();
		} catch (RuntimeException e) {
			Log.d(tag, "readFromParcel RuntimeException", e);
			throw e;
		}
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("uin:" + uin);
		sb.append(" pwd:" + pwd);
		return sb.toString();
	}

	/**
	 * override equals
	 */
	public boolean equals(Object o) {
		if (o instanceof QQAccount) {
			QQAccount acc = (QQAccount) o;
			// Compares by uin only, so accounts with the same uin and different pwd are equal,
			// which keeps equals consistent with hashCode.
			return acc.getUin().equals(uin);
		}
		return false;
	}

	/**
	 * override hashcode
	 */
	public int hashCode() {
		// Hashes uin alone to stay consistent with equals.
		return uin.hashCode();
	}
}
