/*
 * Collects user-action events, sends each one to an immediate-upload processor or a batched
 * processor, and controls uploads through the server strategy and a query-finished flag. The
 * constructor fills static fields with the context and four processors, all disabled, so every
 * instance and static method shares one set of state, and a later construction replaces it.
 * setIsUserActionOpen registers this instance with the strategy manager and the insert thread, so
 * the strategy and insert callbacks below can reach it. When startAfterQuery is set, recording and
 * upload stay blocked until onInitByQuery marks the query finished; that callback then purges
 * week-old records and starts an upload thread. Each successful insert recounts stored records and
 * starts another upload thread once the count reaches the configured maximum.
 */
package com.tencent.feedback;

import android.content.Context;

import com.tencent.feedback.common.CommonInfo;
import com.tencent.feedback.common.Logger;
import com.tencent.feedback.common.TimeUtils;
import com.tencent.feedback.common.UploadConfig;
import com.tencent.feedback.common.strategy.SecurityStrategy;
import com.tencent.feedback.common.strategy.StrategyBean;
import com.tencent.feedback.common.strategy.StrategyListener;
import com.tencent.feedback.common.strategy.StrategyManager;
import com.tencent.feedback.common.record.AnalyticsBeanInsertThread;
import com.tencent.feedback.common.record.AnalyticsDao;
import com.tencent.feedback.common.record.EventRecord;
import com.tencent.feedback.common.record.InsertListener;
import com.tencent.feedback.network.NetworkTypes;
import com.tencent.feedback.realtime.ActionProcessor;
import com.tencent.feedback.realtime.AccountSession;
import com.tencent.feedback.realtime.AddFriendUserClickListener;
import com.tencent.feedback.realtime.RealTimeDatas;
import com.tencent.feedback.realtime.RealTimeProcessThread;
import com.tencent.feedback.upload.AbstractUploadDatas;
import com.tencent.feedback.upload.UploadFactory;
import com.tencent.feedback.upload.UploadHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>userAction统计接口</p>
 * 
 */
public class UserActionRecord implements InsertListener,StrategyListener
{
    /**
     * Predefined action names that callers can pass as actionName to onUserAction.
     */
    public static final String StartName = "start";
    public static final String LoginName = "login";
    public static final String RenderName = "render";
    public static final String RefreshName = "refresh";
    public static final String WriteName = "write";
    public static final String WriteBlogName = "writeblog";
    public static final String UploadPictureName = "uploadpicture";
    
    /**
     * Set only by the constructor; before that, the static methods find null here and return null
     * or do nothing.
     */
    private static Context appContext = null;
    /**
     * Processor for actions that are not flagged for immediate upload.
     */
    private static AccountSession normalRecord = null; 
    /**
     * Processor for immediate-upload actions, taken from RealTimeProcessThread.getInstance;
     * realTimeDatas is built on it.
     */
    private static RealTimeProcessThread recordStore = null;
    /**
     * Upload source returned by getCommonUploadDatas and pushed by doUploadRecentCommonData.
     */
    private static AddFriendUserClickListener commonDatas = null;
    private static RealTimeDatas realTimeDatas = null;
    private static UploadHandler myUpload = null;
    /**
     * While startAfterQuery is true, onUserAction, both upload getters and
     * doUploadRecentCommonData refuse to work until queryFinish turns true, which onInitByQuery
     * sets.
     */
    private static boolean queryFinish = false;
    private static boolean startAfterQuery = false;
    
