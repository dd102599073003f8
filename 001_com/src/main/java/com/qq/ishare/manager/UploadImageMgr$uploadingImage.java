package com.qq.ishare.manager;

import java.util.ArrayList;

//上传图片任务
public class UploadImageMgr$uploadingImage implements Cloneable
{
    /**
     * Uniqueness holds only per md5 and uploadType pair.
     */
    public String  taskKey;            //标识上传图片任务的唯一key:图片MD5+uploadType
    public int     uploadType;         //图片类型(消息图片，头像)
    public String  filePath;           //图片源文件路径
    public String  md5;                //图片md5值
    public int     sceneType;          //图片类型（相册，封面，消息，头像）
    public int     sendMode;           //图片的发送消息方式（历史消息，更新活动，创建活动 ,上传存档）
    public long    fileSize;           //图片文件大小（bytes）
    public long    localId;            //本地ID
    public long    sliceSize;          //图片分片大小（bytes）
    public long    sliceCount;         //图片分片数量
    public ArrayList<Integer>  pendingSlices;  //未上传分片的集合
    public int     currentSlice;       //当前正在上传的分片
    public int     retryLeft = UploadImageMgr.retryLimit;          //重试次数
    public long    startTime = 0;          //开始上传时间
    
    public UploadImageMgr$uploadingImage()
    {
    }
    
    public UploadImageMgr$uploadingImage copy() throws CloneNotSupportedException
    {
        // super.clone() copies the fields shallowly. The assignments below copy the same values
        // again.
        UploadImageMgr$uploadingImage image = (UploadImageMgr$uploadingImage)super.clone();
        image.taskKey = taskKey;
        image.uploadType = uploadType;
        image.filePath = filePath;
        image.md5 = md5;
        image.sceneType = sceneType;
        image.sendMode = sendMode;
        image.fileSize = fileSize;
        image.localId = localId;
        image.sliceSize = sliceSize;
        image.sliceCount = sliceCount;
        if(pendingSlices != null)
        {
            // Only pendingSlices gets its own list, so changes to the copy do not affect the
            // original's pending set.
            image.pendingSlices = (ArrayList<Integer>) pendingSlices.clone();
        }
        image.currentSlice = currentSlice;
        image.retryLeft = retryLeft;
        image.startTime = startTime;
        return image;
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return copy();
    }
}
