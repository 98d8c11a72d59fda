/*
 * Bottom sheet that offers either a mark-in or a mark-out action for a task and reports the choice
 * to a BundleCallback. onCreate reads the task from the "tasks" argument. onViewCreated then shows
 * only the action that matches the task's is_mark_in flag. A tap sends a fixed code to presenter
 * and closes the sheet.
 */
package app.task.more;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norrizo.app.Models.TaksModels.TaskDetails.TaskDetailsTask;
import norrizo.app.R;

import app.callbacks.BundleCallback;

public class TaskMoreActionSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements View.OnClickListener{
    public TaskDetailsTask task;

    public View markInView,markOutView;
    /**
     * Must be set by the caller before any tap, because onClick calls it without a null check.
     */
    public BundleCallback presenter;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.task_more_action_layout,container,false);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is applied in onCreate so it is in place before the dialog is created.
        setStyle(2, R.style.MyBottomSheetDialogTheme);



        Bundle bundle = getArguments();
        if (bundle != null) {
            task = bundle.getParcelable("tasks");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        markInView = view.findViewById(R.id.mark_in);
        markOutView = view.findViewById(R.id.mark_out);

        if (task != null){
            // "1" means the task is already marked in, so only mark-out is offered; any other
            // value offers mark-in. With no task, both views keep their layout visibility.
            if (task.getIs_mark_in().equalsIgnoreCase("1")){
                markInView.setVisibility(View.GONE);
                markOutView.setVisibility(View.VISIBLE);
            }else {
                markInView.setVisibility(View.VISIBLE);
                markOutView.setVisibility(View.GONE);


            }
        }

        markInView.setOnClickListener(this);
        markOutView.setOnClickListener(this);



    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling needs no extra handling.
    }

    @Override
    public void onClick(View view) {
        // Each action sends its own code with no bundle. dismiss runs after every click, including
        // ids that no case matches.
        switch (view.getId()){
            case R.id.mark_in :
                presenter.onBundle(122112,null);
                break;
            case R.id.mark_out:
                presenter.onBundle(505050,null);
                break;
        }

        dismiss();
    }
}
