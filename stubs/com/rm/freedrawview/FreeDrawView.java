package com.rm.freedrawview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the FreeDrawView library's view (com.rm:freedrawview, not served by the
 * registries), with only the members the app calls: a plain view that draws the finger's strokes
 * in black, counts them, clears them and hands a bitmap of them to a listener.
 */
public class FreeDrawView extends View {

    /** Receives the bitmap that {@link #getDrawScreenshot} makes. */
    public interface DrawCreatorListener {
        void onDrawCreated(Bitmap draw);

        void onDrawCreationError();
    }

    private final List<Path> paths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path current;
    private PathDrawnListener pathDrawnListener;
    private PathRedoUndoCountChangeListener countListener;

    public FreeDrawView(Context context) {
        this(context, null);
    }

    public FreeDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPathDrawnListener(PathDrawnListener listener) {
        pathDrawnListener = listener;
    }

    public void setPathRedoUndoCountChangeListener(PathRedoUndoCountChangeListener listener) {
        countListener = listener;
    }

    /** The finished strokes, plus the one being drawn when includeCurrentlyDrawingPath is set. */
    public int getPathCount(boolean includeCurrentlyDrawingPath) {
        return paths.size() + (includeCurrentlyDrawingPath && current != null ? 1 : 0);
    }

    /** Removes every stroke. */
    public void clearDrawAndHistory() {
        paths.clear();
        current = null;
        invalidate();
        if (countListener != null) {
            countListener.onUndoCountChanged(0);
            countListener.onRedoCountChanged(0);
        }
    }

    /** Draws the strokes on a white bitmap of the view's size and hands it to the listener. */
    public void getDrawScreenshot(DrawCreatorListener listener) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            listener.onDrawCreationError();
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (Path path : paths) canvas.drawPath(path, paint);
        listener.onDrawCreated(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : paths) canvas.drawPath(path, paint);
        if (current != null) canvas.drawPath(current, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(event.getX(), event.getY());
                if (pathDrawnListener != null) pathDrawnListener.onPathStart();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    current.lineTo(event.getX(), event.getY());
                    paths.add(current);
                    current = null;
                    if (pathDrawnListener != null) pathDrawnListener.onNewPathDrawn();
                    if (countListener != null) countListener.onUndoCountChanged(paths.size());
                }
                break;
        }
        invalidate();
        return true;
    }
}
