/*
 * Turns WebP encode and decode requests into work for two fixed thread pools and reports results
 * to listeners through callbackHelper. requestEncode and requestDecode first try encodeCache or
 * decodeCache, which count as hits only while the cached file still exists. On a miss they check
 * the input file and add the request, once per key, to waitEncodeList or waitDecodeMap while
 * holding queueLock, signalling queueCondition. A daemon WebpQueueWorker is started with this
 * manager in the constructor, and static wrappers give other classes in the package access to the
 * private submit and notify methods. submitEncode and submitDecode hand a WebpEncodeTask or
 * WebpDecodeTask to the matching pool, or report error -3 when no IWebpService is available.
 */
package com.qq.ishare.manager;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.WebpCallback;
import com.qq.ishare.model.WebpPhotoInfo;
import com.qq.ishare.service.webp.IWebpService;
import com.qq.ishare.utility.FileUtil;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class WebpManager
{
    Map<String, WebpPhotoInfo> encodeCache = new HashMap<String, WebpPhotoInfo>();  //key = 原文件路径
    Map<String, WebpPhotoInfo> decodeCache = new HashMap<String, WebpPhotoInfo>();  //key = 图片md5
    ArrayList<String> waitEncodeList = new ArrayList<String>(); //key = 原文件路径
    HashMap<String, WebpPhotoInfo> waitDecodeMap = new HashMap<String, WebpPhotoInfo>();    //key = 图片md5
    /**
     * Request methods add work and signal while holding this lock, and each also synchronizes on
     * the list or map it changes.
     */
    protected final ReentrantLock  queueLock = new ReentrantLock();
    protected final Condition queueCondition = queueLock.newCondition();
    /* 编码并发线程池尺寸 */
    private static int firstPoolSize = 2;
    
    /* 解码并发线程池尺寸 */
    private static int secondPoolSize = 3;
    
    private CallbackHelper<WebpCallback> callbackHelper;
    private ExecutorService encodePool;
    private ExecutorService decodePool;
    
    public WebpManager()
    {
        callbackHelper = new CallbackHelper<WebpCallback>();
        callbackHelper.setUiThread(false);
        // Pool sizes are read once here, giving 2 encode and 3 decode threads for the life of the
        // manager.
        encodePool = Executors.newFixedThreadPool(firstPoolSize);
        decodePool = Executors.newFixedThreadPool(secondPoolSize);

        WebpQueueWorker worker = new WebpQueueWorker(this);
        // As a daemon thread, the worker does not keep the JVM running on its own.
        worker.setDaemon(true);
        worker.start();
    }
    
    /**
     * Each static wrapper forwards to the private method of the same name on the given manager.
     */
    static void notifyEncodeSuccess(WebpManager manager, WebpPhotoInfo info)
    {
        manager.notifyEncodeSuccess(info);
    }
    
    static void submitEncode(WebpManager manager, String originFilePath)
    {
        manager.submitEncode(originFilePath);
    }
    
    static void notifyEncodeFailure(WebpManager manager, String originFilePath, int exceptionCode, String exception)
    {
        manager.notifyEncodeFailure(originFilePath, exceptionCode, exception);
    }
    
    static void submitDecode(WebpManager manager, String md5OfImage, String webpFilePath, String originFilePath)
    {
        manager.submitDecode(md5OfImage, webpFilePath, originFilePath);
    }
    
    static void notifyDecodeSuccess(WebpManager manager, WebpPhotoInfo info)
    {
        manager.notifyDecodeSuccess(info);
    }
    
    static void notifyDecodeFailure(WebpManager manager, String originKey, int exceptionCode, String exception)
    {
        manager.notifyDecodeFailure(originKey, exceptionCode, exception);
    }
    
    //将编码完成的结果通知Callback队列
    private void notifyEncodeSuccess(final WebpPhotoInfo info)
    {
        callbackHelper.dispatch(new WebpDecodedNotifier(this, info));
    }
    
    //将编码失败的结果通知Callback队列
    private void notifyEncodeFailure(final String originFilePath, final int exceptionCode, final String exception)
    {
        callbackHelper.dispatch(new WebpErrorNotifier(this, originFilePath, exceptionCode, exception));
    }
    
    //将解码完成的结果通知Callback队列
    private void notifyDecodeSuccess(final WebpPhotoInfo info)
    {
        callbackHelper.dispatch(new WebpEncodedNotifier(this, info));
    }
        
    //提交编码请求
    private void submitEncode(final String originFilePath)
    {
        IWebpService service = IShareApplication.getInstance().getWebpService();
        if(service == null)
        {
            // On -3 the path is not queued again here; the request ends with the failure notice.
            Log.logInfo("WebpMgr", "webpService is null, will rebind it");
            //服务未绑定成功，发回错误消息
            notifyEncodeFailure(originFilePath, -3, "调用WebpService失败");
        }
        else
        {
            //服务绑定成功可直接提交
            encodePool.submit(new WebpEncodeTask(this, service, originFilePath));
        }
    }    
    
    private void notifyDecodeFailure(final String originKey, final int exceptionCode, final String exception)
    {
        // Every decode failure in this class passes webpFilePath as the key, not the md5.
        callbackHelper.dispatch(new WebpFailureNotifier(this, originKey, exceptionCode, exception));
    }
    
    /**
     * A hit notifies listeners itself, so a true result means the request has already been
     * answered.
     */
    private boolean checkEncodeCache(final String originFilePath)
    {
        boolean result = false;
        if(encodeCache.containsKey(originFilePath))
        {
            //编码的webp图片已经存在于cache
            WebpPhotoInfo webp = encodeCache.get(originFilePath);
            // A null value counts as a miss and stays in the map; only a missing file removes the
            // entry.
            if(webp != null)
            {
                // A cache hit counts only if the file at webp.webpPath still exists.
                if(FileUtil.fileExists(webp.webpPath))
                {
                    //缓存的文件存在，直接返回cache中的结果
                    result = true;
                    notifyEncodeSuccess(webp);
                }
                else
                {
                    //文件不存在，清除cache中该项
                    encodeCache.remove(originFilePath);
                }
            }
        }
        return result;
    }

    private boolean checkDecodeCache(final String md5OfImage, final String webpFilePath, final String originFilePath)
    {
        boolean result = false;
        if(decodeCache.containsKey(md5OfImage))
        {
            //解码的webp图片已经存在于cache
            WebpPhotoInfo origin = decodeCache.get(md5OfImage);
            // A missing original file clears the entry and returns false, so the request goes on
            // to a fresh decode.
            if(origin != null)
            {
                // A hit needs the cached original file to exist. A different requested path,
                // compared ignoring case, is served by copying that file there, and a failed copy
                // counts as a miss but keeps the entry.
                if(FileUtil.fileExists(origin.originPath))
                {
                    //源文件数据存在
                    if(origin.originPath.equalsIgnoreCase(originFilePath))
                    {
                        //cache中的源文件路径和当前请求要求存储的路径一致，cache检测成功
                        result = true;
                    }
                    else
                    {
                        //不同路径，需要copy源文件到要求的路径
                        if(FileUtil.copyFile(origin.originPath, originFilePath) == true)
                        {
                            result = true;
                        }
                    }
                    if(result == true)
                    {
                        //将结果更新到回调通知对象，并提交回调通知
                        origin.originPath = originFilePath;
                        // The cached object itself takes the new paths, so later hits for this md5
                        // check and copy from originFilePath.
                        origin.webpPath = webpFilePath;
                        notifyDecodeSuccess(origin);
                    }
                }
                else
                {
                    //源文件不存在，清除cache中该项
                    decodeCache.remove(md5OfImage);
                }
            }
        }
        return result;
    }
    
    //获取Callback工具
    public CallbackHelper<WebpCallback> getCallbackHelper()
    {
        return callbackHelper;
    }
    
    /**
     * 入口1：提交编码原始文件，生成webp图片
     * 如果cache中没有，加入待编码队列
     * @param originFilePath 原图路径
     */
    public void requestEncode(final String originFilePath)
    {
        // Error codes used in this class: -2 input file missing, -3 no WebpService, -4 empty WebP
        // file.
        if(checkEncodeCache(originFilePath) == false)
        {
            //看一下原图文件是否存在
            if(FileUtil.fileExists(originFilePath) == false)
            {
                //源文件不存在
                Log.logInfo("WebpMgr", "doEncodeToWebp-源文件不存在");
                notifyEncodeFailure(originFilePath, -2, "源文件不存在");
            }
            else
            {
                queueLock.lock();
                // A path already waiting is neither added nor signalled again, so repeated
                // requests for it collapse into one.
                synchronized (waitEncodeList)
                {
                    //查看文件是否在队列中
                    if(waitEncodeList.contains(originFilePath))
                    {
                        //已经在队列中不用操作
                    }
                    else
                    {
                        waitEncodeList.add(originFilePath);
                        // signal wakes at most one thread waiting on queueCondition.
                        queueCondition.signal();
                    }
                }
                queueLock.unlock();
            }
        }
    }
    
    /**
     * 入口2：提交解码webp文件，生成原始图片
     * 如果cache中没有，加入待解码队列
     * @param md5OfImage 原图MD5，作为解码webp图片的key
     * @param webpFilePath webp文件存放路径
     * @param originFilePath 原图路径
     */
    public void requestDecode(final String md5OfImage, final String webpFilePath, final String originFilePath)
    {    
        if(this.checkDecodeCache(md5OfImage, webpFilePath, originFilePath) == false)
        {        
            //看一下webp文件是否存在
            if(FileUtil.fileExists(webpFilePath) == false)
            {
                //源文件不存在
                Log.logInfo("WebpMgr", "decodeFromWebp-源文件不存在");
                notifyDecodeFailure(webpFilePath, -2, "源文件不存在");
            }
            else if(FileUtil.getFileSize(webpFilePath) <= 0)
            {
                //源文件长度错误
                Log.logInfo("WebpMgr", "decodeFromWebp-源文件为空");
                // A size of zero or less is rejected with -4 before anything is queued.
                notifyDecodeFailure(webpFilePath, -4, "源文件为空");
            }
            else
            {
                this.queueLock.lock();
                synchronized (waitDecodeMap)
                {
                    //查看文件是否在队列中
                    if(this.waitDecodeMap.containsKey(md5OfImage))
                    {
                        //已经在队列中不用操作
                    }
                    else
                    {
                        // Entries are keyed by md5 only, so while one request waits, another for
                        // the same md5 with different paths is dropped and the first request's
                        // paths are used.
                        WebpPhotoInfo task = new WebpPhotoInfo();
                        task.md5 = md5OfImage;
                        task.webpPath = webpFilePath;
                        task.originPath = originFilePath;
                        this.waitDecodeMap.put(md5OfImage, task);
                        this.queueCondition.signal();
                    }
                }
                this.queueLock.unlock();
            }
        }
    }
    
    //提交解码请求
    private void submitDecode(final String md5OfImage, final String webpFilePath, final String originFilePath)
    {
        // The failure notice is keyed by webpFilePath, and the md5 is not passed to listeners.
        IWebpService service = IShareApplication.getInstance().getWebpService();
        if(service == null)
        {
            Log.logInfo("WebpMgr", "webpService is null, will rebind it");
            //服务未绑定成功，发回错误消息
            notifyDecodeFailure(webpFilePath, -3, "调用WebpService失败");
        }
        else
        {
            //服务绑定成功可直接提交
            decodePool.submit(new WebpDecodeTask(this, service, webpFilePath, originFilePath, md5OfImage));
        }
    }
}
