/*
 * Shows a list of image strings as a full-screen, horizontally swiping pager under a title.
 * newInstance packs the list and title into the fragment arguments, and onCreate reads them back
 * into fields. onViewCreated sets the header text, wires the close button to PrineRoCloseListener
 * and fills a horizontal RecyclerView through PhotoPagerAdapter. A PagerSnapHelper makes the list
 * snap to one item per swipe.
 */
package app.prinero;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

import app.ui.adapters.PhotoPagerAdapter;

import androidx.recyclerview.widget.PagerSnapHelper;

import java.util.ArrayList;

public class PrineRoDialog extends DialogFragment {

    public RecyclerView recyclerView;
    /**
     * These defaults are used only when no arguments were set, for example when the no-argument
     * constructor is used instead of newInstance.
     */
    public ArrayList<String> prineRo = new ArrayList<>();
    public String dialogTitle="";
    public View rootView,closeButton;
    public AppCompatTextView headerText;
    public Context context;

    public PrineRoDialog() {
    }

    public static PrineRoDialog newInstance(ArrayList<String> prineRo,String dialogTitle) {
        Bundle args = new Bundle();
        // The keys must match the ones onCreate reads; arguments are restored with the fragment,
        // unlike plain fields.
        args.putStringArrayList("image_trail_array",prineRo);
        args.putString("dialog",dialogTitle);

        PrineRoDialog fragment = new PrineRoDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog itself is created, for the
        // full-screen theme to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        if (getArguments() != null) {
            prineRo = getArguments().getStringArrayList("image_trail_array");
            dialogTitle = getArguments().getString("dialog");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        super.onCreateView(inflater,parent,bundle);
        return inflater.inflate(R.layout.image_trail_dialog,parent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.rootView = view;
        context = rootView.getContext();
        closeButton = rootView.findViewById(R.id.image_close);
        headerText = (AppCompatTextView) rootView.findViewById(R.id.txt_header);
        headerText.setText(dialogTitle);
        closeButton.setOnClickListener(new PrineRoCloseListener(this));
        recyclerView = rootView.findViewById(R.id.image_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(context, prineRo);
        recyclerView.setAdapter(adapter);
        // Each fling settles on a single image, which gives the horizontal list pager behaviour.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }
}
