/*
 * getGenericType names the class that RMConnectCenter binds the JSON answer into, and
 * getRequestEntity supplies the parameters it sends.
 */
package com.meltavex.mobile.rmsdk.core.base;

import android.os.Bundle;

import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;

import java.io.File;
import java.lang.reflect.Field;

/**
 * 请求的基类。参数取自带 RequiredParam 注解的字段，第一次取实体时读出，之后对实体参数的修改随请求发送。
 */
public abstract class RequestBase<T extends ResponseBase> {

	private RequestEntity mEntity;

	public abstract Class<T> getGenericType();

	public RequestEntity getRequestEntity() {
		if (mEntity == null) {
			Bundle params = new Bundle();
			// Walks from the concrete class up to, but not including, RequestBase, so annotated
			// superclass fields count too; when a subclass and a superclass use the same parameter
			// name, the superclass value wins because it is put last.
			for (Class<?> c = getClass(); c != null && c != RequestBase.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					RequiredParam param = field.getAnnotation(RequiredParam.class);
					if (param == null) {
						continue;
					}
					field.setAccessible(true);
					Object value;
					try {
						value = field.get(this);
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
					// Files stay as File objects so getResource can upload them; any other
					// non-null value is sent as its text, e.g. a long 0 as "0".
					if (value instanceof File) {
						params.putSerializable(param.value(), (File) value);
					} else if (value != null) {
						params.putString(param.value(), String.valueOf(value));
					}
				}
			}
			mEntity = new RequestEntity(params);
		}
		return mEntity;
	}
}
