/*
 * Tracks the current connection type and keeps per-day and per-month byte counters for sent and
 * received traffic, split between Wi-Fi and everything else. checkConnInfo maps the active
 * NetworkInfo to a state code; setConnInfo stores that code, sets the network-available flag and
 * queues a "new,old" change string for the notifier thread started by init. NetConnWrapper calls
 * onDataIncrement for each packet it sends or receives, and the bytes go to the counters that
 * match the current state. Counters are loaded from ConfigStore by loadDataCount, rolled over by
 * checkDate when the calendar day or month changes, and saved back either on a reset or by
 * checkDate once at least a minute has passed since the last save.
 */
package com.pelsavex.net.kernel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelsavex.net.base.NetConstants;
import com.pelsavex.net.config.ConfigStore;
import com.pelsavex.net.utility.BaseApplication;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.net.HTTPNetworkClient;

import java.util.Calendar;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class NetConnInfoCenter {

    static String tag = "NetConnInfoCenter";

    /**
     * Holds one of the CONN_STATE_* codes. It starts as UNKNOWN, and checkConnInfo never sets
     * UNKNOWN, so the first state it sets always takes the change path in setConnInfo.
     */
    static private int _activeNetInfoType = NetConstants.CONN_STATE_UNKNOWN;

    /**
     * True while the state is mobile or Wi-Fi. It starts as true, so the network counts as usable
     * before any check has run.
     */
    static private AtomicBoolean _netSupport = new AtomicBoolean(true);
    private static NetChangeNotifyThread notifyNetThread;

    /**
     * Holds at most 1000 events. setConnInfo uses offer, so when the queue is full a new event is
     * dropped and a warning is logged instead of blocking.
     */
    static LinkedBlockingQueue<String> netChangeEventQueue = new LinkedBlockingQueue<String>(1000);

    public static void checkConnInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        checkConnInfo(ni);
    }

    /**
     * MMS connections are ignored and leave the state as it is. A connected network that is
     * neither Wi-Fi nor mobile also leaves the state unchanged, but the HTTP client is still told.
     * Any other detailed state, or no active network at all, is handled as a closed connection.
     */
    static void checkConnInfo(NetworkInfo ni) {
        if (ni != null) {
            if (ni.getTypeName().toLowerCase().contains("mobile_mms")) {
                // 彩信连接不影响网络状态
            } else if (ni.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                if (ConnectivityManager.TYPE_WIFI == ni.getType()) {
                    wifiConnected();
                } else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                    mobileConnected();

                }

                // Runs for every connected non-MMS network, even when setConnInfo finds the state
                // is repeated.
                HTTPNetworkClient.getInstance().onNetworkChanged();
            } else {
                connClosed();
            }
        } else { // 无网络
            connClosed();
        }
    }

    /**
     * Compares today's date with the date the counters belong to. Example: last date 31 Jan, now 1
     * Feb. The day differs, so the daily counters reset; the month also differs, so
     * resetDataCount(true) clears the monthly counters as well. Each reset also saves to
     * ConfigStore.
     */
    private static void checkDate() {

        Calendar calendar = Calendar.getInstance();

        int currYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12, which is the form stored in
        // lastMonth.
        int currMonth = calendar.get(Calendar.MONTH) + 1;
        int currDate = calendar.get(Calendar.DATE);
        // With no saved date the first call only records today; counters loaded from storage are
        // checked against the date they were saved on.
        if (lastDay != -1) { // 不是第一次运行,需要检查时期
            if (currDate != lastDay || currMonth != lastMonth || currYear != lastYear) {
                resetDataCount(false);
                if (currMonth != lastMonth || currYear != lastYear) {
                    resetDataCount(true);
                }
            }
        }
        lastDay = currDate;
        lastMonth = currMonth;
        lastYear = currYear;
        // Saves only when more than 60 seconds have passed since the last save; until then,
        // traffic added in the meantime is kept only in memory.
        if (System.currentTimeMillis() - lastSaveTime > 60 * 1000) {
            storeDataCount();
            lastSaveTime = System.currentTimeMillis();
        }
    }

    /**
     * Creates and starts a new NetChangeNotifyThread on each call, replacing the reference held in
     * notifyNetThread.
     */
    public static void init() {
        notifyNetThread = new NetChangeNotifyThread();
        notifyNetThread.start();
    }

    /**
     * Returns CONN_STATE_UNKNOWN until the first connectivity check sets a state through
     * setConnInfo.
     */
    public static int getConnInfo() {
        return _activeNetInfoType;
    }

    public static boolean isNetSupport() {
        return _netSupport.get();
    }

    /**
     * Created when the class is initialized, so the application context must be available before
     * this class is first used.
     */
    static private ConfigStore configStore = new ConfigStore();
    /**
     * The counters are atomic so that bytes can be added from several threads; the Wi-Fi set and
     * the non-Wi-Fi set are updated separately.
     */
    static private AtomicLong currDaySendBytes = new AtomicLong();
    static private AtomicLong wifiCurrDaySendBytes = new AtomicLong();
    static private AtomicLong currDayReadBytes = new AtomicLong();
    static private AtomicLong wifiCurrDayReadBytes = new AtomicLong();

    static private AtomicLong currMonthSendBytes = new AtomicLong();
    static private AtomicLong wifiCurrMonthSendBytes = new AtomicLong();
    static private AtomicLong currMonthReadBytes = new AtomicLong();
    static private AtomicLong wifiCurrMonthReadBytes = new AtomicLong();

    /**
     * Takes effect only after registerConnectionChangeReceiver registers it.
     */
    static private BroadcastReceiver netStatusReceiver = new ConnectionChangeReceiver();

    /**
     * -1 means no date is known yet; checkDate then skips the rollover check once and records
     * today's date.
     */
    static int lastDay = -1;
    static int lastMonth = -1;
    static int lastYear = -1;

    /**
     * Returns {daySend, dayRead, monthSend, monthRead} for the chosen network kind, after rolling
     * the counters over if the date has changed. Example: after 2048 bytes sent over Wi-Fi today,
     * getCurrentDataCount(true)[0] is 2048.
     */
    public static long[] getCurrentDataCount(boolean isWifi) {
        checkDate();
        long[] result = new long[4];
        if (isWifi) {
            result[0] = wifiCurrDaySendBytes.get();
            result[1] = wifiCurrDayReadBytes.get();
            result[2] = wifiCurrMonthSendBytes.get();
            result[3] = wifiCurrMonthReadBytes.get();
        } else {
            result[0] = currDaySendBytes.get();
            result[1] = currDayReadBytes.get();
            result[2] = currMonthSendBytes.get();
            result[3] = currMonthReadBytes.get();
        }

        return result;
    }

    /**
     * Replaces the in-memory values instead of adding to them, using 0 for a missing counter and
     * -1 for a missing date. Call it before counting starts, or any traffic counted so far is
     * lost.
     */
    public static void loadDataCount() {
        currDaySendBytes.set(configStore.getLongValue(ConfigStore.CURRENT_DAY_SEND_BYTES));
        wifiCurrDaySendBytes.set(configStore.getLongValue(ConfigStore.WIFI_CURRENT_DAY_SEND_BYTES));
        currDayReadBytes.set(configStore.getLongValue(ConfigStore.CURRENT_DAY_READ_BYTES));
        wifiCurrDayReadBytes.set(configStore.getLongValue(ConfigStore.WIFI_CURRENT_DAY_READ_BYTES));
        currMonthSendBytes.set(configStore.getLongValue(ConfigStore.CURRENT_MONTH_SEND_BYTES));
        wifiCurrMonthSendBytes.set(configStore.getLongValue(ConfigStore.WIFI_CURRENT_MONTH_SEND_BYTES));
        currMonthReadBytes.set(configStore.getLongValue(ConfigStore.CURRENT_MONTH_READ_BYTES));
        wifiCurrMonthReadBytes.set(configStore.getLongValue(ConfigStore.WIFI_CURRENT_MONTH_READ_BYTES));
        // Dates are stored as longs and narrowed back to int here; the -1 default keeps the
        // first-run path in checkDate.
        lastDay = (int) configStore.getLongValue(ConfigStore.COUNT_DAY, -1);
        lastMonth = (int) configStore.getLongValue(ConfigStore.COUNT_MONTH, -1);
        lastYear = (int) configStore.getLongValue(ConfigStore.COUNT_YEAR, -1);
    }

    private static void mobileConnected() {
        setConnInfo(NetConstants.CONN_STATE_MOBILE);
    }

    /**
     * length is added to both the day counter and the month counter on the side chosen by the
     * current state. Any state other than Wi-Fi, including none or unknown, counts as mobile.
     */
    public static void onDataIncrement(boolean isSend, int length) {
        checkDate();
        if (isSend) {
            if (_activeNetInfoType == NetConstants.CONN_STATE_WIFI) {
                wifiCurrDaySendBytes.addAndGet(length);
                wifiCurrMonthSendBytes.addAndGet(length);
            } else {
                currDaySendBytes.addAndGet(length);
                currMonthSendBytes.addAndGet(length);
            }
        } else {
            if (_activeNetInfoType == NetConstants.CONN_STATE_WIFI) {
                wifiCurrDayReadBytes.addAndGet(length);
                wifiCurrMonthReadBytes.addAndGet(length);
            } else {
                currDayReadBytes.addAndGet(length);
                currMonthReadBytes.addAndGet(length);
            }
        }
    }

    /**
     * Registers netStatusReceiver on the application context for the connectivity-change broadcast
     * action.
     */
    static void registerConnectionChangeReceiver() {
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        BaseApplication.getContext().registerReceiver(netStatusReceiver, filter);
    }

    /**
     * With isMonth=false only the four daily counters are cleared; with true the four monthly
     * counters are cleared too. The result is saved at once.
     */
    public static void resetDataCount(boolean isMonth) {
        currDaySendBytes.set(0);
        currDayReadBytes.set(0);
        wifiCurrDaySendBytes.set(0);
        wifiCurrDayReadBytes.set(0);
        if (isMonth) {
            currMonthSendBytes.set(0);
            wifiCurrMonthSendBytes.set(0);
            currMonthReadBytes.set(0);
            wifiCurrMonthReadBytes.set(0);
        }
        storeDataCount();
    }

    /**
     * Starts at the time the class loads, so the first save from checkDate comes about a minute
     * after loading, not on the first call.
     */
    static long lastSaveTime = System.currentTimeMillis();

    /**
     * Synchronized so that state updates and queued events stay in the same order. A repeated
     * state is only logged: the flag does not change and no event is queued.
     */
    private static synchronized void setConnInfo(int type) {

        if (_activeNetInfoType == type) {
            Log.logInfo(tag, "found repeat net event , now is " + isNetSupport() + " now:" + type + " last:"
                    + _activeNetInfoType);
        } else {
            if (type == NetConstants.CONN_STATE_MOBILE) {

                setNetSupport(true);
            } else if (type == NetConstants.CONN_STATE_WIFI) {

                setNetSupport(true);

            } else if (type == NetConstants.CONN_STATE_UNKNOWN || type == NetConstants.CONN_STATE_NONE) {

                setNetSupport(false);

            }

            Log.logInfo(tag, "netstatus changed, now is " + isNetSupport() + " now:" + type + " last:"
                    + _activeNetInfoType);
            // The event string is "new,old", for example "1,0" for a switch from mobile to Wi-Fi.
            // It must be built before _activeNetInfoType is overwritten below.
            if (!netChangeEventQueue.offer(type + "," + _activeNetInfoType)) {
                Log.logWarn(tag, "add netChangedEvent error");
            }
            _activeNetInfoType = type;
        }
    }

    private static void setNetSupport(boolean b) {
        _netSupport.set(b);
    }

    /**
     * Writes eleven values, the eight counters and the day, month and year they belong to, each
     * with its own commit.
     */
    public static void storeDataCount() {
        configStore.setLongValue(ConfigStore.CURRENT_DAY_SEND_BYTES, currDaySendBytes.get());
        configStore.setLongValue(ConfigStore.WIFI_CURRENT_DAY_SEND_BYTES, wifiCurrDaySendBytes.get());
        configStore.setLongValue(ConfigStore.CURRENT_DAY_READ_BYTES, currDayReadBytes.get());
        configStore.setLongValue(ConfigStore.WIFI_CURRENT_DAY_READ_BYTES, wifiCurrDayReadBytes.get());
        configStore.setLongValue(ConfigStore.CURRENT_MONTH_SEND_BYTES, currMonthSendBytes.get());
        configStore.setLongValue(ConfigStore.WIFI_CURRENT_MONTH_SEND_BYTES, wifiCurrMonthSendBytes.get());
        configStore.setLongValue(ConfigStore.CURRENT_MONTH_READ_BYTES, currMonthReadBytes.get());
        configStore.setLongValue(ConfigStore.WIFI_CURRENT_MONTH_READ_BYTES, wifiCurrMonthReadBytes.get());
        configStore.setLongValue(ConfigStore.COUNT_DAY, lastDay);
        configStore.setLongValue(ConfigStore.COUNT_MONTH, lastMonth);
        configStore.setLongValue(ConfigStore.COUNT_YEAR, lastYear);
    }

    private static void wifiConnected() {
        setConnInfo(NetConstants.CONN_STATE_WIFI);
    }

    private static void connClosed() {
        setConnInfo(NetConstants.CONN_STATE_NONE);
    }
}
