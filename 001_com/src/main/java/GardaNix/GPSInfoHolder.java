/*
 * Wraps one public, reassignable GPSInfo reference, left null by the no-argument constructor.
 */
package GardaNix;

public final class GPSInfoHolder {
	public GPSInfoHolder() {
	}

	public GPSInfoHolder(GPSInfo value) {
		this.value = value;
	}

	public GPSInfo value;
}
