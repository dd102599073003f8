/*
 * Mutable box holding one CSMsgAck in a public field.
 */
package GardaNix;

public final class CSMsgAckHolder {
	public CSMsgAckHolder() {
	}

	public CSMsgAckHolder(CSMsgAck __value) {
		value = __value;
	}

	public CSMsgAck value;
}
