/*
 * Sends image files to the server as numbered slices of sliceSize bytes and reports each outcome
 * to listeners through callbackHelper. uploadPic checks the file and builds an uploadingImage with
 * its slice count and pending slice list. It drops the task if the same taskKey is already
 * uploading or waiting; otherwise it asks the server whether a share image already exists or puts
 * the task on waitUploadQueue. uploadSlice sends one slice and records its request id in
 * sliceRequestMap, and onUploadImageSliceResult then sends the next pending slice, resends the
 * same one, or ends the task and wakes finishLock waiters. The class never takes from
 * waitUploadQueue or adds to uploadingMap itself; those fields, finishLock and a static
 * uploadSlice wrapper are package-visible, and the uploadThread started in the constructor is
 * given this manager.
 */
package com.qq.ishare.manager;

import GardaNix.CMD;
import GardaNix.CSCheckPicExist;
import GardaNix.CSSendMsg;
import GardaNix.CommonId;
import GardaNix.MSG_ACT;
import GardaNix.MsgHeader;
import GardaNix.PicInfo;
import GardaNix.SCCheckPicExistRsp;
import GardaNix.SCSendMsgRsp;
import GardaNix.STM_TYPE;
import GardaNix.StreamData;
import GardaNix.StreamHeader;
import GardaNix.UserIdInfo;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.UploadImgCallback;
import com.qq.ishare.model.IShareLocalAccount;
import com.qq.ishare.utility.DateTimeUtil;
import com.qq.ishare.utility.FileUtil;
import com.qq.ishare.utility.JceUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.ProtocolUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 图片上传管理器
 * 进入待上传队列的唯一入口：uploadPic()
 * 启动管线线程：uploadThread
 */
public class UploadImageMgr
{
    private CallbackHelper<UploadImgCallback> callbackHelper;
    
    /**
     * Static and non-final; each sliceInfo starts with this many resends, so 2 allows one send
     * plus two resends, three attempts in all, which is the count the "not retry(3)" log refers
     * to.
     */
    static int retryLimit = 2;
    private final boolean autoStart = true; //自动启动管线线程
    private final boolean autoResume = true;
    /**
     * uploadPic copies this into each uploadingImage, so a change affects only later tasks; at
     * 10240 bytes a 25000-byte file becomes three slices of 10240, 10240 and 4520 bytes.
     */
    private long sliceSize = 10240L; //分片大小（bytes）
    /**
     * An entry lives from a sent existence check until its response arrives; a response whose id
     * is absent here is treated as not being an existence check.
     */
    private Map<Integer, UploadImageMgr.uploadingImage> pendingCheckMap= new HashMap<Integer, UploadImageMgr.uploadingImage>();   //等待检查文件存在Map
    /**
     * Holds at most 1000 tasks; uploadPic scans it by taskKey before adding, so a waiting task is
     * not queued twice.
     */
    LinkedBlockingQueue<UploadImageMgr.uploadingImage> waitUploadQueue = new LinkedBlockingQueue<UploadImageMgr.uploadingImage>(1000);  //待上传的图片队列
    /**
     * After a task leaves uploadingMap, finishLock waiters are woken only if fewer than this many
     * tasks remain; with 1, that means the map is empty.
     */
    int concurrentLimit = 1;    //并发上传数
    /**
     * Keyed by taskKey; slice results find their task here through sliceInfo.fileKey, which holds
     * the same string.
     */
    Map<String, UploadImageMgr.uploadingImage> uploadingMap = new HashMap<String, UploadImageMgr.uploadingImage>();    //正在上传的图片Map
    /**
     * Read and written only while sliceLock is held.
     */
    private Map<Integer, UploadImageMgr.sliceInfo> sliceRequestMap = new HashMap<Integer, UploadImageMgr.sliceInfo>();  //图片分片的requestId->sliceInfo Map
    /**
     * uploadSlice and onUploadImageSliceResult both hold this monitor, and the result handler
     * calls uploadSlice while still holding it, which works because Java monitors are reentrant.
     */
    private Object sliceLock = new Object();
    /**
     * Only notifyAll is called on it in this class, each time after a task leaves uploadingMap.
     */
    Object finishLock = new Object();  //上传完成通知锁
    
    /**
     * Built during field initialization but started only at the end of the constructor, after
     * callbackHelper has been created.
     */
    private UploadImageQueueThread uploadThread = new UploadImageQueueThread(this);
    
