/*
 * Shows one sale listing in full detail, lets the user act on it, and keeps the page in step with
 * the server through LocalOldHourseDetailPresent, which calls back through the IPageView methods.
 * initView takes the record from the arguments (a "repeat" record wins over "system", which wins
 * over "data"), binds every view, wires the click handlers and asks the server for three lookup
 * tables; the key record list is only built once the key-status table arrives. Each onResume first
 * loads a UserComBean through mucomdetai and then reloads the record, so coming back from a child
 * screen refreshes the page. showDetail fills the fields, decides which actions the current user
 * sees, and in normal mode asks the presenter for follow-up, call, system and key records, whose
 * list and count callbacks fill the adapters and the "more" rows. The record in hb, the lookup
 * tables, the cached company policy and the picker mode in addtype are shared between these steps.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail;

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
import com.brirelia.fangwa.ui.commom.adapters.DetailSystemAdapter;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.ui.commom.widget.FlowLayout;
import com.brirelia.fangwa.ui.commom.widget.MyBanner;
import com.brirelia.fangwa.ui.fabu.lease.LFabuFragment;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.addhourse.LocalAddHSActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.photoedit.PhotoeditActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.ProcessRecord.ProcessRecordActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.borrowkey.AddContactActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.callprogress.CallProcessRecordActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.changehourse.ChangeHourseActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.contactrecords.ContactRecordActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.editfb.EditFbActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter created in initData receives this fragment as its IPageView, so every ref*, add*,
 * set* and showDetail method below can be called from request callbacks at any time after
 * initData.
 */
public class LocalOldHourseDetailFragment extends BaseFragment implements LocalOldHourseDetailContract.IPageView {
    /**
     * Usable row width in pixels, set once in initView as screen width minus 50dp; each action
     * cell in the plus menu gets a third of it. On a 1080px screen at density 3 this is 1080 - 150
     * = 930, so each cell is 310px wide.
     */
    int with;
    /**
     * Company policy flag read from configView and then kept for the fragment's lifetime; null
     * until the first reply. The value "0" lets the contract upload button show, and the value is
     * also passed on to StageModifyActivity.
     */
    String sellStateAndContract;
    /**
     * Company policy flag from the same configView reply; "0" shows the contact record row, and
     * any other value, or null, hides it.
     */
    String sellContactLog;
    MyBanner banner;
    private LinearLayout l_contacts;
    private RecyclerView r_contacts;
    private DetailContactAdapter homeAdapter;
    private LinearLayout l_system;
    private RecyclerView r_system;
    private DetailSystemAdapter systemAdapter;
    private LinearLayout l_process;
    private RecyclerView r_process;
    private DetailProcessAdapter processAdapter;
    private LinearLayout l_callprocess;
    private RecyclerView r_callprocess;
    DetailCallProcessAdapter detailCallProcessAdapter;
    private LinearLayout l_key;
    private RecyclerView r_key;
    private DetailKeyAdapter keyAdapter;
    /**
     * Each l_more* row is shown or hidden by the matching ref*Count or setLoad* callback, by
     * comparing the loaded row count with the server total.
     */
    private LinearLayout l_moreProcess, l_moreCallProcess, l_moreSystem, l_moreKey, l_newContacts, container22, l_contacts2;
    private DetailPhotoAdapter detailPhotoAdapter;
    FlowLayout flowlayout;
    FlowLayout flowLayout;
    TextView t_Photo, t_morePhoto;
    private RecyclerView r_Photo;
    private LocalOldHourseDetailPresent mainPresent;
    ImageView img_plus;
    RelativeLayout r_plus_bg;
    TextView t_setTop, t_house_zy, t_j, t_d, t_setfast, t_editPhoto, t_editfb, t_key_edit, t_gp, t_fp, t_sp;
    LinearLayout layout_qz, layout_fpsq, layout_szg;
    TextView t_stage, t_gr, t_key;
    /**
     * Lookup tables from stagepair, keyStatusPair and adPair in initView; each stays null until
     * its reply arrives, and the click handlers that read them expect them to be loaded by then.
     */
    private PairResultBean mpairResultBean, mkeyPairResultBean, madPairResultBean;
    ImageView i_copy, i_location, i_phone;
    /**
     * Paging flags, cleared by the ref*Count callbacks once the adapter holds every record, and
     * set directly by the presenter through setLoad*.
     */
    private boolean canLoadKey = true;
    private boolean canLoadProcess = true;
    private boolean canLoadCallProcess = true;
    private boolean canLoadSystem = true;
    TextView t_upmm, t_fbtp, t_mmtp, t_showfb, t_exclusiveDate, t_exclusivePerson, t_exclusive_is, t_cuiban;
    TextView t_processCount, t_callprocessCount, t_moreProcess, t_moreCallProcess, t_rentContract;
    TextView t_titel, t_price, t_unitprice, t_floorAlias, t_lx, t_zx, t_year, t_cqnx, t_dt, t_jg, t_cwqk, t_zxxq, t_trustDate, t_source, t_trustPerson;
    TextView t_xxxq, t_ld, t_zjqk, t_tdxz, t_gs, t_bah, t_dk, t_fcbh, t_xxxx, t_comment, t_certificateDate, t_handoverDate;
    TextView t_add, t_creatTime, t_presentSituation, t_keyCompany, t_keyStatus, t_lookWay, t_trustCode, t_trustProperty;
    TextView t_area, t_room, t_tags, t_th, t_useArea, t_houseType, t_finalPrice, t_purchasePrice, t_building,
            t_roomNumber, t_balcony, t_user, t_systemCount, t_moreKey, t_moreSystem, t_keyperson;
    TextView t_add_followup, t_add_sign, t_sign_look, t_add_contact, t_signstaus, t_liulang, t_contact_record;
    TextView t_houseEdit, t_minPrice, t_cx, tv_code;
    private Context context;
    private Activity activity;
    /**
     * hb is the record on screen and is replaced by each showDetail call; systemhb and repeathb
     * stay as read from the arguments, and when either is non-null the page runs in a read-only
     * mode that hides editing and record sections.
     */
    private LocalOldHourseBean hb, systemhb, repeathb;
    private ImageView img_collect;
    private TextView t_collect, t_fpsq;
    private LinearLayout layout_collect;
    /**
     * Maps each equipment name to its selected and unselected icons; filled by initAr at the end
     * of initView and read by initLDatapt when a record is shown.
     */
    HashMap<String, LFabuFragment.ItemShe> arr = new HashMap<>();

