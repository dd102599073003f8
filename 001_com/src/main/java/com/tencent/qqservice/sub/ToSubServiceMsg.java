package com.tencent.qqservice.sub;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class ToSubServiceMsg implements Parcelable {

  public static final String SSOSEQ_KEY = "_ssoSeqKey";
  private static final String tag = "ToServiceMsg";
  public String serviceName;
  public String uin;
  private byte uinType = 0;
  public String serviceCmd;
  public final Bundle extraData = new Bundle();
  public ISubActionListener actionListener;
  long timeout = -1L;
  long sendTime = -1L;
  int appId = -1;
  int requestId;

  public ToSubServiceMsg(Parcel in) {
    readFromParcel(in);
  }

  public ToSubServiceMsg(String serviceName, String uin, byte uinType,
      String serviceCmd) {
    this.serviceName = serviceName;
    this.uin = uin;
    this.uinType = uinType;
    this.serviceCmd = serviceCmd;
  }

  public ToSubServiceMsg(String serviceName, String uin, String serviceCmd) {
    this.serviceName = serviceName;
    this.uin = uin;
    this.serviceCmd = serviceCmd;
  }

  public String toString() {
    return "ToServiceMsg ssoseq:" + getRequestSsoSeq() + " appId:" + this.appId + " appSeq:"
        + this.requestId + " service:" + this.serviceName + " uin:" + this.uin + " serviceCmd:"
            + this.serviceCmd + " timeout:" + this.timeout;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    try {
      dest.writeInt(this.appId);
      dest.writeInt(this.requestId);
      dest.writeString(this.serviceName);
      dest.writeString(this.uin);
      dest.writeByte(this.uinType);
      dest.writeString(this.serviceCmd);
      dest.writeLong(this.timeout);
      dest.writeBundle(this.extraData);
      dest.writeStrongInterface(this.actionListener);
      return;
    } catch (RuntimeException e) {
      Log.d("ToServiceMsg", "writeToParcel RuntimeException", e);
      throw e;
    }
  }

  private void readFromParcel(Parcel in) {
    try {
      this.appId = in.readInt();
      this.requestId = in.readInt();
      this.serviceName = in.readString();
      this.uin = in.readString();
      this.uinType = in.readByte();
      this.serviceCmd = in.readString();
      this.timeout = in.readLong();

      this.extraData.clear();
      this.extraData.putAll(in.readBundle(Thread.currentThread().getContextClassLoader()));
      this.actionListener = ISubActionListener.Stub.asInterface(in.readStrongBinder());

    } catch (RuntimeException e) {
      Log.d("ToServiceMsg", "readFromParcel RuntimeException", e);
      throw e;
    }

  }

  public byte[] getWupBuffer() {
    return this.extraData.getByteArray("wup");
  }

  public void putWupBuffer(byte[] buf) {
    this.extraData.putByteArray("wup", buf);
  }

  public long getTimeout() {
    return this.timeout;
  }

  public void setTimeout(long timeout) {
    this.timeout = timeout;
  }

  public long getSendTime() {
    return this.sendTime;
  }

  public void setSendTime(long sendTime) {
    this.sendTime = sendTime;
  }

  public String getDestServiceId() {
    return this.serviceName;
  }

  public String getServiceName() {
    return this.serviceName;
  }

  public String getUin() {
    return this.uin;
  }

  public String getServiceCmd() {
    return this.serviceCmd;
  }

  public ISubActionListener getActionListener() {
    return this.actionListener;
  }

  public boolean isNeedCallback() {
    return this.extraData.getBoolean("__base_tag_needCallback", true);
  }

  public void setNeedCallback(boolean need) {
    this.extraData.putBoolean("__base_tag_needCallback", need);
  }

  public Bundle getExtraData() {
    return this.extraData;
  }

  public byte getUinType() {
    return this.uinType;
  }

  public void setUinType(byte uinType) {
    this.uinType = uinType;
  }

  public int getAppId() {
    return this.appId;
  }

  public void setAppId(int appId) {
    this.appId = appId;
  }

  public int getRequestId() {
    return this.requestId;
  }

  public void setRequestId(int appSeq) {
    this.requestId = appSeq;
  }

  public int getRequestSsoSeq() {
    return this.extraData.getInt("_ssoSeqKey", -1);
  }

  public void setRequestSsoSeq(int appSeq) {
    this.extraData.putInt("_ssoSeqKey", appSeq);
  }

  public static final Parcelable.Creator<ToSubServiceMsg> CREATOR = new Parcelable.Creator<ToSubServiceMsg>() {
    public ToSubServiceMsg createFromParcel(Parcel in) {
      return new ToSubServiceMsg(in);
    }

    public ToSubServiceMsg[] newArray(int size) {
      return new ToSubServiceMsg[size];
    }
  };
}
