/*
 * Callback that receives an integer type code with one or two arguments.
 */
package com.qq.ishare.adapter;

public interface NotifyListener {

	void onNotify(int type, Object message);

	void onNotify(int type, Object arg, Object arg2);
}
