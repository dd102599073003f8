/*
 * Mutable box holding one SCGetBindAccountRsp in a public field, null until set.
 */
package GardaNix;

/**
* 请求绑定帐号回复
*/
public final class SCGetBindAccountRspHolder{

	public SCGetBindAccountRspHolder() {
	}

	public SCGetBindAccountRspHolder(SCGetBindAccountRsp value) {
		this.value = value;
	}

	public SCGetBindAccountRsp value;
}
