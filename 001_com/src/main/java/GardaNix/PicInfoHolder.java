/*
 * Mutable box holding one PicInfo reference, which is null after the no-argument constructor.
 */
package GardaNix;

public final class PicInfoHolder {
	public PicInfoHolder() {
	}

	public PicInfoHolder(PicInfo value) {
		this.value = value;
	}

	public PicInfo value;
}
