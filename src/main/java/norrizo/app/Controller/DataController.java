package norrizo.app.Controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.navigation.NavController;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.CommonWebViewActivity;
import norrizo.app.Models.DeepLinkModels.InternalActivity;
import norrizo.app.Models.DeepLinkModels.InternalWebview;
import norrizo.app.Models.DeepLinkModels.ProcessData;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.Models.NotificationModules.NavigatorData;

import app.session.AppPreferences;
import app.util.CommonUtils;

/**
 * Opens the screen that server-supplied link data points at: a destination of the app's own
 * navigation graph, a page in the app's web view, or a page in an outside browser.
 */
public class DataController {

    /**
     * An internal_activity link goes to its graph destination through navController, with the
     * link's params as string arguments; a destination that the host graph lacks is opened by
     * DeepLinkingActivity instead. Web links get the session tokens filled in. Null data, a
     * missing link type and unknown link types do nothing.
     */
    public static void navigate(Context context, NavController navController, NavigatorData navigatorData) {
        if (navigatorData == null || TextUtils.isEmpty(navigatorData.getLinkType())) {
            Log.d(DataController.class.getName(), "No navigation data");
            return;
        }
        LoginResponseData loginData = new AppPreferences(context).getUserDetails();
        switch (navigatorData.getLinkType()) {
            case NavigatorData.INTENT: {
                InternalActivity internalActivity = navigatorData.getLink_data().getAndroid().getInternalActivity();
                int destinationId = context.getResources().getIdentifier(internalActivity.getNavGraphKey(), "id", context.getPackageName());
                if (destinationId != 0 && navController.getGraph().findNode(destinationId) != null) {
                    Bundle bundle = new Bundle();
                    if (internalActivity.getData() != null) {
                        for (ProcessData param : internalActivity.getData()) {
                            bundle.putString(param.getParamname(), param.getParamvalue());
                        }
                    }
                    navController.navigate(destinationId, bundle);
                } else {
                    DeepLinkingActivity.start(context, navigatorData);
                }
                break;
            }
            case NavigatorData.INTERNAL: {
                InternalWebview internalWebview = navigatorData.getLink_data().getAndroid().getInternalWebview();
                Intent intent = new Intent(context, CommonWebViewActivity.class);
                intent.putExtra("URL", fillTokens(internalWebview.getInternalWebviewUrl(), loginData));
                // A show-header value of "0" blanks the title.
                intent.putExtra("title", "0".equalsIgnoreCase(internalWebview.getShowHeader())
                        ? "" : CommonUtils.orEmpty(internalWebview.getTitle()));
                intent.putExtra("reloadable", "1".equalsIgnoreCase(internalWebview.getContrefresh()));
                context.startActivity(intent);
                break;
            }
            case NavigatorData.EXTERNAL: {
                String url = navigatorData.getLink_data().getAndroid().getExternalWebview().getExternalWebviewUrl();
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(formatUrl(fillTokens(url, loginData)))));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Gives a link without a scheme, such as "www.example.com", the http:// prefix, so that
     * ACTION_VIEW can open it. Links with a scheme are only trimmed.
     */
    public static String formatUrl(String url) {
        String link = CommonUtils.orEmpty(url).trim();
        if (Uri.parse(link).getScheme() == null)
            link = "http://" + link;
        return link;
    }

    /**
     * Replaces the session placeholders that server links carry.
     */
    private static String fillTokens(String url, LoginResponseData loginData) {
        return CommonUtils.orEmpty(url)
                .replace("{api_token}", CommonUtils.orEmpty(loginData.getApi_token()))
                .replace("{api_token_prefix}", CommonUtils.orEmpty(loginData.getApi_token_prefix()))
                .replace("{webview_token_prefix}", CommonUtils.orEmpty(loginData.getWebview_token_prefix()))
                .replace("{webview_token}", CommonUtils.orEmpty(loginData.getWebview_token()));
    }
}
