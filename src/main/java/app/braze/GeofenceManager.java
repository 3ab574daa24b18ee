/*
 * Keeps the app's geofences in step with Google Play Services and turns geofence transitions into
 * analytics events and server reports. The constructor decides once whether geofencing is enabled,
 * from SDK settings, local configuration, permissions and Play Services. It then loads the stored
 * geofences and registers them at once. Geofence list requests and transition reports go out
 * through the dispatcher. Single location requests are throttled by a LocationRateLimiter whose
 * last request time this class updates and persists. The in-memory geofence list and its
 * preferences file are shared state guarded by one lock.
 */
package app.braze;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;

import com.appboy.support.AppboyLogger;
import com.appboy.support.DateTimeUtils;
import com.appboy.support.IntentUtils;
import com.appboy.support.PermissionUtils;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.models.BrazeGeofence;
import com.braze.receivers.BrazeActionReceiver;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import t.q.a.f.e.g.i.r_2;

public class GeofenceManager implements GeofenceEventSink {

    public static final String TAG = AppboyLogger.getBrazeLogTag(GeofenceManager.class);
    /**
     * Guards the geofences list and the storage writes made alongside it; Java monitors are
     * reentrant, so recordGeofenceTransition can call getGeofenceById while already holding it.
     */
    public final Object lock = new Object();
    public final Context context;
    public final EventSink dispatcher;
    public final SharedPreferences storage;
    public final List<BrazeGeofence> geofences;
    /**
     * Last callback handed to requestGeofences; it stays set after the request is dispatched.
     */
    public GeofenceRequestData callback;
    /**
     * Computed once in the constructor; requestGeofences, recordGeofenceTransition,
     * requestSingleLocation and setUpGeofences return early when it is false.
     */
    public boolean geofencesEnabled;
    public int maxGeofences;
    public final PendingIntent geofenceUpdateIntent, locationUpdateIntent;
    public LocationRateLimiter locationRateLimiter;
    public final SdkConfig settings;
    public final BrazeConfigurationProvider configurationProvider;

    public GeofenceManager(final Context applicationContext,
                           final String apiKey,
                           final EventSink dispatcher,
                           final BrazeConfigurationProvider configurationProvider,
                           final SdkConfig settings,
                           final GeofenceDeps geofenceDeps) {
        geofencesEnabled = false;
        this.context = applicationContext.getApplicationContext();
        this.dispatcher = dispatcher;
        // The preferences file name includes the API key, so managers for different keys keep
        // separate geofence stores.
        storage = applicationContext.getSharedPreferences("com.appboy.managers.geofences.storage." + apiKey, 0);
        this.configurationProvider = configurationProvider;
        this.settings = settings;
        // Short-circuit evaluation means the permission and Play Services probes in
        // checkGeofencesEnabled only run when the settings allow geofences.
        geofencesEnabled = StorageUtils.isGeofenceEnabled(settings) && checkGeofencesEnabled(applicationContext);
        // A non-positive limit falls back to 20, e.g. a setting of 0 gives 20.
        maxGeofences = settings.getMaxGeofences() > 0 ? settings.getMaxGeofences() : 20;
        geofences = StorageUtils.getGeofences(storage);
        final Intent geofenceUpdateIntent = new Intent("com.appboy.action.receiver.APPBOY_GEOFENCE_UPDATE")
            .setClass(applicationContext, BrazeActionReceiver.class);
        // Both PendingIntents use request code 0 but stay distinct because their actions differ;
        // FLAG_UPDATE_CURRENT makes a rebuilt intent update an existing one.
        this.geofenceUpdateIntent = PendingIntent.getBroadcast(applicationContext, 0, geofenceUpdateIntent, IntentUtils.getDefaultPendingIntentFlags() | PendingIntent.FLAG_UPDATE_CURRENT);
        final Intent locationUpdateIntent = new Intent("com.appboy.action.receiver.APPBOY_GEOFENCE_LOCATION_UPDATE").setClass(applicationContext, BrazeActionReceiver.class);
        this.locationUpdateIntent = PendingIntent.getBroadcast(applicationContext, 0, locationUpdateIntent, IntentUtils.getDefaultPendingIntentFlags() | PendingIntent.FLAG_UPDATE_CURRENT);
        locationRateLimiter = new LocationRateLimiter(applicationContext, apiKey, settings, geofenceDeps);
        // Runs last because registration needs geofenceUpdateIntent and the loaded list; when
        // geofencing is disabled it only logs.
        setUpGeofences(true);
    }

