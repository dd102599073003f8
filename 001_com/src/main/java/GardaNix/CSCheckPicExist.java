/*
 * Encodes a list of picture id strings and an int action code as a JCE struct, with the list under
 * tag 0 and the code under tag 1. readFrom decodes the list through a shared static sample list
 * that tells the stream its element type. The list is required on decode, while the action code
 * may be absent.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSCheckPicExist extends JceStruct implements Cloneable
{

	public CSCheckPicExist() {
		setVPicId(this.vPicId);
		setEAct(this.eAct);
	}

	public CSCheckPicExist(ArrayList<String> vPicId, int eAct) {
		setVPicId(vPicId);
		setEAct(eAct);
	}

	public String className() {
		return "GardaNix.CSCheckPicExist";
	}

	public String fullClassName() {
		return "GardaNix.CSCheckPicExist";
	}

	public ArrayList<String> getVPicId() {
		return this.vPicId;
	}

	public void setVPicId(ArrayList<String> vPicId) {
		this.vPicId = vPicId;
	}

	public int getEAct() {
		return this.eAct;
	}

	public void setEAct(int eAct) {
		this.eAct = eAct;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		CSCheckPicExist t = (CSCheckPicExist)o;
		return ((JceUtil.equals(this.vPicId, t.vPicId)) && (JceUtil.equals(this.eAct, t.eAct)));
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
		_os.write(this.vPicId, 0);
		_os.write(this.eAct, 1);
	}

	public void readFrom(JceInputStream _is) {
		// The sample list is built once for the class and reused by every instance. Its single
		// empty string only marks the element type as String for the stream reader.
		if (cache_vPicId == null) {
			cache_vPicId = new ArrayList();
			String element = "";
			cache_vPicId.add(element);
		}
		setVPicId((ArrayList)_is.read(cache_vPicId, 0, true));

		// Passing false makes tag 1 optional. When the tag is missing, the current eAct (0 after
		// construction) is passed as the fallback value.
		setEAct(_is.read(this.eAct, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vPicId, "vPicId");
		_ds.display(this.eAct, "eAct");
	}

	static int cache_eAct;

	static ArrayList<String> cache_vPicId;

	static {
		cache_vPicId = null;
	}


	public ArrayList<String> vPicId = null;


	public int eAct = 0;
}
