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

  public final void setDest(String paramString)
  {
    this.dest = paramString;
  }

  // The duration is accepted but not stored.
  public final void setDuration(long paramLong)
  {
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
    // Fields are printed one per line in the order type, time, dest.
    return "type:" + this.type + "\ntime:" + this.time + "\ndest:" + this.dest + "\n";
  }

  @Override
  public boolean equals(Object paramObject)
  {
    // A null argument fails isInstance and returns false, so no separate null check is needed.
    if (!TransferRecord.class.isInstance(paramObject))
      return false;
    TransferRecord localTransferRecord = TransferRecord.class.cast(paramObject);
    // The argument's dest and type must be non-null, because equals is called on them; this
    // object's fields may be null.
    return (localTransferRecord.dest.equals(this.dest)) && (localTransferRecord.time == this.time) && (localTransferRecord.type.equals(this.type));
  }
}
