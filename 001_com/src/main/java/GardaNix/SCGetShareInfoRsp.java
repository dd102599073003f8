/*
 * Holds four lists (vShareInfos, vCommentNums, vActionNums and stComment) and converts them to and
 * from JCE tagged binary under tags 0 to 3. readFrom decodes each tag as required, using static
 * one-element sample lists as type templates, and stores each result through its setter. writeTo
 * and readFrom must keep the same tag-to-field mapping for a round trip to restore every list.
 * display prints the four lists by name through JceDisplayer.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetShareInfoRsp extends JceStruct implements Cloneable
{
	public String className() {
		return "GardaNix.SCGetShareInfoRsp";
	}
	public String fullClassName() {
		return "GardaNix.SCGetShareInfoRsp";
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
	public ArrayList<CommentInfo> stComment = null;

	public void setStComment(ArrayList<CommentInfo> p)
	{
		this.stComment = p;
	}
	public ArrayList<CommentInfo> getStComment()
	{
		return this.stComment;
	}
	/**
	 * Each setter receives the field's own initial value, so every list starts null.
	 */
	public SCGetShareInfoRsp()
	{
		setVShareInfos(vShareInfos);
		setVCommentNums(vCommentNums);
		setVActionNums(vActionNums);
		setStComment(stComment);
	}
	public SCGetShareInfoRsp(ArrayList<ShareInfo> vShareInfos, ArrayList<Integer> vCommentNums, ArrayList<Integer> vActionNums, ArrayList<CommentInfo> stComment) {
		setVShareInfos(vShareInfos);
		setVCommentNums(vCommentNums);
		setVActionNums(vActionNums);
		setStComment(stComment);
	}
	/**
	 * Compares the four lists in turn with JceUtil.equals and returns false at the first mismatch;
	 * a null argument gives false.
	 */
	public boolean equals(Object obj)
	{
		if (null == obj)
		{
			return false;
		}
		SCGetShareInfoRsp lbThis = (SCGetShareInfoRsp)obj;
		return JceUtil.equals(this.vShareInfos, lbThis.vShareInfos) && JceUtil.equals(this.vCommentNums, lbThis.vCommentNums) && JceUtil.equals(this.vActionNums, lbThis.vActionNums) && JceUtil.equals(this.stComment, lbThis.stComment);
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
	 * Delegates to the superclass clone; on CloneNotSupportedException the assert fires only when
	 * assertions are enabled, and otherwise null is returned.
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
	 * Tags: vShareInfos 0, vCommentNums 1, vActionNums 2, stComment 3; readFrom must use the same
	 * numbers.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.vShareInfos, 0);
		_os.write(this.vCommentNums, 1);
		_os.write(this.vActionNums, 2);
		_os.write(this.stComment, 3);
	}
	/**
	 * These static templates are built lazily on the first readFrom and shared by every instance.
	 * Each holds one sample element whose type tells JceInputStream.read how to decode the items
	 * of its list.
	 */
	static ArrayList<ShareInfo> cache_vShareInfos;
	static ArrayList<Integer> cache_vCommentNums;
	static ArrayList<Integer> cache_vActionNums;
	static ArrayList<CommentInfo> cache_stComment;
	/**
	 * The required flag on each read makes decoding fail when a tag is missing, instead of keeping
	 * the previous field value.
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
			// The int 0 is autoboxed to Integer, so the template marks vCommentNums as a list of
			// integers; vActionNums uses the same sample below.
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
		// Although stComment is decoded the same way as the other lists, its template holds a
		// CommentInfo, so tag 3 decodes to a list of CommentInfo.
		if (cache_stComment== null) {
			cache_stComment= new ArrayList<CommentInfo>();
			CommentInfo tmp = new CommentInfo();
			cache_stComment.add(tmp);
		}
		this.setStComment((ArrayList<CommentInfo>)_is.read(cache_stComment, 3, true));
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
		_ds.display(this.stComment, "stComment");
	}
}
