/*
 * Shows the detail of one viewing record and lets the user move it to its next stage. The record
 * is fetched by the "id" argument. Its house info and stage timeline are then filled in, and the
 * action buttons are configured. Which actions appear depends on the "type" argument, and a type
 * of 0 falls back to the record's next state from the server. The main button either opens the
 * agreement-initiation screen, opens the signature screen, or posts a state change. Cancelling
 * asks for a reason and posts the same change. Completed changes report result code 111 or 222 to
 * the calling activity and finish it. A link to the agreement page is also available.
 */
package com.brirelia.fangwa.ui.lookhistory.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.HistoryHouseBean;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.LookHourseDetailResultBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.business.detail.BusinessHourseDetailActivity;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.oldhourse.detail.OldHourseDetailActivity;
import com.brirelia.fangwa.ui.web.WebActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.SystemUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

public class YYDetalFragment extends BaseFragment {


    public static YYDetalFragment newInstance(Bundle args) {
        YYDetalFragment fragment = new YYDetalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static YYDetalFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yydetail;
    }

    LayoutInflater layoutInflater;
    ImageView head;
    LinearLayout stalayout;
    LinearLayout l_look, tell, hourselayou;

    TextView t_cancle, t_ok, t_btn1, t_btn2;
    TextView t_state, t_lookname, t_phone, t_looktime, t_bz, t_jj, t_content, title;
    /**
     * Filled only when the detail request succeeds; click handlers read it, so they depend on that
     * load having finished.
     */
    HistoryHouseBean mlookHourseDetailResultBean;
    int state;

