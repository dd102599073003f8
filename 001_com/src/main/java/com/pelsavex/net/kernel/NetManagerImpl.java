/*
 * Holds the engine's shared static state and its entry points. init wires up the connection
 * wrapper, starts the sender, local-error and timeout threads, and registers the connectivity
 * receiver; it must run before sendRequest, which otherwise throws. sendRequest puts a message on
 * waitSendQueue, or on errorQueue for ErrorQueueThread when the network is unusable. A message
 * that needs a callback is also registered in sendedMsg and the timeout detector. A response and a
 * timeout both settle a request by removing its sequence number from sendedMsg, so whichever
 * removes it first is the one that reports to the listener.
 */
package com.pelsavex.net.kernel;

import android.os.RemoteException;

import com.pelsavex.net.remote.FromServiceMsg;
import com.pelsavex.net.remote.ToServiceMsg;
import com.pelsavex.net.utility.BaseActionListener;
import com.pelsavex.net.utility.BaseApplication;
import com.pelsavex.net.utility.HelperCallbacker;
import com.pelsavex.net.utility.Utils;
import com.qq.ishare.utility.Log;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络引擎实现类
 * 
 */
public class NetManagerImpl {

    // -----------------------log info
    static final String tag = "NetManagerImpl";

    /**
     * Set only at the very end of init; until then sendRequest throws instead of queuing anything.
     */
    static AtomicBoolean inited = new AtomicBoolean();

    // 应用配置信息表
    static HashMap<String, String> configMap = new HashMap<String, String>();

    // 应用程序调用的系统框架业务逻辑接口
    static HelperCallbacker helperCallbacker;

    static BaseApplication baseApplication;

    // 运行标识开关，是否正在运行
    public static AtomicBoolean running = new AtomicBoolean(true);

    // 已发送、等待响应的请求，键为请求序号
    static ConcurrentHashMap<Integer, ToServiceMsg> sendedMsg = new ConcurrentHashMap<Integer, ToServiceMsg>();

    // 等待发送的消息队列
    static LinkedBlockingQueue<ToServiceMsg> waitSendQueue = new LinkedBlockingQueue<ToServiceMsg>(1000);

    // 网络连接错误队列
    static LinkedBlockingQueue<ToServiceMsg> errorQueue = new LinkedBlockingQueue<ToServiceMsg>(1000);

    // senderThread
    static SenderThread senderThread = new SenderThread();

    // 本地错误处理线程
    static ErrorQueueThread localErrorThread = new ErrorQueueThread();

    // 处理超时timeout_handler
    static TimeoutHandler<ToServiceMsg> timeoutHandler = new ToServiceMsgTimeoutHandler();

    // 超时检测器
    static TimeoutDetector<ToServiceMsg> td = new TimeoutDetector<ToServiceMsg>();

    // timeoutThread
    static TimeoutThread timeoutThread = new TimeoutThread();

    // 网络连接网关
    static NetConnWrapper netConnWrapper;

    // 请求包全局臾号通讯序列
    public static final AtomicInteger seqFactory = new AtomicInteger(new Random().nextInt(1000));

    // 超时锁
    static Object timeoutLock = new Object();

    // 超时线程状态是否睡眠
    static AtomicBoolean isTimeoutThreadSleep = new AtomicBoolean();

    // --------------timeout info

    static AtomicInteger continueTimeoutCount = new AtomicInteger();

    // 上一次请求是否有响应结果标识，默认是true
    static AtomicBoolean lastMsgHasResp = new AtomicBoolean(true);

    /**
     * Key in the message's extraData under which addSendMsg stores the time the message was
     * queued, in epoch milliseconds.
     */
    private static final String addSendQueueTime = "_AddSendQueueTime";

    /**
     * 将请求对象加入等待发送队列waitSendQueue，队列已满时抛出异常。
     * @param msg 请求对象
     */
    private static void addSendMsg(ToServiceMsg msg) {
        msg.extraData.putLong(addSendQueueTime, System.currentTimeMillis());

        if (msg != null) {
            Log.logInfo(
                    tag,
                    "addSendMsg- ServiceCmd:" + msg.serviceCmd + " RequestSeq:"
                            + msg.requestSeq + " timeout:" + msg.timeout);
        }

        // 判断是否需要返回结果，如果是true情况下，加入到sendedMsg的ConcurrentHashMap请求队列中
        if (msg.isNeedCallback()) {
            Log.logWarn(
                    tag,
                    "addSendMsg-NeedCallback ServiceCmd:" + msg.serviceCmd
                            + " RequestSeq:" + msg.requestSeq + " timeout:"
                            + msg.timeout);
            // Registered before the offer below, so the pending entry and its timeout exist before
            // the message can be taken from waitSendQueue and answered. A message reusing a
            // requestSeq replaces the earlier entry. The timeout thread is then notified on
            // timeoutLock only while isTimeoutThreadSleep is set.
            sendedMsg.put(msg.requestSeq, msg);
            // 加入超时检测
            td.addWithTimeout(msg, msg.getTimeout());
            //获取超时锁
            synchronized (timeoutLock) {
                //超时线程是否处于睡眠状态
                if (isTimeoutThreadSleep.get()) {
                    //睡眠唤醒
                    timeoutLock.notify();
                }
            }
        } else {
            // Such messages are still queued for sending, but they are never put in sendedMsg or
            // the timeout detector, so no response or timeout is routed back to them.
            Log.logInfo(tag, "found not need callbacker msg " + msg + " ");
        }

        // offer fails instead of blocking once 1000 messages are waiting; the RuntimeException
        // then propagates out of sendRequest or reSendMsg to their caller.
        if (!waitSendQueue.offer(msg)) {
            Log.logWarn(tag, "addSendMsg-Fail ServiceCmd:" + msg.serviceCmd
                    + " RequestSeq:" + msg.requestSeq + " timeout:"
                    + msg.timeout);
            //异常信息，发送队列已满
            throw new RuntimeException("send queue is full!");
        }
    	Log.logInfo(tag, "done addSendMsg");
    }