    /**
     * <p>构造函数，暂不提供私有构造函数
     * 
     * @param context 应用的上下文信息
     * @param appKey 分配的appkey
     * 
     * 注意：请保证context与appKey参数的有效性
     */
    public UserActionRecord(final Context context,final String appKey)
    {
        // A null context leaves all static state untouched.
        if(context != null)
        {
            appContext = context;
            // CommonInfo is initialized only when no instance exists yet, so a later construction
            // with a different appKey does not replace it.
            if(CommonInfo.getInstance() == null)
            {
                CommonInfo.init(context, appKey, "unknown");
            }
            // Every processor starts disabled and stays so until onUploadStrategyChange enables
            // them.
            synchronized (this)
            {
            	normalRecord = new AccountSession(context);
            	normalRecord.setEnabled(false);
            	
            	commonDatas = new AddFriendUserClickListener(context);
            	commonDatas.setEnabled(false);
            	
            	recordStore = RealTimeProcessThread.getInstance(context);
            	recordStore.setEnabled(false);
              
            	// realTimeDatas takes recordStore as its source, which ties the real-time upload
            	// data to the immediate-upload processor.
            	realTimeDatas = new RealTimeDatas(context,recordStore);
            	realTimeDatas.setEnabled(false);
            }
        }
    }
    
    /**
     * <p>设置userAction统计是否开启
     * 
     * @param isOpen 是否开启
     */
    public void setIsUserActionOpen(boolean isOpen)
    {
    	if(appContext != null)
    	{
    		Logger.info("user action :"+isOpen);
    		// Registers for strategy changes, then saves the strategy with the updated user-action
    		// flag.
    		final StrategyManager sM = StrategyManager.getInstance(appContext);
    		sM.addListener(this);
        	
        	final StrategyBean sBean = sM.loadStrategy(appContext);
        	// Locks the bean because onUploadStrategyChange reads its flags under the same lock.
        	synchronized (sBean) {
        		sBean.setUserActionEnabled(isOpen);
			}
        	
        	sM.save(appContext,sBean);
    		// Registering as insert listener is what lets onInsertedSuccess start size-based
    		// uploads.
    		AnalyticsBeanInsertThread.getInstance(appContext).addInsertListener(this);
    	}
    }
    
    /**
     * <p>用户关键操作上报，调用此接口进行UserAction统计</p>
     * 
     * @param actionName 用户操作步骤名称
     * @param success 是否成功,true为成功
     * @param costTime 操作耗时
     * @param size 操作所需流量
     * @param sValues 扩展字段
     * @param immediatelyUpload 是否即时上报
     */
    public synchronized static void onUserAction(String actionName, boolean success, long costTime, long size, Map<String, String> sValues,boolean immediatelyUpload)
	{
   	 Logger.info("UserActionRecord.onUserAction() start");
   	 // While the query is pending, the event is dropped, not queued.
   	 if(startAfterQuery && !isQueryFinish())
   	 {
   		 Logger.debug("waiting for query fininsh,so return");
   		 return;
   	 }
   	 
   	 ActionProcessor aP;
   	 
   	 // Immediate actions go to recordStore and the rest go to normalRecord; if the chosen one is
   	 // null (before construction), the event is dropped.
   	 if(immediatelyUpload)
   	 {
   		 aP = recordStore;
   	 }else
   	 {
   		 aP = normalRecord;
   	 }
   	 
   	 if(aP != null)
   	 {
   		EventRecord record = createdRecordBean(actionName,success,costTime,size,sValues);
       	aP.process(record);
       	 Logger.info("UserActionRecord.onUserAction() end");
   	 }
	}
    
    /**
     * Builds a UA event and returns null if name is null or CommonInfo is missing. Caller extras
     * are copied first, then the fixed keys rdmuid, apn, srcip, isok, elapse and size are put, so
     * a caller value under any of those keys is overwritten. Example: success=true, costTime=120,
     * size=0 gives isok "true", elapse "120", size "0".
     */
    protected static EventRecord createdRecordBean(String name,boolean success,long costTime,long size,Map<String, String> sValues)
    {
    	 if(name == null)
    	 {
   			return null;
    	 }
    	
   		 EventRecord eRecord = null;
   		 CommonInfo cI = CommonInfo.getInstance();
         if (cI != null)
         {
        	 String uid = null;
        	 long timestamp = 0;
        	 String sourceIp = null;
        	 
        	 // The three values are read under the CommonInfo lock so they come from one snapshot.
        	 synchronized (cI) {
				uid = cI.getUid();
				timestamp = TimeUtils.toMillis(cI.getTimestamp());
				sourceIp = cI.getSourceIp();
        	 }
        	 String netType=NetworkTypes.getNetworkType(appContext);
        	 Map<String,String> extras = new HashMap<String,String>();
        	 if(sValues != null)
        	 {
        		 extras.putAll(sValues);
        	 } 
        	 // Concatenating with an empty string turns a null uid, network type or IP into the
        	 // text "null" rather than leaving the key out.
        	 extras.put("rdmuid",""+uid);
        	 extras.put("apn",""+netType);
        	 extras.put("srcip",""+sourceIp);
        	 extras.put("isok",""+success);
        	 extras.put("elapse",""+costTime);
        	 extras.put("size",""+size);

        	 eRecord = new EventRecord();
        	 eRecord.setName(""+name);
        	 eRecord.setTime(timestamp);
        	 eRecord.setType("UA");
        	 eRecord.setExtras(extras);
        	 
         } else {
             Logger.error("CommonInfo have not beenCreated return null");
         }
         
         return eRecord;
    }
    
