/*
 * Bridges a client with a sub-service: the public request methods each pack their arguments into a
 * ToSubServiceMsg addressed to BaseConstants.MAIN_SERVICE and hand it to sendToService. Replies
 * come back through handleResponse, which picks a private handler by the reply's serviceCmd
 * string. Most handlers build a Bundle holding the "requestId" read from the reply and a "ret"
 * code. On success they decode JCE-encoded byte arrays from the reply's extras into cannon objects
 * and pass them to the matching callBack method; on failure they add the business fail code and
 * message instead. Verification replies from any command are routed through the ".__verify" and
 * ".__refresh" handlers.
 */
package com.tencent.qqservice.sub.qzone;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import cannon.Album;
import cannon.BlogComment;
import cannon.BlogFeed;
import cannon.BlogInfo;
import cannon.BlogTitle;
import cannon.CommentFeed;
import cannon.FriendNick;
import cannon.Group;
import cannon.GroupFriend;
import cannon.GuestMessage;
import cannon.MessageFeed;
import cannon.Mood;
import cannon.MoodFeed;
import cannon.MoreFeed;
import cannon.Photo;
import cannon.PhotoCmt;
import cannon.PhotoCommentFeed;
import cannon.PhotoUploadFeed;
import cannon.Profile;
import cannon.QzoneFeed;
import cannon.UserSimpleStatus;

import com.qq.taf.jce.JceInputStream;
import com.tencent.qphone.sub.qzone.data.QFeed;
import com.tencent.qqservice.sub.AbsEngineBase;
import com.tencent.qqservice.sub.BaseConstants;
import com.tencent.qqservice.sub.FromSubServiceMsg;
import com.tencent.qqservice.sub.ToSubServiceMsg;

import java.util.ArrayList;

/**
 * Request methods never return results; every outcome arrives later, asynchronously, as a callBack
 * invocation from one of the private handlers below.
 */
public class QZoneEngine extends AbsEngineBase {

	/**
	 * Every request in this class goes to the main service. The two verification methods name
	 * BaseConstants.MAIN_SERVICE directly, which holds the same value.
	 */
	private final String DEST_SERVICE_ID = BaseConstants.MAIN_SERVICE;

    /**
     * Points to the same listener object given to the superclass, but typed as QZoneActionLister
     * so the handlers can call its per-command result methods.
     */
    private QZoneActionLister callBack = null;

    /**
     * The class-name string tells the base engine which service component to bind. The listener is
     * passed to super and also kept here, so both layers share one object.
     */
    public QZoneEngine(int bid, Context context, QZoneActionLister actionListener) {
        super(bid, context, actionListener, "com.tencent.qphone.sub.qzone.QZoneService");
        callBack = actionListener;
    }

    /**
     * Dispatches on serviceCmd: the exact command names are compared first, then substring tests
     * for the verification and openid commands. A reply matching no branch is dropped without any
     * callback. A null serviceCmd makes the first equals call throw a NullPointerException.
     */
    @Override
    public void handleResponse(FromSubServiceMsg fromServiceMsg) {
        // Each name must match the string its request method used; renaming one side alone leaves
        // replies unhandled.
        if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetFeedList")) {
            onFeedListResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetFriendFeed")) {
            onFriendFeedResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetMiniFeed")) {
            onMiniFeedResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetFriendList")) {
            onFriendListResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetMessage")) {
            onMessageResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetBlogInfo")) {
            onBlogInfoResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSaddMoodNew")) {
            onAddMoodResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetCommentList")) {
            onBlogCmtListResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSaddCommentNew")) {
            onAddMoodCmtResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSaddReplyNew")) {
            onAddMoodCmtReplyResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSaddComment")) {
            onAddBlogCmtResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSaddCommentReply")) {
            onAddBlogCmtReplyResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetPhoto")) {
            onPhotoResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSaddPhotoComment")) {
            onAddPhotoCmtResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSaddReply")) {
            onAddPhotoCmtReplyResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetMoodNew")) {
            onMoodCmtListResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSaddMessageReply")) {
            onAddMsgReplyResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetUserPortrait")) {
            onUserPortResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetUserPortraitBatch")) {
            onUserPortListResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetUserNickBatch")) {
            onFriendNickListResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSuploadPhoto")) {
            onUploadPhotoResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSuploadPhoto2")) {
            onUploadPhotoResult2(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetUserInfo")) {
            onUserInfoResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetBlogTitleList")) {
            onBlogTitleListResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetAlbumList")) {
            onAlbumListResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetMessageList")) {
            onMessageListResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetGroupList")) {
            onGroupListResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetPhotoList")) {
            onPhotoListResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSaddMessage")) {
            onAddMsgResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetMoodListNew")) {
            onMoodListResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetUnreadFeedCount")) {
            onUnreadFeedResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSgetSimpleStatusBatch")) {
            onSimpleStatusResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.equals("QzoneService.FSVisitRightCheck")) {
            onVisitRightCheckResult(fromServiceMsg);
        }
        else if (fromServiceMsg.serviceCmd.contains(".__verify")) {
            onSendVerifyResult(fromServiceMsg);
        }
        else if(fromServiceMsg.serviceCmd.contains(".__refresh")){
			// 后台通知刷新验证码
			onRefreshVerifyResult(fromServiceMsg);
		}
        else if(fromServiceMsg.serviceCmd.contains("CalfServer.getOpenidByUidBatch")){
        	onGetOpenidByUidBatch(fromServiceMsg);
        }
    }
    

