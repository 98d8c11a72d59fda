/*
 * Renders time log entries into timesheet cells that show start, end and total time, an optional
 * task or visit title, clock-in and clock-out addresses that open a map, and a sync status icon. A
 * tap on edit or view either starts TimeSheetEntryActivity with the tapped log and an isOwner
 * flag, or, when a TimeLogBundleWriter was given to the second constructor, puts the same values
 * into a Bundle and passes it to writeArguments. showEditButton and isOwnerView together decide
 * which icons each row shows, and isOwnerView also shapes the isOwner flag sent on view. A null
 * list reports no rows.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.TimeLog.TimeSheetEntryActivity;
import norrizo.app.Models.TimeLog.TimeLogLocationDetails;
import norrizo.app.Models.TimeLog.TimeLogModel;
import norrizo.app.R;

import app.timelog2.TimeLogBundleWriter;
import app.ui.helpers.UiHelper;
import app.session.AppConfig;
import app.util.CommonUtils;

import java.util.ArrayList;

/**
 * An adapter object which shows loaded time logs into RecyclerView.
 */
public class TimeLogAdapter extends RecyclerView.Adapter {

	/**
	 * Used to start activities, load drawables and open maps.
	 */
	public Context context;
	public ArrayList<TimeLogModel> timeLogs;
	/**
	 * Set only through the constructors and read on every bind.
	 */
	public boolean showEditButton = false;
	public boolean isOwnerView = false;

	/**
	 * When null, edit and view taps launch TimeSheetEntryActivity directly; when set, they go to
	 * this writer as a Bundle.
	 */
	public TimeLogBundleWriter actionListener;


	/**
	 * A custom implementation of ViewHolder for holding a cell view.
	 */
	public class TimeLogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public AppCompatTextView startDateView, endTimeView, totalTimeView, clockInAddressView, clockOutAddressView, taskTitleView;
		public LinearLayout backgroundLayout;
		public AppCompatImageView editButton, viewButton;
		public ImageView syncStatusView;
		public View clockInLayout, clockOutLayout;

		public TimeLogViewHolder(View itemView) {
			super(itemView);

			startDateView = itemView.findViewById(R.id.txt_start_date);
			endTimeView = itemView.findViewById(R.id.txt_end_time);
			totalTimeView = itemView.findViewById(R.id.txt_total_time);
			taskTitleView = itemView.findViewById(R.id.txt_task_title);

			AppCompatTextView dateView = itemView.findViewById(R.id.txt_date);
			AppCompatTextView descriptionView = itemView.findViewById(R.id.txt_description);

			backgroundLayout = itemView.findViewById(R.id.ll_main_bg);

			editButton = itemView.findViewById(R.id.img_edit);
			editButton.setOnClickListener(this);

			viewButton = itemView.findViewById(R.id.img_View);
			viewButton.setOnClickListener(this);
			clockInAddressView = itemView.findViewById(R.id.txt_Address_in);
			clockInLayout = itemView.findViewById(R.id.clock_in_Address_view);
			clockOutAddressView = itemView.findViewById(R.id.txt_Address_out);
			clockOutLayout = itemView.findViewById(R.id.clock_out_Address_view);

			syncStatusView = (ImageView) itemView.findViewById(R.id.sync_status);
		}