    /**
     * 获取应用程序上下文对象
     */
    public static BaseApplication getBaseApplication() {
        return baseApplication;
    }

    /**
     * 获取应用程序业务逻辑回调接口
     */
    public static HelperCallbacker getHelperCallbacker() {
        return helperCallbacker;
    }


    /**
     * 获取网络连接网关对象
     */
    public static NetConnWrapper getNetConnWrapper() {
        return netConnWrapper;
    }

    /**
     * 初始化引擎，必须第一个调用
     */
    public static void init(BaseApplication baseApplication, HelperCallbacker helperCallbacker) {
        // NetConnInfoCenter is prepared before the wrapper exists or any thread starts.
        NetConnInfoCenter.init();

        NetConnInfoCenter.loadDataCount();

        netConnWrapper = new NetConnWrapper();
        NetManagerImpl.baseApplication = baseApplication;
        NetManagerImpl.helperCallbacker = helperCallbacker;

        // A Thread can be started only once, so calling init a second time throws
        // IllegalThreadStateException here.
        senderThread.start();
        localErrorThread.start();
        timeoutThread.start();

        // The receiver is registered after the threads are running, and inited is set last, so
        // sendRequest accepts work only after every step above has completed.
        NetConnInfoCenter.registerConnectionChangeReceiver();

        inited.set(true);
    }



    /**
     * 收到服务端响应时，从sendedMsg中移除并返回该序号对应的请求对象
     */
    public static ToServiceMsg onResp(int requestSeq) {
        Log.logInfo(tag, "remove sended msg " + requestSeq);
        // Returns null when the sequence is no longer pending, for example after the timeout
        // handler already removed it, or for an unsolicited server packet.
        return sendedMsg.remove(requestSeq);
    }

    static void reSendMsg(ToServiceMsg msg) {
        // Goes through addSendMsg again, so the stored queue time is overwritten and a message
        // needing a callback is registered for a fresh timeout.
        addSendMsg(msg);
    }


    //当用户发送的消息发生错误，如没有网络连接，需要返回FromServiceMsg消息体
    static void sendMsgError(ToServiceMsg msg, int code, String description, String category)
            throws InterruptedException {
        Thread.currentThread();
        // 线程睡眠50毫秒
        Thread.sleep(50);
        // For messages that sendRequest placed on errorQueue this finds nothing, since they never
        // passed through addSendMsg.
        onResp(msg.requestSeq);

        //当前消息体对象，如果存在回调对象以及是否是BaseActionListener的一个实现动作代表事件观察者回调实例动作
        if (msg.actionListener != null
                && msg.actionListener instanceof BaseActionListener) {

            //构造错误响应的FromServiceMsg消息体对象
            FromServiceMsg response = Utils.constructResponse(msg, code, code,
                    description, category);

            // Listeners that are not BaseActionListener instances receive nothing. Only
            // RemoteException is caught here; anything else thrown by the listener reaches the
            // caller, and ErrorQueueThread logs it.
            try {
                //将FromServiceMsg数据分派给业务逻辑层处理
                msg.actionListener.onRecvFromMsg(response);
            } catch (RemoteException e) {
                Log.logWarn(tag, e.toString() + e);
            }
        }
    }

    /**
     * 发送网络请求，返回请求序号；未运行或网络不可用时返回-1，网络不可用时请求进入错误队列。
     */
    public static synchronized int sendRequest(ToServiceMsg msg) {
        //未初始化
        if (!inited.get()) {
        	Log.logWarn(tag, "sendRequest inited.get()");
            throw new RuntimeException("must init GlobalManager at fitst");
        }

        //没有运行
        if (!running.get()) {
        	// When not running, the request is neither queued nor reported as an error; the caller
        	// only sees -1.
        	Log.logWarn(tag, "sendRequest running.get(");
            return -1;
        }

        //如果当前网络连接可用
        if (NetConnInfoCenter.isNetSupport()) {
            // The returned sequence number is whatever the caller already set on msg, because it
            // is not assigned here.
            addSendMsg(msg);
            return msg.requestSeq;
        } else {
            // errorQueue.add throws IllegalStateException once its 1000 slots are full; otherwise
            // ErrorQueueThread later reports code 1009 to the listener.
            Log.logWarn(tag, "net error（not connected）!");
            //添加错误队列（队列大小1000）
            errorQueue.add(msg);
            //返回错误代码默认为-1
            return -1;
        }
    }

}
