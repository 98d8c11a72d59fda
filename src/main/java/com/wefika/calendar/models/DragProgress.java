package com.wefika.calendar.models;

import android.view.View;

/**
 * A drag that resizes {@link #view} between its collapsed height, {@link #startSize}, and that
 * height plus {@link #getDistance()}.
 */
public abstract class DragProgress {

    public static class Size {
        public final int height;

        public Size(int height) {
            this.height = height;
        }
    }

    public final View view;
    public Size startSize;
    public boolean initialized;

    protected DragProgress(View view) {
        this.view = view;
    }

    public abstract int getDistance();
}
