/*
 * Defines the numeric command codes of a client/server message protocol, both as plain int
 * constants and as a closed set of CMD objects that pair each code with its own field name. Every
 * object registers itself into a static array while the class initializes, and the two convert
 * methods scan that array to map a wire code or a name back to its object. The int constants must
 * be initialized before the objects that read them, and the array before the objects that store
 * into it; Java runs static initializers in text order, which the layout here keeps. value() and
 * toString() are the inverses used by the two lookups.
 */
package GardaNix;

/**
 * Final class with a private constructor, so the 131 static instances below are the only CMD
 * objects that can exist; identity comparison (==) between CMD references is therefore reliable,
 * much like an enum.
 */
public final class CMD {

    /**
     * Request codes with the CS prefix, first block, counting up from 0x01 to 0x2b. These are
     * compile-time constants, so unlike the CMD objects they can be used as case labels in a
     * switch on a raw code read from the wire.
     */
    public static final int _CMD_CSLogin					= 0x00000001;
    public static final int _CMD_CSSetUserInfo				= 0x00000002;
    public static final int _CMD_CSSendMsg					= 0x00000003;
    public static final int _CMD_CSUploadStuff				= 0x00000004;
    public static final int _CMD_CSReConnected				= 0x00000005;
    public static final int _CMD_CSGetMsg					= 0x00000006;
    public static final int _CMD_CSHello					= 0x00000007;
    public static final int _CMD_CSGetUserInfo				= 0x00000008;
    public static final int _CMD_CSGetResetInfo				= 0x00000009;
    public static final int _CMD_CSUploadUserPic			= 0x0000000a;
    public static final int _CMD_CSGetPicById				= 0x0000000b;
    public static final int _CMD_CSCheckRegister			= 0x0000000c;
    /**
     * No constant uses 0x0d, so convert(0x0d) finds no match and returns null, or raises
     * AssertionError when assertions are enabled.
     */
    public static final int _CMD_CSAddComment				= 0x0000000e;
    public static final int _CMD_CSGetRecentShares			= 0x0000000f;
    public static final int _CMD_CSGetMyShares				= 0x00000010;
    public static final int _CMD_CSGetCommentPage			= 0x00000011;
    public static final int _CMD_CSGetCommentList			= 0x00000012;
    public static final int _CMD_CSCreateShare				= 0x00000013;
    public static final int _CMD_CSCreateCircle				= 0x00000014;
    public static final int _CMD_CSDropCircle				= 0x00000015;
    public static final int _CMD_CSGetCircleList			= 0x00000016;
    public static final int _CMD_CSUploadQQRelation			= 0x00000017;
    public static final int _CMD_CSGetUserFromQQ			= 0x00000018;
    public static final int _CMD_CSGetIShareFriends			= 0x00000019;
    public static final int _CMD_CSSeekUserFromIShare		= 0x0000001a;
    public static final int _CMD_CSInviteAction				= 0x0000001b;
    public static final int _CMD_CSReadOn					= 0x0000001c;
    public static final int _CMD_CSLogout					= 0x0000001d;
    public static final int _CMD_CSAdvise					= 0x0000001e;
    public static final int _CMD_CSGetSameFriend			= 0x0000001f;
    public static final int _CMD_CSGetUserState				= 0x00000020;
    public static final int _CMD_CSGetWeather				= 0x00000021;
    public static final int _CMD_CSGetShareInfo				= 0x00000022;
    public static final int _CMD_CSReportLog				= 0x00000023;
    public static final int _CMD_CSGetPoi					= 0x00000024;
    /**
     * The _V02 codes take new numbers rather than reusing the earlier code, so both the old and
     * the _V02 form stay separately convertible.
     */
    public static final int _CMD_CSGetRecent_V02			= 0x00000025;
    public static final int _CMD_CSRemoveFriend				= 0x00000026;  
    public static final int _CMD_CSAppPushControl			= 0x00000027;
    public static final int _CMD_CSGetMyShare_V02			= 0x00000028;
    public static final int _CMD_CSGetCommentPage_V02		= 0x00000029;
    public static final int _CMD_CSInviteAction_V02			= 0x0000002a;
    public static final int _CMD_CSClearPush				= 0x0000002b;
    
