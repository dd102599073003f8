/*
 * Boxes one Package in a public field, null unless given to the constructor.
 */
package GardaNix;

public final class PackageHolder {

	public Package value;

	public PackageHolder() {
	}

	public PackageHolder(Package value) {
		this.value = value;
	}

}
