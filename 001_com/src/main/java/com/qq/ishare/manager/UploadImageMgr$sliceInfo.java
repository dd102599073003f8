package com.qq.ishare.manager;

//分片信息
public class UploadImageMgr$sliceInfo
{
    public String  fileKey;        //上传图片任务key
    public int     sliceSeq;       //分片序号
    public int     retryCount;     //重传次数
    
    public UploadImageMgr$sliceInfo(final String fileKey, final int sliceSeq)
    {
        // New slices get the default budget. uploadSlice then overwrites it with the value passed
        // in.
        retryCount = UploadImageMgr.retryLimit;
        this.fileKey = fileKey;
        this.sliceSeq = sliceSeq;
    }
}