    /**
     * Second CS block starts at 0x64; because it is well below 0x3e9, every CS code stays apart
     * from every SC code, which keeps convert(int) unambiguous.
     */
    public static final int _CMD_CSLoginQQ					= 0x00000064;
	public static final int _CMD_CSLoginVerifyPic			= 0x00000065;
	public static final int _CMD_CSRefreshVerifyPic			= 0x00000066; 
	public static final int _CMD_CSUpdate					= 0x00000067; 
	public static final int _CMD_CSInviteVerify				= 0x00000068;
	public static final int _CMD_CSCancelAccount			= 0x00000069;
	public static final int _CMD_CSDelCommentOrShare		= 0x0000006a;
	public static final int _CMD_CSImpeach					= 0x0000006b;
	public static final int _CMD_CSGetPoiFromSoso			= 0x0000006c;
	public static final int _CMD_CSUploadPic				= 0x0000006d;
	/**
	 * 0x6e is skipped between 0x6d and 0x6f, so that value has no CMD instance.
	 */
	public static final int _CMD_CSMsgAck					= 0x0000006f;
	public static final int _CMD_CSLikeSomeShares			= 0x00000070;
	public static final int _CMD_CSBindAccount				= 0x00000071;
	public static final int _CMD_CSRemoveAccount			= 0x00000072;
	public static final int _CMD_CSGetBindAccount			= 0x00000073;
	public static final int _CMD_CSGetRecommendFriends		= 0x00000074;
	public static final int _CMD_CSUploadAdditionRelation	= 0x00000075;
	public static final int _CMD_CSGetUserFromQQ_V02		= 0x00000076;
	public static final int _CMD_CSGetWeather_V02			= 0x00000077;
	public static final int _CMD_CSGetIPList				= 0x00000078;
	public static final int _CMD_CSCheckPicExist			= 0x00000079;
    public static final int _CMD_CSSetMsgSwitch				= 0x0000007a;  
   

    /**
     * Codes with the SC prefix, first block, counting up from 0x3e9. Request and response numbers
     * follow no fixed offset: CSLogin 0x01 pairs by name with SCLoginRsp 0x3e9, but CSHello 0x07
     * pairs with SCHelloRsp 0x456. Find a response by its constant, never by adding to a request
     * code.
     */
    public static final int _CMD_SCLoginRsp						=0x000003e9;
    public static final int _CMD_SCSetUserInfoRsp				=0x000003ea;
    public static final int _CMD_SCSendMsgRsp					=0x000003eb;
    public static final int _CMD_SCUploadStuffRsp				=0x000003ec;
    public static final int _CMD_SCReConnectedRsp				=0x000003ed;
    public static final int _CMD_SCGetMsgRsp					=0x000003ee;
    public static final int _CMD_SCPushMsg						=0x000003ef;
    public static final int _CMD_SCSetStuff						=0x000003f0;
    public static final int _CMD_SCGetStuff						=0x000003f1;
    public static final int _CMD_SCResetStream					=0x000003f2;
    public static final int _CMD_SCGetUserInfoRsp				=0x000003f3;
    public static final int _CMD_SCGetResetInfoRsp				=0x000003f4;
    public static final int _CMD_SCUploadUserPicRsp				=0x000003f5;
    public static final int _CMD_SCGetPicByIdRsp				=0x000003f6;
    public static final int _CMD_SCCheckRegisterRsp				=0x000003f7;
    /**
     * 0x3f8 is skipped between 0x3f7 and 0x3f9, so convert(0x3f8) matches nothing.
     */
    public static final int _CMD_SCAddCommentRsp				=0x000003f9;
    public static final int _CMD_SCGetRecentSharesRsp			=0x000003fa;
    public static final int _CMD_SCGetMySharesRsp				=0x000003fb;
    public static final int _CMD_SCGetCommentPageRsp			=0x000003fc;
    public static final int _CMD_SCGetCommentListRsp			=0x000003fd;
    public static final int _CMD_SCCreateShareRsp				=0x000003fe;
    public static final int _CMD_SCCreateCircleRsp				=0x000003ff;
    public static final int _CMD_SCDropCircleRsp				=0x00000400;
    public static final int _CMD_SCGetCircleListRsp				=0x00000401;
    public static final int _CMD_SCUploadQQRelationRsp			=0x00000402;
    public static final int _CMD_SCGetUserFromQQRsp				=0x00000403;
    public static final int _CMD_SCGetIShareFriendsRsp			=0x00000404;
    public static final int _CMD_SCSeekUserFromIShareRsp		=0x00000405;
    public static final int _CMD_SCInviteActionRsp				=0x00000406;
    public static final int _CMD_SCReadOnRsp					=0x00000407;
    public static final int _CMD_SCLogoutRsp					=0x00000408;
    public static final int _CMD_SCPushErroPic					=0x00000409;
    public static final int _CMD_SCAdviseRsp					=0x0000040a;
    public static final int _CMD_SCGetSameFriendRsp				=0x0000040b;
    public static final int _CMD_SCGetUserStateRsp				=0x0000040c;
    public static final int _CMD_SCGetWeatherRsp				=0x0000040d;
    public static final int _CMD_SCGetShareInfoRsp				=0x0000040e;
    public static final int _CMD_SCGetPoiRsp					=0x0000040f;
    public static final int _CMD_SCGetRecent_V02Rsp				=0x00000410;
    public static final int _CMD_SCRemoveFriendRsp				=0x00000411;
    public static final int _CMD_SCAppPushControlRsp			=0x00000412;
    public static final int _CMD_SCGetMyShare_V02Rsp			=0x00000413;
    public static final int _CMD_SCGetCommentPage_V02Rsp		=0x00000414;
    public static final int _CMD_SCInviteAction_V02Rsp			=0x00000415;
    
