/*
 * Converts between the GardaNix wire structures and the app's IShare model objects in both
 * directions, covering comments, photos, weather, GPS, feeds, circles, users and notifications.
 * Single-object converters return null for null input and otherwise build a fresh object field by
 * field. They compose one another: a feed converts its photos, GPS and promoter, and a circle
 * converts its friend ids. List converters walk the input in order and pass each element to the
 * matching single converter, so a null element becomes a null entry. Photos have two variants, one
 * keeping sPhoto as md5Id and one keeping the URL as originalPath.
 */
package com.qq.ishare.utility;

import GardaNix.CircleInfo;
import GardaNix.CommentInfo;
import GardaNix.CommonId;
import GardaNix.GPSInfo;
import GardaNix.Photo;
import GardaNix.SCGetRecent_V02Rsp;
import GardaNix.ShareInfo;
import GardaNix.UserDetail;
import GardaNix.UserIdInfo;
import GardaNix.UserInfo;
import GardaNix.Weather;

import com.qq.ishare.lbs.datastruct.GPSDataStruct;
import com.qq.ishare.manager.db.NotificationLocalDataOp.IShareNotification;
import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.model.IShareCommentInfo;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareFeedInfo;
import com.qq.ishare.model.IShareMessageInfo;
import com.qq.ishare.model.ISharePhotoInfo;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.model.IShareWeatherInfo;

import java.util.ArrayList;

public class LogicDataTransforUtil {
	
	public static IShareCommentInfo toIShareCommentInfo(CommentInfo info){
		IShareCommentInfo ret = null;
		if(info == null){
			return null;
		}
    	ret = new IShareCommentInfo();
    	
    	// Both ids come from the nested CommonId; replyId holds the parent id, which toCommentInfo
    	// writes back.
    	ret.id = info.getStId().getLId();
    	ret.time = info.getLCreateTime();
    	ret.replyId = info.getStId().getLParentId();
    	ret.content = info.getStrTextContent();
    	// The promoter becomes a user holding only id fields; gender, address and other detail
    	// fields stay at their defaults.
    	ret.user = LogicDataTransforUtil.toIShareUserInfoFromId(info.getStPromoter());
		
		return ret;
	}
	
	public static ISharePhotoInfo toISharePhotoInfo(Photo photo){
		ISharePhotoInfo ret = null;
		if(photo == null){
			return ret;
		}
		ret = new ISharePhotoInfo();
    	ret.height = photo.getSHeight();
    	ret.width = photo.getSWidth();
    	// sPhoto goes to md5Id so toPhoto can send it back; originalPath is left unset.
    	ret.md5Id = photo.getSPhoto();
    	ret.url = photo.getSUrl();
		return ret;
	}
	
	/**
	 * Stores the URL in both originalPath and url, unlike toISharePhotoInfo, which keeps sPhoto in md5Id.
	 */
	public static ISharePhotoInfo toISharePhotoInfoByUrl(Photo photo){
		ISharePhotoInfo ret = null;
		if(photo == null){
			return ret;
		}
		ret = new ISharePhotoInfo();
    	ret.height = photo.getSHeight();
    	ret.width = photo.getSWidth();
    	ret.originalPath = photo.getSUrl();
    	ret.url = photo.getSUrl();
		return ret;
	}
	
	public static CommentInfo toCommentInfo(IShareCommentInfo info){
		CommentInfo ret = null;
		if(info == null){
			return null;
		}
		ret = new CommentInfo();
		ret.setLCreateTime(info.time);
		// The new CommonId is attached first, because its fields are then set through getStId.
		ret.setStId(new CommonId());
		ret.getStId().setLId(info.id);
		ret.getStId().setLParentId(info.replyId);
		// Goes through toUserIdInfo, so the promoter carries an empty token.
		ret.setStPromoter(LogicDataTransforUtil.toUserIdInfo(info.user));
		ret.setStrTextContent(info.content);
		return ret;
	}
	
	public static IShareWeatherInfo toIShareWeatherInfo(Weather weather){
		IShareWeatherInfo ret = null;
		if(weather == null){
			return ret;
		}
		ret = new IShareWeatherInfo();
		ret.highTemp = weather.iMaxTemperature;
		ret.lowTemp = weather.iMinTemperature;
		ret.city = weather.sCity;
		ret.weatherPic = weather.sWeatherPic;
		ret.condition = weather.sStatus;
		return ret;
	}
	
	public static GPSInfo toGPSInfo(GPSDataStruct info){
		GPSInfo ret = null;
		if(info==null)
			return null;
		ret = new GPSInfo();
		// Accuracy maps to eType, and toGPSDataStruct maps it back.
		ret.setEType(info.getAccuracy());
		ret.setIAlt(info.getAltitude());
		ret.setILat(info.getLatitude());
		ret.setILon(info.getLongitude());
		return ret;
	}
	
