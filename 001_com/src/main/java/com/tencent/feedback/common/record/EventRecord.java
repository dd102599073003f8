package com.tencent.feedback.common.record;

import com.tencent.feedback.common.CommonUtil;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public class EventRecord
  implements Serializable
{
  private Map<String, String> extras;
  private String name;
  /**
   * This stays -1 until setRecordId is called. It is not part of equals.
   */
  private long recordId = -1L;
  private long time;
  private String type;

  public final Map<String, String> getExtras()
  {
    return this.extras;
  }

  public final String getName()
  {
    return this.name;
  }

  public final long getRecordId()
  {
    return this.recordId;
  }

  public final long getTime()
  {
    return this.time;
  }

  public final String getType()
  {
    return this.type;
  }

  public final void setExtras(Map<String, String> paramMap)
  {
    this.extras = paramMap;
  }

  public final void setName(String paramString)
  {
    this.name = paramString;
  }

  public final void setRecordId(long paramLong)
  {
    this.recordId = paramLong;
  }

  public final void setTime(long paramLong)
  {
    this.time = paramLong;
  }

  public final void setType(String paramString)
  {
    this.type = paramString;
  }

  @Override
  public String toString()
  {
    return "type:" + this.type + "\ntime:" + this.time + "\nname:" + this.name + "\nmap:" + CommonUtil.mapToString(this.extras);
  }

  @Override
  public int hashCode()
  {
    return (int)(this.time ^ (this.time >>> 32));
  }

  @Override
  public boolean equals(Object paramObject)
  {
    if ((paramObject == null) || (!EventRecord.class.isInstance(paramObject)))
      return false;
    EventRecord localEventRecord = EventRecord.class.cast(paramObject);
    // Reference equality is tried first, so two null names or types still match. The argument's
    // name or type must be non-null when it differs by reference from this object's.
    if (((localEventRecord.name == this.name) || (localEventRecord.name.equals(this.name))) && ((localEventRecord.type == this.type) || (localEventRecord.type.equals(this.type))) && (localEventRecord.time == this.time))
    {
      Map<String, String> localExtras = localEventRecord.extras;
      // Records match when both lack extras, or both carry extras of the same size and content.
      if (localExtras == this.extras)
        return true;
      if ((localExtras != null) && (this.extras != null) && (localExtras.size() == this.extras.size()))
      {
        Iterator<String> localIterator = localExtras.keySet().iterator();
        while (localIterator.hasNext())
        {
          String str = localIterator.next();
          // Each value in the argument's map must be non-null. A key missing from this map gives
          // null here, so equals returns false.
          if (!localExtras.get(str).equals(this.extras.get(str)))
            return false;
        }
        return true;
      }
    }
    return false;
  }
}