    public void requestGeofences(final GeofenceRequestData callback) {
        if (!geofencesEnabled) {
            AppboyLogger.d(TAG, "Braze geofences not enabled. Not requesting geofences.");
            return;
        }

        // A null callback leaves the stored callback unchanged and sends nothing.
        if (callback == null) return;
        this.callback = callback;
        // Requires the dispatcher to be a DispatchManager; the request is built from its current
        // base URL together with the callback.
        final DispatchManager manager = (DispatchManager) dispatcher;
        AppboyLogger.d(DispatchManager.TAG, "Posting geofence request for location.");
        manager.dispatch(new GeofenceRequest(manager.configurationProvider.getBaseUrlForRequests(), callback));
    }

    /**
     * Remote registrations are removed only when a PendingIntent is given, but local geofences are
     * always wiped.
     */
    public void tearDownGeofences(final PendingIntent pendingIntent) {
        AppboyLogger.d(TAG, "Tearing down geofences.");

        if (pendingIntent != null) {
            AppboyLogger.d(TAG, "Unregistering any Braze geofences from Google Play Services.");

            // Removes the geofences registered under this pending intent through the Play Services geofencing client
            final t.q.a.f.e.g.c geofencingClient = new t.q.a.f.i.c(context);
            final r_2.a removeCall = new r_2.a<>();
            removeCall.a_4 = new t.q.a.f.i.n(pendingIntent);
            removeCall.d = 2425;
            geofencingClient.b(1, removeCall.a());
        }

        // Clears the persisted store and the in-memory list in one locked block, so lookups
        // through getGeofenceById see both emptied together.
        synchronized (lock) {
            AppboyLogger.d(TAG, "Deleting locally stored geofences.");
            final SharedPreferences.Editor storageEditor = storage.edit();
            storageEditor.clear();
            geofences.clear();
            storageEditor.apply();
        }
    }

