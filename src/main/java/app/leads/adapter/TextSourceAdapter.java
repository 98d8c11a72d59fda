/*
 * Shows status or source items as a filterable text list and reports a tapped item to a
 * ParcelableIndexCallback together with selectionType. TextSourceFilter builds filteredItems from
 * the full items list and refreshes the adapter. Each bound row gets a TextSourceClickListener
 * holding its item. No rows appear until a filter has run at least once.
 */
package app.leads.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ParcelableIndexCallback;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import norrizo.app.R;
import norrizo.app.ResponseModels.LeadDetails.GetStatusSource.GetStatusSourceDataItem;

import java.util.ArrayList;

public class TextSourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Assigned by TextSourceFilter.publishResults. The constructor does not set it.
     */
    public ArrayList<GetStatusSourceDataItem> filteredItems;
    public ArrayList<GetStatusSourceDataItem> items;

    public ParcelableIndexCallback listener;
    public int selectionType;

    public TextSourceAdapter(Context context, ParcelableIndexCallback listener1, ArrayList<GetStatusSourceDataItem> items1, int selectionType) {
        this.listener = listener1;
        this.items = items1;
        this.selectionType = selectionType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextSourceViewHolder viewHolder = (TextSourceViewHolder) holder;
        GetStatusSourceDataItem model = filteredItems.get(position);
        // The name is passed to setText as it is, with no fallback for a null name.
        viewHolder.label.setText(model.getName());
        // A listener per bind ties the tap to the item the row currently shows.
        viewHolder.mainView.setOnClickListener(new TextSourceClickListener(this, model));

    }

    @Override
    public Filter getFilter() {
        return new TextSourceFilter(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextSourceViewHolder(UiHelper.inflateLayout(parent, R.layout.recycler_item_text, parent, false));
    }

    @Override
    public int getItemCount() {
        // Zero rows until a filter run has stored a list that CommonUtils reports as non-empty.
        return CommonUtils.isNotEmptyList(filteredItems) ? filteredItems.size() : 0;
    }

    public class TextSourceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatTextView label;
        public View mainView;

        public TextSourceViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.txt_heading);
            mainView = itemView.findViewById(R.id.mainView);
        }

        @Override
        public void onClick(View v) {
            // Taps are not handled here. Row taps go through the TextSourceClickListener set in
            // onBindViewHolder.
            v.getId();
        }
    }
}
