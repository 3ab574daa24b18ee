package com.amazonaws.ivs.player;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PersistableBundle;

import com.amazonaws.ivs.broadcast.Logging;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports player analytics. One EventDetector is wired to the player, and events are built and
 * sent from a handler on the main looper.
 */
public class Analytics {

    /** Production analytics endpoint. */
    private static final String ENDPOINT_PROD_URL = "https://player.analytics.example/";

    /** Staging analytics endpoint. */
    private static final String ENDPOINT_STAGING_URL = "https://staging.analytics.example/";

    /** Context. */
    private final Context context;

    /** The player. */
    private final MediaPlayer player;

    /** Analytics configuration. */
    private final Configurations config;

    /** Event handler. */
    private final EventHandler handler;

    /**
     * Create the object for analytics reporting.
     * @param context Context.
     * @param player MediaPlayer.
     */
    public Analytics(Context context, MediaPlayer player) {
        this(context, player, new Configurations());
    }

    /**
     * Create the object for analytics reporting.
     * @param context Context.
     * @param player MediaPlayer.
     * @param configurations Configurations.
     */
    public Analytics(Context context, MediaPlayer player, Configurations configurations) {
        this.context = context;
        this.player = player;
        this.config = configurations;
        // The one-argument constructor uses a new Configurations, and its defaults set staging to
        // true, so it reports to the staging endpoint.
        boolean isStaging = configurations.getBoolean(Configurations.Group.ANALYTICS, Configurations.KEY_STAGING);

        // Because the handler runs on the main looper, property-store swaps and listener callbacks
        // all happen on the main thread.
        this.handler = new EventHandler(Looper.getMainLooper(), player, new JobSender(context, isStaging ? ENDPOINT_STAGING_URL : ENDPOINT_PROD_URL));
        // The same detector is registered both as the player listener and as the playback
        // listener. Nothing in this class removes it.
        EventDetector events = new EventDetector(handler);
        player.addListener(events);
        player.addPlaybackListener(events);
    }

    /**
     * Add a listener for analytics events.
     * @param listener The listener.
     */
    public void addListener(Listener listener) {
        handler.addListener(listener);
    }

    /**
     * Remove a listener for analytics events.
     * @param listener The listener to remove.
     */
    public void removeListener(Listener listener) {
        handler.removeListener(listener);
    }

    /**
     * Analytics event.
     */
    public enum Event {
        /**
         * These strings are sent as the "event" value in the payload, so renaming one changes what
         * the endpoint receives.
         */
        BUFFER_2_SECS("tmp_buffer_2_seconds"),
        BUFFER_EMPTY("tmp_buffer_empty"),
        BUFFER_REFILL("tmp_buffer_refill"),
        MINUTE_WATCHED("tmp_minute_watched"),
        VIDEO_ERROR("tmp_video_error"),
        VIDEO_INIT("tmp_video_init"),
        VIDEO_PLAY("tmp_video_play"),
        ;

        /** Name. */
        public final String name;

        /**
         * Create new event.
         * @param name The event name.
         */
        Event(String name) {
            this.name = name;
        }
    }

    /**
     * Interface for the event sender.
     */
    public interface EventSender {
        /**
         * Schedule an event to be sent.
         * @param event The event to send.
         * @param json The JSON array representing the event to send.
         */
        void schedule(Event event, JSONArray json);
    }

    /**
     * Interface for the analytics runtime listeners.
     */
    public interface Listener {
        /**
         * Called when event JSON is available.
         * @param event The event.
         * @param json The JSON string that will be sent.
         */
        void onEventAvailable(Event event, String json);
    }

    /**
     * Builder for analytics JSON.
     */
    public static class EventBuilder {
        /**
         * Build the JSON payload for a single event.
         * @param event The event to build.
         * @param propertyStore Contains event properties.
         * @return The JSON representation of the event.
         */
        public static JSONObject build(Event event, PropertiesStore propertyStore) {
            // On JSONException a partly filled object is returned instead of throwing. It may lack
            // "properties", which the handler then logs per listener.
            JSONObject json = new JSONObject();
            try {
                json.put("event", event.name);
                JSONObject properties = propertyStore.get(event);
                json.put("properties", properties);
            } catch (JSONException ex) {
                Logging.w("Failed to populate JSON object for " + event, ex);
            }
            return json;
        }

        /**
         * Package a list of events for sending.
         * @param events JSONObjects representing analytics.
         * @return A JSONArray to send.
         */
        public static JSONArray batch(JSONObject... events) {
            // Keeps argument order. With no arguments the result is an empty array.
            JSONArray batch = new JSONArray();
            for (JSONObject event : events)
                batch.put(event);
            return batch;
        }
    }

    /**
     * Sends events by scheduling jobs with the JobScheduler.
     */
    public static class JobSender implements EventSender {
        /** Value for JobScheduler IDs. */
        private static final int BASE_JOB_ID = 11213;

        /** Keep track of job IDs. */
        private static final AtomicInteger sequenceNum = new AtomicInteger();

        /** The component name. */
        private final ComponentName serviceName;

        /** Context. */
        private final Context context;

        /** Analytics endpoint URL. */
        private final String endpointUrl;

