/*
 * Supplies a RecyclerView layout manager with predictive item animations turned off, so
 * RecyclerView skips the pre-layout pass those animations need.
 */
package norrizo.app.Activities.Estimate.DetailEstimate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical, non-reversed LinearLayoutManager whose supportsPredictiveItemAnimations() always returns false.
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public LinearLayoutManagerWrapper(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    /**
     * For layouts that declare the manager in XML: orientation and reverse layout come from the
     * attributes instead of being fixed.
     */
    public LinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
