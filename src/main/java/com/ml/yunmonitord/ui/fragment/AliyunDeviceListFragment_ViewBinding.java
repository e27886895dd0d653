/*
 * Binds the twenty-one views of the device list screen to fields of an AliyunDeviceListFragment
 * and clears them again on unbind. The constructor finds each view by resource id inside the
 * inflated source view. Most lookups also check the view against the declared class and cast it;
 * the two divider lines are taken as plain Views. The bound views cover the sort control, display
 * mode and device count, the search box with its clear, search and back icons, and the device and
 * group tabs with their refreshable lists. unbind nulls every one of these fields and can run only
 * once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class AliyunDeviceListFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment from construction until the first unbind; unbind treats null here as
     * already cleared.
     */
    private AliyunDeviceListFragment target;

    /**
     * source must contain every id below, since each lookup is required and the first missing id
     * aborts the whole binding.
     */
    public AliyunDeviceListFragment_ViewBinding(AliyunDeviceListFragment target, View source) {
        this.target = target;

        // The sort text, its down arrow and the container that groups them are bound separately,
        // so each one can receive its own listener or image change.
        target.devicelistLayoutDeviceSort = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_device_sort, "field 'devicelistLayoutDeviceSort'", TextView.class);
        target.devicelistLayoutDeviceSortDown = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_device_sort_down, "field 'devicelistLayoutDeviceSortDown'", ImageView.class);
        target.devicelistLayoutDeviceSortLy = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_device_sort_ly, "field 'devicelistLayoutDeviceSortLy'", ConstraintLayout.class);
        target.devicelistLayoutDeviceShowMode = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_device_show_mode, "field 'devicelistLayoutDeviceShowMode'", ImageView.class);
        target.devicelistLayoutDeviceNum = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_device_num, "field 'devicelistLayoutDeviceNum'", TextView.class);
        target.devicelistLayoutInfo = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_info, "field 'devicelistLayoutInfo'", ConstraintLayout.class);
        // The device list and the group list each have their own SwipeRefreshLayout and
        // RecyclerView, so refreshing one list does not involve the other's views.
        target.devicelistLayoutSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_swipe_refresh, "field 'devicelistLayoutSwipeRefresh'", SwipeRefreshLayout.class);
        // Field names here mix snake_case and camelCase, and the quoted names in the error text
        // match the field names exactly.
        target.devicelist_layout_search_content = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_search_content, "field 'devicelist_layout_search_content'", EditText.class);
        target.devicelist_layout_clear = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_clear, "field 'devicelist_layout_clear'", ImageView.class);
        target.devicelistLayoutDeviceList = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_device_list, "field 'devicelistLayoutDeviceList'", RecyclerView.class);
        // The device and group tabs each consist of a TextView label, a LinearLayout panel and a
        // divider line bound further down, which lets the fragment switch between the two panels.
        target.mDeviceTagTextView = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_device_tag, "field 'mDeviceTagTextView'", TextView.class);
        target.mGroupTagTextView = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_group_tag, "field 'mGroupTagTextView'", TextView.class);
        target.mGroupLinearLayout = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_group_ly, "field 'mGroupLinearLayout'", LinearLayout.class);
        target.mGroupAddLinearLayout = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_group_add_ly, "field 'mGroupAddLinearLayout'", LinearLayout.class);
        target.mGroupSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_group_sw, "field 'mGroupSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mGroupListView = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_group_list, "field 'mGroupListView'", RecyclerView.class);
        target.mDeviceLinearLayout = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_device_ly, "field 'mDeviceLinearLayout'", LinearLayout.class);
        target.devicelist_layout_search_tag = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_search_tag, "field 'devicelist_layout_search_tag'", ImageView.class);
        target.devicelist_layout_back_tag = Utils.findRequiredViewAsType(source, R.id.devicelist_layout_back_tag, "field 'devicelist_layout_back_tag'", ImageView.class);
        // Both tag lines use findRequiredView with no class argument, so any view type under these
        // ids is accepted and stored as a plain View.
        target.devicelistLayoutGroupTagLine = Utils.findRequiredView(source, R.id.devicelist_layout_group_tag_line, "field 'devicelistLayoutGroupTagLine'");
        target.devicelistLayoutDeviceTagLine = Utils.findRequiredView(source, R.id.devicelist_layout_device_tag_line, "field 'devicelistLayoutDeviceTagLine'");
    }

    @Override
    public void unbind() {
        AliyunDeviceListFragment target = this.target;
        // A repeated unbind fails here instead of reaching the field assignments.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Dropping the fragment reference first means this binding no longer keeps the fragment
        // reachable once unbind has run.
        this.target = null;

        // Every field set in the constructor is nulled here, so code that runs after unbind must
        // check these views for null before use.
        target.devicelistLayoutDeviceSort = null;
        target.devicelistLayoutDeviceSortDown = null;
        target.devicelistLayoutDeviceSortLy = null;
        target.devicelistLayoutDeviceShowMode = null;
        target.devicelistLayoutDeviceNum = null;
        target.devicelistLayoutInfo = null;
        target.devicelistLayoutSwipeRefresh = null;
        target.devicelist_layout_search_content = null;
        target.devicelist_layout_clear = null;
        target.devicelistLayoutDeviceList = null;
        target.mDeviceTagTextView = null;
        target.mGroupTagTextView = null;
        target.mGroupLinearLayout = null;
        target.mGroupAddLinearLayout = null;
        target.mGroupSwipeRefreshLayout = null;
        target.mGroupListView = null;
        target.mDeviceLinearLayout = null;
        target.devicelist_layout_search_tag = null;
        target.devicelist_layout_back_tag = null;
        target.devicelistLayoutGroupTagLine = null;
        target.devicelistLayoutDeviceTagLine = null;
    }
}