        /**
         * Constructs a new sender.
         * @param context The application context.
         * @param endpointUrl The analytics endpoint URL.
         */
        public JobSender(Context context, String endpointUrl) {
            this.context = context;
            this.endpointUrl = endpointUrl;
            serviceName = new ComponentName(context, AnalyticsService.class.getName());
        }

        /**
         * Gets the next job ID to use
         * @return The next ID value to use.
         */
        private int nextJobId() {
            // IDs cycle through 16 values, 11213 to 11228. The 17th call reuses 11213, and
            // JobScheduler replaces a pending job that has the same ID, so at most 16 sends can be
            // queued.
            return (sequenceNum.getAndIncrement() % 16) + BASE_JOB_ID;
        }

        /**
         * Schedule a job to send analytics.
         * @param event The event to send.
         * @param json The JSON array representing the event to send.
         */
        @Override
        public void schedule(Event event, JSONArray json) {
            // Without a JobScheduler the event is dropped without any log.
            JobScheduler scheduler = (JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (null == scheduler)
                return;

            // Must run before scheduling, so that the job runs with a real HTTP client rather than
            // the no-op one.
            AnalyticsService.prepare(context);

            // The extras are the only data the service receives. The keys "url" and "events" must
            // match AnalyticsService.send.
            PersistableBundle extras = new PersistableBundle();
            extras.putString("url", endpointUrl);
            extras.putString("events", json.toString());

            // The job waits at least 5000 ms and needs some network connection, of any type.
            JobInfo job = new JobInfo.Builder(nextJobId(), serviceName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setMinimumLatency(5000)
                    .setExtras(extras)
                    .build();
            scheduler.schedule(job);
        }
    }

    /**
     * Handler for Analytics events.
     */
    public static class EventHandler extends Handler {
        /** Triggers sending an event. */
        public final static int MSG_SEND_EVENT = 1;

        /** Triggers sending a recurring event. */
        public final static int MSG_SEND_RECURRING_EVENT = 2;

        /** Triggers invalidation of the property store. */
        public final static int MSG_INVALILDATE_PROPERTIES = 3;

        /** The properties store. */
        private PropertiesStore properties;

        /** Player. */
        private final MediaPlayer player;

        /** Listeners. */
        private final Set<Listener> listeners;

        /** Object responsible for sending the events. */
        private final EventSender sender;

        /**
         * Create a new event handler.
         * @param loop The message handler looper.
         * @param player The player instance.
         * @param eventSender The analytics event sender.
         */
        public EventHandler(Looper loop, MediaPlayer player, EventSender eventSender) {
            super(loop);
            this.player = player;
            this.sender = eventSender;
            // Listeners can be added or removed while handleMessage iterates. Adding the same
            // listener twice keeps one entry.
            listeners = new CopyOnWriteArraySet<>();
            properties = new PropertiesStore(player);
        }

        /**
         * Add a listener.
         * @param listener The listener.
         */
        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        /**
         * Handles the message, which should be one of {@link #MSG_SEND_EVENT}, {@link #MSG_SEND_RECURRING_EVENT}
         * or {@link #MSG_INVALILDATE_PROPERTIES}.
         * @param msg The message.
         */
        @Override
        public void handleMessage(Message msg) {
            // Every message is read the same way. For MSG_INVALILDATE_PROPERTIES, obj and arg1 are
            // ignored.
            Event event = (Event)msg.obj;
            int interval = msg.arg1;

            switch (msg.what) {
                case MSG_SEND_EVENT:
                {
                    // Schedules the send before notifying listeners. Listeners get only the
                    // properties object as a string, not the whole batch.
                    JSONObject json = EventBuilder.build(event, properties);
                    JSONArray batch = EventBuilder.batch(json);
                    sender.schedule(event, batch);
                    for (Listener l : listeners) {
                        try {
                            l.onEventAvailable(event, json.getJSONObject("properties").toString());
                        } catch (JSONException ex) {
                            Logging.w("Failed to get event properties for " + event, ex);
                        }
                    }
                } break;
                case MSG_SEND_RECURRING_EVENT:
                {
                    JSONObject json = EventBuilder.build(event, properties);
                    JSONArray batch = EventBuilder.batch(json);
                    sender.schedule(event, batch);
                    // Always re-posts itself with the same event and the same interval in
                    // milliseconds. The cycle continues until that message is removed from this
                    // handler.
                    sendMessageDelayed(obtainMessage(MSG_SEND_RECURRING_EVENT, interval, -1, event), interval);
                    for (Listener l : listeners) {
                        try {
                            l.onEventAvailable(event, json.getJSONObject("properties").toString());
                        } catch (JSONException ex) {
                            Logging.w("Failed to get event properties for " + event, ex);
                        }
                    }
                } break;
                case MSG_INVALILDATE_PROPERTIES:
                {
                    // Later events read properties from a fresh store built from the player, so
                    // nothing from the old store carries over.
                    properties = new PropertiesStore(player);
                } break;
            }
        }

        /**
         * Remove a listener.
         * @param listener The listener to remove.
         */
        public void removeListener(Listener listener) {
            listeners.remove(listener);
        }
    }
}
