/*
 * Lists change requests in a vertical RecyclerView. The list arrives in the arguments as a
 * parcelable ArrayList under "Change_request" and is read in onCreate. onCreateView inflates the
 * layout and wraps it in a RecyclerFrameBinding, and onViewCreated connects a ChangeRequestAdapter
 * to the binding's list. The binding is built in onCreateView and read in onViewCreated, so they
 * must run in that order, which the fragment lifecycle provides.
 */
package app.estimate.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Models.EstimateModels.ChangeRequestObj;
import norrizo.app.Models.EstimateModels.EstimateDetailsResponse;

import app.session.AppPreferences;
import app.ui.adapters.ChangeRequestAdapter;
import app.ui.binding.EmptyScreenBinding;
import app.ui.binding.RecyclerFrameBinding;

import java.util.ArrayList;

public class ChangeRequestFragment extends Fragment {

    public Context context;

    public RecyclerFrameBinding binding;

    public ChangeRequestAdapter adapter;

    public ArrayList<ChangeRequestObj> changeRequests;
    EstimateDetailsResponse estimateDetailsResponse = new EstimateDetailsResponse();


    public ChangeRequestFragment() {

    }

    public static ChangeRequestFragment newInstance(Bundle args) {
        ChangeRequestFragment fragment = new ChangeRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot set to false, so the fragment manager
        // attaches the returned view itself. The root is cast to FrameLayout for the binding, so
        // the layout's root element must be a FrameLayout.
        View root = getLayoutInflater().inflate(R.layout.fragment_change_request, null, false);
        RecyclerView changeRequestRv = root.findViewById(R.id.changeRequestRv);
        String missingId;
        // Each required child is looked up in turn. The first one missing is named in the
        // exception thrown below, so a layout change fails here at inflation and not as a later
        // null access.
        if (changeRequestRv != null) {
            View noDataView = root.findViewById(R.id.no_data_View);
            if (noDataView != null) {
                EmptyScreenBinding emptyState = EmptyScreenBinding.bind(noDataView);
                binding = new RecyclerFrameBinding((FrameLayout)root, changeRequestRv, emptyState);
                return binding.root;
            }
            missingId = "noDataView";
        }
        else {
            missingId = "changeRequestRv";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // changeRequests stays null when no arguments were set, and it is handed to the
            // adapter as is.
            changeRequests = getArguments().getParcelableArrayList("Change_request");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        context = view.getContext();
        AppPreferences session = new AppPreferences(context);
        // A LinearLayoutManager lays the rows out as a single vertical list.
        binding.resultsList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChangeRequestAdapter(context, changeRequests);
        binding.resultsList.setAdapter(adapter);
    }



}