	public static Photo toPhoto(ISharePhotoInfo info){
		Photo ret = null;
		if(info==null)
			return ret;
		ret = new Photo();
		// Only md5Id, height and width are carried; url and originalPath do not reach the Photo.
		ret.sPhoto = info.md5Id;
		ret.sHeight = info.height;
		ret.sWidth = info.width;
		return ret;
	}
	
	public static ShareInfo toShareInfo(IShareFeedInfo info){
		ShareInfo ret = null;
		if(info==null)
			return ret;
		ret = new ShareInfo();
		ret.lCreatTime = info.time;
		ret.setEShareType(info.type);
		ret.setIReceiveType(info.receiveType);
		ret.setStGps(LogicDataTransforUtil.toGPSInfo(info.gps));
		ret.setStId(new CommonId());
		ret.getStId().setLId(info.id);
		ret.setStPicIds(new ArrayList<Photo>());
		// info.photos must be non-null; each photo is converted in order by toPhoto.
		int length = info.photos.size();
		for(int i=0;i<length;i++){
			Photo photo = LogicDataTransforUtil.toPhoto(info.photos.get(i));
			ret.getStPicIds().add(photo);
		}
		ret.setStPromoter(LogicDataTransforUtil.toUserIdInfo(info.user));
		ret.setStrAddr(info.location);
		ret.setStrTextContent(info.content);
		// The receiver list is always sent empty; nothing from info fills it.
		ret.setVReceive(new ArrayList<UserIdInfo>());
		return ret;
	}
	
	public static UserIdInfo toUserIdInfo(IShareUserInfo info){
		UserIdInfo ret = null;
		if(info==null)
			return ret;
		ret = new UserIdInfo();
		ret.setEType(info.type);
		ret.setStrCover(info.cover);
		ret.setStrId(info.strId);
		ret.setStrNick(info.nick);
		ret.setStrPic(info.pic);
		ret.setUuid(info.uuid);
		// The token is always an empty string rather than a value taken from the model.
		ret.setStrToken("");
		return ret;
	}
	
	public static GPSDataStruct toGPSDataStruct(GPSInfo info){
		GPSDataStruct ret = null;
		if(info == null)
			return ret;
		ret = new GPSDataStruct();
		ret.setAltitude(info.getIAlt());
		ret.setLatitude(info.getILat());
		ret.setLongitude(info.getILon());
		ret.setAccuracy(info.getEType());
		return ret;
	}
	
	public static ArrayList<IShareFeedDetailInfo> toIShareFeedDetailList(SCGetRecent_V02Rsp info){
		ArrayList<IShareFeedDetailInfo> ret = null;
		if(info==null){
			return null;
		}
		ret = new ArrayList<IShareFeedDetailInfo>();
		int length = info.getVRecentInfos().size();
		for(int i=0;i<length;i++){
			// Entries whose share id is zero or negative are skipped; with ids 5, 0 and 7, the
			// result holds two items, for 5 and 7.
			if(info.getVRecentInfos().get(i).getStShareInfo().getStId().lId <= 0){
				continue;
			}
			IShareFeedDetailInfo tmp = new IShareFeedDetailInfo();
			tmp.actionNums = info.getVRecentInfos().get(i).getIActionNums();
			// count mirrors commentNums, index mirrors likeNums, and flag mirrors
			// currentUserLikeFlag, so each pair carries the same value after conversion.
			tmp.count = tmp.commentNums = info.getVRecentInfos().get(i).getICommentNums();
			tmp.comment = LogicDataTransforUtil.toIShareCommentInfo(info.getVRecentInfos().get(i).getStComment());
			tmp.feed = LogicDataTransforUtil.toIShareFeedInfo(info.getVRecentInfos().get(i).getStShareInfo());
			tmp.index = tmp.likeNums = info.getVRecentInfos().get(i).getILikeNums();
			tmp.flag = tmp.currentUserLikeFlag = info.getVRecentInfos().get(i).getBCurrentUserLikeFlag();
			ret.add(tmp);
		}
		return ret;
	}
	
	public static ArrayList<IShareCommentInfo> toIShareCommentList(ArrayList<CommentInfo> commentList){
		ArrayList<IShareCommentInfo> ret = new ArrayList<IShareCommentInfo>();
		// commentList must be non-null; the size check only skips the loop, so empty input gives
		// an empty list, never null.
		if(commentList.size() > 0){
			for(CommentInfo comment : commentList){
				ret.add(LogicDataTransforUtil.toIShareCommentInfo(comment));
			}
		}
		return ret;
	}
	
