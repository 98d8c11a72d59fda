/*
 * Renders groups of visits, one row per VisitListModel. Each row has a coloured type label, a
 * coloured line and a vertical nested RecyclerView of that group's visits. Every bind builds a new
 * VisitAdapter and gives it the visitListener value held at that moment. The listener must
 * therefore be assigned before rows bind if nested visit taps are to reach it.
 */
package app.ui.visits;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.JobSchedule.Visit;
import norrizo.app.Models.JobSchedule.VisitListModel;
import norrizo.app.R;

import app.callbacks.GenericValueCallback;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class InvoiceAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<VisitListModel> models = new ArrayList<>();
    /**
     * Forwarded to each nested VisitAdapter; it is read at bind time, not kept per row.
     */
    public GenericValueCallback<Visit> visitListener;

    public InvoiceAdapter(Context context, ArrayList<VisitListModel> visitListModel) {
        this.context = context;
        this.models = visitListModel;
    }


    public class InvoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView statusText;
        public RecyclerView visitsRecycler;
        public View lineView;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.txt_status);
            ConstraintLayout mainLayout = itemView.findViewById(R.id.cl_main);
            visitsRecycler = itemView.findViewById(R.id.recycler_invoice);
            lineView = itemView.findViewById(R.id.view_line);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_main:

                    break;
                case R.id.img_edit:

                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InvoiceViewHolder(UiHelper.inflateLayout(parent, R.layout.list_client_invoice_cell, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InvoiceViewHolder viewHolder = (InvoiceViewHolder) holder;
        VisitListModel date = models.get(position);
        // A null group is skipped without touching the row's views.
        if (date != null) {
            viewHolder.statusText.setText(CommonUtils.nullToEmpty(date.getTypeName()));
            // Here '#' is always prefixed, unlike in TaskAdapter. A background of "00AA00" becomes
            // "#00AA00", so getTagProps must be non-null, its values must be hex without '#', and
            // otherwise parseColor throws.
            viewHolder.lineView.setBackgroundColor(Color.parseColor(UiHelper.newBuilder("#").append(date.getTagProps().getBackground()).toString()));
            viewHolder.statusText.setTextColor(ColorStateList.valueOf(Color.parseColor(UiHelper.newBuilder("#").append(date.getTagProps().getText()).toString())));

            // A fresh vertical LinearLayoutManager per bind replaces any manager set by an earlier
            // bind of this holder.
            viewHolder.visitsRecycler.setLayoutManager(new LinearLayoutManager(context));
            // Tells the nested list that adapter content changes do not change its own size, so it
            // can skip re-measuring on item updates.
            viewHolder.visitsRecycler.setHasFixedSize(true);

            // A new adapter per bind ties the nested list to this group's visits, so no state
            // carries over from the holder's previous group.
            VisitAdapter adapter = new VisitAdapter(context, date.getVisits(), InvoiceAdapter.this.visitListener);

            viewHolder.visitsRecycler.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // One row per group with no cap; 0 when isNotEmptyList rejects the list.
        return CommonUtils.isNotEmptyList(models) ? models.size() : 0;
    }
}
