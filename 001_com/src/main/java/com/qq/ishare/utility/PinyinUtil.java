/*
 * Declares an empty utility class with no fields or methods.
 */
package com.qq.ishare.utility;

public class PinyinUtil {

}