    /**
     * Diffs the desired list against the geofences last recorded as registered, read from a
     * separate preferences file rather than this manager's storage, and only calls Play Services
     * for the differences. Example: registered {A, B} and new {A unchanged, C} registers C and
     * unregisters B. Any exception, including a NullPointerException from a null list, is caught
     * and logged, so callers never see a failure.
     */
    public void registerGeofences(final List<BrazeGeofence> newGeofenceList, final PendingIntent pendingIntent) {
        try {
            final List<BrazeGeofence> registeredGeofences = StorageUtils.getGeofences(context.getSharedPreferences("com.appboy.support.geofences", 0));
            // An empty new list makes every registered geofence obsolete.
            if (newGeofenceList.isEmpty()) {
                final ArrayList<String> obsoleteGeofenceIds = new ArrayList<>();
                for (BrazeGeofence geofence : registeredGeofences) {
                    obsoleteGeofenceIds.add(geofence.getId());
                    AppboyLogger.d(GeofenceUtils.TAG, "Obsolete geofence will be un-registered: " + geofence.getId());
                }
                if (!obsoleteGeofenceIds.isEmpty()) {
                    GeofenceUtils.unregisterGeofences(context, obsoleteGeofenceIds);
                    AppboyLogger.d(GeofenceUtils.TAG, "No new geofences to register. Cleared " + registeredGeofences.size()
                            + " previously registered geofences.");
                } else {
                    AppboyLogger.d(GeofenceUtils.TAG, "No new geofences to register. No geofences are currently registered.");
                }
                return;
            }

            final List<BrazeGeofence> geofencesToRegister = new ArrayList<>();
            final HashSet<String> newGeofenceIds = new HashSet<>();
            for (BrazeGeofence geofence : newGeofenceList) {
                newGeofenceIds.add(geofence.getId());
                // A geofence counts as new unless a registered one has both its id and equivalent
                // server data, so a changed geofence with the same id is registered again but is
                // not put on the obsolete list.
                boolean isNew = true;
                for (BrazeGeofence registeredGeofence : registeredGeofences) {
                    if (geofence.getId().equals(registeredGeofence.getId()) && geofence.equivalentServerData(registeredGeofence)) {
                        isNew = false;
                    }
                }
                if (isNew) {
                    AppboyLogger.d(GeofenceUtils.TAG, "New geofence will be registered: " + geofence.getId());
                    geofencesToRegister.add(geofence);
                }
            }

            // Obsolete means registered under an id that the new list no longer contains.
            final List<String> obsoleteGeofenceIds = new ArrayList<>();
            for (BrazeGeofence registeredGeofence : registeredGeofences) {
                if (!newGeofenceIds.contains(registeredGeofence.getId())) {
                    obsoleteGeofenceIds.add(registeredGeofence.getId());
                    AppboyLogger.d(GeofenceUtils.TAG, "Obsolete geofence will be un-registered: " + registeredGeofence.getId());
                }
            }

            if (!obsoleteGeofenceIds.isEmpty()) {
                AppboyLogger.d(GeofenceUtils.TAG,
                        "Un-registering " + obsoleteGeofenceIds.size() + " obsolete geofences from Google Play Services.");
                GeofenceUtils.unregisterGeofences(context, obsoleteGeofenceIds);
            } else {
                AppboyLogger.d(GeofenceUtils.TAG, "No obsolete geofences need to be unregistered from Google Play Services.");
            }

            if (!geofencesToRegister.isEmpty()) {
                AppboyLogger.d(GeofenceUtils.TAG, "Registering " + geofencesToRegister.size() + " new geofences with Google Play Services.");
                GeofenceUtils.registerGeofences(context, geofencesToRegister, pendingIntent);
                return;
            }
            AppboyLogger.d(GeofenceUtils.TAG, "No new geofences need to be registered with Google Play Services.");
        } catch (SecurityException e) {
            AppboyLogger.e(GeofenceUtils.TAG, "Security exception while adding geofences.", e);
        } catch (Exception e) {
            AppboyLogger.e(GeofenceUtils.TAG, "Exception while adding geofences.", e);
        }
    }

    /**
     * Only a successful request moves the rate limiter's clock, so a failed attempt does not
     * restart the minimum interval. The time goes both into the limiter's field, which
     * requestSingleLocation reads, and into its preferences under last_request_global.
     */
    public void recordLocationRequestResult(boolean requestSucceeded) {
        if (requestSucceeded) {
            AppboyLogger.d(TAG, "Single location request was successful, storing last updated time.");
            final LocationRateLimiter rateLimiter = locationRateLimiter;
            long sessionRequestTime = DateTimeUtils.nowInSeconds();
            AppboyLogger.d(LocationRateLimiter.TAG, "Updating the last successful location request time to: " + sessionRequestTime);
            rateLimiter.lastRequestTime = sessionRequestTime;
            final SharedPreferences.Editor editor = rateLimiter.storage.edit();
            editor.putLong("last_request_global", rateLimiter.lastRequestTime);
            editor.apply();
        } else {
            AppboyLogger.d(TAG, "Single location request was unsuccessful, not storing last updated time.");
        }
    }

