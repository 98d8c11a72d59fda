/*
 * Shows a bottom sheet of visit actions and reports the chosen one through a BundleCallback.
 * onCreate reads the visit from the "visit_details" argument, onViewCreated uses its clock-in data
 * and status to choose which action of each pair is visible, and onClick forwards a per-action
 * code to the listener and closes the sheet. The parcel must be in the arguments before the
 * fragment is created, because onViewCreated only reads the field that onCreate filled.
 */
package app.jobs.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import norrizo.app.R;
import norrizo.app.Models.JobSchedule.ClockInOutData;
import norrizo.app.Models.JobSchedule.VisitDetailsResponseModel;

import app.util.CommonUtils;

import app.callbacks.BundleCallback;

public class VisitActionsSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Filled by onViewCreated from the inflated layout, so these are null until the view exists.
     */
    public View markInView;
    public View markOutView;
    public View markCancelView;
    public View unmarkCancelView;

    public BundleCallback listener;
    public VisitDetailsResponseModel visitDetails;

    public void setOnBundleCallback(BundleCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle i) {
        return inflater.inflate(R.layout.visit_more_action_layout,container,false);
    }
    @Override
    public void onCreate(Bundle i) {
        super.onCreate(i);
        setStyle( 2, R.style.MyBottomSheetDialogTheme);
        if(getArguments() != null){
            // Left null when the key is absent, which makes onViewCreated skip every visibility
            // change.
            visitDetails = getArguments().getParcelable("visit_details");
        }
    }

    @Override
    public void onCancel( DialogInterface dialog) {
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        markInView = view.findViewById(R.id.mark_in);
        markOutView = view.findViewById(R.id.mark_out);
        markCancelView = view.findViewById(R.id.mark_cancel);
        unmarkCancelView = view.findViewById(R.id.unmark_cancel);
        // Without visit or clock-in data, every action keeps its layout's default visibility, yet
        // all four still get click listeners below.
        if((visitDetails != null) && (visitDetails.getClockInOutData() != null)){
            ClockInOutData clockInOutData = visitDetails.getClockInOutData();
            // The timer must be running and belong to this visit, compared case-insensitively: a
            // running timer with visit id "v7" and job visit id "V7" shows mark-out, while the
            // same timer on another visit shows mark-in.
            if(clockInOutData.getIsTimerForVisit() && (CommonUtils.safeString(clockInOutData.getVisitId()).equalsIgnoreCase(visitDetails.getJobVisitId()))){
                markInView.setVisibility(View.GONE);
                markOutView.setVisibility(View.VISIBLE);
            }else{
                markInView.setVisibility(View.VISIBLE);
                markOutView.setVisibility(View.GONE);
            }
            // The status code is compared case-insensitively, so "Cancelled" also shows the undo
            // action and hides the cancel action.
            if((visitDetails != null) && (CommonUtils.safeString(visitDetails.getStatusCode()).equalsIgnoreCase("cancelled"))){
                unmarkCancelView.setVisibility(View.VISIBLE);
                markCancelView.setVisibility(View.GONE);
            }else{
                unmarkCancelView.setVisibility(View.GONE);
                markCancelView.setVisibility(View.VISIBLE);
            }
        }


        markInView.setOnClickListener(this);
        markOutView.setOnClickListener(this);
        markCancelView.setOnClickListener(this);
        unmarkCancelView.setOnClickListener(this);
    }

    /**
     * listener must be set before any click. Each view sends its own code with a null bundle, and
     * dismiss() runs after every click, including ids no case matches.
     */
    @Override
    public void onClick( View view) {
        switch (view.getId()){
            case R.id.mark_in:
                listener.onBundle(122112,null);
                break;

            case R.id.mark_out:
                listener.onBundle(505050,null);
                break;

            case R.id.mark_cancel:
                listener.onBundle(1010,null);
                break;

            case R.id.unmark_cancel:
                listener.onBundle(2121,null);
                break;
        }
        dismiss();
    }
}
