package com.taldalix.slsmart.Common.Retrofit;

public interface LocSuccessListener {
    /**
     * Coordinates and place name are passed on as text.
     */
    void onSuccess(String lati, String longi, String place);
}
