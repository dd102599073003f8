/*
 * Static logging helpers like QLog, but each message that passes the BaseConstants.LOG_LEVEL
 * threshold goes to android.util.Log and also, when BaseConstants.FILE_LOG is set, to a
 * size-capped log file. The static initializer picks the first file in the sequence base, base.1,
 * base.2, and so on that is not over 4 MiB and opens it for appending. Later writes roll over to
 * the next index once the current file passes the cap. File lines carry a timestamp and the tag in
 * brackets, and file errors are dropped silently, so logging never throws to the caller.
 */
package com.tencent.qqservice.sub;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;

public class QSLog {
    private static final String LOG_TAG = "QQLog";

    private static final String LOG_FILE = "/sdcard/qqservice.log";

    private static final long MAX_SIZE = 1024 * 1024 * 4;   // 4MB

    /**
     * Shared by the static initializer and logToFile. It only ever increases, so rolled-over files
     * stay on disk.
     */
    private static int logIndex = 0;

    private static FileWriter writer;

    private static File logFile;

    public static SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
    
    static {
        try {
            if (BaseConstants.FILE_LOG) {
                // skip log files that are already full
                String tmp = LOG_FILE;
                // A missing file has length 0, so the loop stops at the first absent or small
                // file. With base at 5 MB and ".1" at 1 MB, logging starts in ".1" with logIndex
                // 1.
                while (new File(tmp).length() > MAX_SIZE) {
                    logIndex++;
                    tmp = LOG_FILE + "." + logIndex;
                }
                logFile = new File(tmp);
                // Opening with append set to true keeps whatever the chosen file already holds.
                writer = new FileWriter(tmp, true);
            }
        } catch (Exception e) {
        }
    }

    private static void logToFile(String tag, String msg) {
        try {
            // Produces lines of the form "<timestamp> [Net] connected" for the tag Net and the
            // message connected.
            writer.write(format.format(System.currentTimeMillis()) + " [" + tag + "]" + " " + msg + "\n");
            writer.flush();
            // The size is checked after the flush, so it includes the line just written, and a
            // file can end up one line larger than the cap.
            if (logFile.length() > MAX_SIZE) {
                writer.close();
                logIndex++;
                writer = new FileWriter(LOG_FILE + "." + logIndex, true);
                logFile = new File(LOG_FILE + "." + logIndex);
            }
        } catch (Exception e) {
        }
    }

    private static void logToFile(String tag, String msg, Throwable t) {
        try {
            writer.write(format.format(System.currentTimeMillis()) + " [" + tag + "]" + " " + msg + "\n");
            // The stack trace goes on the following lines without the timestamp or tag prefix.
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
        // Console output depends only on the level. File output additionally needs FILE_LOG, and
        // every level method follows this same pattern.
        if (BaseConstants.LOG_LEVEL <= 1) {
            Log.v(logTag, msg);
            if (BaseConstants.FILE_LOG) {
                QSLog.logToFile(logTag, msg);
            }
        }
    }

    public static void v(final String logTag, final String msg, final Throwable tr) {
        if (BaseConstants.LOG_LEVEL <= 1) {
            Log.v(logTag, msg, tr);
            if (BaseConstants.FILE_LOG) {
                QSLog.logToFile(logTag, msg, tr);   
            }
        }
    }

    public static void v(final String msg) {
        QSLog.v(LOG_TAG, msg);
    }

    // DEBUG
    public static void d(final String logTag, final String msg) {
        if (BaseConstants.LOG_LEVEL <= 2) {
            Log.d(logTag, msg);
            if (BaseConstants.FILE_LOG) {
                QSLog.logToFile(logTag, msg);
            }
        }
    }

    public static void d(final String logTag, final String msg, final Throwable tr) {
        if (BaseConstants.LOG_LEVEL <= 2) {
            Log.d(logTag, msg, tr);
            if (BaseConstants.FILE_LOG) {
                QSLog.logToFile(logTag, msg, tr);
            }
        }
    }

    public static void d(final String msg) {
        QSLog.d(LOG_TAG, msg);
    }

    // INFO
    public static void i(final String logTag, final String msg) {
        if (BaseConstants.LOG_LEVEL <= 3) {
            Log.i(logTag, msg);
            if (BaseConstants.FILE_LOG) {
                QSLog.logToFile(logTag, msg);
            }
        }
    }

    public static void i(final String logTag, final String msg, final Throwable tr) {
        if (BaseConstants.LOG_LEVEL <= 3) {
            Log.i(logTag, msg, tr);
            if (BaseConstants.FILE_LOG) {
                QSLog.logToFile(logTag, msg, tr);
            }
        }
    }

    public static void i(final String msg) {
        QSLog.i(LOG_TAG, msg);
    }

    // WARNING
    public static void w(final String logTag, final String msg) {
        if (BaseConstants.LOG_LEVEL <= 4) {
            Log.w(logTag, msg);
            if (BaseConstants.FILE_LOG) {
                QSLog.logToFile(logTag, msg);
            }
        }
    }

    public static void w(final String logTag, final String msg, final Throwable tr) {
        if (BaseConstants.LOG_LEVEL <= 4) {
            Log.w(logTag, msg, tr);
            if (BaseConstants.FILE_LOG) {
                QSLog.logToFile(logTag, msg, tr);
            }
        }
    }

    public static void w(final String msg) {
        QSLog.w(LOG_TAG, msg);
    }

    // ERROR
    public static void e(final String logTag, final String msg) {
        if (BaseConstants.LOG_LEVEL <= 5) {
            Log.e(logTag, msg);
            if (BaseConstants.FILE_LOG) {
                QSLog.logToFile(logTag, msg);
            }
        }
    }

    public static void e(final String logTag, final String msg, final Throwable tr) {
        if (BaseConstants.LOG_LEVEL <= 5) {
            Log.e(logTag, msg, tr);
            if (BaseConstants.FILE_LOG) {
                QSLog.logToFile(logTag, msg, tr);
            }
        }
    }

    public static void e(final String msg) {
        QSLog.e(LOG_TAG, msg);
    }

    public static void t(final String msg, final Throwable tr) {
        QSLog.e(LOG_TAG, msg, tr);
    }

    public static void print(Object string) {
        // Print writes to the file alone, never to the console, under the fixed tag "print".
        if (BaseConstants.LOG_LEVEL <= 0 && BaseConstants.FILE_LOG) {
            QSLog.logToFile("print", "" + string);
        }
    }
}
