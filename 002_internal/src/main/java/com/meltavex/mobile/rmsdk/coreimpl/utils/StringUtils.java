/*
 * Gives an MD5 of a string without checked exceptions: any failure from the digest helper is
 * rethrown as IllegalStateException.
 */
package com.meltavex.mobile.rmsdk.coreimpl.utils;

import com.meltavex.mobile.rmsdk.coreimpl.auth.internal.EncryptUtils;

public class StringUtils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String MD5Encode(String value) {
        try {
            return EncryptUtils.getMD5Data(value.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
