package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import norrizo.app.Models.EstimateModels.ChangeRequestObj;
import norrizo.app.R;

import java.util.ArrayList;

/**
 * Read-only list of change requests showing each request's comment and date. Rows take no clicks.
 */
public class ChangeRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<ChangeRequestObj> requests;

    public ChangeRequestAdapter(Context context, ArrayList<ChangeRequestObj> requests) {
        this.context = context;
        this.requests = requests;
    }

    /**
     * This method called when a view holder is created.
     *
     * @param parent   The parent {@link View} that holds a view holder.
     * @param viewType The view type {@link int} of the view holder
     * @return Returns a view holder of type {@link RecyclerView.ViewHolder}.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        View v = LayoutInflater.from(context).inflate(R.layout.change_request_card, parent, false);
        return new ChangeRequestViewHolder(v);
    }

    /**
     * This method called when a view holder is binded.
     *
     * @param holder         The {@link RecyclerView.ViewHolder} to bind.
     * @param position The item position {@link int} to bind the view holder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChangeRequestViewHolder viewHolder = (ChangeRequestViewHolder) holder;
        ChangeRequestObj request = requests.get(position);

        // A null or empty comment or date shows blank, so a recycled card never keeps the previous
        // request's text.
        viewHolder.requestText.setText(!TextUtils.isEmpty(request.getRequestComment()) ? request.getRequestComment() : "");
        viewHolder.dateText.setText(!TextUtils.isEmpty(request.getDate()) ? request.getDate() : "");

    }

    /**
     * This method called when the data set is binded to the adapter.
     *
     * @return Returns number of items {@link int}.
     */
    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return CommonUtils.isNotEmptyList(requests) ? requests.size() : 0;
    }

    public class ChangeRequestViewHolder extends RecyclerView.ViewHolder {
        public TextView requestText, dateText;

        public ChangeRequestViewHolder(@NonNull View itemView) {
            super(itemView);
            requestText = itemView.findViewById(R.id.request_txt);
            dateText = itemView.findViewById(R.id.notes_date);
        }
    }
}
