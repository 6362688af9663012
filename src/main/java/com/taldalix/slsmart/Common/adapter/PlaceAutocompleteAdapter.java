package com.taldalix.slsmart.Common.adapter;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Place predictions of the old Places API, which is shut down: the list stays empty.
 */
public class PlaceAutocompleteAdapter {

    private List<PlaceAutocomplete> mResultList = new ArrayList<>();

    /**
     * The client is ignored, and nothing ever fills the result list.
     */
    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
    }

    /**
     * The result list is always empty, so any position throws IndexOutOfBoundsException.
     */
    public PlaceAutocomplete getItem(int position) {
        return mResultList.get(position);
    }

    public static class PlaceAutocomplete {
        public CharSequence placeId, description;
    }
}
