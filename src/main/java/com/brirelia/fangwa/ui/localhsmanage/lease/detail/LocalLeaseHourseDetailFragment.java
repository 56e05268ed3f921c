/*
 * Shows the detail page of one lease listing, built from a LocalOldHourseBean passed in the
 * fragment arguments, and lets staff act on it. initView binds the views and click handlers. It
 * also starts three lookups (rent stages, key statuses, ad options) that later handlers need
 * before they can do anything. onResume reloads the listing through the presenter, which is given
 * this fragment as its view and answers through the contract methods implemented here. showDetail
 * fills every field and, unless the page was opened with a "system" or "repeat" bean, requests the
 * follow-up, call, system and key records. setKeyText recomputes the key button from the house's
 * key status and the first key record. Most actions open another screen with the house id and the
 * house type "11".
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.detail;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.actionsheet.ActionSheet;
import com.jaldavik.chaui.util.PictureFileUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.config.IndicatorConfig;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MapActivity;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.CallProcessRecordBean;
import com.brirelia.fangwa.bean.KeyRecordBean;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.Photo;
import com.brirelia.fangwa.bean.ProcessRecordBean;
import com.brirelia.fangwa.bean.UserComBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AdReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.ConfigViewesultBean;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.net.RequstBean.KeyReqBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.PhotoResultBean;
import com.brirelia.fangwa.net.RequstBean.SignReqBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddLocalHouseNewReqBean;
import com.brirelia.fangwa.ui.commom.adapters.DetailCallProcessAdapter;
import com.brirelia.fangwa.ui.commom.adapters.DetailContactAdapter;
import com.brirelia.fangwa.ui.commom.adapters.DetailKeyAdapter;
import com.brirelia.fangwa.ui.commom.adapters.DetailPhotoAdapter;
import com.brirelia.fangwa.ui.commom.adapters.DetailProcessAdapter;
import com.brirelia.fangwa.ui.commom.adapters.LeaseDetailSystemAdapter;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.ui.commom.widget.FlowLayout;
import com.brirelia.fangwa.ui.commom.widget.MyBanner;
import com.brirelia.fangwa.ui.fabu.lease.LFabuFragment;
import com.brirelia.fangwa.ui.localhsmanage.lease.addhourse.LocalAddLeaseHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailFragment;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.photoedit.PhotoeditActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.ProcessRecord.ProcessRecordActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.borrowkey.AddContactActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.callprogress.CallProcessRecordActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.changehourse.ChangeHourseActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.contactrecords.ContactRecordActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.followup.FollowUpActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.fp.FpApplyActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.keyRecords.KeyRecordActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.keyedit.KeyEditActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.sign.SignActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.stageModify.StageModifyActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.systemRecords.SystemRecordActivity;
import com.brirelia.fangwa.utils.DensityUtil;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.banner.BannerUtil;
import com.brirelia.fangwa.utils.banner.adapter.MultipleTypesAdapter;
import com.brirelia.fangwa.utils.banner.indicator.NumIndicator;
import com.brirelia.fangwa.utils.banner.viewholder.ImageHolder;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds all view references plus the current bean hb, the cached permission flags and the lookup
 * results as fields, so the many click handlers and contract callbacks read the latest state
 * rather than the values present when they were created.
 */
public class LocalLeaseHourseDetailFragment extends BaseFragment implements LocalLeaseHourseDetailContract.IPageView {

    private Context context;
    /**
     * Company-user detail cached by mucomdetai on success; showDetail reads it to decide whether
     * the contact adapter is told the user is the main user, and mucomdetai hands it to its
     * callback at once when it is already set.
     */
    UserComBean muserComBean;
    MyBanner banner;

