/*
 * Fills a spinner from a list of job items and shows each item's display name both in the closed
 * spinner and in its dropdown. Position 0 is drawn grey in both views and every other entry is
 * black, which sets the first item apart from the rest. Counts, item lookups and ids all come
 * directly from the jobs list rather than from ArrayAdapter's own storage.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import norrizo.app.Models.JobSchedule.JobListItemModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;

import java.util.ArrayList;

public class JobSpinnerAdapter extends ArrayAdapter {

	public Context context;
	public ArrayList<JobListItemModel> jobs;

	public JobSpinnerAdapter(Context context, int layoutResourceId, ArrayList<JobListItemModel> jobs) {
		super(context, layoutResourceId, jobs);
		this.context = context;
		this.jobs = jobs;
	}

	@Override
	public int getCount() {
		return jobs.size();
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// The superclass inflates or reuses a label from the constructor's layout; its text is
		// then replaced with the display name instead of the item's toString.
		TextView label = (TextView) super.getDropDownView(position, convertView, parent);
		if (position != 0) {
			label.setTextColor(Color.BLACK);
		} else {
			// The dropdown uses grey_90 for the first entry, while the closed view below uses
			// grey_60.
			UiHelper.setTextColorFromResource(context, R.color.grey_90, label);
		}
		label.setText(jobs.get(position).getDisplayName());
		return label;
	}

	@Override
	public Object getItem(int position) {
		return jobs.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView label = (TextView) super.getView(position, convertView, parent);

		if (position != 0) {
			label.setTextColor(Color.BLACK);
		} else {
			UiHelper.setTextColorFromResource(context, R.color.grey_60, label);
		}

		label.setText(jobs.get(position).getDisplayName());

		return label;
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they change if the list is reordered.
		return position;
	}
}