    /**
     * initView reads the keys "data", "system" and "repeat" from this Bundle through
     * getArguments(), so the Bundle given here is where the record must come from.
     */
    public static LocalOldHourseDetailFragment newInstance(Bundle args) {
        LocalOldHourseDetailFragment fragment = new LocalOldHourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LocalOldHourseDetailFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Runs with t_house_zy already bound, since it reads that view's parent; the progress dialog
     * shown here stays up until showDetail hides it.
     */
    @Override
    public void initData() {
        showDialogProgress("");
        context = getContext();
        activity = getActivity();
        ((View) t_house_zy.getParent()).setVisibility(View.GONE);
        mainPresent = new LocalOldHourseDetailPresent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_old_local;
    }

    /**
     * Replaces the contact rows with the list from the record; a null or empty list leaves the
     * adapter empty, unlike the process and system lists, which keep their old rows.
     */
    public void refContactsList(ArrayList<ContactBean> list) {
        if (homeAdapter.getData() != null) {
            homeAdapter.getData().clear();

            if (list != null && list.size() > 0) {
                homeAdapter.addData(list);
            }

        }


        // Runs even when getData() is null, so the list always redraws after a record is shown.
        homeAdapter.notifyDataSetChanged();

    }

    /**
     * A null or empty reply keeps the rows already shown; only a non-empty list clears and
     * replaces them.
     */
    @Override
    public void refProcessRecordList(ArrayList<ProcessRecordBean> list) {
        if (list != null && list.size() > 0) {
            processAdapter.getData().clear();
            processAdapter.addData(list);
            processAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends one more page below the rows already in the adapter; an empty page changes nothing.
     */
    @Override
    public void addProcessRecordList(ArrayList<ProcessRecordBean> list) {
        if (list != null && list.size() > 0) {
            processAdapter.addData(list);
            processAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The null check covers the adapter; the system adapter is built in initView, so in practice
     * it exists before any reply.
     */
    @Override
    public void refSystemRecordList(ArrayList<LocalOldHourseBean> list) {
        if (list != null && list.size() > 0) {
            if (systemAdapter != null) {
                systemAdapter.getData().clear();
                systemAdapter.addData(list);
                systemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * keyAdapter is only built when the keyStatusPair reply arrives, so a key list that comes back
     * first is dropped by the null check; the key button is recomputed either way.
     */
    @Override
    public void refKeyRecordList(ArrayList<KeyRecordBean> list) {

        if (list != null && list.size() > 0) {
            if (keyAdapter != null) {
                keyAdapter.getData().clear();
                keyAdapter.addData(list);
                keyAdapter.notifyDataSetChanged();
            }
        }
        // The first key record drives the button state, so it is refreshed after every replace,
        // including when the list was empty.
        setKeyText();
    }

    @Override
    public void addKeyRecordList(ArrayList<KeyRecordBean> list) {
        if (list != null && list.size() > 0) {
            if (keyAdapter != null) {
                keyAdapter.addData(list);
                keyAdapter.notifyDataSetChanged();
            }
        }
        // Appending can leave the first record unchanged, but the button is recomputed anyway so
        // it always matches the adapter.
        setKeyText();
    }

    @Override
    public void addSystemRecordList(ArrayList<LocalOldHourseBean> list) {
        if (list != null && list.size() > 0) {
            if (systemAdapter != null) {
                systemAdapter.addData(list);
                systemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Decides the key button from the record's key status and the first key record. With status
     * "有" and first stage "12" the button reads " 办理归还" only for the user on that record; stage
     * "10" or an empty list gives " 办理借出"; stage "13" or "11" hides it and shows t_cuiban to the
     * record's user only. Any other status shows " 暂无钥匙" with a different background. If
     * keyAdapter is still null, every check returns false and both views are hidden.
     */
    @Override
    public void setKeyText() {
        if (hb.getKeyStatus() != null && hb.getKeyStatus().equals("有")) {
            if (isHasOut()) {
                //有借出
                if (isMe()) {
                    t_key.setVisibility(View.VISIBLE);
                    t_key.setText(" 办理归还");
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_key);
                    t_key.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    t_key
                            .setBackgroundResource(R.drawable.btn_circle_kuan);
                } else {
                    t_key.setVisibility(View.GONE);
                }
            } else {
                if (isHasIn()) {
                    t_key.setVisibility(View.VISIBLE);
                    t_key
                            .setBackgroundResource(R.drawable.btn_circle_kuan);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_key);
                    t_key.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    t_key.setText(" 办理借出");

                } else {
                    if (isCheckOuting() || isCheckining()) {
                        t_key.setVisibility(View.GONE);
                        // Reached only when isCheckOuting or isCheckining found a first record, so
                        // isMe has a record to read.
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

    /**
     * s is the server's total and must be a decimal integer, as Integer.valueOf throws on anything
     * else. With 5 rows loaded and s "5", paging stops and the more row hides; with s "12" the
     * more row stays visible.
     */
    @Override
    public void refProcessRecordCount(String s) {
        t_processCount.setText("跟进记录(" + s + ")");
        if (processAdapter != null && processAdapter.getData() != null && processAdapter.getData().size() >= Integer.valueOf(s)) {
            canLoadProcess = false;
            l_moreProcess.setVisibility(View.GONE);
        } else {
            l_moreProcess.setVisibility(View.VISIBLE);

        }

    }

    /**
     * release() is called on the adapter before its rows are swapped, the same call onPause makes,
     * so whatever the adapter holds for the old rows is let go first.
     */
    @Override
    public void refCallProcessRecordList(ArrayList<CallProcessRecordBean> list) {
        if (list != null && list.size() > 0) {
            detailCallProcessAdapter.release();
            detailCallProcessAdapter.getData().clear();
            detailCallProcessAdapter.addData(list);
            detailCallProcessAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Same count rule as the follow-up list: the more row hides once the adapter holds at least s
     * rows, and s must parse as an integer.
     */
    @Override
    public void refCallProcessRecordCount(String s) {
        t_callprocessCount.setText("通话记录(" + s + ")");
        if (detailCallProcessAdapter != null && detailCallProcessAdapter.getData() != null && detailCallProcessAdapter.getData().size() >= Integer.valueOf(s)) {
            canLoadCallProcess = false;
            l_moreCallProcess.setVisibility(View.GONE);
        } else {
            l_moreCallProcess.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Appends a further page of call records; no release() here, since the rows already shown stay
     * in place.
     */
    @Override
    public void addCallProcessRecordList(ArrayList<CallProcessRecordBean> list) {
        if (list != null && list.size() > 0) {
            detailCallProcessAdapter.addData(list);
            detailCallProcessAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Updates the header text first, then compares the loaded system rows with the total s; s must
     * parse as an integer.
     */
    @Override
    public void refSystemCount(String s) {
        t_systemCount.setText("系统记录(" + s + ")");
        if (systemAdapter != null && systemAdapter.getData() != null && systemAdapter.getData().size() >= Integer.valueOf(s)) {
            canLoadSystem = false;
            l_moreSystem.setVisibility(View.GONE);
        } else {
            l_moreSystem.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Unlike the other count callbacks this one sets no header text. A null keyAdapter falls
     * through to showing the more row.
     */
    @Override
    public void refKeyCount(String s) {
        if (keyAdapter != null && keyAdapter.getData() != null && keyAdapter.getData().size() >= Integer.valueOf(s)) {
            canLoadKey = false;
            l_moreKey.setVisibility(View.GONE);
        } else {
            l_moreKey.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Lets the presenter switch paging on or off directly; the more row follows the flag.
     */
    @Override
    public void setLoadProcess(Boolean canLoadProcess) {
        this.canLoadProcess = canLoadProcess;
        if (!canLoadProcess) {
            l_moreProcess.setVisibility(View.GONE);
        } else {
            l_moreProcess.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parameter name is shared with the other setters; it sets only the call record flag and row.
     */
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
    public void setLoadSystem(Boolean canLoadProcess) {
        this.canLoadSystem = canLoadProcess;
        if (!canLoadProcess) {
            l_moreSystem.setVisibility(View.GONE);
        } else {
            l_moreSystem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoadKey(Boolean canLoadProcess) {
        this.canLoadKey = canLoadProcess;
        if (!canLoadProcess) {
            l_moreKey.setVisibility(View.GONE);
        } else {
            l_moreKey.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Clears two shared maps held by the MyApp singleton before this page fills them again, so
     * values from an earlier detail page do not carry over.
     */
    @Override
    public void initView(View v) {
        MyApp.getIns().getMapConres().clear();
        MyApp.getIns().getMapConres2().clear();
        // Order sets the precedence: with both "system" and "repeat" present, hb ends up as the
        // "repeat" record. The extra getSerializable calls read the same keys as systemhb and
        // repeathb.
        hb = (LocalOldHourseBean) getArguments().getSerializable("data");
        systemhb = (LocalOldHourseBean) getArguments().getSerializable("system");
        repeathb = (LocalOldHourseBean) getArguments().getSerializable("repeat");
        if (systemhb != null) {
            hb = (LocalOldHourseBean) getArguments().getSerializable("system");
        }
        if (repeathb != null) {
            hb = (LocalOldHourseBean) getArguments().getSerializable("repeat");
        }
        view_shu = v.findViewById(R.id.view_shu);
        flowlayout = (FlowLayout) v.findViewById(R.id.flowlayout);
        // Screen width minus 50dp gives the base width for the thirds used by the action cells.
        with = DensityUtil.getScreenWidth() - DensityUtil.dip2px(50);

        // The flow layout gets 10dp more than the base width, so its tags span past the cell grid
        // by that margin.
        flowlayout.setLayoutParams(new LinearLayout.LayoutParams(with + DensityUtil.dip2px(10), LinearLayout.LayoutParams.WRAP_CONTENT));

        layout_collect = (LinearLayout) v.findViewById(R.id.layout_collect);
        t_collect = (TextView) v.findViewById(R.id.t_collect);
        ((View) t_collect.getParent()).setLayoutParams(new LinearLayout.LayoutParams(with / 3, LinearLayout.LayoutParams.WRAP_CONTENT));


        img_collect = (ImageView) v.findViewById(R.id.img_collect);
        layout_fpsq = (LinearLayout) v.findViewById(R.id.layout_fpsq);
        img_fpsq = (ImageView) v.findViewById(R.id.img_fpsq);
        t_fpsq = (TextView) v.findViewById(R.id.t_fpsq);
        layout_qz = (LinearLayout) v.findViewById(R.id.layout_qz);
        layout_szg = (LinearLayout) v.findViewById(R.id.layout_szg);

        // Zero-sized params collapse these three cells without using GONE; showDetail and later
        // checks give each a width of with/3 when the current record and user allow that action.
        layout_qz.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        layout_fpsq.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        layout_szg.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

        // The label text is the state check: showDetail sets it to "已封盘" when the record's block
        // flag is "0", and in that case only a toast appears.
        RxView.clicks((View) t_fpsq.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                r_plus_bg.setVisibility(View.GONE);
                if (t_fpsq.getText().toString().equals("已封盘")) {
                    ToastUtil.showToast(getContext(), "已封盘");
                    return;
                }


                Intent intent = new Intent(getActivity(), FpApplyActivity.class);
                intent.putExtra("data", hb.getId());
                intent.putExtra("houseType", "10");
                // Request code 777 is not matched in onActivityResult; only a result code of 897
                // from that screen triggers a reload.
                startActivityForResultCheckFastClick(intent, 777);

            }
        });


        // This cell has width only when showDetail finds catalog "0" and the current user created
        // the record.
        RxView.clicks(layout_szg).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                r_plus_bg.setVisibility(View.GONE);
                DialogUtil.getInstance().showDialogTop2(R.drawable.look, getActivity(), "是否将此房源私盘转公盘？", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        if (s.equals("ok")) {

                            // On success the page reloads by calling onResume directly and sets
                            // 986 as the host activity's result; errors go to the base observer
                            // only.
                            NetUtil.getInstance().szgold(getThisFragment(), hb.getId(), new BaseObserver<BaseBean>() {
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


        t_j = (TextView) v.findViewById(R.id.t_j);
        t_d = (TextView) v.findViewById(R.id.t_d);
        t_gr = (TextView) v.findViewById(R.id.t_gr);
        t_sp = (TextView) v.findViewById(R.id.t_sp);
        t_fp = (TextView) v.findViewById(R.id.t_fp);
        t_gp = (TextView) v.findViewById(R.id.t_gp);
        t_key_edit = (TextView) v.findViewById(R.id.t_key_edit);
        // Kept hidden until showDetail shows it for a record in normal mode.
        layout_collect.setVisibility(View.GONE);
        // Toggles on the record's isFollow flag. The progress dialog is hidden in both success and
        // error paths; on success the local flag is flipped and showFollow redraws the label and
        // icon without reloading the record.
        RxView.clicks(layout_collect).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //收藏
                showDialogProgress("");
                if (hb.isFollow() == false) {
                    //收藏
                    NetUtil.getInstance().collect(getThisFragment(), hb.getId(), "10", new BaseObserver<BaseBean>() {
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
                    //取消收藏
                    NetUtil.getInstance().unCollect(getThisFragment(), hb.getId(), "10", new BaseObserver<BaseBean>() {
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

        // Passes the whole record, not just its id, to the key edit screen.
        RxView.clicks((View) t_key_edit.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), KeyEditActivity.class);
                intent.putExtra("data", hb);
                intent.putExtra("ht", "10");
                startActivityCheckFastClick(intent);

            }
        });
        r_contacts = (RecyclerView) v.findViewById(R.id.r_contacts);
        // The adapter receives the record as it is at this point; the flags that depend on the
        // current user are set later in showDetail.
        homeAdapter = new DetailContactAdapter(hb, "10", R.layout.detail_con_item, null, getThisFragment());
        // Lets contact rows drive the fragment's own progress dialog during their own requests.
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

        r_callprocess = (RecyclerView) v.findViewById(R.id.r_callprocess);
        detailCallProcessAdapter = new DetailCallProcessAdapter(R.layout.detail_call_item, null, getThisFragment());
        detailCallProcessAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        r_callprocess.setLayoutManager(new LinearLayoutManager(getActivity()));
        r_callprocess.setAdapter(detailCallProcessAdapter);

        r_process = (RecyclerView) v.findViewById(R.id.r_process);
        processAdapter = new DetailProcessAdapter(R.layout.detail_follow_item, null, getThisFragment());
        processAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止RecyclerView滑动
            }
        };
        r_process.setLayoutManager(linearLayoutManager2);
        r_process.setAdapter(processAdapter);

        r_system = (RecyclerView) v.findViewById(R.id.r_system);
        systemAdapter = new DetailSystemAdapter("10", R.layout.detail_system_item, null, getThisFragment());
        systemAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止RecyclerView滑动
            }
        };
        r_system.setLayoutManager(linearLayoutManager3);
        r_system.setAdapter(systemAdapter);

        t_Photo = (TextView) v.findViewById(R.id.t_Photo);
        t_morePhoto = (TextView) v.findViewById(R.id.t_morePhoto);
        t_morePhoto.setVisibility(View.GONE);


        r_Photo = (RecyclerView) v.findViewById(R.id.r_Photo);
        detailPhotoAdapter = new DetailPhotoAdapter(R.layout.dphoto_house_item, null);
        // Opens the viewer at index 0 on a single group named "效果图" built from the tapped item's
        // photos; an item with no photos does nothing.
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
                return false;//禁止RecyclerView滑动
            }
        };
        r_Photo.setLayoutManager(linearLayoutManagerphoto);
        r_Photo.setAdapter(detailPhotoAdapter);

        t_exclusiveDate = (TextView) v.findViewById(R.id.t_exclusiveDate);
        t_exclusivePerson = (TextView) v.findViewById(R.id.t_exclusivePerson);
        t_exclusive_is = (TextView) v.findViewById(R.id.t_exclusive_is);

        // The back arrow goes through onBack, so the host gets the same result code as with the
        // fragment's own back handling.
        initTopBar("详情");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        t_key = (TextView) v.findViewById(R.id.t_key);
        t_building = (TextView) v.findViewById(R.id.t_building);
        t_roomNumber = (TextView) v.findViewById(R.id.t_roomNumber);
        t_balcony = (TextView) v.findViewById(R.id.t_balcony);
        t_cuiban = (TextView) v.findViewById(R.id.t_cuiban);
        t_purchasePrice = (TextView) v.findViewById(R.id.t_purchasePrice);
        t_finalPrice = (TextView) v.findViewById(R.id.t_finalPrice);
        t_minPrice = (TextView) v.findViewById(R.id.t_minPrice);


        l_contacts = (LinearLayout) v.findViewById(R.id.l_contacts);
        l_contacts2 = (LinearLayout) v.findViewById(R.id.l_contacts2);
        l_system = (LinearLayout) v.findViewById(R.id.l_system);
        l_process = (LinearLayout) v.findViewById(R.id.l_process);
        l_callprocess = (LinearLayout) v.findViewById(R.id.l_callprocess);
        l_key = (LinearLayout) v.findViewById(R.id.l_key);
        l_moreProcess = (LinearLayout) v.findViewById(R.id.l_moreProcess);
        l_moreCallProcess = (LinearLayout) v.findViewById(R.id.l_moreCallProcess);
        l_moreSystem = (LinearLayout) v.findViewById(R.id.l_moreSystem);
        l_moreKey = (LinearLayout) v.findViewById(R.id.l_moreKey);
        l_newContacts = (LinearLayout) v.findViewById(R.id.l_newContacts);

        container22 = (LinearLayout) v.findViewById(R.id.container22);

        container22.setVisibility(View.GONE);

        img_plus = (ImageView) v.findViewById(R.id.img_plus);
        r_plus_bg = (RelativeLayout) v.findViewById(R.id.r_plus_bg);
        r_plus_bg.setVisibility(View.GONE);

        // The plus icon toggles the action overlay; a tap on the overlay closes it, and every
        // action inside it closes it before running.
        RxView.clicks(img_plus).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (r_plus_bg.getVisibility() == View.GONE) {
                    r_plus_bg.setVisibility(View.VISIBLE);
                } else {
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


        t_setTop = (TextView) v.findViewById(R.id.t_setTop);
        t_house_zy = (TextView) v.findViewById(R.id.t_house_zy);

        ((View) t_collect.getParent()).setLayoutParams(new LinearLayout.LayoutParams(with / 3, LinearLayout.LayoutParams.WRAP_CONTENT));

        t_setfast = (TextView) v.findViewById(R.id.t_setfast);
        t_push = (TextView) v.findViewById(R.id.t_push);
        t_sign_look = (TextView) v.findViewById(R.id.t_sign_look);
        i_location = (ImageView) v.findViewById(R.id.i_location);
        i_copy = (ImageView) v.findViewById(R.id.i_copy);
        i_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Needs both the creator object and a non-empty mobile; otherwise the toast
                // reports an empty number.
                if (hb != null && hb.getCreateUserResponse() != null && !StringUtil.isStringEmpty(hb.getCreateUserResponse().getMobile())) {

                    ClipboardManager copy = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE); //将字符串复制到剪贴板。
                    copy.setText(hb.getCreateUserResponse().getMobile());
                    // The toast shows the text read back from the clipboard, trimmed.
                    String str = copy.getText().toString().trim();
                    ToastUtil.showToast(getActivity(), "已复制" + str);

                } else {
                    ToastUtil.showToast(getActivity(), "号码为空");
                }


            }
        });
        i_phone = (ImageView) v.findViewById(R.id.i_phone);

        i_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same checks as the copy button before offering to dial the creator's mobile.
                if (hb != null && hb.getCreateUserResponse() != null && !StringUtil.isStringEmpty(hb.getCreateUserResponse().getMobile())) {
                    callPhone(hb.getCreateUserResponse().getMobile());
                } else {
                    ToastUtil.showToast(getActivity(), "号码为空");
                }

            }
        });
        t_keyStatus = (TextView) v.findViewById(R.id.t_keyStatus);
        t_keyCompany = (TextView) v.findViewById(R.id.t_keyCompany);
        t_lookWay = (TextView) v.findViewById(R.id.t_lookWay);
        t_trustCode = (TextView) v.findViewById(R.id.t_trustCode);
        t_trustProperty = (TextView) v.findViewById(R.id.t_trustProperty);
        t_titel = (TextView) v.findViewById(R.id.t_title);
        t_signstaus = (TextView) v.findViewById(R.id.t_signstaus);
        t_moreProcess = (TextView) v.findViewById(R.id.t_moreProcess);
        t_moreCallProcess = (TextView) v.findViewById(R.id.t_moreCallProcess);
        t_processCount = (TextView) v.findViewById(R.id.t_processCount);
        t_callprocessCount = (TextView) v.findViewById(R.id.t_callprocessCount);
        t_stage = (TextView) v.findViewById(R.id.t_stage);
        t_user = (TextView) v.findViewById(R.id.t_user);
        t_keyperson = (TextView) v.findViewById(R.id.t_keyperson);
        t_systemCount = (TextView) v.findViewById(R.id.t_systemCount);
        t_moreKey = (TextView) v.findViewById(R.id.t_moreKey);
        t_moreSystem = (TextView) v.findViewById(R.id.t_moreSystem);
        t_add_followup = (TextView) v.findViewById(R.id.t_add_followup);
        t_liulang = (TextView) v.findViewById(R.id.t_liulang);
        t_add_sign = (TextView) v.findViewById(R.id.t_add_sign);
        t_add_contact = (TextView) v.findViewById(R.id.t_add_contact);
        t_contact_record = (TextView) v.findViewById(R.id.t_contact_record);
        t_houseEdit = (TextView) v.findViewById(R.id.t_houseEdit);
        tv_code = (TextView) v.findViewById(R.id.tv_code);


        t_tags = (TextView) v.findViewById(R.id.t_tags);
        t_price = (TextView) v.findViewById(R.id.t_price);
        t_room = (TextView) v.findViewById(R.id.t_room);
        t_area = (TextView) v.findViewById(R.id.t_area);
        t_add = (TextView) v.findViewById(R.id.t_add);
        t_creatTime = (TextView) v.findViewById(R.id.t_creatTime);
        t_unitprice = (TextView) v.findViewById(R.id.t_unitprice);
        t_floorAlias = (TextView) v.findViewById(R.id.t_floorAlias);
        t_cx = (TextView) v.findViewById(R.id.t_cx);
        t_lx = (TextView) v.findViewById(R.id.t_lx);
        t_useArea = (TextView) v.findViewById(R.id.t_useArea);
        t_houseType = (TextView) v.findViewById(R.id.t_houseType);
        t_zx = (TextView) v.findViewById(R.id.t_zx);
        t_year = (TextView) v.findViewById(R.id.t_year);
        t_cqnx = (TextView) v.findViewById(R.id.t_cqnx);
        t_dt = (TextView) v.findViewById(R.id.t_dt);
        t_jg = (TextView) v.findViewById(R.id.t_jg);
        t_th = (TextView) v.findViewById(R.id.t_th);
        t_cwqk = (TextView) v.findViewById(R.id.t_cwqk);
        t_zxxq = (TextView) v.findViewById(R.id.t_zxxq);
        t_xxxq = (TextView) v.findViewById(R.id.t_xxxq);
        t_ld = (TextView) v.findViewById(R.id.t_ld);
        t_zjqk = (TextView) v.findViewById(R.id.t_zjqk);
        t_tdxz = (TextView) v.findViewById(R.id.t_tdxz);
        t_gs = (TextView) v.findViewById(R.id.t_gs);
        t_bah = (TextView) v.findViewById(R.id.t_bah);
        t_dk = (TextView) v.findViewById(R.id.t_dk);
        t_fcbh = (TextView) v.findViewById(R.id.t_fcbh);
        t_xxxx = (TextView) v.findViewById(R.id.t_xxxx);
        t_comment = (TextView) v.findViewById(R.id.t_comment);
        t_source = (TextView) v.findViewById(R.id.t_source);
        t_rentContract = (TextView) v.findViewById(R.id.t_rentContract);
        t_presentSituation = (TextView) v.findViewById(R.id.t_presentSituation);
        t_certificateDate = (TextView) v.findViewById(R.id.t_certificateDate);
        t_handoverDate = (TextView) v.findViewById(R.id.t_handoverDate);
        t_trustPerson = (TextView) v.findViewById(R.id.t_trustPerson);
        t_trustDate = (TextView) v.findViewById(R.id.t_trustDate);
        t_mmtp = (TextView) v.findViewById(R.id.t_mmtp);
        t_upmm = (TextView) v.findViewById(R.id.t_upmm);
        t_fbtp = (TextView) v.findViewById(R.id.t_fbtp);
        t_showfb = (TextView) v.findViewById(R.id.t_showfb);
        t_editfb = (TextView) v.findViewById(R.id.t_editfb);
        t_editPhoto = (TextView) v.findViewById(R.id.t_add_Photo);
        flowLayout = (FlowLayout) v.findViewById(R.id.flowLayout);

        // Stage names for the stage and contract screens come from this table; the clicks that
        // build those lists read it, so it must have arrived first.
        NetUtil.getInstance().stagepair(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mpairResultBean = pairResultBean;
                mpairResultBean.init();

            }
        });


        // The key list is built only inside this reply because DetailKeyAdapter needs the
        // key-status table; until then keyAdapter is null and every key check in this class
        // returns false.
        NetUtil.getInstance().keyStatusPair(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mkeyPairResultBean = pairResultBean;
                mkeyPairResultBean.init();


                // Reuses v from initView; the anonymous callback can capture it because v is
                // effectively final.
                r_key = (RecyclerView) v.findViewById(R.id.r_key);
                keyAdapter = new DetailKeyAdapter(mkeyPairResultBean, R.layout.detail_key_item, null, getThisFragment());
                keyAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;//禁止RecyclerView滑动
                    }
                };
                r_key.setLayoutManager(linearLayoutManager);
                r_key.setAdapter(keyAdapter);

            }
        });

        // Supplies the day lists and type codes for the top and urgent actions; those clicks read
        // it without a null check.
        NetUtil.getInstance().adPair(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                madPairResultBean = pairResultBean;
                madPairResultBean.init();

            }

        });

        // Latitude and longitude are held as strings and parsed with Double.valueOf, so both must
        // be numeric; "po" and "name" go to MapActivity as given.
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
        RxView.clicks(t_upmm).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                addtype = "ht";
                // With contracts present this only views them under the group "合同"; without any,
                // the user is sent to the stage screen in contract upload mode rather than to a
                // picker.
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
                } else {
                    // Stage names from the "有效房源" group come first, then those from "无效房源", each
                    // in table order.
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
                    intent.putExtra("houseType", "10");
                    // Marks the stage screen as opened for a contract upload; the stage row click
                    // below sends the same data without this flag.
                    intent.putExtra("upContract", true);
                    if (hb.getContracts() != null) {
                        intent.putExtra("contracts", hb.getContracts());
                    }
                    intent.putExtra("id", hb.getId());
                    startActivityCheckFastClick(intent);


                }
            }
        });
        // Only visible when showDetail found certificate photos, so the group built here has
        // items.
        RxView.clicks(t_showfb).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {


                ArrayList<Photo> list = new ArrayList<>();
                Photo pp = new Photo();
                pp.setName("房本");
                pp.setItems(hb.getCertificatePhotos());
                list.add(pp);

                Intent intent = new Intent(getActivity(), PhotoViewActivity.class);

                intent.putExtra("show", false);
                intent.putExtra("data", list);
                startActivityCheckFastClick(intent);
            }
        });

        // Fetches the current photo set first, then opens the editor with its photos and its own
        // id alongside the record id; nothing opens if the fetch fails.
        RxView.clicks(t_editPhoto).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                NetUtil.getInstance().getPhotos(getThisFragment(), hb.getId(), new BaseObserver<PhotoResultBean>() {
                    @Override
                    public void onHandleSuccess(PhotoResultBean photoResultBean) {
                        Intent intent = new Intent(getActivity(), PhotoeditActivity.class);
                        intent.putExtra("data", photoResultBean.getData().getPhotos());
                        intent.putExtra("hid", hb.getId());
                        intent.putExtra("id", photoResultBean.getData().getId());
                        intent.putExtra("houseType", "10");
                        startActivityCheckFastClick(intent);
                    }
                });

            }
        });
        // Opens the certificate editor with whatever certificate photos the record has, which may
        // be none.
        RxView.clicks(t_editfb).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), EditFbActivity.class);

                intent.putExtra("data", hb.getCertificatePhotos());
                intent.putExtra("id", hb.getId());
                intent.putExtra("houseType", "10");
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(t_sign_look).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A signed record with photos shows them; otherwise the picker opens in "dj" mode
                // and onActivityResult uploads the chosen files as exclusive photos.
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
        RxView.clicks(t_key).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Acts only when the record has a key; the prompt asks about returning when the
                // first record has stage "12" and about lending otherwise.
                if (hb.getKeyStatus() != null && hb.getKeyStatus().equals("有")) {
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
                                key.setHouseType("10");
                                // Sends the opposite of the current state: no outstanding loan
                                // sends "12", the stage isHasOut looks for, and an outstanding
                                // loan sends "10", the stage isHasIn looks for.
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
                                                // Reloading the key list after the dialog is closed
                                                // reruns setKeyText, so the button reflects the new
                                                // first record.
                                                mainPresent.requestKeyResult(hb.getId());
                                            }
                                        });
                                    }

