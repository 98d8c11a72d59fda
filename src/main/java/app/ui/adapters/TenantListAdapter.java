/*
 * Lists TenantModel entries in tenant_item rows showing name, email and company, and reports a
 * tapped row's tenant through a GenericItemCallback. The list is held by reference and the context
 * argument is not kept.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.GenericItemCallback;
import app.util.CommonUtils;
import norrizo.app.Models.LoginModel.TenantModel;
import norrizo.app.R;

import java.util.ArrayList;

public class TenantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<TenantModel> tenants;
    public GenericItemCallback<TenantModel> listener;

    public TenantListAdapter(Context context, ArrayList<TenantModel> tenants, GenericItemCallback listener) {
        this.tenants = tenants;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tenant_item, parent, false);
        return new TenantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TenantViewHolder viewHolder = (TenantViewHolder) holder;
        TenantModel model = tenants.get(position);

        viewHolder.nameText.setText(model.getName());
        viewHolder.emailText.setText(model.getEmail());
        viewHolder.companyText.setText(model.getCompany());

        // A new listener is set on each bind and captures this position's model, so a recycled row
        // reports the tenant it was last bound to; with a null listener the tap does nothing.
        viewHolder.mainView.setOnClickListener(v -> {
            if (listener != null)
                listener.onItem(model);
        });
    }

    @Override
    public int getItemCount() {
        // Zero when CommonUtils.isNotEmptyList reports false, so onBindViewHolder is never asked
        // to index such a list.
        return CommonUtils.isNotEmptyList(tenants) ? tenants.size() : 0;
    }

    public class TenantViewHolder extends RecyclerView.ViewHolder {

        public View mainView;
        public AppCompatTextView nameText;
        public AppCompatTextView emailText;
        public AppCompatTextView companyText;

        public TenantViewHolder(@NonNull View itemView) {
            super(itemView);
            // The whole row, found by id cl_main, is the tap target wired in onBindViewHolder.
            mainView = itemView.findViewById(R.id.cl_main);
            nameText = itemView.findViewById(R.id.txt_name);
            emailText = itemView.findViewById(R.id.txt_emailId);
            companyText = itemView.findViewById(R.id.txt_company);
        }
    }
}
