package GardaNix;

/**
 * Mutable box for passing a CircleInfo back to a caller. value starts null with the no-arg
 * constructor.
 */
public final class CircleInfoHolder {
	public CircleInfoHolder() {
	}

	public CircleInfoHolder(CircleInfo value) {
		this.value = value;
	}

	public CircleInfo value;
}