		@Override
		public void onClick(View v) {
			// The position is NO_POSITION while the list is being updated; the tap is dropped
			// then, because the log lookup below would fail.
			if (getAdapterPosition() == RecyclerView.NO_POSITION) {
				return;
			}
			Intent intent = null;
			// The bundle is built in every case but goes to actionListener only when no intent was
			// created.
			Bundle bundle = new Bundle();

			switch (v.getId()) {
				case R.id.img_edit:
					if (actionListener == null) {
						intent = new Intent(context, TimeSheetEntryActivity.class);
						intent.putExtra("TimeLogModel", timeLogs.get(getAdapterPosition()));
						// Edit always passes the app-wide owner flag from AppConfig.
						intent.putExtra("isOwner", AppConfig.getInstance().isOwner);
					} else {
						bundle.putParcelable("TimeLogModel", timeLogs.get(getAdapterPosition()));
						bundle.putBoolean("isOwner", AppConfig.getInstance().isOwner);
					}
					break;

				case R.id.img_View:
					if (actionListener == null) {
						intent = new Intent(context, TimeSheetEntryActivity.class);
						intent.putExtra("TimeLogModel", timeLogs.get(getAdapterPosition()));
						// The value sent works out to AppConfig isOwner AND isOwnerView. For
						// example, isOwner false with isOwnerView true sends false, isOwner true
						// with isOwnerView false sends false, and only true with true sends true.
						if (!AppConfig.getInstance().isOwner && isOwnerView) {
							intent.putExtra("isOwner", false);
						} else {
							intent.putExtra("isOwner", isOwnerView);
						}
					} else {
						bundle.putParcelable("TimeLogModel", timeLogs.get(getAdapterPosition()));
						if (!AppConfig.getInstance().isOwner && isOwnerView) {
							bundle.putBoolean("isOwner", false);
						} else {
							bundle.putBoolean("isOwner", isOwnerView);
						}
					}
					break;
			}

			// An intent is created only when actionListener is null, so the activity launch and
			// the bundle hand-off never both happen for one tap.
			if (intent != null) {
				context.startActivity(intent);
			} else {
				if (actionListener != null) {
					actionListener.writeArguments(bundle);
				}
			}
		}
	}

	/**
	 * Builds an adapter with no bundle writer, so edit and view taps launch the entry screen
	 * directly.
	 */
	public TimeLogAdapter(Context context,
						  ArrayList<TimeLogModel> leads,
						  boolean showEditButton,
						  boolean isOwnerView) {
		this.context = context;
		this.timeLogs = leads;
		this.showEditButton = showEditButton;
		this.isOwnerView = isOwnerView;
	}

	public TimeLogAdapter(Context context,
						  ArrayList<TimeLogModel> leads,
						  boolean showEditButton,
						  boolean isOwnerView,
						  TimeLogBundleWriter listener) {
		this.context = context;
		this.timeLogs = leads;
		this.showEditButton = showEditButton;
		this.isOwnerView = isOwnerView;
		this.actionListener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new TimeLogViewHolder(UiHelper.inflateLayout(parent,
				R.layout.list_timesheet_time_log_cell2, parent, false));
	}

	@SuppressLint("UseCompatLoadingForDrawables")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TimeLogViewHolder viewHolder = (TimeLogViewHolder) holder;
		TimeLogModel model = timeLogs.get(position);
		// Edit visibility follows showEditButton at first, but the non-owner branch below can
		// override it.
		if (showEditButton) {
			viewHolder.editButton.setVisibility(View.VISIBLE);
		} else {
			viewHolder.editButton.setVisibility(View.GONE);
		}
		// Result: an owner view with edit shows only the edit icon, an owner view without edit
		// shows only the view icon, and a non-owner view always shows only the view icon.
		if (isOwnerView) {
			if (!showEditButton) {
				viewHolder.viewButton.setVisibility(View.VISIBLE);
			} else {
				viewHolder.viewButton.setVisibility(View.GONE);
			}
		} else {
			viewHolder.editButton.setVisibility(View.GONE);
			viewHolder.viewButton.setVisibility(View.VISIBLE);
		}
		viewHolder.startDateView.setText(model.getStarted_at());
		viewHolder.endTimeView.setText(model.getEnded_at());
		viewHolder.totalTimeView.setText(model.getLogged_time());
		// A log with an empty end time gets the red-bordered background; a log with an end time
		// gets the white one.
		if (model.getEnded_at().equalsIgnoreCase("")) {
			viewHolder.backgroundLayout.setBackground(context.getDrawable(R.drawable.red_border_holo_sollid_sharp));
		} else {
			viewHolder.backgroundLayout.setBackground(context.getDrawable(R.drawable.white_border_sharp));
		}
		// nullToEmpty guards both names. A task name wins over a visit name, and the title is
		// hidden only when both are empty; for example, a task "Paint" with a visit "Site A" shows
		// "Task: Paint".
		if (TextUtils.isEmpty(CommonUtils.nullToEmpty(model.getTask_name())) && TextUtils.isEmpty(CommonUtils.nullToEmpty(model.getVisit_name()))) {
			viewHolder.taskTitleView.setVisibility(View.GONE);
		} else {
			if (!TextUtils.isEmpty(CommonUtils.nullToEmpty(model.getTask_name()))) {
				viewHolder.taskTitleView.setVisibility(View.VISIBLE);
				viewHolder.taskTitleView.setText(UiHelper.newBuilder("Task: ")
						.append(model.getTask_name()).toString());
			} else if (!TextUtils.isEmpty(CommonUtils.nullToEmpty(model.getVisit_name()))) {
				viewHolder.taskTitleView.setVisibility(View.VISIBLE);
				viewHolder.taskTitleView.setText(UiHelper.newBuilder("Visit: ")
						.append(model.getVisit_name()).toString());
			}
		}
		// Both address rows are hidden first, so a recycled cell never keeps an earlier log's
		// addresses when this log has no location details.
		viewHolder.clockInLayout.setVisibility(View.GONE);
		viewHolder.clockOutLayout.setVisibility(View.GONE);
		if (model.getLocationDetails() != null) {
			TimeLogLocationDetails locationDetails = model.getLocationDetails();
			if (!TextUtils.isEmpty(locationDetails.getClockInLocation())) {
				viewHolder.clockInLayout.setVisibility(View.VISIBLE);
				viewHolder.clockInAddressView.setText(locationDetails.getClockInLocation());
				// The listener is reset on each bind to capture this row's location; a tap does
				// nothing if either coordinate is empty.
				viewHolder.clockInLayout.setOnClickListener(view -> {
					if (!TextUtils.isEmpty(locationDetails.getClockInLatitude()) &&
							!TextUtils.isEmpty(locationDetails.getClockInLongitude())) {
						CommonUtils.openMap(context, locationDetails.getClockInLatitude(), locationDetails.getClockInLongitude());
					}
				});
			} else {
				viewHolder.clockInLayout.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(locationDetails.getClockOutLocation())) {
				viewHolder.clockOutLayout.setVisibility(View.VISIBLE);
				viewHolder.clockOutAddressView.setText(locationDetails.getClockOutLocation());
				viewHolder.clockOutLayout.setOnClickListener(view -> {
					if (!TextUtils.isEmpty(locationDetails.getClockOutLatitude()) &&
							!TextUtils.isEmpty(locationDetails.getClockOutLongitude())) {
						CommonUtils.openMap(context, locationDetails.getClockOutLatitude(), locationDetails.getClockOutLongitude());
					}
				});
			} else {
				viewHolder.clockOutLayout.setVisibility(View.GONE);
			}
		}
		// Hidden by default and shown only when the model has non-empty sync status text.
		viewHolder.syncStatusView.setVisibility(View.GONE);
		if (model.getQbDetails() != null) {
			if (!TextUtils.isEmpty(model.getQbDetails().getQbSyncStatus())) {
				viewHolder.syncStatusView.setVisibility(View.VISIBLE);
				// getStatusColors returns a JsonObject whose "background" entry is read as an int
				// colour to tint the icon.
				com.google.gson.JsonObject params = CommonUtils.getStatusColors(model.getQbDetails().getQbSyncStatus());
				viewHolder.syncStatusView.setBackgroundTintList(ColorStateList.valueOf(params.get("background").getAsInt()));
				// A new TimeLogClickListener, built from this adapter and the model, replaces the
				// old one on each bind that shows the icon.
				viewHolder.syncStatusView.setOnClickListener(new TimeLogClickListener(this, model));
			}
		}
	}

	@Override
	public int getItemCount() {
		// A null or empty list reports zero rows, so binding never reads from a null list.
		return CommonUtils.isNotEmptyList(timeLogs) ? timeLogs.size() : 0;
	}
}
