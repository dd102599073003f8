/*
 * Carries a map from Long keys to String values and moves it to and from the JCE wire format as
 * tag 1. writeTo emits the map only when it is non-null, and readFrom reads tag 1 as optional and
 * stores the result through setIRet.
 */
package KQQ;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Uin2Sig查询结果
 */
public final class UinToSigRes extends JceStruct
{
    /**
     * iRet
     */
    public Map<Long, String> iRet = null;

    public String className()
    {
        return "KQQ.UinToSigRes";
    }

	public UinToSigRes()
	{
        // Passes the field's own null initial value through the setter, so a new instance starts
        // with no map.
        setIRet(this.iRet);
	}

	public UinToSigRes
    (
        Map<Long, String> iRet
    )
	{
        setIRet(iRet);
	}

    public Map<Long, String> getIRet()
    {
        return this.iRet;
    }

    
    public void setIRet(Map<Long, String> iRet)
    {
        this.iRet = iRet;
    }

    public boolean equals(Object o)
    {
        UinToSigRes t = (UinToSigRes) o;
        return (
            JceUtil.equals(this.iRet, t.iRet)
        );
    }

    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }

        return o;
    }

    public void writeTo(JceOutputStream output)
    {
        if (null != this.iRet) {
            // The tag 1 here must match the tag readFrom reads, and a null map writes nothing.
            output.write(this.iRet, 1);
        }
    }

    /**
     * This map is shared by every instance and filled once in readFrom, and later reads reuse it.
     */
    static Map<Long, String> cache_iRet;

    public void readFrom(JceInputStream input)
    {
        UinToSigRes t = this;

        // type template for the map read, built on first use
        if (null == cache_iRet) {
            cache_iRet = new HashMap<Long, String>();
            Long key = 0L;
            String value = "";
            cache_iRet.put(key, value);
        }
        // The false flag marks tag 1 as not required, and the map that is read replaces iRet.
        t.setIRet((Map<Long, String>) input.read(cache_iRet, 1, false));
    }

    public void display(StringBuilder level, int indent)
    {
        JceDisplayer ds = new JceDisplayer(level, indent);

        ds.display(this.iRet, "iRet");
    }

}