    /**
     * 默认构造函数
     * 如果autoStart=true，则启动上传线程
     */
    public UploadImageMgr()
    {
        callbackHelper = new CallbackHelper<UploadImgCallback>();
        callbackHelper.setUiThread(false);
        if(autoStart == true)
        {
            uploadThread.setName("uploadImgThread");
            uploadThread.start();
        }
    }
    
    /**
     * 上传图片的一个分片
     * @param image 上传图片任务
     * @param sliceSeq 分片序号（从1开始）
     * @param retryCount 剩余重传次数
     * @return 请求id，读取文件失败、未登录、发送失败或异常时返回-1
     */
    private int uploadSlice(UploadImageMgr.uploadingImage image, int sliceSeq, int retryCount)
    {
        Log.logInfo("UploadImageMgr", "uploadSlice--" + "md5:" + image.md5 + " sliceseq:" + sliceSeq);
        // Everything from reading the file to storing the request id runs under sliceLock, so a
        // result handled on another thread cannot look up this request before its sliceInfo is
        // stored.
        synchronized (sliceLock)
        {
            Log.logInfo("UploadImageMgr", "uploadSlice1--" + "md5:" + image.md5 + " sliceseq:" + sliceSeq);
            try
            {
                long sliceLen = image.sliceSize;                
                // Only the last slice can be short: for fileSize 25000 and sliceSize 10240, slice
                // 3 reads 25000 % 10240 = 4520 bytes, while a size that divides evenly keeps every
                // slice at full length.
                if(sliceSeq == image.sliceCount && image.fileSize % image.sliceSize != 0)
                {
                    sliceLen = image.fileSize % image.sliceSize;
                }
                
                // Slice n starts at (n - 1) * sliceSize, so slice 3 starts at 20480; the offset
                // and length are narrowed to int for the read.
                byte[] data = FileUtil.readFileBytes(image.filePath, (int)((sliceSeq - 1) * image.sliceSize), (int)sliceLen);
                // Every -1 return in this method follows a notifyFailure call, so callers release
                // the task without sending a notice of their own.
                if(data == null)
                {
                    Log.logWarn("UploadImageMgr", "uploadSlice-read file failure md5:" + image.md5);
                    notifyFailure(image.uploadType, image.md5, image.filePath, 5, "当前未登录");
                    return -1;
                }
                
                // Set before the account check and the send, so it holds this number even when the
                // method returns -1 below.
                image.currentSlice = sliceSeq;  //记录发送的分片
                
                CommonId stCommonId = new CommonId();
                stCommonId.lParentId = 0L;
                // uploadPic fixed localId for the task, so every slice of one task carries the
                // same id.
                stCommonId.lId = image.localId;
                MSG_ACT actType = convertAct(image.uploadType);
                
                IShareLocalAccount account = IShareApplication.getInstance().getAccountManager().getCurrentAccount();
                // The sender id comes from the logged-in account at send time and is checked on
                // every slice, not once per task.
                if (account == null || account.netUser == null || account.netUser.stId == null)
                {
                    Log.logWarn("UploadImageMgr", "uploadSlice-account info exception md5:" + image.md5);
                    notifyFailure(image.uploadType, image.md5, image.filePath, 5, "当前未登录");
                    return -1;
                }
                
                UserIdInfo userInfo = account.netUser.stId;
                
                CSSendMsg postData =  new CSSendMsg();
                MsgHeader stMsgHeader = new MsgHeader();
                stMsgHeader.setType(2);
                stMsgHeader.setEAct(actType.value());
                stMsgHeader.setStCommonId(stCommonId);
                stMsgHeader.setLSendTime(DateTimeUtil.getCurrentSeconds());
                stMsgHeader.setStFromId(userInfo);
                stMsgHeader.setStToId(new UserIdInfo());
                postData.setStMsgHeader(stMsgHeader);
                
                StreamData stStreamData = new StreamData();
                StreamHeader stStreamHeader = new StreamHeader();
                stStreamHeader.setEType(STM_TYPE.STREAM_PIC.value());
                // Each slice carries its 1-based sequence, the total slice count and the md5 as
                // file key; both numbers are narrowed to short.
                stStreamHeader.setShPackSeq((short)sliceSeq);
                stStreamHeader.setILength(data.length);
                stStreamHeader.setShPackNum((short)image.sliceCount);
                stStreamHeader.setStrFileKey(image.md5);
                stStreamData.setStInfo(stStreamHeader);
                stStreamData.setVData(data);
                // The stream struct is Jce-encoded into the message value, so the slice bytes
                // travel inside the CSSendMsg.
                postData.setValue(JceUtil.encodeJceStruct(stStreamData));
                
                Log.logInfo("UploadImageMgr", "uploadSlice--send net request111 --" + "md5:" + image.md5 + " sliceInfo:" + sliceSeq + "/" + image.sliceCount + " sliceSize:" + sliceLen);
                // The request is sent with a 20000 ms timeout.
                int requestId = IShareApplication.getInstance().getProtocolManager().requestServer(
                        CMD._CMD_CSSendMsg, postData, 20000);
                // A negative id means the request was not sent, and no sliceInfo is stored for it.
                if (requestId < 0)
                {
                    Log.logWarn("UploadImageMgr", "uploadSlice-send slice request fail md5:" + image.md5);
                    notifyFailure(image.uploadType, image.md5, image.filePath, 4, "上传失败");
                    return -1;
                }
                
                UploadImageMgr.sliceInfo slice = new UploadImageMgr.sliceInfo(image.taskKey, sliceSeq);
                // The constructor sets retryCount to retryLimit; this replaces it with the
                // caller's count, which falls across resends of the same slice.
                slice.retryCount = retryCount;
                Log.logInfo("UploadImageMgr", "uploadSlice--send net request222 --" + "md5:" + image.md5 + " sliceInfo:" + sliceSeq + "/" + image.sliceCount + " sliceSize:" + sliceLen + " requestid:" + requestId);
                // Only a sent request's id is stored; the slice result later matches on this key.
                sliceRequestMap.put(requestId, slice);
                return requestId;
            }
            catch (Exception e)
            {
                // Any exception while reading, building or sending ends with error type 4 and a -1
                // return, the same as a failed send.
                Log.logWarn("UploadImageMgr", "uploadSlice Exception:" + e.toString());
                e.printStackTrace();
                notifyFailure(image.uploadType, image.md5, image.filePath, 4, "分片异常 ");
                return -1;
            }
        }
    }
    
