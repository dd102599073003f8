/*
 * Static logging facade, plus helpers that append timestamped text and crash reports to hour-named
 * files in an ishare-log folder on external storage. The level methods delegate to a swappable
 * Logger held in a static field, which configure replaces; until configure is called, the default
 * SdcardLogger is used. writeExceptionLog combines a stack trace, its cause chain, and reflected
 * package and device details into one block. It echoes the trace to logcat and appends the block
 * to the current file.
 */
package com.qq.ishare.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class Log
{
    /**
     * Reassigned by configure; each level method reads whichever instance is current at call time.
     */
    private static Logger logger = new SdcardLogger();
    

    public static void configure(boolean isEnable, int mode)
    {
		if (isEnable)
        {
            logger = new SdcardLogger(mode);
        }
        else
        {
            logger = new NullLogger();
        }
    }
    
    /**
     * The mapping is verbose to logInfo, debug to logError, info to logDebug, error to logWarning,
     * and warn to logSevere, so switching a call site's method changes which Logger method
     * receives it.
     */
    public static void logVerbose(String tag, Object msg){
    	logger.logInfo(tag, msg);
    }
    
    public static void logDebug(String tag, Object msg){
    	logger.logError(tag, msg);
    } 
    
    public static void logInfo(String tag, Object msg){
    	logger.logDebug(tag, msg);
    }
    
    public static void logError(String tag, Object msg){
    	logger.logWarning(tag, msg);
    }
    
    public static void logWarn(String tag, Object msg){
    	logger.logSevere(tag, msg);
    }
    
    private static void logThrowable(Context context, String tag, Throwable ex) {
		if (ex == null) {
			return;
		}
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();

		// printStackTrace already prints the Caused by sections, so each cause's frames appear
		// again in this loop's output.
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		String strLog = writer.toString();

		// Sent to logcat at error level; context is not used.
		android.util.Log.e(tag, strLog);
	}
    
    public static void writeLogFile(Context context, String tag, String msg) {
		
		StringBuffer sb = new StringBuffer();
		String currentTimeStr = DateTimeUtil.formatTime(
				System.currentTimeMillis(), "yyyy-MM-dd kk:mm:ss");
		// Each entry is one line: time, tag made safe by StringUtil, message, then CRLF.
		sb.append(currentTimeStr + ": " + StringUtil.toSafeString(tag) + ":" + msg + "\r\n");
		Date date = new Date();
		//日期格式化失败时使用的默认值
		String strLogFile = "2012-12-12-10";
		try {
			// The name carries the date down to the hour, so entries are grouped into one file per
			// formatted hour value.
			strLogFile = DateTimeUtil.formatDate(date, "yyyy-MM-dd-hh");
		} catch (Exception e) {

		}
		File fileLog = new File(DirectoryUtil.getSdcardRoot() + "/ishare-log/iShare_"
				+ strLogFile + ".log");

		// Writes only when external storage is mounted; otherwise the entry is dropped without
		// notice.
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			File dir = new File(Environment.getExternalStorageDirectory() + "/ishare-log/");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			try {
				FileUtil.appendFileText(fileLog, sb);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    
    public static void writeExceptionLog(Context context, String tag, Throwable ex) {
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		// ex must be non-null, since it is dereferenced immediately.
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();

		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		String strLog = writer.toString();
		Map<String, Object> mapDeviceInfo = collectDeviceInfo(context);
		// The appended block is the device-info header, then the traces, then a dashed separator
		// line.
		strLog = formatMap(mapDeviceInfo) + strLog + "------------------\r\n";

		printWriter.close();

		Date date = new Date();
		File fileLog = new File(DirectoryUtil.getSdcardRoot() + "/ishare-log/iShare_"
				+ DateTimeUtil.formatDate(date, "yyyy-MM-dd-hh") + ".log");

		logThrowable(context, tag, ex);

		try {
			FileUtil.appendFileText(fileLog, new StringBuffer(strLog));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    private static Map<String, Object> collectDeviceInfo(Context context) {
		Map<String, Object> mapInfo = new HashMap<String, Object>();

		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				// A null versionName is recorded as not set; if the package lookup fails, both
				// version keys are absent.
				mapInfo.put("versionName",
						pi.versionName == null ? "not set" : pi.versionName);
				mapInfo.put("versionCode", pi.versionCode);
			}
		} catch (PackageManager.NameNotFoundException ex) {
			;
		}

		// Every declared Build field is added by name, with static fields read using a null
		// receiver; any field that cannot be read is skipped.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				mapInfo.put(field.getName(), field.get(null));

			} catch (Exception e) {
				;
			}
		}
		return mapInfo;
	}

	private static String formatMap(Map<String, Object> mapInfo) {
		String strInfo;
		strInfo = "-------------------------------------\n";
		Set<String> setStrKey = mapInfo.keySet();

		for (String strKey : setStrKey) {
			// HashMap order is unspecified, so the lines follow no fixed order; for example, a map
			// holding versionCode 3 gives the dash line, then versionCode:3.
			strInfo += strKey + ":" + mapInfo.get(strKey) + "\n";
		}

		return strInfo;
	}
}
