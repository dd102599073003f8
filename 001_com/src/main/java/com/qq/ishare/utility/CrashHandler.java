/*
 * Installs a process-wide handler for uncaught exceptions. It records device details, writes a
 * crash report and a heap dump to an ishare-log folder on external storage, then calls
 * IShareApplication.handleCrash. init must run first, because it stores the Context used for
 * device info and keeps the previously installed handler. On each crash, handleException starts a
 * CrashUploadThread, fills the shared infos map, writes the log from that map plus the stack
 * traces, and then dumps the heap.
 */
package com.qq.ishare.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.qq.ishare.IShareApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录错误报告.
 */
public class CrashHandler implements UncaughtExceptionHandler {

	/**
	 * Eagerly created singleton; because the constructor is private, getInstance is the only way
	 * to obtain it.
	 */
	private static CrashHandler instance = new CrashHandler();
	/**
	 * Handler that was installed before init; it is called only when handleException declines the
	 * exception.
	 */
	private UncaughtExceptionHandler defaultHandler;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	/**
	 * Key/value pairs from collectDeviceInfo, written one per line at the top of each crash log.
	 * The map lives on the singleton, so a repeated collection overwrites keys and does not
	 * duplicate them.
	 */
	private Map<String, String> infos = new HashMap<String, String>();

	/**
	 * Shared by the log and hprof names, giving names such as
	 * crash-<yyyy-MM-dd-HH-mm-ss>-<millis>.log.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	Context context;

	/**
	 * 保存错误信息到文件中
	 * 
	 * @param ex
	 * @return 返回文件名称
	 */
	private String saveCrashLog(Throwable ex) {
		// sb 字符串流写入日志文件用
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry : infos.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key + "=" + value + "\n");
		}

		// write：字符串写入堆栈字符串流
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		// Each cause is printed again as its own trace after the top trace, in addition to the
		// Caused by section inside the outer trace.
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		sb.append(result);
		try {
			long timestamp = System.currentTimeMillis();
			// Both the second-resolution date and the millisecond timestamp go into the name, so
			// two crashes within one second still get distinct files.
			String fileName = "crash" + "-" + dateFormat.format(new Date())
					+ "-" + timestamp + ".log";
			// When external storage is not mounted, nothing is written but the file name is still
			// returned.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File dir = new File(Environment.getExternalStorageDirectory() + "/ishare-log/");
				if (!dir.exists()) {
					dir.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(Environment.getExternalStorageDirectory() + "/ishare-log/" + fileName);
				// getBytes encodes with the platform default charset.
				fos.write(sb.toString().getBytes());
				fos.close();
			}
			return fileName;
		} catch (Exception e) {
			android.util.Log.e("CrashHandler", "an error occured while writing file...", e);
		}
		return null;
	}

	/**
	 * 初始化,注册Context对象, 获取系统默认的UncaughtException处理器, 设置该CrashHandler为程序的默认处理器
	 * 
	 * @param ctx
	 */
	public void init(Context ctx) {
		context = ctx;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 保存hprof
	 */
	public void saveHeapDump() {

		try {
			long timestamp = System.currentTimeMillis();
			String fileName = "ishare" + "-" + dateFormat.format(new Date())
					+ "-" + timestamp + ".hprof";
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File dir = new File(Environment.getExternalStorageDirectory() + "/ishare-log/");
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// dumpHprofData writes the whole Java heap to this file synchronously. Any failure
				// is only logged.
				android.os.Debug.dumpHprofData(Environment.getExternalStorageDirectory() + "/ishare-log/" + fileName);
			}

		} catch (Exception e) {
			android.util.Log.e("CrashHandler", "an error occured while writing file...", e);
		}
	}

	/***
	 * 收集设备参数信息
	 * 
	 */
	public void collectDeviceInfo(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = pi.versionName == null ? "null"
						: pi.versionName;
				String versionCode = pi.versionCode + "";
				infos.put("versionName", versionName);
				infos.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			android.util.Log.e("CrashHandler", "an error occured when collect package info",
					e);
		}
		// Reflects over every declared field of Build and stores each value's string form under
		// the field name. A field whose get or toString throws is logged and skipped.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				infos.put(field.getName(), field.get(null).toString());
				android.util.Log.d("CrashHandler", field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				android.util.Log.e("CrashHandler", "an error occured when collect crash info", e);
			}
		}
	}

	/**
	 * 自定义错误处理,收集错误信息等操作均在此完成.
	 * 
	 * @param ex
	 * @return true:如果处理了该异常信息;否则返回false.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		} else {
			// The upload thread is started before this crash's device info and log are written,
			// and it receives this handler instance.
			CrashUploadThread objCrashUploadThread = new CrashUploadThread(this);
			objCrashUploadThread.start();
		}

		// Uses the Context stored by init, so this path depends on init having run.
		collectDeviceInfo(context);
		// 保存错误报告文件
		saveCrashLog(ex);
		// hprof
		saveHeapDump();
		return true;
	}

	/**
	 * 当UncaughtException发生时会转入该函数来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		ex.printStackTrace();
		// handleException returns false only for a null Throwable, so every real exception goes to
		// IShareApplication.handleCrash and not to the previous handler.
		if (!handleException(ex) && defaultHandler != null) {
			// 如果用户没有处理则让系统默认的异常处理器来处理
			defaultHandler.uncaughtException(thread, ex);
		} else {
			IShareApplication.handleCrash();
		}
	}

}