    /**
     * 
     * <p>设置数据的上报接口</p>
     * 
     * @param upload
     */
    public synchronized static void setMyUpload(UploadHandler upload)
    {
    	Logger.info("UserActionRecord.setMyUpload() start");
    	// The same handler is also handed to StrategyManager.
    	myUpload = upload;
    	StrategyManager.setUploadHandler(upload);
    	Logger.info("UserActionRecord.setMyUpload() end");
    }
    
    public synchronized static UploadHandler getMyUpload()
    {
    	Logger.info("UserActionRecord.getMyUpload() start");
    	return myUpload;
    }
    
    /**
     * Creates a new handler on each call and does not store it; doUploadRecentCommonData only uses
     * the handler stored by setMyUpload.
     */
    public static UploadHandler getDefaultUpload(Context context)
    {
    	Logger.info("UserActionRecord.getDefaultUpload() start");
    	return UploadFactory.create(context);
    }
    
    public synchronized static AbstractUploadDatas getCommonUploadDatas()
    {
    	Logger.info("UserActionRecord.getCommonUploadDatas() start");
    	// Returns null when commonDatas is missing, is disabled by the strategy, or is still
    	// waiting for the query.
    	if(commonDatas != null && commonDatas.isEnabled())
    	{
    		if(startAfterQuery && !isQueryFinish())
    		{
    			Logger.debug("waiting for query fininsh,so return");
    			return null;
    		}
    		
    		return commonDatas;
    	}else
    	{
    		return null;
    	}
    }
    
    public synchronized static AbstractUploadDatas getRealTimeDatas()
    {
    	Logger.info("UserActionRecord.getRealTimeDatas() start");
    	// Same rules as getCommonUploadDatas, applied to the real-time source.
    	if(realTimeDatas != null && realTimeDatas.isEnabled())
    	{
    		if(startAfterQuery && !isQueryFinish())
    		{
    			Logger.debug("waiting for query fininsh,so return");
    			return null;
    		}
    		
    		return realTimeDatas;
    	}else
    	{
    		return null;
    	}
    }
    
    /**
     * Runs from both upload threads. Because it is synchronized on the class, the class lock stays
     * held for the whole doUpload call, so onUserAction and the getters wait until it finishes.
     */
    public synchronized static void doUploadRecentCommonData()
    {
     	Logger.info("UserActionRecord.doUploadRecentCommonData() start");
        if(appContext != null)
        {
        	if(startAfterQuery && !isQueryFinish())
       		{
        		Logger.debug("waiting for query fininsh,so return");
       			return;
       		}
        	
        	// If setMyUpload has not supplied a handler, nothing is uploaded.
        	UploadHandler upload = getMyUpload();
        	if(upload != null)
        	{
        		 Logger.info("get IUpload to start doUpload");
         	     try
         	     {
         	    	 AbstractUploadDatas datas = getCommonUploadDatas();
         	    	 if(datas == null)
         	    	 {
         	    		 return;
         	    	 }
         	    	 upload.doUpload(datas);
         	     }catch(Throwable t)
         	     {
         	    	 t.printStackTrace();
         	    	 Logger.error("UserActionRecord.doUploadRecentCommonData error"); 
         	     }
          	     Logger.info("UserActionRecord.doUploadRecentCommonData() end");
         	     return;
        	}
        }
    }
    