    /**
     * Second SC block starts at 0x44c and runs to 0x462. All codes across the four blocks are
     * distinct, so at most one instance can match any int given to convert.
     */
    public static final int _CMD_SCLoginQQRsp					=0x0000044c;
	public static final int _CMD_SCLoginVerifyPicRsp			=0x0000044d;
	public static final int _CMD_SCRefreshVerifyPicRsp			=0x0000044e;
	public static final int _CMD_SCUpdateRsp					=0x0000044f;
	public static final int _CMD_SCInviteVerify					=0x00000450;
	public static final int _CMD_SCCancelAccountRsp				=0x00000451;
	public static final int _CMD_SCDelCommentOrShareRsp			=0x00000452;
	public static final int _CMD_SCImpeach						=0x00000453;
	public static final int _CMD_SCGetPoiFromSosoRsp			=0x00000454;
	public static final int _CMD_SCUploadPicRsp					=0x00000455;
	public static final int _CMD_SCHelloRsp						=0x00000456;
	public static final int _CMD_SCReportLogRsp					=0x00000457;
	public static final int _CMD_SCLikeSomeSharesRsp			=0x00000458;
	public static final int _CMD_SCBindAccountRsp				=0x00000459;
	public static final int _CMD_SCRemoveAccountRsp				=0x0000045a;
	public static final int _CMD_SCGetBindAccountRsp			=0x0000045b;
	public static final int _CMD_SCGetRecommendFriendsRsp		=0x0000045c;
	public static final int _CMD_SCUploadAdditionRelationRsp	=0x0000045d;
	public static final int _CMD_SCGetUserFromQQRsp_V02			=0x0000045e;
	public static final int _CMD_SCGetWeatherRsp_V02			=0x0000045f;
	public static final int _CMD_SCGetIPListRsp					=0x00000460;
	public static final int _CMD_SCCheckPicExistRsp				=0x00000461;
    public static final int _CMD_SCSetMsgSwitchRsp				=0x00000462;
    

    // must exist before the instances below register themselves in it
    private static CMD[] values=new CMD[131];

