/*
 * Clears the room's event bus when this task runs, then records an analytics event. It stops the
 * bus of the given RtmManager and resets it, in that order. It then builds a bundle with the
 * reason "offline" and logs it as "audio_app_update_room" through Firebase Analytics, but only
 * when the remote config flag allows it.
 */
package app.lantaren.rtm;

import android.os.Bundle;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state beyond the room, so one instance can be posted to a handler or executor and run
 * more than once; each run repeats the same stop, reset and log steps.
 */
public final class AudioRoomUpdateTask implements Runnable {
    public final RtmManager room;

    @Override
    public final void run() {
        RtmManager room = this.room;
        Intrinsics.checkNotNullParameter(room, "this$0");
        room.eventBus.stop();
        room.eventBus.reset();
        // The bundle is built before the remote config check, so it exists even when nothing is
        // logged.
        Bundle bundle = new Bundle();
        bundle.putString("reason", "offline");
        Intrinsics.checkNotNullParameter("audio_app_update_room", "event");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // getInstance returns the shared default remote config, and getBoolean reads whatever
        // values it holds when the task runs.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        // the event is only logged while audio logging is switched on remotely
        if (remoteConfig.getBoolean("audio_logs")) {
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("audio_app_update_room", bundle);
        }
    }

    public AudioRoomUpdateTask(RtmManager room) {
        this.room = room;
    }
}
