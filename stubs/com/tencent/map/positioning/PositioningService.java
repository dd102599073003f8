package com.tencent.map.positioning;

/**
 * Stand-in for the positioning SDK's engine (the SDK is not available). It holds no radio or
 * thread here, so releasing it has nothing to free.
 */
public class PositioningService {
	public static void release() {
	}
}
