/*
 * Receives AppsFlyer conversion and app-open attribution callbacks and writes each key-value pair,
 * or the failure message, to the debug log under "LOG_TAG". It keeps no state and changes nothing
 * else.
 */
package app.session;

import com.appsflyer.AppsFlyerConversionListener;

import app.ui.helpers.UiHelper;

import norrizo.app.Utils.NorriZoApplication;

import java.util.Iterator;
import java.util.Map;

public class AttributionListener implements AppsFlyerConversionListener {

    /**
     * The application argument is not kept.
     */
    public AttributionListener(NorriZoApplication m_application) {
    }


    @Override
    public void onConversionDataSuccess(Map<String, Object> map) {
        // Keys are cast to String; each is logged with its value.
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            android.util.Log.d("LOG_TAG", new StringBuilder().append("attribute: ").append(key).append(" = ").append(map.get(key)).toString());
        }
    }

    @Override
    public void onConversionDataFail(String s) {
        android.util.Log.d("LOG_TAG", "error getting conversion data: " + s);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> map) {

        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            UiHelper.appendAndLog(UiHelper.newBuilderThree("attribute: ", key, " = "), map.get(key), "LOG_TAG");
        }
    }

    @Override
    public void onAttributionFailure(String s) {
        android.util.Log.d("LOG_TAG", "error onAttributionFailure : " + s);
    }
}
