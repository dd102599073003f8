/*
 * Shows a photo bitmap fitted to the view, with rotation, zoom and pan driven by an observed
 * ZoomState, and an optional crop frame. setBitmap and rotateTo rebuild the bitmap through
 * rotateBitmap, which also recomputes viewRect, the crop rectangle and the base fit scale. The
 * view registers as an Observer of its ZoomState and redraws on each update. onDraw turns pan and
 * zoom into a source rectangle in the bitmap and a destination rectangle on screen, both kept in
 * fields. renderToBitmap reuses the srcRect and dstRect left by the last onDraw, so its crop
 * output matches what was last drawn.
 */
package com.qq.ishare.photoeditor.action;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.qq.ishare.R;
import com.qq.ishare.utility.ImageUtil;

import java.util.Observable;
import java.util.Observer;

/**
 * A view containing editable photo.
 */
public class ZoomView extends View implements Observer {
    private Bitmap bitmap; // Photo, rotated by the current angle
    private final Rect srcRect = new Rect(); // Source rect for drawImage
    private final Rect dstRect = new Rect(); // Destination rect for drawImage
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    // Width and height of the photo
    private int bitmapWidth, bitmapHeight; // The bitmap dimensions
    /**
     * Base factor from bitmap pixels to view pixels, set by rotateBitmap; onDraw and
     * renderToBitmap multiply it by the ZoomState zoom.
     */
    private float scale; // The bitmap scale

    // Whether the crop frame is shown
    private boolean cropping = false;

    // Zoom and pan state
    private ZoomState zoomState;

    // Size of view on screen
    private int viewWidth, viewHeight;

    /**
     * Set only in rotateBitmap, so it stays null until a non-null bitmap has been set;
     * renderToBitmap returns null in crop mode while it is null.
     */
    private RectF displayRect; // Crop area in view coordinates
    /**
     * Rewritten by updateCropRect; the value (0,0,1,1) covers the whole view when not cropping.
     */
    private RectF cropRect = new RectF(0, 0, 1, 1); // Crop area as fractions of the view

    // Rotation
    private float rotation = 0;
    /**
     * Shared by rotateBitmap and reset before each rotation, so earlier angles do not build up in
     * it.
     */
    Matrix matrix = new Matrix();

    /**
     * At 0.03 the crop frame is inset 3% of the width on the left and right; updateCropRect also
     * derives the frame's vertical position from it.
     */
    private final float cropMargin = 0.03f; // Crop margin as a fraction of the view

    /**
     * Bounds of the rotated bitmap in its own pixels; computeDisplayRect maps this onto the view.
     */
    private RectF bitmapRect = new RectF();
    /**
     * When the mapping in computeDisplayRect succeeds, ScaleToFit.FILL stretches bitmapRect
     * exactly onto the view, so this becomes the view's own bounds; computeCropRect and the crop
     * overlay measure against it.
     */
    protected final RectF viewRect = new RectF();
    private final Paint borderPaint;

    public interface OnCropRotateChangeListener {

    }

