/*
 * Looks up the title, four input fields and confirm button of the add-by-IP layout into
 * IPConnectionIPFragment's fields, and nulls them again in unbind.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class IPConnectionIPFragment_ViewBinding implements Unbinder {
  private IPConnectionIPFragment target;

  public IPConnectionIPFragment_ViewBinding(IPConnectionIPFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class than given.
    target.ipConnectionIpTitle = Utils.findRequiredViewAsType(source, R.id.ip_connection_ip_title, "field 'ipConnectionIpTitle'", TitleView.class);
    target.ipConnectionIpIp = Utils.findRequiredViewAsType(source, R.id.ip_connection_ip_ip, "field 'ipConnectionIpIp'", EditText.class);
    target.ipConnectionIpPort = Utils.findRequiredViewAsType(source, R.id.ip_connection_ip_port, "field 'ipConnectionIpPort'", EditText.class);
    target.ipConnectionIpUser = Utils.findRequiredViewAsType(source, R.id.ip_connection_ip_user, "field 'ipConnectionIpUser'", EditText.class);
    target.ipConnectionIpPassword = Utils.findRequiredViewAsType(source, R.id.ip_connection_ip_password, "field 'ipConnectionIpPassword'", EditText.class);
    target.ipConnectionIpSure = Utils.findRequiredViewAsType(source, R.id.ip_connection_ip_sure, "field 'ipConnectionIpSure'", TextView.class);
  }

  @Override
  public void unbind() {
    IPConnectionIPFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views after unbind.
    target.ipConnectionIpTitle = null;
    target.ipConnectionIpIp = null;
    target.ipConnectionIpPort = null;
    target.ipConnectionIpUser = null;
    target.ipConnectionIpPassword = null;
    target.ipConnectionIpSure = null;
  }
}
