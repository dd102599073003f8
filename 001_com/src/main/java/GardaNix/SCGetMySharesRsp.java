/*
 * Carries a user id and four lists as a JCE struct under tags 0 to 4: share entries, two lists of
 * integers, and comment entries. writeTo emits the fields in tag order, and readFrom decodes the
 * same tags, all as required, so adding or renumbering a field means changing both methods. For
 * each list, readFrom first makes sure a static one-element sample list exists and then passes it
 * to the stream. These four samples are built lazily on the first read and are then shared by
 * every instance. equals compares all five fields, and display prints them under their field
 * names.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetMySharesRsp extends JceStruct implements Cloneable
{
    /**
     * 用户uuid
     */
    public long luuid;
    /**
     * 分享信息列表
     */
    public ArrayList<ShareInfo> vShareInfos;
    /**
     * 评论总个数
     */
    public ArrayList<Integer> vCommentNums;
    /**
     * 媒体文件动作个数
     */
    public ArrayList<Integer> vActionNums;
    /**
     * 每条分享自己的前n条评论
     */
    public ArrayList<CommentInfo> vComment;

    public SCGetMySharesRsp()
    {
        luuid = 0L;
        vShareInfos = null;
        vCommentNums = null;
        vActionNums = null;
        vComment = null;
    }

    /**
     * Each field is first reset to its default and then overwritten by the argument, so the lists
     * passed in are stored by reference, not copied.
     */
    public SCGetMySharesRsp(long luuid, ArrayList<ShareInfo> vShareInfos, ArrayList<Integer> vCommentNums, ArrayList<Integer> vActionNums, ArrayList<CommentInfo> vComment)
    {
        this.luuid = 0L;
        this.vShareInfos = null;
        this.vCommentNums = null;
        this.vActionNums = null;
        this.vComment = null;

        this.luuid = luuid;
        this.vShareInfos = vShareInfos;
        this.vCommentNums = vCommentNums;
        this.vActionNums = vActionNums;
        this.vComment = vComment;
    }

    public String className()
    {
        return "GardaNix.SCGetMySharesRsp";
    }

    public String fullClassName()
    {
        return "GardaNix.SCGetMySharesRsp";
    }

    public long getLuuid()
    {
        return luuid;
    }

    public void setLuuid(long luuid)
    {
        this.luuid = luuid;
    }

    public ArrayList<ShareInfo> getVShareInfos()
    {
        return vShareInfos;
    }

    public void setVShareInfos(ArrayList<ShareInfo> vShareInfos)
    {
        this.vShareInfos = vShareInfos;
    }

    public ArrayList<Integer> getVCommentNums()
    {
        return vCommentNums;
    }

    public void setVCommentNums(ArrayList<Integer> vCommentNums)
    {
        this.vCommentNums = vCommentNums;
    }

    public ArrayList<Integer> getVActionNums()
    {
        return vActionNums;
    }

    public void setVActionNums(ArrayList<Integer> vActionNums)
    {
        this.vActionNums = vActionNums;
    }

    public ArrayList<CommentInfo> getVComment()
    {
        return vComment;
    }

    public void setVComment(ArrayList<CommentInfo> vComment)
    {
        this.vComment = vComment;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        SCGetMySharesRsp other = (SCGetMySharesRsp)obj;
        // All five fields must match for equality, and each pair is compared through
        // JceUtil.equals.
        return JceUtil.equals(luuid, other.luuid) && JceUtil.equals(vShareInfos, other.vShareInfos) && JceUtil.equals(vCommentNums, other.vCommentNums) && JceUtil.equals(vActionNums, other.vActionNums) && JceUtil.equals(vComment, other.vComment);
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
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
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(luuid, 0);
        _os.write(vShareInfos, 1);
        _os.write(vCommentNums, 2);
        _os.write(vActionNums, 3);
        _os.write(vComment, 4);
    }

    public void readFrom(JceInputStream _is)
    {
        // The user id is read first, from tag 0, with the current value passed as the first
        // argument.
        setLuuid(_is.read(luuid, 0, true));
        // The sample holds one default ShareInfo so that the element type is still present for the
        // read of tag 1 after generic erasure. The null check means it is built only on the very
        // first readFrom.
        if(vShareInfosCache == null)
        {
            vShareInfosCache = new ArrayList<ShareInfo>();
            ShareInfo vShareInfos_item0 = new ShareInfo();
            vShareInfosCache.add(vShareInfos_item0);
        }
        setVShareInfos((ArrayList<ShareInfo>)_is.read(vShareInfosCache, 1, true));
        if(vCommentNumsCache == null)
        {
            vCommentNumsCache = new ArrayList<Integer>();
            // The boxed value 0 makes the sample an Integer list for the read of tag 2.
            Integer vCommentNums_item1 = 0;
            vCommentNumsCache.add(vCommentNums_item1);
        }
        setVCommentNums((ArrayList<Integer>)_is.read(vCommentNumsCache, 2, true));
        // The same pattern repeats for tag 3, with its own separate Integer sample list.
        if(vActionNumsCache == null)
        {
            vActionNumsCache = new ArrayList<Integer>();
            Integer vActionNums_item2 = 0;
            vActionNumsCache.add(vActionNums_item2);
        }
        setVActionNums((ArrayList<Integer>)_is.read(vActionNumsCache, 3, true));
        // Tag 4 follows the same pattern, with a default CommentInfo as the sample element.
        if(vCommentCache == null)
        {
            vCommentCache = new ArrayList<CommentInfo>();
            CommentInfo vComment_item3 = new CommentInfo();
            vCommentCache.add(vComment_item3);
        }
        // The last required tag is read here. Its list replaces vComment through the setter, just
        // as the earlier lists replaced their fields.
        setVComment((ArrayList<CommentInfo>)_is.read(vCommentCache, 4, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(luuid, "luuid");
        _ds.display(vShareInfos, "vShareInfos");
        _ds.display(vCommentNums, "vCommentNums");
        _ds.display(vActionNums, "vActionNums");
        _ds.display(vComment, "vComment");
    }

    /**
     * The four samples are static, so every instance of this class reads against the same lists,
     * and nothing resets them once they are set.
     */
    static ArrayList<ShareInfo> vShareInfosCache;
    static ArrayList<Integer> vCommentNumsCache;
    static ArrayList<Integer> vActionNumsCache;
    static ArrayList<CommentInfo> vCommentCache;

}
