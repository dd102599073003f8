/*
 * Carries a request to refresh a verification picture, holding an account string under tag 0 and
 * an integer picture type under tag 1, and converts both to and from the JCE binary format. The
 * picture type defaults to the value of the JPG constant of VerifyPic_TYPE. Both tags are required
 * when reading.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSRefreshVerifyPic extends JceStruct implements Cloneable {

    static int cache_ePicType;

    /**
     * QQ号
     */
    public String strQQ = "";

    /**
     * 图片类型
     */
    public int ePicType = VerifyPic_TYPE.JPG.value();

    public String className() {
        return "GardaNix.CSRefreshVerifyPic";
    }

    public String fullClassName() {
        return "GardaNix.CSRefreshVerifyPic";
    }

    /**
     * Field initializers run first, so this keeps strQQ empty and ePicType at the JPG value.
     */
    public CSRefreshVerifyPic() {
        setStrQQ(strQQ);
        setEPicType(ePicType);
    }

    public CSRefreshVerifyPic(String strQQ, int ePicType) {
        setStrQQ(strQQ);
        setEPicType(ePicType);
    }

    /**
     * strQQ的写方法 QQ号
     *
     * @param strQQ
     */
    public void setStrQQ(String strQQ) {
        this.strQQ = strQQ;
    }

    /**
     * strQQ的get方法 QQ号
     *
     */
    public String getStrQQ() {
        return this.strQQ;
    }

    /**
     * ePicType的写方法 图片类型
     *
     * @param ePicType
     */
    public void setEPicType(int ePicType) {
        this.ePicType = ePicType;
    }

    /**
     * ePicType的get方法 图片类型
     *
     */
    public int getEPicType() {
        return this.ePicType;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        CSRefreshVerifyPic t = (CSRefreshVerifyPic) o;
        return (JceUtil.equals(this.strQQ, t.strQQ)
                && JceUtil.equals(this.ePicType, t.ePicType));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.strQQ, 0);
        _os.write(this.ePicType, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.setStrQQ(_is.readString(0, true));
        // The current ePicType is passed only to select int decoding. Because the tag is required,
        // the decoded value always replaces it, including the JPG default.
        this.setEPicType(_is.read(this.ePicType, 1, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.strQQ, "strQQ");
        _ds.display(this.ePicType, "ePicType");
    }

}
