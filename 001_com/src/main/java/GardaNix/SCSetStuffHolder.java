/*
 * Mutable box for one SCSetStuff reference, null by default.
 */
package GardaNix;

public final class SCSetStuffHolder {
	public SCSetStuff value;

	public SCSetStuffHolder() {
	}

	public SCSetStuffHolder(SCSetStuff value) {
		this.value = value;
	}
}