	public static ArrayList<IShareCircleInfo> toIShareCircleList(ArrayList<CircleInfo> circleList){
		ArrayList<IShareCircleInfo> ret = new ArrayList<IShareCircleInfo>();
		if(circleList.size()>0){
			for(CircleInfo circle : circleList){
				ret.add(LogicDataTransforUtil.toIShareCircleInfo(circle));
			}
		}
		return ret;
	}
	
	public static IShareCircleInfo toIShareCircleInfo(CircleInfo info){
		IShareCircleInfo ret = null;
		if(info == null){
			return ret;
		}
		ret = new IShareCircleInfo();
		ret.id = info.iCircleId;
		ret.createTime = info.lCreateTime;
		ret.name = info.strName;
		// Friends go through toIShareUserListFromIds, so each member holds only id fields, and a
		// null friend list cannot be handled.
		ret.members = LogicDataTransforUtil.toIShareUserListFromIds(info.getVFriends());
		return ret;
	}
	
	public static ArrayList<IShareUserInfo> toIShareUserListFromIds(ArrayList<UserIdInfo> ids){
		ArrayList<IShareUserInfo> ret = new ArrayList<IShareUserInfo>();
		if(ids.size()>0){
			for(UserIdInfo id : ids){
				ret.add(LogicDataTransforUtil.toIShareUserInfoFromId(id));
			}
		}
		return ret;
	}
	
	public static IShareUserInfo toIShareUserInfoFromId(UserIdInfo info){
		IShareUserInfo ret = null;
		if(info==null)
			return ret;
		ret = new IShareUserInfo();
		ret.uuid = info.getUuid();
		ret.cover = info.getStrCover();
		ret.pic = info.getStrPic();
		ret.nick = info.getStrNick();
		ret.type = info.getEType();
		ret.strId = info.getStrId();
		return ret;
	}
	
	public static IShareUserInfo toIShareUserInfo(UserDetail info){
		IShareUserInfo ret = null;
		if(info==null)
			return ret;
		// Starts from the id-only user and then adds detail fields; the result is written to
		// directly, so the nested user and its id must be present.
		ret = LogicDataTransforUtil.toIShareUserInfoFromId(info.getStUser().getStId());
		ret.gender = info.getStUser().getCGender();
		// bType is widened from byte with sign extension, so a stored -1 becomes state -1.
		ret.state = (int)info.getBType();
		ret.createTime = info.getStUser().getLCreateTime();
		ret.addr = info.getStUser().getStrAddr();
		return ret;
	}
	
	public static IShareUserInfo toIShareUserInfoWithQQ(UserDetail info){
		IShareUserInfo ret = null;
		if(info==null)
			return ret;
		ret = LogicDataTransforUtil.toIShareUserInfoFromId(info.getStUser().getStId());
		ret.gender = info.getStUser().getCGender();
		ret.state = (int)info.getBType();
		ret.createTime = info.getStUser().getLCreateTime();
		ret.addr = info.getStUser().getStrAddr();
		// Same as toIShareUserInfo, plus qq read directly from stUser.
		ret.qq = info.getStUser().stQQ;
		return ret;
	}
	
	public static IShareUserInfo toIShareUserInfoWithType(UserInfo info, int type){
		IShareUserInfo ret = null;
		if(info==null)
			return ret;
		ret = LogicDataTransforUtil.toIShareUserInfoFromId(info.getStId());
		ret.gender = info.getCGender();
		// state comes from the caller here, not from a bType field.
		ret.state = type;
		ret.createTime = info.getLCreateTime();
		ret.addr = info.getStrAddr();
		return ret;
	}
	
	public static IShareUserInfo toIShareUserInfoWithKind(UserDetail info, int kind){
		IShareUserInfo ret = null;
		if(info==null)
			return ret;
		ret = LogicDataTransforUtil.toIShareUserInfoFromId(info.getStUser().getStId());
		ret.gender = info.getStUser().getCGender();
		ret.state = (int)info.getBType();
		ret.createTime = info.getStUser().getLCreateTime();
		ret.addr = info.getStUser().getStrAddr();
		// kind is the only addition over toIShareUserInfo.
		ret.kind = kind;
		return ret;
	}
	
	public static ArrayList<IShareUserInfo> toIShareUserListPlain(ArrayList<UserDetail> requestFollowList){
		ArrayList<IShareUserInfo> ret = new ArrayList<IShareUserInfo>();
		if(requestFollowList.size()>0){
			for(UserDetail user : requestFollowList){
				// Uses the QQ-aware converter, while toIShareUserListDetail below uses
				// toIShareUserInfo.
				ret.add(LogicDataTransforUtil.toIShareUserInfoWithQQ(user));
			}
		}
		return ret;
	}
	
