/*
 * Encodes a circle request as a JCE struct: a short operation type (tag 0), a byte incremental
 * flag (tag 1), a nested CircleInfo (tag 2) and a list of UserIdInfo entries (tag 3). The first
 * three are required on decode, while the user list is optional. writeTo leaves tag 3 out when the
 * list is null, so a null list round-trips as an absent tag. Nested values are decoded through
 * shared static sample objects that tell the stream which types to build.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSCreateCircle extends JceStruct implements Cloneable
{

	public CSCreateCircle() {
		setSOpType(this.sOpType);
		setCIncremental(this.cIncremental);
		setStCircle(this.stCircle);
		setVUsers(this.vUsers);
	}

	public CSCreateCircle(short sOpType, byte cIncremental, CircleInfo stCircle, ArrayList<UserIdInfo> vUsers) {
		setSOpType(sOpType);
		setCIncremental(cIncremental);
		setStCircle(stCircle);
		setVUsers(vUsers);
	}

	public String className() {
		return "GardaNix.CSCreateCircle";
	}

	public String fullClassName() {
		return "GardaNix.CSCreateCircle";
	}

	public short getSOpType() {
		return this.sOpType;
	}

	public void setSOpType(short sOpType) {
		this.sOpType = sOpType;
	}

	public byte getCIncremental() {
		return this.cIncremental;
	}

	public void setCIncremental(byte cIncremental) {
		this.cIncremental = cIncremental;
	}

	public CircleInfo getStCircle() {
		return this.stCircle;
	}

	public void setStCircle(CircleInfo stCircle) {
		this.stCircle = stCircle;
	}

	public ArrayList<UserIdInfo> getVUsers() {
		return this.vUsers;
	}

	public void setVUsers(ArrayList<UserIdInfo> vUsers) {
		this.vUsers = vUsers;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		CSCreateCircle t = (CSCreateCircle)o;
		return ((((JceUtil.equals(this.sOpType, t.sOpType)) && (JceUtil.equals(this.cIncremental, t.cIncremental))) && (JceUtil.equals(this.stCircle, t.stCircle))) && (JceUtil.equals(this.vUsers, t.vUsers)));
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
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.sOpType, 0);
		_os.write(this.cIncremental, 1);
		_os.write(this.stCircle, 2);
		// Only the list is guarded here. The optional read of tag 3 in readFrom accepts the
		// missing tag when the list was null.
		if (this.vUsers != null)
			_os.write(this.vUsers, 3);
	}

	public void readFrom(JceInputStream _is) {
		setSOpType(_is.read(this.sOpType, 0, true));

		setCIncremental(_is.read(this.cIncremental, 1, true));

		// The CircleInfo sample is created once for the class and passed to read, so the stream
		// knows which struct type to build for tag 2.
		if (cache_stCircle == null) {
			cache_stCircle = new CircleInfo();
		}
		setStCircle((CircleInfo)_is.read(cache_stCircle, 2, true));
		// The one-element list holding an empty UserIdInfo tells the stream that tag 3 is a list
		// of UserIdInfo structs. Like cache_stCircle, it is shared by every instance.
		if (cache_vUsers == null) {
			cache_vUsers = new ArrayList();
			UserIdInfo element = new UserIdInfo();
			cache_vUsers.add(element);
		}
		// Passing false makes tag 3 optional, matching writeTo, which omits the tag for a null
		// list.
		setVUsers((ArrayList)_is.read(cache_vUsers, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sOpType, "sOpType");
		_ds.display(this.cIncremental, "cIncremental");
		_ds.display(this.stCircle, "stCircle");
		_ds.display(this.vUsers, "vUsers");
	}

	static CircleInfo cache_stCircle;

	static ArrayList<UserIdInfo> cache_vUsers;

	static {
		cache_stCircle = null;

		cache_vUsers = null;
	}

	public short sOpType = 0;

	public byte cIncremental = 0;

	public CircleInfo stCircle = null;

	public ArrayList<UserIdInfo> vUsers = null;
}
