package attachments.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Hosts the photo list (PhotoAttachmentFragment) or the document list (DocumentAttachmentFragment)
 * of an estimate or invoice, started with the lists' own arguments: "Module_id", "Module_type" and
 * "Request_for" ("photo" for the photos, "attachment" for the documents).
 */
public class AttachmentListActivity extends AppCompatActivity {

    public static void start(Context context, String moduleId, String moduleType, String requestFor) {
        context.startActivity(new Intent(context, AttachmentListActivity.class)
                .putExtras(DocumentAttachmentFragment.createArguments(new ArrayList<>(), moduleId, moduleType, requestFor)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("photo".equals(getIntent().getStringExtra("Request_for")) ? "Photos" : "Documents");
        if (savedInstanceState != null) return;
        Fragment list = "photo".equals(getIntent().getStringExtra("Request_for")) ? new PhotoAttachmentFragment() : new DocumentAttachmentFragment();
        list.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, list).commit();
    }
}
