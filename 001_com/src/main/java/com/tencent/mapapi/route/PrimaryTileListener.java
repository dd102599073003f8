/*
 * Receives base-layer downloads for MapState: each DownloadInfo goes into the owner's cache under
 * its name. A refreshing result, like onRefresh, calls refreshTiles, which rebuilds the draw lists
 * and posts a redraw. Results after release are not cached because the cache is null.
 */
package com.tencent.mapapi.route;

import java.util.ArrayList;

class PrimaryTileListener implements TileDownloader.DownloadListener {
	final MapState owner;

	PrimaryTileListener(MapState owner) {
		this.owner = owner;
	}

	public void onDownloadStart() {
	}

	public void onDownloaded(ArrayList<TileDownloader.DownloadInfo> downInfo,
			boolean refresh) {
		if ((downInfo != null) && (this.owner.cache != null)) {
			int size = downInfo.size();
			for (int arrayIndex = 0; arrayIndex < size; arrayIndex++) {
				TileDownloader.DownloadInfo info = downInfo.get(arrayIndex);
				TileCache.CacheItem cacheItem = new TileCache.CacheItem();
				cacheItem.name = info.name;
				cacheItem.data = info.data;
				this.owner.cache.put(cacheItem);
			}
		}
		if (refresh)
			this.owner.refreshTiles();
	}

	public void onRefresh() {
		this.owner.refreshTiles();
	}
}
