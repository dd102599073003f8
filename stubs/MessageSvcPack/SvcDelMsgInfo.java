// Stand-in for the messenger service's wire struct MessageSvcPack.SvcDelMsgInfo: the service engines only decode it and hand it on, reading no field, so it holds none.
package MessageSvcPack;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SvcDelMsgInfo extends JceStruct {
	public void writeTo(JceOutputStream os) {
	}

	/**
	 * Reads nothing, where the generated struct decodes its fields; read(JceStruct) then skips
	 * them to the struct end.
	 */
	public void readFrom(JceInputStream is) {
	}
}