    /**
     * Lets other classes in the package call the private uploadSlice on a given manager.
     */
    static int uploadSlice(UploadImageMgr mgr, UploadImageMgr.uploadingImage image, int sliceSeq, int retryCount)
    {
        return mgr.uploadSlice(image, sliceSeq, retryCount);
    }
    
    //上传类型转换为消息动作：0为分享，1为更新封面，2为上传个人相册
    private MSG_ACT convertAct(int uploadType)
    {
        MSG_ACT act = MSG_ACT.ACT_SHARE;
        switch (uploadType)
        {
            case 0:
                act = MSG_ACT.ACT_SHARE;
                break;
            case 1:
                act = MSG_ACT.ACT_UPLOAD_COVER;
                break;
            case 2:
                act = MSG_ACT.ACT_UPLOAD_USER_PIC;
                break;
            // Any other value, negative ones included, keeps the ACT_SHARE default set above.
            default:
                break;
        }
        return act;
    }
    
    //移除上传任务，并发数未满时通知上传完成
    private void releaseTask(String taskKey)
    {
        // Drops the task whatever slices remain; it sends no failure notice, because its callers
        // use it after uploadSlice has already sent one.
        uploadingMap.remove(taskKey);
        if(uploadingMap.size() < concurrentLimit)
        {
            synchronized (finishLock)
            {
                finishLock.notifyAll();
            }
        }
    }
    
    private void notifySuccess(int uploadType, String imageName, String filePath)
    {
        callbackHelper.dispatch(new UploadImgErrorNotifier(this, uploadType, imageName, filePath));
    }
    
    private void notifyFailure(int uploadType, String imageName, String filePath, int errorType, String reason)
    {
        // Error types passed in this class: 0 source file missing, 1 network not connected, 2
        // server existence check failed, 4 send or slice failure, 5 unreadable file or no usable
        // account.
        callbackHelper.dispatch(new UploadImgResultNotifier(this, uploadType, imageName, filePath, errorType, reason));
    }
    
