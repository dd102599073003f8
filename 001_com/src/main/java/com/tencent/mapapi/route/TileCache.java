/*
 * Two-level tile cache keyed by name. An access-ordered map holds up to memoryCount items, and
 * with a directory each put also writes a file that get reads when the tile is not in memory. A
 * memory item's age counts from its put and a read-back tile's from its file time; get drops any
 * tile past the timeout. Every public method locks the instance, so the map and the directory
 * change under one thread at a time.
 */
package com.tencent.mapapi.route;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Keeps fetched tiles by name: the most recently used ones in memory and, when a directory is
 * given, a copy of each in a file there. A tile older than the timeout counts as missing, so the
 * loader fetches it again.
 */
public class TileCache {
	/** Base map tiles stay valid for a week. */
	public static final long DEFAULT_TIMEOUT_MS = 7L * 24 * 60 * 60 * 1000;

	public static class CacheItem {
		public String name;
		public byte[] data;
		long time;
	}

	private final File dir;
	private final long timeoutMs;
	private final int memoryCount;
	private final int fileCount;
	/**
	 * The true flag orders the map by access, so iteration starts at the least recently used tile.
	 */
	private final LinkedHashMap<String, CacheItem> items = new LinkedHashMap<String, CacheItem>(16, 0.75f, true);

	/**
	 * @param dir directory for the tile files, or null to keep tiles in memory only
	 * @param memoryCount the most tiles kept in memory
	 * @param fileCount the most tile files kept in dir
	 */
	public TileCache(File dir, long timeoutMs, int memoryCount, int fileCount) {
		this.dir = dir;
		this.timeoutMs = timeoutMs;
		this.memoryCount = memoryCount;
		this.fileCount = fileCount;
	}

	public synchronized CacheItem get(String name) {
		CacheItem item = items.get(name);
		if (item == null) {
			item = readFile(name);
		}
		// An expired tile leaves memory, but its file stays until put writes the tile again.
		if (item == null || System.currentTimeMillis() - item.time > this.timeoutMs) {
			items.remove(name);
			return null;
		}
		keep(item);
		return item;
	}

	public synchronized void put(CacheItem item) {
		if (item == null || item.name == null || item.data == null) {
			return;
		}
		item.time = System.currentTimeMillis();
		keep(item);
		writeFile(item);
	}

	/** Empties the memory; the tile files stay for the next map. */
	public synchronized void clear() {
		items.clear();
	}

	private void keep(CacheItem item) {
		items.put(item.name, item);
		// Example: with memoryCount 2 and tiles a, b in memory, keeping c removes a; with
		// memoryCount 0, even the new tile is removed.
		Iterator<String> eldest = items.keySet().iterator();
		while (items.size() > this.memoryCount && eldest.hasNext()) {
			eldest.next();
			eldest.remove();
		}
	}

	private File fileOf(String name) {
		// Slashes become underscores, so a name such as "z/x/y" is one file in dir rather than
		// nested folders.
		return new File(this.dir, name.replace('/', '_'));
	}

	private CacheItem readFile(String name) {
		if (this.dir == null || this.fileCount <= 0) {
			return null;
		}
		File file = fileOf(name);
		if (!file.isFile()) {
			return null;
		}
		// The whole file goes into one array sized by its length; a stream that ends early gives
		// null.
		byte[] data = new byte[(int) file.length()];
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				int read = 0;
				while (read < data.length) {
					int len = in.read(data, read, data.length - read);
					if (len < 0) {
						return null;
					}
					read += len;
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
		CacheItem item = new CacheItem();
		item.name = name;
		item.data = data;
		item.time = file.lastModified();
		return item;
	}

	/** Writes the tile and then deletes the oldest files beyond fileCount. */
	private void writeFile(CacheItem item) {
		if (this.dir == null || this.fileCount <= 0 || !(this.dir.isDirectory() || this.dir.mkdirs())) {
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(fileOf(item.name));
			try {
				out.write(item.data);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			return;
		}
		File[] files = this.dir.listFiles();
		if (files != null && files.length > this.fileCount) {
			Arrays.sort(files, new Comparator<File>() {
				public int compare(File a, File b) {
					return Long.compare(a.lastModified(), b.lastModified());
				}
			});
			// The sort puts the oldest files first, so this deletes just the surplus; for example,
			// fileCount 3 with 5 files deletes the two oldest.
			for (int i = 0; i < files.length - this.fileCount; i++) {
				files[i].delete();
			}
		}
	}
}
