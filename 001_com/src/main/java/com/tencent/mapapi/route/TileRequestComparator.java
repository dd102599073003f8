/*
 * Orders tile requests by ascending priority, so TileLoader requests the tiles nearest the seed
 * tile first.
 */
package com.tencent.mapapi.route;

import java.util.Comparator;

class TileRequestComparator
  implements Comparator<MapState.TileLoader.TileRequest>
{
  final MapState.TileLoader loader;

  TileRequestComparator(MapState.TileLoader loader)
  {
    this.loader = loader;
  }

  public int compare(MapState.TileLoader.TileRequest first, MapState.TileLoader.TileRequest second)
  {
    return first.priority - second.priority;
  }
}
