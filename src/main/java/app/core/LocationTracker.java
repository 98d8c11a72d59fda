package app.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;

import norrizo.app.Models.GPSPoint;
import norrizo.app.Models.Workable;
import norrizo.app.Utils.NorriZoApplication;

import g.x.t_2;

import h.j.a.d.e.l.j.e0;
import h.j.a.d.e.l.j.f0;
import h.j.a.d.e.l.j.i0;
import h.j.a.d.e.l.j.j_2;
import h.j.a.d.e.l.j.k0;
import h.j.a.d.e.l.j.m_2;
import h.j.a.d.e.l.j.n_2;
import h.j.a.d.e.l.j.r_2;
import h.j.a.d.e.l.j.u0;
import h.j.a.d.i.j.q_2;

import app.session.AppPreferences;

import java.util.ArrayList;

public class LocationTracker {
    public static final String TAG = LocationTracker.class.getSimpleName();

    /**
     * Built during class initialisation, so NorriZoApplication.appContext must already be
     * set when this class is first touched.
     */
    public static final LocationTracker INSTANCE = new LocationTracker();

    public LocationRequest locationRequest;
    public h.j.a.d.j.b locationListener;
    public h.j.a.d.j.a locationClient;
    public Workable<GPSPoint> gpsPoint;

    public LocationTracker() {
        locationRequest = new LocationRequest();
        // interval
        LocationRequest.g(1000L);
        locationRequest.b = 1000L;
        if (!locationRequest.d) {
            locationRequest.c = (long) (1000L / 6.0);
        }
        // explicit fastest interval
        LocationRequest.g(1000L);
        // The 166 ms computed above (1000 / 6.0, truncated) is overwritten here with 1000.
        locationRequest.d = true;
        locationRequest.c = 1000L;
        // high accuracy priority
        locationRequest.a_5 = 100;
        ArrayList<LocationRequest> requests = new ArrayList<>();

        if (locationRequest != null) {
            requests.add(locationRequest);
        }

        // settings request is built but not used
        new h.j.a.d.j.d(requests, false, false, null);
        locationListener = new h.j.a.d.j.b() {};

        // Bound to the application context, so the singleton holds no Activity.
        locationClient = h.j.a.d.j.c.a(NorriZoApplication.appContext);
    }

    public void startUpdates() {
        // Both arms of the conditional test ACCESS_FINE_LOCATION, so that grant alone decides; 0
        // is PERMISSION_GRANTED. Without it the call does nothing.
        if ((g.i.f.a.a(NorriZoApplication.appContext, "android.permission.ACCESS_FINE_LOCATION") == 0
                && g.i.f.a.a(NorriZoApplication.appContext, "android.permission.ACCESS_COARSE_LOCATION") == 0
                ? g.i.f.a.a(NorriZoApplication.appContext, "android.permission.ACCESS_FINE_LOCATION")
                : g.i.f.a.a(NorriZoApplication.appContext, "android.permission.ACCESS_FINE_LOCATION")) == 0) {
            h.j.a.d.j.a client = locationClient;
            h.j.a.d.j.b callback = locationListener;
            // The holder below takes the calling thread's Looper; a thread that never called
            // Looper.prepare() has none and cannot register.
            Looper looper = Looper.myLooper();
            q_2 wrappedRequest = new q_2(locationRequest, q_2.o, null, false, false, false, null, false, false, null, Long.MAX_VALUE);
            if (looper == null) {
                t_2.b(Looper.myLooper() != null,
                        "Can't create handler inside thread that has not called Looper.prepare()");
                looper = Looper.myLooper();
            }
            String listenerType = h.j.a.d.j.b.class.getSimpleName();
            t_2.a((Object) callback, (Object) "Listener must not be null");
            t_2.a((Object) looper, (Object) "Looper must not be null");
            t_2.a((Object) listenerType, (Object) "Listener type must not be null");
            j_2 listenerHolder = new j_2<>(looper, callback, listenerType);
            h.j.a.d.j.f_2 unregisterCall = new h.j.a.d.j.f_2(client, listenerHolder);
            h.j.a.d.j.e registerCall = new h.j.a.d.j.e(client, unregisterCall, callback, null, wrappedRequest, listenerHolder);
            n_2 registration = new n_2<>(null);
            // These fields must be set before the checks below, which reject a missing unregister
            // call or holder.
            registration.a = registerCall;
            registration.b = unregisterCall;
            registration.d = listenerHolder;
            registration.f = 2436;
            t_2.a(true, (Object) "Must set register function");
            t_2.a(registration.b != null, (Object) "Must set unregister function");
            t_2.a(registration.d != null, (Object) "Must set holder");
            j_2.a listenerKey = registration.d.c;
            t_2.a((Object) listenerKey, (Object) "Key must not be null");
            m_2 registerMethod = new i0(registration, registration.d, null, registration.e, registration.f);
            r_2 unregisterMethod = new k0(registration, listenerKey);
            Runnable onConnectionSuspended = registration.c;
            t_2.a((Object) registerMethod.a.c, (Object) "Listener has already been released.");
            t_2.a((Object) unregisterMethod.a, (Object) "Listener has already been released.");
            h.j.a.d.e.l.j.f_2 apiManager = client.j;
            h.j.a.d.o.h_2<Void> taskSource = new h.j.a.d.o.h_2<>();
            apiManager.a(taskSource, registerMethod.d, client);
            u0 registerTask = new u0(new f0(registerMethod, unregisterMethod, onConnectionSuspended), taskSource);
            Handler handler = apiManager.p;
            handler.sendMessage(handler.obtainMessage(8, new e0(registerTask, apiManager.k.get(), client)));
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
        locationClient.a(locationListener);
    }
}
