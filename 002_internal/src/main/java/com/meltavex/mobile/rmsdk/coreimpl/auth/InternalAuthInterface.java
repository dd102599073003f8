/*
 * One method, verify, whose boolean result implementations supply.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth;

/**
 * The login logic as RMConnectCenter drives it: verifying the stored login with the server.
 */
public interface InternalAuthInterface {

    boolean verify();
}
