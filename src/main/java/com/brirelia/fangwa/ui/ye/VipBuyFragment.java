/*
 * Lists VIP plans from vipquery and lets the user buy one through PayCommomFragment. A success
 * there reports an order number, which is passed to vipCreate before the hosting activity
 * finishes. initView sets up the header from UserCenter and holds the views, and initData starts
 * the request whose handler fills co with one vipitem row per plan. The header shows the non-VIP
 * text with an empty date, or the VIP text with getVIpDate() followed by an expiry suffix.
 */
package com.brirelia.fangwa.ui.ye;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.ViplistResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.ye.pay.PayCommomFragment;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

public class VipBuyFragment extends BaseFragment {
    LinearLayout co;
    TextView t_datavip2;
    TextView t_datavip3;
/**
 * Assigned in initView. The initData response handler depends on it and on co, so initView must
 * have run before a response arrives.
 */
LayoutInflater layoutInflater;
    ImageView img_datavip1;
    int state;

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    public static VipBuyFragment newInstance(Bundle bundle) {
        VipBuyFragment fragment = new VipBuyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static VipBuyFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vipbuy;
    }


    @Override
    public void initView(View view) {
        layoutInflater= LayoutInflater.from(getActivity());
        co= (LinearLayout) view.findViewById(R.id.co);


        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        t_datavip2 = (TextView) view.findViewById(R.id.t_datavip2);
        t_datavip3 = (TextView) view.findViewById(R.id.t_datavip3);
        img_datavip1 = (ImageView) view.findViewById(R.id.img_datavip1);
        if (StringUtil.isStringEmpty(UserCenter.getOurInstance().getVIp())) {
            t_datavip2.setText("非VIP用户");
            img_datavip1.setImageResource(R.drawable.agent_vip1);
            // Non-VIP users get an empty date line; VIP users get the date with a suffix appended.
            t_datavip3.setText("");
        } else {
            t_datavip2.setText("VIP用户");
            img_datavip1.setImageResource(R.drawable.agent_vip2);
            t_datavip3.setText(UserCenter.getOurInstance().getVIpDate()+"到期");
        }
        initTopBar("VIP");


    }

    @Override
    public void initData() {
        // Each call fetches the plans again and rebuilds the list from the response.
        NetUtil.getInstance().vipquery(getThisFragment(), new BaseObserver<ViplistResultBean>() {
            @Override
            public void onHandleSuccess(ViplistResultBean viplistResultBean) {
                // Removing the old rows first keeps a second response from duplicating the list.
                co.removeAllViews();
                // final lets each row's anonymous listener capture its own plan.
                for(final ViplistResultBean.vipItem vipItem:viplistResultBean.getData()){

                    View vw=layoutInflater.inflate(R.layout.vipitem,null,false);
                    TextView t_titel= (TextView) vw.findViewById(R.id.t_title);
                    TextView t_price= (TextView) vw.findViewById(R.id.t_price);
                    TextView t_xu= (TextView) vw.findViewById(R.id.t_xu);
                    TextView t_content= (TextView) vw.findViewById(R.id.t_content);
                    // Buy or renew label, by the same getVIp test as the header.
                    if (StringUtil.isStringEmpty(UserCenter.getOurInstance().getVIp())) {

                        t_xu.setText("购买");
                    }else{
                        t_xu.setText("续费");
                    }

                    t_titel.setText(vipItem.getName());
                    t_price.setText(vipItem.getPrice());
                    ImageView img= (ImageView) vw.findViewById(R.id.img);
                    ImageLoadUtils.getInstance().loadImg(getActivity(),img, NetUtil.getPicture(vipItem.getPhoto()));

                    t_xu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Bundle bundle=new Bundle();
                            bundle.putString("price",vipItem.getPrice());
                            // Price and id go in as strings, e.g. item id 7 becomes "7" under
                            // "itemId".
                            bundle.putString("itemId",vipItem.getItemId()+"");
                            PayCommomFragment p=PayCommomFragment.newInstance(bundle);
                            p.setCallbakc(new PayCommomFragment.Cllback() {
                                @Override
                                public void onsuccess(String oerdrno) {
                                    // The activity finishes only when vipCreate succeeds. On
                                    // failure the base observer's handling is all that runs, and
                                    // no step is taken here.
                                    NetUtil.getInstance().vipCreate(getThisFragment(), oerdrno, new BaseObserver<BaseBean>() {
                                        @Override
                                        public void onHandleSuccess(BaseBean baseBean) {
                                            getActivity().finish();
                                        }
                                    });
                                }
                            });
                            luanchFragment(p);
                        }
                    });
                    t_content.setText(vipItem.getComment());
                    co.addView(vw);
                }

            }
        });
    }

}
