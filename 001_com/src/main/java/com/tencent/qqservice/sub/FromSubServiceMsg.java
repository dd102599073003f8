/*
 * Carries a reply from a service back to a client across a Binder boundary. It holds routing
 * fields (appId, appSeq, uin, serviceCmd), an integer resultCode where 1000 means success and 1001
 * means failure, an extraData Bundle and a free-form attributes map. writeToParcel and
 * readFromParcel must write and read the same fields in the same order, and CREATOR rebuilds
 * instances through readFromParcel. Failure details, a response byte buffer and the SSO sequence
 * number are kept under fixed keys in attributes or extraData, so they are parcelled along with
 * that map and Bundle.
 */
package com.tencent.qqservice.sub;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.HashMap;

public class FromSubServiceMsg implements Parcelable, Cloneable {

    private static final String tag = "FromServiceMsg";

    /**
     * Key under which the SSO sequence number is stored in extraData, not in a field of its own.
     */
    public static final String SSOSEQ_KEY = "_ssoSeqKey";
    public int resultCode;
    public int appId;
    public String uin;
    public int appSeq;

    public String serviceCmd;
    public Bundle extraData = new Bundle();

    /**
     * Every value put here must be a type Parcel.writeMap can write; otherwise writeToParcel fails
     * with a RuntimeException, which is logged and rethrown.
     */
    public HashMap<String, Object> attributes = new HashMap<String, Object>();

    public FromSubServiceMsg() {
    }

    /**
     * Used by the Binder stubs to rebuild a message on the receiving side after a non-null marker
     * int has been read.
     */
    public static final Creator<FromSubServiceMsg> CREATOR = new Creator<FromSubServiceMsg>() {
        public FromSubServiceMsg createFromParcel(Parcel in) {
            return new FromSubServiceMsg(in);
        }

        public FromSubServiceMsg[] newArray(int size) {
            return new FromSubServiceMsg[size];
        }

    };

