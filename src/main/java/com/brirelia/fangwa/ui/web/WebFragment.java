/*
 * Shows the URL from the "data" argument in a WebView, under a top bar titled from "title". When
 * "r" is true it adds a signing button. That button opens QmFragment with details from the
 * HistoryHouseBean passed as "obj". When signing succeeds, the activity finishes with result code
 * 111.
 */
package com.brirelia.fangwa.ui.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.HistoryHouseBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.lookhistory.detail.QmFragment;

public class WebFragment extends BaseFragment implements WebContract.IPageView {

    private WebPresent mainPresent;

    public static WebFragment newInstance(Bundle args) {
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static WebFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {

        // Requires a non-null arguments bundle; newInstance() with no bundle leaves getArguments()
        // null.
        if (getArguments().getBoolean("r")) {
            initRight("签名", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The object is read only on click, and it must be a HistoryHouseBean with a
                    // house set. Otherwise the cast or the getHouse() calls throw.
                    historyHouseBean = (HistoryHouseBean) getArguments().getSerializable("obj");
                    Bundle b = new Bundle();
                    b.putString("id", historyHouseBean.getId());
                    b.putString("name", historyHouseBean.getHouse().getName());
                    b.putString("area", historyHouseBean.getHouse().getArea());
                    b.putString("phone", historyHouseBean.getMobile());
                    b.putString("time", historyHouseBean.getTime());
                    QmFragment ff = QmFragment.newInstance(b);
                    ff.setCallBAc(new QmFragment.CallBAc() {
                        @Override
                        public void onsucce() {
                            // The result code is set before finish so the caller receives 111 in
                            // its activity-result callback.
                            getActivity().setResult(111);
                            getActivity().finish();
                        }
                    });
                    luanchFragment(ff);
                }
            });
        }

        initTopBar(getArguments().getString("title"));
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mainPresent = new WebPresent(this);
    }

    HistoryHouseBean historyHouseBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    WebView web;

    @Override
    public void initView(View v) {
        web = v.findViewById(R.id.web);
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded back into this same WebView, and returning true stops the
                // system from opening it elsewhere.
                view.loadUrl(url);
                return true;
            }
        });
        web.loadUrl(getArguments().getString("data"));
    }


    @Override
    public void onBack() {

    }


    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }


}