    /**
     * Follows the template that every request builder shares: make the message, attach
     * mBaseListener, put parameters into extraData under the keys the service reads, then send.
     * Here the caller's own uin also fills "targetUin", and endfeedtime bounds the requested page
     * of feeds.
     */
    public void getFeedList(String uin, String pn, String ps, int endfeedtime, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetFeedList");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", uin);
        msg.extraData.putString("pn", pn);
        msg.extraData.putString("ps", ps);
        msg.extraData.putInt("endfeedtime", endfeedtime);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
    
    /**
     * Feeds of one target user within the beginfeedtime to endfeedtime range. The reply is handled
     * by onFriendFeedResult.
     */
    public void getFriendFeed(String uin, String targetUin, int beginfeedtime, int endfeedtime, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetFriendFeed");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putInt("beginfeedtime", beginfeedtime);
        msg.extraData.putInt("endfeedtime", endfeedtime);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
    
    /**
     * Paged by the pn/ps strings, which are forwarded unparsed. onMiniFeedResult handles the
     * reply.
     */
    public void getMiniFeed(String uin, String targetUin, String pn, String ps, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetMiniFeed");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putString("pn", pn);
        msg.extraData.putString("ps", ps);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
  
    /**
     * Paged request; its reply is decoded by onMessageListResult, which iterates the returned list
     * without a total check.
     */
    public void getMessageList(String uin, String targetUin, String pn, String ps, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetMessageList");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putString("pn", pn);
        msg.extraData.putString("ps", ps);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
    
    /**
     * msgId stays a String here, whereas addMessageReply converts it to int.
     */
    public void getMessage(String uin, String targetUin, String msgId, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetMessage");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putString("msgId", msgId);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }

    /**
     * On success, onAddMsgResult reports the new id from the reply's "messageid"; on failure it
     * reports -1.
     */
    public void addMessage(String uin, String targetUin, String text, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSaddMessage");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putString("text", text);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }

    /**
     * Integer.parseInt runs before anything is sent, so a null or non-numeric msgId throws
     * NumberFormatException in the caller's thread and no request goes out.
     */
    public void addMessageReply(String uin, String targetUin, String msgId, String text, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSaddMessageReply");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putString("text", text);
        msg.extraData.putInt("msgId", Integer.parseInt(msgId));
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }

    /**
     * The reply handler, onBlogTitleListResult, reads "blogTitleBytesList" without checking a
     * total count.
     */
    public void getBlogTitleList(String uin, String targetUin, String pn, String ps, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetBlogTitleList");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putString("pn", pn);
        msg.extraData.putString("ps", ps);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
    
    /**
     * blogId must be a decimal int string; for example "1234" is sent as the int 1234, and "abc"
     * throws before sending.
     */
    public void addBlogComment(String uin, String targetUin, String blogId, String text, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSaddComment");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putInt("blogId", Integer.parseInt(blogId));
        msg.extraData.putString("text", text);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
    
    /**
     * blogId is parsed before cmtid, so a bad blogId throws first. Both go out as ints, unlike the
     * String cmtid used for mood and photo replies.
     */
    public void addBlogCommentReply(String uin, String targetUin, String blogId, String cmtid, String text,int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSaddCommentReply");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putInt("blogId", Integer.parseInt(blogId));
        msg.extraData.putInt("cmtid", Integer.parseInt(cmtid));
        msg.extraData.putString("text", text);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
    
    /**
     * Same int conversion of blogId as addBlogComment; onBlogInfoResult decodes the returned
     * "blogBytes".
     */
    public void getBlogInfo(String uin, String targetUin, String blogId, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetBlogInfo");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putInt("blogId", Integer.parseInt(blogId));
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
 
    /**
     * Unlike getBlogInfo and addBlogComment, blogId is sent here as the raw String, so the service
     * receives a different extra type under the same key.
     */
    public void getBlogCommentList(String uin, String targetUin, String blogId, String pn, String ps, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetCommentList");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putString("blogId", blogId);
        msg.extraData.putString("pn", pn);
        msg.extraData.putString("ps", ps);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
    
    /**
     * Uses the "FSgetMoodListNew" command; onMoodListResult decodes the reply's "moodBytesList".
     */
    public void getMoodList(String uin, String targetUin, String pn, String ps, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetMoodListNew");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putString("pn", pn);
        msg.extraData.putString("ps", ps);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
    
    /**
     * Posts to the caller's own space, so no targetUin is set. A failed reply may carry the
     * verification data that onAddMoodResult forwards.
     */
    public void addMoodNew(String uin, String content, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSaddMoodNew");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("content", content);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
    
    /**
     * The mood id travels under the key "smoodId", not "tid" as in the mood comment calls.
     */
    public void getMoodNew(String uin, String targetUin, String targetMoodId, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetMoodNew");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("smoodId", targetMoodId);
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }

	/**
	 * The uins argument is stored under the key "uids", and no requestId is put. The reply handler
	 * onGetOpenidByUidBatch reads "uins", "code" and "msg".
	 */
	public void getOpenidByUidBatch(String uin, String appkey, String openid,
			String uins) {
		ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin,
				"CalfServer.getOpenidByUidBatch");
		msg.actionListener = mBaseListener;
		msg.extraData.putString("appkey", appkey);
		msg.extraData.putString("openid", openid);
		msg.extraData.putString("uids", uins);
		sendToService(msg);

	}
  
    /**
     * tid names the mood being commented on; the reply handler echoes tid and the new cmtid back
     * to the caller.
     */
    public void addMoodComment(String uin, String targetUin, String tid, String text, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSaddCommentNew");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putString("tid", tid);
        msg.extraData.putString("text", text);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }

    /**
     * parentUin goes under "CmtUin". tid and cmtid stay Strings, unlike the int ids of the blog
     * comment calls.
     */
    public void addMoodCommentReply(String uin, String targetUin, String parentUin, String tid, String cmtid, String text, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSaddReplyNew");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putString("CmtUin", parentUin);
        msg.extraData.putString("tid", tid);
        msg.extraData.putString("cmtid", cmtid);
        msg.extraData.putString("text", text);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
    
    /**
     * classid is stored under "pn" and attach under "ps", the keys the paged requests use for
     * their page values.
     */
    public void getAlbumList(String uin, String targetUin, String classid, String attach, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetAlbumList");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);        
        msg.extraData.putString("pn", classid);
        msg.extraData.putString("ps", attach);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }

    /**
     * albumid selects the album; pn and ps page through its photos.
     */
    public void getPhotoList(String uin, String targetUin, String albumid, String pn, String ps, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetPhotoList");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putString("albumid", albumid);
        msg.extraData.putString("pn", pn);
        msg.extraData.putString("ps", ps);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
 
    /**
     * The id parameter is sent under "photoid". onPhotoResult returns the decoded photo together
     * with its comment list.
     */
    public void getPhoto(String uin, String targetUin, String albumid, String id, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetPhoto");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putString("albumid", albumid);
        msg.extraData.putString("photoid", id);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
    
    /**
     * All ids stay Strings; the reply handler reports only the ret code.
     */
    public void addPhotoComment(String uin, String targetUin, String albumid, String photoid, String text, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSaddPhotoComment");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putString("albumid", albumid);
        msg.extraData.putString("photoid", photoid);
        msg.extraData.putString("text", text);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }

    /**
     * cmtid identifies the photo comment being answered; like addPhotoComment, the reply carries
     * only ret.
     */
    public void addPhotoCommentReply(String uin, String targetUin, String albumid, String photoid, String cmtid, String text, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSaddReply");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putString("albumid", albumid);
        msg.extraData.putString("photoid", photoid);
        msg.extraData.putString("cmtid", cmtid);
        msg.extraData.putString("text", text);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }

    /**
     * The reply carries both "profileBytes" and "purl", and onUserInfoResult passes both to the
     * callback.
     */
    public void getUserInfo(String uin, String targetUin, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetUserInfo");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
 
    /**
     * Returns a single "purl" string via onUserPortResult.
     */
    public void getUserPortrait(String uin, String targetUin, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetUserPortrait");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
 
    /**
     * Takes one targetUin String even though the command is a batch one, while getNickNameList and
     * getSimpleStatusBatch pass long[] arrays.
     */
    public void getUserPortraitList(String uin, String targetUin, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetUserPortraitBatch");
        msg.actionListener = mBaseListener;
        msg.extraData.putString("targetUin", targetUin);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
 
    /**
     * Needs only the caller's uin; onFriendListResult decodes GroupFriend entries from
     * "FriendBytesList".
     */
    public void getFriendList(String uin, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetFriendList");
        msg.actionListener = mBaseListener;
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }

    /**
     * The ids travel as a long[] under "targetUin", the same key the single-target requests use
     * for a String.
     */
    public void getNickNameList(String uin, long[] targetUin, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetUserNickBatch");
        msg.actionListener = mBaseListener;
        msg.extraData.putLongArray("targetUin", targetUin);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
 
    /**
     * onGroupListResult decodes Group entries from "GroupBytesList".
     */
    public void getGroupList(String uin, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetGroupList");
        msg.actionListener = mBaseListener;
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
  
    /**
     * The reply's "count" comes back as the int argument of onGetUnreadFeedResult.
     */
    public void getUnreadFeed(String uin, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetUnreadFeedCount");
        msg.actionListener = mBaseListener;
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }

    /**
     * Putting extras before assigning actionListener has no effect on the message; any order of
     * these setters gives the same result.
     */
    public void getVisitRightCheck(String uin, String targetUin, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSVisitRightCheck");
        msg.extraData.putString("targetUin", targetUin);
        msg.actionListener = mBaseListener;
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }
   
    /**
     * Each long in targetUinList names one user; the reply list is decoded into UserSimpleStatus
     * objects.
     */
    public void getSimpleStatusBatch(String uin, long[] targetUinList, int requestId) {
        ToSubServiceMsg msg = new ToSubServiceMsg(DEST_SERVICE_ID, uin, "QzoneService.FSgetSimpleStatusBatch");
        msg.actionListener = mBaseListener;
        msg.extraData.putLongArray("targetUin", targetUinList);
        msg.extraData.putInt("requestId", requestId);
        sendToService(msg);
    }

	/**
	 * The uin slot carries appKey, and the command is built as appId + ".__verify", which
	 * handleResponse matches by substring. verifySid and verifyAppSeq are the values a failed
	 * reply delivered earlier, for example the ones onAddMoodResult puts into its Bundle.
	 */
	public void sendBusinessVerifyCode(String appId, String appKey,
			String verifyCode, String verifySid, int verifyAppSeq, int requestId)
			throws RemoteException {
		String serviceCMD = appId + ".__verify";
		ToSubServiceMsg msg = new ToSubServiceMsg(BaseConstants.MAIN_SERVICE,
				appKey, serviceCMD);
		msg.extraData.putString("verifyCode", verifyCode);
		msg.extraData.putString("verifySid", verifySid);
		msg.extraData.putInt("verifyAppSeq", verifyAppSeq);
		msg.actionListener = mBaseListener;
		msg.extraData.putInt("requestId", requestId);
		sendToService(msg);
	}

	/**
	 * Asks for a new verification picture for an earlier command. The reply goes to
	 * onRefreshVerifyResult.
	 */
	public void refreshBusinessVerifyPicBuffer(String refreshCmd, String refreshAppKey, String verifySid, int verifyAppSeq, int requestId) throws RemoteException {

		String serviceCMD;
		// The suffix is appended only once. "QzoneService.FSaddMoodNew" becomes
		// "QzoneService.FSaddMoodNew.__refresh", while a value that already has the suffix, such
		// as the "id" from onRefreshVerifyResult, is sent unchanged.
		if (refreshCmd.contains(".__refresh")) {
			serviceCMD = refreshCmd;
		} else {
			serviceCMD = refreshCmd + ".__refresh";
		}
		ToSubServiceMsg msg = new ToSubServiceMsg(
				BaseConstants.MAIN_SERVICE, refreshAppKey, serviceCMD);
		msg.extraData.putString("verifySid", verifySid);
		msg.extraData.putInt("verifyAppSeq", verifyAppSeq);
		msg.actionListener = mBaseListener;
		msg.extraData.putInt("requestId", requestId);
		sendToService(msg);
	}
	
	/**
	 * Pattern shared by the list handlers: requestId is copied first so that every callback
	 * carries it. On success a non-null list is always created, even when empty. On failure the
	 * list stays null and ret holds the business fail code.
	 */
	private void onFeedListResult(FromSubServiceMsg fromServiceMsg) {
	    Bundle data = new Bundle();
	    ArrayList<QFeed> feeds = null;
	    data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
	    if (fromServiceMsg.isSuccess()) {
	        int total = fromServiceMsg.extraData.getInt("total");
	        feeds = new ArrayList<QFeed>();
	        // When total is not positive the byte list is never read, so the callback gets an
	        // empty list instead of null.
	        if (total > 0) {
		        // The unchecked cast assumes the extra is an ArrayList of byte arrays. Each entry
		        // is one JCE-encoded QzoneFeed, which is decoded and then converted by
		        // qzoneFeedToQFeed.
		        ArrayList<byte[]> feedBytesList = (ArrayList<byte[]>) fromServiceMsg.extraData.getSerializable("feedBytesList");
		        for (int i = 0; i < feedBytesList.size(); i++) {
		            byte[] feedByte = feedBytesList.get(i);
		            QzoneFeed qzoneFeed = new QzoneFeed();
		            JceInputStream input = new JceInputStream(feedByte);
	                qzoneFeed.readFrom(input);
	                QFeed qfeed = qzoneFeedToQFeed(qzoneFeed);
	                feeds.add(qfeed);
		        }
	        }
	        // Added only on success; on failure the Bundle has no "lastfeedtime" key.
	        data.putInt("lastfeedtime", fromServiceMsg.extraData.getInt("lastfeedtime"));
	        data.putInt("ret", 0);
	    } else {
	    	// Only the -203 fail code copies the reply's "pic" bytes into the Bundle; other codes
	    	// carry just ret and errorstring.
	    	int code=fromServiceMsg.getBusinessFailCode(1001);
	    	 if (code ==-203) {
	    		 byte[] pic = fromServiceMsg.extraData.getByteArray("pic");
	    		   data.putByteArray("pic", pic);
	    	  }
	        data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
	        data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
	    }
	    // On failure the callback receives null as the feed list, so the callback must check ret
	    // before using it.
	    callBack.onFeedListResult(data, feeds);
	}
	
    /**
     * Same decoding as onFeedListResult, but with no "lastfeedtime" and no "pic" handling on
     * failure.
     */
    private void onFriendFeedResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        ArrayList<QFeed> feeds = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            int total = fromServiceMsg.extraData.getInt("total");
            feeds = new ArrayList<QFeed>();
            if (total > 0) {
                ArrayList<byte[]> feedBytesList = (ArrayList<byte[]>) fromServiceMsg.extraData.getSerializable("feedBytesList");
                for (int i = 0; i < feedBytesList.size(); i++) {
                    byte[] feedByte = feedBytesList.get(i);
                    QzoneFeed qzoneFeed = new QzoneFeed();
                    JceInputStream input = new JceInputStream(feedByte);
                    qzoneFeed.readFrom(input);
                    QFeed qfeed = qzoneFeedToQFeed(qzoneFeed);
                    feeds.add(qfeed);
                }
            }
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onFriendFeedResult(data, feeds);
    }
   
    /**
     * Decodes the same "feedBytesList" format through qzoneFeedToQFeed; only the callback method
     * differs from onFriendFeedResult.
     */
    private void onMiniFeedResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        ArrayList<QFeed> feeds = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            int total = fromServiceMsg.extraData.getInt("total");
            feeds = new ArrayList<QFeed>();
            if (total > 0) {
                ArrayList<byte[]> feedBytesList = (ArrayList<byte[]>) fromServiceMsg.extraData.getSerializable("feedBytesList");
                for (int i = 0; i < feedBytesList.size(); i++) {
                    byte[] feedByte = feedBytesList.get(i);
                    QzoneFeed qzoneFeed = new QzoneFeed();
                    JceInputStream input = new JceInputStream(feedByte);
                    qzoneFeed.readFrom(input);
                    QFeed qfeed = qzoneFeedToQFeed(qzoneFeed);
                    feeds.add(qfeed);
                }
            }
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onMiniFeedResult(data, feeds);
    }
  
    /**
     * Reads "FriendBytesList" with a capital F; the key must match what the service writes.
     * Entries are decoded straight into GroupFriend without conversion.
     */
    private void onFriendListResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        ArrayList<GroupFriend> features = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            int total = fromServiceMsg.extraData.getInt("total");
            features = new ArrayList<GroupFriend>();
            if (total > 0) {

                ArrayList<byte[]> FriendBytesList = (ArrayList<byte[]>) fromServiceMsg.extraData.getSerializable("FriendBytesList");
                for (int i = 0; i < FriendBytesList.size(); i++) {
                    byte[] FriendByte = FriendBytesList.get(i);
                    GroupFriend GroupFriend = new GroupFriend();
                    JceInputStream input = new JceInputStream(FriendByte);
                    GroupFriend.readFrom(input);
                    features.add(GroupFriend);
                }
            }
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onFriendListResult(data, features);
    }
    
    /**
     * Reads "GroupBytesList"; a non-positive total gives an empty, non-null list.
     */
    private void onGroupListResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        ArrayList<Group> groupInfo = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            int total = fromServiceMsg.extraData.getInt("total");
            groupInfo = new ArrayList<Group>();
            if (total > 0) {
                ArrayList<byte[]> groupBytesList = (ArrayList<byte[]>) fromServiceMsg.extraData.getSerializable("GroupBytesList");
                for (int i = 0; i < groupBytesList.size(); i++) {
                    byte[] groupByte = groupBytesList.get(i);
                    Group group = new Group();
                    JceInputStream input = new JceInputStream(groupByte);
                    group.readFrom(input);
                    groupInfo.add(group);
                }
            }
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onGroupListResult(data, groupInfo);
    }

    /**
     * Single-object handler: the "message" bytes are decoded into one GuestMessage, which stays
     * null on failure.
     */
    private void onMessageResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        GuestMessage message = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            byte[] messageByte = fromServiceMsg.extraData.getByteArray("message");
            message = new GuestMessage();
            JceInputStream input = new JceInputStream(messageByte);
            message.readFrom(input);

            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onMessageResult(data, message);
    }

    /**
     * Decodes "blogBytes" into one BlogInfo; the callback gets null on failure.
     */
    private void onBlogInfoResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        BlogInfo blogInfo = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            byte[] blogByte = fromServiceMsg.extraData.getByteArray("blogBytes");
            blogInfo = new BlogInfo();
            JceInputStream input = new JceInputStream(blogByte);
            blogInfo.readFrom(input);

            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onBlogInfoResult(data, blogInfo);
    }
   
    /**
     * On success only the new mood's "tid" is passed on; on failure the Bundle may also carry
     * everything needed to retry through verification.
     */
    private void onAddMoodResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        String tid = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            tid = fromServiceMsg.extraData.getString("tid");
            data.putInt("ret", 0);
        } else {
        	 // ret uses this value, fetched with -1 as the argument, while the 2002 test below
        	 // fetches it again with 1001.
        	 int code = fromServiceMsg.getBusinessFailCode(-1);
        	 Log.e("onAddMoodResult", "failedCode: " + code);
        	// For code 2002 the reply's verification data is copied: verifySid and verifyAppSeq
        	// feed sendBusinessVerifyCode and refreshBusinessVerifyPicBuffer, and "pic" holds the
        	// picture bytes.
        	if(fromServiceMsg.getBusinessFailCode(1001)==2002){
        		byte[] pic=fromServiceMsg.extraData.getByteArray("pic");
        		 String sid=fromServiceMsg.extraData.getString("verifySid");
        		    int appSeq = fromServiceMsg.extraData.getInt("verifyAppSeq");
        		    Log.e("onAddMoodResult", "sid: " + sid);
        		    Log.e("onAddMoodResult", "veryfiy_Id: " + appSeq);
        		      data.putString("verifySid", sid);
        		      data.putInt("verifyAppSeq", appSeq);
        		      // reqKey holds the original command "QzoneService.FSaddMoodNew", usable as
        		      // refreshCmd for refreshBusinessVerifyPicBuffer.
        		      data.putString("reqKey", fromServiceMsg.serviceCmd);
        		      data.putByteArray("pic", pic);
        		      // Also passes on the SSO sequence of the request, as reported by the reply
        		      // object.
        		      data.putInt("ssoSeq", fromServiceMsg.getRequestSsoSeq());
        	}
        	
            data.putInt("ret", code);
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onAddMoodResult(data, tid);
    }
  
    /**
     * Gated on "readcount" rather than "total"; comments come from "commentBytesList" as
     * BlogComment objects.
     */
    private void onBlogCmtListResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        ArrayList<BlogComment> commentList = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            int readcount = fromServiceMsg.extraData.getInt("readcount");
            commentList = new ArrayList<BlogComment>();
            if (readcount > 0) {
                ArrayList<byte[]> blogCmtBytesList = (ArrayList<byte[]>) fromServiceMsg.extraData.getSerializable("commentBytesList");
                for (int i = 0; i < blogCmtBytesList.size(); i++) {
                    byte[] blogCmt = blogCmtBytesList.get(i);
                    BlogComment bgc = new BlogComment();
                    JceInputStream input = new JceInputStream(blogCmt);
                    bgc.readFrom(input);

                    commentList.add(bgc);
                }
            }
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onBlogCmtListResult(data, commentList);
    }
  
    /**
     * No object is decoded; the ids "tid" and "cmtid" are copied as Strings into the Bundle on
     * success only.
     */
    private void onAddMoodCmtResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {

            String tid = fromServiceMsg.extraData.getString("tid");
            String cmtid = fromServiceMsg.extraData.getString("cmtid");
            data.putString("tid", tid);
            data.putString("cmtid", cmtid);

            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onAddMoodCmtResult(data);
    }
  
    /**
     * Like onAddMoodCmtResult, but it also copies "replyid" for the new reply.
     */
    private void onAddMoodCmtReplyResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            String tid = fromServiceMsg.extraData.getString("tid");
            String cmtid = fromServiceMsg.extraData.getString("cmtid");
            String replyid = fromServiceMsg.extraData.getString("replyid");
            data.putString("tid", tid);
            data.putString("cmtid", cmtid);
            data.putString("replyid", replyid);

            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onAddMoodCmtReplyResult(data);
    }

    /**
     * The new comment id is read as an int under "cmtId", with a capital I, unlike the "cmtid"
     * used in requests.
     */
    private void onAddBlogCmtResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            int cmtId = fromServiceMsg.extraData.getInt("cmtId");
            data.putInt("cmtId", cmtId);

            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onAddBlogCmtResult(data);
    }
    
    /**
     * Same shape as onAddBlogCmtResult: only an int "cmtId" on success.
     */
    private void onAddBlogCmtReplyResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            int cmtId = fromServiceMsg.extraData.getInt("cmtId");
            data.putInt("cmtId", cmtId);

            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onAddBlogCmtReplyResult(data);
    }
   
    /**
     * Decodes "photoBytes" into one Photo, then the comment list from "photocmtlist". Both stay
     * null on failure.
     */
    private void onPhotoResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        Photo photoInfo = null;
        ArrayList<PhotoCmt> commentList = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            byte[] photo = fromServiceMsg.extraData.getByteArray("photoBytes"); 
        
            photoInfo = new Photo();
            JceInputStream photoinput = new JceInputStream(photo);
            photoInfo.readFrom(photoinput); 
            
            commentList = new ArrayList<PhotoCmt>();
            // getInt returns 0 for a missing key, so an absent "total" skips the comment loop and
            // leaves an empty list.
            Integer readcount = fromServiceMsg.extraData.getInt("total");
            if (readcount > 0) {
                ArrayList<byte[]> photoCmtBytesList = (ArrayList<byte[]>) fromServiceMsg.extraData.getSerializable("photocmtlist");
                for (int i = 0; i < photoCmtBytesList.size(); i++) {
                    byte[] blogCmt = photoCmtBytesList.get(i);
                    PhotoCmt bgc = new PhotoCmt();
                    JceInputStream input = new JceInputStream(blogCmt);
                    bgc.readFrom(input);

                    commentList.add(bgc);
                }
            }
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onPhotoResult(data, photoInfo, commentList);
    }
    
    /**
     * Only a ret code comes back; no comment id is reported for photo comments.
     */
    private void onAddPhotoCmtResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onAddPhotoCmtResult(data);
    }
    
    private void onAddPhotoCmtReplyResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onAddPhotoCmtReplyResult(data);
    }
    
    /**
     * Decodes the mood itself from "moodBytes" and its comments from "commentBytesList". The
     * comments are decoded as Mood objects too, since both use the same structure here.
     */
    private void onMoodCmtListResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        Mood mood = null;
        ArrayList<Mood> commentList = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            byte[] moodBt = fromServiceMsg.extraData.getByteArray("moodBytes"); 
         
            mood = new Mood();
            JceInputStream moodinput = new JceInputStream(moodBt);
            mood.readFrom(moodinput); 
            
            commentList = new ArrayList<Mood>();
            int total = fromServiceMsg.extraData.getInt("total");
            if (total > 0) {
                // The list is only read when total is positive; otherwise commentList stays empty
                // but non-null.
                ArrayList<byte[]> menuBytesList = (ArrayList<byte[]>) fromServiceMsg.extraData.getSerializable("commentBytesList");
                for (int i = 0; i < menuBytesList.size(); i++) {
                    byte[] blogCmt = menuBytesList.get(i);
                    Mood m = new Mood();
                    JceInputStream input = new JceInputStream(blogCmt);
                    m.readFrom(input);

                    commentList.add(m);
                }
            }
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onMoodCmtListResult(data, mood, commentList);
    }

    /**
     * newMsgId stays -1 unless the reply succeeded, so -1 in the callback means no id was
     * obtained.
     */
    private void onAddMsgResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        int newMsgId = -1;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            newMsgId = fromServiceMsg.extraData.getInt("messageid");
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onAddMsgResult(data, newMsgId);
    }
   
    /**
     * Reports ret only; no reply id is extracted.
     */
    private void onAddMsgReplyResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onAddMsgReplyResult(data);
    }

    /**
     * purl is a plain String from the reply, null on failure.
     */
    private void onUserPortResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();

        String purl = null;

        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            purl = fromServiceMsg.extraData.getString("purl");

            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onUserPortResult(data, purl);
    }
  
    /**
     * The portrait list arrives as an already-deserialized ArrayList of Strings, so no JCE
     * decoding is done here.
     */
    private void onUserPortListResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        ArrayList<String> purlList = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            purlList = (ArrayList<String>) fromServiceMsg.extraData.getSerializable("userPortList");

            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onUserPortListResult(data, purlList);
    }