    public FromSubServiceMsg(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Client-side shortcut that leaves appId and appSeq (the request id) at -1.
     */
    public FromSubServiceMsg(String uin, String serviceCmd) {
        this(-1, -1, uin, serviceCmd);
    }

    public FromSubServiceMsg(int appId, int requestId, String uin, String serviceCmd) {
        // New messages start in the failed state, 1001, until setMsgSuccess or setMsgResult
        // changes it.
        this.resultCode = 1001;
        this.appId = appId;
        this.appSeq = requestId;
        this.uin = uin;
        this.serviceCmd = serviceCmd;
    }

    /**
     * The write order is appId, appSeq, resultCode, uin, serviceCmd, Bundle, map, and
     * readFromParcel reads in exactly this order. Reordering or adding a field on only one side
     * shifts every later read. The flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeInt(appId);
            dest.writeInt(appSeq);
            dest.writeInt(resultCode);

            dest.writeString(uin);
            dest.writeString(serviceCmd);

            dest.writeBundle(extraData);
            dest.writeMap(attributes);

        } catch (RuntimeException e) {
            // The exception is logged and then rethrown, so the Binder call that is marshalling
            // this message still fails.
            Log.d(tag, "writeToParcel RuntimeException", e);
            throw e;
        }
    }

    public void readFromParcel(Parcel in) {
        try {
            appId = in.readInt();
            appSeq = in.readInt();
            resultCode = in.readInt();

            uin = in.readString();
            serviceCmd = in.readString();

            // Clearing first means a reused instance keeps no keys from an earlier read. The
            // context class loader lets Parcelable values inside the Bundle be unmarshalled.
            extraData.clear();
            extraData.putAll(in.readBundle(Thread.currentThread().getContextClassLoader()));

            // readMap adds entries into the existing map, so it is cleared first to avoid mixing
            // old and new attributes.
            attributes.clear();
            in.readMap(attributes, Thread.currentThread().getContextClassLoader());
        } catch (RuntimeException e) {
            Log.d(tag, "readFromParcel RuntimeException", e);
            throw e;
        }
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        // Missing attributes fall back to fail_code 0 and an empty message. With fail_code 5 and
        // no errorstring, the text holds "fail_code:5 " followed directly by the uin part.
        int fail_code = 0;
        String errMsg = "";
        if (attributes.containsKey(Key_Fail_Code)) {
            // The cast requires an Integer under this key; any other type throws
            // ClassCastException here and in getBusinessFailCode.
            fail_code = (Integer) attributes.get(Key_Fail_Code);
        }
        if (attributes.containsKey(Key_ErrorMSG)) {
            errMsg = (String) attributes.get(Key_ErrorMSG);
        }
        return "FromServiceMsg ssoseq:" + getRequestSsoSeq() + " resultCode:" + resultCode
                + " fail_code:" + fail_code + " " + errMsg + " uin:" + uin + " serviceCmd:"
                + serviceCmd + " appId:" + appId + " appSeq:" + appSeq;
    }
    
        /*
         * 获取ServerMsg内饱含的WupBuffer数据
         */
        public byte[] getWupBuffer() {
            // Returns null when no buffer was stored; the cast requires a byte[] under the key.
            if (attributes.containsKey(Wup_Buffer_Response_Key))
                return (byte[]) attributes.get(Wup_Buffer_Response_Key);
            else
                return null;
        }

        public void putWupBuffer(final byte[] buffer) {
            attributes.put(Wup_Buffer_Response_Key, buffer);
        }

        public boolean isSuccess() {
            // Only exactly 1000 counts as success. Any other code, including values set through
            // setMsgResult, is treated as failure.
            return resultCode == 1000;
        }

        /**
         * These two overloads force resultCode to 1001. This one leaves any earlier error message
         * in place.
         */
        public void setBusinessFail(int failture_code) {
            resultCode = 1001;
            attributes.put(Key_Fail_Code, failture_code);
        }

        public void setBusinessFail(int failture_code, String failureMsg) {
            resultCode = 1001;
            attributes.put(Key_Fail_Code, failture_code);
            attributes.put(Key_ErrorMSG, failureMsg);
        }

        /**
         * Unlike the other overloads, the caller chooses the result code, so passing 1000 here
         * still reports isSuccess() as true.
         */
        public void setBusinessFail(int result_code, int failture_code, String failureMsg) {
            resultCode = result_code;
            attributes.put(Key_Fail_Code, failture_code);
            attributes.put(Key_ErrorMSG, failureMsg);
        }

        /**
         * Returns the caller's default when no fail code is stored; the no-argument form uses -1
         * instead.
         */
        public int getBusinessFailCode(final int failtureCode) {
            if (attributes.containsKey(Key_Fail_Code)) {
                return (Integer) attributes.get(Key_Fail_Code);
            }
            return failtureCode;
        }

        public int getBusinessFailCode() {
            if (attributes.containsKey(Key_Fail_Code)) {
                return (Integer) attributes.get(Key_Fail_Code);
            }
            return -1;
        }

        public String getBusinessFailMsg() {
            if (attributes.containsKey(Key_ErrorMSG)) {
                return (String) attributes.get(Key_ErrorMSG);
            }
            return null;
        }

        public void setMsgSuccess() {
            resultCode = 1000;
        }

        public void setMsgFail() {
            resultCode = 1001;
        }

        public void setMsgResult(int msgResult) {
            resultCode = msgResult;
        }

        public int getResultCode() {
            return resultCode;
        }

        /**
         * Same value as getResultCode.
         */
        public int getMsgResultCode() {
            return resultCode;
        }

        public String getUin() {
            return uin;
        }

    public String getServiceCmd() {
        return serviceCmd;
    }

    public void setServiceCmd(String serviceCmd) {
        this.serviceCmd = serviceCmd;
    }

        public void setUin(String uin) {
            this.uin = uin;
        }

        /**
         * Returns the value previously stored under the key, or null if there was none.
         */
        public Object addAttribute(String key, Object data) {
            return attributes.put(key, data);
        }

        public Object getAttribute(String key) {
            return attributes.get(key);
        }

        /**
         * Returns the live map, so changes made through it are included the next time the message
         * is parcelled.
         */
        public HashMap<String, Object> getAttributes() {
            return attributes;
        }

        private static final String Key_Fail_Code           = "fail_code";
        private static final String Key_ErrorMSG            = "errorstring";

        private static final String Wup_Buffer_Response_Key = "wup";
        
    /**
     * The request id is stored in appSeq; getRequestId and setRequestId are aliases for that
     * field.
     */
    public int getRequestId() {
        return appSeq;
    }

    public void setRequestId(int requestId) {
        this.appSeq = requestId;
    }

    public int getAppId() {
        return appId;
    }
    
    public void setAppId(int appId) {
        this.appId = appId;
    }
    
    /*
     *  ssoSeq 存储在 extraData Bundle 中
     */
    public int getRequestSsoSeq() {
        // Returns -1 when no sequence number has been stored.
        return extraData.getInt(SSOSEQ_KEY, -1);
    }

    public void setRequestSsoSeq(int ssoSeq) {
        extraData.putInt(SSOSEQ_KEY, ssoSeq);
    }

}
