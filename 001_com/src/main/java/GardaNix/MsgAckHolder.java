/*
 * Boxes one MsgAck in a public field, which stays null under the no-argument constructor.
 */
package GardaNix;

/**
 * MsgAck的容器
 */
public final class MsgAckHolder {

	public MsgAck value;

	public MsgAckHolder() {
	}

	public MsgAckHolder(MsgAck value) {
		this.value = value;
	}

}
