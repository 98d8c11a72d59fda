/*
 * Gives Gson the full generic type ArrayList of ListTaskTasksItem, which a class literal can't
 * express.
 */
package app.tasks.ui;

import norrizo.app.Models.TaksModels.ListTasks.ListTaskTasksItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class TaskListTypeToken extends TypeToken<ArrayList<ListTaskTasksItem>> {

    public TaskListTypeToken(MyTaskFragment fragment) {
        super();
    }
}
