/*
 * Creates the target folder, then copies each named asset to a file of the same name in it,
 * reading the whole asset into memory before writing; this file I/O runs on whatever thread calls
 * run.
 */
package com.qq.ishare.utility;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * Copies the default cover images that ship in the app's assets into a folder, leaving those
 * already there.
 */
public class DefaultCoverCopier implements Runnable {
	private final String dir;
	private final String[] fileNames;
	private final Context context;

	public DefaultCoverCopier(String dir, String[] fileNames, Context context) {
		this.dir = dir;
		this.fileNames = fileNames;
		this.context = context;
	}

	@Override
	public void run() {
		FileUtil.checkAndCreateFolder(dir);
		for (String name : fileNames) {
			File dest = new File(dir, name);
			// An existing file is never overwritten, even an incomplete one, so a bad copy stays
			// until it is deleted.
			if (dest.exists()) {
				continue;
			}
			try {
				InputStream in = context.getAssets().open(name);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				int n;
				// read returns -1 at the end of the asset, which ends the loop.
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				in.close();
				FileUtil.writeFileBytes(dest, out.toByteArray());
			} catch (Exception e) {
				Log.logError("DefaultCoverCopier", "copy " + name + " failed: " + e);
			}
		}
		Log.logVerbose("FileUtil", "copyDefaultCover end");
	}
}
