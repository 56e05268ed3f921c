/*
 * Shows a searchable, pull-to-refresh list of client entries and returns the tapped entry's name
 * and mobile number to the calling activity. onCreate wires the top bar and the search box, then
 * initView binds the refresh layout and fires the first req(). Each req() reads the search text
 * and sends it as a mobile number when numeric, or as a name otherwise. On success it rebuilds the
 * adapter from scratch through initList. Tapping a row sets a result Intent and finishes, so the
 * caller picks the choice up in onActivityResult.
 */
package com.brirelia.fangwa.ui.contactspicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.searchview.EditText_Clear;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KhReqBean;
import com.brirelia.fangwa.net.RequstBean.KhResultBean;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterMyKhSelect;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;

public class SelectConMainActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    TextView topbar_title;
    ImageView topbar_back;
    EditText_Clear et_search;
    private RecyclerView mRecyclerView;
    HomeAdapterMyKhSelect homeAdapter;
    /**
     * Both callbacks of req() stop this spinner, so it clears whether the query succeeds or fails.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainccc);

        topbar_title = findViewById(R.id.topbar_title);
        topbar_title.setText("私客");
        topbar_back = findViewById(R.id.topbar_back);
        topbar_back.setVisibility(View.VISIBLE);
        topbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_search = findViewById(R.id.et_search);
        // Enter on key-down reruns the query with the current box text; returning false leaves the
        // key event unconsumed, so other handlers still see it.
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String key = et_search.getText().toString();
                    req();
                }
                return false;
            }
        });

        // Must come after et_search is assigned, because initView calls req(), which reads the
        // search text.
        initView();

    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so each query result
     * replaces the whole list and the item click listener is attached again to the new adapter.
     */
    public void initList(ArrayList<KhHouseBean> list) {
        homeAdapter = new HomeAdapterMyKhSelect(R.layout.mykh_house_itemsele, list, this);
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(homeAdapter);


    }


    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(MyApp.getIns().getRefColor());//设置刷新颜色
        mSwipeRefreshLayout.setOnRefreshListener(this);

        req();
    }

    private void req() {

        KhReqBean reqBean = new KhReqBean();
        String key = et_search.getText().toString();
        // Sends the key in only one field: for example "12345" goes to mobile and "Li" goes to
        // name, and the other field stays unset on the request.
        if (StringUtil.isNumeric(key)) {
            reqBean.setMobile(key);
        } else {
            reqBean.setName(key);
        }
        NetUtil.getInstance().zjkhQuery(this, reqBean, new BaseObserver<KhResultBean>() {
            @Override
            public void onHandleSuccess(KhResultBean oldHouseResultBean) {

                // Swaps in the returned items before the spinner is stopped.
                initList(oldHouseResultBean.getData().getItems());
                mSwipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the search with whatever text is in the box now, not with an
        // empty query.
        req();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The result carries the tapped row's "name" extra and a "phone" extra taken from
        // getMobile().
        Intent t = new Intent();
        t.putExtra("name", ((KhHouseBean) adapter.getData().get(position)).getName());
        t.putExtra("phone", ((KhHouseBean) adapter.getData().get(position)).getMobile());
        // The caller must match result code 23654 rather than RESULT_OK to read these extras.
        setResult(23654, t);
        finish();
    }


}
