package norrizo.app.Activities.Tools;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Models.ToolsManagement.ToolDetailModel;
import norrizo.app.R;

import app.checkin.tools.ToolDetailsTypeToken;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.tools.details.ToolDetailsFragment;
import app.ui.binding.TitleBarBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Details of the tool whose id comes in "tool_id": loads it from get-tool-details and shows it in
 * ToolDetailsFragment (which reads the "Tool_details" parcelable).
 */
public class ToolDetailsActivity extends AppCompatActivity implements ErrorListener {

    public String logTag = ToolDetailsActivity.class.getName();
    public AppPreferences session;
    public TitleBarBinding titleBar;
    public String toolId = "";
    public ToolDetailModel toolDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_details);
        session = new AppPreferences(this);
        titleBar = TitleBarBinding.bind(findViewById(R.id.include));
        titleBar.headerText.setText("Tool Details");
        titleBar.cancelText.setOnClickListener(v -> finish());
        titleBar.saveText.setVisibility(View.GONE);
        toolId = CommonUtils.nullToEmpty(getIntent().getStringExtra("tool_id"));
        loadToolDetails();
    }

    public void loadToolDetails() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        UiHelper.putUserId(session, params, "staff_id");
        JsonArray toolIds = new JsonArray();
        toolIds.add(toolId);
        params.add("tool_id", toolIds);
        params.add("tag_code", new JsonArray());
        LeadNetworkCaller.INSTANCE.loggingEnabled = true;
        LeadNetworkCaller.INSTANCE.postLead(this, this, "get-tool-details", params, 7);
    }

    @Override
    public void onMessage(String message, int tag) {
        try {
            JSONObject object = new JSONObject(message);
            if (!object.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, object.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject data = new JSONObject(object.optString("data"));
            ArrayList<ToolDetailModel> details = new Gson().fromJson(data.optString("tool_details"), new ToolDetailsTypeToken(this).getType());
            if (CommonUtils.isNotEmptyList(details)) {
                toolDetails = details.get(0);
                Bundle args = new Bundle();
                args.putParcelable("Tool_details", toolDetails);
                ToolDetailsFragment fragment = new ToolDetailsFragment();
                fragment.setArguments(args);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.tool_details_container, fragment)
                        .commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError2(Throwable e, int tag) {
    }
}
