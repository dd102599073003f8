/*
 * Plain public fields for one request's timings and the address it reached.
 */
package com.tencent.feedback.network;

/**
 * Phases of one timed request, in ms; -1 for a phase not reached.
 */
public final class TimingResult {
	public long dnsTime = -1;
	public long connectElapse = -1;
	public long requestElapse = -1;
	public long waitElapse = -1;
	public long readElapse = -1;
	public String ip = "";
}
