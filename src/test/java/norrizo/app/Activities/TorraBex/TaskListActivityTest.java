/*
 * Checks that the task list screen, opened with an area carried in its intent, shows the area's
 * name and one row per task, and that it closes from its cancel control. No server is involved;
 * all data comes from the intent extra, which is sent under the key AreaModel.
 */
package norrizo.app.Activities.TorraBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.TorraBex.AreaTaskModel;
import norrizo.app.Models.TorraBex.Request.AreaRequestModel;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TaskListActivityTest {

    @Test
    public void showsTheAreaAndOneRowPerTask() {
        AreaTaskModel paint = new AreaTaskModel();
        paint.task_title = "Paint the walls";
        paint.status = "Done";
        AreaTaskModel floor = new AreaTaskModel();
        floor.task_title = "Sand the floor";
        ArrayList<AreaTaskModel> tasks = new ArrayList<>();
        tasks.add(paint);
        tasks.add(floor);
        AreaRequestModel area = new AreaRequestModel();
        area.setArea("Kitchen");
        area.setTasks(tasks);
        // The cast selects putExtra's Serializable overload.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class).putExtra("AreaModel", (java.io.Serializable) area);

        TaskListActivity activity = Robolectric.buildActivity(TaskListActivity.class, intent).setup().get();

        assertEquals("Task List", ((TextView) activity.findViewById(R.id.txt_header)).getText().toString());
        assertEquals("Kitchen", ((TextView) activity.findViewById(R.id.txt_area_name)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_task);
        // Measuring with 0, an unspecified spec, and then laying out into a 480 by 1600 box makes
        // the RecyclerView bind its holders, so position 0 has a view holder below.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // Two tasks give two adapter items.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView firstTask = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.task_name);
        assertEquals("Paint the walls", firstTask.getText().toString());
        // Its cancel image closes it.
        ServerSession.layOut(activity);
        ServerSession.tapItsAction(activity.findViewById(R.id.txt_cancel));
        // isFinishing is checked because finish only starts the teardown; the activity is not yet
        // destroyed.
        assertTrue(activity.isFinishing());
    }
}
