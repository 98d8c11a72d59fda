package app.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.session.AppPreferences;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit client for {@link ApiService}. One setting names the server: the system
 * property {@code norrizo.api.url}, else the string resource {@code api_base_url}. Every request,
 * relative or naming another host, goes to that server's {@code /api/<endpoint>}.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "norrizo.api.url";

    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit(Context context) {
        HttpUrl base = HttpUrl.get(System.getProperty(BASE_URL_PROPERTY, context.getString(R.string.api_base_url)));
        if (retrofit == null || !retrofit.baseUrl().equals(base)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // Keeps the path from "/api/" on; a relative path gets "/api" put before it.
                        String path = request.url().encodedPath();
                        int api = path.indexOf("/api/");
                        HttpUrl url = request.url().newBuilder()
                                .scheme(base.scheme())
                                .host(base.host())
                                .port(base.port())
                                .encodedPath(api >= 0 ? path.substring(api) : "/api" + path)
                                .build();
                        return chain.proceed(request.newBuilder().url(url).build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // Answers reach the callbacks on the main thread, as Retrofit does on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    public static ApiService createService(Context context) {
        return getRetrofit(context).create(ApiService.class);
    }

    /**
     * Headers for every call: the app's version, and with withToken the logged-in user's api token in
     * Authorization after its prefix ("Bearer" when the login gave none); before login there is no
     * token to send.
     */
    public static Map<String, String> getHeaders(Context context, boolean withToken) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // The server offers an update when its current version is newer than this one.
        try {
            headers.put("App-Version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("ApiClient", "no package info: " + e);
        }
        if (withToken) {
            LoginResponseData user = new AppPreferences(context).getUserDetails();
            String token = user.getApi_token();
            if (token != null && !token.isEmpty()) {
                String prefix = user.getApi_token_prefix();
                headers.put("Authorization", (prefix == null || prefix.isEmpty() ? "Bearer" : prefix.trim()) + " " + token);
            }
        }
        return headers;
    }
}
