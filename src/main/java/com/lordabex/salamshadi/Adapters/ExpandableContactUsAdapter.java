/*
 * Feeds an expandable list from a list of PagesData. Each item is one group showing its title, and
 * each group has a single child that shows the same item's HTML content and image. Rows are
 * inflated from expand_parent and expand_child, and a convertView passed in by the list is reused
 * instead.
 */
package com.lordabex.salamshadi.Adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordabex.salamshadi.R;
import com.lordabex.salamshadi.SalamShadiStorageClasses.PagesData;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Branch offices: one group per entry showing its title, which expands to its image and content.
 */
public class ExpandableContactUsAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<PagesData> data;

    public ExpandableContactUsAdapter(Context mContext, List<PagesData> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, so childPosition is always 0.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is the group's own item; childPosition is ignored.
        return data.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, with child ids counted within each group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // False, because the ids follow positions and not the items.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A reused view is rebound below rather than inflated again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expand_parent, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.expandParent)).setText(data.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expand_child, parent, false);
        }
        PagesData pagesData = data.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.expandChild)).setText(Html.fromHtml(pagesData.getContent()));
        ImageView imageExpand = convertView.findViewById(R.id.imageExpand);
        // The exact text "No Image" hides the picture. Any other value is loaded as an image
        // source, and the view is made visible again because a reused child may have been hidden
        // for another group.
        if (pagesData.getImage().equals("No Image")) {
            imageExpand.setVisibility(View.GONE);
        } else {
            imageExpand.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(pagesData.getImage()).into(imageExpand);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected, so taps on the expanded content are not reported as child
        // clicks.
        return false;
    }
}
