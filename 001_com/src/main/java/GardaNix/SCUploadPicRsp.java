/*
 * Reports the outcome of uploading one piece of a picture: a result code, the picture id, the
 * piece sequence number, the receive time and the list of piece ids received, tagged 0 to 4 for
 * JCE. readFrom requires tags 0 to 2 and treats the receive time and piece list as optional.
 * writeTo always emits tags 0 to 3 and skips the list when it is null.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 上传图片信息返回
 */
public final class SCUploadPicRsp extends JceStruct implements Cloneable {

	/**
	 * 上传图片结果
	 */
	public int iResult = 0;

	/**
	 * 图片ID
	 */
	public String strPicId = "";

	/**
	 * 图片分段序号
	 */
	public int iPieceSeq = 0;

	/**
	 * 接收该分段消息的时间
	 */
	public long lRecvTime = 0L;

	/**
	 * 成功接收的图片分段ID
	 */
	public ArrayList<Integer> vSuccPiece = null;

	public String className() {
		return "GardaNix.SCUploadPicRsp";
	}

	public String fullClassName() {
		return "GardaNix.SCUploadPicRsp";
	}

	/**
	 * Passes the initial values through the setters, leaving result 0, an empty picture id,
	 * sequence 0, time 0 and a null piece list.
	 */
	public SCUploadPicRsp() {
		setIResult(this.iResult);
		setStrPicId(this.strPicId);
		setIPieceSeq(this.iPieceSeq);
		setLRecvTime(this.lRecvTime);
		setVSuccPiece(this.vSuccPiece);
	}

	public SCUploadPicRsp(int iResult, String strPicId, int iPieceSeq,
			long lRecvTime, ArrayList<Integer> vSuccPiece) {
		setIResult(iResult);
		setStrPicId(strPicId);
		setIPieceSeq(iPieceSeq);
		setLRecvTime(lRecvTime);
		setVSuccPiece(vSuccPiece);
	}

	public int getIResult() {
		return this.iResult;
	}

	public void setIResult(int iResult) {
		this.iResult = iResult;
	}

	public String getStrPicId() {
		return this.strPicId;
	}

	public void setStrPicId(String strPicId) {
		this.strPicId = strPicId;
	}

	public int getIPieceSeq() {
		return this.iPieceSeq;
	}

	public void setIPieceSeq(int iPieceSeq) {
		this.iPieceSeq = iPieceSeq;
	}

	public long getLRecvTime() {
		return this.lRecvTime;
	}

	public void setLRecvTime(long lRecvTime) {
		this.lRecvTime = lRecvTime;
	}

	public ArrayList<Integer> getVSuccPiece() {
		return this.vSuccPiece;
	}

	public void setVSuccPiece(ArrayList<Integer> vSuccPiece) {
		this.vSuccPiece = vSuccPiece;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		SCUploadPicRsp t = (SCUploadPicRsp) o;

		// All five fields, including the piece list, must match.
		return (JceUtil.equals(this.iResult, t.iResult))
				&& (JceUtil.equals(this.strPicId, t.strPicId))
				&& (JceUtil.equals(this.iPieceSeq, t.iPieceSeq))
				&& (JceUtil.equals(this.lRecvTime, t.lRecvTime))
				&& (JceUtil.equals(this.vSuccPiece, t.vSuccPiece));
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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.iResult, 0);
		_os.write(this.strPicId, 1);
		_os.write(this.iPieceSeq, 2);
		_os.write(this.lRecvTime, 3);
		// A null piece list writes nothing for tag 4, and the reader accepts that because tag 4 is
		// optional.
		if (null != this.vSuccPiece) {
			_os.write(this.vSuccPiece, 4);
		}
	}

	static int cache_iResult;
	static ArrayList<Integer> cache_vSuccPiece;

	public void readFrom(JceInputStream _is) {
		setIResult(_is.read(this.iResult, 0, true));
		// The picture id at tag 1 is required, so a stream that lacks it fails to decode.
		setStrPicId(_is.readString(1, true));
		setIPieceSeq(_is.read(this.iPieceSeq, 2, true));
		// The receive time is optional, and when it is absent the current lRecvTime is kept.
		setLRecvTime(_is.read(this.lRecvTime, 3, false));
		// The one-Integer sample list, built once and shared by all instances, tells the reader to
		// decode tag 4 as a list of ints.
		if (cache_vSuccPiece == null) {
			cache_vSuccPiece = new ArrayList<Integer>();
			Integer piece = 0;
			cache_vSuccPiece.add(piece);
		}
		setVSuccPiece((ArrayList<Integer>) _is.read(cache_vSuccPiece, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iResult, "iResult");
		_ds.display(this.strPicId, "strPicId");
		_ds.display(this.iPieceSeq, "iPieceSeq");
		_ds.display(this.lRecvTime, "lRecvTime");
		_ds.display(this.vSuccPiece, "vSuccPiece");
	}
}
