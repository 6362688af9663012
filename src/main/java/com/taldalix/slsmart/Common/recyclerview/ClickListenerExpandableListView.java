package com.taldalix.slsmart.Common.recyclerview;

import android.view.View;

public interface ClickListenerExpandableListView {
    /**
     * Gets the group and child positions plus the child's shown text.
     */
    void onClick(View view, int mainListPosition, int subListPosition, String subItemName);
}
