/*
 * Binds the four view fields of DeviceGroupChannelFragment to views found by id in the inflated
 * layout, and unbind nulls them again. Each lookup uses findRequiredViewAsType, which throws if
 * the layout lacks the id or holds another view type there.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class DeviceGroupChannelFragment_ViewBinding implements Unbinder {
  private DeviceGroupChannelFragment target;

  public DeviceGroupChannelFragment_ViewBinding(DeviceGroupChannelFragment target,
      View source) {
    this.target = target;

    target.mChTextView = Utils.findRequiredViewAsType(source, R.id.group_ch_title_ch, "field 'mChTextView'", TextView.class);
    target.mNextTextView = Utils.findRequiredViewAsType(source, R.id.group_ch_title_next, "field 'mNextTextView'", TextView.class);
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.group_ch_back, "field 'mBackView'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.group_ch_lv, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    DeviceGroupChannelFragment target = this.target;
    // Calling unbind twice throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChTextView = null;
    target.mNextTextView = null;
    target.mBackView = null;
    target.mListView = null;
  }
}
