// Stand-in for the new places SDK (not usable here, and Google's server cannot be reached): the listener of
// AutocompleteSupportFragment.
package com.google.android.libraries.places.widget.listener;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}
