/*
 * Mutable box holding one QQInfo reference, which is null after the no-argument constructor.
 */
package GardaNix;

public final class QQInfoHolder {
	public QQInfoHolder() {
	}

	public QQInfoHolder(QQInfo value) {
		this.value = value;
	}

	public QQInfo value;
}
