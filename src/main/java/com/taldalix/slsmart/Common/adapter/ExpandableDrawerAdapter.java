package com.taldalix.slsmart.Common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.taldalix.slsmart.Common.recyclerview.ClickListenerExpandableListView;
import com.taldalix.slsmart.R;

import java.util.HashMap;
import java.util.List;

/**
 * Drawer menu: group headings with their sub-items, looked up by heading. A tap on a sub-item is
 * reported with its text.
 */
public class ExpandableDrawerAdapter extends BaseExpandableListAdapter {

    private List<String> mainList;
    /**
     * Every heading in mainList must be a key here; a missing key makes getChildrenCount and
     * getChild throw NullPointerException.
     */
    private HashMap<String, List<String>> subListMap;
    private Context mCtx;
    private ClickListenerExpandableListView clickListener;

    public ExpandableDrawerAdapter(List<String> mainList, HashMap<String, List<String>> subListMap,
                                   Context mCtx, ClickListenerExpandableListView clickListener) {
        this.mainList = mainList;
        this.subListMap = subListMap;
        this.mCtx = mCtx;
        this.clickListener = clickListener;
    }

    @Override
    public int getGroupCount() {
        return mainList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from the map entry for this heading, so the heading text itself is
        // the link between the two lists.
        return subListMap.get(mainList.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mainList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return subListMap.get(mainList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list view does not rely on
        // them staying the same across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.item_drawer_group, parent, false);
        }
        TextView txtGroup = convertView.findViewById(R.id.id_drawer_group_txt);
        txtGroup.setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // Rows are reused, so the click listener is set again on every bind and captures this
        // row's positions and text, not those of an earlier row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.item_drawer_child, parent, false);
        }
        final String subItemName = (String) getChild(groupPosition, childPosition);
        TextView txtChild = convertView.findViewById(R.id.id_drawer_child_txt);
        txtChild.setText(subItemName);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not null-checked: the constructor must be given a non-null listener, or a tap
                // throws.
                clickListener.onClick(v, groupPosition, childPosition, subItemName);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list view treat child rows as clickable.
        return true;
    }
}
