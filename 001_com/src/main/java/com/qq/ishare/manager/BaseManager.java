package com.qq.ishare.manager;

/**
 * manager基类
 */
public abstract class BaseManager {

	/**
	 * 子类无需使用 String LOG_TAG = getClass().getSimpleName();
	 */
	protected final String tag = getClass().getSimpleName();

}
