/*
 * Declares an empty public class that has no fields or methods.
 */
package com.qq.ishare.utility;

public class DensityUtil{
}
