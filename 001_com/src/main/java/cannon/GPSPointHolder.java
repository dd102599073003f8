/*
 * Wraps one mutable GPSPoint reference in its public value field.
 */
package cannon;

public final class GPSPointHolder {
	public GPSPoint value;

	public GPSPointHolder() {
	}

	public GPSPointHolder(GPSPoint value) {
		this.value = value;
	}

}