    /**
     * Decodes "FriendNickBytesList" entries into FriendNick objects. The local variable is named
     * GroupFriend but holds a FriendNick.
     */
    private void onFriendNickListResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        ArrayList<FriendNick> features = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            int total = fromServiceMsg.extraData.getInt("total");
            features = new ArrayList<FriendNick>();
            if (total > 0) {

                ArrayList<byte[]> FriendBytesList = (ArrayList<byte[]>) fromServiceMsg.extraData.getSerializable("FriendNickBytesList");
                for (int i = 0; i < FriendBytesList.size(); i++) {
                    byte[] FriendByte = FriendBytesList.get(i);


                    FriendNick GroupFriend = new FriendNick();
                    JceInputStream input = new JceInputStream(FriendByte);
                    GroupFriend.readFrom(input);
                    features.add(GroupFriend);

                }


            }
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onFriendNickListResult(data, features);
    }
   
    /**
     * Both ids are Strings read from the reply; both stay null on failure.
     */
    private void onUploadPhotoResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        String albumId = null;
        String photoId = null;

        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            albumId = fromServiceMsg.extraData.getString("albumid");
            photoId = fromServiceMsg.extraData.getString("photoid");

            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onUploadPhotoResult(data, albumId, photoId);
    }
    
    /**
     * All results go into the Bundle rather than callback arguments. On success it holds "url",
     * "taotaoRet" and "taotaoId" alongside ret 0.
     */
    private void onUploadPhotoResult2(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();

        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {

            data.putInt("ret", 0);
            data.putString("url", fromServiceMsg.extraData.getString("url"));
            data.putInt("taotaoRet", fromServiceMsg.extraData.getInt("taotaoRet"));
            data.putString("taotaoId", fromServiceMsg.extraData.getString("taotaoId"));
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onUploadPhotoResult2(data);
    }

    /**
     * Passes the decoded Profile and the portrait URL together; both are null on failure.
     */
    private void onUserInfoResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        Profile info = null;
        String purl = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            byte[] profileBytes = fromServiceMsg.extraData.getByteArray("profileBytes");
            info = new Profile();
            JceInputStream profileinput = new JceInputStream(profileBytes);
            info.readFrom(profileinput); 
        
            purl = fromServiceMsg.extraData.getString("purl");
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onUserInfoResult(data, info, purl);
    }
   
    /**
     * There is no total check: the loop runs over the list's own size, so the list extra must be
     * present on success.
     */
    private void onBlogTitleListResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        ArrayList<BlogTitle> blogTitles = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            
            ArrayList<byte[]> blogTitleBytesList = (ArrayList<byte[]>) fromServiceMsg.extraData.getSerializable("blogTitleBytesList");
        
            blogTitles = new ArrayList<BlogTitle>();
            for (int i = 0; i < blogTitleBytesList.size(); i++) {
                byte[] blogTitleByte = blogTitleBytesList.get(i);
                BlogTitle blogTitle = new BlogTitle();
                JceInputStream input = new JceInputStream(blogTitleByte);
                 blogTitle.readFrom(input);
                 blogTitles.add(blogTitle);
            }
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onBlogTitleListResult(data, blogTitles);
    }
 
    /**
     * The list is created on every success, but filled only when total is positive.
     */
    private void onAlbumListResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        ArrayList<Album> albumList = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            int total = fromServiceMsg.extraData.getInt("total");
            albumList = new ArrayList<Album>();
            if (total > 0) {
                ArrayList<byte[]> albumBytesList = (ArrayList<byte[]>) fromServiceMsg.extraData.getSerializable("albumBytesList");
                for (int i = 0; i < albumBytesList.size(); i++) {
                    byte[] albumByte = albumBytesList.get(i);
                    Album album = new Album();
                    JceInputStream input = new JceInputStream(albumByte);
                    album.readFrom(input);
                    albumList.add(album);
                }

                // ret is written only inside the total > 0 branch. An empty success leaves no
                // "ret" key, which Bundle.getInt reads back as 0.
                data.putInt("ret", 0);
            }
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onAlbumListResult(data, albumList);
    }
    
    /**
     * The photos come from "photolistBytes", with each entry decoded into a Photo.
     */
    private void onPhotoListResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        ArrayList<Photo> photoInfo = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            int total = fromServiceMsg.extraData.getInt("total");
            photoInfo = new ArrayList<Photo>();
            if (total > 0) {
                ArrayList<byte[]> photoBytesList = (ArrayList<byte[]>) fromServiceMsg.extraData.getSerializable("photolistBytes");
                for (int i = 0; i < photoBytesList.size(); i++) {
                    byte[] photoByte = photoBytesList.get(i);
                    Photo photo = new Photo();
                    JceInputStream input = new JceInputStream(photoByte);
                    photo.readFrom(input);
                    photoInfo.add(photo);
                }
            }
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onPhotoListResult(data, photoInfo);
    }

    /**
     * Like onBlogTitleListResult, it iterates "messageBytesList" directly with no total gate.
     */
    private void onMessageListResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        ArrayList<GuestMessage> messageList = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            
            ArrayList<byte[]> messageBytesList = (ArrayList<byte[]>) fromServiceMsg.extraData.getSerializable("messageBytesList");
            messageList = new ArrayList<GuestMessage>();
            for (int i = 0; i < messageBytesList.size(); i++) {
                byte[] messageByte = messageBytesList.get(i);
                GuestMessage message = new GuestMessage();
                JceInputStream input = new JceInputStream(messageByte);
                message.readFrom(input);
                messageList.add(message);
            }
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onMessageListResult(data, messageList);
    }

    /**
     * Decodes "moodBytesList" into Mood objects; the list is null on failure.
     */
    private void onMoodListResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        ArrayList<Mood> moodList = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            
            ArrayList<byte[]> moodBytesList = (ArrayList<byte[]>) fromServiceMsg.extraData.getSerializable("moodBytesList");
            moodList = new ArrayList<Mood>();
            for (int i = 0; i < moodBytesList.size(); i++) {
                byte[] moodByte = moodBytesList.get(i);
                Mood mood = new Mood();
                JceInputStream input = new JceInputStream(moodByte);
                mood.readFrom(input);
                moodList.add(mood);
            }
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onMoodListResult(data, moodList);
    }
    
    /**
     * The callback's int argument carries two meanings: the unread count on success, and the
     * business fail code on failure. Callers must check ret before treating it as a count.
     */
    private void onUnreadFeedResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
        	int count= fromServiceMsg.extraData.getInt("count");
            data.putInt("ret", 0);
            callBack.onGetUnreadFeedResult(data, count);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
            // The same fail code is both stored as ret and passed as the second argument.
            callBack.onGetUnreadFeedResult(data, fromServiceMsg.getBusinessFailCode(1001));
        }
    }
  
    /**
     * Both branches call the same callback; only ret and errorstring differ.
     */
    private void onVisitRightCheckResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
        	
            data.putInt("ret", 0);
            callBack.onVisitRightCheckResult(data);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
            callBack.onVisitRightCheckResult(data);
        }
    }
  
	/**
	 * Has no success check: every refresh reply forwards its "pic", "verifySid" and "verifyAppSeq"
	 * through onSendVerifyResult, and no "ret" key is written.
	 */
	private void onRefreshVerifyResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        byte[] pic = fromServiceMsg.extraData.getByteArray("pic");
		String sid = fromServiceMsg.extraData.getString("verifySid");
        int appSeq = fromServiceMsg.extraData.getInt("verifyAppSeq");
        data.putByteArray("pic", pic);
        data.putString("verifySid", sid);
        // The full command, which already ends in ".__refresh", is exposed as "id"; passing it
        // back to refreshBusinessVerifyPicBuffer reuses it unchanged.
        data.putString("id", fromServiceMsg.serviceCmd);
        data.putInt("verifyAppSeq", appSeq);
        callBack.onSendVerifyResult(data);
	}

   	/**
   	 * Handles replies to sendBusinessVerifyCode. An accepted code is reported through
   	 * onVisitRightCheckResult, while a rejected code is reported through onSendVerifyResult with
   	 * new picture bytes.
   	 */
   	private void onSendVerifyResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
        	Log.e("QZoneEngine", "onSendVerifyResult OK!!");
            data.putInt("ret", 0);
            // Success goes to the visit-right callback rather than onSendVerifyResult, so a
            // listener sees an accepted code as a passed visit check with ret 0.
            callBack.onVisitRightCheckResult(data);
        } else {
        	fromServiceMsg.getBusinessFailCode(1001);
      		 byte[] pic = fromServiceMsg.extraData.getByteArray("pic");
      		   data.putByteArray("pic", pic);
            // ret is fixed at -203 whatever the reply's fail code is. This is the same value
            // onFeedListResult uses when it attaches "pic", so callers can treat both cases alike.
            data.putInt("ret", -203);
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
            callBack.onSendVerifyResult(data);
        }
    }
	
	/**
	 * Has no success check; the reply's "code" and "msg" are passed on as they are, and a missing
	 * key reads as null or 0.
	 */
	private void onGetOpenidByUidBatch(FromSubServiceMsg fromServiceMsg) {
		Bundle data = new Bundle();
		data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
		
		data.putString("uins", fromServiceMsg.extraData.getString("uins"));
		data.putInt("code", fromServiceMsg.extraData.getInt("code"));
		data.putString("msg", fromServiceMsg.extraData.getString("msg"));
		
		callBack.onGetOpenidByUidBatchResult(data);
	}
    
    /**
     * Decodes the reply's "list" into UserSimpleStatus objects. The loop has no total gate, so the
     * list must exist on success.
     */
    private void onSimpleStatusResult(FromSubServiceMsg fromServiceMsg) {
        Bundle data = new Bundle();
        ArrayList<UserSimpleStatus> userSimpleStatusList = null;
        data.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        if (fromServiceMsg.isSuccess()) {
            
        	ArrayList<byte[]> userInfoList = (ArrayList<byte[]>) fromServiceMsg.extraData.getSerializable("list");
            userSimpleStatusList = new ArrayList<UserSimpleStatus>();
            for (int i = 0; i < userInfoList.size(); i++) {
                byte[] userInfoByte = userInfoList.get(i);
                UserSimpleStatus userInfo = new UserSimpleStatus();
                JceInputStream input = new JceInputStream(userInfoByte);
                userInfo.readFrom(input);
                userSimpleStatusList.add(userInfo);
            }
            data.putInt("ret", 0);
        } else {
            data.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
            data.putString("errorstring", fromServiceMsg.getBusinessFailMsg());
        }
        callBack.onSimpleStatusBatchResult(data, userSimpleStatusList);
    }

    /**
     * Copies the common header fields, then decodes the nested feeddata bytes according to
     * feedtype. For example, feedtype 3 reads feeddata as a MoodFeed, and 7 reads it as a
     * MoreFeed.
     */
    public QFeed qzoneFeedToQFeed(QzoneFeed qzoneFeed) {
        JceInputStream input;
        QFeed qFeed = new QFeed();
        qFeed.state = qzoneFeed.state;
        qFeed.opuin = qzoneFeed.opuin;
        qFeed.opname = qzoneFeed.opname;
        qFeed.pubdate = qzoneFeed.pubdate;
        qFeed.feedname = qzoneFeed.feedname;
        qFeed.feedtype = qzoneFeed.feedtype;
        // The switch reads qFeed.feedtype, which was just copied from qzoneFeed, so the two values
        // are the same.
        switch(qFeed.feedtype) {
        case 1: {
            BlogFeed blog = new BlogFeed();
            input = new JceInputStream(qzoneFeed.feeddata);
            blog.readFrom(input);
            qFeed.feedData = blog;
            break;
        }
        case 2: {
            MessageFeed messageFeed = new MessageFeed();
            input = new JceInputStream(qzoneFeed.feeddata);
            messageFeed.readFrom(input);
            qFeed.feedData = messageFeed;
            break;
        }
        case 3: {
            MoodFeed moodFeed = new MoodFeed();
            input = new JceInputStream(qzoneFeed.feeddata);
            moodFeed.readFrom(input);
            qFeed.feedData = moodFeed;
            break;
        }
        case 4: {
            PhotoUploadFeed uploadFeed = new PhotoUploadFeed();
            input = new JceInputStream(qzoneFeed.feeddata);
            uploadFeed.readFrom(input);
            qFeed.feedData = uploadFeed;
            break;
        }
        case 5: {
            PhotoCommentFeed photoComment = new PhotoCommentFeed();
            input = new JceInputStream(qzoneFeed.feeddata);
            photoComment.readFrom(input);
            qFeed.feedData = photoComment;
            break;
        }
        case 6: {
            CommentFeed commentFeed = new CommentFeed();
            input = new JceInputStream(qzoneFeed.feeddata);
            commentFeed.readFrom(input);
            qFeed.feedData = commentFeed;
            break;
        }
        case 7: {
            MoreFeed moreFeed = new MoreFeed();
            input = new JceInputStream(qzoneFeed.feeddata);
            moreFeed.readFrom(input);
            qFeed.feedData = moreFeed;
            break;
        }
        // For any feedtype outside 1 to 7, feeddata is not decoded and feedData is never assigned
        // here.
        default:
            break;
        }
        return qFeed;
    }
}
