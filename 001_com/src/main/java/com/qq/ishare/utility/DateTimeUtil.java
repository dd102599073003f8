/*
 * Provides clock readings corrected by a server offset, relative-time labels and date formatting
 * helpers. timeOffset is in seconds and is added to the device clock. serverTime is a separately
 * stored server timestamp that formatTimeAgo prefers as its reference for now. Both are static and
 * shared by every caller in the process.
 */
package com.qq.ishare.utility;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateTimeUtil {
    private static long timeOffset = 0l;//服务器时间和设备时间差（单位s）
    /**
     * Held in seconds, since formatTimeAgo multiplies it by 1000; zero or a negative value makes
     * formatTimeAgo fall back to the device clock.
     */
    private static long serverTime = 0l;// 服务器时间

    public static long getServerTime() {
        return serverTime;
    }

    public static void setServerTime(long serverTime) {
        DateTimeUtil.serverTime = serverTime;
    }

    /**
     * 获取本地设备时间（单位ms）
     */
    public static long getLocalTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 获取当前校准服务器的时间
     * @return 校准服务器后的时间
     */
    public static long getCurrentMillis() {
        // timeOffset is in seconds, hence the factor of 1000 to match milliseconds.
        return System.currentTimeMillis() + timeOffset * 1000;
    }

    /**
     * 获取当前校准服务器的时间
     * @return 校准服务器后的时间
     */
    public static long getCurrentSeconds() {
        return System.currentTimeMillis() / 1000 + timeOffset;
    }

    public static String formatTimeAgo(long timeSeconds) {
        //历史 10分钟前 , 3小上前   多久以前
    	//使用服务器时间进行比较
    	long seconds = 1000*getServerTime();
    	if(seconds <= 0)
    	{
    		seconds = DateTimeUtil.getCurrentMillis();
    	}
        long imageTimeMills = 1000*timeSeconds;
        // The nested ternary picks the label. Under 60 s gives 刚刚. Under 3600 s gives whole
        // minutes, so 150 s gives 2分钟前. Under 24 h gives whole hours. Under 8760 h, which is 365
        // days, gives MM-dd. Anything older gives yyyy-MM. A future timestamp gives a negative
        // difference and so falls into 刚刚.
        return secondsBetween(seconds,imageTimeMills) >= 60 ? secondsBetween(seconds,imageTimeMills) >= 3600 ? hoursBetween(seconds,imageTimeMills) >= 24 ? hoursBetween(seconds,imageTimeMills) < 8760 ? new SimpleDateFormat("MM-dd").format(new Date(imageTimeMills)) : new SimpleDateFormat("yyyy-MM").format(new Date(imageTimeMills)) : hoursBetween(seconds,imageTimeMills) + "小时前" : secondsBetween(seconds,imageTimeMills) / 60 + "分钟前" : "刚刚";

    }
    
    //获取系统当前时间,年月日和星期几
    public static String getDateWithWeekday() { 
    	String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm");
    	Calendar cal = Calendar.getInstance();
    	Date date = new Date();
    	
    	try {
			// Round-trips the current local time through format and parse, so the Calendar is set
			// to the current minute.
			date = formatter.parse(formatTime(getLocalTimeMillis(), "yyyy-MM-dd hh:mm"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
    	
    	cal.setTime(date);
    	// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays
    	// directly.
    	int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
    	if (w < 0)
    		w = 0;
    	
    	return formatTime(getLocalTimeMillis(), "yyyy年MM月dd日") + " " + weekDays[w];
    } 

    public static String formatTime(long timeMill, String format) {
        return DateFormat.format(format, timeMill).toString();
    }

    public static String formatDate(Date date, String format) {
        return date == null ? null : DateFormat.format(format, date).toString();
    }

    public static int hoursBetween(long now, long before) {
        long betweenHours = 0;
        long between = now - before;
        try {
            // Integer division truncates, so 5,400,000 ms gives 1 hour.
            betweenHours = (between / (3600 * 1000));
        } catch (Exception ex) {
            Log.logWarn("Log", ex);
        }
        return (int) betweenHours;
    }

    public static int secondsBetween(long now, long before) {
        long betweenSeconds = 0;
        long between = now - before;
        try {
            betweenSeconds = between / 1000;
        } catch (Exception ex) {
            Log.logWarn("Log", ex);
        }
        return (int) betweenSeconds;
    }
}
