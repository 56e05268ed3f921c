/*
 * Shows the user's VIP status and a list of plans fetched by vipquery, with one inflated vipitem
 * row per plan. Status text, icon and button label all depend on whether UserCenter.getVIp() is
 * empty: empty gives the non-VIP text and agent_vip1, anything else the VIP text and agent_vip2.
 * Tapping a row's button opens PayVipFragment with that plan's price and id, and its callback
 * finishes the hosting activity.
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
import com.brirelia.fangwa.net.RequstBean.ViplistResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BasePayFragment;
import com.brirelia.fangwa.ui.ye.pay.PayVipFragment;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

public class VipAddBuyFragment extends BasePayFragment {
    LinearLayout co;
    TextView t_datavip2;
    TextView t_datavip3;

    /**
     * Created in initView and reused by the response handler to inflate each row.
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

    public static VipAddBuyFragment newInstance(Bundle bundle) {
        VipAddBuyFragment fragment = new VipAddBuyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static VipAddBuyFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vipaddbuy;
    }


    @Override
    public void initView(View view) {
        layoutInflater = LayoutInflater.from(getActivity());
        co = (LinearLayout) view.findViewById(R.id.co);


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

        } else {
            t_datavip2.setText("VIP用户");
            img_datavip1.setImageResource(R.drawable.agent_vip2);
        }
        // The date text is set the same way for both states, straight from getVIpDate().
        t_datavip3.setText(UserCenter.getOurInstance().getVIpDate());
        initTopBar("VIP");
        // The plan request starts in initView, so each new view issues it again. The handler uses
        // co and layoutInflater, which are assigned above.
        NetUtil.getInstance().vipquery(getThisFragment(), new BaseObserver<ViplistResultBean>() {
            @Override
            public void onHandleSuccess(ViplistResultBean viplistResultBean) {
                // Clearing first means a repeat response replaces the rows instead of adding to
                // them.
                co.removeAllViews();
                // The loop variable is final so each anonymous click listener captures its own
                // plan.
                for (final ViplistResultBean.vipItem vipItem : viplistResultBean.getData()) {

                    View vw = layoutInflater.inflate(R.layout.vipitem, null, false);
                    TextView t_titel = (TextView) vw.findViewById(R.id.t_title);
                    TextView t_price = (TextView) vw.findViewById(R.id.t_price);
                    TextView t_xu = (TextView) vw.findViewById(R.id.t_xu);
                    TextView t_content = (TextView) vw.findViewById(R.id.t_content);
                    // The label follows the same empty-getVIp test as the header, so every row
                    // shows the same word.
                    if (StringUtil.isStringEmpty(UserCenter.getOurInstance().getVIp())) {

                        t_xu.setText("购买");
                    } else {
                        t_xu.setText("续费");
                    }

                    t_titel.setText(vipItem.getName());
                    t_price.setText(vipItem.getPrice());
                    ImageView img = (ImageView) vw.findViewById(R.id.img);
                    ImageLoadUtils.getInstance().loadImg(getActivity(), img, NetUtil.getPicture(vipItem.getPhoto()));

                    t_xu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("price", vipItem.getPrice());
                            // The id goes under key "type" as a string, e.g. item id 3 becomes
                            // "3". VipBuyFragment passes the id under "itemId" to a different pay
                            // fragment.
                            bundle.putString("type", vipItem.getItemId() + "");
                            PayVipFragment p = PayVipFragment.newInstance(bundle);
                            // The order id handed to the callback is not used; finishing the
                            // activity is the only step.
                            p.setCallbakc(oederid -> getActivity().finish());
                            luanchFragment(p);
                        }
                    });
                    t_content.setText(vipItem.getComment());
                    co.addView(vw);
                }

            }
        });
    }

    @Override
    public void initData() {
    }

}