    /**
     * The bundle must hold a serializable LocalOldHourseBean under "data" and may add one under
     * "system" or "repeat"; initView reads these keys straight from getArguments().
     */
    public static LocalLeaseHourseDetailFragment newInstance(Bundle args) {
        LocalLeaseHourseDetailFragment fragment = new LocalLeaseHourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves the arguments null, while initView reads keys from getArguments() without a check, so
     * this form needs arguments set on the fragment before its view is built.
     */
    public static LocalLeaseHourseDetailFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Opens the progress dialog that showDetail later closes, and creates the presenter that
     * onResume and showDetail call. It also fetches the company-user detail once to decide whether
     * the t_house_zy row is shown.
     */
    @Override
    public void initData() {
        showDialogProgress("");
        context = getContext();
        activity = getActivity();
        mainPresent = new LocalLeaseHourseDetailPresent(this);
        NetUtil.getInstance().mycomDetail(getThisFragment(), new BaseObserver<UserComBean>() {
            @Override
            public void onHandleSuccess(UserComBean userComBean) {
                // The transfer row is shown only when the request succeeded and getPrimary() is
                // exactly "0"; any other value, including a failed call, hides it.
                if (userComBean.getIsSuccess() && userComBean.getData().getPrimary().equals("0")) {
                    ((View) t_house_zy.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((View) t_house_zy.getParent()).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取页面布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_lease_local;
    }


    /**
     * Created in initData with this fragment as its view; every request* call on it answers
     * through the overridden contract methods below, so it must exist before onResume runs.
     */
    private LocalLeaseHourseDetailPresent mainPresent;

    /**
     * This page shows no separate list spinner; loading feedback uses the dialog from
     * showDialogProgress instead, so both list progress hooks do nothing.
     */
    @Override
    public void showListProgress(String msg) {
    }

    @Override
    public void hideListProgress() {
    }

    private RecyclerView r_Photo;
    TextView t_Photo;
    TextView t_morePhoto;
    DetailPhotoAdapter detailPhotoAdapter;
    private RecyclerView r_contacts, r_callprocess, r_process, r_system, r_key;
    private LinearLayout l_contacts, l_contacts2,l_system, l_key, l_process, l_callprocess, l_moreCallProcess,l_moreProcess, l_moreSystem, l_moreKey, l_newContacts;
    TextView t_add_contact,
            t_add_followup, t_add_sign,  t_systemCount,t_callprocessCount,
            t_keyStatus, t_keyCompany, t_lookWay, t_trustCode, t_trustProperty, t_titel, t_zxxq, t_xxxq, t_ld, t_xxxx, t_comment, t_trustPerson, t_trustDate;
    TextView t_building, t_roomNumber, t_balcony, t_j, t_d, t_gr, t_sp, t_fp, t_gp, t_key, t_key_edit, t_creatTime, t_sign_look, t_exclusiveDate, t_exclusivePerson, t_exclusive_is, t_signstaus;
    TextView t_price, t_priceInfo, t_tags, t_contact_record;
    TextView t_room, t_area, t_add, t_floorAlias, t_cx, t_lx, t_zx, t_year, t_dt, t_jg, t_th, t_cwqk;
    private TextView t_fpsq,t_collect;
    ImageView i_location, i_copy, i_phone;
    private ImageView img_collect,img_fpsq;
    TextView t_source, t_rentContract, t_presentSituation, t_payment, t_handoverDate,t_upmm;

    View view_shu;
    private LinearLayout layout_collect;
    LinearLayout layout_fpsq,layout_qz,layout_szg;
    TextView t_houseEdit, t_useArea, t_user, t_cuiban, t_keyperson, t_setTop, t_setfast,t_minPrice,t_moreProcess,t_moreCallProcess,t_tdxz, t_zjqk,t_liulang,t_finalPrice,t_purchasePrice,t_stage,t_mmtp;
    TextView t_unitprice_year, t_unitprice, t_moreKey, t_moreSystem, tv_code,t_house_zy,t_showfb,t_editPhoto;
    FlowLayout flowLayout,flowlayout;
    RelativeLayout r_plus_bg;
    ImageView img_plus;
    /**
     * Usable row width in pixels: the screen width minus 50dp. Each visible cell of the action row
     * gets with / 3, while hidden cells get 0x0 layout params so they take no space.
     */
    int with;
    private Activity activity;
    /**
     * Set from the "system" and "repeat" arguments. When either is non-null the page is read-only:
     * record sections and actions are hidden, and onResume loads data differently.
     */
    private LocalOldHourseBean systemhb,repeathb;
    /**
     * addtype is "dj" before the picture picker opens for exclusive-agreement photos and "ht"
     * after a contract button is tapped; onActivityResult uploads picks only for "dj". The two
     * policy strings are filled by checkPeemison from the company config and reused once both are
     * non-null.
     */
    String addtype,sellContactLog,sellStateAndContract;
    private DetailContactAdapter homeAdapter;
    /**
     * Each flag turns false when the matching adapter already holds at least the count reported by
     * the server, or when the presenter says no more pages exist.
     */
    private boolean canLoadKey = true, canLoadProcess = true, canLoadCallProcess = true,canLoadSystem = true;
    /**
     * The listing shown; replaced by every showDetail call, so handlers created earlier still act
     * on the newest bean.
     */
    private LocalOldHourseBean hb;
    private LinearLayout container22;
    private DetailProcessAdapter processAdapter;
    DetailCallProcessAdapter detailCallProcessAdapter;
    private LeaseDetailSystemAdapter systemAdapter;
    private DetailKeyAdapter keyAdapter;
    /**
     * Lookup tables loaded asynchronously in initView. Handlers that need them return early while
     * they are null, and keyAdapter itself is created only when the key-status table arrives.
     */
    private PairResultBean mkeyPairResultBean,  madPairResultBean,mpairResultBean;

    /**
     * Unlike the other ref* methods, this clears the rows even when the new list is null or empty,
     * so removed contacts disappear. The adapter is always notified.
     */
    public void refContactsList(ArrayList<ContactBean> list) {
        if (homeAdapter.getData() != null) {
            homeAdapter.getData().clear();
            if (list != null && list.size() > 0) {
                homeAdapter.addData(list);
            }
        }
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void refProcessRecordList(ArrayList<ProcessRecordBean> list) {
        if (list != null && list.size() > 0) {
            processAdapter.getData().clear();
            processAdapter.addData(list);
            processAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addProcessRecordList(ArrayList<ProcessRecordBean> list) {
        if (list != null && list.size() > 0) {
            processAdapter.addData(list);
            processAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refSystemRecordList(ArrayList<LocalOldHourseBean> list) {
        if (list != null && list.size() > 0) {
            systemAdapter.getData().clear();
            systemAdapter.addData(list);
            systemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refKeyRecordList(ArrayList<KeyRecordBean> list) {
        if (keyAdapter != null && list != null && list.size() > 0) {
            keyAdapter.getData().clear();
            keyAdapter.addData(list);
            keyAdapter.notifyDataSetChanged();
        }
        setKeyText();
    }

    @Override
    public void addKeyRecordList(ArrayList<KeyRecordBean> list) {
        if (list != null && list.size() > 0) {
            keyAdapter.addData(list);
            keyAdapter.notifyDataSetChanged();
        }
        setKeyText();
    }

    @Override
    public void addSystemRecordList(ArrayList<LocalOldHourseBean> list) {
        if (list != null && list.size() > 0) {
            systemAdapter.addData(list);
            systemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setKeyText() {
        if (hb.getKeyStatus() != null && hb.getKeyStatus().equals("有")) {
            if (isHasOut()) {
                // isMe reads record 0 without a size check; this branch is reached only after
                // isHasOut found at least one record.
                if (isMe()) {
                    t_key.setVisibility(View.VISIBLE);
                    t_key.setText(" 办理归还");
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_key);
                    t_key.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    t_key.setBackgroundResource(R.drawable.btn_circle_kuan);
                } else {
                    t_key.setVisibility(View.GONE);
                }
            } else {
                if (isHasIn()) {
                    t_key.setVisibility(View.VISIBLE);
                    t_key.setBackgroundResource(R.drawable.btn_circle_kuan);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_key);
                    t_key.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    t_key.setText(" 办理借出");
                } else {
                    if (isCheckOuting() || isCheckining()) {
                        t_key.setVisibility(View.GONE);
                        // Reached only after isCheckOuting or isCheckining found a first record,
                        // so isMe has an element to read.
                        if (isMe()) {
                            t_cuiban.setVisibility(View.VISIBLE);
                        } else {
                            t_cuiban.setVisibility(View.GONE);
                        }
                    } else {
                        t_cuiban.setVisibility(View.GONE);
                        t_key.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            t_key.setText(" 暂无钥匙");
            t_cuiban.setVisibility(View.GONE);
            t_key.setVisibility(View.VISIBLE);
            t_key.setBackgroundResource(R.drawable.btn_circle_kuan5);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_key);
            t_key.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }


    @Override
    public void refProcessRecordCount(String s) {
        t_processCount.setText("跟进记录(" + s + ")");
        if (processAdapter.getData() != null && processAdapter.getData().size() >= Integer.valueOf(s)) {
            canLoadProcess = false;
            l_moreProcess.setVisibility(View.GONE);
        }else {
            l_moreProcess.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refSystemCount(String s) {
        t_systemCount.setText("系统记录(" + s + ")");
        if (systemAdapter.getData() != null && systemAdapter.getData().size() >= Integer.valueOf(s)) {
            canLoadSystem = false;
            l_moreSystem.setVisibility(View.GONE);
        } else {
            l_moreSystem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refKeyCount(String s) {
        if (keyAdapter.getData() != null && keyAdapter.getData().size() >= Integer.valueOf(s)) {
            canLoadKey = false;
            l_moreKey.setVisibility(View.GONE);
        }  else {
            l_moreKey.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoadProcess(Boolean canLoadProcess) {
        this.canLoadProcess = canLoadProcess;
        if (!canLoadProcess) {
            l_moreProcess.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoadCallProcess(Boolean canLoadProcess) {
        this.canLoadCallProcess = canLoadProcess;
        if (!canLoadProcess) {
            l_moreCallProcess.setVisibility(View.GONE);
        } else {
            l_moreCallProcess.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoadSystem(Boolean b) {
        this.canLoadSystem = b;
        if (!canLoadSystem) {
            l_moreSystem.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoadKey(Boolean b) {
        canLoadKey = b;
        if (!canLoadKey) {
            l_moreKey.setVisibility(View.GONE);
        }
    }

    /**
     * Syncs the collect label and icon with the bean's follow flag; it is called after a collect
     * toggle succeeds and from showDetail.
     */
    private void showFollow(LocalOldHourseBean hb) {
        if (hb.isFollow()) {
            t_collect.setText("已收藏");
            img_collect.setImageResource(R.drawable.fy_sc);
        }else {
            t_collect.setText("点击收藏");
            img_collect.setImageResource(R.drawable.fy_djsc);
        }
    }

    @Override
    public void initView(View view) {
        MyApp.getIns().getMapConres().clear();
        MyApp.getIns().getMapConres2().clear();
        hb = (LocalOldHourseBean) getArguments().getSerializable("data");
        systemhb = (LocalOldHourseBean) getArguments().getSerializable("system");
        repeathb = (LocalOldHourseBean) getArguments().getSerializable("repeat");
        flowlayout = view.findViewById(R.id.flowlayout);
        // Example: a 1080px screen at density 3 gives with = 1080 - 150 = 930, so each visible
        // action cell is 310px wide.
        with = DensityUtil.getScreenWidth() - DensityUtil.dip2px(50);
        flowlayout.setLayoutParams(new LinearLayout.LayoutParams(with + DensityUtil.dip2px(10), ViewGroup.LayoutParams.WRAP_CONTENT));
        view_shu = view.findViewById(R.id.view_shu);
        // Priority of the shown bean: "repeat" over "system" over "data", because each later
        // assignment overwrites hb.
        if (systemhb != null) {
            hb = (LocalOldHourseBean) getArguments().getSerializable("system");
        }
        if (repeathb != null) {
            hb = (LocalOldHourseBean) getArguments().getSerializable("repeat");
        }
        t_collect = view.findViewById(R.id.t_collect);
        img_collect = view.findViewById(R.id.img_collect);
        t_fpsq = view.findViewById(R.id.t_fpsq);
        img_fpsq = view.findViewById(R.id.img_fpsq);
        layout_fpsq = view.findViewById(R.id.layout_fpsq);
        layout_qz = view.findViewById(R.id.layout_qz);
        layout_szg = view.findViewById(R.id.layout_szg);
        layout_collect = view.findViewById(R.id.layout_collect);
        // The collect button stays hidden until showDetail confirms a normal (not system or
        // repeat) page. The qz and szg cells start collapsed at 0x0, and showDetail resizes szg
        // and fpsq.
        layout_collect.setVisibility(View.GONE);
        ((View)t_collect.getParent()).setLayoutParams(new LinearLayout.LayoutParams(with / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout_qz.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        layout_fpsq.setLayoutParams(new LinearLayout.LayoutParams(with / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout_szg.setLayoutParams(new LinearLayout.LayoutParams(0, 0));


        // Calls collect or unCollect depending on the current follow flag. Success flips the flag
        // locally, closes the plus menu and refreshes the label. An error only closes the dialog,
        // so the flag stays as it was.
        RxView.clicks(layout_collect).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showDialogProgress("");
                if (!hb.isFollow()) {
                    NetUtil.getInstance().collect(getThisFragment(), hb.getId(), "11", new BaseObserver<BaseBean>() {
                        @Override
                        public void onHandleSuccess(BaseBean baseBean) {
                            hideDialogProgress();
                            hb.setFollow(true);
                            r_plus_bg.setVisibility(View.GONE);
                            ToastUtil.showToast(getContext(), "收藏成功");
                            showFollow(hb);
                        }

                        @Override
                        public void onHandleError(int code, String msg) {
                            super.onHandleError(code, msg);
                            hideDialogProgress();
                        }
                    });
                } else {
                    NetUtil.getInstance().unCollect(getThisFragment(), hb.getId(), "11", new BaseObserver<BaseBean>() {
                        @Override
                        public void onHandleSuccess(BaseBean baseBean) {
                            r_plus_bg.setVisibility(View.GONE);
                            ToastUtil.showToast(getContext(), "已取消收藏");
                            hideDialogProgress();
                            hb.setFollow(false);
                            showFollow(hb);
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

        t_mmtp = view.findViewById(R.id.t_mmtp);
        t_showfb = view.findViewById(R.id.t_showfb);
        t_upmm = view.findViewById(R.id.t_upmm);
        // Opens the contract images in a read-only viewer when any exist; otherwise the tap does
        // nothing. addtype "ht" keeps a later picker result from being uploaded as exclusive
        // photos.
        RxView.clicks(t_showfb).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                addtype = "ht";
                if (hb.getContracts() != null && hb.getContracts().size() > 0) {
                    ArrayList<Photo> list = new ArrayList<>();
                    Photo pp = new Photo();
                    pp.setName("合同");
                    pp.setItems(hb.getContracts());
                    list.add(pp);
                    Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                    intent.putExtra("show", false);

                    intent.putExtra("data", list);
                    startActivityCheckFastClick(intent);
                }
            }
        });

        // Builds the stage name list from the valid group followed by the invalid group, and opens
        // the stage editor with upContract true. That extra is the only difference from the stage
        // row handler. The tap is ignored until the rent-stage lookup has returned.
        RxView.clicks(t_upmm).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                addtype = "ht";
                if (mpairResultBean == null) {
                    return;
                }
                ArrayList<String> l = new ArrayList<>();
                for (PairResultBean.Item i : mpairResultBean.getList("有效房源")) {
                    l.add(i.getName());
                }
                for (PairResultBean.Item i : mpairResultBean.getList("无效房源")) {
                    l.add(i.getName());
                }
                Intent intent = new Intent(getActivity(), StageModifyActivity.class);
                intent.putExtra("data", l);
                intent.putExtra("sellStateAndContract", sellStateAndContract);
                intent.putExtra("stage", hb.getStage());
                intent.putExtra("houseType", "11");
                intent.putExtra("upContract", true);
                if (hb.getContracts() != null) {
                    intent.putExtra("contracts", hb.getContracts());
                }
                intent.putExtra("id", hb.getId());
                startActivityCheckFastClick(intent);
            }
        });

        t_editPhoto = view.findViewById(R.id.t_add_Photo);

        // Fetches the current photo record before opening the editor, because the editor needs
        // both the house id ("hid") and the photo record's own id ("id").
        RxView.clicks(t_editPhoto).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                NetUtil.getInstance().getPhotoRent(getThisFragment(), hb.getId(), new BaseObserver<PhotoResultBean>() {
                    @Override
                    public void onHandleSuccess(PhotoResultBean photoResultBean) {
                        Intent intent = new Intent(getActivity(), PhotoeditActivity.class);
                        intent.putExtra("data", photoResultBean.getData().getPhotos());
                        intent.putExtra("hid", hb.getId());
                        intent.putExtra("id", photoResultBean.getData().getId());
                        intent.putExtra("houseType", "11");
                        startActivityCheckFastClick(intent);
                    }
                });
            }
        });



        r_contacts = view.findViewById(R.id.r_contacts);
        // The contact adapter is built with the bean read from the arguments. showDetail later
        // sets the creator, main-user, block-user, catalog, block and pattern flags on it, and the
        // callback lets it use this fragment's dialog.
        homeAdapter = new DetailContactAdapter(hb, "11", R.layout.detail_con_item, null, getThisFragment());
        homeAdapter.setCallBack(new DetailContactAdapter.CallBack() {
            @Override
            public void showProgress() {
                showDialogProgress("");
            }

            @Override
            public void hideProgress() {
                hideDialogProgress();
            }
        });
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        r_contacts.setLayoutManager(linearLayoutManager);
        r_contacts.setAdapter(homeAdapter);


        r_callprocess = view.findViewById(R.id.r_callprocess);
        detailCallProcessAdapter = new DetailCallProcessAdapter(R.layout.detail_call_item, null, getThisFragment());
        detailCallProcessAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        r_callprocess.setLayoutManager(new LinearLayoutManager(getActivity()));
        r_callprocess.setAdapter(detailCallProcessAdapter);

        r_process = view.findViewById(R.id.r_process);
        processAdapter = new DetailProcessAdapter(R.layout.detail_follow_item, null, getThisFragment());
        processAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Vertical scrolling is turned off for this list, as for the system, photo and key lists;
        // the contact and call lists keep a plain manager.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        r_process.setLayoutManager(linearLayoutManager2);
        r_process.setAdapter(processAdapter);

        r_system = view.findViewById(R.id.r_system);
        systemAdapter = new LeaseDetailSystemAdapter(R.layout.detail_system_item, null, getThisFragment());
        systemAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        r_system.setLayoutManager(linearLayoutManager3);
        r_system.setAdapter(systemAdapter);
        t_Photo = view.findViewById(R.id.t_Photo);
        t_morePhoto = view.findViewById(R.id.t_morePhoto);
        t_morePhoto.setVisibility(View.GONE);
        r_Photo = view.findViewById(R.id.r_Photo);
        detailPhotoAdapter = new DetailPhotoAdapter(R.layout.dphoto_house_item, null);
        // Each item is a photo group. A tap opens its photos from index 0 only when the group has
        // at least one photo.
        detailPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddLocalHouseNewReqBean.CompanyHousePhotoResponses companyHousePhotoResponses = (AddLocalHouseNewReqBean.CompanyHousePhotoResponses) adapter.getData().get(position);
                if (companyHousePhotoResponses.getPhotos() != null && companyHousePhotoResponses.getPhotos().size() > 0) {
                    ArrayList<Photo> listss = new ArrayList<>();
                    Photo pp = new Photo();
                    pp.setName("效果图");
                    pp.setItems(companyHousePhotoResponses.getPhotos());
                    listss.add(pp);
                    Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                    intent.putExtra("currentPosition", 0);
                    intent.putExtra("show", false);
                    intent.putExtra("data", listss);
                    startActivityCheckFastClick(intent);
                }
            }
        });
        detailPhotoAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager linearLayoutManagerphoto = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        r_Photo.setLayoutManager(linearLayoutManagerphoto);
        r_Photo.setAdapter(detailPhotoAdapter);


        initTopBar("详情");
        // Back goes through onBack so the activity result is set before finishing.
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        t_building = view.findViewById(R.id.t_building);
        t_roomNumber = view.findViewById(R.id.t_roomNumber);
        t_balcony = view.findViewById(R.id.t_balcony);
        t_key_edit = view.findViewById(R.id.t_key_edit);
        t_j = view.findViewById(R.id.t_j);
        t_d = view.findViewById(R.id.t_d);
        t_gr = view.findViewById(R.id.t_gr);
        t_sp = view.findViewById(R.id.t_sp);
        t_fp = view.findViewById(R.id.t_fp);
        t_gp = view.findViewById(R.id.t_gp);


        t_exclusiveDate = view.findViewById(R.id.t_exclusiveDate);
        t_exclusivePerson = view.findViewById(R.id.t_exclusivePerson);
        t_exclusive_is = view.findViewById(R.id.t_exclusive_is);
        t_creatTime = view.findViewById(R.id.t_creatTime);
        t_key = view.findViewById(R.id.t_key);
        t_finalPrice = view.findViewById(R.id.t_finalPrice);
        t_cuiban = view.findViewById(R.id.t_cuiban);
        t_purchasePrice = view.findViewById(R.id.t_purchasePrice);

        l_contacts = view.findViewById(R.id.l_contacts);
        l_contacts2= view.findViewById(R.id.l_contacts2);

        l_system = view.findViewById(R.id.l_system);
        l_process = view.findViewById(R.id.l_process);
        l_callprocess = view.findViewById(R.id.l_callprocess);
        l_key = view.findViewById(R.id.l_key);
        l_moreProcess = view.findViewById(R.id.l_moreProcess);
        l_moreCallProcess = view.findViewById(R.id.l_moreCallProcess);

        l_moreSystem = view.findViewById(R.id.l_moreSystem);
        l_moreKey = view.findViewById(R.id.l_moreKey);
        l_newContacts = view.findViewById(R.id.l_newContacts);
        container22 = view.findViewById(R.id.container22);
        container22.setVisibility(View.GONE);
        t_setTop = view.findViewById(R.id.t_setTop);
        // Hidden until the company-user lookup reports primary "0".
        t_house_zy = view.findViewById(R.id.t_house_zy);
        ((View)t_house_zy.getParent()).setVisibility(View.GONE);

        img_plus = view.findViewById(R.id.img_plus);
        r_plus_bg = view.findViewById(R.id.r_plus_bg);
        r_plus_bg.setVisibility(View.GONE);
        // The plus button toggles the overlay menu. Tapping the overlay closes it, and most menu
        // actions close it before they run.
        RxView.clicks(img_plus).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (r_plus_bg.getVisibility() == View.GONE) {
                    r_plus_bg.setVisibility(View.VISIBLE);
                }else {
                    r_plus_bg.setVisibility(View.GONE);
                }
            }
        });
        RxView.clicks(r_plus_bg).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                r_plus_bg.setVisibility(View.GONE);
            }
        });
        t_setfast = view.findViewById(R.id.t_setfast);
        t_push = view.findViewById(R.id.t_push);
        t_sign_look = view.findViewById(R.id.t_sign_look);
        i_location = view.findViewById(R.id.i_location);
        i_copy = view.findViewById(R.id.i_copy);
        // Guards against a missing bean, creator or mobile before copying. The toast text is read
        // back from the clipboard rather than from the bean.
        i_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hb == null || hb.getCreateUserResponse() == null || StringUtil.isStringEmpty(hb.getCreateUserResponse().getMobile())) {
                    ToastUtil.showToast(getActivity(), "号码为空");
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(hb.getCreateUserResponse().getMobile());
                String metnString = cm.getText().toString().trim();
                ToastUtil.showToast(getActivity(), "已复制" + metnString);
            }
        });

        i_phone = view.findViewById(R.id.i_phone);
        // Same guard as copy; a usable number goes to callPhone, which asks for confirmation
        // before dialing.
        i_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hb == null || hb.getCreateUserResponse() == null || StringUtil.isStringEmpty(hb.getCreateUserResponse().getMobile())) {
                    ToastUtil.showToast(getActivity(), "号码为空");
                    return;
                }
                callPhone(hb.getCreateUserResponse().getMobile());
            }
        });


        t_keyStatus = view.findViewById(R.id.t_keyStatus);
        t_keyCompany = view.findViewById(R.id.t_keyCompany);
        t_lookWay = view.findViewById(R.id.t_lookWay);
        t_trustCode = view.findViewById(R.id.t_trustCode);
        t_trustProperty = view.findViewById(R.id.t_trustProperty);
        t_titel = view.findViewById(R.id.t_title);
        t_signstaus = view.findViewById(R.id.t_signstaus);
        t_moreProcess = view.findViewById(R.id.t_moreProcess);
        t_moreCallProcess = view.findViewById(R.id.t_moreCallProcess);
        t_callprocessCount = view.findViewById(R.id.t_callprocessCount);
        t_processCount = view.findViewById(R.id.t_processCount);
        t_stage = view.findViewById(R.id.t_stage);
        t_user = view.findViewById(R.id.t_user);
        t_keyperson = view.findViewById(R.id.t_keyperson);
        t_systemCount = view.findViewById(R.id.t_systemCount);
        t_moreKey = view.findViewById(R.id.t_moreKey);
        t_moreSystem = view.findViewById(R.id.t_moreSystem);
        t_liulang = view.findViewById(R.id.t_liulang);
        t_add_followup = view.findViewById(R.id.t_add_followup);
        t_add_sign = view.findViewById(R.id.t_add_sign);
        t_add_contact = view.findViewById(R.id.t_add_contact);
        t_contact_record = view.findViewById(R.id.t_contact_record);
        t_houseEdit = view.findViewById(R.id.t_houseEdit);
        tv_code = view.findViewById(R.id.tv_code);
        t_tags = view.findViewById(R.id.t_tags);
        t_price = view.findViewById(R.id.t_price);
        t_priceInfo = view.findViewById(R.id.t_priceInfo);
        t_room = view.findViewById(R.id.t_room);
        t_area = view.findViewById(R.id.t_area);
        t_add = view.findViewById(R.id.t_add);
        t_unitprice_year = view.findViewById(R.id.t_unitprice_year);
        t_unitprice = view.findViewById(R.id.t_unitprice);
        t_floorAlias = view.findViewById(R.id.t_floorAlias);
        t_cx = view.findViewById(R.id.t_cx);
        t_lx = view.findViewById(R.id.t_lx);
        t_useArea = view.findViewById(R.id.t_useArea);
        t_zx = view.findViewById(R.id.t_zx);

        t_year = view.findViewById(R.id.t_year);

        t_dt = view.findViewById(R.id.t_dt);
        t_jg = view.findViewById(R.id.t_jg);
        t_th = view.findViewById(R.id.t_th);
        t_cwqk = view.findViewById(R.id.t_cwqk);
        t_zxxq = view.findViewById(R.id.t_zxxq);
        t_xxxq = view.findViewById(R.id.t_xxxq);
        t_ld = view.findViewById(R.id.t_ld);
        t_zjqk = view.findViewById(R.id.t_zjqk);
        t_tdxz = view.findViewById(R.id.t_tdxz);
        t_xxxx = view.findViewById(R.id.t_xxxx);
        t_comment = view.findViewById(R.id.t_comment);
        t_source = view.findViewById(R.id.t_source);
        t_rentContract = view.findViewById(R.id.t_rentContract);
        t_presentSituation = view.findViewById(R.id.t_presentSituation);

        t_minPrice = view.findViewById(R.id.t_minPrice);
        t_payment = view.findViewById(R.id.t_payment);
        t_handoverDate = view.findViewById(R.id.t_handoverDate);
        t_trustPerson = view.findViewById(R.id.t_trustPerson);
        t_trustDate = view.findViewById(R.id.t_trustDate);
        flowLayout = view.findViewById(R.id.flowLayout);

        // Rent-stage names and codes; init() runs on the result before it is stored for the stage
        // row and the contract upload button.
        NetUtil.getInstance().rentstagepair(this, new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mpairResultBean = pairResultBean;
                mpairResultBean.init();
            }
        });


        // The key adapter and its list are created only here, once the status table arrives. Until
        // then keyAdapter is null, refKeyRecordList skips filling, and setKeyText hides both key
        // buttons when the status is "有".
        NetUtil.getInstance().keyStatusPair(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mkeyPairResultBean = pairResultBean;
                mkeyPairResultBean.init();
                r_key = view.findViewById(R.id.r_key);
                keyAdapter = new DetailKeyAdapter(mkeyPairResultBean, R.layout.detail_key_item, null, getThisFragment());
                keyAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                r_key.setLayoutManager(linearLayoutManager);
                r_key.setAdapter(keyAdapter);
            }
        });

        // Ad option table read by the urgent and top dialogs for both the day choices and the
        // codes sent to the server.
        NetUtil.getInstance().adPair(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                madPairResultBean = pairResultBean;
                madPairResultBean.init();
            }
        });

        // The key edit page gets the whole bean under "data" and the house type under "ht".
        RxView.clicks((View) t_key_edit.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), KeyEditActivity.class);
                intent.putExtra("data", hb);
                intent.putExtra("ht", "11");
                startActivityCheckFastClick(intent);
            }
        });
        // Latitude and longitude are parsed with Double.valueOf; a null value throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        RxView.clicks((View) i_location.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent in = new Intent(getActivity(), MapActivity.class);
                in.putExtra("po", 1);
                in.putExtra("name", "楼盘");
                in.putExtra("la", Double.valueOf(hb.getLatitude()));
                in.putExtra("lo", Double.valueOf(hb.getLongitude()));
                startActivityCheckFastClick(in);
            }
        });
        // With exclusive photos present, the tap opens them read-only. Otherwise it sets addtype
        // "dj" and opens the camera/gallery sheet, and the picked images are uploaded in
        // onActivityResult.
        RxView.clicks(t_sign_look).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (hb.getExclusivePhotos() != null && hb.getExclusivePhotos().size() > 0) {
                    ArrayList<Photo> list = new ArrayList<>();
                    Photo pp = new Photo();
                    pp.setName("独家协议");
                    pp.setItems(hb.getExclusivePhotos());
                    list.add(pp);
                    Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                    intent.putExtra("show", false);

                    intent.putExtra("data", list);
                    startActivityCheckFastClick(intent);
                } else {
                    addtype = "dj";
                    clic();
                }
            }
        });
        // Ignored unless the key status is "有". isHasOut is checked again when the dialog is
        // confirmed. Stage "12" (lend) is sent when the key is not out, "10" (return) when it is.
        // Success and sub-error both reload the key records so the button matches the server.
        RxView.clicks(t_key).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (hb.getKeyStatus() == null || !hb.getKeyStatus().equals("有")) {
                    return;
                }
                String s = "是否确认借出该钥匙";
                if (isHasOut()) {
                    s = "是否确认归还该钥匙";
                }
                DialogUtil.getInstance().showDialogTop2(getContext(), s, null, "确认", "取消", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        if (s.equals("ok")) {
                            KeyReqBean key = new KeyReqBean();
                            key.setHouseId(hb.getId());
                            key.setHouseType("11");
                            if (!isHasOut()) {
                                key.setStage("12");
                            } else {
                                key.setStage("10");
                            }
                            NetUtil.getInstance().localKey(getThisFragment(), key, new BaseObserverSub<BaseBeanSub>() {
                                @Override
                                public void onHandleSuccess(BaseBeanSub bean) {
                                    DialogUtil.getInstance().showDialogSUcess(getActivity(), "提交成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                                        @Override
                                        public void onResult(String s) {
                                            mainPresent.requestKeyResult(hb.getId());
                                        }
                                    });
                                }

                                // A plain error runs only the base handling and does not reload
                                // key records, unlike success and sub-error.
                                @Override
                                public void onHandleError(int code, String msg) {
                                    super.onHandleError(code, msg);
                                }

                                @Override
                                public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                                    super.onHandleErrorSub(baseBean);
                                    DialogUtil.getInstance().showDialogSUcess(getActivity(), baseBean.getSubMessage(), R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                                        @Override
                                        public void onResult(String s) {
                                            mainPresent.requestKeyResult(hb.getId());
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }
        });
        RxView.clicks(t_add_followup).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), FollowUpActivity.class);
                intent.putExtra("data", hb.getId());
                intent.putExtra("houseType", "11");
                startActivityCheckFastClick(intent);
            }
        });

        // Prefills the sign page from the bean's current exclusive fields; the exclusive person
        // and user id are sent only when an exclusive user response exists.
        RxView.clicks(t_add_sign).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SignReqBean signReqBean = new SignReqBean();
                signReqBean.setId(hb.getId());
                signReqBean.setExclusiveEndDate(hb.getExclusiveEndDate());

                signReqBean.setExclusive(hb.getExclusive());
                if (hb.getExclusiveUserResponse() != null) {
                    signReqBean.setExclusivePerson(hb.getExclusiveUserResponse().getName());
                    signReqBean.setExclusiveUserId(hb.getExclusiveUserResponse().getId());
                }
                signReqBean.setExclusiveStartDate(hb.getExclusiveStartDate());
                signReqBean.setHouseType("11");
                signReqBean.setExclusivePhotos(hb.getExclusivePhotos());
                Intent intent = new Intent(getActivity(), SignActivity.class);
                intent.putExtra("data", signReqBean);
                startActivityCheckFastClick(intent);
            }
        });

        RxView.clicks(t_add_contact).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), AddContactActivity.class);
                intent.putExtra("data", hb.getId());
                intent.putExtra("houseType", "11");
                startActivityCheckFastClick(intent);
            }
        });
        // Same stage list and extras as the contract upload button but without upContract. It
        // returns early until the rent-stage lookup has loaded.
        RxView.clicks((View) t_stage.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                r_plus_bg.setVisibility(View.GONE);
                if (mpairResultBean == null) {
                    return;
                }
                ArrayList<String> l = new ArrayList<>();
                for (PairResultBean.Item i : mpairResultBean.getList("有效房源")) {
                    l.add(i.getName());
                }
                for (PairResultBean.Item i : mpairResultBean.getList("无效房源")) {
                    l.add(i.getName());
                }
                Intent intent = new Intent(getActivity(), StageModifyActivity.class);
                intent.putExtra("data", l);
                intent.putExtra("sellStateAndContract", sellStateAndContract);
                intent.putExtra("stage", hb.getStage());
                intent.putExtra("houseType", "11");
                if (hb.getContracts() != null) {
                    intent.putExtra("contracts", hb.getContracts());
                }
                intent.putExtra("id", hb.getId());
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(t_contact_record).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), ContactRecordActivity.class);
                intent.putExtra("data", hb.getId());
                intent.putExtra("houseType", "11");
                startActivityCheckFastClick(intent);
            }
        });
        // The more buttons for calls, follow-ups, system and key records each open their full list
        // page with the house id and type "11".
        RxView.clicks(t_moreCallProcess).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), CallProcessRecordActivity.class);
                intent.putExtra("data", hb.getId());
                intent.putExtra("houseType", "11");
                startActivityCheckFastClick(intent);
            }
        });

        RxView.clicks(t_moreProcess).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), ProcessRecordActivity.class);
                intent.putExtra("data", hb.getId());
                intent.putExtra("houseType", "11");
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(t_moreSystem).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), SystemRecordActivity.class);
                intent.putExtra("data", hb.getId());
                intent.putExtra("houseType", "11");
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(t_moreKey).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), KeyRecordActivity.class);
                intent.putExtra("data", hb.getId());
                intent.putExtra("houseType", "11");
                startActivityCheckFastClick(intent);
            }
        });
        // Passes the authorized users of the first key record to a selection dialog whose result
        // is ignored. setKeyText shows this button only when that record exists with stage "13" or
        // "11".
        RxView.clicks(t_cuiban).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                DialogUtil.getInstance().showSelectDialog3(getThisFragment(), keyAdapter.getData().get(0).getAuthUserResponses(), new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                    }

                });
            }
        });
        // Opens the add/edit form with the whole current bean, so edits start from the latest
        // loaded values.
        RxView.clicks((View) t_houseEdit.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                r_plus_bg.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), LocalAddLeaseHSActivity.class);
                intent.putExtra("data", hb);
                startActivityCheckFastClick(intent);
            }
        });
        // Lists the names under "加急天数" and maps the choice back to its code with getItemCode; the
        // type code comes from "类型"/"加急". Success and sub-error only show a dialog, and the page
        // is not reloaded.
        RxView.clicks((View) t_setfast.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                r_plus_bg.setVisibility(View.GONE);

                if (madPairResultBean == null) {
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                for (PairResultBean.Item item : madPairResultBean.getList("加急天数")) {
                    list.add(item.getName());
                }
                DialogUtil.getInstance().showSelectDialog1(activity, list, "请选择设置紧急天数", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        AdReqBean adReq = new AdReqBean();
                        adReq.setType(madPairResultBean.getItemCode("类型", "加急"));
                        adReq.setHouseType("11");
                        adReq.setHouseId(hb.getId());
                        adReq.setDay(madPairResultBean.getItemCode("加急天数", s));
                        NetUtil.getInstance().adHouse(getThisFragment(), adReq, new BaseObserverSub<BaseBeanSub>() {
                            @Override
                            public void onHandleSuccess(BaseBeanSub resultBean) {
                                DialogUtil.getInstance().showDialogSUcess(getActivity(), "加急成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String s) {
                                    }
                                });
                            }

                            @Override
                            public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                                super.onHandleErrorSub(baseBean);
                                DialogUtil.getInstance().showDialogSUcess(getActivity(), baseBean.getSubMessage(), R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String s) {
                                    }
                                });
                            }
                        });

                    }
                });
            }
        });

        // Same flow as the urgent action but with the "置顶天数" options and the "置顶" type code.
        RxView.clicks((View) t_setTop.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                r_plus_bg.setVisibility(View.GONE);
                if (madPairResultBean == null) {
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                for (PairResultBean.Item item : madPairResultBean.getList("置顶天数")) {
                    list.add(item.getName());
                }
                DialogUtil.getInstance().showSelectDialog1(activity, list, "请选择设置置顶天数", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        AdReqBean adReq = new AdReqBean();
                        adReq.setType(madPairResultBean.getItemCode("类型", "置顶"));
                        adReq.setHouseType("11");
                        adReq.setHouseId(hb.getId());
                        adReq.setDay(madPairResultBean.getItemCode("置顶天数", s));
                        NetUtil.getInstance().adHouse(getThisFragment(), adReq, new BaseObserverSub<BaseBeanSub>() {
                            @Override
                            public void onHandleSuccess(BaseBeanSub resultBean) {
                                DialogUtil.getInstance().showDialogSUcess(getActivity(), "置顶成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String s) {
                                    }
                                });
                            }

                            @Override
                            public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                                super.onHandleErrorSub(baseBean);
                                DialogUtil.getInstance().showDialogSUcess(getActivity(), baseBean.getSubMessage(), R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String s) {
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
        // Opens the transfer page for a result. onActivityResult has no branch for this request
        // code, though a 897 result from any request still reloads.
        RxView.clicks((View) t_house_zy.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                r_plus_bg.setVisibility(View.GONE);
                Intent t = new Intent(getActivity(), ChangeHourseActivity.class);
                t.putExtra("id", hb.getId());
                t.putExtra("hty", "11");
                startActivityForResultCheckFastClick(t, 1111);
            }
        });

        banner = view.findViewById(R.id.myBaner);
        // Banner height is 9/16 of the screen width, truncated to int: 1080px wide gives 607px.
        banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenWidth() * 1.0 / 16.0 * 9.0)));
        // Fills the facility icon map here, before any showDetail call, because initLDatapt
        // iterates that map.
        initAr();

    }

    public interface CallBack {
        void sucess(UserComBean userComBean);
    }

    /**
     * Calls back at once with the cached detail when one exists, then fetches again. Success
     * updates the transfer row and cache and calls back a second time; failure calls back with
     * null. So with a cache the callback runs twice, and onResume then requests the listing twice.
     */
    public void mucomdetai(LocalOldHourseDetailFragment.CallBack callBack) {
        if (muserComBean != null) {
            callBack.sucess(muserComBean);
        }

        NetUtil.getInstance().mycomDetail(getThisFragment(), new BaseObserver<UserComBean>() {
            @Override
            public void onHandleSuccess(UserComBean userComBean) {
                if (userComBean.getIsSuccess() && userComBean.getData().getPrimary().equals("0")) {
                    ((View) t_house_zy.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((View) t_house_zy.getParent()).setVisibility(View.GONE);
                }
                muserComBean = userComBean;
                callBack.sucess(muserComBean);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callBack.sucess(null);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        mucomdetai(new LocalOldHourseDetailFragment.CallBack() {
            @Override
            public void sucess(UserComBean userComBean) {
                if (systemhb != null) {
                    mainPresent.requestSystemData(false, systemhb.getId());
                } else {
                    if (repeathb != null) {
                        showDetail(repeathb);
                    }else {
                        mainPresent.requestData(false, hb.getId());
                    }
                }
            }
        });

    }

    /**
     * Result 897 passes 986 up to the host activity and reloads through onResume. For picture
     * selection, the compressed paths are uploaded as exclusive-agreement photos only when addtype
     * is "dj", which t_sign_look sets before it opens the picker. The contract buttons set it to
     * "ht".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 图片选择结果回调
                ArrayList<String> ff = new ArrayList<>();
                if (addtype.equals("dj")) {
                    for (LocalMedia l : selectList) {
                        ff.add(l.getCompressPath());
                    }
                    mainPresent.requestUpExclusivePhotosResult(hb, ff);
                }
            }
        } else if (resultCode == 897) {
            getActivity().setResult(986);
            // Result 897 is handled for any request code, ahead of the picker check only when the
            // result is not RESULT_OK.
            onResume();
        }
    }

    /**
     * Opens a two-option sheet: index 0 starts the camera and index 1 the gallery. Cancel or
     * dismiss does nothing, so addtype stays "dj" without a pick.
     */
    void clic() {
        ActionSheet.createBuilder(getActivity(), getFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        if (index == 0) {
                            PictureFileUtil.openCamera(getActivity(), true, true, 15, 2);
                        } else if (index == 1) {
                            PictureFileUtil.openGallery(getActivity(), true, false, 15, 2);
                        }
                    }
                }).show();

    }


    @Override
    public void onBack() {
        if (hb != null && !hb.isFollow()) {
            getActivity().setResult(112);
        }
        getActivity().finish();
    }

    @Override
    public void refCallProcessRecordList(ArrayList<CallProcessRecordBean> list) {
        if (list != null && list.size() > 0) {
            detailCallProcessAdapter.release();
            detailCallProcessAdapter.getData().clear();
            detailCallProcessAdapter.addData(list);
            detailCallProcessAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refCallProcessRecordCount(String s) {
        t_callprocessCount.setText("通话记录(" + s + ")");
        if (detailCallProcessAdapter != null && detailCallProcessAdapter.getData() != null && detailCallProcessAdapter.getData().size() >= Integer.valueOf(s)) {
            canLoadCallProcess = false;
            l_moreCallProcess.setVisibility(View.GONE);
        }  else {
            l_moreCallProcess.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addCallProcessRecordList(ArrayList<CallProcessRecordBean> list) {
        if (list != null && list.size() > 0) {
            detailCallProcessAdapter.addData(list);
            detailCallProcessAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Facility name to a pair of icons (selected, unselected). Being a HashMap, it gives an
     * iteration order and thus a display order that are not the insertion order.
     */
    HashMap<String, LFabuFragment.ItemShe> arr = new HashMap<>();

    /**
     * Ten fixed facilities; only these names can appear in the facility grid.
     */
    public void initAr() {
        arr.put("独立卫生间", new LFabuFragment.ItemShe(R.drawable.icon_facilities9, R.drawable.icon_gray_facilities9));
        arr.put("阳台", new LFabuFragment.ItemShe(R.drawable.icon_facilities8, R.drawable.icon_gray_facilities8));
        arr.put("宽带", new LFabuFragment.ItemShe(R.drawable.icon_facilities7, R.drawable.icon_gray_facilities7));
        arr.put("电视", new LFabuFragment.ItemShe(R.drawable.icon_facilities6, R.drawable.icon_gray_facilities6));
        arr.put("消毒柜", new LFabuFragment.ItemShe(R.drawable.icon_facilities5, R.drawable.icon_gray_facilities5));
        arr.put("可做饭", new LFabuFragment.ItemShe(R.drawable.icon_facilities4, R.drawable.icon_gray_facilities4));
        arr.put("冰箱", new LFabuFragment.ItemShe(R.drawable.icon_facilities1, R.drawable.icon_gray_facilities1));
        arr.put("床", new LFabuFragment.ItemShe(R.drawable.icon_facilities, R.drawable.icon_gray_facilities));
        arr.put("洗衣机", new LFabuFragment.ItemShe(R.drawable.matching_icon10, R.drawable.matching_un_icon10));
        arr.put("空调", new LFabuFragment.ItemShe(R.drawable.matching_icon8, R.drawable.matching_un_icon8));
    }

    /**
     * 配套设施
     */
    private void initLDatapt(HashMap<String, String> mVals) {
        flowLayout.removeAllViews();
        for (Map.Entry<String, LFabuFragment.ItemShe> entry : arr.entrySet()) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.flow_rentitem, flowLayout, false);
            TextView tv = v.findViewById(R.id.name);
            ImageView img = v.findViewById(R.id.img);
            tv.setText(entry.getKey());
            String s = mVals.get(entry.getKey());
            LFabuFragment.ItemShe imte = arr.get(entry.getKey());
            if (s != null) {
                img.setImageResource(imte.getSelect());
                tv.setTextColor(Color.parseColor("#222222"));
            } else {
                img.setImageResource(imte.getNoselect());
                tv.setTextColor(Color.parseColor("#939393"));
            }
            flowLayout.addView(v);
        }

    }

    @Override
    public void showDetail(LocalOldHourseBean newHouseBean) {
        hideDialogProgress();
        if (newHouseBean == null) {
            return;
        }
        hb = newHouseBean;
        initReDtail(newHouseBean);

        initBanner(newHouseBean.getPhotos());

        refContactsList(hb.getCompanyHouseContactResponses());
        // The block cell is collapsed first, then widened to a third when the house is blocked
        // ("0") or its stage is "有效". Example: block "1" with stage "暂缓" leaves it at 0x0.
        layout_fpsq.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        if (hb.getBlock().equals("0")) {
            t_fp.setVisibility(View.VISIBLE);
            t_fpsq.setText("已封盘");
            img_fpsq.setImageResource(R.drawable.fy_fp);
            layout_fpsq.setLayoutParams(new LinearLayout.LayoutParams(with / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            t_fp.setVisibility(View.GONE);
            t_fpsq.setText("封盘申请");
            img_fpsq.setImageResource(R.drawable.fy_fpsq);
        }
        if (hb.getStage().equals("有效")) {
            layout_fpsq.setLayoutParams(new LinearLayout.LayoutParams(with / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        layout_szg.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        // Decides by the label set just above: "已封盘" only shows a toast; any other label opens the
        // block application for request 777.
        RxView.clicks((View)t_fpsq.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                r_plus_bg.setVisibility(View.GONE);
                if (t_fpsq.getText().toString().equals("已封盘")) {
                    ToastUtil.showToast(getContext(), "已封盘");
                } else {
                    Intent intent = new Intent(getActivity(), FpApplyActivity.class);
                    intent.putExtra("data", hb.getId());
                    intent.putExtra("houseType", "11");
                    startActivityForResultCheckFastClick(intent, 777);
                }
            }
        });

        // After confirmation, converts the private listing to public; success reloads through
        // onResume and sets result 986 for the host.
        RxView.clicks(layout_szg).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                r_plus_bg.setVisibility(View.GONE);
                DialogUtil.getInstance().showDialogTop2(R.drawable.look, getActivity(), "是否将此房源私盘转公盘？", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        if (s.equals("ok")) {
                            NetUtil.getInstance().szgLease(getThisFragment(), hb.getId(), new BaseObserver<BaseBean>() {
                                @Override
                                public void onHandleSuccess(BaseBean baseBean) {
                                    onResume();
                                    getActivity().setResult(986);
                                }

                                @Override
                                public void onHandleError(int code, String msg) {
                                    super.onHandleError(code, msg);
                                }
                            });
                        }
                    }
                });
            }
        });

        // Catalog "2" shows the public tag and "0" the private one. For "0", the public-conversion
        // cell gets a third of the width only when the current user created the listing. Any other
        // catalog hides both tags.
        if (hb.getCatalog().equals("2")) {
            t_gp.setVisibility(View.VISIBLE);
            t_sp.setVisibility(View.GONE);
        } else if (hb.getCatalog().equals("0")) {
            if (hb.getCreateUserId() != null && hb.getCreateUserId().equals(UserCenter.getOurInstance().getUserid())) {
                layout_szg.setLayoutParams(new LinearLayout.LayoutParams(with / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            t_gp.setVisibility(View.GONE);
            t_sp.setVisibility(View.VISIBLE);
        } else {
            t_gp.setVisibility(View.GONE);
            t_sp.setVisibility(View.GONE);
        }
        // These tags are only ever shown here, never hidden, so they depend on the layout's
        // initial visibility.
        if (hb.getUrgent() != null && hb.getUrgent().equals("0")) {
            t_j.setVisibility(View.VISIBLE);
        }
        if (hb.getTop() != null && hb.getTop().equals("0")) {
            t_d.setVisibility(View.VISIBLE);
        }
        if (hb.getUrgent() != null && hb.getUrgent().equals("0")) {
            t_j.setVisibility(View.VISIBLE);
        }
        if (hb.getTop() != null && hb.getTop().equals("0")) {
            t_d.setVisibility(View.VISIBLE);
        }
        // Example: building "3" and unit "2" give "3栋2单元"; a unit alone gives "2单元"; both empty
        // give an empty label.
        String b = "";
        if (!StringUtil.isStringEmpty(hb.getBuilding())) {
            b = hb.getBuilding() + "栋";
        }
        if (!StringUtil.isStringEmpty(hb.getUnit())) {
            b = b + hb.getUnit() + "单元";
        }
        t_building.setText(b);
        t_roomNumber.setText(hb.getRoomNumber());
        t_balcony.setText(hb.getBalcony());
        t_keyStatus.setText(hb.getKeyStatus());
        t_lookWay.setText(hb.getLookWay());
        t_trustCode.setText(hb.getTrustCode());
        t_trustProperty.setText(hb.getTrustProperty());
        t_titel.setText(hb.getName());

        tv_code.setText("房源编号:" + hb.getCode());
        t_tags.setText(hb.getTagsS());
        t_price.setText(StringUtil.ClearZero(hb.getRentPrice()) + "元/月");
        // Example: payment "P" gives "租金(P)"; an empty payment leaves just "租金".
        String s = "租金";
        if (!StringUtil.isStringEmpty(hb.getPayment())) {
            s = s + "(" + hb.getPayment() + ")";
        }
        t_priceInfo.setText(s);


        t_room.setText(hb.getShowRoom());
        t_area.setText(StringUtil.ClearZero(hb.getBuildingArea()) + "㎡");


        t_add.setText(hb.getLocation());
        if (hb.getKeyCompanyResponse() != null) {
            t_keyCompany.setText(hb.getKeyCompanyResponse().getName());
        }
        if (hb.getKeyUserResponse() != null) {
            t_keyperson.setText(hb.getKeyUserResponse().getName());
        }

        if (hb.getCreateUserResponse() != null) {
            t_user.setText(hb.getCreateUserResponse().getName() + "  " + hb.getCreateUserResponse().getMobile());
        }


        // Daily unit price = monthly rent / 30 / area, with two decimals; yearly = rent * 12, with
        // none. Example: rent 3000 and area 100 give 1.00 元/㎡/天 and 36000 元/年. Non-numeric values
        // throw NumberFormatException, and area "0" makes the float division infinite.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        DecimalFormat decimalFormat2 = new DecimalFormat("0");
        if (!StringUtil.isStringEmpty(hb.getRentPrice()) && !StringUtil.isStringEmpty(hb.getBuildingArea())) {
            t_unitprice.setText(decimalFormat.format(Float.valueOf(hb.getRentPrice()) / 30 / Float.valueOf(hb.getBuildingArea())) + "元/㎡/天");
            t_unitprice_year.setText(decimalFormat2.format(Float.valueOf(hb.getRentPrice()) * 12.0) + "元/年");
        }

        // Example: floor "5" and total "18" give "5(共18)"; with a null floor, string concatenation
        // yields "null(共18)".
        String s2 = hb.getFloor();
        if (!StringUtil.isStringEmpty(hb.getTotal())) {
            s2 = s2 + "(共" + hb.getTotal() + ")";
        }
        t_floorAlias.setText(s2);
        t_cx.setText(hb.getDirection());
        t_lx.setText(hb.getType());

        if (!StringUtil.isStringEmpty(hb.getUsageArea())) {
            t_useArea.setText(hb.getUsageArea() + "㎡");
        }
        t_zx.setText(hb.getEcoration());


        t_year.setText(hb.getYear());

        t_dt.setText(hb.getElevator());
        t_jg.setText(hb.getStructure());
        t_creatTime.setText(hb.getCreateTime());
        // Example: stair "2" and household "4" give "2梯4户"; either part is left out when empty.
        String th = "";
        if (!StringUtil.isStringEmpty(hb.getStair())) {
            th = th + hb.getStair() + "梯";
        }
        if (!StringUtil.isStringEmpty(hb.getHousehold())) {
            th = th + hb.getHousehold() + "户";
        }

        t_th.setText(th);
        t_cwqk.setText(hb.getPark());


        // A null or "否" exclusive hides the person, date and view button. Otherwise they are
        // shown, and the date reads "暂无信息" unless both start and end dates are present.
        if (hb.getExclusive() == null || hb.getExclusive().equals("否")) {
            t_signstaus.setText("未签署");
            t_sign_look.setText("签署独家");
            t_sign_look.setVisibility(View.GONE);

            t_exclusive_is.setVisibility(View.GONE);
            t_exclusivePerson.setVisibility(View.GONE);
            t_exclusiveDate.setVisibility(View.GONE);

        } else {
            t_exclusivePerson.setVisibility(View.VISIBLE);
            t_exclusiveDate.setVisibility(View.VISIBLE);
            t_exclusive_is.setVisibility(View.VISIBLE);

            t_signstaus.setText("已签署");
            t_exclusive_is.setText("是否独家：是");
            t_add_sign.setText("编辑");
            t_add_sign.setVisibility(View.VISIBLE);
            String date = "有效期：暂无信息";
            if (!StringUtil.isStringEmpty(hb.getExclusiveStartDate()) && !StringUtil.isStringEmpty(hb.getExclusiveEndDate())) {
                date = "有效期：" + hb.getExclusiveStartDate() + "至" + hb.getExclusiveEndDate();
            }
            t_sign_look.setText("查看");
            t_sign_look.setVisibility(View.VISIBLE);

            t_exclusiveDate.setText(date);
            if (hb.getExclusiveUserResponse() != null) {
                t_exclusivePerson.setText("独家人：" + hb.getExclusiveUserResponse().getName());
            }
        }


        // setCompoundDrawables draws nothing without bounds, so each icon is given a 30x30 pixel
        // box first.
        Drawable drawable22 = getResources().getDrawable(R.drawable.icon_img);
        drawable22.setBounds(0, 0, 30, 30);
        t_showfb.setCompoundDrawables(drawable22, null, null, null);
        t_showfb.setText(" 查看");
        // Both contract buttons and the contact-record row start hidden here; checkPeemison shows
        // them according to the company policy.
        t_showfb.setVisibility(View.GONE);
        t_upmm.setVisibility(View.GONE);
        ((View) t_contact_record.getParent()).setVisibility(View.GONE);
        ((View) t_add_contact.getParent()).setVisibility(View.VISIBLE);
        // The upload status reads "已上传" when contracts exist, and also when the stage is "已租" even
        // with no contracts.
        if (hb.getContracts() != null && hb.getContracts().size() > 0) {
            t_mmtp.setText("已上传");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_upload);
            drawable.setBounds(0, 0, 30, 30);
            t_upmm.setCompoundDrawables(drawable, null, null, null);
            t_upmm.setText(" 编辑");
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_upload);
            drawable.setBounds(0, 0, 30, 30);
            t_upmm.setCompoundDrawables(drawable, null, null, null);
            t_upmm.setText(" 上传");
            if (hb.getStage().equals("已租")) {
                t_mmtp.setText("已上传");
            } else {
                t_mmtp.setText("未上传");
            }
        }

        // The stage badge gets one background for "暂缓", another for "有效" and a third for every
        // other stage.
        t_gr.setText(hb.getStage());
        if (hb.getStage().equals("暂缓")) {
            t_gr.setBackground(getActivity().getResources().getDrawable(R.drawable.blue_kuang2));
        } else if (hb.getStage().equals("有效")) {
            t_gr.setBackground(getActivity().getResources().getDrawable(R.drawable.blue_kuang));
        } else {
            t_gr.setBackground(getActivity().getResources().getDrawable(R.drawable.blue_kuang3));
        }

        // Empty prices pass null to setText, which clears any value left from an earlier bean.
        t_purchasePrice.setText(StringUtil.isStringEmpty(hb.getDealPrice()) ? null : StringUtil.ClearZero(hb.getDealPrice()) + "元");
        t_finalPrice.setText(StringUtil.isStringEmpty(hb.getFinalPrice()) ? null : StringUtil.ClearZero(hb.getFinalPrice()) + "元");
        t_zxxq.setText(hb.getMiddleSchool());
        t_xxxq.setText(hb.getPrimarySchool());
        t_ld.setText(hb.getNearRoad());
        t_zjqk.setText(hb.getPremisesPermit());
        t_tdxz.setText(hb.getLandProperty());
        t_xxxx.setText(hb.getAddress());
        t_comment.setText(hb.getComment());
        if (hb.getUserResponse() != null) {
            t_trustPerson.setText(hb.getUserResponse().getName());
        }
        t_trustDate.setText(hb.getTrustDate());
        t_source.setText(hb.getSource());
        t_rentContract.setText(hb.getRentType());
        t_presentSituation.setText(hb.getPresentSituation());
        t_minPrice.setText(StringUtil.isStringEmpty(hb.getMinPrice()) ? null : StringUtil.ClearZero(hb.getMinPrice()) + "元");
        t_payment.setText(hb.getPayment());
        t_handoverDate.setText(hb.getHandoverDate());
        initLDatapt(hb.getDetailsmap());


        // Read-only mode for system or repeat beans: all record sections, more rows, key edit,
        // signing, publishing and collecting are hidden, and no record lists are requested.
        if (systemhb != null||repeathb != null) {
            t_key_edit.setVisibility(View.GONE);
            l_contacts.setVisibility(View.GONE);
            l_contacts2.setVisibility(View.GONE);
            l_system.setVisibility(View.GONE);
            l_process.setVisibility(View.GONE);
            l_moreCallProcess.setVisibility(View.GONE);
            l_callprocess.setVisibility(View.GONE);
            l_key.setVisibility(View.GONE);
            l_moreProcess.setVisibility(View.GONE);
            l_moreSystem.setVisibility(View.GONE);
            l_moreKey.setVisibility(View.GONE);
            l_newContacts.setVisibility(View.GONE);
            t_add_sign.setVisibility(View.GONE);
            t_push.setVisibility(View.GONE);
            container22.setVisibility(View.GONE);
            layout_collect.setVisibility(View.GONE);
        } else {
            // The contact adapter's permission flags come from comparing the creator and block
            // user ids with the current user id; the main-user flag is set only when the cached
            // company detail has primary "0".
            if (hb.getCreateUserId() != null && hb.getCreateUserId().equals(UserCenter.getOurInstance().getUserid())) {
                homeAdapter.setFabuUser(true);
            } else {
                homeAdapter.setFabuUser(false);
            }
            if (muserComBean != null && muserComBean.getIsSuccess() && muserComBean.getData().getPrimary().equals("0")) {
                homeAdapter.setMainUser(true);
            }
            if (hb.getBlockUserId() != null && hb.getBlockUserId().equals(UserCenter.getOurInstance().getUserid())) {
                homeAdapter.setBlockUser(true);
            } else {
                homeAdapter.setBlockUser(false);
            }
            homeAdapter.setCatalog(hb.getCatalog());
            homeAdapter.setBlock(hb.getBlock());
            homeAdapter.setCompanyPattern(hb.getCompanyPattern());
            // The call-record section exists only for company pattern "0"; other patterns hide it,
            // and call records are not requested for them.
            if (!hb.getCompanyPattern().equals("0")) {
                l_callprocess.setVisibility(View.GONE);
                l_moreCallProcess.setVisibility(View.GONE);
            }

            // Publishing is offered only for stage "有效". Catalog "2" opens the follow-up page with
            // qz true for request 8897; any other catalog sends the listing through sendToFw with
            // type 11.
            if (hb.getStage().equals("有效")) {
                if (hb.getCatalog().equals("2")) {
                    t_push.setText("立即抢占");
                } else {
                    t_push.setText("发布至房娃");
                }
                t_push.setVisibility(View.VISIBLE);
                RxView.clicks(t_push).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (hb.getCatalog().equals("2")) {
                            Intent intent = new Intent(getActivity(), FollowUpActivity.class);
                            intent.putExtra("data", hb.getId());
                            intent.putExtra("qz", true);
                            intent.putExtra("houseType", "11");
                            startActivityForResultCheckFastClick(intent, 8897);
                        } else {
                            MyApp.getIns().sendToFw(11, hb.getId(), getThisFragment());
                        }
                    }
                });
            }
            mainPresent.requestProcessResult(hb.getId());
            if (hb.getCompanyPattern().equals("0")) {
                mainPresent.requestCallProcessResult(hb.getId());
            }
            mainPresent.requestSystemResult(hb.getId());
            mainPresent.requestKeyResult(hb.getId());
            // container22 ends up visible except for catalog "2", where it is hidden.
            container22.setVisibility(View.VISIBLE);
            if (hb.getCatalog().equals("2")) {
                container22.setVisibility(View.GONE);
            } else {
                container22.setVisibility(View.VISIBLE);
            }

            layout_collect.setVisibility(View.VISIBLE);
            showFollow(hb);

        }
        // The top and urgent cells are shown only to the creator: another user's id hides them and
        // collapses them to 0x0. A null creator id takes the else branch and shows them.
        if (hb.getCreateUserId() != null && !hb.getCreateUserId().equals(UserCenter.getOurInstance().getUserid())) {
            ((View) t_setfast.getParent()).setVisibility(View.GONE);
            ((View) t_setTop.getParent()).setVisibility(View.GONE);
            ((View) t_setfast.getParent()).setLayoutParams(new LinearLayout.LayoutParams(0,0));
            ((View) t_setTop.getParent()).setLayoutParams(new LinearLayout.LayoutParams(0,0));
        } else {
            ((View) t_setfast.getParent()).setVisibility(View.VISIBLE);
            ((View) t_setTop.getParent()).setVisibility(View.VISIBLE);
            ((View) t_setfast.getParent()).setLayoutParams(new LinearLayout.LayoutParams(with / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((View) t_setTop.getParent()).setLayoutParams(new LinearLayout.LayoutParams(with / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Photos appear only on normal pages. The shorter group list is shown first, with the more
        // link when over three groups exist. Tapping it swaps in the full list and hides the link.
        if (systemhb == null&&repeathb==null) {
            ((View) t_morePhoto.getParent().getParent()).setVisibility(View.VISIBLE);

            if (hb.getCompanyHousePhotoResponses() != null && hb.getCompanyHousePhotoResponses().size() > 0) {

                t_Photo.setText("照片信息（" + hb.getCompanyHousePhotoResponses().size() + "）");
                detailPhotoAdapter.getData().clear();
                detailPhotoAdapter.addData(hb.getCompanyHousePhotoResponsesShort());
                detailPhotoAdapter.notifyDataSetChanged();
                if (hb.getCompanyHousePhotoResponses().size() > 3) {
                    t_morePhoto.setVisibility(View.VISIBLE);
                } else {
                    t_morePhoto.setVisibility(View.GONE);
                }
                t_morePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detailPhotoAdapter.getData().clear();
                        detailPhotoAdapter.addData(hb.getCompanyHousePhotoResponses());
                        detailPhotoAdapter.notifyDataSetChanged();
                        t_morePhoto.setVisibility(View.GONE);
                    }
                });
            } else {
                detailPhotoAdapter.getData().clear();
                detailPhotoAdapter.addData(hb.getCompanyHousePhotoResponses());
                detailPhotoAdapter.notifyDataSetChanged();
                t_Photo.setText("照片信息（0）");
                t_morePhoto.setVisibility(View.GONE);
            }
        } else {
            ((View) t_morePhoto.getParent().getParent()).setVisibility(View.GONE);

        }
        // Runs last because it reads hb's contracts to choose which contract buttons to show.
        checkPeemison();


    }

    /**
     * Reuses the cached policy only when both values are non-null; otherwise it fetches the config
     * for the bean's company and stores its rent policy values. "0" in the contact-log value shows
     * the contact-record row. "0" in the state value shows the upload button, and the view button
     * too when contracts exist, on normal pages only. A failed fetch changes no visibility.
     */
    private void checkPeemison() {
        if (this.sellStateAndContract != null && this.sellContactLog != null) {
            if (sellContactLog != null && sellContactLog.equals("0")) {
                ((View) t_contact_record.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) t_contact_record.getParent()).setVisibility(View.GONE);
            }
            if (sellStateAndContract != null && sellStateAndContract.equals("0")) {
                if (systemhb == null&&repeathb==null) {
                    if (hb.getContracts() != null && hb.getContracts().size() > 0) {
                        t_upmm.setVisibility(View.VISIBLE);
                        t_showfb.setVisibility(View.VISIBLE);
                    } else {
                        t_upmm.setVisibility(View.VISIBLE);
                        t_showfb.setVisibility(View.GONE);
                    }
                } else {
                    t_upmm.setVisibility(View.GONE);
                    t_showfb.setVisibility(View.GONE);
                }
            } else {
                t_upmm.setVisibility(View.GONE);
                t_showfb.setVisibility(View.GONE);
            }
            return;
        }
        NetUtil.getInstance().configView(getThisFragment(), hb.getCompanyId(),new BaseObserver<ConfigViewesultBean>() {
            @Override
            public void onHandleSuccess(ConfigViewesultBean configViewesultBean) {
                sellStateAndContract = configViewesultBean.getData().getCompanyPolicy().getRentStateAndContract();
                sellContactLog = configViewesultBean.getData().getCompanyPolicy().getRentContactLog();

                if (sellContactLog != null && sellContactLog.equals("0")) {
                    ((View) t_contact_record.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((View) t_contact_record.getParent()).setVisibility(View.GONE);
                }
                if (sellStateAndContract != null && sellStateAndContract.equals("0")) {
                    if (systemhb == null && repeathb == null) {
                        if (hb.getContracts() != null && hb.getContracts().size() > 0) {
                            t_upmm.setVisibility(View.VISIBLE);
                            t_showfb.setVisibility(View.VISIBLE);
                        } else {
                            t_upmm.setVisibility(View.VISIBLE);
                            t_showfb.setVisibility(View.GONE);
                        }
                    } else {
                        t_upmm.setVisibility(View.GONE);
                        t_showfb.setVisibility(View.GONE);
                    }
                } else {
                    t_upmm.setVisibility(View.GONE);
                    t_showfb.setVisibility(View.GONE);
                }

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
            }
        });
    }

    /**
     * Checks only the first key record; stage "12" means the key is counted as out, which the
     * lend/return request and setKeyText rely on.
     */
    private boolean isHasOut() {
        if (keyAdapter != null && keyAdapter.getData() != null && keyAdapter.getData().size() > 0 && keyAdapter.getData().get(0).getStage().equals("12")) {
            return true;
        }
        return false;
    }

    /**
     * True when the first key record's stage is "13".
     */
    private boolean isCheckOuting() {
        if (keyAdapter != null && keyAdapter.getData() != null && keyAdapter.getData().size() > 0 && keyAdapter.getData().get(0).getStage().equals("13")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when the first key record's stage is "11".
     */
    private boolean isCheckining() {
        if (keyAdapter != null && keyAdapter.getData() != null && keyAdapter.getData().size() > 0 && keyAdapter.getData().get(0).getStage().equals("11")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * True when the first record's stage is "10" or when the adapter exists but holds no records.
     * A null adapter gives false, so setKeyText offers no lend button before the key lookup
     * returns.
     */
    private boolean isHasIn() {
        if ((keyAdapter != null && keyAdapter.getData() != null && keyAdapter.getData().size() > 0 && keyAdapter.getData().get(0).getStage().equals("10")) || (keyAdapter != null && (keyAdapter.getData() == null || keyAdapter.getData().size() == 0))) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Compares the first key record's user id with the current user id. It reads record 0 without
     * a size check, so callers reach it only after a stage check found a record.
     */
    private boolean isMe() {
        if (keyAdapter != null && keyAdapter.getData() != null && keyAdapter.getData().get(0).getUserResponse().getId().equals(UserCenter.getOurInstance().getUserid())) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Assigned in initView; t_push is set up by showDetail and t_processCount by
     * refProcessRecordCount.
     */
    TextView t_push,  t_processCount;

    /**
     * Builds the banner from the photo list plus the bean's VR info; each slide loads a thumbnail,
     * and a tap opens all of hb's photos at the tapped position. The banner follows this
     * fragment's lifecycle, does not auto-loop and shows a number indicator on the right.
     */
    public void initBanner(ArrayList<String> list) {
        MultipleTypesAdapter<String> bannerImageAdapter = new MultipleTypesAdapter<String>(getThisFragment(), BannerUtil.getInstance().initList(list), hb.hasVr(), hb.getVrUrl(16), banner) {

            @Override
            public void onBindViewM(final ImageHolder holder, String data, int position, int size) {
                ImageLoadUtils.getInstance().loadBannerImgNP(getThisFragment(), holder.imageView, NetUtil.getThumbnailPicture(data));
            }

            @Override
            public void onItemClick(ImageHolder holder, String data, int position, int size) {
                if (hb == null) {
                    return;
                }
                ArrayList<Photo> list = new ArrayList<>();
                Photo pp = new Photo();
                pp.setName("效果图");
                pp.setItems(hb.getPhotos());
                list.add(pp);
                Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putExtra("show", false);

                intent.putExtra("data", list);
                startActivityCheckFastClick(intent);
            }
        };

        banner.getBanner().addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(bannerImageAdapter, false).isAutoLoop(false).setIndicator(new NumIndicator(getActivity(), hb.hasVr())).setIndicatorGravity(IndicatorConfig.Direction.RIGHT);


    }

    private void initReDtail(LocalOldHourseBean newHouseBean) {

    }



    /**
     * Asks for confirmation first. From Android M on, a missing CALL_PHONE grant requests it with
     * code 1 and returns without dialing, so the user must tap again after granting. Older
     * versions dial directly.
     */
    public void callPhone(final String phone) {
        DialogUtil.getInstance().showDialog(getActivity(), "拨打电话", "" + phone, new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String s) {
                if (s.equals("ok")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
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


    @Override
    public void onPause() {
        super.onPause();
        if (detailCallProcessAdapter != null) {
            detailCallProcessAdapter.release();
        }
    }
}
