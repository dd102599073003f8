/*
 * Read at run time by RequestBase.getRequestEntity, which sends the field's value under this name,
 * with File values sent as uploads.
 */
package com.meltavex.mobile.rmsdk.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求字段对应的参数名。值为 null 的字段不发送。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RequiredParam {
	String value();
}
