/*
 * Loads a two-column grid of miscellaneous entries from the backend and opens an entry's link when
 * it is tapped. Each onResume posts tenant and staff ids with request code 1202. onMessage parses
 * the reply and plays a reward animation; the animation's completion callback fills
 * miscellaneousList and the empty-screen data, and showMiscellaneous then swaps in a new adapter.
 * Between onStart and onStop the fragment is NetworkStateReceiver's listener and re-requests when
 * onResult reports false. onError and the empty-screen binding both decide what to show from the
 * adapter's item count.
 */
package norrizo.app.Fragments.Miscellaneous;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.R;
import norrizo.app.Controller.DataController;
import norrizo.app.Models.RewardResponse;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.Miscellaneous.MiscellaneousModel;
import norrizo.app.Models.NotificationModules.NavigatorData;

import androidx.navigation.Navigation;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import app.ui.adapters.MiscellaneousAdapter;
import app.session.AppPreferences;
import app.session.BooleanResultCallback;
import app.session.NetworkStateReceiver;
import app.ui.binding.ListItemBinding;
import app.ui.binding.EmptyScreenBinding;
import app.events.ErrorListener;
import app.miscellaneous.MiscellaneousListToken;
import app.network2.LeadNetworkCaller;
import app.core.RewardDialogHelper;

import java.util.ArrayList;

public class MiscellaneousFragment extends Fragment implements View.OnClickListener, BooleanResultCallback, ErrorListener, MiscellaneousAdapter.MiscellaneousClickListener {
    /**
     * Log tag for onMessage; it holds the fully qualified class name.
     */
    public String TAG = MiscellaneousFragment.class.getName();
    public Context context;
    public MiscellaneousAdapter adapter;
    public AppPreferences session;
    public View rootView;

    //Recyclerview
    public RecyclerView recyclerView;
    /**
     * Starts empty so onViewCreated can attach an adapter before any data arrives.
     */
    public ArrayList<MiscellaneousModel> miscellaneousList = new ArrayList<>();

    public ListItemBinding binding;

    /**
     * The ll_no_items layout, which onError shows when no rows are displayed.
     */
    public View noItemsLayout;
    /**
     * Assigned only inside the reward-animation callback in onMessage.
     */
    public EmptyScreenData emptyScreenData;
    @Override
    public void onResume() {
        super.onResume();
        // The user id is sent under the key staff_id here.
        JsonObject requestParams = new JsonObject();
        UiHelper.putTenantId(session, requestParams, "tenant_id");
        UiHelper.putUserId(session, requestParams, "staff_id");
        LeadNetworkCaller networkCaller = LeadNetworkCaller.INSTANCE;
        // The flag is set on the shared instance, so it stays on for every later caller of
        // LeadNetworkCaller.INSTANCE.
        networkCaller.loggingEnabled = true;
        // Request code 1202 is how onMessage recognises the reply to this call.
        networkCaller.postLead(
                context,
                MiscellaneousFragment.this,
                "https://api.backend.example/api/get-miscellaneous-data",
                requestParams,
                1202
        );
    }
    @Override
    public void onStart() {
        super.onStart();
        // The shared receiver holds a single listener field, so registering replaces whichever
        // listener was set before.
        NetworkStateReceiver.INSTANCE.receiverListener = this;
    }

    @Override
    public void onStop() {
        // The field is cleared only while it still points here, which keeps a listener that
        // another component set after this fragment's onStart.
        if (NetworkStateReceiver.INSTANCE.receiverListener == this) {
            NetworkStateReceiver.INSTANCE.receiverListener = null;
        }
        super.onStop();
    }

