// Stand-in for the old places API (play-services-places, not served here; Google shut the service down).
// Only the members this app calls. The stand-in's buffers are always empty and carry a failed status.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Collections;

public class PlaceBuffer implements Result {
    private final Status status;

    PlaceBuffer(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public Place get(int position) {
        // This always throws IndexOutOfBoundsException; the real buffer returns the place at the
        // position.
        return Collections.<Place>emptyList().get(position);
    }

    public CharSequence getAttributions() {
        return null;
    }
}
