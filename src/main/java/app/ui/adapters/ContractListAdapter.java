/*
 * Renders contracts as cards in a RecyclerView and turns taps into callbacks. Each bind paints one
 * card from its ContractModel: a highlight when its id matches selectedId, the title and
 * description, a tag built from the two default flags, and edit and delete buttons whose
 * visibility follows the AppConfig permission flags. The holder stores the layout's original
 * background, so a recycled card can drop an earlier highlight. Taps on the card, edit or delete
 * all go to the one OnContractActionListener, with the contract, an action code and the holder's
 * current position.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Contract.ContractModel;
import norrizo.app.R;

import app.session.AppConfig;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class ContractListAdapter extends RecyclerView.Adapter {

    public Context context;
    public OnContractActionListener listener;
    public ArrayList<ContractModel> contracts;
    /**
     * Id of the contract to highlight. It is compared ignoring case, and a null or unmatched value
     * highlights no card.
     */
    public String selectedId;

    public ContractListAdapter(Context context, ArrayList<ContractModel> contracts, OnContractActionListener listener, String selectedId) {
        this.context = context;
        this.contracts = contracts;
        this.listener = listener;
        this.selectedId = selectedId;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ContractViewHolder myViewHolder = (ContractViewHolder) holder;
        // Entries may be null; for them nothing below runs, and the recycled views keep their
        // earlier content.
        ContractModel contract = contracts.get(position);
        if (contract != null) {
            //  highlight the selected contract
            if (!TextUtils.isEmpty(contract.getId()) && contract.getId().equalsIgnoreCase(selectedId)) {
                myViewHolder.mainView.setBackgroundColor(context.getResources().getColor(R.color.selected_bg));
            } else {
                // Unselected cards get a fresh copy of the background captured at creation;
                // without this, a recycled card that was once highlighted would keep the selected
                // colour. newDrawable gives each bind its own drawable instead of one instance
                // shared across cards.
                myViewHolder.mainView.setBackground(myViewHolder.defaultBackground == null ? null : myViewHolder.defaultBackground.newDrawable());
            }


            myViewHolder.contractName.setText(TextUtils.isEmpty(contract.getTitle()) ? "" : contract.getTitle());
            myViewHolder.contractContent.setText(TextUtils.isEmpty(contract.getDescription()) ? "" : contract.getDescription());

            boolean isInvoiceDefault = false;
            boolean isEstimateDefault = false;

            // The default flags are strings, and only "1" (ignoring case) counts as set, so null,
            // empty or "0" leave the flag false.
            if (!TextUtils.isEmpty(contract.getIsDefaultForInvoice()) && contract.getIsDefaultForInvoice().equalsIgnoreCase("1")) {
                isInvoiceDefault = true;
            }

            if (!TextUtils.isEmpty(contract.getIsDefaultForEstimate()) && contract.getIsDefaultForEstimate().equalsIgnoreCase("1")) {
                isEstimateDefault = true;
            }

            String text = "";
            // Both flags give "Default", and one alone gives its own label, e.g. invoice "1" and
            // estimate "0" yields "Invoice Default". The two inner checks cannot both be true
            // here, because that case is taken above.
            if (isInvoiceDefault && isEstimateDefault) {

                text = "Default";

            } else {

                if (isInvoiceDefault) {
                    text = "Invoice Default";
                }

                if (isEstimateDefault) {
                    text = "Estimate Default";
                }

            }


            // With no label the tag is made INVISIBLE rather than GONE, so it still takes its
            // space in the row, and it is given blank spaces instead of empty text.
            myViewHolder.contractTag.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
            myViewHolder.contractTag.setText(TextUtils.isEmpty(text) ? "               " : text);


            // The no-contract entry never shows edit or delete, whatever the permissions; every
            // other entry re-reads the flags on each bind.
            if (contract.isNoContract()) {
                myViewHolder.deleteButton.setVisibility(View.INVISIBLE);
                myViewHolder.editButton.setVisibility(View.INVISIBLE);
            } else {
                myViewHolder.editButton.setVisibility(AppConfig.getInstance().canEditContract ? View.VISIBLE : View.INVISIBLE);
                myViewHolder.deleteButton.setVisibility(AppConfig.getInstance().canDeleteContract ? View.VISIBLE : View.INVISIBLE);
            }

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = UiHelper.inflateLayout(parent, R.layout.contract_card_layout, parent, false);
        return new ContractViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so the adapter can exist before any contracts are
        // supplied.
        return CommonUtils.isNotEmptyList(contracts) ? contracts.size() : 0;
    }

    /**
     * Single callback for all card actions; position is the adapter position at the moment of the
     * tap, which may differ from the one used when the card was bound.
     */
    public interface OnContractActionListener {
        void onContractAction(ContractModel contract, int actionCode, int position);
    }

    public class ContractViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatTextView contractName, contractContent, contractTag;
        public View editButton, deleteButton, mainView;
        /**
         * Shared state of the layout's own background, used to rebuild it when a card is not
         * selected; null when the layout gives mainView no background.
         */
        private Drawable.ConstantState defaultBackground;

        public ContractViewHolder(@NonNull View itemView) {
            super(itemView);

            contractName = itemView.findViewById(R.id.txt_contract_name);
            contractTag = itemView.findViewById(R.id.contract_tag);
            contractContent = itemView.findViewById(R.id.contract_content);
            deleteButton = itemView.findViewById(R.id.img_delete);
            editButton = itemView.findViewById(R.id.img_edit);
            mainView = itemView.findViewById(R.id.mainView);
            // Captured in the constructor, before any bind can paint the selected colour over it.
            defaultBackground = mainView.getBackground() == null ? null : mainView.getBackground().getConstantState();

            // Permission flags are read when the holder is created and again on each bind of a
            // normal contract.
            editButton.setVisibility(AppConfig.getInstance().canEditContract ? View.VISIBLE : View.INVISIBLE);
            deleteButton.setVisibility(AppConfig.getInstance().canDeleteContract ? View.VISIBLE : View.INVISIBLE);


            editButton.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
            mainView.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // action codes: 898 edit, 654 delete, 987 select
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                switch (view.getId()) {
                    case R.id.img_edit:
                        // The contract is looked up again at tap time with the current position
                        // rather than the one passed to onBindViewHolder.
                        listener.onContractAction(contracts.get(getAdapterPosition()), 898, getAdapterPosition());
                        break;

                    case R.id.img_delete:
                        listener.onContractAction(contracts.get(getAdapterPosition()), 654, getAdapterPosition());
                        break;

                    case R.id.mainView:
                        listener.onContractAction(contracts.get(getAdapterPosition()), 987, getAdapterPosition());
                        break;

                }
        }
    }
}
