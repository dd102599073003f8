// Stand-in for the outside JCE runtime (com.qq.taf.jce): written here from its callers in the struct packages.
package com.qq.taf.jce;

public class JceDecodeException extends RuntimeException {
	public JceDecodeException(String msg) {
		super(msg);
	}
}
