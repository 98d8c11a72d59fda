/*
 * On a tap, copies each model's image string in list order into a new list and passes it, with the
 * adapter's sourceKey, to that BeforeImageAdapter's listener.
 */
package app.ui.adapters;

import android.view.View;

import norrizo.app.Models.TorraBex.TaskImageModel;

import java.util.ArrayList;

public class TaskImageClickListener implements View.OnClickListener{

    public final BeforeImageAdapter beforeImageAdapter;

    public TaskImageClickListener(BeforeImageAdapter beforeImageAdapter) {
        this.beforeImageAdapter = beforeImageAdapter;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> imagesList = new ArrayList<>();
        for (TaskImageModel timage : beforeImageAdapter.images) {
            imagesList.add(timage.getImage());
        }
        beforeImageAdapter.listener.onImagesSelected(imagesList, beforeImageAdapter.sourceKey);
    }
}
