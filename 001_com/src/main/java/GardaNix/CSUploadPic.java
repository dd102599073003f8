/*
 * Holds one piece of a picture upload as a JCE struct: an id string, a byte payload, two int
 * codes, piece counts, byte sizes, a send time and a one-byte flag. writeTo encodes the ten fields
 * under tags 0 to 9 in declaration order, and readFrom decodes the same tags back into the same
 * fields. A value written by one side can only be rebuilt by the other while both keep these tag
 * numbers matched. Tags 8 and 9 are read as optional and the rest as required. display prints
 * every field by name into a StringBuilder.
 */
package GardaNix;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSUploadPic extends JceStruct implements Cloneable
{

    public String className()
    {
        return "GardaNix.CSUploadPic";
    }

    public String fullClassName()
    {
        return "GardaNix.CSUploadPic";
    }

    /**
     * Sets every field to its empty value (empty id string, null payload, zeros) and then passes
     * each through its setter. A fresh instance therefore encodes as an empty string, a null byte
     * array and zero numbers.
     */
    public CSUploadPic()
    {
        strPicId = "";
        data = null;
        ePicScale = 0;
        ePicType = 0;
        iTotoalPieces = 0;
        lTotalBytes = 0L;
        iPieceSeq = 0;
        lPieceBytes = 0L;
        lSendTime = 0L;
        bGetSuccPieceList = 0;
        setStrPicId(strPicId);
        setData(data);
        setEPicScale(ePicScale);
        setEPicType(ePicType);
        setITotoalPieces(iTotoalPieces);
        setLTotalBytes(lTotalBytes);
        setIPieceSeq(iPieceSeq);
        setLPieceBytes(lPieceBytes);
        setLSendTime(lSendTime);
        setBGetSuccPieceList(bGetSuccPieceList);
    }

    /**
     * Assigns the same defaults first, then overwrites each one with the matching argument through
     * its setter. Arguments are stored as given, so a null id or payload is kept.
     */
    public CSUploadPic(String strPicId, byte[] data, int ePicScale, int ePicType, int iTotoalPieces, long lTotalBytes, 
            int iPieceSeq, long lPieceBytes, long lSendTime, byte bGetSuccPieceList)
    {
        this.strPicId = "";
        this.data = null;
        this.ePicScale = 0;
        this.ePicType = 0;
        this.iTotoalPieces = 0;
        this.lTotalBytes = 0L;
        this.iPieceSeq = 0;
        this.lPieceBytes = 0L;
        this.lSendTime = 0L;
        this.bGetSuccPieceList = 0;
        setStrPicId(strPicId);
        setData(data);
        setEPicScale(ePicScale);
        setEPicType(ePicType);
        setITotoalPieces(iTotoalPieces);
        setLTotalBytes(lTotalBytes);
        setIPieceSeq(iPieceSeq);
        setLPieceBytes(lPieceBytes);
        setLSendTime(lSendTime);
        setBGetSuccPieceList(bGetSuccPieceList);
    }

    public String getStrPicId()
    {
        return strPicId;
    }

    public void setStrPicId(String strPicId)
    {
        this.strPicId = strPicId;
    }

    public byte[] getData()
    {
        return data;
    }

    public void setData(byte data[])
    {
        this.data = data;
    }

    public int getEPicScale()
    {
        return ePicScale;
    }

    public void setEPicScale(int ePicScale)
    {
        this.ePicScale = ePicScale;
    }

    public int getEPicType()
    {
        return ePicType;
    }

    public void setEPicType(int ePicType)
    {
        this.ePicType = ePicType;
    }

    public int getITotoalPieces()
    {
        return iTotoalPieces;
    }

    public void setITotoalPieces(int iTotoalPieces)
    {
        this.iTotoalPieces = iTotoalPieces;
    }

    public long getLTotalBytes()
    {
        return lTotalBytes;
    }

    public void setLTotalBytes(long lTotalBytes)
    {
        this.lTotalBytes = lTotalBytes;
    }

    public int getIPieceSeq()
    {
        return iPieceSeq;
    }

    public void setIPieceSeq(int iPieceSeq)
    {
        this.iPieceSeq = iPieceSeq;
    }

    public long getLPieceBytes()
    {
        return lPieceBytes;
    }

    public void setLPieceBytes(long lPieceBytes)
    {
        this.lPieceBytes = lPieceBytes;
    }

    public long getLSendTime()
    {
        return lSendTime;
    }

    public void setLSendTime(long lSendTime)
    {
        this.lSendTime = lSendTime;
    }

    public byte getBGetSuccPieceList()
    {
        return bGetSuccPieceList;
    }

    public void setBGetSuccPieceList(byte bGetSuccPieceList)
    {
        this.bGetSuccPieceList = bGetSuccPieceList;
    }

    /**
     * Returns true only when all ten fields match under JceUtil.equals. Fields are checked in
     * declaration order and the check stops at the first difference; a null argument gives false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            CSUploadPic t = (CSUploadPic)o;
            return JceUtil.equals(strPicId, t.strPicId) && JceUtil.equals(data, t.data) && JceUtil.equals(ePicScale, t.ePicScale) && JceUtil.equals(ePicType, t.ePicType) && JceUtil.equals(iTotoalPieces, t.iTotoalPieces) && JceUtil.equals(lTotalBytes, t.lTotalBytes) && JceUtil.equals(iPieceSeq, t.iPieceSeq) && JceUtil.equals(lPieceBytes, t.lPieceBytes) && JceUtil.equals(lSendTime, t.lSendTime) && JceUtil.equals(bGetSuccPieceList, t.bGetSuccPieceList);
        }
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

    /**
     * Object.clone copies field by field, so the clone shares the same data array and id string
     * object with the original. The catch branch is not reached, because the class implements
     * Cloneable.
     */
    public Object clone()
    {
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

    /**
     * Each tag here must equal the one readFrom uses for the same field. For example, data goes
     * out under tag 1 and is read back from tag 1, so renumbering only one side would put values
     * into the wrong fields on decode.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(strPicId, 0);
        _os.write(data, 1);
        _os.write(ePicScale, 2);
        _os.write(ePicType, 3);
        _os.write(iTotoalPieces, 4);
        _os.write(lTotalBytes, 5);
        _os.write(iPieceSeq, 6);
        _os.write(lPieceBytes, 7);
        _os.write(lSendTime, 8);
        _os.write(bGetSuccPieceList, 9);
    }

    public void readFrom(JceInputStream _is)
    {
        setStrPicId(_is.readString(0, true));
        // cache_data is a one-element byte array that tells the stream to expect bytes at tag 1.
        // Because the field is static, it is built once on the first read and then shared by every
        // instance.
        if(cache_data == null)
        {
            cache_data = new byte[1];
            byte defaultByte = 0;
            cache_data[0] = defaultByte;
        }
        setData(_is.read(cache_data, 1, true));
        // For each numeric field, the field's current value is passed to the stream as its default
        // argument.
        setEPicScale(_is.read(ePicScale, 2, true));
        setEPicType(_is.read(ePicType, 3, true));
        setITotoalPieces(_is.read(iTotoalPieces, 4, true));
        setLTotalBytes(_is.read(lTotalBytes, 5, true));
        setIPieceSeq(_is.read(iPieceSeq, 6, true));
        setLPieceBytes(_is.read(lPieceBytes, 7, true));
        // lSendTime and bGetSuccPieceList are read with required set to false, so a stream that
        // holds only tags 0 to 7 still decodes. These two fields then take whatever the stream
        // returns for the values passed in.
        setLSendTime(_is.read(lSendTime, 8, false));
        setBGetSuccPieceList(_is.read(bGetSuccPieceList, 9, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(strPicId, "strPicId");
        _ds.display(data, "data");
        _ds.display(ePicScale, "ePicScale");
        _ds.display(ePicType, "ePicType");
        _ds.display(iTotoalPieces, "iTotoalPieces");
        _ds.display(lTotalBytes, "lTotalBytes");
        _ds.display(iPieceSeq, "iPieceSeq");
        _ds.display(lPieceBytes, "lPieceBytes");
        _ds.display(lSendTime, "lSendTime");
        _ds.display(bGetSuccPieceList, "bGetSuccPieceList");
    }

    /**
     * These fields are public, and writeTo, readFrom, equals and display use them directly, so the
     * setters are not the only way their values change.
     */
    public String strPicId;
    public byte[] data;
    public int ePicScale;
    public int ePicType;
    public int iTotoalPieces;
    public long lTotalBytes;
    public int iPieceSeq;
    public long lPieceBytes;
    public long lSendTime;
    public byte bGetSuccPieceList;
    static byte[] cache_data;
    static int cache_ePicScale;
    static int cache_ePicType;
}
