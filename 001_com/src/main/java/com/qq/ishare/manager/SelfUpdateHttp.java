/*
 * Downloads an update package on one background thread into the app's update directory and reports
 * progress and outcome through broadcasts. startDownload ignores calls while a download thread is
 * still alive, so only one download runs at a time. When an expected MD5 is given, the written
 * file is hashed and compared; a mismatch sends the file-error broadcast instead of the finish
 * one.
 */
package com.qq.ishare.manager;

import android.content.Intent;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.utility.DirectoryUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.MD5;
import com.qq.ishare.utility.net.HTTPNetworkClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 下载新版本安装包，用广播通知进度(self_update_ing)、完成(self_update_finish)、失败(self_update_fail)
 * 和文件校验错误(self_update_fileerror)
 */
public class SelfUpdateHttp {
	private static final SelfUpdateHttp instance = new SelfUpdateHttp();
	private Thread downloadThread;

	private SelfUpdateHttp() {
	}

	public static SelfUpdateHttp getInstance() {
		return instance;
	}

	public synchronized void startDownload(final String url, final String md5) {
		// The method is synchronized around the isAlive check, so two quick calls cannot both
		// start a thread.
		if (downloadThread != null && downloadThread.isAlive()) {
			return;
		}
		downloadThread = new Thread("SelfUpdateHttp") {
			public void run() {
				download(url, md5);
			}
		};
		downloadThread.start();
	}

	private void broadcast(Intent intent) {
		IShareApplication.getInstance().sendBroadcast(intent);
	}

	private void download(String url, String md5) {
		IShareApplication app = IShareApplication.getInstance();
		String dir = DirectoryUtil.getAppUpdateDir(app);
		// The file is named after the text following the last '/', so ".../pkg/new.apk" is saved
		// as new.apk.
		File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
		try {
			new File(dir).mkdirs();
			HTTPNetworkClient.GetResult result = HTTPNetworkClient.getInstance().get(url, 0);
			if (result == null) {
				broadcast(new Intent("self_update_fail"));
				return;
			}
			InputStream in = result.stream;
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			long deal = 0;
			int n;
			try {
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
					deal += n;
					// A progress broadcast follows every chunk of up to 8192 bytes, carrying the
					// total length and the running byte count.
					Intent progress = new Intent("self_update_ing");
					progress.putExtra("self_update_total", result.contentLength);
					progress.putExtra("self_update_deal", deal);
					broadcast(progress);
				}
			} finally {
				out.close();
				in.close();
			}
			// A null md5 skips the check, and the comparison ignores letter case.
			if (md5 != null && !md5.equalsIgnoreCase(MD5.getFileMD5(file))) {
				broadcast(new Intent("self_update_fileerror"));
				return;
			}
			Intent finish = new Intent("self_update_finish");
			finish.putExtra("self_update_downloadpath", file.getAbsolutePath());
			broadcast(finish);
		} catch (Exception e) {
			Log.logWarn("SelfUpdateHttp", "download failed " + e);
			broadcast(new Intent("self_update_fail"));
		}
	}
}
