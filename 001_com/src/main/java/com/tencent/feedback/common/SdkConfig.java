/*
 * One shared, mutable set of batch-writing thresholds, read and written through the public fields
 * of getInstance().
 */
package com.tencent.feedback.common;

/**
 * Batching of stored records: a batch is written when maxInsertCount records wait, or after
 * insertWaitInterval ms.
 */
public final class SdkConfig {
	private static final SdkConfig instance = new SdkConfig();
	public int maxInsertCount = 10;
	public long insertWaitInterval = 5000;

	public static SdkConfig getInstance() {
		return instance;
	}
}
