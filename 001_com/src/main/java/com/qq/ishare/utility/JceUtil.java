/*
 * Wraps the JCE serialization library to decode a byte array into a struct and to encode a struct
 * back into bytes, both with UTF-8 server encoding.
 */
package com.qq.ishare.utility;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class JceUtil
{
  private static final String LOG_TAG = "JceUtil";

  static public <T extends JceStruct> T decodeJceStruct(T jceStruct, byte[] buff)
  {
    if (jceStruct == null || buff == null)
    {
      Log.logError(LOG_TAG, "decodeJceStruct argument error!");
      return null;
    }
    try
    {
      JceInputStream inputStream = new JceInputStream(buff);
      inputStream.setServerEncoding("utf-8");
      // The struct passed in is filled in place and the same instance is returned; after a decode
      // exception it is still returned, possibly partly filled.
      jceStruct.readFrom(inputStream);
    }
    catch (JceDecodeException e)
    {
      Log.logWarn(LOG_TAG, "decodeJceStruct" + e.toString());
      e.printStackTrace();
    }
    return jceStruct;
  }

  static public byte[] encodeJceStruct(JceStruct jceStruct)
  {
    if (jceStruct == null)
    {
      Log.logError(LOG_TAG, "encodeJceStruct argument error!");
      return null;
    }
    try

    {
      JceOutputStream outStream = new JceOutputStream();
      outStream.setServerEncoding("utf-8");
      jceStruct.writeTo(outStream);
      return outStream.toByteArray();
    }
    catch (JceDecodeException e)
    {
      Log.logWarn(LOG_TAG, "decodeJceStruct" + e.toString());
      e.printStackTrace();
    }
    // Null is returned when the struct is null or writing throws.
    return null;
  }
}
