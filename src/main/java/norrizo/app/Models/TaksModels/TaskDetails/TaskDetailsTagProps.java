/*
 * Holds the tag background and text for the task details, filled by Gson; unlike ListTaskTagProps
 * it is not Parcelable. toString quotes both values, so nulls print as 'null'.
 */
package norrizo.app.Models.TaksModels.TaskDetails;

import com.google.gson.annotations.SerializedName;

public class TaskDetailsTagProps {

	@SerializedName("background")
	public String background;
	@SerializedName("text")
	public String text;

	public String getBackground(){
		return background;
	}

	public String getText(){
		return text;
	}

	public void setBackground(String background){
		this.background = background;
	}

	public void setText(String text){
		this.text = text;
	}

	@Override
 	public String toString(){
		return 
			"TagProps{" +
			"background = '" + background + '\'' + 
			",text = '" + text + '\'' + 
			"}";
		}
}
