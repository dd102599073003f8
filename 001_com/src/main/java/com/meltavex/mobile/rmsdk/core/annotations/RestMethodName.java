/*
 * Read at run time by RMConnectCenter.request; a request class lacking it fails there with
 * NullPointerException.
 */
package com.meltavex.mobile.rmsdk.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求对应的服务器端方法名，作为参数 method 发送。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RestMethodName {
	String value();
}
