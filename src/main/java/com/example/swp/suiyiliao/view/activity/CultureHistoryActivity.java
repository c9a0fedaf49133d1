/*
 * Shows a web page in a WebView, with a progress bar and a title taken from the "tagName" extra.
 * The share button on the right opens a bottom popup of Umeng share targets. initData builds mUrl
 * from the "share_url" and "type" extras, and mUrl serves both as the only page the WebView stays
 * on and as the link every share sends. The share text depends on the type: "0" uses the
 * "share_content" extra, and any other value uses Defaultcontent.culture_text. Results coming back
 * from the share platforms are forwarded to UMShareAPI in onActivityResult, which lets
 * shareListener report success, failure or cancel.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.mannger.share.model.Defaultcontent;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class CultureHistoryActivity extends BaseAppCompatActivity {
    @SuppressWarnings("unused")
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @SuppressWarnings("unused")
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @SuppressWarnings("unused")
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @SuppressWarnings("unused")
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @SuppressWarnings("unused")
    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;
    @SuppressWarnings("unused")
    @Bind(R.id.web_view)
    WebView mWebView;
    @SuppressWarnings("unused")
    @Bind(R.id.activity_culture_history)
    LinearLayout mActivityCultureHistory;
    @SuppressWarnings("unused")
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;
    @SuppressWarnings("unused")
    @Bind(R.id.llt_title)
    LinearLayout mLltTitle;
    /**
     * mUrl holds the page address with the type appended. It is set in initData and read by the
     * page loader, the link-redirecting client and every share action.
     */
    private String mUrl;
    private String mType;
    /**
     * Assigned only when the type is "0". For other types it stays null and is never used, because
     * the share text falls back to the default text.
     */
    private String mShareContent;
    private String mRoomType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_culture_history;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Colours the title bar and turns the right-hand text into the share button that onClick
        // handles.
        mLltTitle.setBackgroundColor(Color.parseColor("#215496"));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getString(R.string.umeng_share_title));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("share_url");
        mType = getIntent().getStringExtra("type");
        mRoomType = getIntent().getStringExtra("tagName");
        mTvTitle.setText(mRoomType);
        // The "type" extra is required, since equals is called on it. A null value throws here.
        if (mType.equals("0")) {
            mShareContent = getIntent().getStringExtra("share_content");
        }
        // Adds the type as an extra query parameter with "&". For example, a share_url of
        // "page?id=5" with type "1" becomes "page?id=5&type=1". If "share_url" is missing, string
        // concatenation yields "null&type=1".
        mUrl = url + "&type=" + mType;
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Always loads from the network and ignores cached copies, so every open fetches fresh
        // content.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Images load automatically on KitKat and later. On older versions, automatic image
        // loading is switched off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebSettings.setLoadsImagesAutomatically(true);
        } else {
            mWebSettings.setLoadsImagesAutomatically(false);
        }
        mWebView.loadUrl(mUrl);
        // Every navigation the page starts is replaced by a reload of mUrl. Returning true tells
        // the WebView the request was handled, so tapping a link inside the page brings the user
        // back to the same page.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(mUrl);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress callbacks can still arrive while the activity is closing, and those are
                // ignored.
                if (isFinishing()) {
                    return;
                }
                if (mProgressBar != null) {
                    // 100 means the load is done and the bar is hidden. Any other value shows the
                    // bar again if it was hidden and sets its progress; for example, 40 after a
                    // finished load makes the bar reappear at 40.
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The share button itself is the anchor view for the popup, and the current type
                // decides the share text.
                showSharePopupWindow(mTvRight, mType);
                break;
        }
    }

    /**
     * Builds a new popup on every call from the share layout. It is full width, as tall as its
     * content, and slides in at the bottom of the window. Each share row starts one share action
     * and dismisses the popup, and cancel just dismisses it. Focus lets the popup take key events
     * while it is shown.
     */
    public void showSharePopupWindow(View view, final String type) {
        View popView = View.inflate(this, R.layout.share_popup_window, null);
        LinearLayout mLlShareFriendsCircle = (LinearLayout) popView.findViewById(R.id.ll_share_friends_circle);
        LinearLayout mLlShareWeChat = (LinearLayout) popView.findViewById(R.id.ll_share_we_chat);
        LinearLayout mLlShareQq = (LinearLayout) popView.findViewById(R.id.ll_share_qq);
        LinearLayout mLlShareWeiBo = (LinearLayout) popView.findViewById(R.id.ll_share_weibo);
        TextView mTvCancel = (TextView) popView.findViewById(R.id.tv_cancel);
        final PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        mLlShareFriendsCircle.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Every share in this popup sends the same text, logo image, link mUrl and title,
                // and differs only in the target platform. Type "0" sends the page-specific text,
                // and any other type sends the default text.
                new ShareAction(CultureHistoryActivity.this).withText(type.equals("0") ? mShareContent : Defaultcontent.culture_text).withMedia(new UMImage(CultureHistoryActivity.this, R.mipmap.logo)).withTargetUrl(mUrl).withTitle(Defaultcontent.culture_title).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                popWindow.dismiss();
            }
        });

        mLlShareWeChat.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                new ShareAction(CultureHistoryActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText(type.equals("0") ? mShareContent : Defaultcontent.culture_text).withMedia(new UMImage(CultureHistoryActivity.this, R.mipmap.logo)).withTargetUrl(mUrl).withTitle(Defaultcontent.culture_title).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                popWindow.dismiss();
            }
        });
        mLlShareQq.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The QQ row uses the same payload, directed at the QQ platform.
                new ShareAction(CultureHistoryActivity.this).withText(type.equals("0") ? mShareContent : Defaultcontent.culture_text).withMedia(new UMImage(CultureHistoryActivity.this, R.mipmap.logo)).withTargetUrl(mUrl).withTitle(Defaultcontent.culture_title).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).share();
                popWindow.dismiss();
            }
        });
        mLlShareWeiBo.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                new ShareAction(CultureHistoryActivity.this).withText(type.equals("0") ? mShareContent : Defaultcontent.culture_text).withMedia(new UMImage(CultureHistoryActivity.this, R.mipmap.logo)).withTargetUrl(mUrl).withTitle(Defaultcontent.culture_title).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).share();
                popWindow.dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        // A translucent black background dims the area behind the popup. The popup needs a
        // background drawable set before it is shown.
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);
        // Shows the popup at the bottom of the window that contains the anchor view, with no
        // offset.
        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Created together with the activity, so it already exists before any share row can be tapped.
     * It only shows a short toast for success, failure or cancel. On failure it also logs the
     * throwable's message and localized message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort(CultureHistoryActivity.this, "分享成功啦！");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort(CultureHistoryActivity.this, "分享失败啦！" + t.getMessage());
            L.e("throw:" + t.getMessage());
            L.e("throw:" + t.getLocalizedMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort(CultureHistoryActivity.this, "分享取消啦！");
        }
    };
    /**
     * Passes the result on to the Umeng share API, so that a share completed in another app ends
     * in a shareListener callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
