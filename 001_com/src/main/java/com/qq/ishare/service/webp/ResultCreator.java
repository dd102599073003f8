/*
 * Parcelable creator for Result: unparceling goes through Result's Parcel constructor, and
 * newArray returns an array of nulls.
 */
package com.qq.ishare.service.webp;

import android.os.Parcel;
import android.os.Parcelable;

class ResultCreator implements Parcelable.Creator<Result> {
    @Override
    public Result createFromParcel(Parcel in) {
        return new Result(in);
    }

    @Override
    public Result[] newArray(int size) {
        return new Result[size];
    }
}
