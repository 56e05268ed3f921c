/*
 * Shows one viewing demand and lets the user grab it. initView caches the KFxqBean passed as
 * "data" and shows its name, tags, price and type label at once. initData then picks a view mode
 * from the "QF" and "Q" flags, updates the red-point badge for this id and reloads the details
 * with kfxqView to fill in phone and comment. Tapping img_qf posts demandKQ: success sets ref so
 * onBack returns result 114, while sub-errors go to onFailed, which shows a dialog for codes 1001
 * and 1002.
 */
package com.brirelia.fangwa.ui.fbkf.fbDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.KFxqBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.XqdetailBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.ye.VipBuyActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.SystemUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

public class xqDetalFragment extends BaseFragment {
    ImageView img_qf, head;
    TextView title, t_tags, t_price, t_phone, t_bz;
    /**
     * Taken from the "data" argument. initData calls getId on it without a null check, so it must
     * be present.
     */
    KFxqBean kFxqBean;
    LinearLayout tellayout;

    public static xqDetalFragment newInstance(Bundle args) {
        xqDetalFragment fragment = new xqDetalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static xqDetalFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        initTopBar("详情");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        // Mode sent to kfxqView. It is 0 without "QF"; 1 with both "QF" and "Q", showing the grab
        // button and hiding the phone row; 2 with "QF" only, showing the phone row and hiding the
        // grab button. With "QF" false only img_qf is hidden, and tellayout keeps its layout
        // visibility.
        int type = 0;
        if (getArguments().getBoolean("QF")) {
            if (getArguments().getBoolean("Q")) {
                type = 1;
                img_qf.setVisibility(View.VISIBLE);
                tellayout.setVisibility(View.GONE);
            } else {
                tellayout.setVisibility(View.VISIBLE);
                img_qf.setVisibility(View.GONE);
                type = 2;
            }
        } else {
            img_qf.setVisibility(View.GONE);
        }


        // Once the badge for this id is updated, refRedPoint(false, true) is called to refresh the
        // red points.
        RedPointUtil.getInstance().badgesStageModify(getThisFragment(), RedPointUtil.getInstance().getBadgesQfTA()
                , kFxqBean.getId(), new RedPointUtil.BadgesStageModifyCallBack() {
                    @Override
                    public void onSucess() {
                        refRedPoint(false,true);
                    }
                });

        NetUtil.getInstance().kfxqView(getThisFragment(), type, kFxqBean.getId(),
                new BaseObserver<XqdetailBean>() {
                    @Override
                    public void onHandleSuccess(XqdetailBean xqdetailBean) {
                        // The cached bean takes the comment and mobile from the response, so later
                        // reads of kFxqBean see the server values.
                        kFxqBean.setComment(xqdetailBean.getData().getComment());
                        kFxqBean.setMobile(xqdetailBean.getData().getMobile());

                        // Type "1" picks the see_label_buy image and any other value picks
                        // see_label_rent; getType must not be null.
                        ImageLoadUtils.getInstance().loadReImage(getActivity(), head,
                                xqdetailBean.getData().getType().equals("1")
                                        ? R.drawable.see_label_buy
                                        : R.drawable.see_label_rent);
                        title.setText(xqdetailBean.getData().getName());
                        t_tags.setText(xqdetailBean.getData().getTagsS());
                        t_price.setText(xqdetailBean.getData().getPrice());
                        t_phone.setText(xqdetailBean.getData().getMobile());
                        t_bz.setText(xqdetailBean.getData().getComment());
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.xqdetail;
    }

    @Override
    public void initView(View v) {
        img_qf = v.findViewById(R.id.img_qf);
        head = v.findViewById(R.id.head);
        title = v.findViewById(R.id.title);
        t_tags = v.findViewById(R.id.t_tags);
        t_phone = v.findViewById(R.id.t_phone);
        t_price = v.findViewById(R.id.t_price);
        tellayout = v.findViewById(R.id.tellayout);
        t_bz = v.findViewById(R.id.t_bz);

        KFxqBean serializable = (KFxqBean) getArguments().getSerializable("data");

        kFxqBean = serializable;
            // Fields are shown early only when the bean has a non-empty name; otherwise they wait
            // for the kfxqView response.
            if (kFxqBean != null && !StringUtil.isStringEmpty(kFxqBean.getName())) {
                title.setText(kFxqBean.getName());
                t_tags.setText(kFxqBean.getTagsS());
                t_price.setText(kFxqBean.getPrice());
                ImageLoadUtils.getInstance().loadReImage(getActivity(), head,
                        kFxqBean.getType().equals("1") ? R.drawable.see_label_buy
                                : R.drawable.see_label_rent);
            }

        RxView.clicks(t_phone).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Dials only when the phone text is non-empty, which holds once kfxqView has
                // filled it.
                if (!StringUtil.isStringEmpty(t_phone.getText().toString())) {
                    SystemUtil.call(xqDetalFragment.this.getThisFragment(), t_phone.getText().toString());
                }
            }
        });
        RxView.clicks(img_qf).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The progress dialog stays up until onHandleSuccess or onHandleError hides it.
                showDialogProgress("");
                NetUtil.getInstance().demandKQ(getThisFragment(), kFxqBean.getId(), new BaseObserverSub<BaseBeanSub>() {
                    @Override
                    public void onHandleSuccess(BaseBeanSub baseBean) {
                        // Records that a grab succeeded so onBack sets result 114, and hides the
                        // button so it cannot be tapped again.
                        ref = true;
                        img_qf.setVisibility(View.GONE);
                        hideDialogProgress();
                        DialogUtil.getInstance().
                                showDialogQUANxian(getActivity(), R.drawable.icon_fwasmall, "抢房成功！", "查看详情",
                                        "我知道了", new DialogUtil.ResultCallBack() {
                                            @Override
                                            public void onResult(String s) {
                                                // Any dialog result other than "ok" closes the
                                                // screen through onBack; "ok" keeps it open.
                                                if (!s.equals("ok")) {
                                                    onBack();
                                                }
                                            }
                                        });
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        hideDialogProgress();
                    }

                    @Override
                    public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                        super.onHandleErrorSub(baseBean);
                        // Sub-codes are passed to onFailed, which maps them to dialogs.
                        onFailed(baseBean.getSubCode(), baseBean.getSubMessage());
                    }
                });
            }
        });
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onFailed(int code, String msg) {
        // For 1001, a dialog whose "ok" result opens VipBuyActivity through
        // startActivityCheckFastClick. For 1002, an information dialog whose result is ignored.
        // Any other code shows nothing.
        if (code == 1001) {
            DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.agent_rob_prompt, "只有VIP可以抢房源哦！",
                    "升级为VIP，获抢房权限", "放弃抢房", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            if (s.equals("ok")) {
                                Intent intent = new Intent(getActivity(), VipBuyActivity.class);
                                startActivityCheckFastClick(intent);
                            }
                        }
                    });
        } else if (code == 1002) {

            DialogUtil.getInstance().showDialogQUANxian(getActivity(), R.drawable.agent_rob_prompt, "今天抢房次数已用完 \n明天可以再用！",
                    "", "我知道了", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {

                        }
                    });
        }

    }

    /**
     * False until a demandKQ call succeeds; only onBack reads it.
     */
    boolean ref;

    @Override
    public void onBack() {
        // The result is set before finish, so the launching screen receives 114 only after a
        // successful grab.
        if (ref) {
            getActivity().setResult(114);
        }
        getActivity().finish();
    }
}