    /**
     * The first argument is the slot in the values array, not the wire code. Slots run 0 to 130
     * without gaps in declaration order. A repeated slot would overwrite the earlier instance and
     * hide it from both convert methods, and a slot of 131 or more would throw during class
     * initialization.
     */
    public static final CMD CMD_CSLogin						=new CMD(0,_CMD_CSLogin,					"CMD_CSLogin"			);
    public static final CMD CMD_CSSetUserInfo				=new CMD(1,_CMD_CSSetUserInfo,				"CMD_CSSetUserInfo"		);
    public static final CMD CMD_CSSendMsg					=new CMD(2,_CMD_CSSendMsg,					"CMD_CSSendMsg"			);
    public static final CMD CMD_CSUploadStuff				=new CMD(3,_CMD_CSUploadStuff,				"CMD_CSUploadStuff"		);
    public static final CMD CMD_CSReConnected				=new CMD(4,_CMD_CSReConnected,				"CMD_CSReConnected"		);
    public static final CMD CMD_CSGetMsg					=new CMD(5,_CMD_CSGetMsg,					"CMD_CSGetMsg"			);
    public static final CMD CMD_CSHello						=new CMD(6,_CMD_CSHello,					"CMD_CSHello"			);
    public static final CMD CMD_CSGetUserInfo				=new CMD(7,_CMD_CSGetUserInfo,				"CMD_CSGetUserInfo"		);
    public static final CMD CMD_CSGetResetInfo				=new CMD(8,_CMD_CSGetResetInfo,				"CMD_CSGetResetInfo"	);
    public static final CMD CMD_CSUploadUserPic				=new CMD(9,_CMD_CSUploadUserPic,			"CMD_CSUploadUserPic"	);
    public static final CMD CMD_CSGetPicById				=new CMD(10,_CMD_CSGetPicById,				"CMD_CSGetPicById"		);
    public static final CMD CMD_CSCheckRegister				=new CMD(11,_CMD_CSCheckRegister,			"CMD_CSCheckRegister"	);
    public static final CMD CMD_CSAddComment				=new CMD(12,_CMD_CSAddComment,				"CMD_CSAddComment"		);
    public static final CMD CMD_CSGetRecentShares			=new CMD(13,_CMD_CSGetRecentShares,			"CMD_CSGetRecentShares"	);
    public static final CMD CMD_CSGetMyShares				=new CMD(14,_CMD_CSGetMyShares,				"CMD_CSGetMyShares"		);
    public static final CMD CMD_CSGetCommentPage			=new CMD(15,_CMD_CSGetCommentPage,			"CMD_CSGetCommentPage"	);
    public static final CMD CMD_CSGetCommentList			=new CMD(16,_CMD_CSGetCommentList,			"CMD_CSGetCommentList"	);
    public static final CMD CMD_CSCreateShare				=new CMD(17,_CMD_CSCreateShare,				"CMD_CSCreateShare"		);
    public static final CMD CMD_CSCreateCircle				=new CMD(18,_CMD_CSCreateCircle,			"CMD_CSCreateCircle"	);
    public static final CMD CMD_CSDropCircle				=new CMD(19,_CMD_CSDropCircle,				"CMD_CSDropCircle"		);
    public static final CMD CMD_CSGetCircleList				=new CMD(20,_CMD_CSGetCircleList,			"CMD_CSGetCircleList"	);
    public static final CMD CMD_CSUploadQQRelation			=new CMD(21,_CMD_CSUploadQQRelation,		"CMD_CSUploadQQRelation");
    public static final CMD CMD_CSGetUserFromQQ				=new CMD(22,_CMD_CSGetUserFromQQ,			"CMD_CSGetUserFromQQ"	);
    public static final CMD CMD_CSGetIShareFriends			=new CMD(23,_CMD_CSGetIShareFriends,		"CMD_CSGetIShareFriends");
    public static final CMD CMD_CSSeekUserFromIShare			=new CMD(24,_CMD_CSSeekUserFromIShare,		"CMD_CSSeekUserFromIShare");
    public static final CMD CMD_CSInviteAction				=new CMD(25,_CMD_CSInviteAction,			"CMD_CSInviteAction");
    public static final CMD CMD_CSReadOn					=new CMD(26,_CMD_CSReadOn,					"CMD_CSReadOn");
    public static final CMD CMD_CSLogout					=new CMD(27,_CMD_CSLogout,					"CMD_CSLogout"			);
    public static final CMD CMD_CSAdvise					=new CMD(28,_CMD_CSAdvise,					"CMD_CSAdvise"			);
    public static final CMD CMD_CSGetSameFriend				=new CMD(29,_CMD_CSGetSameFriend,			"CMD_CSGetSameFriend"	);
    public static final CMD CMD_CSGetUserState				=new CMD(30,_CMD_CSGetUserState,			"CMD_CSGetUserState"	);
    public static final CMD CMD_CSGetWeather				=new CMD(31,_CMD_CSGetWeather,				"CMD_CSGetWeather"	);
    public static final CMD CMD_CSGetShareInfo				=new CMD(32,_CMD_CSGetShareInfo,			"CMD_CSGetShareInfo"	);
    public static final CMD CMD_CSReportLog					=new CMD(33,_CMD_CSReportLog,				"CMD_CSReportLog"	);
    public static final CMD CMD_CSGetPoi					=new CMD(34,_CMD_CSGetPoi,					"CMD_CSGetPoi");
    public static final CMD CMD_CSGetRecent_V02				=new CMD(35,_CMD_CSGetRecent_V02,			"CMD_CSGetRecent_V02");
    public static final CMD CMD_CSRemoveFriend				=new CMD(36,_CMD_CSRemoveFriend,			"CMD_CSRemoveFriend");
    public static final CMD CMD_CSAppPushControl			=new CMD(37,_CMD_CSAppPushControl,			"CMD_CSAppPushControl");
    public static final CMD CMD_CSGetMyShare_V02			=new CMD(38,_CMD_CSGetMyShare_V02,			"CMD_CSGetMyShare_V02");
    public static final CMD CMD_CSGetCommentPage_V02		=new CMD(39,_CMD_CSGetCommentPage_V02,		"CMD_CSGetCommentPage_V02");
    public static final CMD CMD_CSInviteAction_V02			=new CMD(40,_CMD_CSInviteAction_V02,		"CMD_CSInviteAction_V02");
    public static final CMD CMD_CSClearPush					=new CMD(41,_CMD_CSClearPush,				"CMD_CSClearPush");
    
