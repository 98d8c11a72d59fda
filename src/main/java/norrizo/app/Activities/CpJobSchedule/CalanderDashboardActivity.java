package norrizo.app.Activities.CpJobSchedule;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The calendar dashboard screen that the jobschedule.calendar listeners belong to. Nothing in the
 * app opens it yet.
 */
public class CalanderDashboardActivity extends AppCompatActivity {
}
