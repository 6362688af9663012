// Stand-in for the old places API (play-services-places, not served here; Google shut the service down).
// Only the members this app calls. Every look-up answers at once with an empty PlaceBuffer whose status
// says the service is unavailable (the callback runs on the main thread).
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class Places {
    public static final GeoDataApi GeoDataApi = (client, placeIds) -> PendingResults.immediatePendingResult(
            new PlaceBuffer(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                    "The old Places API service is no longer available")));

    private Places() {
    }
}