    /**
     * Slot numbering continues from 41 to 42 even though the wire code jumps from 0x2b to 0x64;
     * slots and codes are numbered independently.
     */
    public static final CMD CMD_CSLoginQQ					=new CMD(42,_CMD_CSLoginQQ,					"CMD_CSLoginQQ");
    public static final CMD CMD_CSLoginVerifyPic			=new CMD(43,_CMD_CSLoginVerifyPic,			"CMD_CSLoginVerifyPic");
    public static final CMD CMD_CSRefreshVerifyPic			=new CMD(44,_CMD_CSRefreshVerifyPic,		"CMD_CSRefreshVerifyPic");
    public static final CMD CMD_CSUpdate					=new CMD(45,_CMD_CSUpdate,					"CMD_CSUpdate");
    public static final CMD CMD_CSInviteVerify				=new CMD(46,_CMD_CSInviteVerify,			"CMD_CSInviteVerify");
    public static final CMD CMD_CSCancelAccount				=new CMD(47,_CMD_CSCancelAccount,			"CMD_CSCancelAccount");
    public static final CMD CMD_CSDelCommentOrShare			=new CMD(48,_CMD_CSDelCommentOrShare,		"CMD_CSDelCommentOrShare");
    public static final CMD CMD_CSImpeach					=new CMD(49,_CMD_CSImpeach,					"CMD_CSImpeach");
    public static final CMD CMD_CSGetPoiFromSoso			=new CMD(50,_CMD_CSGetPoiFromSoso,			"CMD_CSGetPoiFromSoso");
    public static final CMD CMD_CSUploadPic					=new CMD(51,_CMD_CSUploadPic,				"CMD_CSUploadPic");
    public static final CMD CMD_CSMsgAck					=new CMD(52,_CMD_CSMsgAck,					"CMD_CSMsgAck");
    public static final CMD CMD_CSLikeSomeShares			=new CMD(53,_CMD_CSLikeSomeShares,			"CMD_CSLikeSomeShares");
    public static final CMD CMD_CSBindAccount				=new CMD(54,_CMD_CSBindAccount,				"CMD_CSBindAccount");
    public static final CMD CMD_CSRemoveAccount				=new CMD(55,_CMD_CSRemoveAccount,			"CMD_CSRemoveAccount");
    public static final CMD CMD_CSGetBindAccount			=new CMD(56,_CMD_CSGetBindAccount,			"CMD_CSGetBindAccount");
    public static final CMD CMD_CSGetRecommendFriends		=new CMD(57,_CMD_CSGetRecommendFriends,		"CMD_CSGetRecommendFriends");
    public static final CMD CMD_CSUploadAdditionRelation	=new CMD(58,_CMD_CSUploadAdditionRelation,	"CMD_CSUploadAdditionRelation");
    public static final CMD CMD_CSGetUserFromQQ_V02			=new CMD(59,_CMD_CSGetUserFromQQ_V02,		"CMD_CSGetUserFromQQ_V02");
    public static final CMD CMD_CSGetWeather_V02			=new CMD(60,_CMD_CSGetWeather_V02,			"CMD_CSGetWeather_V02");
    public static final CMD CMD_CSGetIPList					=new CMD(61,_CMD_CSGetIPList,				"CMD_CSGetIPList");
    public static final CMD CMD_CSCheckPicExist				=new CMD(62,_CMD_CSCheckPicExist,			"CMD_CSCheckPicExist");
    public static final CMD CMD_CSSetMsgSwitch				=new CMD(63,_CMD_CSSetMsgSwitch,			"CMD_CSSetMsgSwitch");
    
    

