/*
 * Shows status or source items as a searchable, tappable text list and reports a chosen item to a
 * ParcelableIndexCallback together with selectionType. StatusSourceFilter narrows the full items
 * list into filteredItems and then refreshes the adapter. Binding reads only filteredItems, and
 * each bound row gets a StatusSourceClickListener that holds its item. The owner must run
 * getFilter().filter(...) once, even with an empty query, before any rows appear.
 */
package app.leads.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class StatusSourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * StatusSourceFilter calls this with a null view after every published result, so it must be
     * set before the first filter runs.
     */
    public View.OnClickListener clickListener;

    /**
     * The list that is actually displayed. The constructor leaves it unset;
     * StatusSourceFilter.publishResults assigns it.
     */
    public ArrayList<GetStatusSourceDataItem> filteredItems;
    public ArrayList<GetStatusSourceDataItem> items;
    public ParcelableIndexCallback listener;
    public int selectionType;

    public StatusSourceAdapter(Context context, ParcelableIndexCallback listener1, ArrayList<GetStatusSourceDataItem> items1, int selectionType) {
        this.items = items1;
        this.listener = listener1;
        this.selectionType = selectionType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StatusSourceViewHolder viewHolder = (StatusSourceViewHolder) holder;
        GetStatusSourceDataItem model = filteredItems.get(position);

        // A null or empty name is shown as an empty label rather than passed to setText.
        String name = "";
        if (!TextUtils.isEmpty(model.getName())) {
            name = model.getName();
        }
        viewHolder.label.setText(name);

        // A new listener on every bind holds this row's current item, so a recycled row reports
        // what it now shows, not what it showed at its first bind.
        viewHolder.mainView.setOnClickListener(new StatusSourceClickListener(this, model));

    }

    @Override
    public Filter getFilter() {
        return new StatusSourceFilter(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatusSourceViewHolder(UiHelper.inflateLayout(parent, R.layout.recycler_item_text, parent, false));
    }

    @Override
    public int getItemCount() {
        // Shows zero rows until a filter run has stored a list that CommonUtils reports as
        // non-empty.
        return CommonUtils.isNotEmptyList(filteredItems) ? filteredItems.size() : 0;
    }

    public class StatusSourceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatTextView label;
        public View mainView;

        public StatusSourceViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.txt_heading);
            mainView = itemView.findViewById(R.id.mainView);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.txt_heading:
                    // Looks the item up by adapter position in the filtered list, not in the full
                    // items list.
                    listener.onParcelable(filteredItems.get(getAdapterPosition()), selectionType);

                    break;
            }
        }
    }
}
