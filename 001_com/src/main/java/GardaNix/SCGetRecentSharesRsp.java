/*
 * Holds four lists (vShareInfos, vCommentNums, vActionNums and vComment) and converts them to and
 * from the JCE tagged binary format. writeTo emits the lists under tags 0 to 3. readFrom decodes
 * the same four tags back through the setters, using static one-element sample lists as type
 * templates. Both methods must keep the same tag-to-field mapping, or a round trip would land data
 * in the wrong field. display renders the four fields as labelled text through JceDisplayer.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetRecentSharesRsp extends JceStruct implements Cloneable
{
	public String className() {
		return "GardaNix.SCGetRecentSharesRsp";
	}
	public String fullClassName() {
		return "GardaNix.SCGetRecentSharesRsp";
	}

	public ArrayList<ShareInfo> vShareInfos = null;

	public void setVShareInfos(ArrayList<ShareInfo> p)
	{
		this.vShareInfos = p;
	}
	public ArrayList<ShareInfo> getVShareInfos()
	{
		return this.vShareInfos;
	}
	public ArrayList<Integer> vCommentNums = null;

	public void setVCommentNums(ArrayList<Integer> p)
	{
		this.vCommentNums = p;
	}
	public ArrayList<Integer> getVCommentNums()
	{
		return this.vCommentNums;
	}
	public ArrayList<Integer> vActionNums = null;

	public void setVActionNums(ArrayList<Integer> p)
	{
		this.vActionNums = p;
	}
	public ArrayList<Integer> getVActionNums()
	{
		return this.vActionNums;
	}
	public ArrayList<CommentInfo> vComment = null;

	public void setVComment(ArrayList<CommentInfo> p)
	{
		this.vComment = p;
	}
	public ArrayList<CommentInfo> getVComment()
	{
		return this.vComment;
	}
	/**
	 * Each setter receives the field's own initial value, so a new instance starts with all four
	 * lists null until set or decoded.
	 */
	public SCGetRecentSharesRsp()
	{
		setVShareInfos(vShareInfos);
		setVCommentNums(vCommentNums);
		setVActionNums(vActionNums);
		setVComment(vComment);
	}
	public SCGetRecentSharesRsp(ArrayList<ShareInfo> vShareInfos, ArrayList<Integer> vCommentNums, ArrayList<Integer> vActionNums, ArrayList<CommentInfo> vComment) {
		setVShareInfos(vShareInfos);
		setVCommentNums(vCommentNums);
		setVActionNums(vActionNums);
		setVComment(vComment);
	}
	/**
	 * Compares the four lists one by one with JceUtil.equals and stops at the first mismatch; a
	 * null argument gives false.
	 */
	public boolean equals(Object obj)
	{
		if (null == obj)
		{
			return false;
		}
		SCGetRecentSharesRsp lbThis = (SCGetRecentSharesRsp)obj;
		return JceUtil.equals(this.vShareInfos, lbThis.vShareInfos) && JceUtil.equals(this.vCommentNums, lbThis.vCommentNums) && JceUtil.equals(this.vActionNums, lbThis.vActionNums) && JceUtil.equals(this.vComment, lbThis.vComment);
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Delegates to the superclass clone; if that throws CloneNotSupportedException, the assert
	 * fires only when assertions are enabled, and otherwise null is returned.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert (false);
		}
		return o;
	}

	/**
	 * The tag numbers here (vShareInfos 0, vCommentNums 1, vActionNums 2, vComment 3) must match
	 * the ones readFrom uses.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.vShareInfos, 0);
		_os.write(this.vCommentNums, 1);
		_os.write(this.vActionNums, 2);
		_os.write(this.vComment, 3);
	}
	/**
	 * These static lists are built lazily on the first readFrom and shared by every instance. Each
	 * one holds a single sample element whose type tells JceInputStream.read how to decode the
	 * items of the matching list.
	 */
	static ArrayList<ShareInfo> cache_vShareInfos;
	static ArrayList<Integer> cache_vCommentNums;
	static ArrayList<Integer> cache_vActionNums;
	static ArrayList<CommentInfo> cache_vComment;
	/**
	 * Each read passes true as the required flag, so decoding fails if its tag is absent rather
	 * than keeping the old field value.
	 */
	public void readFrom(JceInputStream _is)
	{
		if (cache_vShareInfos== null) {
			cache_vShareInfos= new ArrayList<ShareInfo>();
			ShareInfo tmp = new ShareInfo();
			cache_vShareInfos.add(tmp);
		}
		this.setVShareInfos((ArrayList<ShareInfo>)_is.read(cache_vShareInfos, 0, true));
		if (cache_vCommentNums== null) {
			cache_vCommentNums= new ArrayList<Integer>();
			// The int 0 is autoboxed to an Integer, which makes the sample element tell the
			// decoder that the list holds integers.
			int tmp = 0;
			cache_vCommentNums.add(tmp);
		}
		this.setVCommentNums((ArrayList<Integer>)_is.read(cache_vCommentNums, 1, true));
		if (cache_vActionNums== null) {
			cache_vActionNums= new ArrayList<Integer>();
			int tmp = 0;
			cache_vActionNums.add(tmp);
		}
		this.setVActionNums((ArrayList<Integer>)_is.read(cache_vActionNums, 2, true));
		if (cache_vComment== null) {
			cache_vComment= new ArrayList<CommentInfo>();
			CommentInfo tmp = new CommentInfo();
			cache_vComment.add(tmp);
		}
		this.setVComment((ArrayList<CommentInfo>)_is.read(cache_vComment, 3, true));
	}
	/**
	 * Appends each field with its name at indentation level _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vShareInfos, "vShareInfos");
		_ds.display(this.vCommentNums, "vCommentNums");
		_ds.display(this.vActionNums, "vActionNums");
		_ds.display(this.vComment, "vComment");
	}
}