    /**
     * SC instances take slots 64 to 130, right after the 64 CS instances in slots 0 to 63.
     */
    public static final CMD CMD_SCLoginRsp						=new CMD(64,_CMD_SCLoginRsp,					"CMD_SCLoginRsp"			);
    public static final CMD CMD_SCSetUserInfoRsp				=new CMD(65,_CMD_SCSetUserInfoRsp,				"CMD_SCSetUserInfoRsp"		);
    public static final CMD CMD_SCSendMsgRsp					=new CMD(66,_CMD_SCSendMsgRsp,					"CMD_SCSendMsgRsp"			);
    public static final CMD CMD_SCUploadStuffRsp				=new CMD(67,_CMD_SCUploadStuffRsp,				"CMD_SCUploadStuffRsp"		);
    public static final CMD CMD_SCReConnectedRsp				=new CMD(68,_CMD_SCReConnectedRsp,				"CMD_SCReConnectedRsp"		);
    public static final CMD CMD_SCGetMsgRsp						=new CMD(69,_CMD_SCGetMsgRsp,					"CMD_SCGetMsgRsp"			);
    public static final CMD CMD_SCPushMsg						=new CMD(70,_CMD_SCPushMsg,						"CMD_SCPushMsg"				);
    public static final CMD CMD_SCSetStuff						=new CMD(71,_CMD_SCSetStuff,					"CMD_SCSetStuff"			);
    public static final CMD CMD_SCGetStuff						=new CMD(72,_CMD_SCGetStuff,					"CMD_SCGetStuff"			);
    public static final CMD CMD_SCResetStream					=new CMD(73,_CMD_SCResetStream,					"CMD_SCResetStream"			);
    public static final CMD CMD_SCGetUserInfoRsp				=new CMD(74,_CMD_SCGetUserInfoRsp,				"CMD_SCGetUserInfoRsp"		);
    public static final CMD CMD_SCGetResetInfoRsp				=new CMD(75,_CMD_SCGetResetInfoRsp,				"CMD_SCGetResetInfoRsp"		);
    public static final CMD CMD_SCUploadUserPicRsp				=new CMD(76,_CMD_SCUploadUserPicRsp,			"CMD_SCUploadUserPicRsp"	);
    public static final CMD CMD_SCGetPicByIdRsp					=new CMD(77,_CMD_SCGetPicByIdRsp,				"CMD_SCGetPicByIdRsp"		);
    public static final CMD CMD_SCCheckRegisterRsp				=new CMD(78,_CMD_SCCheckRegisterRsp,			"CMD_SCCheckRegisterRsp"	);
    public static final CMD CMD_SCAddCommentRsp					=new CMD(79,_CMD_SCAddCommentRsp,				"CMD_SCAddCommentRsp"		);
    public static final CMD CMD_SCGetRecentSharesRsp				=new CMD(80,_CMD_SCGetRecentSharesRsp,			"CMD_SCGetRecentSharesRsp"	);
    public static final CMD CMD_SCGetMySharesRsp					=new CMD(81,_CMD_SCGetMySharesRsp,				"CMD_SCGetMySharesRsp"		);
    public static final CMD CMD_SCGetCommentPageRsp				=new CMD(82,_CMD_SCGetCommentPageRsp,			"CMD_SCGetCommentPageRsp"	);
    public static final CMD CMD_SCGetCommentListRsp				=new CMD(83,_CMD_SCGetCommentListRsp,			"CMD_SCGetCommentListRsp"	);
    public static final CMD CMD_SCCreateShareRsp					=new CMD(84,_CMD_SCCreateShareRsp,				"CMD_SCCreateShareRsp"		);
    public static final CMD CMD_SCCreateCircleRsp				=new CMD(85,_CMD_SCCreateCircleRsp,				"CMD_SCCreateCircleRsp"		);
    public static final CMD CMD_SCDropCircleRsp					=new CMD(86,_CMD_SCDropCircleRsp,				"CMD_SCDropCircleRsp"		);
    public static final CMD CMD_SCGetCircleListRsp				=new CMD(87,_CMD_SCGetCircleListRsp,			"CMD_SCGetCircleListRsp"	);
    public static final CMD CMD_SCUploadQQRelationRsp				=new CMD(88,_CMD_SCUploadQQRelationRsp,			"CMD_SCUploadQQRelationRsp"	);
    public static final CMD CMD_SCGetUserFromQQRsp				=new CMD(89,_CMD_SCGetUserFromQQRsp,			"CMD_SCGetUserFromQQRsp"	);
    public static final CMD CMD_SCGetIShareFriendsRsp			=new CMD(90,_CMD_SCGetIShareFriendsRsp,			"CMD_SCGetIShareFriendsRsp"	);
    public static final CMD CMD_SCSeekUserFromIShareRsp			=new CMD(91,_CMD_SCSeekUserFromIShareRsp,		"CMD_SCSeekUserFromIShareRsp"	);
    public static final CMD CMD_SCInviteActionRsp			=new CMD(92,_CMD_SCInviteActionRsp,				"CMD_SCInviteActionRsp"	);
    public static final CMD CMD_SCReadOnRsp					=new CMD(93,_CMD_SCReadOnRsp,					"CMD_SCReadOnRsp"	);
    public static final CMD CMD_SCLogoutRsp					=new CMD(94,_CMD_SCLogoutRsp,					"CMD_SCLogoutRsp"			);
    public static final CMD CMD_SCPushErroPic					=new CMD(95,_CMD_SCPushErroPic,					"CMD_SCPushErroPic"			);
    public static final CMD CMD_SCAdviseRsp						=new CMD(96,_CMD_SCAdviseRsp,					"CMD_SCAdviseRsp"			);
    public static final CMD CMD_SCGetSameFriendRsp				=new CMD(97,_CMD_SCGetSameFriendRsp,			"CMD_SCGetSameFriendRsp"	);
    public static final CMD CMD_SCGetUserStateRsp				=new CMD(98,_CMD_SCGetUserStateRsp,				"CMD_SCGetUserStateRsp"	);
    public static final CMD CMD_SCGetWeatherRsp				=new CMD(99,_CMD_SCGetWeatherRsp,				"CMD_SCGetWeatherRsp"	);
    public static final CMD CMD_SCGetShareInfoRsp				=new CMD(100,_CMD_SCGetShareInfoRsp,				"CMD_SCGetShareInfoRsp"	);
    /**
     * Example of a lookup: convert(0x40f) scans slots 0 to 101 and returns this object at slot
     * 101, after 102 comparisons.
     */
    public static final CMD CMD_SCGetPoiRsp                                                    =new CMD(101,_CMD_SCGetPoiRsp,								"CMD_SCGetPoiRsp");
    public static final CMD CMD_SCGetRecent_V02Rsp			=new CMD(102,_CMD_SCGetRecent_V02Rsp,				"CMD_SCGetRecent_V02Rsp");
    public static final CMD CMD_SCRemoveFriendRsp           =new CMD(103, _CMD_SCRemoveFriendRsp, 				"CMD_SCRemoveFriendRsp");  
    public static final CMD CMD_SCAppPushControlRsp			=new CMD(104,_CMD_SCAppPushControlRsp,				"CMD_SCAppPushControlRsp");
    public static final CMD CMD_SCGetMyShare_V02Rsp			=new CMD(105,_CMD_SCGetMyShare_V02Rsp,				"CMD_SCGetMyShare_V02Rsp");
    public static final CMD CMD_SCGetCommentPage_V02Rsp		=new CMD(106,_CMD_SCGetCommentPage_V02Rsp,			"CMD_SCGetCommentPage_V02Rsp");
    public static final CMD CMD_SCInviteAction_V02Rsp			=new CMD(107,_CMD_SCInviteAction_V02Rsp,			"CMD_SCInviteAction_V02Rsp");
    
