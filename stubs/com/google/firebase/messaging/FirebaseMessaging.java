// Stand-in for Firebase Cloud Messaging internals (the messaging client), which no registry here
// serves: with no server there is no registration token.
package com.google.firebase.messaging;

import java.io.IOException;

import messaging.TaskWrapper;

public final class FirebaseMessaging {
    // The token store shared by all clients.
    public static TaskWrapper l;

    // Blocks for the registration token.
    public String a() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