    @Override
    public void initView(View mainView) {
        layoutInflater = LayoutInflater.from(getActivity());
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        initTopBar("详情");
        stalayout = mainView.findViewById(R.id.stalayout);
        l_look = mainView.findViewById(R.id.l_look);
        t_cancle = mainView.findViewById(R.id.t_cancle);
        t_ok = mainView.findViewById(R.id.t_ok);
        t_ok.setVisibility(View.GONE);
        // This first visibility uses the raw argument only; it is recomputed after loading, once a
        // zero type can be replaced by the server's next state.
        if (getArguments().getInt("type") > 15) {
            l_look.setVisibility(View.VISIBLE);
        } else {
            l_look.setVisibility(View.GONE);
        }
        showState(state);
        l_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The record loads asynchronously, so a tap before the response arrives is ignored
                // rather than building a URL from a missing id.
                if (mlookHourseDetailResultBean == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", "协议详情");
                // The agreement page is addressed by the record id appended to the API host, e.g.
                // record 42 opens HOST_URL() + "v1/agreement/view?id=42".
                intent.putExtra("data", RetrofitClient.HOST_URL() + "v1/agreement/view?id=" + mlookHourseDetailResultBean.getId());
                startActivityCheckFastClick(intent);
            }
        });
        t_state = mainView.findViewById(R.id.t_state);
        t_lookname = mainView.findViewById(R.id.t_lookname);
        tell = mainView.findViewById(R.id.tell);
        hourselayou = mainView.findViewById(R.id.hourselayou);
        t_looktime = mainView.findViewById(R.id.t_looktime);
        t_phone = mainView.findViewById(R.id.t_phone);
        t_bz = mainView.findViewById(R.id.t_bz);
        t_content = mainView.findViewById(R.id.t_content);
        title = mainView.findViewById(R.id.title);
        head = mainView.findViewById(R.id.head);

    }

    @Override
    public void initData() {


    }

    private void showState(int state) {
        // Everything that needs the record is done inside this success callback, so no button gets
        // its final state or handler until the response arrives.
        NetUtil.getInstance().lookdetail(getThisFragment(), getArguments().getString("id"), new BaseObserver<LookHourseDetailResultBean>() {
            @Override
            public void onHandleSuccess(LookHourseDetailResultBean lookHourseResultBean) {
                mlookHourseDetailResultBean = lookHourseResultBean.getData();
                showItem(lookHourseResultBean.getData());
                // Rows are cleared first so that a repeated load replaces the timeline instead of
                // appending a second copy.
                stalayout.removeAllViews();
                int i = 0;
                // Each timeline entry's times array is read at indices 0 and 1, so every entry
                // must carry at least a date and a time.
                for (HistoryHouseBean.Timeline data : lookHourseResultBean.getData().getTimelines()) {
                    boolean end = false;
                    if (data.getStage().equals("已完成")) {
                        end = true;
                    } else {
                        end = false;
                    }
                    // Only the first row hides its top connector, and hides its bottom connector
                    // as well when its stage equals "已完成". Later rows always show both connectors.
                    if (i == 0) {
                        stalayout.addView(getItem(R.drawable.agent_look_process_end, data.getStage(), data.getComment(), data.getTimes()[0], data.getTimes()[1], true, end));
                    } else {
                        stalayout.addView(getItem(R.drawable.agent_look_process_end, data.getStage(), data.getComment(), data.getTimes()[0], data.getTimes()[1], false, false));
                    }
                    i++;
                }
                // A button label passed in by the caller takes priority; otherwise the server's
                // label is used, and an empty result hides the main button.
                String u = getArguments().getString("content");
                if (StringUtil.isStringEmpty(u)) {
                    u = mlookHourseDetailResultBean.getShowsBtn2();
                }
                if(StringUtil.isStringEmpty(u)){
                    t_ok.setVisibility(View.GONE);
                }else {
                    t_ok.setVisibility(View.VISIBLE);
                    t_ok.setText(u);
                }
                // The label is copied into a final local so the click handler below can compare
                // against it.
                String finalU = u;
                t_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A zero type means the caller did not pin a stage, so the server's next
                        // state is used, e.g. type 0 with next state 11 posts "11" with the typed
                        // reason.
                        int type = getArguments().getInt("type");
                        if (type == 0) {
                            type = mlookHourseDetailResultBean.getNextState();
                        }
                        int finalType = type;
                        DialogUtil.getInstance().showEditWUFDAK(getActivity(), new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String s) {
                                // An empty reason from the dialog sends nothing and leaves the
                                // screen as it is.
                                if (!StringUtil.isStringEmpty(s)) {
                                    setState(s, getArguments().getString("id"), finalType + "");
                                }

                            }
                        });
                    }
                });
                t_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The action is chosen by the button's label text, so these strings must
                        // match what the caller or server supplies exactly.
                        if(finalU.equals("发起带看协议")){
                            Bundle bundle = new Bundle();
                            bundle.putString("id", mlookHourseDetailResultBean.getId());
                            bundle.putString("name", mlookHourseDetailResultBean.getHouse().getName());
                            bundle.putString("area", mlookHourseDetailResultBean.getHouse().getArea());
                            bundle.putString("phone", mlookHourseDetailResultBean.getMobile());
                            bundle.putString("time", mlookHourseDetailResultBean.getTime());
                            bundle.putString("type", mlookHourseDetailResultBean.getHouse().getType());
                            luanchFragment(FQXYFragment.newInstance(bundle));
                        }else if(finalU.equals("确认签字")){
                            Bundle bundle = new Bundle();
                            bundle.putString("id", mlookHourseDetailResultBean.getId());
                            bundle.putString("name", mlookHourseDetailResultBean.getHouse().getName());
                            bundle.putString("area", mlookHourseDetailResultBean.getHouse().getArea());
                            bundle.putString("phone", mlookHourseDetailResultBean.getMobile());
                            bundle.putString("time", mlookHourseDetailResultBean.getTime());
                            // Unlike the branch above, this bundle carries no house type, and the
                            // signature screen finishes this activity with result 111 once its
                            // agreement is created.
                            QmFragment fragment=QmFragment.newInstance(bundle);
                            fragment.setCallBAc(new QmFragment.CallBAc() {
                                @Override
                                public void onsucce() {
                                    getActivity().setResult(111);
                                    getActivity().finish();
                                }
                            });
                            luanchFragment(fragment);
                        }else {
                            int type = getArguments().getInt("type");
                            if (type == 0) {
                                type = mlookHourseDetailResultBean.getNextState();
                            }
                            // Type 11 is never posted from this button; it is sent as 13, e.g. a
                            // record whose next state is 11 moves to 13, which then reports result
                            // code 222.
                            if (type == 11) {
                                setState(getArguments().getString("id"), 13 + "");
                            } else {
                                setState(getArguments().getString("id"), type + "");
                            }
                        }
                    }
                });
                int type = getArguments().getInt("type");
                if (type == 0) {
                    type = mlookHourseDetailResultBean.getNextState();
                }

                // Types above 15 show the agreement link, e.g. 16 shows it and 15 hides it.
                if (type > 15) {
                    l_look.setVisibility(View.VISIBLE);
                } else {
                    l_look.setVisibility(View.GONE);
                }

                // Cancelling is offered only while the effective type is exactly 11.
                if (type == 11) {
                    t_cancle.setVisibility(View.VISIBLE);
                } else {
                    t_cancle.setVisibility(View.GONE);
                }
            }
        });
    }


    private void showItem(HistoryHouseBean item) {

        hourselayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // House type codes 12, 13 and 14 each open their own detail activity with a bean
                // carrying only the house id; any other code leaves the tap with no navigation
                // beyond the log line.
                if (item.getHouse().getType().equals("12")) {
                    OldHouseBean oldHouseBean = new OldHouseBean();
                    oldHouseBean.setId(item.getHouse().getId());
                    Intent intent = new Intent(getActivity(), OldHourseDetailActivity.class);
                    intent.putExtra("data", oldHouseBean);
                    startActivityCheckFastClick(intent);
                } else if (item.getHouse().getType().equals("13")) {
                    LeaseHouseBean oldHouseBean = new LeaseHouseBean();
                    oldHouseBean.setId(item.getHouse().getId());
                    Intent intent = new Intent(getActivity(), LeaseHourseDetailActivity.class);
                    intent.putExtra("data", oldHouseBean);
                    startActivityCheckFastClick(intent);
                } else if (item.getHouse().getType().equals("14")) {
                    BusinessHouseBean oldHouseBean = new BusinessHouseBean();
                    oldHouseBean.setId(item.getHouse().getId());
                    Intent intent = new Intent(getActivity(), BusinessHourseDetailActivity.class);
                    intent.putExtra("data", oldHouseBean);
                    startActivityCheckFastClick(intent);
                }
                LogUtil.error("hourselayouhourselayou");
            }
        });
        t_state.setText(item.getShowstage());
        t_lookname.setText(item.getName());
        t_looktime.setText(item.getTime());
        t_phone.setText(item.getMobile());


        t_bz.setText(item.getComment());
        t_content.setText(item.getHouse().getShowRoom() + "   " + item.getHouse().getArea());
        title.setText(item.getHouse().getTitle());
        tell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtil.isStringEmpty(item.getMobile())) {
                    SystemUtil.call(getThisFragment(), item.getMobile());
                } else {
                    ToastUtil.showToast(getActivity(), "无联系电话");
                }
            }
        });


        // For a house type outside 12 to 14 both badge keys stay null and are still sent to the
        // badge update.
        String[] mode = new String[2];
        if (item.getHouse().getType().equals("12")) {
            mode[0] = RedPointUtil.getInstance().getBadgesKFYYOLD();
            mode[1] = RedPointUtil.getInstance().getBadgesKFJLOLD();
        } else if (item.getHouse().getType().equals("13")) {
            mode[0] = RedPointUtil.getInstance().getBadgesKFYYLEASE();
            mode[1] = RedPointUtil.getInstance().getBadgesKFJLLEASE();
        } else if (item.getHouse().getType().equals("14")) {
            mode[0] = RedPointUtil.getInstance().getBadgesKFYYBUS();
            mode[1] = RedPointUtil.getInstance().getBadgesKFJLBUS();
        }
        // Opening the detail marks the record's badges for this house type; after the server
        // accepts it, the red-point counts are refreshed.
        RedPointUtil.getInstance().badgesStageModify(getThisFragment(), mode, getArguments().getString("id"), new RedPointUtil.BadgesStageModifyCallBack() {
            @Override
            public void onSucess() {
                refRedPoint(false, true);
            }
        });
        ImageLoadUtils.getInstance().loadHouseImgNP(getActivity(), head, item.getHouse().getPhoto());
    }

    /**
     * Builds one timeline row. Flags are used to hide the connector above the first row and below
     * a finished one, so the lines join neighbouring rows into one track.
     */
    private View getItem(int resID, String title, String content, String date, String time, boolean first, boolean end) {
        // The row is inflated without a parent and added to the stage layout by the caller.
        View v = layoutInflater.inflate(R.layout.stateitem, null, false);
        TextView t_title = v.findViewById(R.id.t_title);
        TextView t_content = v.findViewById(R.id.t_content);
        TextView t_date = v.findViewById(R.id.t_date);
        TextView t_time = v.findViewById(R.id.t_time);
        View v_line1 = v.findViewById(R.id.v_line1);
        View v_line2 = v.findViewById(R.id.v_line2);
        ImageView img = v.findViewById(R.id.img);
        img.setImageResource(resID);
        t_title.setText(title);
        t_content.setText(content);
        t_date.setText(date);
        t_time.setText(time);
        if (first) {
            v_line1.setVisibility(View.INVISIBLE);
        } else {
            v_line1.setVisibility(View.VISIBLE);
        }
        if (end) {
            v_line2.setVisibility(View.INVISIBLE);
        } else {
            v_line2.setVisibility(View.VISIBLE);
        }

        return v;
    }

    /**
     * Used by the main button, which posts a stage change without a reason text.
     */
    public void setState(String id, String state) {
        setState(null, id, state);
    }

    /**
     * Posts the stage change, shows a progress dialog until it succeeds, then closes the activity.
     * States "11" and "13" report result 222 to the caller; any other state reports 111.
     */
    public void setState(String content, String id, String state) {
        showDialogProgress("请求中...");
        NetUtil.getInstance().changesate(getThisFragment(), content, id, state, new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean lookHourseResultBean) {
                hideDialogProgress();
                if (state.equals("11") || state.equals("13")) {
                    getActivity().setResult(222);
                } else {
                    getActivity().setResult(111);
                }
                getActivity().finish();
            }
        });
    }


    @Override
    public void showListProgress(String text) {

    }

    @Override
    public void hideListProgress() {

    }
}
