/*
 * Mutable box holding one CSRefreshVerifyPic in a public field.
 */
package GardaNix;

public final class CSRefreshVerifyPicHolder {
	public CSRefreshVerifyPicHolder() {
	}

	public CSRefreshVerifyPicHolder(CSRefreshVerifyPic __value) {
		value = __value;
	}

	public CSRefreshVerifyPic value;
}
