/*
 * Frames one packet as a JCE struct: a unique id, a sequence number, a command code, an encoding
 * type byte, raw head and body bytes, and an optional list of Tag entries. writeTo emits them
 * under tags 0 to 6, and readFrom reads the same tags, with tags 0 to 5 required and tag 6
 * optional, so the Tag list may be absent in the stream. Static template objects for head, body
 * and the Tag list are created on the first readFrom and shared by all instances.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class Package extends JceStruct implements Cloneable {

	/**
	 * 唯一ID
	 */
	public long uuid = 0;

	/**
	 * seq
	 */
	public int iSeqNo = 0;

	/**
	 * 命令字
	 * 
	 */
	public int eCmd = 0;

	/**
	 * 编码类型
	 * 
	 */
	public byte cEncodeType = 0;

	/**
	 * 包头
	 */
	public byte[] head = null;

	/**
	 * 包体
	 */
	public byte[] body = null;

	/**
	 * TLV列表
	 */
	public ArrayList<Tag> vTag = null;

	/**
	 * Starts with null head, body and vTag; readFrom or the full constructor fill them.
	 */
	public Package() {
		setUuid(this.uuid);
		setISeqNo(this.iSeqNo);
		setECmd(this.eCmd);
		setCEncodeType(this.cEncodeType);
		setHead(this.head);
		setBody(this.body);
		setVTag(this.vTag);
	}

	public Package(long uuid, int iSeqNo, int eCmd, byte cEncodeType,
			byte[] head, byte[] body, ArrayList<Tag> vTag) {
		setUuid(uuid);
		setISeqNo(iSeqNo);
		setECmd(eCmd);
		setCEncodeType(cEncodeType);
		setHead(head);
		setBody(body);
		setVTag(vTag);
	}

	public long getUuid() {
		return uuid;
	}

	public void setUuid(long uuid) {
		this.uuid = uuid;
	}

	public int getISeqNo() {
		return iSeqNo;
	}

	public void setISeqNo(int iSeqNo) {
		this.iSeqNo = iSeqNo;
	}

	public int getECmd() {
		return eCmd;
	}

	public void setECmd(int eCmd) {
		this.eCmd = eCmd;
	}

	public byte getCEncodeType() {
		return cEncodeType;
	}

	public void setCEncodeType(byte cEncodeType) {
		this.cEncodeType = cEncodeType;
	}

	public byte[] getHead() {
		return head;
	}

	public void setHead(byte[] head) {
		this.head = head;
	}

	public byte[] getBody() {
		return body;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}

	public ArrayList<Tag> getVTag() {
		return vTag;
	}

	public void setVTag(ArrayList<Tag> vTag) {
		this.vTag = vTag;
	}

	/**
	 * Casts without a type check and compares all seven fields through JceUtil.equals, including
	 * the two byte arrays and the Tag list.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		Package t = (Package) o;
		return (JceUtil.equals(this.uuid, t.uuid)
				&& JceUtil.equals(this.iSeqNo, t.iSeqNo)
				&& JceUtil.equals(this.eCmd, t.eCmd)
				&& JceUtil.equals(this.cEncodeType, t.cEncodeType)
				&& JceUtil.equals(this.head, t.head)
				&& JceUtil.equals(this.body, t.body) && JceUtil.equals(
				this.vTag, t.vTag));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	/**
	 * head and body are passed to the stream unconditionally, while vTag is written only when
	 * non-null, matching its optional read in readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(uuid, 0);
		_os.write(iSeqNo, 1);
		_os.write(eCmd, 2);
		_os.write(cEncodeType, 3);
		_os.write(head, 4);
		_os.write(body, 5);
		if (vTag != null) {
			_os.write(vTag, 6);
		}
	}

	static int cache_eCmd;

	static byte[] cache_head;

	static byte[] cache_body;

	static ArrayList<Tag> cache_vTag;

	public void readFrom(JceInputStream _is) {
		this.setUuid(_is.read(uuid, 0, true));
		this.setISeqNo(_is.read(iSeqNo, 1, true));
		this.setECmd(_is.read(eCmd, 2, true));
		this.setCEncodeType(_is.read(cEncodeType, 3, true));
		// A one-byte zero array serves as the template for the byte-array read of tag 4; it is
		// built once and shared with every Package.
		if (null == cache_head) {
			cache_head = new byte[1];
			byte _tmp_ibs_0 = (byte) 0;
			cache_head[0] = _tmp_ibs_0;
		}
		this.setHead(_is.read(cache_head, 4, true));
		if (null == cache_body) {
			cache_body = new byte[1];
			byte _tmp_ibs_0 = (byte) 0;
			cache_body[0] = _tmp_ibs_0;
		}
		this.setBody(_is.read(cache_body, 5, true));
		// The template list holds one blank Tag so the list read of tag 6 has a sample element;
		// the result is cast back to ArrayList<Tag>.
		if (null == cache_vTag) {
			cache_vTag = new ArrayList<Tag>();
			Tag _tmp_bsi_0 = new Tag();
			cache_vTag.add(_tmp_bsi_0);
		}
		this.setVTag((ArrayList<Tag>) _is.read(cache_vTag, 6, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uuid, "uuid");
		_ds.display(iSeqNo, "iSeqNo");
		_ds.display(eCmd, "eCmd");
		_ds.display(cEncodeType, "cEncodeType");
		_ds.display(head, "head");
		_ds.display(body, "body");
		_ds.display(vTag, "vTag");
	}

	public String className() {
		return "GardaNix.Package";
	}

	public String fullClassName() {
		return "GardaNix.Package";
	}

}
