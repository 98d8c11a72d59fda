/*
 * Opens the dialer with the phone number of the lead held by a LeadProfileFragment, but only when
 * that number is non-empty and some app handles a dial intent.
 */
package leads.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

public class DialClickListener implements View.OnClickListener {
    public final LeadProfileFragment fragment;

    public DialClickListener(LeadProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (!TextUtils.isEmpty(fragment.lead.getPhonenumber())) {
            // This probe intent has no number; it only checks that a dialer exists before the real
            // intent is built.
            final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"));

            // Verify it resolves
            PackageManager packageManager = fragment.context.getPackageManager();

            // Start an activity if it's safe
            if (intent.resolveActivity(packageManager) != null) {
                try {
                    Uri call = Uri.parse("tel:" + fragment.lead.getPhonenumber());
                    Intent surf = new Intent(Intent.ACTION_DIAL, call);
                    // ACTION_DIAL only prefills the number; a SecurityException is caught and
                    // shown as a toast.
                    fragment.startActivity(surf);

                } catch (SecurityException se) {
                    Toast.makeText(fragment.getActivity(), se.getMessage(), Toast.LENGTH_LONG).show();
                }
            }


        }
    }
}
