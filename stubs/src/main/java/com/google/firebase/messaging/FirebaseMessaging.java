// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): hands out a
// registration token made on this device; nothing is registered with a server.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The same token for the life of the process, made on first request. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            // Each process gets a new token here, unlike FCM, whose token persists across app
            // runs.
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return Tasks.forResult(token);
    }
}
