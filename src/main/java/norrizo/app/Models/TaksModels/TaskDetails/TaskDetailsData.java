/*
 * Wraps the single task object of a task-details reply, which Gson fills from the task key.
 */
package norrizo.app.Models.TaksModels.TaskDetails;

import com.google.gson.annotations.SerializedName;

public class TaskDetailsData {
	@SerializedName("task")
	public TaskDetailsTask task;

	public TaskDetailsTask getTask() {
		return task;
	}

	public void setTask(TaskDetailsTask task) {
		this.task = task;
	}

}
