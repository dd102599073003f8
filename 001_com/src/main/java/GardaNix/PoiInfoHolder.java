package GardaNix;

/**
 * Mutable box for passing a PoiInfo by reference; value may be null.
 */
public final class PoiInfoHolder {
	public PoiInfoHolder() {
	}

	public PoiInfoHolder(PoiInfo value) {
		this.value = value;
	}

	public PoiInfo value;
}
