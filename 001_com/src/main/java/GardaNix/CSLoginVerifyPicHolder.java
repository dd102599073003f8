/*
 * Mutable box holding one CSLoginVerifyPic in a public field.
 */
package GardaNix;

public final class CSLoginVerifyPicHolder {
	public CSLoginVerifyPicHolder() {
	}

	public CSLoginVerifyPicHolder(CSLoginVerifyPic __value) {
		value = __value;
	}

	public CSLoginVerifyPic value;
}