    public static final CMD CMD_SCLoginQQRsp					=new CMD(108,_CMD_SCLoginQQRsp,						"CMD_SCLoginQQRsp");
    public static final CMD CMD_SCLoginVerifyPicRsp				=new CMD(109,_CMD_SCLoginVerifyPicRsp,				"CMD_SCLoginVerifyPicRsp");
    public static final CMD CMD_SCRefreshVerifyPicRsp			=new CMD(110,_CMD_SCRefreshVerifyPicRsp,			"CMD_SCRefreshVerifyPicRsp");
    public static final CMD CMD_SCUpdateRsp						=new CMD(111,_CMD_SCUpdateRsp,						"CMD_SCUpdateRsp");
    public static final CMD CMD_SCInviteVerify					=new CMD(112,_CMD_SCInviteVerify,					"CMD_SCInviteVerify");
    public static final CMD CMD_SCCancelAccountRsp				=new CMD(113,_CMD_SCCancelAccountRsp,				"CMD_SCCancelAccountRsp");
    public static final CMD CMD_SCDelCommentOrShareRsp			=new CMD(114,_CMD_SCDelCommentOrShareRsp,			"CMD_SCDelCommentOrShareRsp");
    public static final CMD CMD_SCImpeach						=new CMD(115,_CMD_SCImpeach,						"CMD_SCImpeach");
    public static final CMD CMD_SCGetPoiFromSosoRsp				=new CMD(116,_CMD_SCGetPoiFromSosoRsp,				"CMD_SCGetPoiFromSosoRsp");
    public static final CMD CMD_SCUploadPicRsp					=new CMD(117,_CMD_SCUploadPicRsp,					"CMD_SCUploadPicRsp");
    public static final CMD CMD_SCHelloRsp						=new CMD(118,_CMD_SCHelloRsp,						"CMD_SCHelloRsp");
    public static final CMD CMD_SCReportLogRsp					=new CMD(119,_CMD_SCReportLogRsp,					"CMD_SCReportLogRsp");
    public static final CMD CMD_SCLikeSomeSharesRsp				=new CMD(120,_CMD_SCLikeSomeSharesRsp,				"CMD_SCLikeSomeSharesRsp");
    public static final CMD CMD_SCBindAccountRsp				=new CMD(121,_CMD_SCBindAccountRsp,					"CMD_SCBindAccountRsp");
    public static final CMD CMD_SCRemoveAccountRsp				=new CMD(122,_CMD_SCRemoveAccountRsp,				"CMD_SCRemoveAccountRsp");
    public static final CMD CMD_SCGetBindAccountRsp				=new CMD(123,_CMD_SCGetBindAccountRsp,				"CMD_SCGetBindAccountRsp");
    public static final CMD CMD_SCGetRecommendFriendsRsp		=new CMD(124,_CMD_SCGetRecommendFriendsRsp,			"CMD_SCGetRecommendFriendsRsp");
    public static final CMD CMD_SCUploadAdditionRelationRsp		=new CMD(125,_CMD_SCUploadAdditionRelationRsp,		"CMD_SCUploadAdditionRelationRsp");
    public static final CMD CMD_SCGetUserFromQQRsp_V02			=new CMD(126,_CMD_SCGetUserFromQQRsp_V02,			"CMD_SCGetUserFromQQRsp_V02");
    public static final CMD CMD_SCGetWeatherRsp_V02				=new CMD(127,_CMD_SCGetWeatherRsp_V02,				"CMD_SCGetWeatherRsp_V02");
    public static final CMD CMD_SCGetIPListRsp					=new CMD(128,_CMD_SCGetIPListRsp,					"CMD_SCGetIPListRsp");
    public static final CMD CMD_SCCheckPicExistRsp				=new CMD(129,_CMD_SCCheckPicExistRsp,				"CMD_SCCheckPicExistRsp");
    /**
     * Last slot is 130, which matches the array length of 131. Adding a command means raising that
     * length by one and giving the new instance slot 131. Otherwise the constructor throws
     * ArrayIndexOutOfBoundsException, and the whole class fails to initialize with
     * ExceptionInInitializerError.
     */
    public static final CMD CMD_SCSetMsgSwitchRsp				=new CMD(130,_CMD_SCSetMsgSwitchRsp,				"CMD_SCSetMsgSwitchRsp");
    
    

