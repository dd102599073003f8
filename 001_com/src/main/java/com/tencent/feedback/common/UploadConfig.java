/*
 * One shared, mutable set of upload thresholds; AddFriendUserClickListener passes maxUploadLength,
 * 32 KiB, as the byte cap of its query.
 */
package com.tencent.feedback.common;

/**
 * Upload limits: maxSize stored records start an upload; one upload carries at most
 * maxUploadLength bytes of records.
 */
public final class UploadConfig {
	private static final UploadConfig instance = new UploadConfig();
	public int maxSize = 20;
	public long maxUploadLength = 32 * 1024;

	public static UploadConfig getInstance() {
		return instance;
	}
}
