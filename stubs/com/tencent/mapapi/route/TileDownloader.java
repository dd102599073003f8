package com.tencent.mapapi.route;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the map tile service (tiles are not fetched from the network). Each requested tile
 * is drawn here, on a worker thread, as a plain PNG naming its zoom and position, and handed to
 * the listener like a download. Base map tiles are opaque and checkered so that their edges show;
 * traffic tiles are transparent but for their name.
 */
public class TileDownloader {

	public interface DownloadListener {
		void onDownloadStart();

		void onDownloaded(ArrayList<DownloadInfo> infos, boolean refresh);
	}

	public static class DownloadInfo {
		public String name;
		public byte[] data;
	}

	private final DownloadListener listener;
	private final boolean baseMap;
	private final int tileSize;
	private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
		public Thread newThread(Runnable task) {
			Thread thread = new Thread(task, "TileDownloader");
			thread.setDaemon(true);
			return thread;
		}
	});
	private volatile boolean refreshNeeded;
	private volatile boolean cancelled;

	/** The URL tells the layer: "dt=tile" is the base map, whose size follows "m128"/"m256". */
	public TileDownloader(String baseUrl, DownloadListener listener) {
		this.listener = listener;
		this.baseMap = baseUrl.contains("dt=tile");
		this.tileSize = baseUrl.contains("m128") ? 128 : 256;
	}

	/** A gateway's own page (WAP) comes instead of the answer; the request is sent again. */
	public static boolean needsRefetch(String contentType) {
		return contentType != null && contentType.contains("vnd.wap");
	}

	public void setRefreshNeeded(boolean refreshNeeded) {
		this.refreshNeeded = refreshNeeded;
	}

	public void cancel() {
		cancelled = true;
		worker.shutdownNow();
	}

	/** @param names comma-separated tile names "zoom/x/16/y/16/x_y", nearest first */
	public void download(final String names, final boolean refresh) {
		if (cancelled) {
			return;
		}
		worker.execute(new Runnable() {
			public void run() {
				listener.onDownloadStart();
				ArrayList<DownloadInfo> infos = new ArrayList<DownloadInfo>();
				for (String name : names.split(",")) {
					if (cancelled) {
						return;
					}
					DownloadInfo info = new DownloadInfo();
					info.name = name;
					info.data = drawTile(name);
					infos.add(info);
				}
				boolean redraw = refresh || refreshNeeded;
				refreshNeeded = false;
				if (!cancelled) {
					listener.onDownloaded(infos, redraw);
				}
			}
		});
	}

	private byte[] drawTile(String name) {
		String[] parts = name.split("/");
		String[] xy = parts[parts.length - 1].split("_");
		int x = Integer.parseInt(xy[0]);
		int y = Integer.parseInt(xy[1]);
		Bitmap bitmap = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		if (baseMap) {
			canvas.drawColor((x + y) % 2 == 0 ? 0xFFF2EFE6 : 0xFFE3EEDD);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(0xFFB0B0B0);
			canvas.drawRect(0, 0, tileSize - 1, tileSize - 1, paint);
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(baseMap ? Color.DKGRAY : 0xFFD03030);
		paint.setTextSize(14);
		canvas.drawText("z" + parts[0], 6, 20, paint);
		canvas.drawText("x" + x, 6, 38, paint);
		canvas.drawText("y" + y, 6, 56, paint);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		bitmap.recycle();
		return out.toByteArray();
	}
}
