/*
 * Click handler with an empty onClick, so clicks on its view have no effect.
 */
package app.schedule.adapter;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(JobTextAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
