package com.taldalix.slsmart.Common.Retrofit;

import android.location.Location;

public interface LocSuccess {
    /**
     * Receives the location fix that was obtained.
     */
    void onSuccess(Location location);
}
