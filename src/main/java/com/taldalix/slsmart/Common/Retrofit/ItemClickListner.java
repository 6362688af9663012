package com.taldalix.slsmart.Common.Retrofit;

import android.view.View;

public interface ItemClickListner {
    /**
     * The position can be RecyclerView.NO_POSITION (-1) while an item is changing.
     */
    void onItemClick(View view, int position);
}
