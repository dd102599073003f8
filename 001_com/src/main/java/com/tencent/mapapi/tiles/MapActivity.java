package com.tencent.mapapi.tiles;

import android.app.Activity;

/**
 * Base of the activities that show a MapView: a MapView can only be created in one of them.
 */
public class MapActivity extends Activity {
}
