package app.core;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import norrizo.app.Models.GPSPoint;
import norrizo.app.Models.Workable;
import norrizo.app.Utils.NorriZoApplication;

import app.session.AppPreferences;

public class LocationTracker {
    public static final String TAG = LocationTracker.class.getSimpleName();

    /**
     * Built during class initialisation, so NorriZoApplication.appContext must already be
     * set when this class is first touched.
     */
    public static final LocationTracker INSTANCE = new LocationTracker();

    public LocationRequest locationRequest;
    public LocationCallback locationListener;
    public FusedLocationProviderClient locationClient;
    public Workable<GPSPoint> gpsPoint;

    public LocationTracker() {
        locationRequest = new LocationRequest();
        // interval
        locationRequest.setInterval(1000L);
        // explicit fastest interval
        // The 166 ms that setInterval derives (1000 / 6.0, truncated) is overwritten here with 1000.
        locationRequest.setFastestInterval(1000L);
        // high accuracy priority
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // settings request is built but not used
        new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();
        locationListener = new LocationCallback() {};

        // Bound to the application context, so the singleton holds no Activity.
        locationClient = LocationServices.getFusedLocationProviderClient(NorriZoApplication.appContext);
    }

    public void startUpdates() {
        // Both arms of the conditional test ACCESS_FINE_LOCATION, so that grant alone decides.
        // Without it the call does nothing.
        if ((ContextCompat.checkSelfPermission(NorriZoApplication.appContext, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(NorriZoApplication.appContext, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                ? ContextCompat.checkSelfPermission(NorriZoApplication.appContext, "android.permission.ACCESS_FINE_LOCATION")
                : ContextCompat.checkSelfPermission(NorriZoApplication.appContext, "android.permission.ACCESS_FINE_LOCATION")) == PackageManager.PERMISSION_GRANTED) {
            // The listener holder takes the calling thread's Looper; a thread that never called
            // Looper.prepare() has none and cannot register.
            Looper looper = Looper.myLooper();
            locationClient.requestLocationUpdates(locationRequest, locationListener, looper);
        }
    }

    /**
     * Stored coordinates reset to 0.0 first; null preferences skip the reset, but tracking still
     * stops.
     */
    public void stopTracking(AppPreferences appPreferences) {
        Log.i(TAG, "stop() Stopping location tracking");

        if (appPreferences != null) {
            appPreferences.setLatitude(0.0);
            appPreferences.setLongitude(0.0);
        }

        // Uses the same listener instance that startUpdates registered.
        locationClient.removeLocationUpdates(locationListener);
    }
}
