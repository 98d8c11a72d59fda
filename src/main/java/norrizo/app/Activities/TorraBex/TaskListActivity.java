/*
 * Shows the task list for one area: the area arrives as a Serializable intent extra, its name
 * fills the header row, and its tasks feed a vertical RecyclerView through AreaTaskAdapter, while
 * the cancel control goes back.
 */
package norrizo.app.Activities.TorraBex;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.TorraBex.Request.AreaRequestModel;
import norrizo.app.R;

import app.ui.adapters.AreaTaskAdapter;

public class TaskListActivity extends AppCompatActivity implements View.OnClickListener {
    public AppCompatImageView cancelButton;
    public AppCompatTextView headerText, areaNameText;
    public RecyclerView taskRecycler;

    /**
     * Starts as an empty model, so the adapter call at the end of onCreate still has a non-null
     * area when no extra was passed.
     */
    public AreaRequestModel area=new AreaRequestModel();;


    @Override
    public void onClick(View view) {
      switch (view.getId()){
          case R.id.txt_cancel:
              onBackPressed();
              break;
      }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);

        cancelButton = findViewById(R.id.txt_cancel);
        headerText = findViewById(R.id.txt_header);
        areaNameText = findViewById(R.id.txt_area_name);
        taskRecycler = findViewById(R.id.recycler_task);
        cancelButton.setOnClickListener(this);

        headerText.setText("Task List");

        // The cast and the name text run only when the extra is present; otherwise the default
        // model stays in place.
        if(getIntent().getSerializableExtra("AreaModel")!=null){
            area=(AreaRequestModel) getIntent().getSerializableExtra("AreaModel");

            areaNameText.setText(area.getArea());
        }

        taskRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Built after the extra check, so it receives the passed area's tasks rather than those of
        // the default model.
        AreaTaskAdapter taskAdapter = new AreaTaskAdapter(TaskListActivity.this,area.getTasks());
        taskRecycler.setAdapter(taskAdapter);
    }
}
