/*
 * Describes one share with eleven fields: id, share kind, text, pictures, address, location,
 * creation time, promoter, receivers, receive type and circle ids. The fields are encoded with the
 * JCE stream API under tags 0 through 10 in declaration order. writeTo emits them in tag order,
 * and readFrom decodes the same tags, requiring tags 0 to 9 and treating tag 10 as optional.
 * Struct and list fields are decoded through static templates built on the first readFrom and
 * shared across instances. equals compares all eleven fields. clone is shallow, so lists and
 * nested structures stay shared with the original.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ShareInfo extends JceStruct implements Cloneable {

    public CommonId stId = null;

    public int eShareType = 0;

    public String strTextContent = "";

    public ArrayList<Photo> stPicIds = null;

    public String strAddr = "";

    public GPSInfo stGps = null;

    public long lCreatTime = 0;

    public UserIdInfo stPromoter = null;

    public ArrayList<UserIdInfo> vReceive = null;

    public int iReceiveType = 0;

    public ArrayList<Long> vCircleId = null;

    public String className() {
        return "GardaNix.ShareInfo";
    }

    public String fullClassName() {
        return "GardaNix.ShareInfo";
    }

    /**
     * Each initial value passes through its setter, so text and address start as empty strings,
     * numbers start at 0, and object and list fields start as null.
     */
    public ShareInfo() {
        setStId(this.stId);
        setEShareType(this.eShareType);
        setStrTextContent(this.strTextContent);
        setStPicIds(this.stPicIds);
        setStrAddr(this.strAddr);
        setStGps(this.stGps);
        setLCreatTime(this.lCreatTime);
        setStPromoter(this.stPromoter);
        setVReceive(this.vReceive);
        setIReceiveType(this.iReceiveType);
        setVCircleId(this.vCircleId);
    }

    public ShareInfo(CommonId stId, int eShareType, String strTextContent, ArrayList<Photo> stPicIds,
            String strAddr, GPSInfo stGps, long lCreatTime, UserIdInfo stPromoter,
            ArrayList<UserIdInfo> vReceive, int iReceiveType, ArrayList<Long> vCircleId) {
        setStId(stId);
        setEShareType(eShareType);
        setStrTextContent(strTextContent);
        setStPicIds(stPicIds);
        setStrAddr(strAddr);
        setStGps(stGps);
        setLCreatTime(lCreatTime);
        setStPromoter(stPromoter);
        setVReceive(vReceive);
        setIReceiveType(iReceiveType);
        setVCircleId(vCircleId);
    }

    public CommonId getStId() {
        return stId;
    }

    public void setStId(CommonId stId) {
        this.stId = stId;
    }

    public int getEShareType() {
        return eShareType;
    }

    public void setEShareType(int eShareType) {
        this.eShareType = eShareType;
    }

    public String getStrTextContent() {
        return strTextContent;
    }

    public void setStrTextContent(String strTextContent) {
        this.strTextContent = strTextContent;
    }

    public ArrayList<Photo> getStPicIds() {
        return stPicIds;
    }

    public void setStPicIds(ArrayList<Photo> stPicIds) {
        this.stPicIds = stPicIds;
    }

    public String getStrAddr() {
        return strAddr;
    }

    public void setStrAddr(String strAddr) {
        this.strAddr = strAddr;
    }

    public GPSInfo getStGps() {
        return stGps;
    }

    public void setStGps(GPSInfo stGps) {
        this.stGps = stGps;
    }

    public long getLCreatTime() {
        return lCreatTime;
    }

    public void setLCreatTime(long lCreatTime) {
        this.lCreatTime = lCreatTime;
    }

    public UserIdInfo getStPromoter() {
        return stPromoter;
    }

    public void setStPromoter(UserIdInfo stPromoter) {
        this.stPromoter = stPromoter;
    }

    public ArrayList<UserIdInfo> getVReceive() {
        return vReceive;
    }

    public void setVReceive(ArrayList<UserIdInfo> vReceive) {
        this.vReceive = vReceive;
    }

    public int getIReceiveType() {
        return iReceiveType;
    }

    public void setIReceiveType(int iReceiveType) {
        this.iReceiveType = iReceiveType;
    }

    public ArrayList<Long> getVCircleId() {
        return vCircleId;
    }

    public void setVCircleId(ArrayList<Long> vCircleId) {
        this.vCircleId = vCircleId;
    }
    
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ShareInfo t = (ShareInfo) o;
        return (JceUtil.equals(this.stId, t.stId))
                && (JceUtil.equals(this.eShareType, t.eShareType))
                && (JceUtil.equals(this.strTextContent, t.strTextContent))
                && (JceUtil.equals(this.stPicIds, t.stPicIds))
                && (JceUtil.equals(this.strAddr, t.strAddr))
                && (JceUtil.equals(this.stGps, t.stGps))
                && (JceUtil.equals(this.lCreatTime, t.lCreatTime))
                && (JceUtil.equals(this.stPromoter, t.stPromoter))
                && (JceUtil.equals(this.vReceive, t.vReceive))
                && (JceUtil.equals(this.iReceiveType, t.iReceiveType))
                && (JceUtil.equals(this.vCircleId, t.vCircleId));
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
     * Object.clone copies field references, so the three lists and the nested CommonId, GPSInfo
     * and UserIdInfo are shared between the clone and its source.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * The write order and tag numbers must match readFrom exactly. Tags 0 to 9 are written every
     * time.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.stId, 0);
        _os.write(this.eShareType, 1);
        _os.write(this.strTextContent, 2);
        _os.write(this.stPicIds, 3);
        _os.write(this.strAddr, 4);
        _os.write(this.stGps, 5);
        _os.write(this.lCreatTime, 6);
        _os.write(this.stPromoter, 7);
        _os.write(this.vReceive, 8);
        _os.write(this.iReceiveType, 9);
        // vCircleId is the only field skipped when null, which matches readFrom reading tag 10 as
        // optional.
        if (null != this.vCircleId) {
            _os.write(this.vCircleId, 10);
        }
    }

    /**
     * Templates that give the input stream the type to decode for each tag. Each is built once, on
     * the first readFrom, and then shared by all ShareInfo instances.
     */
    static CommonId cache_stId;

    static int cache_eShareType;

    static ArrayList<Photo> cache_stPicIds;

    static GPSInfo cache_stGps;

    static UserIdInfo cache_stPromoter;

    static ArrayList<UserIdInfo> cache_vReceive;

    static ArrayList<Long> cache_vCircleId;

    public void readFrom(JceInputStream _is) {
        if (cache_stId == null) {
            cache_stId = new CommonId();
        }
        setStId((CommonId) _is.read(cache_stId, 0, true));
        // The current eShareType only selects the int overload of read. Because tag 1 is required,
        // the decoded value replaces it.
        setEShareType(_is.read(this.eShareType, 1, true));
        setStrTextContent(_is.readString(2, true));
        // A list template holds one sample element, here a fresh Photo. The input stream takes the
        // element type from that first entry.
        if (cache_stPicIds == null) {
            cache_stPicIds = new ArrayList<Photo>();
            Photo vcls_elm = new Photo();
            cache_stPicIds.add(vcls_elm);
        }
        // The cast restores the element type, since read returns the template's general type.
        setStPicIds((ArrayList<Photo>) _is.read(cache_stPicIds, 3, true));
        setStrAddr(_is.readString(4, true));
        if (cache_stGps == null) {
            cache_stGps = new GPSInfo();
        }
        setStGps((GPSInfo) _is.read(cache_stGps, 5, true));
        // The long overload is chosen through lCreatTime, so tag 6 is decoded as a 64-bit value.
        setLCreatTime(_is.read(this.lCreatTime, 6, true));
        if (cache_stPromoter == null) {
            cache_stPromoter = new UserIdInfo();
        }
        setStPromoter((UserIdInfo) _is.read(cache_stPromoter, 7, true));
        // Same single-sample pattern as the picture list, with a UserIdInfo marking the element
        // type for the receiver list.
        if (cache_vReceive == null) {
            cache_vReceive = new ArrayList<UserIdInfo>();
            UserIdInfo vcls_elm = new UserIdInfo();
            cache_vReceive.add(vcls_elm);
        }
        setVReceive((ArrayList<UserIdInfo>) _is.read(cache_vReceive, 8, true));
        setIReceiveType(_is.read(this.iReceiveType, 9, true));
        // A boxed 0L marks the elements as Long. Unlike tags 0 to 9, tag 10 is read with required
        // set to false, so input without circle ids still decodes.
        if (cache_vCircleId == null) {
            cache_vCircleId = new ArrayList<Long>();
            Long vcls_elm = 0L;
            cache_vCircleId.add(vcls_elm);
        }
        setVCircleId((ArrayList<Long>) _is.read(cache_vCircleId, 10, false));
    }

    /**
     * Prints each field with its name at the given nesting level, in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stId, "stId");
        _ds.display(this.eShareType, "eShareType");
        _ds.display(this.strTextContent, "strTextContent");
        _ds.display(this.stPicIds, "stPicIds");
        _ds.display(this.strAddr, "strAddr");
        _ds.display(this.stGps, "stGps");
        _ds.display(this.lCreatTime, "lCreatTime");
        _ds.display(this.stPromoter, "stPromoter");
        _ds.display(this.vReceive, "vReceive");
        _ds.display(this.iReceiveType, "iReceiveType");
        _ds.display(this.vCircleId, "vCircleId");
    }

}
