// Stand-in for the new places SDK (not usable here, and Google's server cannot be reached): the client that
// Places.createClient returns. The app calls none of its members, so it has none.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
