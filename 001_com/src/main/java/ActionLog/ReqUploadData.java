/*
 * Carries one piece of a file upload as a Jce structure: the file name, the start and end
 * positions of the piece, the whole file length and the bytes themselves. writeTo emits the five
 * fields under tags 0 to 4. readFrom reads them back with every tag required, using a static
 * one-byte template for the byte array. equals compares all five fields through JceUtil.
 */
package ActionLog;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqUploadData extends JceStruct
{
    public String className() { return "ActionLog.ReqUploadData"; }

    public ReqUploadData() { }

    /**
     * Nothing checks that the positions fall within mFileLength or that mBuffer's size fits the
     * range between them. The array is kept by reference, not copied.
     */
    public ReqUploadData(
        String mFileName,
        long mStartPosition,
        long mEndPosition,
        long mFileLength,
        byte[] mBuffer)
    {
        this.mFileName = mFileName;
        setMFileName(this.mFileName);
        this.mStartPosition = mStartPosition;
        setMStartPosition(this.mStartPosition);
        this.mEndPosition = mEndPosition;
        setMEndPosition(this.mEndPosition);
        this.mFileLength = mFileLength;
        setMFileLength(this.mFileLength);
        this.mBuffer = mBuffer;
        setMBuffer(this.mBuffer);
    }

    public String getMFileName() { return mFileName; }
    public void setMFileName(String value) { mFileName = value; }

    public long getMStartPosition() { return mStartPosition; }
    public void setMStartPosition(long value) { mStartPosition = value; }

    public long getMEndPosition() { return mEndPosition; }
    public void setMEndPosition(long value) { mEndPosition = value; }

    public long getMFileLength() { return mFileLength; }
    public void setMFileLength(long value) { mFileLength = value; }

    public byte[] getMBuffer() { return mBuffer; }
    public void setMBuffer(byte[] value) { mBuffer = value; }

    public boolean equals(Object o)
    {
        ReqUploadData t = (ReqUploadData) o;
        return (JceUtil.equals(mFileName, t.mFileName))
            && (JceUtil.equals(mStartPosition, t.mStartPosition))
            && (JceUtil.equals(mEndPosition, t.mEndPosition))
            && (JceUtil.equals(mFileLength, t.mFileLength))
            && (JceUtil.equals(mBuffer, t.mBuffer));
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
            assert false; // impossible
        }
        return o;
    }

    /**
     * The byte array goes last under tag 4, after the three longs under tags 1 to 3.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(mFileName, 0);
        _os.write(mStartPosition, 1);
        _os.write(mEndPosition, 2);
        _os.write(mFileLength, 3);
        _os.write(mBuffer, 4);
    }

    /**
     * Template array for readFrom. It is static, so it is built once and shared by every instance.
     */
    static byte[] cache_mBuffer;

    public void readFrom(JceInputStream _is)
    {
        // The file name is read by tag with readString, while the longs pass their current values
        // only to choose the read type.
        setMFileName( _is.readString(0, true) );
        setMStartPosition( _is.read(mStartPosition, 1, true) );
        setMEndPosition( _is.read(mEndPosition, 2, true) );
        setMFileLength( _is.read(mFileLength, 3, true) );
        // On first use only, a one-element byte array is made so read below knows to expect a byte
        // array under tag 4.
        if (cache_mBuffer == null)
        {
            cache_mBuffer = new byte[1];
            byte var_tmpByte2 = (byte)0;
            cache_mBuffer[0] = var_tmpByte2;
        }
        setMBuffer( _is.read(cache_mBuffer, 4, true) );
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(mFileName, "mFileName");
        _ds.display(mStartPosition, "mStartPosition");
        _ds.display(mEndPosition, "mEndPosition");
        _ds.display(mFileLength, "mFileLength");
        _ds.display(mBuffer, "mBuffer");
    }

    //必须
    //文件名
    public String mFileName = "";
    //必须
    //上传文件的起始位置(相对文件的起始位置)
    public long mStartPosition = 0L;
    //必须
    //上传文件的结束位置(相对文件的起始位置)
    public long mEndPosition = 0L;
    //必须
    //文件长度
    public long mFileLength = 0L;
    //必须
    //上传的数据
    public byte[] mBuffer = null;
}
