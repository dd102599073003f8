/*
 * Static logging helpers that forward to android.util.Log at five levels. Each method prints only
 * when BaseConstants.LOG_LEVEL is at or below that level's threshold, from 1 for verbose through 5
 * for error. The single-argument overloads use a fixed default tag, and t logs a throwable at
 * error level. A rotating file writer is also present, but only print reaches it, and only when
 * LOG_LEVEL is 0 or less and the FILE_LOG constant is set.
 */
package com.tencent.qqservice.sub;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;

public class QLog {
    private static final String LOG_TAG = "QQLog";

    private static final String LOG_FILE = "/sdcard/qqservicec.log";

    /**
     * Rollover threshold of 4,194,304 bytes (4 MiB).
     */
    private static final long MAX_SIZE = 1024 * 1024 * 4;

    /**
     * Suffix of the current file: 0 means the base name, and each rollover moves on to ".1", ".2",
     * and so on.
     */
    private static int logIndex = 0;

    private static FileWriter writer;

    private static File logFile;

    private static SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm:ss");

    private static final boolean FILE_LOG = false;

    /**
     * Writes one timestamped line and flushes it, so the file length includes that line, then
     * rolls over once the file exceeds MAX_SIZE. For example, a file at 4,194,300 bytes grows past
     * the cap after a 10-byte line, so the writer is closed and later lines go to ".1". Exceptions
     * are swallowed, so logging never throws to the caller.
     */
    private static void logToFile(String msg) {
        try {
            writer.write(format.format(System.currentTimeMillis()) + " " + msg + "\n");
            writer.flush();
            if (logFile.length() > MAX_SIZE) {
                writer.close();
                logIndex++;
                writer = new FileWriter(LOG_FILE + "." + logIndex, true);
                logFile = new File(LOG_FILE + "." + logIndex);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same as the single-message form, but adds the throwable's stack trace after the message
     * line.
     */
    private static void logToFile(String msg, Throwable t) {
        try {
            writer.write(format.format(System.currentTimeMillis()) + " " + msg + "\n");
            writer.write(Log.getStackTraceString(t) + "\n");
            writer.flush();
            if (logFile.length() > MAX_SIZE) {
                writer.close();
                logIndex++;
                writer = new FileWriter(LOG_FILE + "." + logIndex, true);
                logFile = new File(LOG_FILE + "." + logIndex);
            }
        } catch (Exception e) {
        }
    }

    // VERBOSE
    public static void v(final String logTag, final String msg) {
        // Lower LOG_LEVEL values print more. At LOG_LEVEL 3, for example, i, w and e print while v
        // and d are suppressed.
        if (BaseConstants.LOG_LEVEL <= 1) {
            android.util.Log.v(logTag, msg);
        }
    }

    public static void v(final String logTag, final String msg, final Throwable tr) {
        if (BaseConstants.LOG_LEVEL <= 1) {
            android.util.Log.v(logTag, msg, tr);
        }
    }

    public static void v(final String msg) {
        QLog.v(LOG_TAG, msg);
    }

    // DEBUG
    public static void d(final String logTag, final String msg) {
        if (BaseConstants.LOG_LEVEL <= 2) {
            android.util.Log.d(logTag, msg);
        }
    }

    public static void d(final String logTag, final String msg, final Throwable tr) {
        if (BaseConstants.LOG_LEVEL <= 2) {
            android.util.Log.d(logTag, msg, tr);
        }
    }

    public static void d(final String msg) {
        QLog.d(LOG_TAG, msg);
    }

    // INFO
    public static void i(final String logTag, final String msg) {
        if (BaseConstants.LOG_LEVEL <= 3) {
            android.util.Log.i(logTag, msg);
        }
    }

    public static void i(final String logTag, final String msg, final Throwable tr) {
        if (BaseConstants.LOG_LEVEL <= 3) {
            android.util.Log.i(logTag, msg, tr);
        }
    }

    public static void i(final String msg) {
        QLog.i(QLog.LOG_TAG, msg);
    }

    // WARNING
    public static void w(final String logTag, final String msg) {
        if (BaseConstants.LOG_LEVEL <= 4) {
            android.util.Log.w(logTag, msg);
        }
    }

    public static void w(final String logTag, final String msg, final Throwable tr) {
        if (BaseConstants.LOG_LEVEL <= 4) {
            android.util.Log.w(logTag, msg, tr);
        }
    }

    public static void w(final String msg) {
        QLog.w(QLog.LOG_TAG, msg);
    }

    // ERROR
    public static void e(final String logTag, final String msg) {
        if (BaseConstants.LOG_LEVEL <= 5) {
            android.util.Log.e(logTag, msg);
        }
    }

    public static void e(final String logTag, final String msg, final Throwable tr) {
        if (BaseConstants.LOG_LEVEL <= 5) {
            android.util.Log.e(logTag, msg, tr);
        }
    }

    public static void e(final String msg) {
        QLog.e(QLog.LOG_TAG, msg);
    }

    public static void t(final String msg, final Throwable tr) {
        QLog.e(QLog.LOG_TAG, msg, tr);
    }

    public static void print(Object string) {
        // Level 0 sits below verbose, so print only runs when all other levels would print too.
        if (BaseConstants.LOG_LEVEL <= 0) {
            if (QLog.FILE_LOG) {
                QLog.logToFile("" + string);
            }
        }
    }
}
