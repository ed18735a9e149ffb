/*
 * Stand-in for Google Play services' push messaging client: register hands out a new registration
 * id made on the device, as no push service can be reached here.
 */
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    public String register(String... senderIds) throws IOException {
        // Sender ids after the first are ignored.
        return senderIds[0] + ":" + UUID.randomUUID();
    }
}