    /**
     * Returns false at the first failing check, in this order: local configuration, fine location
     * permission, background location permission on Android 10 (API 29) and later, Play Services
     * availability, then presence of the Play Services location classes. It does not read
     * geofencesEnabled, so the constructor can call it before that field is set.
     */
    public boolean checkGeofencesEnabled(final Context context) {
        if (!configurationProvider.getIsGeofencesEnabled()) {
            AppboyLogger.d(TAG, "Braze Geofences disabled or Braze location collection disabled in local configuration. Geofences not enabled.");
            return false;
        }

        if (!PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AppboyLogger.i(TAG, "Fine grained location permissions not found. Geofences not enabled.");
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            AppboyLogger.i(TAG, "Background location access permission not found. Geofences not enabled.");
            return false;
        }

        boolean playServicesAvailable = false;
        boolean availabilityApiFound = true;
        try {
            // Probes for the availability class by name first, so a missing Play Services library
            // is logged instead of failing on the call below.
            Class.forName("com.google.android.gms.common.GoogleApiAvailability");
        } catch (Exception e) {
            AppboyLogger.i(PlayServicesUtils.TAG,
                    "Google Play Services Availability API not found. Google Play Services not enabled.", e);
            availabilityApiFound = false;
        }
        if (availabilityApiFound) {
            final int connectionResult = GoogleApiAvailability.d.b(context, t.q.a.f.e.c.a_4);
            // Treats 0 as available; any other result code is logged and disables geofencing.
            if (connectionResult == 0) {
                AppboyLogger.d(PlayServicesUtils.TAG, "Google Play Services is available.");
                playServicesAvailable = true;
            } else {
                AppboyLogger.i(PlayServicesUtils.TAG, "Google Play Services is unavailable. Connection result: " + connectionResult);
            }
        }

        if (!playServicesAvailable) {
            AppboyLogger.d(TAG, "Google Play Services not available. Geofences not enabled.");
            return false;
        }

        final ClassLoader classLoader = GeofenceManager.class.getClassLoader();
        try {
            // initialize=false loads the class without running its static initializers; a missing
            // class throws and is reported as disabled.
            if (Class.forName("com.google.android.gms.location.LocationServices", false, classLoader) == null) {
                throw new RuntimeException("com.google.android.gms.location.LocationServices not found.");
            }
        } catch (Exception e) {
            AppboyLogger.d(TAG, "Google Play Services Location API not found. Geofences not enabled.");
            return false;
        }

        AppboyLogger.d(TAG, "Location permissions granted and Google Play Services available. Braze Geofencing enabled via config.");
        return true;
    }

    /**
     * Builds one event for the transition and may send it two ways. It is logged as an analytics
     * event if the locally stored geofence allows analytics for that transition. It is posted as a
     * server report if the rate limiter allows it. Exceptions from building the JSON or
     * dispatching are logged and swallowed.
     */
    public void recordGeofenceTransition(final String geofenceId, final GeofenceTransitionType transitionType) {
        if (!geofencesEnabled) {
            AppboyLogger.w(TAG, "Braze geofences not enabled. Not posting geofence report.");
            return;
        }

        try {
            // Locale.US keeps the lowercase name independent of the device locale, e.g. ENTER
            // becomes enter.
            final String transitionTypeString = transitionType.toString().toLowerCase(Locale.US);
            final JSONObject eventData = new JSONObject();
            eventData.put("geo_id", geofenceId);
            eventData.put("event_type", transitionTypeString);
            final AnalyticsEvent event = new AnalyticsEvent(EventType.GEOFENCE, eventData);

            final boolean loggedAnalyticsEvent;
            synchronized (lock) {
                // False when the id is unknown locally; ENTER uses the enter flag, EXIT uses the
                // exit flag, and any other type gives false.
                loggedAnalyticsEvent = getGeofenceById(geofenceId) != null
                        && (transitionType.equals(GeofenceTransitionType.ENTER)
                                ? getGeofenceById(geofenceId).getAnalyticsEnabledEnter()
                                : transitionType.equals(GeofenceTransitionType.EXIT) && getGeofenceById(geofenceId).getAnalyticsEnabledExit());
            }

            if (loggedAnalyticsEvent) {
                ((DispatchManager) dispatcher).logAnalyticsEvent(event);
            }

            final long requestTimeInSeconds = DateTimeUtils.nowInSeconds();
            // This lookup runs outside the lock and passes null for an unknown id; the report
            // decision is independent of the analytics decision above.
            if (locationRateLimiter.shouldReport(requestTimeInSeconds, getGeofenceById(geofenceId), transitionType)) {
                final DispatchManager manager = (DispatchManager) dispatcher;
                AppboyLogger.d(DispatchManager.TAG, "Posting geofence report for geofence event.");
                manager.dispatch(new GeofenceReport(manager.configurationProvider.getBaseUrlForRequests(), event));
            }

        } catch (Exception e) {
            AppboyLogger.w(TAG, "Failed to record geofence transition.", e);
        }
    }

