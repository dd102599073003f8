/*
 * Mutable box holding one SCGetIShareFriendsRsp in a public field, null until set.
 */
package GardaNix;

public final class SCGetIShareFriendsRspHolder{

	public SCGetIShareFriendsRspHolder() {
	}

	public SCGetIShareFriendsRspHolder(SCGetIShareFriendsRsp value) {
		this.value = value;
	}

	public SCGetIShareFriendsRsp value;
}
