// Stand-in for the old places API (com.google.android.gms:play-services-places), which is not served here
// and whose service Google has shut down. Only the members this app calls (dead code in
// Map_Clients_Fragment); no Place is ever produced.
package com.google.android.gms.location.places;

public interface Place {
    CharSequence getAddress();
}
