/*
 * Wraps one public, reassignable Log reference, left null by the no-argument constructor.
 */
package GardaNix;

public final class LogHolder {
	public LogHolder() {
	}

	public LogHolder(Log value) {
		this.value = value;
	}

	public Log value;
}
