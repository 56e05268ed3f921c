/*
 * Shows a single web page in a WebView with JavaScript on. Requests go through a caching
 * interceptor, and a percentage overlay shows loading progress. The URL comes from the "data"
 * argument, and the back button finishes the hosting activity.
 */
package com.brirelia.fangwa.ui.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

import io.reactivex.functions.Consumer;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class VrFragment extends BaseFragment implements WebContract.IPageView {

    private WebPresent mainPresent;
    ProgressBar progressBar;
    RelativeLayout progressBarlayout, root;

    public static VrFragment newInstance(Bundle args) {
        VrFragment fragment = new VrFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static VrFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vrweb;
    }

    ImageView img_back;

    WebView mWebView;

    TextView t_progress;

    /**
     * Both shouldInterceptRequest overloads hand the request to the shared cache interceptor.
     * Returning its response serves cached content, and a null return lets the WebView load
     * normally.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
        }
    };
    /**
     * Called repeatedly while a page loads, with values from 0 to 100, and updates the overlay
     * each time.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress >= 100) { //100代表加载完成
                progressBarlayout.setVisibility(View.GONE);//进度条消失
                // The text is set even though the overlay is being hidden, so it shows 100% if the
                // overlay appears again.
                t_progress.setText(newProgress+"%");
            } else {
                progressBarlayout.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                t_progress.setText(newProgress+"%");
            }
        }
    };

    @Override
    public void initView(View v) {
        progressBar = v.findViewById(R.id.progress);
        root = v.findViewById(R.id.root);
        img_back = v.findViewById(R.id.img_back);
        progressBarlayout = v.findViewById(R.id.progressBarlayout);
        t_progress = v.findViewById(R.id.t_progress);


        mWebView = (WebView) v.findViewById(R.id.web);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        // Loads through the cache interceptor rather than calling loadUrl directly. It needs a
        // non-null arguments bundle, so the fragment must be created with newInstance(Bundle).
        WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView,getArguments().getString("data"));



        // RxBinding emits each click on the back image; each one finishes the activity through
        // onBack.
        RxView.clicks(img_back).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBack();
            }
        });
    }


    @Override
    public void onBack() {
        getActivity().finish();
    }


    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
