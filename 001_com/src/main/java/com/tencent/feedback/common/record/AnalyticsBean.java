/*
 * Holds one record queued for database storage: a type, a priority, a timestamp, a byte payload
 * and its length, plus the row id it gets once stored. equals and hashCode cover every field
 * except the row id, so two records with the same content compare equal whether or not either has
 * been saved.
 */
package com.tencent.feedback.common.record;

import java.util.Arrays;

public class AnalyticsBean
{
    private long dbId;
    private int type;
    private int priority;
    private long time;
    private byte[] data;
    private long dataLength;
    
    public AnalyticsBean()
    {
        // -1 marks fields not yet set, and a row id of -1 means the record has no database row.
        this.dbId = -1l;
        this.type = -1;
        this.priority = -1;
        this.time = -1l;
        this.data = null;
        this.dataLength = 0l;
    }
    
    public AnalyticsBean(int type,int priority,long time,byte[] data)
    {
        this.dbId = -1l;
        this.type = type;
        this.priority = priority;
        this.time = time;
        this.data = data;
        // A null payload keeps dataLength at its default of 0.
        if(data != null)
        {
            this.dataLength = data.length;
        }
        
    }
    
    public final long getDbId()
    {
        return dbId;
    }
    
    public final void setDbId(long dbId)
    {
        this.dbId = dbId;
    }
    
    public final int getType()
    {
        return type;
    }
    
    public final void setType(int type)
    {
        this.type = type;
    }
    
    public final int getPriority()
    {
        return priority;
    }
    
    public final void setPriority(int priority)
    {
        this.priority = priority;
    }
    
    public final long getTime()
    {
        return time;
    }

    public final void setTime(long time)
    {
        this.time = time;
    }
    
    public final byte[] getData()
    {
        return data;
    }

    /**
     * The stored length is not changed here, so a caller replacing the payload sets it separately
     * with setDataLength.
     */
    public final void setData(byte[] data)
    {
        this.data = data;
    }

    public final long getDataLength()
    {
        return dataLength;
    }

    public final void setDataLength(long dataLength)
    {
        this.dataLength = dataLength;
    }

    @Override
    public String toString()
    {
        return "type:"+type+"priority"+priority+"time"+time+"dateLength"+dataLength;
    }
    
    @Override
    public int hashCode()
    {
        int result = type;
        result = 31 * result + priority;
        // Folds the 64-bit value into 32 bits: a time of 2^32 + 5 gives 1 ^ (2^32 + 5), whose low
        // 32 bits are 4.
        result = 31 * result + (int)(time ^ (time >>> 32));
        result = 31 * result + (int)(dataLength ^ (dataLength >>> 32));
        // Arrays.hashCode hashes the payload's contents, not its identity, matching the
        // byte-by-byte comparison in equals; a null payload hashes to 0.
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }
    
    @Override
    public boolean equals(Object o)
    {
        
        // isInstance also accepts subclass instances.
        if(o == null || !AnalyticsBean.class.isInstance(o))
        {
            return false;
        }
        
        AnalyticsBean bean = AnalyticsBean.class.cast(o);
        if(type == bean.type
           &&time == bean.time 
           && priority == bean.priority
           && dataLength == bean.dataLength)
        {
            
            // The same array, or both null, is equal; exactly one null is not; otherwise the
            // lengths and then each byte must match.
            if(data == bean.data)
            {
                return true;
            }else if(data == null || bean.data == null)
            {
                return false;
            }else if(data.length == bean.data.length)
            {
                for(int i = 0;i < data.length;i++)
                {
                    if(data[i] != bean.data[i])
                    {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
        
    }

}
