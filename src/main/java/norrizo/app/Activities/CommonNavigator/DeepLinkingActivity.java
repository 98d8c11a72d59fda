/*
 * Opens the destination described by a NavigatorData passed in through start(). onCreate builds
 * the toolbar layout, then switches on the link type. An internal_activity link makes a named node
 * of the deeplink navigation graph the start destination, with the link's parameters as arguments.
 * An internal_webview link opens CommonWebViewActivity through openWebview, and an
 * external_webview link hands its URL to an ACTION_VIEW intent; both first fill session-token
 * placeholders from the stored login data. Once a NavigatorData is read, the activity stays open
 * only when the chosen graph node is a fragment; every other outcome, including any exception,
 * ends in finish().
 */
package norrizo.app.Activities.CommonNavigator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;

import com.google.android.material.appbar.AppBarLayout;

import norrizo.app.Activities.CommonWebViewActivity;
import norrizo.app.Controller.DataController;
import norrizo.app.Models.DeepLinkModels.InternalActivity;
import norrizo.app.Models.DeepLinkModels.InternalWebview;
import norrizo.app.Models.DeepLinkModels.ProcessData;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.Models.NotificationModules.NavigatorData;
import norrizo.app.Models.WebdataModel;
import norrizo.app.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavGraph;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.util.CommonUtils;

