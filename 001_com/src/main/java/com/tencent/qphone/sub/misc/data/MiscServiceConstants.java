/*
 * Holds only compile-time constants for a misc service: a service id and intent string, command
 * names, parameter keys and download callback type codes. All fields are static final literals, so
 * code that reads them gets the values inlined at compile time, and changing one needs those
 * callers rebuilt.
 */
package com.tencent.qphone.sub.misc.data;

public class MiscServiceConstants {

    public static final String SERVICE_ID = "misc.service";// MiscService部分
    public static final String MISC_SERVICE_INTENT = "com.tencent.qphone.sub.misc.MiscService";
    public static final String CMD_WEATHER="Misc.weather";//获取天气的预报
	public static final String CMD_NEWS="Misc.news";//获取新闻

    /**
     * These three commands use a "ProfileService." prefix, unlike the "Misc." commands above, so
     * the prefix cannot be inferred from the class they sit in.
     */
    public static final String CMD_GET_WEATHER = "ProfileService.getWeather";
    public static final String CMD_GET_WEATHERWithCell = "ProfileService.getWeatherInfoWithCell";
    public static final String CMD_GET_CITYINFO = "ProfileService.getCityInfo";
    
    public static final String NEWS_WEATHER_URL = "http://newsweather.example:28001";
    
	public static final String CMD_MAIL_GET_UNREAD_CNT = "MailService.getUnreadMailCnt";
    public static final String CMD_CITY_LIST = "Misc.weather.citylist";
    public static final String CMD_DOWNLOAD_FILE = "Misc.download";
    public static final String CMD_CANCEL_DOWNLOAD = "Misc.download.cancel";
    /**
     * From here on the strings are parameter keys; a sender and a reader must use the same literal
     * for a value to be found.
     */
    public static final String PARA_CITY_NAME = "cityName";
    public static final String PARA_CELL_ID = "cellId";
	public static final String PARA_UNREAD_MAIL_CNT = "unreadMailCnt";
	public static final String PARA_VERIFY_CODE_IMAGE = "pic";
    public static final String PARA_DOWNLOAD_FILE_URL = "downloadFileURL";
    public static final String PARA_FILE_SAVE_PATH = "fileSavePath";
    public static final String PARA_DOWNLOAD_TASKID = "downloadTaskId";
    public static final String PARA_DOWNLOAD_RECV_DATA = "downloadRecvData";
    public static final String PARA_DOWNLOAD_ERROR_CODE = "downloadErrorCode";
    public static final String PARA_RECV_PROGRESS = "recvProgress";
    public static final String PARA_DOWNLOAD_CALLBACK_TYPE = "downloadCallbackType";
    /**
     * Callback types are byte codes 0 to 3 with no gaps; a value outside that range matches none
     * of these constants.
     */
    public static final byte DOWNLOAD_CALLBACK_TYPE_PROGRESS = 0;
    public static final byte DOWNLOAD_CALLBACK_TYPE_DATA = 1;
    public static final byte DOWNLOAD_CALLBACK_TYPE_FINISH = 2;
    public static final byte DOWNLOAD_CALLBACK_TYPE_ERROR = 3;
    /**
     * Part and total are stored under separate keys, so any ratio has to be computed by whoever
     * reads them.
     */
    public static final String PARA_PROGRESS_PART = "progressPart";
    public static final String PARA_PROGRESS_TOTAL = "progressTotal";
 }