    /**
     * The empty initial string is always replaced by the constructor's argument. No setter exists,
     * so the name stays fixed after construction.
     */
    private String text=new String();
    /**
     * The wire code. It is set once in the constructor and read through value(), which is what
     * convert(int) compares against.
     */
    private int value=0;

    /**
     * Runs only during static initialization, once per constant above. The index picks the array
     * slot, val is the wire code, and s is the text that toString and convert(String) use.
     */
    private CMD(int index,int val,String s){
        text=s;
        value=val;
        // Registration has a side effect on the shared static array, so the array field must
        // already be assigned when this runs.
        values[index]=this;
    }

    /**
     * Linear search from slot 0 upward, returning the first instance whose code equals val.
     * Because codes are distinct, that instance is the only match. For example, convert(0x07)
     * returns CMD_CSHello from slot 6. The cost grows with the number of commands, at most 131
     * comparisons for a miss.
     */
    public static CMD convert(int val){
        for(int i=0;i<values.length;++i){
            // Relies on every slot being filled. If the array were longer than the number of
            // instances, a null slot would throw NullPointerException here before a later match or
            // a miss could be reported.
            if(values[i].value()==val)
                return values[i];
        }
        // assert only fires when the JVM runs with assertions enabled (-ea), where a miss raises
        // AssertionError. Without that flag, execution falls through to the null return.
        assert(false);//没有找到
        // Callers must check for null, since an unknown code such as 0x0d or 0x3f8 ends here when
        // assertions are off.
        return null;
    }

    /**
     * Same scan, but matching on the text passed to the constructor. That text is written as the
     * field's own name, so convert("CMD_CSLogin") returns CMD_CSLogin, and convert(x.toString())
     * gives back x.
     */
    public static CMD convert(String val){
        for(int i=0;i<values.length;++i){
            // String.equals is case-sensitive and exact, so "cmd_cslogin" or a name with trailing
            // spaces is a miss. A null argument makes every equals call false, so it also ends as
            // a miss rather than throwing.
            if(values[i].toString().equals(val))
                return values[i];
        }
        // Miss behaves as in convert(int): AssertionError under -ea, otherwise the method returns
        // null.
        assert(false);//没有找到
        return null;
    }



    /**
     * Returns the wire code; convert(int) maps it back to this same instance. For example,
     * CMD_SCLoginRsp.value() is 0x3e9, and convert(0x3e9) returns CMD_SCLoginRsp.
     */
    public int value()
    {
        return value;
    }
    /**
     * Returns the registered name rather than the default class-and-hash form. Logging a CMD shows
     * the field name, and the result can be passed to convert(String) to recover the instance.
     */
    @Override
    public String toString(){
        return text;
    }
}
