/*
 * Lists the items of a tool set from the Tool_details argument in a vertical RecyclerView.
 * onCreate reads the model, onCreateView inflates the layout against the container without
 * attaching it, and onViewCreated binds ToolSetListAdapter only when the list has items.
 */
package app.tools.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ToolsManagement.ToolDetailModel;
import norrizo.app.R;

import app.ui.adapters.ToolSetListAdapter;

public class ToolSetItemsFragment extends Fragment {

    public View view;
    public RecyclerView recyclerView;
    public ToolDetailModel toolDetails;
    public Context context;

    @Override
    public View onCreateView(LayoutInflater dilating, ViewGroup container,
                             Bundle savedInstanceState) {

        return dilating.inflate(R.layout.fragment_total_inside_tools, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            toolDetails = (ToolDetailModel) bundle.getParcelable("Tool_details");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.view = view;
        this.context = view.getContext();

        recyclerView = this.view.findViewById(R.id.recycler_totalInside);

        // toolDetails is used here without a null check, so the fragment needs Tool_details in its
        // arguments. An empty or absent item list leaves the recycler without an adapter.
        if (app.util.CommonUtils.isNotEmptyList(toolDetails.getToolSetItems())) {

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(new ToolSetListAdapter(context, toolDetails.getToolSetItems()));
        }
    }
}
