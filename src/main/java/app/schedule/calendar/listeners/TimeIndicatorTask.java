/*
 * Timer task that positions the schedule's current-time red line. Each run posts to the UI thread,
 * reads the time as HH:mm, converts it to minutes since midnight and sets the line's top margin in
 * pixels from that.
 */
package app.schedule.calendar.listeners;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import norrizo.app.Activities.CpJobSchedule.Fragments.ScheduleCalender.ScheduleFragment;

import java.util.TimerTask;

public class TimeIndicatorTask extends TimerTask {
    public final ScheduleFragment fragment;
    public final Context context;

    public TimeIndicatorTask(ScheduleFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void run() {

        // requireActivity throws once the fragment is detached. Catching the exception keeps it
        // from ending the timer's thread.
        try {
            fragment.requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String pTime = ScheduleFragment.formatNow(fragment, "HH:mm");
                    String kk[] = pTime.split(":");
                    // Minutes since midnight, e.g. 14:31 gives 14*60+31 = 871.
                    int number3 = (Integer.parseInt(kk[0]) * 60) + Integer.parseInt(kk[1]);
                    Log.e("MINUTES", String.valueOf(number3));
                    Log.e("TIME", pTime);
                    // 1.5 dp per minute of the day
                    int pixel = (int) (number3 * 1.5);
                    float scale = context.getResources().getDisplayMetrics().density;
                    // Both casts truncate, and the dp value is truncated before scaling. For
                    // example, 871*1.5 = 1306.5 becomes 1306, which at density 2.0 gives 2612 px.
                    int dpAsPixels = (int) (pixel * scale);
                    // This runs on the UI thread, outside the outer try, so redLineView's layout
                    // params must be MarginLayoutParams.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fragment.redLineView.getLayoutParams();
                    params.topMargin = dpAsPixels;
                    fragment.redLineView.setLayoutParams(params);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
