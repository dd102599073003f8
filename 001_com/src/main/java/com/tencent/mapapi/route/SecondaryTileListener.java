/*
 * Counterpart of the base-layer listener for traffic tiles: downloads go into rttCache, and a
 * refreshing result or onRefresh calls refreshTiles, which reloads the base layer and, while
 * traffic is on, the traffic layer. Nothing is cached once release has nulled rttCache.
 */
package com.tencent.mapapi.route;

import java.util.ArrayList;

class SecondaryTileListener implements TileDownloader.DownloadListener {
  final MapState owner;

  SecondaryTileListener(MapState owner) {
    this.owner = owner;
  }

  public void onDownloadStart() {
  }

  public void onDownloaded(ArrayList<TileDownloader.DownloadInfo> downInfo, boolean refresh) {
    if ((downInfo != null) && (this.owner.rttCache != null)) {
      int size = downInfo.size();
      for (int i = 0; i < size; i++) {
         TileDownloader.DownloadInfo info = downInfo.get(i);
         TileCache.CacheItem cacheItem = new TileCache.CacheItem();
        cacheItem.name = info.name;
        cacheItem.data = info.data;
        this.owner.rttCache.put(cacheItem);
      }
    }
    if (refresh)
      this.owner.refreshTiles();
  }

  public void onRefresh() {
    this.owner.refreshTiles();
  }
}
