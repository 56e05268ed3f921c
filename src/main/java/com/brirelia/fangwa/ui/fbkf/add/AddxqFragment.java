/*
 * Builds a form for publishing a viewing demand and submits it. On start it requests pair data
 * with xqpair. That response fills the tag chips, preselects the first "需求类型" entry and later
 * feeds the type picker. Selected chips are kept in hash keyed by code. Send reads the form fields
 * and those codes into an AddXqBeam and posts it with addXq, and a successful post ends the
 * hosting activity with result 222.
 */
package com.brirelia.fangwa.ui.fbkf.add;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.KFxqBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddXqBeam;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.FlowLayout;
import com.brirelia.fangwa.utils.SelectDialogUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddxqFragment extends BaseFragment {
    EditText edt_xqname, edt_room, edt_hall, edt_phone, edt_mind;
    TextView t_type;
    TextView t_unit;
    KFxqBean kFxqBean;
    FlowLayout mFlowLayout;
    /**
     * Scratch list reused by getTasg: each call clears and refills it, so every caller gets the
     * same instance.
     */
    ArrayList<String> tags = new ArrayList<>();
    /**
     * Selected tags, mapping code to name. Keys are unique, so a code counts once, and the map's
     * size is what caps selection at five.
     */
    HashMap<String, String> hash = new HashMap<>();
    /**
     * Stays null until the xqpair response arrives; the type picker ignores clicks while it is
     * null.
     */
    PairResultBean mpairResultBean;

    public static AddxqFragment newInstance(Bundle args) {
        AddxqFragment fragment = new AddxqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AddxqFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        initTopBar("发布看房需求");
        initRight("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Send();
            }
        });
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        //获取初始化需要的数据
        NetUtil.getInstance().xqpair(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mpairResultBean = pairResultBean;
                // init() runs before any getList lookup on the response.
                mpairResultBean.init();

                initLData(pairResultBean.getList("标签"));

                // Defaults to the first entry of "需求类型", so that list must not be empty. The code
                // goes in the tag and is what Send submits, while the name is only displayed.
                t_type.setTag(mpairResultBean.getList("需求类型").get(0).getCode());
                t_type.setText(mpairResultBean.getList("需求类型").get(0).getName());
            }
        });
    }


    /**
     * Returns the codes (map keys) of the selected tags in HashMap iteration order, not in the
     * order they were tapped.
     */
    public ArrayList<String> getTasg(){
        tags.clear();
        for(Map.Entry<String,String> entry :hash.entrySet()){
            tags.add(entry.getKey());
        }
        return tags;
    }
    private void Send() {
        AddXqBeam add = new AddXqBeam();
        add.setMobile(edt_phone.getText().toString());
        add.setComment(edt_mind.getText().toString());
        // The type sent is the code held in the tag, which is still null if the pair data has not
        // loaded.
        add.setType((String) t_type.getTag());
        add.setName(edt_xqname.getText().toString());
        // edt_room supplies priceStart and edt_hall supplies priceEnd.
        add.setPriceEnd(edt_hall.getText().toString());
        add.setPriceStart(edt_room.getText().toString());
        add.setTags(getTasg());

        NetUtil.getInstance().addXq(getThisFragment(), add, new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean baseBean) {
                // Only a successful post sets result 222 and finishes; on failure nothing here
                // finishes the activity.
                getActivity().setResult(222);
                getActivity().finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.addxq;
    }

    @Override
    public void initView(View v) {
        edt_mind = v.findViewById(R.id.edt_mind);
        edt_xqname = v.findViewById(R.id.edt_xqname);
        t_unit = v.findViewById(R.id.t_unit);
        edt_hall = v.findViewById(R.id.edt_hall);
        edt_room = v.findViewById(R.id.edt_room);
        edt_phone = v.findViewById(R.id.edt_phone);
        t_type = v.findViewById(R.id.t_type);
        mFlowLayout = v.findViewById(R.id.flowLayouttags);

        // Clicks anywhere on t_type's parent row open the picker, not just on the text itself.
        RxView.clicks((View) t_type.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mpairResultBean == null) {
                    return;
                }

                SelectDialogUtil.getInstance().show("需求类型", getActivity(),
                        mpairResultBean.getList("需求类型"), null, null,
                        new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // options1 indexes the same "需求类型" list the dialog was shown with,
                                // so the tag and the text stay in step.
                                t_type.setTag(mpairResultBean.getList("需求类型").get(options1).getCode());
                                t_type.setText(mpairResultBean.getList("需求类型").get(options1).getName());
                                // The unit label follows the chosen name: "求购" shows "万元", and
                                // every other type shows "元月".
                                if (t_type.getText().toString().equals("求购")) {
                                    t_unit.setText("万元");
                                } else {
                                    t_unit.setText("元月");
                                }
                            }
                        });
            }
        });


    }

    /**
     * Rebuilds the chip row from scratch, keeping each chip's selected state in its Boolean tag.
     * Every chip starts unselected and its code is removed from hash, so reloading the list drops
     * any earlier selection of those codes.
     */
    private void initLData(ArrayList<PairResultBean.Item> mVals) {
        mFlowLayout.removeAllViews();
        for (int i = 0; i < mVals.size(); i++) {
            final TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item2, mFlowLayout, false);
            tv.setText(mVals.get(i).getName());
            tv.setTag(false);
            if ((boolean) tv.getTag()) {
                tv.setBackgroundResource(R.drawable.flow_item_bg);
                tv.setTextColor(Color.parseColor("#51cac3"));
                hash.put(mVals.get(i).getCode(),mVals.get(i).getName());
            } else {
                hash.remove(mVals.get(i).getCode());
                tv.setBackgroundResource(R.drawable.flow_item_bg2);
                tv.setTextColor(Color.parseColor("#939393"));
            }
            // Captured so the listener reads the item that belongs to this chip rather than a
            // later loop index.
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is flipped before the limit check. Example: with five tags
                    // selected, a sixth tap flips it to true, hits the limit, resets it to false
                    // and shows a toast, leaving hash and the chip's look unchanged.
                    tv.setTag(!(boolean) tv.getTag());
                    if ((boolean) tv.getTag()) {
                        if(hash.size()>=5){
                            tv.setTag(false);
                            ToastUtil.showToast(getContext(),"不能超过5个标签");
                            return;
                        }
                        tv.setBackgroundResource(R.drawable.flow_item_bg);
                        tv.setTextColor(Color.parseColor("#51cac3"));
                        // Selecting stores code to name; deselecting removes the code and restores
                        // the grey style.
                        hash.put(mVals.get(finalI).getCode(),mVals.get(finalI).getName());
                    } else {
                        hash.remove(mVals.get(finalI).getCode());
                        tv.setBackgroundResource(R.drawable.flow_item_bg2);
                        tv.setTextColor(Color.parseColor("#939393"));
                    }
                }
            });
            mFlowLayout.addView(tv);
        }
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Finishes the hosting activity after the base back handling, with no result set.
     */
    @Override
    public void onBack() {
        super.onBack();
        getActivity().finish();
    }

}
