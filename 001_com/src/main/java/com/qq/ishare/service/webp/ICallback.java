package com.qq.ishare.service.webp;

import android.os.IInterface;

public interface ICallback extends IInterface {
    void onResult(Result result);
}
