/*
 * Handles the confirm button of the dialog for creating a post-inspection. The normal option opens
 * CreateTorraBex with the static client data, any other option shows the estimate search dialog,
 * and both paths then dismiss the dialog.
 */
package app.client.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import norrizo.app.Activities.TorraBex.CreateTorraBex;
import norrizo.app.Fragments.TorraBex.SearchEstimateDialogFrament;
import norrizo.app.R;

public class ConfirmTorraBexClickListener implements View.OnClickListener
{
    public final TorraBexFragment fragment;
    public final RadioGroup checkGroup;
    public final Context context;
    public final Dialog dialog;

    public ConfirmTorraBexClickListener(TorraBexFragment fragment, RadioGroup checkGroup, Context context, Dialog dialog)
    {
        this.fragment = fragment;
        this.checkGroup = checkGroup;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        /* if normal is selected, go to normal create, else create based on an estimate */
        if (checkGroup.getCheckedRadioButtonId() == R.id.normal_check)
        {
            Intent intent = new Intent(context, CreateTorraBex.class);
            // clientData is the static field set by the last TorraBexFragment to run
            // onViewCreated or its create button.
            intent.putExtra("client_data", TorraBexFragment.clientData);
            fragment.context.startActivity(intent);
        }
        else
        {
            Bundle bundle = new Bundle();
            // This local variable shadows the fragment field, which is why the next line uses
            // this.fragment to reach the owning fragment's manager.
            SearchEstimateDialogFrament fragment = new SearchEstimateDialogFrament();
            fragment.setArguments(bundle);
            fragment.show(this.fragment.getFragmentManager(), SearchEstimateDialogFrament.class.getName());
        }
        // The dialog is dismissed after either branch, so it does not stay open behind the next
        // screen.
        dialog.dismiss();

    }
}