    public ZoomView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The crop border uses the crop_frame colour resource, stroked 3 pixels wide and not
        // filled.
        final int defaultColor = context.getResources().getColor(R.color.crop_frame);
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(defaultColor);
        borderPaint.setStrokeWidth(3);

    }

    /**
     * Scales the fractional cropRect by viewRect's size and shifts it by viewRect's origin; e.g.
     * viewRect 0,0,1000,800 and a cropRect left of 0.03 give a frame left edge of 30 pixels.
     */
    private RectF computeCropRect() {
        final float imageWidth = viewRect.width();
        final float imageHeight = viewRect.height();
        final float imageleft = cropRect.left * imageWidth;
        final float imageTop = cropRect.top * imageHeight;
        final float imageRight = cropRect.right * imageWidth;
        final float imageBottom = cropRect.bottom * imageHeight;
        // The local name shadows the field, so the fractional cropRect field is left unchanged.
        final RectF cropRect = new RectF(imageleft, imageTop, imageRight, imageBottom);
        cropRect.offset(viewRect.left, viewRect.top);
        return cropRect;
    }

    /**
     * Clipping to the rectangle and filling with ARGB(160,0,0,0) darkens only that area; save and
     * restore stop the clip from affecting later drawing.
     */
    private void dimRegion(final Canvas canvas, final float left, final float top, final float right, final float bottom) {
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        canvas.drawARGB(160, 0, 0, 0);
        canvas.restore();
    }

    /**
     * Must run after bitmapRect is set: it refreshes viewRect first because updateCropRect reads
     * it, then converts the fractional cropRect to pixels using the view's current width and
     * height.
     */
    private RectF computeDisplayRect() {
        viewRect.setEmpty();
        final Matrix matrix = new Matrix();
        if (matrix.setRectToRect(bitmapRect, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.FILL)) {
            matrix.mapRect(viewRect, bitmapRect);
        }
        updateCropRect();
        final float right = getWidth();
        final float bottom = getHeight();
        return new RectF(cropRect.left * right, cropRect.top * bottom, cropRect.right * right, cropRect.bottom * bottom);
    }

    /**
     * The angle is relative: the bitmap already holds earlier rotations, so callers pass only the
     * change. Each call replaces bitmap with a rotated copy and then recomputes the display rect,
     * crop rect and base scale from the new size.
     */
    private void rotateBitmap(final float angle) {
        if (bitmap != null) {
            // Calculate the current view width and height before bitmap
            // dimension is set
            viewWidth = getWidth();
            viewHeight = getHeight();

            // Rotate the image by the rotation angle
            matrix.reset();
            matrix.setRotate(angle);
            // The filter flag set to true smooths the pixels resampled by the rotation.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            // Set the local bitmap dimensions
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();

            bitmapRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            displayRect = computeDisplayRect();

            scale = 0;
            // In crop mode the shorter bitmap side is matched to the crop rect, width for portrait
            // and height otherwise; e.g. a 600x800 bitmap and a 900-pixel-wide crop rect give
            // 900/600 = 1.5.
            if (cropping) {
                if (bitmapWidth < bitmapHeight) {
                    scale = ((1f * displayRect.width()) / (1f * bitmapWidth));
                } else {
                    scale = ((1f * displayRect.height()) / (1f * bitmapHeight));
                }
            } else {
                // Otherwise the image is fitted whole: a bitmap relatively wider than the display
                // rect is fitted by width, any other by height; e.g. 1600x900 into 1000x1000 gives
                // 1000/1600 = 0.625.
                if (((1f * bitmapWidth) / (1f * bitmapHeight)) > (displayRect.width() / displayRect.height())) {
                    scale = ((1f * displayRect.width()) / (1f * bitmapWidth));
                } else {
                    scale = ((1f * displayRect.height()) / (1f * bitmapHeight));
                }
            }
        }
    }

    private void updateCropRect() {
        if (cropping) {
            // The frame spans the width less cropMargin on each side; top is 5·margin·w/h and
            // bottom is (w + 4·margin·w)/h. E.g. w=1000 and h=1500 give top 0.1 and bottom about
            // 0.747, so pixels 150 to 1120, 970 tall and 940 wide.
            cropRect.set(cropMargin, (viewRect.width() * 5 * cropMargin) / viewRect.height(), 1 - cropMargin,
                    (viewRect.width() + viewRect.width() * 4 * cropMargin) / viewRect.height());
        } else {
            cropRect.set(0, 0, 1, 1);
        }
        cropRect.set(cropRect);
    }

    /**
     * In crop mode this maps displayRect, the frame on screen, back into bitmap pixels using
     * srcRect and dstRect from the last onDraw. Each frame edge's offset from the drawn image edge
     * is divided by the combined zoom and added to the matching source edge; e.g. source left 100,
     * frame left 30, drawn left 0 and zoom 2 give 100 + 15 = 115.
     */
    public Bitmap renderToBitmap(final int width, final int height) {
        Bitmap cropedBitmap = null;
        if (cropping) {
            if (displayRect == null) {
                return null;
            }
            cropedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas cropCanvas = new Canvas(cropedBitmap);
            final RectF dstRect = new RectF();
            dstRect.left = 0;
            dstRect.right = width;
            dstRect.top = 0;
            dstRect.bottom = height;
            // Same combined zoom that onDraw uses; the local name shadows the field.
            final float scale = zoomState.getZoom() * this.scale;
            final Rect sourceRect = new Rect();
            sourceRect.left = (int) (srcRect.left + (displayRect.left - this.dstRect.left) / scale);
            sourceRect.top = (int) (srcRect.top + (displayRect.top - this.dstRect.top) / scale);
            sourceRect.right = (int) (srcRect.right + (displayRect.right - this.dstRect.right) / scale);
            sourceRect.bottom = (int) (srcRect.bottom + (displayRect.bottom - this.dstRect.bottom) / scale);
            cropCanvas.drawBitmap(bitmap, sourceRect, dstRect, paint);
            cropCanvas.save(Canvas.ALL_SAVE_FLAG);
            cropCanvas.restore();

        } else {
            // Outside crop mode the whole bitmap is passed to ImageUtil.resizeBitmap with the
            // requested size.
            cropedBitmap = ImageUtil.resizeBitmap(bitmap, width, height);
        }
        return cropedBitmap;
    }

    // Sets the rotation angle
    public void rotateTo(final float angle) {
        // Java's % keeps the sign, so 450 becomes 90 and -90 stays -90. Only the difference from
        // the stored rotation is applied; e.g. moving from 90 to 180 rotates the bitmap by a
        // further 90.
        final float angleClamp = angle % 360;
        rotateBitmap(angleClamp - rotation);
        rotation = angleClamp;
        invalidate();
    }

    // Sets the bitmap
    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
        if (this.bitmap != null) {
            // The total stored rotation is applied because rotateBitmap is relative and the new
            // bitmap is treated as unrotated.
            rotateBitmap(rotation);
        }

        invalidate();
    }

    // Sets the zoom state, allowing this view to participate in zooming and
    // panning
    public void setZoomState(final ZoomState state) {
        // Unregistering from the previous state means only one ZoomState triggers redraws; a null
        // state throws at addObserver.
        if (zoomState != null) {
            zoomState.deleteObserver(this);
        }
        zoomState = state;
        zoomState.addObserver(this);
        invalidate();
    }

    // Enables or disables crop mode
    public void setCropping(final boolean cropping) {
        // Scale and crop rects are not recomputed and no redraw is requested here; they change on
        // the next rotateBitmap, through setBitmap or rotateTo.
        this.cropping = cropping;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Draw only when there is a live bitmap and a zoom state
        if (bitmap != null && !bitmap.isRecycled() && zoomState != null) {
            float panX, panY, zoom;

            // When the last action is 2, pan and zoom are used freely, and only the edges of the
            // bitmap limit them.
            if (zoomState.getLastAction() == 2) {
                panX = zoomState.getPanX();
                panY = zoomState.getPanY();
                zoom = zoomState.getZoom() * scale;

                // The source rect is centred on the pan point, which is the pan fraction times the
                // bitmap size, and spans the view size divided by zoom; e.g. pan 0.5 on a
                // 1000-wide bitmap, view 800 and zoom 2 give left 300 and right 700.
                srcRect.left = (int) (panX * bitmapWidth - viewWidth / (zoom * 2));
                srcRect.top = (int) (panY * bitmapHeight - viewHeight / (zoom * 2));
                srcRect.right = (int) (srcRect.left + viewWidth / zoom);
                srcRect.bottom = (int) (srcRect.top + viewHeight / zoom);

                dstRect.left = getLeft();
                dstRect.top = getTop();
                dstRect.right = getRight();
                dstRect.bottom = getBottom();

                // Where the source overhangs the bitmap it is trimmed and the destination edge
                // moves inward by the overhang times zoom, so the image keeps its scale instead of
                // stretching.
                if (srcRect.left < 0) {
                    dstRect.left += -srcRect.left * zoom;
                    srcRect.left = 0;
                }
                if (srcRect.right > bitmapWidth) {
                    dstRect.right -= (srcRect.right - bitmapWidth) * zoom;
                    srcRect.right = bitmapWidth;
                }
                if (srcRect.top < 0) {
                    dstRect.top += -srcRect.top * zoom;
                    srcRect.top = 0;
                }
                if (srcRect.bottom > bitmapHeight) {
                    dstRect.bottom -= zoom * (srcRect.bottom - bitmapHeight);
                    srcRect.bottom = bitmapHeight;
                }
            } else if (cropping) {// crop state
                panX = zoomState.getPanX();
                panY = zoomState.getPanY();

                zoom = zoomState.getZoom() * scale;
                // If the zoomed bitmap would be smaller than the crop rect on either axis, zoom
                // falls back to the base scale and the ZoomState zoom is reset to 1.
                if (bitmapWidth * zoom < displayRect.width() || bitmapHeight * zoom < displayRect.height()) {
                    zoom = scale;
                    zoomState.setZoom(zoom / scale);
                }

                srcRect.left = (int) (panX * bitmapWidth - viewWidth / (zoom * 2));
                srcRect.top = (int) (panY * bitmapHeight - viewHeight / (zoom * 2));
                srcRect.right = (int) (srcRect.left + viewWidth / zoom);
                srcRect.bottom = (int) (srcRect.top + viewHeight / zoom);

                dstRect.left = getLeft();
                dstRect.top = getTop();
                dstRect.right = getRight();
                dstRect.bottom = getBottom();

                if (srcRect.left < 0) {
                    dstRect.left += -srcRect.left * zoom;
                    srcRect.left = 0;
                }
                if (srcRect.right > bitmapWidth) {
                    dstRect.right -= (srcRect.right - bitmapWidth) * zoom;
                    srcRect.right = bitmapWidth;
                }
                if (srcRect.top < 0) {
                    dstRect.top += -srcRect.top * zoom;
                    srcRect.top = 0;
                }
                if (srcRect.bottom > bitmapHeight) {
                    dstRect.bottom -= (srcRect.bottom - bitmapHeight) * zoom;
                    srcRect.bottom = bitmapHeight;
                }

                // Panning is clamped so no image edge comes inside the frame. If the left edge is
                // right of the frame, the image moves left onto it, the source starts at column 0,
                // and the stored pan is rewritten to match.
                if (dstRect.left > (int) displayRect.left) {
                    panX = ((viewWidth / 2.0f) - displayRect.left) / (bitmapWidth * zoom);

                    float diff = dstRect.left - (int) displayRect.left;
                    srcRect.left = 0;
                    srcRect.right += diff / zoom;
                    zoomState.setPanX(panX);

                    dstRect.left -= diff;

                    if (srcRect.right > bitmapWidth) {
                        srcRect.right = bitmapWidth;
                    }
                    dstRect.right = (int) (dstRect.left + (srcRect.right - srcRect.left) * zoom);
                }

                // This is the same clamp for the right edge: the image moves right onto the frame
                // and the source start shifts by the gap divided by zoom.
                if (dstRect.right < (int) displayRect.right) {
                    panX = 1 - ((viewWidth / 2.0f) - displayRect.left) / (bitmapWidth * zoom);

                    float diff = dstRect.right - (int) displayRect.right;
                    srcRect.left += diff / zoom;
                    zoomState.setPanX(panX);

                    dstRect.right -= diff;
                    if (srcRect.left < 0) {
                        srcRect.left = 0;
                    }
                    dstRect.left = (int) (dstRect.right - (srcRect.right - srcRect.left) * zoom);

                }

                // This is the same clamp for the top edge: the source starts at row 0 and the
                // stored vertical pan is rewritten.
                if (dstRect.top > (int) displayRect.top) {
                    panY = ((viewHeight / 2.0f) - displayRect.top) / (bitmapHeight * zoom);

                    float diff = dstRect.top - (int) displayRect.top;
                    srcRect.top = 0;
                    srcRect.bottom += (int) (diff / zoom);
                    zoomState.setPanY(panY);

                    dstRect.top -= diff;
                    if (srcRect.bottom > bitmapHeight) {
                        srcRect.bottom = bitmapHeight;
                    }
                    dstRect.bottom = (int) (dstRect.top + (srcRect.bottom - srcRect.top) * zoom);
                }

                // This is the same clamp for the bottom edge, with the vertical pan measured from
                // the frame's bottom.
                if (dstRect.bottom < (int) displayRect.bottom) {
                    panY = 1 - (displayRect.bottom - (viewHeight / 2.0f)) / (bitmapHeight * zoom);

                    float diff = dstRect.bottom - (int) displayRect.bottom;
                    srcRect.top += (int) (diff / zoom);
                    zoomState.setPanY(panY);

                    dstRect.bottom -= diff;
                    if (srcRect.top < 0) {
                        srcRect.top = 0;
                    }
                    dstRect.top = (int) (dstRect.bottom - zoom * (srcRect.bottom - srcRect.top));
                }
            } else {
                // In any other state pan is forced to the centre, and zoom returns to the base
                // scale when the zoomed image would overflow the display rect or sit inside it on
                // both axes.
                zoomState.setPanX(.5f);
                zoomState.setPanY(.5f);
                zoom = zoomState.getZoom() * scale;

                if (bitmapWidth * zoom > displayRect.width() || bitmapHeight * zoom > displayRect.height()) {
                    zoom = scale;
                    zoomState.setZoom(zoom / scale);
                } else if (bitmapWidth * zoom < displayRect.width() && bitmapHeight * zoom < displayRect.height()) {
                    zoom = scale;
                    zoomState.setZoom(zoom / scale);
                }

                srcRect.left = 0;
                srcRect.top = 0;
                srcRect.right = bitmapWidth;
                srcRect.bottom = bitmapHeight;

                dstRect.left = getLeft();
                dstRect.top = getTop();
                dstRect.right = getRight();
                dstRect.bottom = getBottom();

                // The whole bitmap is centred: images wider than the view fill its width and are
                // centred vertically, others fill its height. E.g. 1600x900 at zoom 0.625 in a
                // 1000x1000 view is 562 tall and starts 218 below getTop().
                if (((1f * bitmapWidth) / (1f * bitmapHeight)) > (dstRect.width() * 1f / (dstRect.height() * 1f))) {
                    dstRect.left = getLeft();
                    dstRect.top = (int) (getTop() + (dstRect.height() - bitmapHeight * zoom) / 2);
                    dstRect.right = getRight();
                    dstRect.bottom = (int) (dstRect.top + bitmapHeight * zoom);
                } else {
                    dstRect.left = (int) (getLeft() + (dstRect.width() - bitmapWidth * zoom) / 2);
                    dstRect.top = getTop();
                    dstRect.right = (int) (dstRect.left + bitmapWidth * zoom);
                    dstRect.bottom = getBottom();

                }
                if (srcRect.left < 0) {
                    dstRect.left += -srcRect.left * zoom;
                    srcRect.left = 0;
                }
                if (srcRect.right > bitmapWidth) {
                    dstRect.right -= (srcRect.right - bitmapWidth) * zoom;
                    srcRect.right = bitmapWidth;
                }
                if (srcRect.top < 0) {
                    dstRect.top += -srcRect.top * zoom;
                    srcRect.top = 0;
                }
                if (srcRect.bottom > bitmapHeight) {
                    dstRect.bottom -= zoom * (srcRect.bottom - bitmapHeight);
                    srcRect.bottom = bitmapHeight;
                }
            }

            canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        }

        // The overlay is drawn even without a bitmap. It dims four bands, which are above the
        // frame at full width, left and right of it down to the bottom, and below it, then strokes
        // the border.
        if (cropping) {
            final RectF crop = computeCropRect();
            dimRegion(canvas, viewRect.left, viewRect.top, viewRect.right, crop.top);
            dimRegion(canvas, viewRect.left, crop.top, crop.left, viewRect.bottom);
            dimRegion(canvas, crop.right, crop.top, viewRect.right, viewRect.bottom);
            dimRegion(canvas, crop.left, crop.bottom, crop.right, viewRect.bottom);
            canvas.drawRect(crop, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldWidth, final int oldHeight) {
        // Rects are not recomputed on resize; they refresh only when rotateBitmap runs.
        super.onSizeChanged(w, h, oldWidth, oldHeight);

    }

    @Override
    public void update(final Observable observable, final Object data) {
        // Runs on each ZoomState notification and only schedules a redraw, so onDraw reads the new
        // pan and zoom.
        invalidate();
    }
}
