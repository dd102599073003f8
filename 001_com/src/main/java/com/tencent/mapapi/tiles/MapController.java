/*
 * Turns API calls and touch events into changes of a shared MapState and its drawing matrix, then
 * asks the MapView to redraw. Animated pans and zooms commit the new center or level to MapState
 * first, then step the matrix on a Timer thread so the drawn map slides toward the state already
 * set; when the steps end, offsets are cleared and tiles refreshed. Touch input enters through
 * handleTouch, which runs two-finger pinch itself using reflected getX(int)/getY(int) and passes
 * other events to a GestureDetector whose handler drags, flings, taps and double-taps. setStepSize
 * must run before animateTo, and clear cancels all three timers and drops every reference.
 */
package com.tencent.mapapi.tiles;

import android.graphics.Point;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tencent.mapapi.route.MapState;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class MapController {

    private static final int      zoomSteps        = 4;                       // 缩放帧数
    private static final int      minMoveTimes     = 3;                       // animateTo() 的最小平移步数，防止小幅度时动画过快
    private static final int      maxMoveTimes     = 10;                      // animateTo() 最大平移步数，屏幕大或距离远时增加流畅度
    private static final long     moveInterval     = 20;                      // 平移的时间间隔
    private static final long     refreshDelay     = 50;                      // 地图在手指松开后，延迟刷新拖动得到的地图
    /**
     * Static, so the most recent setStepSize call from any controller sets the step for all of
     * them.
     */
    private static int            stepX;                                      // 最小步进像素(横向)
    private static int            stepY;                                      // 最小步进像素(纵向)
    private static final float    pinchThreshold   = 10f;                     // 启动缩放手势的触点间的阈值
    private static final long     lockReleaseDelay = 100;                     // 释放缩放锁的延迟
    private static final int      maxChannel       = 0xff;
    private static final int      spareFive        = 5;
    private static final int      spareSix         = 6;

    private MapView               mapView;
    private GestureDetector       gestureDetector;
    private MapState              mapState;
    private Projection            projection;
    /**
     * Each Timer owns one background thread: animTimer runs zoom frames and the zoom lock release,
     * moveTimer runs animateTo frames, touchTimer runs the delayed tile refresh after a drag.
     */
    private Timer                 animTimer;
    private Timer                 moveTimer;
    private Timer                 touchTimer;
    // 标识是否禁止接受定义在MapController中的触摸事件
    private boolean               tapDisabled    = false;
    private float                 pinchStartDistance;                         // 缩放手势触点间的像素距离
    private PointF                pinchCenter    = new PointF();              // 缩放的中心点像素坐标
    /**
     * Set by finishPinchZoom and cleared on animTimer 100 ms later; while set, onScroll and
     * onFling ignore the gesture.
     */
    private boolean               zoomLocked     = false;                     // 标识当前有缩放的task,防止多个缩放的task同时执行导致的问题
    /**
     * Product of the per-move pinch ratios since the last finishPinchZoom, which turns it into a
     * level change and resets it to 1.
     */
    private float                 pendingScale   = 1f;                        // 尚未完成(有task在处理)的scale
    /**
     * Delayed refresh scheduled when a drag is released; onFling does nothing until one has been
     * scheduled.
     */
    private TimerTask             settleTask;
    private TimerTask             panTask;                                    // animateTo() 正在执行的平移动画
    private Runnable              panCallback;                                // animateTo() 动画结束时执行的任务
    private Method                getXMethod;                                 // 用于处理多点触控的反射Method对象
    private Method                getYMethod;                                 // 用于处理多点触控的反射Method对象

    // /////////////////////////////////////////////////
    // ZoomAPI中的缩放/平移操作
    // /////////////////////////////////////////////////

    /**
     * 指定中心点地理坐标，将当前地图移动到该点显示（平移）
     * <p>
     */
    public void animateTo(GeoPoint g) {
        animateTo(g, null);
    }

    /**
     * 指定中心点地理坐标，将当前地图移动到该点显示（平移）
     * <p>
     * <b>注意：animateTo()有一定的延迟，无法保证调用后立即调用的其它操作能生效。</b>
     * 例如：调用 animateTo() 后，如果需要调用 setZoom() 以及 setCenter()
     * ,则需要在runnable中处理。
     * <p>
     * 
     * @param g 中心点地理坐标
     * @param r 动画结束时执行的任务
     */
    public void animateTo(GeoPoint g, Runnable r) {
        // After clear() these fields are null, so the call returns silently.
        if (projection == null || mapState == null || mapView == null || moveTimer == null) {
            return;
        }
        Point p = new Point();
        // Target position in screen pixels under the current, not yet moved, state.
        projection.toPixels(g, p);
        // 现（平移目标点，待算）与原中心点之间的距离
        final float dX = mapState.viewCenterX - p.x;
        final float dY = mapState.viewCenterY - p.y;
        // 平移次数的推算 根据两个坐标中较远的方向算出需要的平移动画次数，次数太少速度会太快
        int times = (int) Math.max(Math.abs(dX) / stepX, Math.abs(dY) / stepY);
        // 平移的动画次数不能太多，不然效率太低
        int temp = Math.min(times, maxMoveTimes);
        // 平移的动画次数不能太少，否则速度太快
        final int mTimes = Math.max(temp, minMoveTimes);

        synchronized (mapState) {
            // The full move is committed to mapState before any frame is drawn; the timer task
            // then only translates the drawing matrix so the picture catches up.
            mapState.pan(Math.round(dX), Math.round(dY));
            clampCenter();
        }
        // 记录下在x轴和y轴方向上的动画位移总距离
        mapState.panOffsetX = mapState.panOffsetY = 0;
        mapState.shiftX = dX;
        mapState.shiftY = dY;
        // 正在移动中
        mapState.panning = true;
        // 在x轴和y轴方向上每次应该移动的距离
        final float deltaX = dX / mTimes;
        final float deltaY = dY / mTimes;
        TimerTask tt = new TimerTask() {
            // 已经进行的步数
            int steps = 0;

            @Override
            public void run() {
                // Runs on the moveTimer thread: steps 1..mTimes each add one delta, so the total
                // drawn shift equals (dX, dY); the next tick ends the pan. Ten steps take about
                // 200 ms.
                steps++;
                if (steps > mTimes) {
                    endPan(r);
                    cancel();
                } else {
                    mapState.matrix.postTranslate(deltaX, deltaY);
                    mapState.panOffsetX += deltaX;
                    mapState.panOffsetY += deltaY;
                    mapState.shiftX = -(dX - mapState.panOffsetX);
                    mapState.shiftY = -(dY - mapState.panOffsetY);
                    mapView.postInvalidate();
                }
            }
        };
        // Kept so a touch down can stop this animation and still run its callback once.
        panTask = tt;
        panCallback = r;
        // First frame runs at once, then one every 20 ms.
        moveTimer.schedule(tt, 0, moveInterval);
    }

    /**
     * Ends an animateTo() pan: clears its offsets, refreshes and runs r. r runs on the moveTimer
     * thread, or on the touch thread if a touch ends the animation early, not on the thread that
     * called animateTo.
     */
    private void endPan(Runnable r) {
        mapState.panning = false;
        mapState.panOffsetX = mapState.panOffsetY = 0;
        mapState.shiftY = mapState.shiftX = 0;
        // Offsets are zeroed first so the refresh loads tiles for the committed center with no
        // leftover shift.
        mapState.refreshTiles();
        if (r != null) {
            r.run();
        }
    }

    /**
     * 平移当前地图
     * 
     * @param x 横向的像素增量
     * @param y 纵向的像素增量
     */
    public void scrollBy(int x, int y) {
        // Moves without animation; the center is clamped before the refresh so tiles are never
        // loaded for a position outside the map bounds.
        mapState.pan(x, y);
        clampCenter();
        mapState.refreshTiles();
    }

    /**
     * 设置新的地图中心点地理坐标
     * 
     * @param g 地图中心点地理坐标
     */
    public void setCenter(GeoPoint g) {
        mapState.setCenter(g);
        mapState.refreshTiles();
    }

    /**
     * 设置地图放大级别
     * 
     * @param zoom 需要的放大级别
     * @return 返回实际地图会跳到的放大级别（如果输入的放大级别存在疑问，则取最接近的可用放大级别）
     */
    public int setZoom(int zoom) {
        // mapState decides the level actually used; that value is returned unchanged.
        int lv = mapState.setZoomLevel(zoom);
        mapState.refreshTiles();
        return lv;
    }

    /**
     * 以当前地图中心点为基准，将地图放大级别增加1级
     * 
     * @return 当前地图是否会处于一个新的缩放级别
     */
    public boolean zoomIn() {
        return zoomInFixing(Math.round(mapState.viewCenterX), Math.round(mapState.viewCenterY));
    }

    /**
     * 指定中心点像素（地图原始比例的像素点，未处理缩放比），将地图放大级别增加1级
     * 
     * @param xPixel 指定中心X方向像素坐标
     * @param yPixel 指定中心Y方向像素坐标
     * @return 当前地图是否会处于一个新的缩放级别
     */
    public boolean zoomInFixing(int xPixel, int yPixel) {
        // A factor of 1 means no zoom step is taken and false is returned.
        float scale = mapState.getScaleFactor();
        if (scale != 1f) {
            zoomAround(xPixel, yPixel, scale);
            return true;
        }
        return false;
    }

    /**
     * 以当前地图中心点为基准，将地图放大级别减小1级
     * 
     * @return 当前地图是否会处于一个新的缩放级别
     */
    public boolean zoomOut() {
        return zoomOutFixing(Math.round(mapState.viewCenterX), Math.round(mapState.viewCenterY));
    }

    /**
     * 指定中心点像素（地图原始比例的像素点，未处理缩放比），将地图放大级别减小1级
     * 
     * @param xPixel 指定中心X方向像素坐标
     * @param yPixel 指定中心Y方向像素坐标
     * @return 当前地图是否会处于一个新的缩放级别
     */
    public boolean zoomOutFixing(int xPixel, int yPixel) {
        float scale = mapState.getInverseScaleFactor();
        if (scale != 1f) {
            zoomAround(xPixel, yPixel, scale);
            return true;
        }
        return false;
    }

    /**
     * 设置地图显示的最大最小经纬度（可视区域的经纬度范围）
     * 
     * @param latSpanE6 指定 显示区域的纬度范围
     * @param lonSpanE6 指定 显示区域的经度范围
     */
    public void zoomToSpan(int latSpanE6, int lonSpanE6) {
        mapState.zoomToSpan(latSpanE6, lonSpanE6);
        mapState.refreshTiles();
    }

    // /////////////////////////////////////////////////
    // 构造/销毁 MapController
    // /////////////////////////////////////////////////
    MapController(MapView mapView, MapState state) {
        this.mapView = mapView;
        this.mapState = state;
        projection = mapView.getProjection();
        // The detector receives every event that handleTouch does not return early on.
        gestureDetector = new GestureDetector(new GestureHandler());
        animTimer = new Timer();
        moveTimer = new Timer();
        touchTimer = new Timer();
    }

    /**
     * Once this runs, handleTouch and animateTo find null fields and return without effect.
     */
    public void clear() {
        gestureDetector = null;
        mapView = null;
        mapState = null;
        projection = null;
        if (animTimer != null) {
            animTimer.cancel();
        }
        animTimer = null;
        if (moveTimer != null) {
            moveTimer.cancel();
        }
        moveTimer = null;
        if (touchTimer != null) {
            touchTimer.cancel();
        }
        touchTimer = null;
        pinchCenter = null;
    }

    /**
     * 处理触摸事件，使用反射支持多点触控。
     */
    void handleTouch(MotionEvent event) {
        if ((mapState == null) || (mapView == null) || (gestureDetector == null)
                || (touchTimer == null)) {
            return;
        }
        // Keeps only the low byte, so pointer down and up events for any pointer index match the
        // constants below.
        int eventAction = event.getAction() & 255;

        switch (eventAction) {
        case MotionEvent.ACTION_DOWN:
            // animateTo() has already moved the center, so a running animation is ended here and
            // its drawn offset is dropped instead of being committed again on release.
            if (panTask != null && panTask.cancel()) {
                endPan(panCallback);
            }
            // Cleared in every case; cancel() returns false for a task that already ended itself,
            // so its callback is never run twice.
            panTask = null;
            panCallback = null;
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
            // A pinch starts only when the fingers are more than 10 px apart; the early return
            // keeps the second finger from reaching the gesture detector as a scroll.
            pinchStartDistance = getFingerDistance(event);
            if (pinchStartDistance > pinchThreshold) {
                mapState.pinching = true;
                computeMidpoint(pinchCenter, event);
                mapState.scale = 1f;
                mapState.scaleCenterX = (int) pinchCenter.x;
                mapState.scaleCenterY = (int) pinchCenter.y;
                mapState.scaling = true;
                return;
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if (mapState.pinching) {
                float newDistance = getFingerDistance(event);
                // Example: start distance 200, fingers now 215: the 15 px change passes the
                // threshold, the ratio 1.075 scales the matrix around the pinch center and
                // multiplies pendingScale, and 215 becomes the new base, so smaller changes
                // accumulate until one exceeds 10 px.
                if (Math.abs(newDistance - pinchStartDistance) > pinchThreshold) {
                    float scale = newDistance / pinchStartDistance;
                    // Ratios toward a level the map cannot reach are dropped without moving the
                    // base distance.
                    if ((scale > 1f && mapState.canZoomIn()) || (scale < 1f && mapState.canZoomOut())) {
                        // 既存缩放完成之前，不再执行其它缩放
                        scaleAround((int) pinchCenter.x, (int) pinchCenter.y, scale);
                        pendingScale *= scale;
                        mapView.invalidate();
                        pinchStartDistance = newDistance;
                    }
                }
                return;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
            // The first finger lift ends the pinch and commits the accumulated scale as a level
            // change.
            if (mapState.pinching) {
                mapState.pinching = false;
                mapState.scaling = false;
                mapState.scale = 1.0f;
                finishPinchZoom();
            }
            break;
        default:
            break;
        }
        // Compares the unmasked action, so only the last finger lifting commits a drag; offsets
        // gathered by onScroll become one real pan, then the center is clamped.
        if (mapState.panning && (event.getAction() == MotionEvent.ACTION_UP)) {
            mapState.panning = false;
            mapState.pan(Math.round(mapState.panOffsetX), Math.round(mapState.panOffsetY));
            mapState.panOffsetX = mapState.panOffsetY = 0f;
            mapState.shiftX = mapState.shiftY = 0;
            clampCenter();
            // 以下为延时刷新方案
            if (settleTask != null) {
                settleTask.cancel();
                settleTask = null;
            }
            settleTask = new TimerTask() {
                @Override
                public void run() {
                    mapState.refreshTiles();
                }
            };
            touchTimer.schedule(settleTask, refreshDelay);
        }
        // 让 gestureDetector 处理 fling/scroll 事件
        gestureDetector.onTouchEvent(event);
    }

    /**
     * 将MapView中的相关参数传递给MapController（初始化MapController的值）
     * 
     * @param width 地图的宽度
     * @param height 地图的高度
     */
    void setStepSize(int width, int height) {
        // Example: a width of 480 gives a 24 px minimum step.
        stepX = width / 20;
        stepY = height / 20;
    }

    // 缩放时的平滑效果处理
    private void zoomAround(final int fixX, final int fixY, float scale) {
        // Per-frame factor whose zoomSteps-th power is scale: for 2, dt is about 1.189, and
        // 1.189^4 = 2.
        final float dt = (float) Math.pow(scale, 1.0 / zoomSteps);
        if (mapState == null || mapView == null || animTimer == null) {
            return;
        }
        if (scale == 1) {
            return;
        }
        synchronized (mapState) {
            // The geo point under the fixed pixel is read before the level changes; the pan
            // afterwards puts that same point back under that pixel.
            GeoPoint mapP = projection.fromPixels(fixX, fixY);
            if (scale > 1) {
                mapState.zoomIn();
            } else {
                mapState.zoomOut();
            }
            Point fixNewP = mapState.geoToScreen(mapP);
            int dx = fixX - fixNewP.x;
            int dy = fixY - fixNewP.y;
            mapState.pan(dx, dy);
            clampCenter();
        }
        // scaling = true with scale 1 starts drawing through the matrix, which the frames below
        // grow toward the new level.
        mapState.scale = 1.0f;
        mapState.scaleCenterX = fixX;
        mapState.scaleCenterY = fixY;
        mapState.scaling = true;

        // Runs on animTimer every 50 ms: four frames of dt, then a fifth tick stops scaling and
        // refreshes tiles.
        TimerTask smTask = new TimerTask() {
            int steps = 0;

            @Override
            public void run() {
                synchronized (mapState) {
                    steps++;
                    if (steps > zoomSteps) {
                        mapState.scaling = false;
                        mapState.scale = 1.0f;
                        mapState.refreshTiles();
                        cancel();
                    } else {
                        scaleAround(fixX, fixY, dt);
                        mapView.postInvalidate();
                    }
                }
            }
        };
        animTimer.schedule(smTask, 0, 50);
    }

    // 以指定像素点为中心对绘制矩阵做缩放
    private void scaleAround(int fixX, int fixY, float scale) {
        if (mapState == null) {
            return;
        }
        // postScale scales about the origin, and the translate by -fix*(s-1) pulls the fixed pixel
        // back: with fixX 100 and s 2, x goes to 200 - 100 = 100.
        mapState.scale *= scale;
        if (mapState.matrix != null) {
            mapState.matrix.postScale(scale, scale);
            mapState.matrix.postTranslate(-fixX * (scale - 1), -fixY * (scale - 1));
        }
    }

    /**
     * 将地图中心点移映射到边界以里
     */
    private void clampCenter() {
        if (mapState == null) {
            return;
        }
        // 获得当前放大级别下边界以外（可以显示的地区）的地区
        Point NWPoint = mapState.geoToScreen(MapState.TOP_LEFT);
        Point SEPoint = mapState.geoToScreen(MapState.BOTTOM_RIGHT);
        int curX = Math.round(mapState.viewCenterX);
        int curY = Math.round(mapState.viewCenterY);
        // 需要移动的像素距离
        int dx = 0;
        int dy = 0;

        // The overshoot is the signed distance past the edge, e.g. 30 px left of the NW x gives dx
        // = -30, and panning by it puts the center on that edge.
        if (curX < NWPoint.x) {
            dx = curX - NWPoint.x;
        } else if (curX > SEPoint.x) {
            dx = curX - SEPoint.x;
        }

        if (curY < NWPoint.y) {
            dy = curY - NWPoint.y;
        } else if (curY > SEPoint.y) {
            dy = curY - SEPoint.y;
        }
        if (dx != 0 || dy != 0) {
            mapState.pan(dx, dy);
        }
    }

    // 缩放手势相关：计算触控手指之间的像素间隔
    private float getFingerDistance(MotionEvent event) {
        float distance = 0;
        try {
            // Reflected methods are looked up once and cached in the fields.
            if (getXMethod == null) {
                getXMethod = lookupGetX();
                getYMethod = lookupGetY();
            }
            // Any failure here, such as a missing second pointer, leaves the distance 0, which is
            // below the threshold, so no pinch starts.
            float x = (Float) getXMethod.invoke(event, 0);
            float y = (Float) getYMethod.invoke(event, 0);
            x -= ((Float) getXMethod.invoke(event, 1)).floatValue();
            y -= ((Float) getYMethod.invoke(event, 1)).floatValue();
            distance = FloatMath.sqrt(x * x + y * y);
        } catch (Exception e) {
        }
        return distance;
    }

    // 缩放手势相关：计算屏幕上两个触点的中点的像素坐标
    private void computeMidpoint(PointF point, MotionEvent event) {
        try {
            if (getXMethod == null) {
                getXMethod = lookupGetX();
                getYMethod = lookupGetY();
            }
            float x = (Float) getXMethod.invoke(event, 0);
            float y = (Float) getYMethod.invoke(event, 0);
            x += ((Float) getXMethod.invoke(event, 1)).floatValue();
            y += ((Float) getYMethod.invoke(event, 1)).floatValue();
            // On failure the point keeps its previous value.
            point.set(x / 2, y / 2);
        } catch (Exception e) {
        }
    }

    /**
     * 用反射获取多点触控的 getX(int)
     */
    private Method lookupGetX() throws SecurityException, NoSuchMethodException {
        return MotionEvent.class.getMethod("getX", new Class[] { int.class });
    }

    /**
     * 用反射获取多点触控的 getY(int)
     */
    private Method lookupGetY() throws SecurityException, NoSuchMethodException {
        return MotionEvent.class.getMethod("getY", new Class[] { int.class });
    }

    private void finishPinchZoom() {
        if (mapState == null || animTimer == null) {
            return;
        }
        // Blocks drags and flings until the lock task below runs.
        zoomLocked = true;
        // 缩放中心点像素
        Point fixP = new Point((int) pinchCenter.x, (int) pinchCenter.y);
        // 缩放中心点地理坐标
        GeoPoint mapP = mapState.screenToGeo(fixP);

        // 缩放比例
        float scale = pendingScale;
        pendingScale = 1f;

        // 按缩放比例而不是缩放步骤重新计算缩放级别
        int level = mapState.getZoomLevel() + (int) Math.round(Math.log(scale) / Math.log(2));
        mapState.setZoomLevel(level);

        // The geo point taken under the pinch center before the change is panned back under the
        // same pixel.
        Point fixNewP = mapState.geoToScreen(mapP);
        int dx = fixP.x - fixNewP.x;
        int dy = fixP.y - fixNewP.y;
        mapState.pan(dx, dy);
        mapState.refreshTiles();

        TimerTask cancelLockTask = new TimerTask() {
            @Override
            public void run() {
                zoomLocked = false;
            }
        };
        // The lock is released 100 ms later on the animTimer thread.
        animTimer.schedule(cancelLockTask, lockReleaseDelay);
    }

    // /////////////////////////////////////////////////
    // 私有内部类
    // /////////////////////////////////////////////////
    private class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            if (mapView != null && !tapDisabled) {
                // 把点击事件交给覆盖物处理
                List<Overlay> list = mapView.getOverlays();
                // Locking the overlay list keeps it from changing while the tap is dispatched.
                synchronized (list) {
                    // 触控屏幕的点的地理坐标
                    GeoPoint eventPoint = mapView.getProjection().fromPixels((int) event.getX(),
                            (int) event.getY());
                    // 检查点中了哪个覆盖物（被覆盖的覆盖物在后面）
                    for (int i = list.size() - 1; i >= 0; --i) {
                        if (list.get(i).onTap(eventPoint, mapView)) {
                            return true;
                        }
                    }
                }
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            if (!tapDisabled) {
                // 以手指双击(Tap)的点为中心缩放地图
                zoomInFixing((int) event.getX(), (int) event.getY());
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, final float velocityX,
                final float velocityY) {
            // handleTouch commits the drag and schedules settleTask before passing ACTION_UP to
            // the detector, so a fling after a drag finds it set.
            if (settleTask == null || mapView == null
                    || mapState == null || zoomLocked) {
                return true;
            }
            if (settleTask != null) {
                // The pending refresh is dropped because the animated pan refreshes tiles when it
                // ends.
                settleTask.cancel();
            }

            // 按手势速度计算平移的像素距离
            int dx = (int) (velocityX * 0.15f);
            int dy = (int) (velocityY * 0.15f);
            // 将要到达的目的地
            GeoPoint dest = mapView.getProjection().fromPixels(
                    Math.round(mapState.viewCenterX - dx), Math.round(mapState.viewCenterY - dy));
            animateTo(dest);
            return true;
        }

        // 滑动地图（拖动）
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (zoomLocked || mapState == null || mapView == null){
                return true;
            }

            // distanceX is the previous minus the current position, so translating by its negative
            // makes the map follow the finger.
            int dx = Math.round(distanceX);
            int dy = Math.round(distanceY);
            // 拖动的时候，不检查X，Y是否超出地图边界的范围。直接拖动到边界之外，之后放开手指的时候才处理回到边界内的动画
            if (mapState.matrix != null) {
                mapState.matrix.postTranslate(-dx, -dy);
            }

            mapState.panning = true;
            // Offsets grow over the whole drag and are committed to the center only when the last
            // finger lifts, in handleTouch.
            mapState.panOffsetX -= dx;
            mapState.panOffsetY -= dy;
            mapState.shiftX = mapState.panOffsetX;
            mapState.shiftY = mapState.panOffsetY;
            mapView.invalidate();
            return true;
        }
    }
}
