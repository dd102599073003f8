/*
 * Holds one serializable transfer record made of a destination, a type and a time, each set and
 * read through plain accessors.
 */
package com.tencent.feedback.common.record;

import java.io.Serializable;

public class TransferRecord
  implements Serializable
{
  private String dest;
  private long time;
  private String type;

  public final String getDest()
  {
    return this.dest;
  }

  public final long getTime()
  {
    return this.time;
  }

  public final String getType()
  {
    return this.type;
  }

  public final void setDest(String dest)
  {
    this.dest = dest;
  }

  // The duration is accepted but not stored.
  public final void setDuration(long duration)
  {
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
    // Lists the type, time and destination on separate lines and ends with a newline.
    return "type:" + this.type + "\ntime:" + this.time + "\ndest:" + this.dest + "\n";
  }

  @Override
  public boolean equals(Object o)
  {
    // A null argument fails this instance check, so null compares unequal.
    if (!TransferRecord.class.isInstance(o))
      return false;
    TransferRecord other = TransferRecord.class.cast(o);
    // Two records are equal when destination, time and type all match.
    return (other.dest.equals(this.dest)) && (other.time == this.time) && (other.type.equals(this.type));
  }
}
