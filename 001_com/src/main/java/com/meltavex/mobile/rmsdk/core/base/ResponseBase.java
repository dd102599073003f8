package com.meltavex.mobile.rmsdk.core.base;

/**
 * 所有响应的基类。没有 JsonCreator 构造函数的响应用无参构造函数创建。
 */
public class ResponseBase {
}