	public static ArrayList<IShareUserInfo> toIShareUserListDetail(ArrayList<UserDetail> requestFollowList){
		ArrayList<IShareUserInfo> ret = new ArrayList<IShareUserInfo>();
		if(requestFollowList.size()>0){
			for(UserDetail user : requestFollowList){
				ret.add(LogicDataTransforUtil.toIShareUserInfo(user));
			}
		}
		return ret;
	}
	
	public static ArrayList<IShareUserInfo> toIShareUserList(ArrayList<UserDetail> requestFollowList, ArrayList<Integer> keys){
		ArrayList<IShareUserInfo> ret = new ArrayList<IShareUserInfo>();
		// Users and keys are paired by index, so two users with keys 1 and 3 get kinds 1 and 3; a
		// null list, an empty list or a size mismatch, such as two users and three keys, yields an
		// empty list.
		if(requestFollowList!=null && keys!=null){
			if(requestFollowList.size()>0 && keys.size()>0){
				if(requestFollowList.size()==keys.size()){
					int length = requestFollowList.size();
					for(int i=0;i<length;i++){
						ret.add(LogicDataTransforUtil.toIShareUserInfoWithKind(requestFollowList.get(i), keys.get(i)));
					}
				}
			}
		}
		return ret;
	}
	
	public static IShareMessageInfo toIShareMessageInfo(IShareNotification info){
		IShareMessageInfo ret = null;
		if(info==null){
			return ret;
		}
		ret = new IShareMessageInfo();
		ret.id = info.notificationId;
		// The notification's detail text becomes the message content, and the sender becomes an
		// id-only user.
		ret.content = info.detail;
		ret.sender = LogicDataTransforUtil.toIShareUserInfoFromId(info.sender);
		ret.type = info.type;
		return ret;
	}
	
	public static UserDetail toUserDetail(IShareUserInfo detail) {
		UserDetail ret = null;
		if(detail==null){
			return ret;
		}
		ret = new UserDetail();
		// state and gender are narrowed to byte, so values outside -128..127 wrap; for example
		// 200 becomes -56.
		ret.bType = (byte)detail.state;
		ret.stUser = new UserInfo();
		ret.stUser.setCGender(detail.gender);
		ret.stUser.setLCreateTime(detail.createTime);
		// The id is built from the same model through toUserIdInfo, so it carries an empty token.
		ret.stUser.setStId(LogicDataTransforUtil.toUserIdInfo(detail));
		ret.stUser.setStrAddr(detail.addr);
		return ret;
	}
	
	/**
	 * Keeps each photo's sPhoto. toIShareFeedInfoByUrl below differs only in keeping the URL in
	 * originalPath.
	 */
	public static IShareFeedInfo toIShareFeedInfo(ShareInfo info){
		IShareFeedInfo ret = null;
		if(info==null)
			return ret;
		ret = new IShareFeedInfo();
		ret.time = info.getLCreatTime();
		ret.id = info.getStId().getLId();
		ret.photos = new ArrayList<ISharePhotoInfo>();
		int length = info.getStPicIds().size();
		for(int i=0;i<length;i++){
			// Each photo goes through toISharePhotoInfo, which keeps sPhoto in md5Id.
			ISharePhotoInfo photo = LogicDataTransforUtil.toISharePhotoInfo(info.getStPicIds().get(i));
			ret.photos.add(photo);
		}
		ret.type = info.getEShareType();
		// A null GPS or promoter on the wire yields null here, since both converters map null to
		// null.
		ret.gps = LogicDataTransforUtil.toGPSDataStruct(info.getStGps());
		ret.user = LogicDataTransforUtil.toIShareUserInfoFromId(info.getStPromoter());
		ret.location = info.getStrAddr();
		ret.content = info.getStrTextContent();
		ret.receiveType = info.getIReceiveType();
		return ret;
	}
	
	public static IShareFeedInfo toIShareFeedInfoByUrl(ShareInfo info){
		IShareFeedInfo ret = null;
		if(info==null)
			return ret;
		ret = new IShareFeedInfo();
		ret.time = info.getLCreatTime();
		ret.id = info.getStId().getLId();
		ret.photos = new ArrayList<ISharePhotoInfo>();
		int length = info.getStPicIds().size();
		for(int i=0;i<length;i++){
			ISharePhotoInfo photo = LogicDataTransforUtil.toISharePhotoInfoByUrl(info.getStPicIds().get(i));
			ret.photos.add(photo);
		}
		ret.type = info.getEShareType();
		ret.gps = LogicDataTransforUtil.toGPSDataStruct(info.getStGps());
		ret.user = LogicDataTransforUtil.toIShareUserInfoFromId(info.getStPromoter());
		ret.location = info.getStrAddr();
		ret.content = info.getStrTextContent();
		ret.receiveType = info.getIReceiveType();
		return ret;
	}
	
}
