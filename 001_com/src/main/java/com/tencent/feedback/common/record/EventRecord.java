/*
 * Holds one recorded event as a serializable bean: a name, a type, a time, a map of string extras
 * and a record id, each set and read through plain accessors. Equality covers the name, type, time
 * and extras but leaves out the record id. The hash uses only the time, so any two records that
 * are equal always share a hash.
 */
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
   * Starts at -1 until setRecordId is called; equals and hashCode both ignore it.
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

  public final void setExtras(Map<String, String> extras)
  {
    this.extras = extras;
  }

  public final void setName(String name)
  {
    this.name = name;
  }

  public final void setRecordId(long recordId)
  {
    this.recordId = recordId;
  }

  public final void setTime(long time)
  {
    this.time = time;
  }

  public final void setType(String type)
  {
    this.type = type;
  }

  @Override
  public String toString()
  {
    // Puts each field on its own line, with the extras rendered by CommonUtil.mapToString; the
    // record id is not printed.
    return "type:" + this.type + "\ntime:" + this.time + "\nname:" + this.name + "\nmap:" + CommonUtil.mapToString(this.extras);
  }

  @Override
  public int hashCode()
  {
    // Folds the 64-bit time into an int by XORing its high and low halves; for example, time
    // 0x100000002 gives 1 ^ 2 = 3.
    return (int)(this.time ^ (this.time >>> 32));
  }

  @Override
  public boolean equals(Object o)
  {
    if ((o == null) || (!EventRecord.class.isInstance(o)))
      return false;
    EventRecord other = EventRecord.class.cast(o);
    // Name and type match when both references are the same object, including both null, or when
    // they are equal by equals.
    if (((other.name == this.name) || (other.name.equals(this.name))) && ((other.type == this.type) || (other.type.equals(this.type))) && (other.time == this.time))
    {
      Map<String, String> otherExtras = other.extras;
      // Records match when both lack extras, or both carry extras of the same size and content.
      if (otherExtras == this.extras)
        return true;
      if ((otherExtras != null) && (this.extras != null) && (otherExtras.size() == this.extras.size()))
      {
        // With equal sizes, finding an equal value here for each of the other map's keys means
        // both maps hold the same entries.
        Iterator<String> iterator = otherExtras.keySet().iterator();
        while (iterator.hasNext())
        {
          String key = iterator.next();
          if (!otherExtras.get(key).equals(this.extras.get(key)))
            return false;
        }
        return true;
      }
    }
    return false;
  }
}
