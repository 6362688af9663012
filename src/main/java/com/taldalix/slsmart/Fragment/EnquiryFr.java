package com.taldalix.slsmart.Fragment;

import androidx.fragment.app.Fragment;

/**
 * A fragment of the larger app; HomeActivity.upcomingEnq adds it, but nothing calls that.
 */
public class EnquiryFr extends Fragment {
}
