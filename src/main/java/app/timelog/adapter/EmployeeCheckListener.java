package app.timelog.adapter;

import android.widget.CompoundButton;

/**
 * Ties one row position to its adapter, so a check event can say which row it came from.
 */
public class EmployeeCheckListener implements CompoundButton.OnCheckedChangeListener {


    public final EmployeeFilterAdapter adapter;
    public final int position;

    public EmployeeCheckListener(EmployeeFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Reports the row when it becomes checked and when it is unchecked again
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // adapter.listener is read when the event fires, so a listener replaced after binding
        // still gets the event.
        adapter.listener.onEmployeeChecked(position);
    }
}
