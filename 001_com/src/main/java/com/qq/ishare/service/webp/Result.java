/*
 * Parcelable outcome of a conversion, made of an int code and a Bundle of extras. Both are written
 * and read in that order, so CREATOR and readFromParcel rebuild exactly what writeToParcel sent.
 */
package com.qq.ishare.service.webp;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Result implements Parcelable {
    private int code;
    private Bundle extras;
    public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

    /**
     * This constructor leaves code 0 and extras null, whereas Result(int) starts with an empty
     * Bundle.
     */
    public Result() {
    }

    public Result(Parcel in) {
        this.readFromParcel(in);
    }

    public Result(int code) {
        this.code = code;
        extras = new Bundle();
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setExtras(Bundle b) {
        this.extras = b;
    }

    public void readFromParcel(Parcel in) {
        this.code = in.readInt();
        this.extras = in.readBundle();
    }

    public Bundle getExtras() {
        return this.extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeBundle(extras);
    }
}