    @Override
    public void onClick(View v) {

    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View root = getLayoutInflater().inflate(R.layout.fragment_miscellaneous, null, false);

        // The required views are checked in order and the first missing one names the exception;
        // for example, a layout with no textView2 fails with "Missing required view with ID:
        // textView2".
        String missingId;
        ImageView imageView2 = root.findViewById(R.id.imageView2);
        if (imageView2 != null) {
            ConstraintLayout llNoItems = root.findViewById(R.id.ll_no_items);
            if (llNoItems != null) {
                View viewById = root.findViewById(R.id.no_data_View);
                if (viewById != null) {
                    EmptyScreenBinding noDataViewBinding = EmptyScreenBinding.bind(viewById);
                    RecyclerView recyclerMisce = root.findViewById(R.id.recycler_misce);
                    if (recyclerMisce != null) {
                        TextView textView2 = root.findViewById(R.id.textView2);
                        if (textView2 != null) {
                            // The root is cast to ConstraintLayout, so the layout's top element
                            // must be one.
                            binding = new ListItemBinding((ConstraintLayout) root, imageView2, llNoItems, noDataViewBinding, recyclerMisce, textView2);
                            return binding.root;
                        }
                        missingId = "textView2";
                    } else {
                        missingId = "recyclerMisce";
                    }
                } else {
                    missingId = "noDataView";
                }
            } else {
                missingId = "llNoItems";
            }
        } else {
            missingId = "imageView2";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // The search item is consumed without any action; onCreateOptionsMenu also hides it.
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        context = rootView.getContext();
        noItemsLayout = rootView.findViewById(R.id.ll_no_items);
        //Recycler view manager

        recyclerView = rootView.findViewById(R.id.recycler_misce);
        // Entries are laid out in a grid of two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        session = new AppPreferences(context);
        // Called with the initially empty list, so the adapter exists from the start and onError
        // sees zero items rather than null.
        showMiscellaneous(miscellaneousList);
    }
    public final void showMiscellaneous(ArrayList<MiscellaneousModel> data) {
        // A new adapter is made when none exists or when data has rows. For example, a first call
        // with an empty list creates the adapter, and a later call with an empty list does
        // nothing, keeping the old rows.
        if (adapter == null || !data.isEmpty()) {
            adapter = new MiscellaneousAdapter(context, data, MiscellaneousFragment.this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);
    }

    @Override
    public void onResult(boolean result) {
        // true shows the lost-connection toast; false calls onResume again, which repeats the
        // request.
        if (result) {
            Toast.makeText(context, "Internet Connection Lost", Toast.LENGTH_LONG).show();
        } else {
            onResume();
        }
    }

    @Override
    public void onMessage(String data, int requestCode) {
        if (requestCode == 1202) {
            try {
                // The whole raw reply is logged at error level.
                Log.e(TAG, "expense add_edit: " + data);
                RewardResponse commonResponse = new Gson().fromJson(data, RewardResponse.class);
                // Gson returns null for a null string, so a null reply reaches the toast branch
                // instead of calling isSuccess.
                if (data != null) {
                    if (commonResponse.isSuccess()) {
                        // The list and emptyScreenData are updated only once the reward animation
                        // calls back; a reply whose success is false leaves both unchanged.
                        RewardDialogHelper.showRewardAnimation(
                                context,
                                getChildFragmentManager(),
                                commonResponse.getData(),
                                () -> {
                                    // The raw reply is parsed again as a generic JsonObject
                                    // because the list is read from data.miscellaneous_data rather
                                    // than from RewardResponse.
                                    JsonObject finalResponse = new Gson().fromJson(data, JsonObject.class).getAsJsonObject("data");
                                    if (finalResponse.has("miscellaneous_data")) {
                                        // MiscellaneousListToken supplies the generic list type
                                        // Gson needs to build MiscellaneousModel items.
                                        miscellaneousList = new Gson().fromJson(finalResponse.get("miscellaneous_data").toString(), new MiscellaneousListToken(this).getType());
                                        showMiscellaneous(miscellaneousList);
                                    }
                                    // empty_data_details is read on every success, whether or not
                                    // miscellaneous_data was present.
                                    emptyScreenData = new Gson().fromJson(finalResponse.get("empty_data_details").toString(), EmptyScreenData.class);
                                }
                        );
                    }
                    Log.d(TAG, "info" + commonResponse.getMessage());
                } else {
                    Toast.makeText(context, "Somthing Issue Found Contact Admin For More Details!", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any exception, including parse failures, is printed, and the finally block still
                // runs.
                e.printStackTrace();
            } finally {
                // Uses whichever adapter and emptyScreenData are current when it runs; its
                // listeners open the empty-screen link or repeat the request through onResume.
                CommonUtils.bindEmptyScreenIfEmpty(
                        context,
                        emptyScreenData,
                        binding.listLayout,
                        adapter,
                        view -> UiHelper.navigateToLinkData(emptyScreenData, context,
                                Navigation.findNavController(getActivity(), R.id.nav_host_fragment)),
                        view -> onResume()
                );
            }
        }
    }
    @Override
    public void onError(Throwable throwable, int requestCode) {
        // Unlike onMessage, this handler does not check the request code and reacts to any failed
        // request.
        boolean isEmpty = false;
        if (adapter == null || adapter.getItemCount() == 0) {
            isEmpty = true;
        }

        // With rows present only the empty-screen view is hidden; with none, ll_no_items is shown
        // as well.
        if (isEmpty) {
            binding.listLayout.root.setVisibility(View.GONE);
            noItemsLayout.setVisibility(View.VISIBLE);
        } else {
            binding.listLayout.root.setVisibility(View.GONE);
        }


    }

    @Override
    public void onItemClick(MiscellaneousModel miscellaneousModel) {
        NavigatorData navigatorData = miscellaneousModel.getLink_data();
        // TextUtils.isEmpty is true for both null and "", so entries with no link type do nothing.
        if (TextUtils.isEmpty(navigatorData.getLinkType()))
            return;
        // getActivity is null once the fragment is detached, and the nav controller lookup needs
        // the activity.
        if (getActivity() != null) {
            DataController.navigate(
                    getActivity(), Navigation.findNavController(
                            getActivity(), R.id.nav_host_fragment), navigatorData
            );
        }
    }
}
