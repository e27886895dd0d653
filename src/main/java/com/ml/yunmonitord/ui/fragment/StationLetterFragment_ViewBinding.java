/*
 * Butter Knife binding for StationLetterFragment: the constructor finds the title view, the list
 * and the no-data image in the inflated layout and assigns them to the fragment's fields; unbind
 * sets them back to null.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class StationLetterFragment_ViewBinding implements Unbinder {
  private StationLetterFragment target;

  public StationLetterFragment_ViewBinding(StationLetterFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, with the field name in
    // the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.station_letter_title, "field 'mTitle'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.station_letter_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.station_letter_no_data, "field 'mNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    StationLetterFragment target = this.target;
    // Unbinding twice fails here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mNoData = null;
  }
}
