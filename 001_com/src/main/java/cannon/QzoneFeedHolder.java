/*
 * Holds one QzoneFeed in a public, reassignable value field.
 */
package cannon;

public final class QzoneFeedHolder {

	public QzoneFeedHolder() {
	}

	public QzoneFeedHolder(QzoneFeed value) {
		this.value = value;
	}

	public QzoneFeed value;

}
