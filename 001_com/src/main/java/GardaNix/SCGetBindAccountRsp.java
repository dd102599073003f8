/*
 * Carries a reply holding one list of BindData, vBindAll, written and read as the JCE field with
 * tag 0. readFrom decodes that list through a shared prototype list, and display prints it for
 * debugging.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
* 请求绑定帐号回复
*/
public final class SCGetBindAccountRsp extends JceStruct implements Cloneable{

	public String className() {
		return "GardaNix.SCGetBindAccountRsp";
	}

	public String fullClassName() {
		return "GardaNix.SCGetBindAccountRsp";
	}

	/**
	 * vBindAll stays null until it is set or decoded.
	 */
	public SCGetBindAccountRsp() {
		this.setVBindAll(this.vBindAll);
	}

	public SCGetBindAccountRsp(ArrayList<BindData> vBindAll) {
		this.setVBindAll(vBindAll);
	}

	public ArrayList<BindData> vBindAll = null;

	public ArrayList<BindData> getVBindAll() {
		return this.vBindAll;
	}

	public void setVBindAll(ArrayList<BindData> vBindAll) {
		this.vBindAll = vBindAll;
	}


	public boolean equals(Object o) {
		if (o == null)
			return false;

		SCGetBindAccountRsp t = (SCGetBindAccountRsp) o;
		return  (JceUtil.equals(this.vBindAll, t.vBindAll))
;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Shallow copy: the clone shares the same vBindAll list as the original.
	 */
	public Object clone() {
		Object o = null ;
		try {
			o = super.clone() ;
		} catch (CloneNotSupportedException ex) {
			assert (false); // 不会执行到这里       
		}
		return o ;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.vBindAll, 0);
	}

	/**
	 * Built once on the first read and shared by every instance; its one BindData element is the
	 * template the JCE reader uses to decode list elements.
	 */
	static ArrayList<BindData> cache_vBindAll;
	public void readFrom(JceInputStream _is) {
		if (null == cache_vBindAll) {
			cache_vBindAll = new ArrayList<BindData>();
			 BindData t1 = new BindData();
			cache_vBindAll.add(t1);
		}
		// The decoded list replaces vBindAll; tag 0 is required.
		this.setVBindAll((ArrayList<BindData>) _is.read(cache_vBindAll, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vBindAll, "vBindAll");
	}

}
