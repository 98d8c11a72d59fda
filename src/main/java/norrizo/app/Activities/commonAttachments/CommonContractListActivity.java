/*
 * Shows the tenant's contracts from "contract-list" and returns the one the user taps to the
 * caller. start puts the caller's contract id in the intent; onCreate reads it, sets up the title
 * bar and list, and posts the list request under REQUEST_LIST. onMessage builds the adapter from
 * the reply and passes that id to it. Taps come back through onContractAction: a select puts the
 * contract in the result and finishes, while a delete asks for confirmation and then posts
 * "contract-delete" to an ItemRemovalCallback holding the row position.
 */
package norrizo.app.Activities.commonAttachments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.Contract.ContractModel;
import norrizo.app.R;

import app.attachments.cache.ContractListType;
import app.attachments.cache.ItemRemovalCallback;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.ContractListAdapter;
import app.ui.binding.TitleBarBinding;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tenant's terms contracts from "contract-list", with the caller's current contract
 * highlighted. Tapping a contract ends the screen with RESULT_OK (request code 654 from start),
 * read back with getSelectedContract; the delete icon removes a contract after confirmation.
 */
public class CommonContractListActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener,
        ContractListAdapter.OnContractActionListener {

    /**
     * The request code start uses; a caller can match it in onActivityResult before calling
     * getSelectedContract.
     */
    public static final int REQUEST_CODE = 654;
    /** The result extra; getSelectedContract reads the same key. */
    public static final String EXTRA_SELECTED_CONTRACT = "selected_contract";
    /**
     * Holds the id of the contract to mark; absent when start gets null, which leaves
     * currentContractId null.
     */
    public static final String EXTRA_CURRENT_CONTRACT_ID = "current_contract_id";

    /**
     * Request codes given to postLead: onMessage acts only on REQUEST_LIST, and delete replies go
     * to ItemRemovalCallback instead.
     */
    public static final int REQUEST_LIST = 6541;
    public static final int REQUEST_DELETE = 6542;

    public String logTag = "CommonContractList";
    /**
     * Replaced, not appended to, by each successful list reply; the adapter is built on this same
     * list.
     */
    public ArrayList<ContractModel> items = new ArrayList<>();
    public ContractListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public AppPreferences session;
    public String currentContractId;

    /**
     * Opens the list for a result under request code 654. The given contract, which may be null,
     * is the one highlighted.
     */
    public static void start(Activity activity, ContractModel contract) {
        Intent intent = new Intent(activity, CommonContractListActivity.class);
        if (contract != null) {
            intent.putExtra(EXTRA_CURRENT_CONTRACT_ID, contract.getId());
        }
        // Started for a result so that the setResult in onContractAction reaches the caller.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Returns the chosen contract, or null when the result carries none.
     */
    public static ContractModel getSelectedContract(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_SELECTED_CONTRACT)) {
            return null;
        }
        return data.getParcelableExtra(EXTRA_SELECTED_CONTRACT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_contract_list);
        session = new AppPreferences(this);
        // Null when start was given no contract.
        currentContractId = getIntent().getStringExtra(EXTRA_CURRENT_CONTRACT_ID);

        TitleBarBinding titleBar = TitleBarBinding.bind(findViewById(R.id.include));
        titleBar.titleText.setText("Contracts");
        titleBar.txtCancel.setOnClickListener(this);
        // Hidden because the screen saves nothing; cancel only finishes.
        titleBar.txtSave.setVisibility(View.GONE);
        emptyText = findViewById(R.id.tvStatus);
        recyclerView = findViewById(R.id.recyler_searched_results);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", session.getTenantId());
        // This activity is the listener, so the reply comes back to onMessage or onError with
        // REQUEST_LIST.
        LeadNetworkCaller.INSTANCE.postLead(this, this, "contract-list", params, REQUEST_LIST);
    }

    @Override
    public void onMessage(String message, int requestCode) {
        // Replies for any other request code are ignored.
        if (requestCode != REQUEST_LIST) return;
        try {
            Log.e(logTag, "contract-list: " + message);
            JSONObject jsonObject = new JSONObject(message);
            // optString gives "" for a missing key, so a reply without "success" counts as a
            // failure and toasts its message, which may be empty.
            if (!jsonObject.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            // "data" is read as text and parsed again, so an object or JSON text both work; a
            // missing "data" gives "" and ends in the JSONException catch.
            JSONObject data = new JSONObject(jsonObject.optString("data"));
            ArrayList<ContractModel> list = new Gson().fromJson(data.optString("contracts"), new ContractListType(this).getType());
            // Gson returns null for the "" that a missing "contracts" gives, so an empty list
            // takes its place and the empty text shows.
            items = list != null ? list : new ArrayList<ContractModel>();
            emptyText.setVisibility(CommonUtils.isNotEmptyList(items) ? View.GONE : View.VISIBLE);
            emptyText.setText("No contracts yet.");
            // Passing this activity as the listener routes the adapter's select and delete taps to
            // onContractAction.
            adapter = new ContractListAdapter(this, items, this, currentContractId);
            recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            // A malformed reply is only logged; the list keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable error, int requestCode) {
        // The same toast is shown whatever the request code.
        Toast.makeText(this, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
    }

    /** Action codes from the adapter: 987 select, 654 delete. */
    @Override
    public void onContractAction(ContractModel contract, int actionCode, int position) {
        if (actionCode == 987) {
            // The contract goes in as a Parcelable under EXTRA_SELECTED_CONTRACT, the key
            // getSelectedContract reads.
            Intent data = new Intent();
            data.putExtra(EXTRA_SELECTED_CONTRACT, contract);
            setResult(RESULT_OK, data);
            finish();
        } else if (actionCode == 654 && !TextUtils.isEmpty(contract.getId())) {
            CommonUtils.showConfirmationDialog(this, "Are you sure want to delete this contract?", () -> {
                JsonObject params = new JsonObject();
                params.addProperty("tenant_id", session.getTenantId());
                params.addProperty("contract_id", contract.getId());
                // The delete reply goes to ItemRemovalCallback with the row position, not to
                // onMessage.
                LeadNetworkCaller.INSTANCE.postLead(this, new ItemRemovalCallback(this, position), "contract-delete", params, REQUEST_DELETE);
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_cancel) {
            // Finishing without setResult leaves the result as RESULT_CANCELED, so
            // getSelectedContract has nothing to read.
            finish();
        }
    }
}
