/*
 * Boxes one SCimpeachRsp in a public field that callers can read or replace.
 */
package GardaNix;

public final class SCimpeachRspHolder {

	public SCimpeachRsp value;

	public SCimpeachRspHolder() {
		super();
	}

	public SCimpeachRspHolder(SCimpeachRsp value) {
		this.value = value;
	}

}
