/*
 * Host and port of a proxy; an empty host means no proxy.
 */
package com.tencent.feedback.network;

final class ProxyAddress {
	public ProxyAddress() {}
	public String host = "";
	public int port = -1;
}
