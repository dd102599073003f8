/*
 * Tagged JCE request struct holding a user uuid, a BindData payload and two paging integers.
 * writeTo sends them under tags 0 to 3. readFrom reads the same tags back as required fields,
 * decoding the BindData at tag 1 against a lazily created static template. The two methods must
 * use matching tag numbers for the struct to round-trip.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 该用户需要将通讯录通过该报文传上来
 */
public final class CSGetRecommendFriends extends JceStruct implements Cloneable {
    /**
     * 用户的UUID
     */

    public long uuid = 0;

    /**
     * 需要导入的通讯录
     */
    public BindData stImportAccount = null;

    /**
     * 分页显示，该iPageNum表示期望客户端一页能够显示的数量,如果iPage为0,则该属性无效
     */
    public int iPage = 0;

    /**
     * 客户端请求的页
     */
    public int iPageNum = 0;

    /**
     * Routes the initializer values through the setters, so a new request has uuid 0, no BindData,
     * and both paging values at 0.
     */
    public CSGetRecommendFriends() {
        super();
        setUuid(this.uuid);
        setStImportAccount(this.stImportAccount);
        setIPage(this.iPage);
        setIPageNum(this.iPageNum);
    }

    public CSGetRecommendFriends(long uuid, BindData stImportAccount, int iPage, int iPageNum) {
        super();
        setUuid(uuid);
        setStImportAccount(stImportAccount);
        setIPage(iPage);
        setIPageNum(iPageNum);
    }

    public String className() {
        return "GardaNix.CSGetRecommendFriends";
    }

    public String fullClassName() {
        return "GardaNix.CSGetRecommendFriends";
    }

    public long getUuid() {
        return this.uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public BindData getStImportAccount() {
        return this.stImportAccount;
    }

    public void setStImportAccount(BindData stImportAccount) {
        this.stImportAccount = stImportAccount;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public int getIPageNum() {
        return this.iPageNum;
    }

    public void setIPageNum(int iPageNum) {
        this.iPageNum = iPageNum;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        CSGetRecommendFriends t = (CSGetRecommendFriends) o;
        // Equal only when uuid, stImportAccount, iPage and iPageNum all match under
        // JceUtil.equals.
        return (JceUtil.equals(this.uuid, t.uuid) && JceUtil.equals(this.stImportAccount, t.stImportAccount)
                && JceUtil.equals(this.iPage, t.iPage) && JceUtil.equals(this.iPageNum, t.iPageNum));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Wire order is uuid, stImportAccount, iPage, iPageNum at tags 0 to 3; for example iPage
        // 20 and iPageNum 2 are written as tag 2 = 20 and tag 3 = 2.
        _os.write(this.uuid, 0);
        _os.write(this.stImportAccount, 1);
        _os.write(this.iPage, 2);
        _os.write(this.iPageNum, 3);
    }

    /**
     * Shared across instances and built on the first readFrom call; it is the object handed to the
     * stream when decoding tag 1.
     */
    static BindData cache_stImportAccount;

    @Override
    public void readFrom(JceInputStream _is) {
        setUuid(_is.read(this.uuid, 0, true));
        if (null == cache_stImportAccount) {
            cache_stImportAccount = new BindData();
        }
        // The stream's result is cast back to BindData before the setter stores it.
        setStImportAccount((BindData) _is.read(cache_stImportAccount, 1, true));
        setIPage(_is.read(this.iPage, 2, true));
        setIPageNum(_is.read(this.iPageNum, 3, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uuid, "uuid");
        _ds.display(this.stImportAccount, "stImportAccount");
        _ds.display(this.iPage, "iPage");
        _ds.display(this.iPageNum, "iPageNum");
    }

}
