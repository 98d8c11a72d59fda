/*
 * Works alongside the add-invoice walkthrough. After the target with id 1, it focuses the
 * activity's scroll target view and, if that view is not visible in the scroll view, posts a
 * scroll task. When the sequence finishes or is cancelled, it marks the create-invoice showcase as
 * seen and saves it.
 */
package app.invoice.listeners;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;

import norrizo.app.Activities.Invoice.AddInvoiceActivity;
import norrizo.app.R;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import app.session.ScrollToBottomTask;

public class InvoiceDialogListener implements TapTargetSequence.Listener{

    private final AddInvoiceActivity activity;

    public InvoiceDialogListener(AddInvoiceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSequenceStep(TapTarget task, boolean value) {
        if (task.id() == 1){
            ScrollView mScrollView = activity.findViewById(R.id.scrollView);
            final View focusView = activity.scrollTargetView; // view to which you want auto scroll
            focusView.requestFocus();
            Rect rec = new Rect();
            // rec starts as the scroll view's hit rectangle, but getLocalVisibleRect overwrites it
            // with the focus view's visible area and returns false when none of that view shows.
            mScrollView.getHitRect(rec);
            boolean visible = focusView.getLocalVisibleRect(rec);
            if(!visible){
                // Posting through a Handler defers the scroll until after this callback returns
                // instead of running it inline.
                Handler autoScroll = new Handler();
                autoScroll.post(new ScrollToBottomTask(mScrollView, focusView));
            }
        }
    }

    @Override
    public void onSequenceFinish() {
        activity.showcaseState.setCreate_invoice(true);
        activity.sessionManager.setShowCaseState(activity.showcaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget task) {
        activity.showcaseState.setCreate_invoice(true);
        activity.sessionManager.setShowCaseState(activity.showcaseState);
    }
}
