/*
 * Mutable box holding one QQGroup reference, which is null after the no-argument constructor.
 */
package GardaNix;

public final class QQGroupHolder {
	public QQGroupHolder() {
	}

	public QQGroupHolder(QQGroup value) {
		this.value = value;
	}

	public QQGroup value;
}
