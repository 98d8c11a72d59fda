/*
 * Long-click handler that does nothing and returns false, reporting the event as not consumed.
 */
package app.schedule.adapter;

import android.view.View;

public class NoOpLongClickListener implements View.OnLongClickListener {

    public NoOpLongClickListener(JobTextAdapter adapter) {
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
