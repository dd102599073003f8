/*
 * Mutable box for one ErrorPic reference, null until a value is set.
 */
package GardaNix;

public final class ErrorPicHolder {
	public ErrorPicHolder() {
	}

	public ErrorPicHolder(ErrorPic value) {
		this.value = value;
	}

	public ErrorPic value;
}
