/*
 * Shows or hides the idea list's previous and next buttons on every scroll. Previous is hidden
 * when the first visible position is 0, and next when the last visible position is the final index
 * of the given list. Both positions are logged.
 */
package app.syvirex.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.IdeaShare.SyviRexActivity;

import app.ui.helpers.UiHelper;

import java.util.ArrayList;

public class IdeaScrollListener extends RecyclerView.OnScrollListener{

    private final SyviRexActivity activity;
    private final ArrayList items;

    public IdeaScrollListener(SyviRexActivity activity, ArrayList items){
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        final int first = activity.layoutManager.findFirstVisibleItemPosition();//index of the first visible item
        if(first==0){
            activity.binding.previousButton.setVisibility(View.GONE);
        }else{
            activity.binding.previousButton.setVisibility(View.VISIBLE);
        }
        UiHelper.logStringInt("",first,"first");
        final int last = activity.layoutManager.findLastVisibleItemPosition();//index of the last visible item
        // For example, with 5 items next hides only when position 4 is visible. The list passed in
        // must be the one the adapter shows, or the size check is wrong.
        if(last==items.size()-1){
            activity.binding.nextButton.setVisibility(View.GONE);
        }else{
            activity.binding.nextButton.setVisibility(View.VISIBLE);
        }
        UiHelper.logStringInt("",last,"last");
    }
}
