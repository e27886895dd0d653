/*
 * Shows a web page with a loading indicator inside a screen that has back, forward and reload
 * buttons. initCreat sets the host's status-bar colour, routes the three title buttons to
 * onSingleClick and calls addLoadWeb. addLoadWeb starts loading the fixed page into the bound
 * WebView, configures it and installs a client that shows the progress bar while a page loads.
 * onDestroyView clears and destroys that WebView before the base teardown. The fragment casts
 * mActivity to HomeAcitivty, so it assumes it is hosted by that activity.
 */
package com.ml.yunmonitord.ui.fragment;

import android.graphics.Bitmap;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

public  class PositionFragment extends BaseFragment {

    public static final String TAG = "PositionFragment";
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.position_layout_root)
    ConstraintLayout positionLayoutRoot;

    /**
     * Fixed page opened when the screen is set up. Every visit starts from here, since nothing
     * else passes a URL to the WebView.
     */
    final  String url="https://w.518gps.com/Skins/DefaultIndex/?locale=cn&back=true";
    @BindView(R.id.position_layout_webView)
    WebView showWebLayoutWeb;

    @BindView(R.id.title_left_im)
    ImageView left;
    @BindView(R.id.title_left_im2)
    ImageView left2;
    @BindView(R.id.title_right_im)
    ImageView right;


    /**
     * Guarded by a null check on mActivity, unlike initCreat and onDestroyView, so calling it
     * while mActivity is null does nothing instead of failing.
     */
    public  void changeStatusColor(){
        if(mActivity!=null) {
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        }
    }

    @Override
    public void initCreat() {
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
       left.setOnClickListener(this);
        left2.setOnClickListener(this);
        right.setOnClickListener(this);
        // Starts hidden. The WebViewClient installed in addLoadWeb shows and hides it for each
        // page load.
        progress.setVisibility(View.GONE);
      addLoadWeb();
    }

    private void initWebview() {
        showWebLayoutWeb = new WebView(mActivity);
        // 参数1：宽，参数2：高
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, 0);
        // 约束条件
        lp.leftToLeft = ConstraintSet.PARENT_ID;
        lp.rightToRight = ConstraintSet.PARENT_ID;
        lp.bottomToBottom = ConstraintSet.PARENT_ID;
        lp.topToBottom = R.id.position_layout_title;
        positionLayoutRoot.addView(showWebLayoutWeb, 1, lp);
    }

    private void addLoadWeb() {
        showWebLayoutWeb.loadUrl(url);
        WebSettings webSettings = showWebLayoutWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // 设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);   //显示放大缩小
        webSettings.setUseWideViewPort(true);   //将图片调整到适合webview的大小

        webSettings.setLoadWithOverviewMode(true);  //缩放至屏幕的大小
        // File access is turned off while JavaScript and DOM storage are on, so pages can run
        // scripts and keep storage but cannot read local files through file URLs.
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);

        showWebLayoutWeb.setWebChromeClient(new WebChromeClient());

        // onPageStarted and onPageFinished toggle the progress bar, so it is shown from the start
        // to the finish of each load. This includes pages reached through the back, forward and
        // reload buttons.
        showWebLayoutWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
            }
        });

    }


    @Override
    public void onDestroyView() {

        // The null check skips the whole teardown when there is no WebView. Otherwise cache,
        // history and form data are cleared before destroy, and afterwards the root's child at
        // index 1 is removed from the layout.
        if (showWebLayoutWeb != null) {
            showWebLayoutWeb.clearCache(true);
            showWebLayoutWeb.clearHistory();
            showWebLayoutWeb.clearFormData();
            showWebLayoutWeb.freeMemory();
            showWebLayoutWeb.removeAllViews();
            showWebLayoutWeb.destroy();
            positionLayoutRoot.removeView(positionLayoutRoot.getChildAt(1));
        }
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);

        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_im:
                // Back and forward do nothing when the WebView history has nowhere to go in that
                // direction. Reload always requests the current page again.
                if (showWebLayoutWeb.canGoBack())
                    showWebLayoutWeb.goBack();
                break;
            case R.id.title_left_im2:
                if (showWebLayoutWeb.canGoForward())
                    showWebLayoutWeb.goForward();
                break;
            case R.id.title_right_im:
                showWebLayoutWeb.reload();
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_position_layout;
    }


    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
