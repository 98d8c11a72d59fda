package norrizo.app.Activities.Announcement;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import norrizo.app.Models.Miscellaneous.AnnouncementDetailModel;
import norrizo.app.R;

/**
 * Screen for one announcement, opened with its id in the "announcement_id" extra. Cancel closes
 * it.
 */
public class AnnouncementDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    public String announcementId;
    public AnnouncementDetailModel announcement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_details);

        announcementId = getIntent().getStringExtra("announcement_id");

        AppCompatTextView headerText = findViewById(R.id.txt_header);
        headerText.setText("Announcement");
        findViewById(R.id.txt_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_cancel) {
            finish();
        }
    }
}
