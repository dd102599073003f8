/*
 * Global flags read on every log call, so a change takes effect for the next message.
 */
package com.tencent.feedback.common;

/**
 * Switches set by the host before analytics is enabled. IS_DEBUG turns on debug logs,
 * IS_CORE_DEBUG info logs.
 */
public class Constants {
	public static boolean IS_DEBUG = false;
	public static boolean IS_CORE_DEBUG = false;
	public static boolean IS_USETESTSERVER = false;
}
