/*
 * Boxes one MsgHeader in a public field, null until one is supplied.
 */
package GardaNix;

/**
 * MsgHeader的容器
 */
public final class MsgHeaderHolder {


	public MsgHeader value;

	public MsgHeaderHolder() {
	}

	public MsgHeaderHolder(MsgHeader value) {
		this.value = value;
	}

}
