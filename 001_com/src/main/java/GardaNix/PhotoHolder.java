/*
 * Boxes one Photo in a public field, null unless passed to the constructor.
 */
package GardaNix;

/**
 * 照片信息的容器
 */
public final class PhotoHolder {


	public Photo value;

	public PhotoHolder() {
	}

	public PhotoHolder(Photo value) {
		this.value = value;
	}

}
