/*
 * Lets the user write an idea and tick the departments it goes to, then posts it; an "idea_id"
 * extra turns the same screen into an editor for that idea. onCreate chooses add or edit from that
 * extra, fills the department list from the stored app config and, when editing, requests the
 * idea's current text. Both requests report back through onMessage with the request code they were
 * sent with. A details reply fills the text field, and a save reply sets a refresh flag and closes
 * the screen.
 */
package norrizo.app.Activities.IdeaShare;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Ideas.AddIdeaRequest;
import norrizo.app.Models.Ideas.DepartmentModel;
import norrizo.app.R;

import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.session.AppState;
import app.ui.adapters.DepartmentListAdapter;
import app.ui.helpers.UiHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shares a new idea with the departments the user ticks, or edits the idea sent under "idea_id"
 * (its text is loaded from "get-idea-details"). Saving posts an AddIdeaRequest to "add-idea" and
 * marks the ideas list for a reload.
 */
public class AddYourIdeaActivity extends AppCompatActivity implements ErrorListener {

    /**
     * Request codes passed to postLead and compared again in onMessage to tell a details reply
     * from a save reply.
     */
    public static final int REQUEST_DETAILS = 4351;
    public static final int REQUEST_SAVE = 4352;

    /**
     * Null or empty for a new idea. Otherwise it is the idea being edited, and it also sets the
     * title, the save type and whether the text is loaded.
     */
    public String ideaId;
    public AppPreferences session;
    public EditText contentField;
    public DepartmentListAdapter departmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_your_idea);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ideaId = getIntent().getStringExtra("idea_id");
        getSupportActionBar().setTitle(TextUtils.isEmpty(ideaId) ? "Share Your Idea" : "Edit Idea");
        session = new AppPreferences(this);
        contentField = findViewById(R.id.edt_idea_content);

        ArrayList<DepartmentModel> departments = session.getAppConfig().getDepartments();
        // When the config has no department list, the adapter gets an empty list instead of null.
        departmentAdapter = new DepartmentListAdapter(this, departments != null ? departments : new ArrayList<>());
        RecyclerView departmentList = findViewById(R.id.recycler_departments);
        departmentList.setLayoutManager(new LinearLayoutManager(this));
        departmentList.setAdapter(departmentAdapter);

        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        // Only in edit mode. The text field stays empty until the details reply reaches onMessage.
        if (!TextUtils.isEmpty(ideaId)) loadIdea();
    }

    public final void loadIdea() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        params.addProperty("idea_id", ideaId);
        LeadNetworkCaller.INSTANCE.postLead(this, this, "https://api.example/api/get-idea-details", params, REQUEST_DETAILS);
    }

    public final void save() {
        String content = contentField.getText().toString().trim();
        // Input that is only whitespace trims to empty and is refused here, so nothing is sent.
        if (TextUtils.isEmpty(content)) {
            contentField.setError("Please write your idea");
            return;
        }
        AddIdeaRequest request = new AddIdeaRequest();
        // A new idea sends an empty id with type "add", and an edit sends its id with type "edit".
        request.setIdeaId(TextUtils.isEmpty(ideaId) ? "" : ideaId);
        request.setType(TextUtils.isEmpty(ideaId) ? "add" : "edit");
        request.setTenantId(String.valueOf(session.getUserDetails().getTenant_id()));
        request.setStaffId(String.valueOf(session.getUserDetails().getUser_id()));
        request.setContent(content);
        // Whatever ids the department adapter holds as ticked. Nothing here checks that at least
        // one is ticked.
        request.setDepartments(departmentAdapter.selectedIds);
        request.setFileIds(new ArrayList<>());
        // Gson serialises the request's fields into the JSON body posted below.
        JsonObject params = new Gson().toJsonTree(request).getAsJsonObject();
        LeadNetworkCaller.INSTANCE.loggingEnabled = true;
        LeadNetworkCaller.INSTANCE.postLead(this, this, "https://api.example/api/add-idea", params, REQUEST_SAVE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMessage(String message, int request) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            // A reply whose "success" is not the string "true" (case ignored) only shows the
            // server message. A missing "success" reads as empty and counts as a failure.
            if (!jsonObject.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            if (request == REQUEST_DETAILS) {
                JSONObject idea = jsonObject.optJSONObject("data");
                if (idea != null) contentField.setText(idea.optString("content"));
            } else if (request == REQUEST_SAVE) {
                // The flag lives on the shared AppState instance, so it outlasts this screen once
                // finish runs.
                AppState.getInstance().needsRefresh = true;
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Request can't proceed now. Try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable throwable, int request) {
        Toast.makeText(this, "Request can't proceed now. Try again later!", Toast.LENGTH_SHORT).show();
    }
}
