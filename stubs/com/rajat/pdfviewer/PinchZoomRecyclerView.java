// Stand-in for Pdf-Viewer (com.rajat.pdfviewer.PinchZoomRecyclerView): a RecyclerView whose content
// can be enlarged (up to 3x) with two fingers around the pinch's focus.
package com.rajat.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pinching only scales the drawing around the last pinch focus. The enlarged content cannot be
 * panned, unlike the library's view, and touches still go to unscaled positions.
 */
public class PinchZoomRecyclerView extends RecyclerView {
    private final ScaleGestureDetector detector;
    private float scale = 1f;
    private float focusX;
    private float focusY;

    public PinchZoomRecyclerView(Context context) {
        this(context, null);
    }

    public PinchZoomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinchZoomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                scale = Math.max(1f, Math.min(scale * d.getScaleFactor(), 3f));
                focusX = d.getFocusX();
                focusY = d.getFocusY();
                invalidate();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.scale(scale, scale, focusX, focusY);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
