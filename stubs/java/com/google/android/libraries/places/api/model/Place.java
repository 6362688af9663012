// Stand-in for the new places SDK (not usable here, and Google's server cannot be reached): a place found
// by a search. Only the members this app calls; since searching cannot reach the server, none is ever made.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    public enum Field {
        ID,
        NAME
    }

    public abstract String getId();

    public abstract String getName();

    public abstract LatLng getLatLng();
}