    /**
     * 检测图片是否在服务器已经存在
     */
    private void checkPicExist(UploadImageMgr.uploadingImage image)
    {
        //图片MD5检测是否存在
        Log.logError("UploadImageMgr", "checkPicExist-enter");
        // The request lists a single md5 and carries the same action that the upload itself would
        // use.
        CSCheckPicExist postData = new CSCheckPicExist();
        postData.vPicId = new ArrayList<String>();
        postData.vPicId.add(image.md5);
        MSG_ACT actType = convertAct(image.uploadType);
        postData.setEAct(actType.value());
        
        // The check uses a 10000 ms timeout. A negative id means the request was
        // not sent.
        int requestId = IShareApplication.getInstance().getProtocolManager().requestServer(
                CMD._CMD_CSCheckPicExist, postData, 10000);
        
        if (requestId < 0)
        {
            //因发送失败 
            Log.logError("UploadImageMgr", "checkPicExist-send check pic command request fail");
            notifyFailure(image.uploadType, image.md5, image.filePath, 4, "发送检查文件命令失败");
        }
        else
        {
            //等待检查的图片压入等待Map
            pendingCheckMap.put(requestId, image);
        }
    }
    
    //获取Callback工具
    public CallbackHelper<UploadImgCallback> getCallbackHelper()
    {
        return callbackHelper;
    }
    