    /**
     * Two gates in order: first the minimum interval since lastRequestTime, which bypassRateLimit
     * skips, then a once-per-session flag, which it does not skip. Example: with a minimum of 300
     * s, a last success at 1000 and now at 1100, elapsed is 100, so a non-bypassing call is
     * suppressed.
     */
    public void requestSingleLocation(final boolean bypassRateLimit) {
        if (!geofencesEnabled) {
            AppboyLogger.d(TAG, "Braze geofences not enabled. Not requesting geofences.");
            return;
        }

        final LocationRateLimiter rateLimiter = locationRateLimiter;
        final long elapsedSeconds = DateTimeUtils.nowInSeconds() - rateLimiter.lastRequestTime;
        boolean eligible = false;

        if (!bypassRateLimit && rateLimiter.minTimeBetweenRequestsSeconds > elapsedSeconds) {
            AppboyLogger.d(LocationRateLimiter.TAG, "Geofence request suppressed since only " + elapsedSeconds
                    + " seconds have passed since the last time geofences were requested (minimum interval: "
                    + rateLimiter.minTimeBetweenRequestsSeconds + ").");
        } else {
            if (bypassRateLimit) {
                AppboyLogger.d(LocationRateLimiter.TAG,
                        "Geofence request eligible. Ignoring rate limit for this geofence request. Elapsed time since last request:"
                                + elapsedSeconds);
            } else {
                AppboyLogger.d(LocationRateLimiter.TAG, "Geofence request eligible since " + elapsedSeconds
                        + " seconds have passed since the last time geofences were requested (minimum interval: "
                        + rateLimiter.minTimeBetweenRequestsSeconds + ").");
            }
            // compareAndSet lets at most one caller per session through even when threads race;
            // the flag stays set whether or not the location request later succeeds.
            if (rateLimiter.requestedThisSession.compareAndSet(false, true)) {
                AppboyLogger.d(LocationRateLimiter.TAG,
                        "Geofences have not been requested for the current session yet. Request is eligible.");
                eligible = true;
            } else {
                AppboyLogger.d(LocationRateLimiter.TAG,
                        "Geofences have already been requested for the current session. Geofence request not eligible.");
            }
        }

        if (eligible) {
            PendingIntent intent = locationUpdateIntent;

            try {
                AppboyLogger.d(GeofenceUtils.TAG, "Requesting single location update from Google Play Services.");
                final LocationRequest request = new LocationRequest();
                request.i = true;
                request.s(100);
                request.r(1);

                // Make sure the calling thread has a looper before requesting the update
                if (Looper.myLooper() == null) Looper.prepare();

                final t.q.a.f.o.j<Void> task = new t.q.a.f.i.a(context).e(request, intent);
                final t.q.a.f.o.m0 requestTask = (t.q.a.f.o.m0) task;
                final Executor executor = t.q.a.f.o.l.a;
                // The outcome arrives later on the given executor; success persists the request
                // time, failure only logs.
                requestTask.g(executor, result -> recordLocationRequestResult(true));
                requestTask.e(executor, exception -> recordLocationRequestResult(false));
            } catch (SecurityException e) {
                AppboyLogger.w(GeofenceUtils.TAG, "Failed to request location update due to security exception from insufficient permissions.", e);
            } catch (Exception e) {
                AppboyLogger.w(GeofenceUtils.TAG, "Failed to request location update due to exception.", e);
            }
        }
    }

    /**
     * Linear scan under the lock returning the first match; an unknown or null id yields null.
     */
    public BrazeGeofence getGeofenceById(String geofenceId) {
        synchronized (lock) {
            for (BrazeGeofence geofence : geofences) {
                if (geofence.getId().equals(geofenceId)) {
                    return geofence;
                }
            }
        }
        return null;
    }


    /**
     * Registers the stored geofences against geofenceUpdateIntent while holding the lock, so the
     * list cannot change during the diff; passing false does nothing.
     */
    public void setUpGeofences(boolean setUpGeofences) {
        if (!geofencesEnabled) {
            AppboyLogger.d(TAG, "Braze geofences not enabled. Geofences not set up.");
        } else {
            if (setUpGeofences) {
                synchronized (lock) {
                    registerGeofences(geofences, geofenceUpdateIntent);
                }
            }
        }
    }
}
