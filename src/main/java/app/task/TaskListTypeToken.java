/*
 * Captures ArrayList<ListTaskTasksItem> for Gson when parsing task search results; the constructor
 * argument is unused.
 */
package app.task;

import norrizo.app.Activities.Task.TaskSearchActivity;
import norrizo.app.Models.TaksModels.ListTasks.ListTaskTasksItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class TaskListTypeToken extends TypeToken<ArrayList<ListTaskTasksItem>> {
    public TaskListTypeToken(TaskSearchActivity taskSearchActivity) {
    }
}