    /**
     * 接收到检查图片是否存在的返回
     * 1000：request成功返回
     * 1009：网络未连接
     * 其他：服务器返回失败
     * @param requestId 请求查询交易id
     * @param errorCode 错误码
     * @param rsp 返回的Jce协议包
     */
    public void onCheckPicExistResult(int requestId, int errorCode, SCCheckPicExistRsp rsp)
    {
        Log.logInfo("UploadImageMgr", "onCheckPicExistResult requestId = " + requestId + " resultCode = " + errorCode);
        // Removing by request id both finds and consumes the entry, so a second response with the
        // same id is ignored.
        UploadImageMgr.uploadingImage image = pendingCheckMap.remove(requestId);
        if(image == null)
        {
            Log.logInfo("UploadImageMgr", "onCheckPicExistResult-null");
            //本身并不是检查文件存在的消息
        }
        else
        {
            Log.logInfo("UploadImageMgr", "onCheckPicExistResult-enter");
            if(1000 == errorCode)
            {
                boolean exist = false;
                // On 1000, rsp.vPicInfo is iterated directly, and an entry matches when its sPicId
                // equals the md5, ignoring case.
                for(PicInfo info : rsp.vPicInfo)
                {
                    if(info.sPicId.equalsIgnoreCase(image.md5))
                    {
                        //图片已经存在于服务器
                        exist = true;
                        break;
                    }
                }
                if(exist == false)
                {
                    //图片不存在服务器端，放入待上传队列
                    Log.logInfo("UploadImageMgr", "onCheckPicExistResult-add upload image task to waitUploadQueue");
                    // The duplicate scan already ran in uploadPic before the check was sent, so it
                    // is not repeated here.
                    waitUploadQueue.offer(image);
                    
                    //延时释放资源
                    try
                    {
                        Thread.sleep(20);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    //图片已经存在服务器，发送成功
                    Log.logInfo("UploadImageMgr", "onCheckPicExistResult-md5:" + image.md5 + " this image has been uploaded to server!!");
                    // An image already on the server is reported as uploaded without sending any
                    // slices, and it never enters uploadingMap.
                    notifySuccess(image.uploadType, image.md5, image.filePath);
                }
            }
            else if(1009 == errorCode)
            {
                //网络未连接
                Log.logWarn("UploadImageMgr", "onCheckPicExistResult-net invalid:" + image.md5);
                notifyFailure(image.uploadType, image.md5, image.filePath, 1, "网络未连接");
            }
            else
            {
                //服务器返回失败
                Log.logWarn("UploadImageMgr", "onCheckPicExistResult-server error md5:" + image.md5);
                notifyFailure(image.uploadType, image.md5, image.filePath, 2, "检查服务器文件失败");
            }
        }
    }

    /**
     * 入口：上传图片到服务器
     * 入队uploadingImage进入待上传队列，分享图片先检测服务器中是否已经有MD5重复的文件
     * @param uploadType 上传图片类型
     * @param md5 图片的MD5值
     * @param filePath 图片的本地保存路径
     * @param sceneType 图片类型(相册，封面)
     */
    public void uploadPic(int uploadType, String md5, String filePath, int sendMode, int sceneType)
    {
        //图片文件存在检测
        if(FileUtil.fileExists(filePath) == false)
        {
            Log.logInfo("UploadImageMgr", "uploadPic-failure-源文件不存在");
            notifyFailure(uploadType, md5, filePath, 0, "源文件不存在");
            return;
        }
        
        //图片对象初始化
        UploadImageMgr.uploadingImage image = new UploadImageMgr.uploadingImage();
        // A task is identified by md5 and upload type together, so md5 "abc" uploaded as type 0
        // and as type 1 gives the separate keys "abc_0" and "abc_1".
        image.taskKey = md5 + "_" + uploadType;
        image.uploadType = uploadType;
        image.filePath = filePath;
        image.md5 = md5;
        image.sceneType = sceneType;
        image.sendMode = sendMode;
        // The localId is derived from the current account's uuid and is later sent as CommonId.lId
        // with every slice.
        image.localId = ProtocolUtil.generateLocalId(IShareApplication.getInstance().getAccountManager().getCurrentAccount().uuid);
        image.sliceSize = sliceSize;
        image.startTime = DateTimeUtil.getLocalTimeMillis();
        File f = new File(filePath);
        image.fileSize = f.length();
        // Ceiling division: 25000 bytes give 25000 / 10240 + 1 = 3 slices, 20480 bytes give
        // exactly 2, and an empty file gives 0.
        image.sliceCount = image.fileSize % sliceSize > 0 ? image.fileSize / sliceSize + 1: image.fileSize / sliceSize;
        image.pendingSlices = new ArrayList<Integer>();
        // Pending slices are numbered from 1 in ascending order; after each success the handler
        // sends get(0), so slices go out in order.
        for(int index  = 1; index <= image.sliceCount; index++)
        {
            image.pendingSlices.add(index);
        }
        
        Log.logInfo("UploadImageMgr", "uploading image--" + "md5:" + image.md5 + " path:" + image.filePath + " sliceSize:" + image.sliceSize + " sliceNum:" + image.sliceCount + " filesize:" + image.fileSize);
        
        //源文件存在并可用
        if(uploadingMap.containsKey(image.taskKey))
        {
            //图片已经在上传中
            Log.logInfo("UploadImageMgr", "uploadPic-image has been join to uploading Queue!");
        }
        else
        {
            // uploadingMap was checked with case-sensitive containsKey, while this scan compares
            // taskKeys ignoring case.
            Iterator<UploadImageMgr.uploadingImage> iterator = waitUploadQueue.iterator();
            while(iterator.hasNext())
            {
                UploadImageMgr.uploadingImage imageInQueue = iterator.next();
                if(imageInQueue.taskKey.equalsIgnoreCase(image.taskKey))
                {
                    //图片已经在等待任务队列中
                    Log.logInfo("UploadImageMgr", "uploadPic-image has been join to wait Queue!");
                    return;
                }
            }
            
            //发送信息时需要检查图片是否已经存在于服务器
            if(uploadType == 0)
            {
                // Only upload type 0 (share) asks the server first; types 1 and 2 are queued even
                // when the server already holds the md5.
                Log.logInfo("UploadImageMgr", "uploading image--check pic exist for feed--" + "md5:" + image.md5 + " path:" + image.filePath);
                checkPicExist(image);
            }
            else
            {
                Log.logInfo("UploadImageMgr", "uploading image--no check pic exist for feed--" + "md5:" + image.md5 + " path:" + image.filePath);
                waitUploadQueue.offer(image);
                
                //延时释放资源
                try
                {
                    Thread.sleep(20);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
            
        }        
    }

    /**
     * 上传图片分片的返回
     * @param requestId 分片请求id
     * @param resultCode 错误码
     * @param rsp 返回的Jce
     * @return 是否为本manager发出的分片请求
     */
    public boolean onUploadImageSliceResult(int requestId, int resultCode, SCSendMsgRsp rsp)
    {
        boolean result = true;
        synchronized (sliceLock)
        {
            // Removing the entry means a late duplicate response for the same id returns false.
            UploadImageMgr.sliceInfo slice = sliceRequestMap.remove(requestId);
            if(slice == null)
            {
                //不属于当前manager的请求
                result = false;
            }
            else
            {
                Log.logInfo("UploadImageMgr", "onUploadImageSliceResult--recieve slice" + " md5:" + slice.fileKey + " seq:" + slice.sliceSeq);
                UploadImageMgr.uploadingImage image = uploadingMap.get(slice.fileKey);
                // Result code 1000 is success and 1009 means no network, as in the existence
                // check; any other code counts as a failed slice.
                if(1000 == resultCode)
                {
                    //发送分片成功
                    Log.logInfo("UploadImageMgr", "onUploadImageSliceResult--succeed md5:" + slice.fileKey + " seq:" + slice.sliceSeq);
                    // The Integer cast selects ArrayList.remove(Object), which removes the slice
                    // number itself; an int would remove by index, so slice 3 would drop the
                    // fourth element instead.
                    image.pendingSlices.remove((Integer)slice.sliceSeq);
                    uploadingMap.put(slice.fileKey, image);
                    if(image.pendingSlices.size() > 0)
                    {
                        // The next slice is the lowest one still pending and starts with the full
                        // retryLimit; a -1 means uploadSlice has already reported the failure, so
                        // only the task is released.
                        if(uploadSlice(image, image.pendingSlices.get(0), retryLimit) < 0)
                        {
                            releaseTask(slice.fileKey);
                        }
                    }
                    else
                    {
                        //图片分片发送完成，发送成功并回调
                        Log.logDebug("UploadImageMgr", "onUploadImageSliceResult--succeed md5:" + slice.fileKey + " all slices(" + (image.fileSize / 1024) + "kb) time:" + (DateTimeUtil.getLocalTimeMillis() - image.startTime) + "ms");
                        // The log above gives fileSize / 1024 in whole kilobytes, for example 24
                        // for 25000 bytes; the task is removed before listeners hear of the
                        // success.
                        image = uploadingMap.remove(slice.fileKey);
                        notifySuccess(image.uploadType, image.md5, image.filePath);
                        
                        //并发数未满时通知上传完成
                        if(uploadingMap.size() < concurrentLimit)
                        {
                            synchronized (finishLock)
                            {
                                finishLock.notifyAll();
                            }
                        }
                    }
                }
                else if(1009 == resultCode)
                {
                    //网络未连接
                    Log.logInfo("UploadImageMgr", "onSetInviteVerifyResult-net invalid md5:" + slice.fileKey + " seq:" + slice.sliceSeq);
                    // A network error ends the task at once, even if this slice still has resends
                    // left.
                    image = uploadingMap.remove(slice.fileKey);
                    notifyFailure(image.uploadType, image.md5, image.filePath, 1, "网络未连接");
                    
                    //并发数未满时通知上传完成
                    if(uploadingMap.size() < concurrentLimit)
                    {
                        synchronized (finishLock)
                        {
                            finishLock.notifyAll();
                        }
                    }
                }
                else if(slice.retryCount > 0)
                {
                    //分片发送失败，重试
                    slice.retryCount--;
                    // The same slice is resent with one fewer resend left: starting at 2, it is
                    // resent with 1, then with 0, and the next failure falls to the branch below.
                    Log.logError("UploadImageMgr", "onUploadImageSliceResult--failure retry md5:" + slice.fileKey + " seq:" + slice.sliceSeq);
                    if(uploadSlice(image, slice.sliceSeq, slice.retryCount) < 0)
                    {
                        releaseTask(slice.fileKey);
                    }
                }
                else
                {
                    //发送失败
                    Log.logWarn("UploadImageMgr", "onUploadImageSliceResult--failure not retry(3) md5:" + slice.fileKey + " seq:" + slice.sliceSeq);
                    // With resends used up, the whole task fails with error type 4, not just this
                    // slice.
                    image = uploadingMap.remove(slice.fileKey);
                    notifyFailure(image.uploadType, image.md5, image.filePath, 4, "上传失败");
                    
                    //并发数未满时通知上传完成
                    if(uploadingMap.size() < concurrentLimit)
                    {
                        synchronized (finishLock)
                        {
                            finishLock.notifyAll();
                        }
                    }
                }
            }
        }
        return result;
    }

//分片信息
public static class sliceInfo
{
    public String  fileKey;        //上传图片任务key
    public int     sliceSeq;       //分片序号
    public int     retryCount;     //重传次数
    
    /**
     * Starts with retryLimit resends; uploadSlice then overwrites retryCount with its own
     * argument.
     */
    public sliceInfo(final String fileKey, final int sliceSeq)
    {
        retryCount = UploadImageMgr.retryLimit;
        this.fileKey = fileKey;
        this.sliceSeq = sliceSeq;
    }
}

//上传图片任务
public static class uploadingImage implements Cloneable
{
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
    /**
     * Set by uploadPic and read by the log that reports the elapsed time once all slices succeed.
     */
    public long    startTime = 0;          //开始上传时间
    
    public uploadingImage()
    {
    }
    
    /**
     * super.clone() gives a field-by-field copy; pendingSlices then gets its own cloned list, so
     * removing slices from the copy leaves the original's list unchanged, while the Integer
     * elements are shared.
     */
    public uploadingImage copy() throws CloneNotSupportedException
    {
        uploadingImage image = (uploadingImage)super.clone();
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
        // Delegates to copy(), which calls super.clone() rather than this method, so the two do
        // not recurse into each other.
        return copy();
    }
}
}
