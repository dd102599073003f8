// Stand-in for the outside JCE runtime (com.qq.taf.jce): the error the reader raises for a buffer it cannot decode.
package com.qq.taf.jce;

public class JceDecodeException extends RuntimeException {
	public JceDecodeException(String msg) {
		super(msg);
	}
}
