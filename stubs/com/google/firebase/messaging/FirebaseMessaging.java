/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging, for now: the registry serves the firebase-messaging AAR
 * (24.1.0), but it needs an initialised FirebaseApp with its component registrars and a dozen more AARs, which the
 * build does not have yet. No Google push service is reachable here, so the device token is one random id kept
 * for the process.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The registration token, already complete. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
