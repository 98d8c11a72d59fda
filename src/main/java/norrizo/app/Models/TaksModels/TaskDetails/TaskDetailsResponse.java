package norrizo.app.Models.TaksModels.TaskDetails;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope for the task details call: a success flag and the data payload holding the task.
 */
public class TaskDetailsResponse {
	@SerializedName("success")
	public boolean success;
	@SerializedName("data")
	public TaskDetailsData data;

	public boolean isSuccess() {
		return success;
	}

	public TaskDetailsData getData() {
		return data;
	}

}
