/*
 * Lists client search results in searched_result_cell rows that show the client's name and
 * company, with the lead label hidden on every row. Each bind attaches a new ClientClickListener,
 * built from this adapter and that row's model, to the row's main view; this is the only click
 * wiring in the adapter. The client list is the caller's own instance and may be null, and then
 * the adapter reports zero rows.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.R;

import app.callbacks.ClientListCallback;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

/**
 * A custom adapter implementation for showing results from client search
 * filters.
 */
public class ClientSearchAdapter extends RecyclerView.Adapter {

	/**
	 * The clients to list.
	 */
	public ArrayList<ClientListModel> clients;

	/**
	 * A callback for listening client selection events.
	 */
	public ClientListCallback clientListener;

	/**
	 * A ViewHolder object for client search cells.
	 */
	public class ClientViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Name, company and lead labels of the cell.
		 */
		public AppCompatTextView nameView, propertyView, leadView;
		/**
		 * The row's clickable container; its listener is replaced on every bind, so a tap always
		 * refers to the client the row shows now.
		 */
		public View mainView;

		public ClientViewHolder(View v) {
			super(v);

			this.nameView = v.findViewById(R.id.clientName);
			this.propertyView = v.findViewById(R.id.clientProperty);
			this.leadView = v.findViewById(R.id.lead);
			this.mainView = v.findViewById(R.id.mainView);
		}
	}

	public ClientSearchAdapter(Context mContext,
							   ArrayList<ClientListModel> clientList,
							   ClientListCallback clientListener) {
		// The list is kept by reference, not copied.
		this.clients = clientList;
		this.clientListener = clientListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ClientViewHolder(UiHelper.inflateLayout(parent,
				R.layout.searched_result_cell, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ClientViewHolder viewHolder = (ClientViewHolder) holder;

		ClientListModel model = this.clients.get(position);

		// A null or empty name part becomes "", so the format below never prints "null".
		String firstName = !TextUtils.isEmpty(model.getFirstname()) ? model.getFirstname() : "";
		String lastName = !TextUtils.isEmpty(model.getLastname()) ? model.getLastname() : "";

		// A first name with no last name gives the first name plus a trailing space; with both
		// parts missing, the result is a single space.
		String fullName = String.format("%s %s", firstName, lastName);
		viewHolder.nameView.setText(!TextUtils.isEmpty(fullName) ? fullName : "");
		viewHolder.propertyView.setText(!TextUtils.isEmpty(model.getCompany()) ? model.getCompany() : "");
		// The lead label is hidden on every bind, so a recycled row never shows it.
		viewHolder.leadView.setVisibility(View.GONE);

		viewHolder.mainView.setOnClickListener(new ClientClickListener(this, model));
	}

	@Override
	public int getItemCount() {
		// A null or empty list reports zero rows, so binding never reads from a null list.
		return CommonUtils.isNotEmptyList(clients) ? clients.size() : 0;
	}
}
