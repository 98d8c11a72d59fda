/*
 * Bottom sheet offering actions on one post-inspection: mark cancelled, unmark cancelled, download
 * a PDF and send via SMS. The caller supplies the details through the arguments bundle and sets
 * actionApi; a tap on any button reports a numeric code to actionApi with no payload and then
 * closes the sheet. The cancelled status in the details decides which of the two cancel buttons is
 * visible.
 */
package app.inspection;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import norrizo.app.R;
import norrizo.app.Models.TorraBex.PostInspDetailsResponseModel;

import app.callbacks.BundleCallback;

public class PostInspMoreActionsSheet extends BottomSheetDialogFragment implements View.OnClickListener {


    /**
     * Called from onClick without a null check, so it must be set before the sheet is shown.
     */
    public BundleCallback actionApi;

    public View markCancelButton, unmarkCancelButton, downloadPdfButton , sendViaSmsButton;

    public PostInspMoreActionsSheet() {
    }

    public PostInspDetailsResponseModel details;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.post_insp_more_action_layout, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.MyBottomSheetDialogTheme);
        Bundle resBundle = getArguments();
        if (resBundle != null) {

            // The details object is stored under the "post_inspection_id" key as a Parcelable, not
            // as a plain id.
            details = resBundle.getParcelable("post_inspection_id");

        }
    }

    @Override
    public void onClick(View v) {


        // Each button maps to its own code for the caller: 50000 mark cancel, 10000 unmark cancel,
        // 4343 PDF, 5454 SMS.
        switch (v.getId()){
            case R.id.mark_cancel:{

                actionApi.onBundle(50000,null);

            }break;

            case R.id.unmark_cancel:{

                actionApi.onBundle(10000,null);

            }break;

            case R.id.download_pdf:{

                actionApi.onBundle(4343,null);

            }break;
            case R.id.sendViaSMS:{

                actionApi.onBundle(5454,null);

            }break;
        }

        // Runs for every click, so the sheet closes after any action.
        dismiss();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        markCancelButton = view.findViewById(R.id.mark_cancel);
        unmarkCancelButton = view.findViewById(R.id.unmark_cancel);
        downloadPdfButton = view.findViewById(R.id.download_pdf);
        sendViaSmsButton = view.findViewById(R.id.sendViaSMS);

        // Without details both cancel buttons keep their layout visibility.
        if(details != null) {

            // Case-insensitive, so "Cancelled" also counts; any other status shows the mark-cancel
            // button.
            if (details.getTorraBexStatus().equalsIgnoreCase("cancelled")) {
                markCancelButton.setVisibility(View.GONE);
                unmarkCancelButton.setVisibility(View.VISIBLE);
            } else {
                markCancelButton.setVisibility(View.VISIBLE);
                unmarkCancelButton.setVisibility(View.GONE);
            }
        }

        markCancelButton.setOnClickListener(this);
        unmarkCancelButton.setOnClickListener(this);
        downloadPdfButton.setOnClickListener(this);
        sendViaSmsButton.setOnClickListener(this);

    }


    @Override
    public void onCancel(@NonNull DialogInterface dialog) {

    }
}