                                    @Override
                                    public void onHandleError(int code, String msg) {
                                        super.onHandleError(code, msg);
                                    }

                                    @Override
                                    public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                                        super.onHandleErrorSub(baseBean);
                                        // A sub-error still reloads the key records after its
                                        // message is shown, so the button matches the server
                                        // either way.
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

            }
        });
        RxView.clicks(t_add_followup).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), FollowUpActivity.class);
                intent.putExtra("data", hb.getId());
                intent.putExtra("houseType", "10");
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(t_add_sign).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Copies the record's exclusive agreement fields into the request; person name and
                // user id are filled only when the record has an exclusive user.
                SignReqBean signReqBean = new SignReqBean();
                signReqBean.setId(hb.getId());
                signReqBean.setExclusiveEndDate(hb.getExclusiveEndDate());
                signReqBean.setExclusive(hb.getExclusive());
                if (hb.getExclusiveUserResponse() != null) {
                    signReqBean.setExclusivePerson(hb.getExclusiveUserResponse().getName());
                    signReqBean.setExclusiveUserId(hb.getExclusiveUserResponse().getId());
                }
                signReqBean.setExclusiveStartDate(hb.getExclusiveStartDate());
                signReqBean.setHouseType("10");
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
                startActivityCheckFastClick(intent);
            }
        });
        // Same stage list as the contract button, without the upload flag.
        RxView.clicks((View) t_stage.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                r_plus_bg.setVisibility(View.GONE);
                ArrayList<String> l = new ArrayList<>();
                for (PairResultBean.Item i : mpairResultBean.getList("有效房源")) {
                    l.add(i.getName());
                }
                for (PairResultBean.Item i : mpairResultBean.getList("无效房源")) {
                    l.add(i.getName());
                }
                Intent intent = new Intent(getActivity(), StageModifyActivity.class);
                intent.putExtra("data", l);
                intent.putExtra("stage", hb.getStage());
                intent.putExtra("sellStateAndContract", sellStateAndContract);
                intent.putExtra("houseType", "10");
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
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(t_moreCallProcess).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), CallProcessRecordActivity.class);
                intent.putExtra("data", hb.getId());
                intent.putExtra("houseType", "10");
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(t_moreProcess).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), ProcessRecordActivity.class);
                intent.putExtra("data", hb.getId());
                intent.putExtra("houseType", "10");
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(t_moreSystem).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), SystemRecordActivity.class);
                intent.putExtra("data", hb.getId());
                intent.putExtra("houseType", "10");
                startActivityCheckFastClick(intent);
            }
        });
        RxView.clicks(t_moreKey).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), KeyRecordActivity.class);
                intent.putExtra("data", hb.getId());
                intent.putExtra("houseType", "10");
                startActivityCheckFastClick(intent);
            }
        });

        RxView.clicks(t_cuiban).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                // Reads the authorised users of the first key record; the button is only shown in
                // the checking-out or checking-in state, when a first record exists. The dialog's
                // result is ignored.
                DialogUtil.getInstance().showSelectDialog3(getThisFragment(), keyAdapter.getData().get(0).getAuthUserResponses(), new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {

                    }
                });
            }
        });
        // The edit screen receives the whole record; edits show up through the reload in onResume.
        RxView.clicks((View) t_houseEdit.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                r_plus_bg.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), LocalAddHSActivity.class);
                intent.putExtra("data", hb);
                startActivityCheckFastClick(intent);
            }
        });
        // The day names come from the "加急天数" group; the chosen name is mapped back to its code
        // with getItemCode, and the type code is looked up under "类型" for "加急".
        RxView.clicks((View) t_setfast.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                r_plus_bg.setVisibility(View.GONE);
                ArrayList<String> list = new ArrayList<>();
                for (PairResultBean.Item item : madPairResultBean.getList("加急天数")) {
                    list.add(item.getName());
                }
                DialogUtil.getInstance().showSelectDialog1(activity, list, "请选择设置紧急天数", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        AdReqBean adReq = new AdReqBean();
                        adReq.setType(madPairResultBean.getItemCode("类型", "加急"));
                        adReq.setHouseType("10");
                        adReq.setHouseId(hb.getId());
                        adReq.setDay(madPairResultBean.getItemCode("加急天数", s));
                        // Success and sub-error both show a dialog with no follow-up action; the
                        // record is not reloaded here.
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
        // Visible only after mucomdetai finds the primary flag "0"; request code 1111 is not
        // matched in onActivityResult, so only a 897 result reloads.
        RxView.clicks((View) t_house_zy.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                r_plus_bg.setVisibility(View.GONE);

                Intent t = new Intent(getActivity(), ChangeHourseActivity.class);
                t.putExtra("id", hb.getId());
                t.putExtra("hty", "10");
                startActivityForResultCheckFastClick(t, 1111);
            }
        });
        // Same flow as the urgent action, with days from "置顶天数" and the type code for "置顶".
        RxView.clicks((View) t_setTop.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                r_plus_bg.setVisibility(View.GONE);
                ArrayList<String> list = new ArrayList<>();
                for (PairResultBean.Item item : madPairResultBean.getList("置顶天数")) {
                    list.add(item.getName());
                }
                DialogUtil.getInstance().showSelectDialog1(activity, list, "请选择设置置顶天数", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        AdReqBean adReq = new AdReqBean();
                        adReq.setType(madPairResultBean.getItemCode("类型", "置顶"));
                        adReq.setHouseType("10");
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

        // banner keeps a 16:9 aspect ratio
        banner = (MyBanner) v.findViewById(R.id.myBaner);
        // Height is screen width times 9/16, truncated to int: 1080px wide gives 607.5, so 607px.
        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenWidth() * 1.0 / 16.0 * 9.0)));

        // Fills the equipment map after all views exist, so the first showDetail can draw the flow
        // layout from it.
        initAr();
    }

    /**
     * onActivityResult calls equals on this field, so it must be set before any CHOOSE_REQUEST result
     * arrives. The t_upmm click sets it to "ht", and the t_sign_look click sets it to "dj" before it
     * opens the picker.
     */
    String addtype;
    /**
     * Last UserComBean from mycomDetail; read by showDetail to mark the main user on the contact
     * adapter.
     */
    UserComBean muserComBean;

    /**
     * With a cached value the callback runs at once and then again when the fresh reply arrives,
     * so callers must cope with two calls; on error it gets null.
     */
    public void mucomdetai(CallBack callBack) {

        if (muserComBean != null) {
            callBack.sucess(muserComBean);
        }
        NetUtil.getInstance().mycomDetail(getThisFragment(), new BaseObserver<UserComBean>() {
            @Override
            public void onHandleSuccess(UserComBean userComBean) {
                // The primary flag "0" is what opens the house transfer row; any other reply, or a
                // failed one, hides it.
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

    /**
     * Reload runs on every resume, inside the callback so the company info is known first; with a
     * cache this means two loads per resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        mucomdetai(new CallBack() {
            @Override
            public void sucess(UserComBean userComBean) {
                // A system record is fetched by its own request, a repeat record is shown from the
                // arguments without a request, and anything else is loaded by id.
                if (systemhb != null) {
                    mainPresent.requestSystemData(false, systemhb.getId());
                } else if (repeathb != null) {
                    showDetail(repeathb);
                } else {
                    mainPresent.requestData(false, hb.getId());

                }
            }
        });

    }

    /**
     * Only CHOOSE_REQUEST with RESULT_OK is handled, and uploads use each item's compressed path. A
     * resultCode of 897 from any child passes 986 up to the host and reloads the screen, whatever
     * the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Each selected item contributes its compressed path, so the picker must have
                    // compression on for these uploads to have files.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    ArrayList<String> ff = new ArrayList<>();

                    if (addtype.equals("ht")) {
                        for (LocalMedia l : selectList) {
                            ff.add(l.getCompressPath());
                        }
                        mainPresent.requestUpContractsPhotosResult(hb.getId(), ff);
                    } else if (addtype.equals("fb")) {
                        for (LocalMedia l : selectList) {
                            ff.add(l.getCompressPath());
                        }
                        mainPresent.requestUpCertificatePhotosResult(hb.getId(), ff);
                    } else if (addtype.equals("dj")) {
                        for (LocalMedia l : selectList) {
                            ff.add(l.getCompressPath());
                        }
                        // The exclusive upload takes the whole record, while contracts and
                        // certificates take only its id.
                        mainPresent.requestUpExclusivePhotosResult(hb, ff);
                    }
                    break;
            }
        } else if (resultCode == 897) {
            // 897 can come from any child opened for a result; the host gets 986 and the page
            // reloads in place.
            getActivity().setResult(986);
            onResume();
        }
    }

    /**
     * Index 0 opens the camera and index 1 the gallery through PictureFileUtil, with the same
     * count arguments; onActivityResult picks the upload kind from addtype.
     */
    void clic() {
        ActionSheet.createBuilder(getActivity(), getFragmentManager()).setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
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

    /**
     * The host receives 112 only when the record shown is not collected; the activity closes in
     * every case.
     */
    @Override
    public void onBack() {

        // hb may have been replaced by showDetail, so the check uses the most recently loaded
        // follow state.
        if (hb != null && hb.isFollow() == false) {
            getActivity().setResult(112);
        }
        getActivity().finish();

    }

    /**
     * Eleven equipment names, each with a selected and unselected drawable. Because this is a
     * HashMap, the flow layout shows them in hash order, not in the order they are put here.
     */
    public void initAr() {
        arr.put("地砖", new LFabuFragment.ItemShe(R.drawable.matching_icon12, R.drawable.matching_un_icon12));
        arr.put("木地板", new LFabuFragment.ItemShe(R.drawable.matching_icon1, R.drawable.matching_un_icon1));
        arr.put("地毯", new LFabuFragment.ItemShe(R.drawable.matching_icon2, R.drawable.matching_un_icon2));
        arr.put("地胶", new LFabuFragment.ItemShe(R.drawable.matching_icon3, R.drawable.matching_un_icon3));
        arr.put("水泥地", new LFabuFragment.ItemShe(R.drawable.matching_icon4, R.drawable.matching_un_icon4));
        arr.put("家俬", new LFabuFragment.ItemShe(R.drawable.matching_icon5, R.drawable.matching_un_icon5));
        arr.put("灯饰", new LFabuFragment.ItemShe(R.drawable.matching_icon6, R.drawable.matching_un_icon6));
        arr.put("家具", new LFabuFragment.ItemShe(R.drawable.matching_icon7, R.drawable.matching_un_icon7));
        arr.put("窗帘", new LFabuFragment.ItemShe(R.drawable.matching_icon, R.drawable.matching_un_icon));
        arr.put("空调", new LFabuFragment.ItemShe(R.drawable.matching_icon8, R.drawable.matching_un_icon8));
        arr.put("家电", new LFabuFragment.ItemShe(R.drawable.matching_icon10, R.drawable.matching_un_icon10));
    }

    /**
     * Rebuilds the flow layout from scratch on every call. A name counts as present when mVals
     * maps it to a non-null value: with only "空调" present, that item gets its selected icon and
     * dark text and the other ten are grey.
     */
    private void initLDatapt(HashMap<String, String> mVals) {
        flowLayout.removeAllViews();
        for (Map.Entry<String, LFabuFragment.ItemShe> entry : arr.entrySet()) {

            View v = LayoutInflater.from(getContext()).inflate(R.layout.flow_rentitem, flowLayout, false);

            TextView tv = (TextView) v.findViewById(R.id.name);
            ImageView img = (ImageView) v.findViewById(R.id.img);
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

    /**
     * Called by the presenter with the loaded record, or by onResume with a repeat record. A null
     * record only hides the progress dialog and leaves the page as it was.
     */
    @Override
    public void showDetail(LocalOldHourseBean newHouseBean) {
        hideDialogProgress();
        if (newHouseBean == null) {
            return;
        }
        this.hb = newHouseBean;

        initReDtail(newHouseBean);

        // The banner reads hb for its VR settings, so hb must be replaced before this call.
        initBanner(newHouseBean.getPhotos());
        refContactsList(hb.getCompanyHouseContactResponses());

        // Collapsed first, then widened only when the stage is "有效"; a catalog of "0" collapses it
        // again below.
        layout_fpsq.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

        // Block "0" shows the sealed tag and sets the label the seal click handler checks;
        // getBlock must not be null here.
        if (hb.getBlock().equals("0")) {
            t_fp.setVisibility(View.VISIBLE);
            t_fpsq.setText("已封盘");
            img_fpsq.setImageResource(R.drawable.fy_fp);
        } else {
            t_fp.setVisibility(View.GONE);
            t_fpsq.setText("封盘申请");
            img_fpsq.setImageResource(R.drawable.fy_fpsq);
        }

        if (hb.getStage().equals("有效")) {
            layout_fpsq.setLayoutParams(new LinearLayout.LayoutParams(with / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
        }


        layout_szg.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        // Catalog "2" shows one tag; "0" shows the other, collapses the seal cell and opens the
        // public-transfer cell for the creator only; other values show neither tag.
        if (hb.getCatalog().equals("2")) {
            t_gp.setVisibility(View.VISIBLE);
            t_sp.setVisibility(View.GONE);
        } else if (hb.getCatalog().equals("0")) {
            if (hb.getCreateUserId() != null && hb.getCreateUserId().equals(UserCenter.getOurInstance().getUserid())) {
                layout_szg.setLayoutParams(new LinearLayout.LayoutParams(with / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
            }


            t_gp.setVisibility(View.GONE);
            t_sp.setVisibility(View.VISIBLE);
            layout_fpsq.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        } else {
            t_gp.setVisibility(View.GONE);
            t_sp.setVisibility(View.GONE);
        }


        // These tags are only turned on; a reload with a value other than "0" leaves a tag from an
        // earlier record showing.
        if (hb.getUrgent() != null && hb.getUrgent().equals("0")) {
            t_j.setVisibility(View.VISIBLE);

        }
        if (hb.getTop() != null && hb.getTop().equals("0")) {
            t_d.setVisibility(View.VISIBLE);
        }
        t_keyStatus.setText(hb.getKeyStatus());
        t_lookWay.setText(hb.getLookWay());
        t_trustCode.setText(hb.getTrustCode());
        t_trustProperty.setText(hb.getTrustProperty());
        t_titel.setText(hb.getName());
        tv_code.setText("房源编号:" + hb.getCode());
        t_tags.setText(hb.getTagsS());
        // Sell price is parsed as a float and rounded: "123.6" shows as "124万". The string must be
        // numeric, as Float.valueOf throws otherwise.
        t_price.setText(String.valueOf(Math.round(Float.valueOf(hb.getSellPrice()))) + "万");
        t_room.setText(hb.getShowRoom());
        t_area.setText(StringUtil.ClearZero(hb.getBuildingArea()) + "㎡");
        t_add.setText(hb.getLocation());

        // Building and unit join only the non-empty parts: "3" and "2" give "3栋2单元", a missing
        // building gives "2单元", and both missing give an empty label.
        String b = "";
        if (StringUtil.isStringEmpty(hb.getBuilding()) == false) {
            b = hb.getBuilding() + "栋";
        }
        if (StringUtil.isStringEmpty(hb.getUnit()) == false) {
            b = b + hb.getUnit() + "单元";
        }
        t_building.setText(b);
        t_roomNumber.setText(hb.getRoomNumber());
        t_balcony.setText(hb.getBalcony());
        if (hb.getKeyCompanyResponse() != null) {
            t_keyCompany.setText(hb.getKeyCompanyResponse().getName());
        }
        if (hb.getKeyUserResponse() != null) {
            t_keyperson.setText(hb.getKeyUserResponse().getName());
        }
        if (hb.getCreateUserResponse() != null) {
            t_user.setText(hb.getCreateUserResponse().getName() + "  " + hb.getCreateUserResponse().getMobile());
        }
        // Same float parse and rounding as the price, with a per-square-metre suffix.
        t_unitprice.setText(Math.round(Float.valueOf(hb.getUnitPrice())) + "元/㎡");
        // A floor of "5" with a total of "18" shows as "5(共18)"; without a total only the floor
        // shows.
        String s = hb.getFloor();
        if (StringUtil.isStringEmpty(hb.getTotal()) == false) {
            s += "(共" + hb.getTotal() + ")";
        }
        t_floorAlias.setText(s);
        t_cx.setText(hb.getDirection());
        t_lx.setText(hb.getType());

        if (StringUtil.isStringEmpty(hb.getUsageArea()) == false) {
            t_useArea.setText(hb.getUsageArea() + "㎡");
        }

        if (StringUtil.isStringEmpty(hb.getHouseProperty()) == false) {
            t_houseType.setText(hb.getHouseProperty());
        }

        t_zx.setText(hb.getEcoration());
        t_year.setText(hb.getYear());
        if (StringUtil.isStringEmpty(hb.getEstate()) == false) {
            t_cqnx.setText(hb.getEstate());
        }
        t_dt.setText(hb.getElevator());
        t_jg.setText(hb.getStructure());
        // Stairs "2" and households "4" give "2梯4户"; either part is left out when empty.
        String th = "";
        if (!StringUtil.isStringEmpty(hb.getStair())) {
            th = th + hb.getStair() + "梯";
        }
        if (!StringUtil.isStringEmpty(hb.getHousehold())) {
            th = th + hb.getHousehold() + "户";
        }
        t_th.setText(th);
        t_cwqk.setText(hb.getPark());
        // A null or "否" exclusive value counts as unsigned and hides the view button and exclusive
        // labels; any other value counts as signed.
        if (hb.getExclusive() == null || hb.getExclusive().equals("否")) {
            t_exclusive_is.setText("是否独家：否");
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

            // The validity range shows only when both dates are present; otherwise the placeholder
            // text stays.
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
        t_gr.setText(hb.getStage());
        // "暂缓" and "有效" each get their own frame; every other stage shares a third one.
        if (hb.getStage().equals("暂缓")) {
            t_gr.setBackground(getActivity().getResources().getDrawable(R.drawable.blue_kuang2));

        } else if (hb.getStage().equals("有效")) {
            t_gr.setBackground(getActivity().getResources().getDrawable(R.drawable.blue_kuang));

        } else {
            t_gr.setBackground(getActivity().getResources().getDrawable(R.drawable.blue_kuang3));

        }

        // Empty prices set null text so the field stays blank; others drop trailing zeros through
        // ClearZero and get the 万 suffix.
        t_purchasePrice.setText(StringUtil.isStringEmpty(hb.getPurchasePrice()) ? null : StringUtil.ClearZero(hb.getPurchasePrice()) + "万");
        t_finalPrice.setText(StringUtil.isStringEmpty(hb.getFinalPrice()) ? null : StringUtil.ClearZero(hb.getFinalPrice()) + "万");
        t_zxxq.setText(hb.getMiddleSchool());
        t_xxxq.setText(hb.getPrimarySchool());
        t_ld.setText(hb.getNearRoad());
        t_zjqk.setText(hb.getPremisesPermit());
        t_tdxz.setText(hb.getLandProperty());

        t_gs.setText(hb.getPersonalTax());
        t_bah.setText(hb.getRecordNumber());
        t_dk.setText(hb.getLoanType());
        t_fcbh.setText(hb.getCertificateNumber());
        t_xxxx.setText(hb.getAddress());
        t_comment.setText(hb.getComment());
        if (hb.getUserResponse() != null) {
            t_trustPerson.setText(hb.getUserResponse().getName());

        }
        t_trustDate.setText(hb.getTrustDate());
        t_source.setText(hb.getSource());
        t_rentContract.setText(hb.getRentContract());
        t_presentSituation.setText(hb.getPresentSituation());
        t_minPrice.setText(StringUtil.isStringEmpty(hb.getMinPrice()) ? null : StringUtil.ClearZero(hb.getMinPrice()) + "万");
        t_certificateDate.setText(hb.getCertificateDate());
        t_handoverDate.setText(hb.getHandoverDate());
        t_creatTime.setText(hb.getCreateTime());

        // Hidden here and shown again only by checkPeemison, which runs at the end of this method.
        t_upmm.setVisibility(View.GONE);
        ((View) t_contact_record.getParent()).setVisibility(View.GONE);


        ((View) t_add_contact.getParent()).setVisibility(View.VISIBLE);


        // With contracts the button views them and the status reads uploaded; without any it
        // offers an upload and reads not uploaded.
        if (hb.getContracts() != null && hb.getContracts().size() > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_img_small);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            t_upmm.setCompoundDrawables(drawable, null, null, null);
            t_upmm.setText(" 查看");
            t_mmtp.setText("已上传");

        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_upload_small);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            t_upmm.setCompoundDrawables(drawable, null, null, null);
            t_upmm.setText(" 上传");
            t_mmtp.setText("未上传");
        }

        // The certificate view button shows only when certificate photos exist; the edit button
        // switches between edit and upload labels.
        if (hb.getCertificatePhotos() != null && hb.getCertificatePhotos().size() > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_sign_small);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            t_editfb.setCompoundDrawables(drawable, null, null, null);
            t_editfb.setText(" 编辑");
            t_showfb.setVisibility(View.VISIBLE);
            t_fbtp.setText("已上传");

        } else {
            t_showfb.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_upload);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            t_editfb.setCompoundDrawables(drawable, null, null, null);
            t_editfb.setText(" 上传");
            t_fbtp.setText("未上传");
        }

        initLDatapt(hb.getDetailsmap());
        // Read-only mode hides editing controls and every record section, and skips the record
        // requests entirely.
        if (systemhb != null || repeathb != null) {
            t_key_edit.setVisibility(View.GONE);
            t_editfb.setVisibility(View.GONE);

            l_contacts.setVisibility(View.GONE);
            l_contacts2.setVisibility(View.GONE);
            l_system.setVisibility(View.GONE);
            l_process.setVisibility(View.GONE);
            l_callprocess.setVisibility(View.GONE);
            l_key.setVisibility(View.GONE);
            l_moreProcess.setVisibility(View.GONE);
            l_moreCallProcess.setVisibility(View.GONE);
            l_moreSystem.setVisibility(View.GONE);
            l_moreKey.setVisibility(View.GONE);
            l_newContacts.setVisibility(View.GONE);
            t_add_sign.setVisibility(View.GONE);
            container22.setVisibility(View.GONE);
            t_push.setVisibility(View.GONE);
            layout_collect.setVisibility(View.GONE);
        } else {
            // Each adapter flag compares a record user id with the logged-in user; a null id
            // counts as not matching.
            if (hb.getCreateUserId() != null && hb.getCreateUserId().equals(UserCenter.getOurInstance().getUserid())) {
                homeAdapter.setFabuUser(true);
            } else {
                homeAdapter.setFabuUser(false);
            }
            // Only sets the main user flag to true; a later reply with another role does not clear
            // it.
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
            // Any pattern other than "0" hides the call record section, and the call records are
            // not requested below.
            if (!hb.getCompanyPattern().equals("0")) {
                l_callprocess.setVisibility(View.GONE);
                l_moreCallProcess.setVisibility(View.GONE);
            }
            // The push button is offered only for a "有效" record; catalog "2" opens the follow-up
            // screen with "qz" set, for request code 8897, and others go through MyApp.sendToFw.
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
                            intent.putExtra("houseType", "10");
                            startActivityForResultCheckFastClick(intent, 8897);

                        } else {
                            //发布到房娃
                            MyApp.getIns().sendToFw(10, hb.getId(), LocalOldHourseDetailFragment.this.getThisFragment());

                        }
                    }
                });
            }
            // Each request answers through the matching ref*List and ref*Count callbacks above.
            mainPresent.requestProcessResult(hb.getId());
            if (hb.getCompanyPattern().equals("0")) {
                mainPresent.requestCallProcessResult(hb.getId());
            }
            mainPresent.requestSystemResult(hb.getId());
            mainPresent.requestKeyResult(hb.getId());
            // Catalog "2" hides container22; every other catalog shows it.
            if (hb.getCatalog().equals("2")) {
                container22.setVisibility(View.GONE);
            } else {
                container22.setVisibility(View.VISIBLE);
            }

            layout_collect.setVisibility(View.VISIBLE);
            showFollow(hb);
        }
        // Urgent and top actions are collapsed for records created by someone else; a null creator
        // id falls to the else branch and shows them.
        if (hb.getCreateUserId() != null && !hb.getCreateUserId().equals(UserCenter.getOurInstance().getUserid())) {
            ((View) t_setfast.getParent()).setVisibility(View.GONE);
            ((View) t_setTop.getParent()).setVisibility(View.GONE);

            ((View) t_setfast.getParent()).setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            ((View) t_setTop.getParent()).setLayoutParams(new LinearLayout.LayoutParams(0, 0));


        } else {
            ((View) t_setfast.getParent()).setVisibility(View.VISIBLE);
            ((View) t_setTop.getParent()).setVisibility(View.VISIBLE);
            ((View) t_setfast.getParent()).setLayoutParams(new LinearLayout.LayoutParams(with / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
            ((View) t_setTop.getParent()).setLayoutParams(new LinearLayout.LayoutParams(with / 3, LinearLayout.LayoutParams.WRAP_CONTENT));

        }
        // Read-only mode hides the whole photo section two levels above the more button.
        if (systemhb != null || repeathb != null) {
            ((View) t_morePhoto.getParent().getParent()).setVisibility(View.GONE);

        } else {
            ((View) t_morePhoto.getParent().getParent()).setVisibility(View.VISIBLE);

            // The header counts all photo groups while the list first shows the short version; a
            // tap on more swaps in the full list and hides the button, which only appears with
            // more than three groups.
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
                // Also runs when the record has no photo groups, clearing rows left by an earlier
                // record.
                detailPhotoAdapter.getData().clear();
                detailPhotoAdapter.addData(hb.getCompanyHousePhotoResponses());
                detailPhotoAdapter.notifyDataSetChanged();
                t_Photo.setText("照片信息（0）");
                t_morePhoto.setVisibility(View.GONE);
            }
        }

        // Runs last because it decides t_upmm and the contact record row, which were reset earlier
        // in this method.
        checkPeemison();

    }

    /**
     * Draws the collect label and icon from the record's follow flag; called after loading and
     * after each collect or uncollect reply.
     */
    private void showFollow(LocalOldHourseBean hb) {
        if (hb.isFollow()) {
            t_collect.setText("已收藏");
            img_collect.setImageResource(R.drawable.fy_sc);
        } else {
            t_collect.setText("点击收藏");
            img_collect.setImageResource(R.drawable.fy_djsc);
        }
    }

    /**
     * Policy is fetched once per fragment and then reused. With sellStateAndContract "0" the
     * contract button shows when contracts exist, or in normal mode; so a read-only record without
     * contracts keeps it hidden. Any other value hides it.
     */
    private void checkPeemison() {
        // company policy already loaded: apply it without asking the server again
        if (sellStateAndContract != null && sellContactLog != null) {
            if (sellContactLog != null && sellContactLog.equals("0")) {
                ((View) t_contact_record.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) t_contact_record.getParent()).setVisibility(View.GONE);
            }

            if (sellStateAndContract != null && sellStateAndContract.equals("0")) {
                if (hb.getContracts() != null && hb.getContracts().size() > 0) {
                    t_upmm.setVisibility(View.VISIBLE);
                } else {
                    if (systemhb == null && repeathb == null) {
                        t_upmm.setVisibility(View.VISIBLE);
                    } else {
                        t_upmm.setVisibility(View.GONE);
                    }
                }
            } else {
                t_upmm.setVisibility(View.GONE);
            }
            return;
        }

        // On failure the two policy fields stay null, so the next showDetail asks again.
        NetUtil.getInstance().configView(getThisFragment(), hb.getCompanyId(), new BaseObserver<ConfigViewesultBean>() {
            @Override
            public void onHandleSuccess(ConfigViewesultBean configViewesultBean) {
                sellStateAndContract = configViewesultBean.getData().getCompanyPolicy().getSellStateAndContract();
                sellContactLog = configViewesultBean.getData().getCompanyPolicy().getSellContactLog();
                if (sellContactLog != null && sellContactLog.equals("0")) {
                    ((View) t_contact_record.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((View) t_contact_record.getParent()).setVisibility(View.GONE);
                }
                if (sellStateAndContract != null && sellStateAndContract.equals("0")) {
                    if (hb.getContracts() != null && hb.getContracts().size() > 0) {
                        t_upmm.setVisibility(View.VISIBLE);
                    } else {
                        if (systemhb == null && repeathb == null) {
                            t_upmm.setVisibility(View.VISIBLE);
                        } else {
                            t_upmm.setVisibility(View.GONE);
                        }
                    }
                } else {
                    t_upmm.setVisibility(View.GONE);
                }

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
            }
        });
    }

    /**
     * The first key record is treated as the current key state; stage "13" here.
     */
    private boolean isCheckOuting() {
        if (keyAdapter != null && keyAdapter.getData() != null && keyAdapter.getData().size() > 0 &&
                keyAdapter.getData().get(0).getStage().equals("13")) {
            return true;
        }
        return false;
    }

    /**
     * Same first-record rule, for stage "11".
     */
    private boolean isCheckining() {
        if (keyAdapter != null && keyAdapter.getData() != null && keyAdapter.getData().size() > 0 &&
                keyAdapter.getData().get(0).getStage().equals("11")) {
            return true;
        }
        return false;
    }

    /**
     * Same first-record rule, for stage "12"; setKeyText and the key click use it to choose
     * between lending and returning.
     */
    private boolean isHasOut() {
        if (keyAdapter != null && keyAdapter.getData() != null && keyAdapter.getData().size() > 0 &&
                keyAdapter.getData().get(0).getStage().equals("12")) {
            return true;
        }
        return false;
    }

    /**
     * Stage "10" on the first record, or a built adapter with no records, counts as the key being
     * in; a null adapter counts as neither.
     */
    private boolean isHasIn() {
        if (keyAdapter != null && keyAdapter.getData() != null && keyAdapter.getData().size() > 0 &&
                keyAdapter.getData().get(0).getStage().equals("10")) {
            return true;
        }

        if (keyAdapter != null && (keyAdapter.getData() == null || keyAdapter.getData().size() == 0)) {
            return true;
        }
        return false;
    }

    /**
     * Reads the first key record without a size check, so callers must ensure one exists; both
     * call sites in setKeyText only reach it after such a check.
     */
    private boolean isMe() {
        if (keyAdapter != null && keyAdapter.getData() != null && keyAdapter.getData().get(0).getUserResponse().getId().equals(UserCenter.getOurInstance().getUserid())) {
            return true;
        }
        return false;
    }


    /**
     * Builds the banner adapter from this.hb's VR flag and URL, so showDetail assigns hb before
     * calling this. Items load as thumbnails; a tap opens the viewer on the record's photos at the
     * tapped position.
     */
    public void initBanner(ArrayList<String> list) {

        MultipleTypesAdapter<String> bannerImageAdapter=   new MultipleTypesAdapter<String>(getThisFragment(), BannerUtil.getInstance().initList(list),this.hb.hasVr(),this.hb.getVrUrl(15),this.banner) {
            @Override
            public void onBindViewM(ImageHolder holder, String data, int position, int size) {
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

        // Auto-loop is off and the number indicator is told whether a VR page is present.
        banner.getBanner().addBannerLifecycleObserver(this)
                .setAdapter(bannerImageAdapter, false)
                .isAutoLoop(false)
                .setIndicator(new NumIndicator(getActivity(),hb.hasVr()))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT);

    }

    private void initReDtail(LocalOldHourseBean newHouseBean) {
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }



    /**
     * Lets the call record adapter free what it holds whenever the page leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (detailCallProcessAdapter != null) {
            detailCallProcessAdapter.release();
        }

    }

    /**
     * Dials only after the user confirms. On Android M and later without CALL_PHONE permission,
     * the permission is requested with code 1 and nothing is dialled, so the user has to tap again
     * once it is granted.
     */
    public void callPhone(String phone) {
        DialogUtil.getInstance().showDialog(getActivity(), "拨打电话", "" + phone, new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String s) {
                if (s.equals("ok")) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        } else {
                            // ACTION_CALL starts the call directly rather than opening the dialer,
                            // which is why the permission check comes first.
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

    /**
     * Bound in initView; showDetail decides its text and whether it shows.
     */
    TextView t_push;
    private ImageView img_fpsq;
    View view_shu;

    /**
     * Callback for mucomdetai; it may run twice for one request, and receives null when the
     * request fails.
     */
    public interface CallBack {
        void sucess(UserComBean userComBean);
    }

}
