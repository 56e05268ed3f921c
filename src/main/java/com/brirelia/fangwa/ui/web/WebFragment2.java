/*
 * Shows the URL from the "data" argument in a WebView with JavaScript on, under a top bar titled
 * from "title". If a callback was set before initData runs, a signing button is added that calls
 * it. The back button runs onBack, which is inherited here.
 */
package com.brirelia.fangwa.ui.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

public class WebFragment2 extends BaseFragment implements WebContract.IPageView {

    private WebPresent mainPresent;

    public QzcallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(QzcallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Must be set before initData runs; setting it afterwards adds no button.
     */
    QzcallBack callBack;

    public interface QzcallBack {
        void onclick();
    }

    public static WebFragment2 newInstance(Bundle args) {
        WebFragment2 fragment = new WebFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    public static WebFragment2 newInstance() {
        // Uses an empty bundle rather than null, so getArguments() never returns null; the title
        // and URL are then null.
        return newInstance(new Bundle());
    }

    @Override
    public void initData() {
        initTopBar(getArguments().getString("title"));
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        mainPresent = new WebPresent(this);

        if (callBack != null) {
            initRight("签字", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onclick();
                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    WebView web;

    @Override
    public void initView(View v) {
        web = (WebView) v.findViewById(R.id.web);
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps link navigation inside this WebView, as in WebFragment.
                view.loadUrl(url);
                return true;
            }
        });
        web.loadUrl(getArguments().getString("data"));
    }


    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }


}