import app.ui.binding.AppBarBinding;
import app.navigation.DeepLinkNavListener;
import app.session.AppPreferences;
import androidx.navigation.Navigation;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class DeepLinkingActivity extends AppCompatActivity {
    public static final String TAG = DeepLinkingActivity.class.getName();
    public AppBarConfiguration appBarConfiguration;
    public NavigatorData navigatorData = null;
    public AppBarBinding binding;
    /**
     * The NavigatorData travels as a parcelable extra under notificationData, the key onCreate
     * reads.
     */
    public static void start(Context context, NavigatorData notificationData) {
        Intent intent = new Intent(context, DeepLinkingActivity.class);
        intent.putExtra("notificationData", notificationData);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        getSupportFragmentManager();
    }

    @SuppressLint({"LogNotTimber", "UseCompatLoadingForDrawables"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up by hand and each required one throws if absent, so the layout must
        // keep both IDs.
        View rootView = getLayoutInflater().inflate(R.layout.deep_link_activity_layout, null, false);
        AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout3);
        if (appBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("appBarLayout3"));
        }
        Toolbar toolbarView = rootView.findViewById(R.id.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("toolbar"));
        }
        binding = new AppBarBinding((ConstraintLayout) rootView, appBarLayout, toolbarView);
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent().hasExtra("notificationData")) {
            navigatorData = getIntent().getParcelableExtra("notificationData");
            if (navigatorData != null) {
                // Needs the nav_host_fragment container from the layout just set as content.
                NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
                navController.addOnDestinationChangedListener(new DeepLinkNavListener(this));
                // May be null when no user is stored; the webview URLs then keep their
                // placeholders unchanged.
                LoginResponseData loginData = new AppPreferences(this).getUserDetails();
                int linkFoundDestinationId;
                // Both outcome variables are set in every case, and together they decide below
                // whether the activity stays open.
                boolean exitApplication = true;

                try {
                    final Bundle bundle = new Bundle();
                    switch (navigatorData.getLinkType()) {
                        case "internal_activity": {
                            InternalActivity internalActivity = navigatorData.getLink_data().getAndroid().getInternalActivity();
                            // Each name and value pair becomes a string argument for the
                            // destination.
                            for (ProcessData param : internalActivity.getData()) {
                                bundle.putString(param.getParamname(), param.getParamvalue());
                            }

                            // The graph key is resolved as an id resource name; an unknown name
                            // yields 0, findNode finds nothing, and the resulting exception ends
                            // in the catch and finish().
                            linkFoundDestinationId = getResources().getIdentifier(internalActivity.getNavGraphKey(), "id", getPackageName());
                            NavGraph graph = navController.getNavInflater().inflate(R.navigation.deeplink_navigation);
                            // Only a fragment destination is hosted here; any other navigator
                            // type, such as an activity destination, is launched by setGraph and
                            // this activity is then closed.
                            exitApplication = !graph.findNode(linkFoundDestinationId).getNavigatorName().equalsIgnoreCase("fragment");
                            Log.d("Error", exitApplication + "");
                            // The start destination must be replaced before setGraph so navigation
                            // opens directly at the linked node with the bundle as its arguments.
                            graph.setStartDestination(linkFoundDestinationId);
                            navController.setGraph(graph, bundle);
                            // Built from the graph just set, so the linked node counts as top
                            // level; onSupportNavigateUp uses this configuration.
                            appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
                            Toolbar toolbar = binding.toolbar;

                            NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
                            break;


                        }
                        case "internal_webview": {
                            InternalWebview iWebview = navigatorData.getLink_data().getAndroid().getInternalWebview();
                            String webViewURL = iWebview.getInternalWebviewUrl();

                            if (loginData != null) {
                                // Each placeholder is swapped for the stored value, e.g.
                                // "...?t={api_token}" with token "abc" becomes "...?t=abc";
                                // "{api_token}" includes its closing brace, so replacing it first
                                // leaves "{api_token_prefix}" untouched.
                                webViewURL = webViewURL.replace("{api_token}", CommonUtils.orEmpty(loginData.getApi_token()))
                                        .replace("{api_token_prefix}", CommonUtils.orEmpty(loginData.getApi_token_prefix()))
                                        .replace("{webview_token_prefix}", CommonUtils.orEmpty(loginData.getWebview_token_prefix()))
                                        .replace("{webview_token}", CommonUtils.orEmpty(loginData.getWebview_token()));
                            }

                            // A contrefresh value of "1" makes the webview reloadable; openWebview
                            // also finishes this activity.
                            openWebview(new WebdataModel(iWebview.getShowHeader(), iWebview.getTitle(), webViewURL), iWebview.getContrefresh().equalsIgnoreCase("1"));

                            exitApplication = true;
                            // -1 marks every branch that opens nothing in this activity, which
                            // routes it to finish() below.
                            linkFoundDestinationId = -1;
                            break;
                        }
                        case "external_webview": {
                            String externalWebView = navigatorData.getLink_data().getAndroid().getExternalWebview().getExternalWebviewUrl();

                            if (loginData != null) {
                                externalWebView = externalWebView
                                        .replace("{api_token}", CommonUtils.orEmpty(loginData.getApi_token()))
                                        .replace("{api_token_prefix}", CommonUtils.orEmpty(loginData.getApi_token_prefix()))
                                        .replace("{webview_token_prefix}", CommonUtils.orEmpty(loginData.getWebview_token_prefix()))
                                        .replace("{webview_token}", CommonUtils.orEmpty(loginData.getWebview_token()));
                            }

                            // The URL goes through DataController.formatUrl before being handed to
                            // whatever app handles ACTION_VIEW.
                            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(DataController.formatUrl(externalWebView)));
                            startActivity(intent);
                            exitApplication = true;
                            linkFoundDestinationId = -1;
                            break;
                        }
                        default: {
                            exitApplication = true;
                            linkFoundDestinationId = -1;
                            break;
                        }
                    }
                    // Only the internal_activity branch sets a real destination id.
                    if (linkFoundDestinationId != -1) {

                        // Non-fragment destinations were already started by setGraph, so this
                        // activity just closes.
                        if (exitApplication) {
                            finish();
                        } else {
                            NavigationUI.setupActionBarWithNavController(this, navController);


                        }

                    } else {
                        finish();
                    }
                } catch (final Exception exception) {
                    // Any failure while reading the link data or building the graph is logged and
                    // closes the activity rather than showing a blank screen.
                    Log.d(DataController.class.getName(), Objects.toString(exception.getMessage()));
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        Log.d(TAG, "onCreateOptionsMenu: ");
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation moves within the deep-link graph first and falls back to the default
        // behaviour when there is nowhere to go.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    public final void openWebview(WebdataModel webdataModel, boolean isReloadable) {
        Intent intent = new Intent(DeepLinkingActivity.this, CommonWebViewActivity.class);
        intent.putExtra("URL", webdataModel.getLink());
        // A header flag of "0" hides the title; otherwise the given title, or an empty string if
        // none, is passed.
        if (webdataModel.getWebviewShowNativeHeader().equalsIgnoreCase("0")) {
            intent.putExtra("title", "");
        } else {
            intent.putExtra("title", !TextUtils.isEmpty(webdataModel.getWebviewNativeHeaderTitle()) ?
                    webdataModel.getWebviewNativeHeaderTitle() : "");

        }
        // Read by CommonWebViewActivity under the reloadable key.
        intent.putExtra("reloadable", isReloadable);
        startActivity(intent);
        // Finishes after starting the webview so going back does not return to this empty host.
        finish();
    }
}
