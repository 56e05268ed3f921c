/*
 * Shows one house-modification audit entry in detail and, in edit mode, lets the user approve or
 * reject it. initData reads the serialized "data" entry and the "edit" flag from the arguments,
 * hands the entry to MyModifyAuditDetailPresent and asks it to load. The presenter answers through
 * showDetail, which first reveals the changed-field sections via showModify and then fills the
 * header, action buttons, phone icon and audit-step list via initdetal. Approving or rejecting
 * posts through NetUtil.modifyAuthCreate, and a zero response code reloads through the presenter,
 * so the same display path runs again. showDetail writes into views that initView looks up, so
 * those must already be bound.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.hsmodify.detail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.ModifyHsBean;
import com.brirelia.fangwa.bean.Photo;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.AuditStepBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.net.RequstBean.MyAuditModifyHouseDetailResultBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterMyModifyAuditStep;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.ui.localhsmanage.lease.detail.LocalLeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MyModifyAuditDetailFragment extends BaseFragment implements MyModifyAuditDetailContract.IPageView {
    /**
     * Row holding the approve and reject buttons; initdetal shows it only for an entry under
     * review while in edit mode.
     */
    LinearLayout container22;
    TextView t_ok;
    TextView t_person;
    TextView t_cancle;
    TextView t_todetal;
    TextView t_from;
    TextView t_area;
    TextView t_adress;
    TextView t_num;
    TextView t_time;
    /**
     * Status label whose text and colour initdetal picks from the audit stage.
     */
    TextView t_state;
    /**
     * Tag that reads lease or sale, depending on the house type of the entry.
     */
    TextView t_s;
    TextView title;
    TextView t_title;
    /**
     * Phone icon, visible only in edit mode; tapping it offers to call the applicant.
     */
    ImageView imgphone;

    /**
     * Loads the detail; initData and both audit actions share it, and the actions use it to reload
     * after a successful submit.
     */
    private MyModifyAuditDetailPresent mainPresent;
    HomeAdapterMyModifyAuditStep homeAdapter;
    /**
     * Entry passed in the arguments. Its id, house id and house type drive every request and
     * navigation here, and initdetal also copies the company id onto it.
     */
    ModifyHsBean auditHsBean;
    RecyclerView listview1;//审核记录
    RoundImageView head;
    /**
     * Text views for the exclusive-agreement and key sections, which showModify fills.
     */
    TextView t_signstaus, t_sign_look, t_exclusivePerson, t_exclusiveDate, t_hs_state, t_key_state, t_key_person, t_key_com;
    /**
     * Section containers that initModifyViews hides and showModify reveals only for the fields the
     * audit step changed.
     */
    LinearLayout layout_state, l_hs_state, layout_fb, layout_key, layout_pic_ht, con_change_contain, layout_sine;
    TextView t_showpic_fb, t_showpic_fb_del, t_showpic_ht, t_showpic_ht_del;
    TextView t_key_state_title, t_key_person_title, t_key_com_title;

    /**
     * The args must carry a ModifyHsBean under "data" and a boolean under "edit", because initData
     * and several later methods read both from getArguments().
     */
    public static MyModifyAuditDetailFragment newInstance(Bundle args) {
        MyModifyAuditDetailFragment fragment = new MyModifyAuditDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static MyModifyAuditDetailFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter is created before setData and requestData, which both go through it.
        mainPresent = new MyModifyAuditDetailPresent(this);
        auditHsBean = (ModifyHsBean) getArguments().getSerializable("data");
        mainPresent.setData(auditHsBean);
        // The same "edit" flag is read again from the arguments wherever a reload or the adapter
        // needs it.
        mainPresent.requestData(getArguments().getBoolean("edit"));
        // Marks the red-point badge for this entry, with code "C1005" in edit mode and "C1001"
        // otherwise; on success the badges are refreshed through refRedPoint(false, true).
        RedPointUtil.getInstance().badgesStageModify(getThisFragment(), getArguments().getBoolean("edit") ? "C1005" : "C1001", auditHsBean.getId(), new RedPointUtil.BadgesStageModifyCallBack() {
            @Override
            public void onSucess() {
                refRedPoint(false, true);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_modify;
    }

    @Override
    public void initView(View v) {
        // The modify-section views are bound and hidden first so that showModify can later reveal
        // only the relevant ones.
        initModifyViews(v);
        t_title = v.findViewById(R.id.t_title);
        imgphone = (ImageView) v.findViewById(R.id.phone);
        container22 = (LinearLayout) v.findViewById(R.id.container22);
        t_ok = (TextView) v.findViewById(R.id.t_ok);
        t_person = (TextView) v.findViewById(R.id.t_person);
        t_cancle = (TextView) v.findViewById(R.id.t_cancle);
        t_todetal = (TextView) v.findViewById(R.id.t_todetal);
        t_from = (TextView) v.findViewById(R.id.t_from);
        t_area = (TextView) v.findViewById(R.id.t_area);
        t_adress = (TextView) v.findViewById(R.id.t_adress);
        t_num = (TextView) v.findViewById(R.id.t_num);
        t_time = (TextView) v.findViewById(R.id.t_time);
        t_state = (TextView) v.findViewById(R.id.t_state);
        t_s = (TextView) v.findViewById(R.id.t_s);
        title = v.findViewById(R.id.title);
        head = (RoundImageView) v.findViewById(R.id.head);
        inittList(v);
        initTopBar("详情");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        // Stays hidden until initdetal has filled in the loaded detail.
        t_todetal.setVisibility(View.GONE);
        RxView.clicks(t_todetal)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // House type "11" opens the lease detail screen and any other value opens
                        // the sale detail screen. Both receive a LocalOldHourseBean that carries
                        // only the house id, with from_audit set to false.
                        if (auditHsBean.getHouseType().equals("11")) {
                            LocalOldHourseBean localLeaseHouseBean = new LocalOldHourseBean();
                            localLeaseHouseBean.setId(auditHsBean.getHouseId());
                            Intent intent = new Intent(getActivity(), LocalLeaseHourseDetailActivity.class);
                            intent.putExtra("data", localLeaseHouseBean);
                            intent.putExtra("from_audit", false);
                            startActivityCheckFastClick(intent);
                        } else {
                            LocalOldHourseBean localOldHourseBean = new LocalOldHourseBean();
                            localOldHourseBean.setId(auditHsBean.getHouseId());
                            Intent intent = new Intent(getActivity(), LocalOldHourseDetailActivity.class);
                            intent.putExtra("data", localOldHourseBean);
                            intent.putExtra("from_audit", false);
                            startActivityCheckFastClick(intent);
                        }
                    }
                });
        // Hidden until initdetal decides from the edit flag whether the call icon applies.
        imgphone.setVisibility(View.GONE);
    }


    @Override
    public void onBack() {
        getActivity().finish();
    }


    @Override
    public void showDetail(MyAuditModifyHouseDetailResultBean auditHsDetailBean) {
        // init() is called on the detail before showModify and initdetal read any of its
        // accessors.
        final AuditStepBean detail = auditHsDetailBean.getDetail();
        detail.init();
        showModify(detail);
        // The detail's modify list feeds the audit-step list, the detail itself drives the stage
        // and applicant header, and the new-house result supplies the address, area and company.
        initdetal(detail.getModifyList(), auditHsDetailBean.getDetail(), auditHsDetailBean.getNewHouseDetailResultBean());
    }


    @Override
    public void showListProgress(String msg) {

    }


    @Override
    public void hideListProgress() {

    }


    /**
     * A new adapter is built on every call, so a reload replaces the whole step list instead of
     * appending to it; the edit flag goes to the adapter as well.
     */
    public void showList1(ArrayList<AuditStepBean> list) {
        homeAdapter = new HomeAdapterMyModifyAuditStep(R.layout.mymodifyaudit_step_item, list, getThisFragment(), getArguments().getBoolean("edit"));
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager customLinearLayoutManager = new LinearLayoutManager(getActivity());
        listview1.setLayoutManager(customLinearLayoutManager);
        listview1.setAdapter(homeAdapter);
    }

    /**
     * Nested scrolling is disabled so the list moves with the surrounding page instead of
     * scrolling on its own; it also takes no focus.
     */
    void inittList(View v) {
        listview1 = (RecyclerView) v.findViewById(R.id.listivew1);
        listview1.setNestedScrollingEnabled(false);
        listview1.setHasFixedSize(true);
        listview1.setFocusable(false);
        listview1.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the header from the entry and from the loaded detail, sets the status by stage, wires
     * the approve, reject and call actions, and finally shows the audit-step list.
     */
    private void initdetal(ArrayList<AuditStepBean> list, AuditStepBean item, LODetailResultBean loDetailResultBean) {
        title.setText(auditHsBean.getHouseName());
        t_num.setText(auditHsBean.getHouseCode());
        t_todetal.setVisibility(View.VISIBLE);
        if (auditHsBean.getHouseType().equals("11")) {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan3);
            t_s.setText("出租");
        } else {
            t_s.setBackgroundResource(R.drawable.btn_circle_kuan4);
            t_s.setText("出售");
        }
        // The buttons are hidden first, so every stage other than review in edit mode ends with
        // them hidden, including the reload after an approval.
        container22.setVisibility(View.GONE);
        t_ok.setVisibility(View.GONE);
        t_cancle.setVisibility(View.GONE);
        // Stage "10" shows "审核中" (under review) and is the only stage that wires approve (0) and
        // reject (1), and only in edit mode. "11" shows "已通过" in gray and "12" shows "已拒绝" in red.
        // Any other stage leaves the status and time as they were.
        if (item.getStage().equals("10")) {
            if (getArguments().getBoolean("edit")) {
                container22.setVisibility(View.VISIBLE);
                t_ok.setVisibility(View.VISIBLE);
                t_cancle.setVisibility(View.VISIBLE);
                RxView.clicks(t_ok)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onClickAction(0);
                            }
                        });
                RxView.clicks(t_cancle)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onClickAction(1);
                            }
                        });
            } else {
                container22.setVisibility(View.GONE);
                t_ok.setVisibility(View.GONE);
                t_cancle.setVisibility(View.GONE);
            }
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("审核中");
            t_time.setText(item.getCreateTime());
            t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        } else if (item.getStage().equals("11")) {
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("已通过");
            t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_color));
            t_time.setText(item.getCreateTime());
        } else if (item.getStage().equals("12")) {
            t_state.setVisibility(View.VISIBLE);
            t_state.setText("已拒绝");
            t_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_jj));
            t_time.setText(item.getCreateTime());
        }

        // When the response has no user, the label ends right after the prefix.
        t_person.setText("申请人：" + (item.getUserResponse() != null ? item.getUserResponse().getName() : ""));
        t_title.setText("房源修改审核");
        ImageLoadUtils.getInstance().loadReImage(getActivity(), head, R.drawable.modify_icon);
        // Address and area are filled only when the data object exists, and the company id is
        // copied onto the entry at the same time.
        if (loDetailResultBean.getData() != null) {
            auditHsBean.setCompanyId(loDetailResultBean.getData().getCompanyId());
            t_adress.setText(loDetailResultBean.getData().getLocation());
            t_area.setText(loDetailResultBean.getData().getShowAddPcD());
        }
        // When either the data or its company is missing, the source company falls back to an
        // empty string.
        if (loDetailResultBean.getData() != null && loDetailResultBean.getData().getCompanyResponse() != null) {
            t_from.setText(loDetailResultBean.getData().getCompanyResponse().getName());
        } else {
            t_from.setText("");
        }

        if (getArguments().getBoolean("edit")) {
            imgphone.setVisibility(View.VISIBLE);
        } else {
            imgphone.setVisibility(View.GONE);
        }

        // Nothing happens unless the applicant has a non-empty mobile. Otherwise a confirm dialog
        // opens, and only "ok" goes on. On API 23 and above the CALL_PHONE permission is checked;
        // if it is missing, the permission is requested with request code 1 and the method returns
        // without calling, so the user has to tap again after granting. Below API 23 the call
        // starts directly.
        RxView.clicks(imgphone)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (item.getUserResponse() != null && !StringUtil.isStringEmpty(item.getUserResponse().getMobile())) {
                            final String phone = item.getUserResponse().getMobile();
                            DialogUtil.getInstance().showDialog(getActivity(), "拨打电话", "" + phone, new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String s) {
                                    if (s.equals("ok")) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE);
                                            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                                                return;
                                            } else {
                                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                                startActivityCheckFastClick(intent);
                                            }
                                        } else {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                            startActivityCheckFastClick(intent);
                                        }

                                    }
                                }
                            });
                        }
                    }
                });
        // The step list is filled last, after the header is complete.
        showList1(list);


    }

    /**
     * 0 approves and any other value rejects.
     */
    public void onClickAction(int i) {
        if (i == 0) {
            // Approval needs "ok" from the confirmation dialog and then submits an empty reason
            // with true.
            DialogUtil.getInstance().showDialogTop3(getActivity(), "是否确定通过该条审核？", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String s) {
                    if (s.equals("ok")) {
                        NetUtil.getInstance().modifyAuthCreate(getThisFragment(), auditHsBean.getHouseType(), auditHsBean.getId(), auditHsBean.getHouseId(), "", true, new BaseObserver<BaseBean>() {
                            @Override
                            public void onHandleSuccess(BaseBean baseBean) {
                                // Result 141 is set on every handled success before the code is
                                // checked, so the calling screen receives it even when the code is
                                // non-zero.
                                getActivity().setResult(141);
                                if (baseBean.getCode() == 0) {
                                    // Only code 0 reloads, which runs showDetail again with the
                                    // new stage.
                                    mainPresent.requestData(getArguments().getBoolean("edit"));
                                }
                                // The progress dialog is closed on both the success and the error
                                // path.
                                hideDialogProgress();
                            }

                            @Override
                            public void onHandleError(int code, String msg) {
                                super.onHandleError(code, msg);
                                hideDialogProgress();
                            }
                        });
                    }
                }
            });

        } else {
            // Rejection sends whatever string the edit dialog returns as the reason, with false.
            // This callback has no "ok" check and sets no activity result, unlike approval.
            DialogUtil.getInstance().showEditModifyAuditAction(getActivity(), new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String s) {
                    NetUtil.getInstance().modifyAuthCreate(getThisFragment(), auditHsBean.getHouseType(), auditHsBean.getId(), auditHsBean.getHouseId(), s, false, new BaseObserver<BaseBean>() {
                        @Override
                        public void onHandleSuccess(BaseBean baseBean) {
                            if (baseBean.getCode() == 0) {
                                mainPresent.requestData(getArguments().getBoolean("edit"));
                            }
                            hideDialogProgress();
                        }

                        @Override
                        public void onHandleError(int code, String msg) {
                            super.onHandleError(code, msg);
                            hideDialogProgress();
                        }
                    });
                }
            });
        }
    }


    /**
     * Binds the views of the modify sections. The notes below list the sections: status, contract
     * photos, contact change record (added), extra title-deed photos, house key (status,
     * salesperson, agency), and exclusive listing (signed or not, sign date, agent, validity with
     * attachment).
     */
    void initModifyViews(View v) {
        t_signstaus = (TextView) v.findViewById(R.id.t_signstaus);
        t_sign_look = (TextView) v.findViewById(R.id.t_sign_look);
        t_exclusivePerson = (TextView) v.findViewById(R.id.t_exclusivePerson);
        t_exclusiveDate = (TextView) v.findViewById(R.id.t_exclusiveDate);
        layout_state = (LinearLayout) v.findViewById(R.id.layout_state);
        l_hs_state = v.findViewById(R.id.l_hs_state);
        t_hs_state = (TextView) v.findViewById(R.id.t_hs_state);
        t_showpic_fb = v.findViewById(R.id.t_showpic_fb);
        t_showpic_fb_del = v.findViewById(R.id.t_showpic_fb_del);

        t_showpic_ht = v.findViewById(R.id.t_showpic_ht);
        t_showpic_ht_del = v.findViewById(R.id.t_showpic_ht_del);

        t_key_state = v.findViewById(R.id.t_key_state);
        t_key_person = v.findViewById(R.id.t_key_person);
        t_key_com = v.findViewById(R.id.t_key_com);

        layout_fb = v.findViewById(R.id.layout_fb);
        layout_key = v.findViewById(R.id.layout_key);
        layout_pic_ht = v.findViewById(R.id.layout_pic_ht);
        con_change_contain = v.findViewById(R.id.con_change_contain);
        layout_sine = v.findViewById(R.id.layout_sine);

        // Every section starts hidden; showModify reveals each one only when its field changed.
        layout_state.setVisibility(View.GONE);
        l_hs_state.setVisibility(View.GONE);
        layout_fb.setVisibility(View.GONE);
        layout_key.setVisibility(View.GONE);
        layout_pic_ht.setVisibility(View.GONE);
        con_change_contain.setVisibility(View.GONE);
        layout_sine.setVisibility(View.GONE);
//状态，合同照片，变更记录（新增），
        // 附加房本照片
        // 房源钥匙（状态，业务员，经纪公司）
        // 独家征源（是否签订，签约时间，经纪人，有效时间（附件地址））
    }

    /**
     * Each has* check reveals one section. Sections are never hidden here, so only initModifyViews
     * hides them.
     */
    void showModify(AuditStepBean item) {
        if (item.hasCertificatePhotos()) {//房本照片
            layout_fb.setVisibility(View.VISIBLE);
            // An empty certificate list shows the "deleted" label in place of the view button, and
            // a tap on the view button with an empty list only shows the "没有图片" toast.
            if (item.getCertificatePhotos().size() == 0) {
                t_showpic_fb.setVisibility(View.GONE);
                t_showpic_fb_del.setVisibility(View.VISIBLE);
            } else {
                t_showpic_fb_del.setVisibility(View.GONE);
                t_showpic_fb.setVisibility(View.VISIBLE);
            }

            RxView.clicks(t_showpic_fb)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (item.getCertificatePhotos().size() == 0) {
                                ToastUtil.showToast(getContext(), "没有图片");
                            } else {
                                // The photos are wrapped in one Photo group named "房本照片" and sent
                                // to PhotoViewActivity with show set to false; the contract and
                                // exclusive viewers below follow the same pattern.
                                ArrayList<Photo> list = new ArrayList<Photo>();
                                Photo pp = new Photo();
                                pp.setName("房本照片");
                                pp.setItems(item.getCertificatePhotos());
                                list.add(pp);
                                Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                                intent.putExtra("show", false);
                                intent.putExtra("data", list);
                                startActivityCheckFastClick(intent);
                            }
                        }
                    });
        }
        // A status change also shows the contract-photo section, which uses the same empty versus
        // view switch as the certificate photos.
        if (item.hasHouseStage()) {//房源修改-状态
            layout_state.setVisibility(View.VISIBLE);
            l_hs_state.setVisibility(View.VISIBLE);
            t_hs_state.setText(item.getStages());

            layout_state.setVisibility(View.VISIBLE);
            layout_pic_ht.setVisibility(View.VISIBLE);
            if (item.getContracts().size() == 0) {
                t_showpic_ht.setVisibility(View.GONE);
                t_showpic_ht_del.setVisibility(View.VISIBLE);
            } else {
                t_showpic_ht_del.setVisibility(View.GONE);
                t_showpic_ht.setVisibility(View.VISIBLE);
            }

            RxView.clicks(t_showpic_ht)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (item.getContracts().size() == 0) {
                                ToastUtil.showToast(getContext(), "没有图片");
                            } else {
                                ArrayList<Photo> list = new ArrayList<Photo>();
                                Photo pp = new Photo();
                                pp.setName("合同照片");
                                pp.setItems(item.getContracts());
                                list.add(pp);
                                Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                                intent.putExtra("show", false);
                                intent.putExtra("data", list);
                                startActivityCheckFastClick(intent);
                            }
                        }
                    });
        }
        // The container is cleared before the single inflated record is added, so a reload never
        // duplicates rows. When there is no contact change, the container is still made visible
        // but left empty.
        if (item.hasCompanyHouseContactResponse()) {//房源修改-变更记录（新增）
            con_change_contain.setVisibility(View.VISIBLE);
            con_change_contain.removeAllViews();
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.contract_record_modify_item, null, false);
            showConitem(v, item, item.getCompanyHouseContactResponse());
            con_change_contain.addView(v);

        } else {
            con_change_contain.setVisibility(View.VISIBLE);
            con_change_contain.removeAllViews();
        }

        if (item.hasKeyUserResponse()) {//房源修改-钥匙
            layout_key.setVisibility(View.VISIBLE);
            // Key status "0" shows "有" (has key) and any other value shows "无". A missing key
            // holder or key company clears that text.
            t_key_state.setText(item.getKeyStatus().equals("0") ? "有" : "无");
            if (item.getKeyUserResponse() != null) {
                t_key_person.setText(item.getKeyUserResponse().getName());
            } else {
                t_key_person.setText(null);
            }

            if (item.getKeyCompanyResponse() != null) {
                t_key_com.setText(item.getKeyCompanyResponse().getName());
            } else {
                t_key_com.setText(null);
            }
        }
        if (item.hasExclusiveUserResponse()) {//房源修改-独家
            layout_sine.setVisibility(View.VISIBLE);
            // "0" shows "已签署" (signed) with the holder and a validity of "start至end"; for example,
            // dates a and b give "有效期：a至b". "1" shows "未签署" (unsigned) and hides the rest. Any
            // other value leaves visibility unchanged. The view button toasts when the photo list
            // is null or empty.
            if (item.getExclusive().equals("0")) {//0有独家，1无独家;
                t_signstaus.setVisibility(View.VISIBLE);
                t_exclusivePerson.setVisibility(View.VISIBLE);
                t_exclusiveDate.setVisibility(View.VISIBLE);
                t_sign_look.setVisibility(View.VISIBLE);
                t_signstaus.setText("已签署");
                t_exclusivePerson.setText("独家人：" + item.getExclusiveUserResponse().getName());
                t_exclusiveDate.setText("有效期：" + item.getExclusiveStartDate() + "至" + item.getExclusiveEndDate());

                RxView.clicks(t_sign_look)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if (item.getExclusivePhotos() == null || item.getExclusivePhotos().size() == 0) {
                                    ToastUtil.showToast(getContext(), "没有图片");
                                } else {
                                    ArrayList<Photo> list = new ArrayList<Photo>();
                                    Photo pp = new Photo();
                                    pp.setName("独家协议");
                                    pp.setItems(item.getExclusivePhotos());
                                    list.add(pp);
                                    Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                                    intent.putExtra("show", false);
                                    intent.putExtra("data", list);
                                    startActivityCheckFastClick(intent);
                                }
                            }
                        });
            } else if (item.getExclusive().equals("1")) {
                t_signstaus.setVisibility(View.VISIBLE);
                t_exclusivePerson.setVisibility(View.GONE);
                t_exclusiveDate.setVisibility(View.GONE);
                t_sign_look.setVisibility(View.GONE);
                t_signstaus.setText("未签署");
            }

        }


    }

    /**
     * 填充房源修改-变更记录（新增） item
     */
    void showConitem(View v, AuditStepBean auditStepBean, AuditStepBean.CompanyHouseContactResponse item) {
        LinearLayout l_source = v.findViewById(R.id.l_source);
        TextView t_action = v.findViewById(R.id.t_action);
        TextView t_target = v.findViewById(R.id.t_target);
        TextView t_source = v.findViewById(R.id.t_source);
        // The source row is hidden by default; only the "U" action shows it.
        l_source.setVisibility(View.GONE);

        // Action codes come from the audit step: "C" means add, "U" modify, "D" delete, and any
        // other value is labelled as modify without a source row.
        if (auditStepBean.getAction().equals("C")) {//新增
            l_source.setVisibility(View.GONE);
            t_action.setText("新增联系人:");
            // Gender "0" becomes 男, any other non-empty value becomes 女, and empty or null gives
            // nothing. For example, name A, gender "0", phone p and relation r render as
            // "A(男)/p/r".
            String gender = "";
            if (!StringUtil.isStringEmpty(item.getSourceGender())) {
                if (item.getSourceGender().equals("0")) gender = "男";
                else gender = "女";
            }
            // For an addition the phone comes from the audit step, not from the contact record.
            t_target.setText(item.getSourceName() + "(" + gender + ")/" + auditStepBean.getPhone() + "/" + item.getSourceRelation());
        } else if (auditStepBean.getAction().equals("U")) {//U修改
            l_source.setVisibility(View.VISIBLE);
            t_action.setText("修改联系人:");
            String gender = "";
            if (!StringUtil.isStringEmpty(item.getSourceGender())) {
                if (item.getSourceGender().equals("0")) gender = "男";
                else gender = "女";
            }
            t_target.setText(item.getSourceName() + "(" + gender + ")/" + auditStepBean.getPhone() + "/" + item.getSourceRelation());
            // For a modification the target line uses the audit step's phone and the source line
            // uses the record's phone. Name, gender and relation are the same in both lines, so
            // only the phone differs between them.
            t_source.setText(item.getSourceName() + "(" + gender + ")/" + item.getPhone() + "/" + item.getSourceRelation());
        } else if (auditStepBean.getAction().equals("D")) {//D删除
            l_source.setVisibility(View.GONE);
            t_action.setText("删除联系人:");
            String gender = "";
            if (!StringUtil.isStringEmpty(item.getSourceGender())) {
                if (item.getSourceGender().equals("0")) gender = "男";
                else gender = "女";
            }
            // A deletion shows the record's own phone.
            t_target.setText(item.getSourceName() + "(" + gender + ")/" + item.getPhone() + "/" + item.getSourceRelation());
        } else {
            l_source.setVisibility(View.GONE);
            t_action.setText("修改联系人:");
            String gender = "";
            if (!StringUtil.isStringEmpty(item.getSourceGender())) {
                if (item.getSourceGender().equals("0")) gender = "男";
                else gender = "女";
            }
            // The fallback uses the deletion format under the modify label.
            t_target.setText(item.getSourceName() + "(" + gender + ")/" + item.getPhone() + "/" + item.getSourceRelation());
        }

    }


}
