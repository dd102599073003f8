/*
 * Holds three ints (begintime, endtime and sum) as a JCE struct and converts them to and from the
 * binary form. writeTo emits them as tags 1, 2 and 3, and readFrom reads the same tags back, each
 * marked required, so all three must be present in the stream. equals compares the three values,
 * clone makes a field-by-field copy, and display prints them by name.
 */
package cannon;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MoreFeed extends JceStruct {

	public String className() {
		return "cannon.MoreFeed";
	}
	public int begintime = 0;

	public void setBegintime(int begintime){
		this.begintime=begintime;
	}

	public int getBegintime(){
		return this.begintime;
	}
	public int endtime = 0;

	public void setEndtime(int endtime){
		this.endtime=endtime;
	}

	public int getEndtime(){
		return this.endtime;
	}
	public int sum = 0;

	public void setSum(int sum){
		this.sum=sum;
	}

	public int getSum(){
		return this.sum;
	}
	public MoreFeed() {
		setBegintime(this.begintime);
		setEndtime(this.endtime);
		setSum(this.sum);
	}
	public MoreFeed(int begintime,int endtime,int sum) {
		setBegintime(begintime);
		setEndtime(endtime);
		setSum(sum);
	}
	public boolean equals(Object o) {
		MoreFeed t = (MoreFeed) o;
		return (JceUtil.equals(this.begintime, t.begintime) && JceUtil.equals(
				this.endtime, t.endtime) && JceUtil.equals(this.sum, t.sum));
	}

	public Object clone() {
	    Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.begintime, 1);
		_os.write(this.endtime, 2);
		_os.write(this.sum, 3);
	}

	/**
	 * Reads in the same tag order as writeTo. The current values are passed in as defaults even
	 * though every tag here is required.
	 */
	public void readFrom(JceInputStream _is) {
		this.setBegintime(_is.read(this.begintime, 1, true));
		this.setEndtime(_is.read(this.endtime, 2, true));
		this.setSum(_is.read(this.sum, 3, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.begintime, "begintime");
		_ds.display(this.endtime, "endtime");
		_ds.display(this.sum, "sum");
	}
}
