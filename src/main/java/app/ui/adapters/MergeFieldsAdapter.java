/*
 * Lists merge fields by name and key and reports the key of a tapped row through a
 * GenericItemCallback. Rows are bound from mergeFields, and each bind attaches a new
 * MergeFieldClickListener that carries the field the row is showing.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.GenericItemCallback;
import app.util.CommonUtils;
import norrizo.app.Models.MergeFieldModule;
import norrizo.app.R;

import java.util.ArrayList;

public class MergeFieldsAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<MergeFieldModule> mergeFields;
    public GenericItemCallback<String> selectionListener;

    public MergeFieldsAdapter(Context context, ArrayList<MergeFieldModule> items, GenericItemCallback<String> listener) {
        this.context = context;
        this.mergeFields = items;
        this.selectionListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MergeFieldViewHolder cellHolder = (MergeFieldViewHolder) holder;

        MergeFieldModule mMergeField  =  mergeFields.get(position);
        // A null or empty name or key is shown as empty text.
        cellHolder.fieldNameText.setText(!TextUtils.isEmpty(mMergeField.getName()) ? mMergeField.getName() : "");
        cellHolder.fieldKeyText.setText(!TextUtils.isEmpty(mMergeField.getKey()) ? mMergeField.getKey() : "");

        // The listener is replaced on every bind, so a recycled row reports the field it now shows
        // and not the one it was created for.
        cellHolder.mainView.setOnClickListener(new MergeFieldClickListener(this,mMergeField));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the adapter's stored context, not the parent's.
        View mView = LayoutInflater.from(context).inflate(R.layout.merge_filed_layout,parent,false);
        return new MergeFieldViewHolder(mView);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return CommonUtils.isNotEmptyList(mergeFields) ? mergeFields.size() : 0;
    }

    public class MergeFieldViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView fieldNameText, fieldKeyText;
        public View mainView;

        public MergeFieldViewHolder(View itemView) {
            super(itemView);

            fieldNameText = itemView.findViewById(R.id.FieldName);
            fieldKeyText = itemView.findViewById(R.id.filedKey);

            mainView = itemView.findViewById(R.id.mainView);

        }
    }


}
