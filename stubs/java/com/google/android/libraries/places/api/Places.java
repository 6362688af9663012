// Stand-in for the new places SDK (com.google.android.libraries.places:places): it is served but cannot be
// built here, and Google's server cannot be reached. Only the members this app calls: it keeps the API key
// and hands out a client that does nothing.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        // The context is ignored here; the real SDK uses it.
        apiKey = key;
    }

    // Like the real SDK, refuses to make a client before initialize.
    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient() {
        };
    }
}
