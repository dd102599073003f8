/*
 * Holds a BindData record, two ints (iPage and iPageNum) and a list of AdditionFriend, and
 * converts them to and from JCE tagged binary under tags 0 to 3. readFrom decodes each tag as
 * required. The struct and list fields are decoded against lazily built static templates, and the
 * ints are read directly. writeTo and readFrom must agree on tag numbers and types for a round
 * trip to restore each field.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetRecommendFriendsRsp extends JceStruct implements Cloneable
{
	public String className() {
		return "GardaNix.SCGetRecommendFriendsRsp";
	}
	public String fullClassName() {
		return "GardaNix.SCGetRecommendFriendsRsp";
	}

	public BindData stImportAccount = null;

	public void setStImportAccount(BindData p)
	{
		this.stImportAccount = p;
	}
	public BindData getStImportAccount()
	{
		return this.stImportAccount;
	}
	public int iPage = 0;

	public void setIPage(int p)
	{
		this.iPage = p;
	}
	public int getIPage()
	{
		return this.iPage;
	}
	public int iPageNum = 0;

	public void setIPageNum(int p)
	{
		this.iPageNum = p;
	}
	public int getIPageNum()
	{
		return this.iPageNum;
	}
	public ArrayList<AdditionFriend> vAddUser = null;

	public void setVAddUser(ArrayList<AdditionFriend> p)
	{
		this.vAddUser = p;
	}
	public ArrayList<AdditionFriend> getVAddUser()
	{
		return this.vAddUser;
	}
	/**
	 * Routes each field's own default through its setter, leaving the struct and list null and
	 * both ints 0.
	 */
	public SCGetRecommendFriendsRsp()
	{
		setStImportAccount(stImportAccount);
		setIPage(iPage);
		setIPageNum(iPageNum);
		setVAddUser(vAddUser);
	}
	public SCGetRecommendFriendsRsp(BindData stImportAccount, int iPage, int iPageNum, ArrayList<AdditionFriend> vAddUser) {
		setStImportAccount(stImportAccount);
		setIPage(iPage);
		setIPageNum(iPageNum);
		setVAddUser(vAddUser);
	}
	/**
	 * Compares all four fields with JceUtil.equals; a null argument gives false.
	 */
	public boolean equals(Object obj)
	{
		if (null == obj)
		{
			return false;
		}
		SCGetRecommendFriendsRsp lbThis = (SCGetRecommendFriendsRsp)obj;
		return JceUtil.equals(this.stImportAccount, lbThis.stImportAccount) && JceUtil.equals(this.iPage, lbThis.iPage) && JceUtil.equals(this.iPageNum, lbThis.iPageNum) && JceUtil.equals(this.vAddUser, lbThis.vAddUser);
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
	 * Tag order: stImportAccount 0, iPage 1, iPageNum 2, vAddUser 3; readFrom reads the same tags.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.stImportAccount, 0);
		_os.write(this.iPage, 1);
		_os.write(this.iPageNum, 2);
		_os.write(this.vAddUser, 3);
	}
	/**
	 * The blank BindData is the decode template for tag 0, and the list holding one AdditionFriend
	 * is the template for tag 3. Both are static and shared by every instance.
	 */
	static BindData cache_stImportAccount;
	static ArrayList<AdditionFriend> cache_vAddUser;
	public void readFrom(JceInputStream _is)
	{
		if (cache_stImportAccount == null) {
			cache_stImportAccount = new BindData();
		}
		// read returns the decoded value as an Object, so it is cast back to BindData before it is
		// stored.
		this.setStImportAccount((BindData)_is.read(cache_stImportAccount, 0, true));
		// The ints need no template; the current value only selects the int overload, and the
		// required flag means the decoded tag value is what gets stored.
		this.setIPage(_is.read(this.iPage, 1, true));
		this.setIPageNum(_is.read(this.iPageNum, 2, true));
		if (cache_vAddUser== null) {
			cache_vAddUser= new ArrayList<AdditionFriend>();
			AdditionFriend tmp = new AdditionFriend();
			cache_vAddUser.add(tmp);
		}
		this.setVAddUser((ArrayList<AdditionFriend>)_is.read(cache_vAddUser, 3, true));
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stImportAccount, "stImportAccount");
		_ds.display(this.iPage, "iPage");
		_ds.display(this.iPageNum, "iPageNum");
		_ds.display(this.vAddUser, "vAddUser");
	}
}
