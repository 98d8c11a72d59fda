/*
 * Loads a URL from its intent in an in-app WebView, after filling login token placeholders from
 * the stored user details. It gives page scripts an AndroidBridge interface for navigation, stack
 * clearing, logout and data refresh. onCreate reads the extras, sets up the toolbar and calls
 * loadWebView, which configures the WebView, its page client and a file chooser whose picks come
 * back through onActivityResult. Back presses use web history or navigateHome, depending on the
 * onboarding flag and on clearStack, which the page itself can set through the bridge. Each bridge
 * call first checks the page currently shown, as the page client records it.
 */
package norrizo.app.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Controller.DataController;
import norrizo.app.Models.DeepLinkModels.ExternalWebview;
import norrizo.app.Models.DeepLinkModels.InternalWebview;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.Models.NotificationModules.NavigatorData;
import norrizo.app.Models.Web.WebViewParcer;
import norrizo.app.Models.WebdataModel;
import norrizo.app.R;
import norrizo.app.Utils.NorriZoApplication;

import app.util.CommonUtils;

import app.callbacks.ConfirmCallback;
import app.session.NetworkStateReceiver;
import app.session.BooleanResultCallback;
import app.session.AppPreferences;
import app.network.ApiClient;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonWebViewActivity extends AppCompatActivity implements BooleanResultCallback {
    public static final String TAG = CommonWebViewActivity.class.getSimpleName();
    public WebView webView;
    public String url = "";
    public String title = "";
    public ProgressBar progressBar;
    public Toolbar toolbar;
    public View actionBar;
    public Boolean reloadable = false;
    public boolean clearStack = false;
    public NavigatorData navigatorData = null;


    /**
     * Pending callback from the page's file input. onActivityResult answers it and clears it; a
     * new chooser request answers an older one with null first.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * A file: URI of the camera output file, used as the result when the chooser returns no data
     * string.
     */
    public String photoPath;
    /**
     * Starts true so the first onResume after creation does not reload the page onCreate just
     * loaded. It is also set when the chooser returns, so coming back from it does not reload.
     */
    private boolean skipReloadOnResume = true;
    /** The page the web view shows, set as each page starts; the bridge acts only on the app's own pages. */
    public volatile String shownUrl = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            skipReloadOnResume = true;
        }

        Uri[] results = null;
        // Only a successful chooser result yields a URI: the picked item's data string, or else
        // the camera file path. On cancellation results stays null, and the callback below still
        // receives it, so the page's pending input always gets an answer.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (filePathCallback == null) {
                return;
            }
            if (data == null) {
                if (photoPath != null) {
                    results = new Uri[]{Uri.parse(photoPath)};
                }
            } else {
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                } else if (photoPath != null) {
                    results = new Uri[]{Uri.parse(photoPath)};
                }
            }
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Web history is used only before onboarding completes and while the page has not asked to
        // clear the stack; otherwise back leaves through navigateHome.
        if (webView != null && webView.canGoBack() && (!NorriZoApplication.completedOnboarding && !clearStack)) {
            webView.goBack();

        } else {
            navigateHome();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        boolean processed = false;
        AppPreferences appPreferences = new AppPreferences(this);
        LoginResponseData loginResponseData = appPreferences.getUserDetails();
        // Each placeholder is replaced by the stored token or an empty default. For example, a URL
        // ending in ?t={api_token} ends with ?t= followed by the token.
        if (getIntent().hasExtra("URL")) {
            url = getIntent().getStringExtra("URL");
            /**Url replacement of use token string*/
            url = url.replace("{api_token}", CommonUtils.valueOrDefault(loginResponseData.getApi_token(),""));
            url = url.replace("{api_token_prefix}", CommonUtils.valueOrDefault(loginResponseData.getApi_token_prefix(),""));
            url = url.replace("{webview_token_prefix}", CommonUtils.valueOrDefault(loginResponseData.getWebview_token_prefix(),""));
            url = url.replace("{webview_token}", CommonUtils.valueOrDefault(loginResponseData.getWebview_token(),""));

            /**Header title param*/

            title = getIntent().getStringExtra("title");

            // A reloadable page is loaded again by onResume when the user returns to this screen.
            reloadable = getIntent().getBooleanExtra("reloadable",false);

            // A missing or empty URL leaves processed false. Since webView is still null, the
            // onBackPressed call below goes straight to navigateHome.
            processed = !TextUtils.isEmpty(url);
        }

        if (processed) {
            actionBar = findViewById(R.id.actionBar);
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // An empty title hides the whole native action bar; openWebView passes an empty title
            // when the link asks for no header.
            if (!TextUtils.isEmpty(title)) {
                getSupportActionBar().setTitle(title);
            } else {
                actionBar.setVisibility(View.GONE);
            }

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            loadWebView();

        } else {
            onBackPressed();
        }
    }

    /**
     * Also called from onResume for reloadable pages, so it reapplies every setting and client to
     * the same WebView before loading url again with the API headers.
     */
    public final void loadWebView() {
        progressBar = findViewById(R.id.progress_id);
        progressBar.setVisibility(View.VISIBLE);
        webView = findViewById(R.id.internal_web_view);

        WebViewClient webViewClient = new PageWebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setUserAgentString(System.getProperty("http.agent"));
        // Page scripts reach JsBridge as window.AndroidBridge, and every bridge method checks
        // shownUrl before acting.
        webView.addJavascriptInterface(new JsBridge(), "AndroidBridge");

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        // Without a network, cached copies are preferred, with the network as fallback.
        webView.getSettings().setCacheMode(CommonUtils.isNetworkAvailable(this) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath, WebChromeClient.FileChooserParams fileChooserParams) {
                // A chooser request still waiting is answered with null before the new callback is
                // stored, so the earlier request is not left without an answer.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = filePath;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera option is offered only when some app handles image capture and the
                // temporary file could be created. The file's path becomes photoPath for
                // onActivityResult, and takePictureIntent becomes null if creation failed.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", photoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        Log.e(TAG, "Image file creation failed", ex);
                    }
                    if (photoFile != null) {
                        photoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }

                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("*/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                // The chooser's main entry accepts any openable content type, and the camera
                // intent, if present, appears as an extra choice. Request code 1 ties the result
                // to onActivityResult.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                startActivityForResult(chooserIntent, 1);
                return true;
            }
        });

        webView.loadUrl(url, ApiClient.getHeaders(CommonWebViewActivity.this, true));
    }

    public File createImageFile() throws IOException {
        // Files are named img_ plus the date and time, followed by the random suffix
        // createTempFile adds, in the public Pictures directory.
        String timeStamp = "img_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(timeStamp, ".jpg", storageDir);
    }

    public final void navigateHome() {
        // After onboarding, or once the page has set clearStack, home opens and the task's other
        // activities are finished; navigation data from the page is attached only in the
        // clearStack case. Before onboarding, control passes to SessionNavigator.
        if (NorriZoApplication.completedOnboarding || clearStack) {
            Intent homeIntent = new Intent(CommonWebViewActivity.this, HomeActivity.class);
            if (clearStack && navigatorData != null) {
                homeIntent.putExtra("notificationData", navigatorData);
            }
            startActivity(homeIntent);
            finishAffinity();
        } else {
            SessionNavigator.navigate();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The skip flag is cleared after every resume, so only a later resume with no chooser
        // result in between reloads the page.
        if (reloadable && !skipReloadOnResume) {
            loadWebView();
        }
        skipReloadOnResume = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listens for connection changes while visible. onStop clears the listener only if no
        // other screen has replaced it since.
        NetworkStateReceiver.INSTANCE.receiverListener = this;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (NetworkStateReceiver.INSTANCE.receiverListener == this) {
            NetworkStateReceiver.INSTANCE.receiverListener = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as onBackPressed and is always consumed here.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack() && !NorriZoApplication.completedOnboarding && !clearStack) {
                webView.goBack();
            } else {
                navigateHome();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResult(boolean connectionLost) {
        if (connectionLost) {
            Toast.makeText(CommonWebViewActivity.this, "Internet Connection Lost", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(CommonWebViewActivity.this, "Internet Connected", Toast.LENGTH_LONG).show();
        }
    }

    public class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded as each page starts, so bridge calls are checked against the page shown
            // now, not the one first opened.
            shownUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hidden after any page finishes; only loadWebView shows it again.
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links on the same host as the opening URL are reloaded here with the app's headers.
            // Any other host, or a URL without a host, returns false, and the WebView loads it
            // itself without those headers.
            String host = Uri.parse(url).getHost();
            if (host == null || !host.equalsIgnoreCase(Uri.parse(CommonWebViewActivity.this.url).getHost())) {
                return false;
            }
            view.loadUrl(url, ApiClient.getHeaders(CommonWebViewActivity.this, true));
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // Only on API 23 or later, and only for error codes outside the listed kinds, is a
            // failing request whose URL matches the string below replaced by the bundled error
            // page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && WebViewClient.ERROR_FILE != error.getErrorCode() && WebViewClient.ERROR_IO != error.getErrorCode() && WebViewClient.ERROR_UNKNOWN != error.getErrorCode() && WebViewClient.ERROR_UNSAFE_RESOURCE != error.getErrorCode() && WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME != error.getErrorCode()) {
                if (request.getUrl().toString().contains("portal.example")) {
                    view.loadUrl("file:///android_asset/mobile_error.html");
                }
            }
        }
    }

    public class JsBridge {
        /** True while the web view shows a page of the host this screen was opened on, or the app's error page. */
        private boolean trusted() {
            // Asset pages pass regardless of host; other pages must share url's host, compared
            // ignoring case. For example, after a link to another host, shownUrl holds that host
            // and every bridge call returns early.
            String host = Uri.parse(shownUrl).getHost();
            return shownUrl.startsWith("file:///android_asset/") || host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
        }

        @JavascriptInterface
        public void goBack() {
            if (!trusted()) return;
            // Closes only this screen, unlike goToDashBoard, which may clear the task.
            finish();
        }

        @JavascriptInterface
        public void goToWebView(String HeaderData) {
            if (!trusted()) return;
            Log.d("Interface", HeaderData);
            Gson gson = new Gson();
            WebViewParcer webViewParcer = gson.fromJson(HeaderData, WebViewParcer.class);
            // A contrefresh value of 1 opens the new screen as reloadable.
            CommonWebViewActivity.openWebView(CommonWebViewActivity.this, new WebdataModel(webViewParcer.getShowHeader(), webViewParcer.getTitle(), webViewParcer.getUrl()), webViewParcer.getContrefresh().equalsIgnoreCase("1"));
        }

        @JavascriptInterface
        public void clearStackOnLoad(String webViewParam) {
            if (!trusted()) return;
            JsonObject jsonObject = new Gson().fromJson(webViewParam, JsonObject.class);
            // Keys missing from the JSON leave the current values in place. clearStack changes how
            // back and navigateHome behave, and navigatorData is passed on to home.
            if (jsonObject.has("clear_stack")) {
                clearStack = jsonObject.get("clear_stack").getAsBoolean();
            }
            if (jsonObject.has("link_navigation_data")) {
                String navigationdata = jsonObject.get("link_navigation_data").toString();
                Log.d("navigationdata", navigationdata);
                Gson gson = new Gson();
                navigatorData = gson.fromJson(navigationdata, NavigatorData.class);
            }
        }

        @JavascriptInterface
        public void renderScreen(String data) {
            if (!trusted()) return;
            Log.d("Json", data);
            Gson gson1 = new Gson();
            NavigatorData navigatordata = gson1.fromJson(data, NavigatorData.class);
            // Unknown link types are ignored. External links leave the app through ACTION_VIEW
            // after formatting, internal ones open another instance of this screen, and
            // internal_activity hands the data to DeepLinkingActivity.
            switch (navigatordata.getLinkType()) {
                case "external_webview":
                    ExternalWebview externalWebview = navigatordata.getLink_data().getAndroid().getExternalWebview();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DataController.formatUrl(externalWebview.getExternalWebviewUrl()))));
                    break;
                case "internal_webview":
                    InternalWebview internalWebview = navigatordata.getLink_data().getAndroid().getInternalWebview();
                    CommonWebViewActivity.openWebView(CommonWebViewActivity.this, new WebdataModel(internalWebview.getShowHeader(), internalWebview.getTitle(), internalWebview.getInternalWebviewUrl()), internalWebview.getContrefresh().equalsIgnoreCase("1"));
                    break;
                case "internal_activity":
                    Intent intent = new Intent(CommonWebViewActivity.this, DeepLinkingActivity.class);
                    intent.putExtra("notificationData", navigatordata);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }

        @JavascriptInterface
        public void clearStackAndRenderScreen(String data) {
            if (!trusted()) return;
            Log.d("Json", data);
            Gson gson1 = new Gson();
            NavigatorData navigatordata = gson1.fromJson(data, NavigatorData.class);
            Intent intent = new Intent(CommonWebViewActivity.this, HomeActivity.class);
            intent.putExtra("notificationData", navigatordata);
            startActivity(intent);
            // finishAffinity closes the task's other activities, so home starts on a fresh stack
            // with the page's navigation data.
            finishAffinity();
        }

        @JavascriptInterface
        public void requestUserData() {
            if (!trusted()) return;
            CommonUtils.showLoader(CommonWebViewActivity.this);
            NorriZoApplication application = NorriZoApplication.instance;
            // An empty callback is installed before fetching. User data is fetched only when a
            // user id is stored, and app data is fetched every time.
            application.applicationCallback = new NorriZoApplication.ApplicationCallback() {
            };
            AppPreferences preferences = application.preferences;
            if (preferences != null && !TextUtils.isEmpty(preferences.getUserDetails().getUser_id())) {
                application.fetchUserData(false);
            }
            application.fetchAppData();
        }

        @JavascriptInterface
        public void reloadWebView() {
            if (!trusted()) return;
            if (CommonUtils.isNetworkAvailable(CommonWebViewActivity.this)) {
                // Reloading starts a new instance with the same URL and title and closes this one.
                // The empty header flag keeps the title, since only "0" clears it.
                openWebView(CommonWebViewActivity.this, new WebdataModel("", title, url), reloadable);
                finish();
            } else {
                Toast.makeText(CommonWebViewActivity.this, getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
            }
        }

        @JavascriptInterface
        public void goToActivity(String className) {
            if (!trusted()) return;
            Log.d("ClassName", className);
            try {
                // The class name is resolved under the fixed WebCallableActivity package prefix;
                // an unknown name is logged and ignored.
                Intent intent = new Intent(CommonWebViewActivity.this, Class.forName(String.format("norrizo.app.Activities.WebCallableActivity.%s", className)));
                CommonWebViewActivity.this.startActivity(intent);
            } catch (Exception e) {
                Log.d("Error of class", e.getMessage());
            }
        }

        @JavascriptInterface
        public void goToDashBoard() {
            if (!trusted()) return;
            navigateHome();
        }

        @JavascriptInterface
        public void LogoutUser(String data) {
            if (!trusted()) return;
            // Logout runs only after the user confirms. It clears the stored session, stores the
            // current Firebase token again, signs out of Google and closes every activity of the
            // task.
            ConfirmCallback confirmCallback = new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    AppPreferences appPreferences = new AppPreferences(CommonWebViewActivity.this);
                    appPreferences.logout();
                    appPreferences.setFcmToken(FirebaseInstanceId.getInstance().getToken());

                    appPreferences.getGoogleSignInClient(CommonWebViewActivity.this).signOut();

                    CommonWebViewActivity.this.finishAffinity();
                }
            };
            CommonUtils.showConfirmDialog(CommonWebViewActivity.this, confirmCallback);
        }
    }

    public static void openWebView(CommonWebViewActivity activity, WebdataModel webdataModel, boolean reloadable) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("URL", webdataModel.getLink());
        // A header flag of "0" forces an empty title, which hides the action bar; otherwise the
        // given title is used, or an empty one if none.
        intent.putExtra("title", webdataModel.getWebviewShowNativeHeader().equalsIgnoreCase("0") ? "" : !TextUtils.isEmpty(webdataModel.getWebviewNativeHeaderTitle()) ? webdataModel.getWebviewNativeHeaderTitle() : "");
        intent.putExtra("reloadable", reloadable);
        activity.startActivity(intent);
    }
}
