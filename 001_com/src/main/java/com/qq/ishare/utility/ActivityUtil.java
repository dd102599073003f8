/*
 * Declares an empty final class that has no fields or methods.
 */
package com.qq.ishare.utility;

public final class ActivityUtil {
}