    public synchronized static boolean isQueryFinish()
    {
        return queryFinish;
    }
    
    protected synchronized static void setQueryFinish(boolean isQueryFinish)
    {
        queryFinish = isQueryFinish;
    }
    
    public synchronized static boolean isStartAfterQuery()
    {
        return startAfterQuery;
    }

    public synchronized static void setStartAfterQuery(boolean isStartAfterQuery)
    {
        startAfterQuery = isStartAfterQuery;
    }
    
    @Override
    /**
     * <p> 收到最新的上报策略 
     * 
     * @param sBean 策略信息
     */
    public void onUploadStrategyChange(StrategyBean sBean)
    {
    	Logger.info("UserActionRecord.onUploadStrategyChange() start");
    	if(sBean != null)
    	{
    		// The processors are enabled only when both the user-action switch and the upload
    		// switch are on; for example, user action on with upload off disables all four.
    		boolean isEnabled = false;
    		synchronized (sBean) {
    			if(sBean.isUserActionEnabled() && sBean.isUploadEnabled())
    			{
    				isEnabled = true;
    			}
			}
    		Logger.info("fixUserActionRecord :"+isEnabled);
    		normalRecord.setEnabled(isEnabled);
    		recordStore.setEnabled(isEnabled);
    		commonDatas.setEnabled(isEnabled);
    		realTimeDatas.setEnabled(isEnabled);
    		Logger.info("UserActionRecord.onUploadStrategyChange() end");
    	}
    }
    
    /**
     * Security strategy changes do not affect user-action recording.
     */
    @Override
    public void onSecurityStrategyChange(SecurityStrategy sStrategy){
    }
    
    @Override
	public void onInitByQuery()
	{
    	Logger.info("UserActionRecord.onInitByQuery() start");
		// The query is marked finished first, so the upload thread started below is not blocked by
		// the startAfterQuery check.
		setQueryFinish(true);
		if(appContext != null)
		{
			CommonInfo cI = CommonInfo.getInstance();
			long deadline = 0;
			synchronized (cI) {
				// 604800000 ms is seven days, so the delete removes records of types 3, 4 and 5
				// older than the current CommonInfo timestamp minus one week.
				deadline = TimeUtils.toMillis(cI.getTimestamp()) - 604800000;//删除一周前的userAction记录
			}
			Logger.debug("RecordDAO.deleteRecords() start");
			Logger.info("del old sum:"+AnalyticsDao.delete(appContext,new int[]{3,4,5},-1, deadline));
			
			// The upload runs on a new thread so this callback returns without waiting on the
			// network.
			Thread t = new UserActionInitThread(this);
			t.setName("RQD_UAInitUPThread");
			t.start();
		}
	}
    
	@Override
	public void onInsertedSuccess(int currentRecordType,long rowId)
	{
		Logger.info("UserActionRecord.onInsertedSuccess() start");
		if(appContext != null)
		{
			// Counts stored records of types 3, 4 and 5. For example, with maxSize 20 the insert
			// that brings the count to 20 starts an upload thread, and every later insert starts
			// another while the count stays at 20 or above.
			UploadConfig config = UploadConfig.getInstance();
			long maxSize = config.maxSize;
			Context context = appContext;
			Logger.debug("RecordDAO.countRecordNum() start");
			int current;
			if(context == null)
			{
				Logger.error("countRecordNum() have null args!");
				current = -1;
			}else
			{
				current = AnalyticsDao.querySum2(context,new int[]{3,4,5},-1,Long.MAX_VALUE);
			}
			if(current >= maxSize)
			{
				Logger.info("current record sum:"+current+", should maxsize upload!");
				Thread t = new MaxSizeUploadThread(this);
				t.setName("RQD_UAMaxSizeUPThread");
				t.start();
			}
			Logger.info("UserActionRecord.onInsertedSuccess() end");
		}
		
	}
}
