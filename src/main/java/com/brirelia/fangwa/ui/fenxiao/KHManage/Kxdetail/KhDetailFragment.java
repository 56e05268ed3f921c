/*
 * Shows one referral customer's detail screen, lets staff move that customer between numeric
 * stages, and manages the customer's group rows that appear from stage 16 upward. The flow starts
 * when `initData` fills the header from the `KhHouseBean` passed in the arguments and asks
 * `KhDetailPresent` for the full record. The presenter answers through `showDetail`, `showList1`
 * and `showList2`. `showDetail` stores the record in `khHouseBeanDetail`, repaints the header,
 * loads the group rows through `showrc`, and lets `showbtn` wire the stage buttons. Each button
 * ends in `changeState`, which posts the new stage and asks the presenter again, so the screen
 * always redraws from fresh server data.
 */
package com.brirelia.fangwa.ui.fenxiao.KHManage.Kxdetail;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.KhBbBean;
import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.bean.KhHouseBeanDetail;
import com.brirelia.fangwa.bean.KhMxBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.Photo;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.KhRcResultBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterBB;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterMx;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.ui.fabu.FaGzbuActivity;
import com.brirelia.fangwa.ui.fenxiao.headedit.HeadListActivity;
import com.brirelia.fangwa.ui.fenxiao.myzjkh.MyZjKhManageListActivity;
import com.brirelia.fangwa.ui.newhourse.detail.NewHourseDetailActivity;
import com.brirelia.fangwa.ui.scan.ScanActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.PemmisionUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class KhDetailFragment extends BaseFragment implements KhDetailContract.IDetailView {

    RecyclerView listview1;
    RecyclerView listview2;
    TextView t_name;
    TextView t_phone;
    TextView t_yixiang;
    TextView t_people;
    TextView t_time;
    TextView t_content;
    TextView t_send1;
    TextView t_send2;
    TextView t_send3;
    TextView t_wr;
    TextView t_yj2;
    TextView t_yj;
    View viewss;
    TextView changeYj;

    ImageView img_sex;
    TextView img_de;

    ImageView phone;
    ImageView copy;
    ImageView head;
    /**
     * Request code for the `ScanActivity` launch; `onActivityResult` matches only this code to
     * route the scan extras into `MyApp.showScan`.
     */
    int REQUEST_CODE = 189;
    ClipboardManager myClipboard;
    Drawable dra;
    LinearLayout itemgz;
    LinearLayout itemxq;
    LinearLayout layout_fxzj;

    LinearLayout layout_renchou;
    LinearLayout layout_rcadd;
    LinearLayout layout_contain_rc;
    TextView trctitle;
    TextView trctitle_more;
    /**
     * Lookup table fetched once by `showrc` and cached here; `initRCList` reads item names from
     * it, so it must be set before any row list is drawn.
     */
    PairResultBean mpairResultBean;
    /**
     * Wraps the given bundle as the fragment arguments; `initData` later reads `"data"` and
     * `"from"` from them, so a caller must supply both.
     */
    public static KhDetailFragment newInstance(Bundle args) {
        KhDetailFragment fragment = new KhDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes null arguments, so `getArguments()` in `initData` returns null and the `"data"`
     * lookup there fails; this overload suits only callers that set arguments afterwards.
     */
    public static KhDetailFragment newInstance() {
        return newInstance(null);
    }

    /**
     * List-level customer bean from the arguments; its id is the key for every detail, group-row
     * and stage request in this class.
     */
    KhHouseBean nh;

    /**
     * `initDetal` writes straight into the view fields, so `initView` must have bound them before
     * this runs; the title bar is set up and the detail request is sent only after the presenter
     * exists.
     */
    @Override
    public void initData() {

        nh = (KhHouseBean) getArguments().getSerializable("data");
        initDetal(nh);
        mainPresent = new KhDetailPresent(this);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });


        initTopBar("分销客户详情");
        // The reply arrives asynchronously in `showDetail`; until then `khHouseBeanDetail` stays
        // null, and most click handlers return early.
        mainPresent.requestData(nh.getId());
    }

    /**
     * Rebuilds the group panel, showing at most three rows while the title counts every entry; it
     * is called only from `showrc` callbacks, after `mpairResultBean` is loaded.
     */
    private void initRCList(ArrayList<KhRcResultBean.Data> entities) {
        // Returns without drawing when the detail record is missing, because both the title and
        // the edit handlers read its stage.
        if(khHouseBeanDetail==null){
            return;
        }
        if(entities==null){
            // A null list is treated as empty, so the title still shows a count of 0 and the
            // container is cleared below.
            entities=new ArrayList<>();
        }
        // Stage `"20"` selects the first label and every other stage selects the second. For
        // example, stage `"16"` with five entries gives the second label followed by `（5）`.
        trctitle.setText((khHouseBeanDetail.getStage().equals("20")?"认筹":"认购")+"信息（"+entities.size()+"）");
        // The "more" link is offered only when rows are hidden. Five entries show it; three or
        // fewer hide it.
        if(entities!=null&&entities.size()>3){
            trctitle_more.setVisibility(View.VISIBLE);
        }else{
            trctitle_more.setVisibility(View.GONE);
        }
        // Clears earlier rows first, so a refresh after an add, edit or delete does not stack
        // duplicate rows.
        layout_contain_rc.removeAllViews();
        // One-based row counter used for the striped background, the group heading and the
        // three-row cap.
        int ip=1;
        for (final KhRcResultBean.Data data1 : entities) {
            View vitem = LayoutInflater.from(getContext()).inflate(R.layout.renchou_item, null, false);
            ImageView img_edit = vitem.findViewById(R.id.img_edit);
            ImageView img_de= vitem.findViewById(R.id.img_de);
            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit opens the editor for the current stage with `add=false` and
                    // `change=false`, so saving only refreshes this list and does not change the
                    // stage.
                    showEdit(Integer.valueOf(khHouseBeanDetail.getStage()),false,false);

                }
            });
            img_de.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //确认删除？

                    DialogUtil.getInstance().showDialogTop2(R.drawable.look, getActivity(), "是否确认删除该组数据？", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            // Only the `"ok"` result deletes; afterwards `showrc` reloads the list
                            // from the server instead of removing the row locally.
                            if (s.equals("ok")) {
                                NetUtil.getInstance().deleteRc(getThisFragment(), data1.getId(), new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onHandleSuccess(BaseBean khXfQdBean) {
                                        showrc(khHouseBeanDetail);
                                    }
                                });

                            }
                        }
                    });
                }
            });
            LinearLayout bg=vitem.findViewById(R.id.bg);
            // Odd-numbered rows (1, 3) get the tinted background and even ones get white, which
            // gives the three rows stripes.
            if(ip%2==1) {
                bg.setBackgroundColor(Color.parseColor("#f6fffe"));
            }else{
                bg.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            TextView t_ds=vitem.findViewById(R.id.t_ds);
            // Each empty field shows the placeholder text; filled area and price fields get their
            // unit appended, for example area `"89"` becomes `89m²`.
            t_ds.setText(StringUtil.isStringEmpty(data1.getBuilding())?"无":data1.getBuilding());
            TextView t_fh=vitem.findViewById(R.id.t_fh);
            t_fh.setText(StringUtil.isStringEmpty(data1.getNumber())?"无":data1.getNumber());

            TextView t_mj=vitem.findViewById(R.id.t_mj);
            t_mj.setText(StringUtil.isStringEmpty(data1.getArea())?"无":data1.getArea()+"m²");
            TextView t_dj=vitem.findViewById(R.id.t_dj);
            t_dj.setText(StringUtil.isStringEmpty(data1.getUnitPrice())?"无":data1.getUnitPrice()+"元");


            TextView t_zj=vitem.findViewById(R.id.t_zj);
            t_zj.setText(StringUtil.isStringEmpty(data1.getTotalPrice())?"无":data1.getTotalPrice()+"元");

            TextView t_rcjtt=vitem.findViewById(R.id.t_rcjtt);
            // The label for the amount row comes from the cached pair table, keyed by the entry's
            // type; a null `mpairResultBean` here would throw.
            t_rcjtt.setText(mpairResultBean.getItemName("认筹",data1.getType())+"：");

            TextView t_rcj=vitem.findViewById(R.id.t_rcj);
            t_rcj.setText(StringUtil.isStringEmpty(data1.getMoney())?"无":data1.getMoney()+"元");
            TextView t_titleposiotn=vitem.findViewById(R.id.t_titleposiotn);
            // The heading uses the one-based counter, so the first row is group 1.
            t_titleposiotn.setText("第"+ip+"组");
            layout_contain_rc.addView(vitem);
            ip++;
            // The counter is raised before this check, so after the third row `ip` is 4 and the
            // loop stops; the other entries are reached through `trctitle_more`.
            if(ip>3){
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_kh;
    }

    /**
     * Binds the views and attaches the click streams that do not depend on the stage; the
     * stage-dependent buttons are wired later by `showbtn`.
     */
    @Override
    public void initView(View v) {
        img_sex = (ImageView) v.findViewById(R.id.img_sex);
        trctitle=v.findViewById(R.id.trctitle);
        layout_fxzj=v.findViewById(R.id.layout_fxzj);
        layout_rcadd=v.findViewById(R.id.layout_rcadd);
        changeYj=v.findViewById(R.id.changeYj);
        itemgz = (LinearLayout) v.findViewById(R.id.itemgz);
        itemxq = (LinearLayout) v.findViewById(R.id.itemxq);
        trctitle_more=v.findViewById(R.id.trctitle_more);
        layout_renchou = v.findViewById(R.id.layout_renchou);
        layout_contain_rc = v.findViewById(R.id.layout_contain_rc);
        // When the `"from"` argument is true, this screen was opened from the agent's own list, so
        // the click just finishes the activity instead of opening the list again.
        RxView.clicks(layout_fxzj).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(getArguments().getBoolean("from")){
                    onBack();

                }else{
                        if(khHouseBeanDetail==null){
                            return;
                        }
                        Intent intent = new Intent(getActivity(), MyZjKhManageListActivity.class);
                        // Builds a bean that carries only the agent's user id and passes empty
                        // filters with the all-projects label, so the list opens without
                        // filtering.
                        KhHouseBean nhkh = new KhHouseBean();
                        nhkh.setId(khHouseBeanDetail.getUserId());
                        intent.putExtra("khbean", nhkh);
                        intent.putExtra("type", "");
                        intent.putExtra("typeId", "");
                        intent.putExtra("typeName", "");
                        intent.putExtra("start", "");
                        intent.putExtra("end", "");
                        intent.putExtra("xmid", "");
                        intent.putExtra("xmname", "所有项目");
                        startActivityCheckFastClick(intent);
                }
            }
        });
        // Opens the full group list for the current stage. A stage of 20 gets the first title and
        // any other stage gets the second; the callback reloads the visible three rows after a
        // change.
        RxView.clicks(trctitle_more).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(khHouseBeanDetail==null){
                    return;
                }
                Bundle bundle= new Bundle();
                // `Integer.valueOf` needs the stage to be a numeric string; any other value throws
                // `NumberFormatException`.
                bundle.putInt("state",Integer.valueOf(khHouseBeanDetail.getStage()));
                bundle.putString("id",nh.getId());
                bundle.putString("title",Integer.valueOf(khHouseBeanDetail.getStage())==20?"认筹":"认购");
                bundle.putString("hid",khHouseBeanDetail.getHouseId());
                KhRCEditFragmentMore khf=KhRCEditFragmentMore.newInstance(bundle);
                khf.setCallBack(new KhRCEditFragmentMore.CallBack() {
                    @Override
                    public void onuscees() {
                        showrc(khHouseBeanDetail);
                    }
                });
                luanchFragment(khf);
            }
        });
        // Adds a new group row: `add=true` and `change=false`, so saving only refreshes the list.
        RxView.clicks(layout_rcadd).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(khHouseBeanDetail==null){
                    return;
                }
                showEdit(Integer.valueOf(khHouseBeanDetail.getStage()),false,true);
            }
        });
        // Opens the follow-up screen with the detail id under request code 111. `onActivityResult`
        // has no branch for 111, so on return it only reloads when the result code is 8756.
        RxView.clicks(itemgz).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(khHouseBeanDetail==null){
                    return;
                }
                Intent t = new Intent(getActivity(), FaGzbuActivity.class);
                t.putExtra("data", khHouseBeanDetail.getId());
                startActivityForResult(t, 111);
            }
        });
        // Opens the project detail for the customer's house id, with the `"my"` flag set to true.
        RxView.clicks(itemxq).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(khHouseBeanDetail==null){
                    return;
                }
                Intent intent = new Intent(getActivity(), NewHourseDetailActivity.class);
                intent.putExtra("my", true);
                NewHouseBean newHouseBean=new NewHouseBean();
                newHouseBean.setId(khHouseBeanDetail.getHouseId());
                intent.putExtra("data", newHouseBean);
                startActivityCheckFastClick(intent);
            }
        });

        // Kept for the copy and long-press handlers in `initReDtail`, which put the mobile number
        // on the clipboard.
        myClipboard = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);


        head = (ImageView) v.findViewById(R.id.head);
        copy = (ImageView) v.findViewById(R.id.copy);
        phone = (ImageView) v.findViewById(R.id.phone);
        t_send1 = (TextView) v.findViewById(R.id.t_send1);

        t_yj = v.findViewById(R.id.t_yj);
        t_yj2 = v.findViewById(R.id.t_yj2);
        // The commission rows stay hidden until `initReDtail` finds stage 17 or 18.
        t_yj.setVisibility(View.GONE);
        t_yj2.setVisibility(View.GONE);
        viewss = v.findViewById(R.id.viewss);
        t_send2 = (TextView) v.findViewById(R.id.t_send2);
        t_send3 = (TextView) v.findViewById(R.id.t_send3);
        t_wr = (TextView) v.findViewById(R.id.t_wr);

        t_time = (TextView) v.findViewById(R.id.t_time);
        img_de = (TextView) v.findViewById(R.id.img_de);
        t_people = (TextView) v.findViewById(R.id.t_people);
        t_yixiang = (TextView) v.findViewById(R.id.t_yixiang);
        t_name = (TextView) v.findViewById(R.id.t_name);
        t_phone = (TextView) v.findViewById(R.id.t_phone);
        t_content = (TextView) v.findViewById(R.id.t_content);
        listview1 = v.findViewById(R.id.listview1);
        listview2 = v.findViewById(R.id.listview2);
        // The notice above list 1 stays hidden unless `showList1` finds the conditions in
        // `isShowAn`.
        t_wr.setVisibility(View.GONE);
        // Nested scrolling is off and focus is disabled, so the lists scroll with the page and do
        // not pull focus or jump the scroll position on load.
        listview1.setNestedScrollingEnabled(false);
        listview1.setHasFixedSize(true);
        listview1.setFocusable(false);

        // Both action button containers start hidden; `showbtn` shows the ones that fit the stage.
        getsend1().setVisibility(View.GONE);
        getsend2().setVisibility(View.GONE);
        listview2.setNestedScrollingEnabled(false);
        listview2.setHasFixedSize(true);
        listview2.setFocusable(false);

    }

    /**
     * Returns the button's parent rather than the button, so hiding or showing it affects the
     * whole container that holds the button.
     */
    public View getsend1() {
        return ((View) t_send1.getParent());
    }

    public View getsend2() {
        return ((View) t_send2.getParent());
    }

    public View getsend3() {
        return ((View) t_send3.getParent());
    }


    /**
     * Created in `initData`; stage changes, dialogs and activity results all call `requestData`
     * through it to redraw the screen.
     */
    private KhDetailPresent mainPresent;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Presenter callback with the full record. A null record leaves the screen as it was;
     * otherwise the header, the group rows and the badge update run in that order.
     */
    @Override
    public void showDetail(KhHouseBeanDetail hxHouseBeanDetail) {
        if (hxHouseBeanDetail == null) {
            return;
        }
        // Stored before the other steps because `showrc`, `showbtn` and the click handlers all
        // read this field.
        khHouseBeanDetail = hxHouseBeanDetail;
        initReDtail(hxHouseBeanDetail);
        showrc(hxHouseBeanDetail);
        // Marks the badge for this stage's category on the server for the customer id, then
        // refreshes the red points when that succeeds.
        RedPointUtil.getInstance().badgesStageModify(getThisFragment(), RedPointUtil.getInstance().getBadageFX(hxHouseBeanDetail.getStage()), nh.getId(), new RedPointUtil.BadgesStageModifyCallBack() {
            @Override
            public void onSucess() {
                refRedPoint(false,true);
            }
        });
    }

    /**
     * Loads the group rows only when the numeric stage is 16 or higher; below that nothing is
     * requested and the panel stays hidden by `initReDtail`.
     */
    private void showrc(KhHouseBeanDetail hxHouseBeanDetail) {
        if (Integer.valueOf(hxHouseBeanDetail.getStage()) >=16) {

            // The first call fetches the pair table and only then fetches the rows, so
            // `initRCList` never runs without the table. Later calls skip straight to the row
            // request.
            if(mpairResultBean==null){
                NetUtil.getInstance().rcpair(getThisFragment(), new BaseObserver<PairResultBean>() {
                    @Override
                    public void onHandleSuccess(PairResultBean pairResultBean) {
                        mpairResultBean=pairResultBean;
                        // `init()` runs on the fresh table before it is used for any lookup.
                        mpairResultBean.init();
                        // The rows for the customer id go to `initRCList`, which replaces any rows
                        // already shown.
                        NetUtil.getInstance().khDetailRc(getThisFragment(), nh.getId(), new BaseObserver<KhRcResultBean>() {
                            @Override
                            public void onHandleSuccess(KhRcResultBean newHouseDetailResultBean) {
                                initRCList(newHouseDetailResultBean.getData());
                            }

                            @Override
                            public void onHandleError(int code, String msg) {
                                super.onHandleError(code, msg);
                            }
                        });
                    }
                });


            }else{
                // The table is already cached, so only the rows are requested.
                NetUtil.getInstance().khDetailRc(getThisFragment(), nh.getId(), new BaseObserver<KhRcResultBean>() {
                    @Override
                    public void onHandleSuccess(KhRcResultBean newHouseDetailResultBean) {
                        initRCList(newHouseDetailResultBean.getData());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                    }
                });
            }
        }

    }

    /**
     * Rebuilt on each `showList1`/`showList2` call; the new adapter replaces the old one on the
     * RecyclerView.
     */
    HomeAdapterMx homeAdapter;
    HomeAdapterBB homeAdapterbb;

    /**
     * Presenter callback for the first list; it decides the notice's visibility and then binds the
     * list with a fresh adapter and a vertical layout manager.
     */
    @Override
    public void showList1(ArrayList<KhMxBean> list) {
        boolean isShowAn = isShowAn(list);

        t_wr.setVisibility(isShowAn ? View.VISIBLE : View.GONE);
        homeAdapter = new HomeAdapterMx(R.layout.mx_house_item, list, getActivity());
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        listview1.setLayoutManager(linearLayoutManager);
        listview1.setAdapter(homeAdapter);
    }

    /**
     * Returns true only when the detail is loaded, the stage is `"11"`, the list is not empty, and
     * the first item's comment contains either of the two phrases checked. For example, at stage
     * `"11"` a first comment that contains the second phrase gives true, and the same list at
     * stage `"10"` gives false.
     */
    private boolean isShowAn(ArrayList<KhMxBean> list) {
        if (khHouseBeanDetail != null && khHouseBeanDetail.getStage().equals("11") && list.size() > 0) {
            if (list.get(0).getComment().contains("案场老客户") || list.get(0).getComment().contains("客户已报备")) {

            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Presenter callback for the second list; it binds a new adapter in the same way as
     * `showList1`.
     */
    @Override
    public void showList2(ArrayList<KhBbBean> list) {
        homeAdapterbb = new HomeAdapterBB(R.layout.bb_house_item, list, getActivity());
        homeAdapterbb.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        listview2.setLayoutManager(linearLayoutManager);
        listview2.setAdapter(homeAdapterbb);
    }

    /**
     * No progress UI is shown for list loading; both callbacks are left empty.
     */
    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {
    }

    /**
     * Going back finishes the whole host activity, not just this fragment.
     */
    @Override
    public void onBack() {
        getActivity().finish();
    }

    /**
     * First paint from the list bean, before the full record arrives. Only non-empty fields are
     * written, so layout defaults stay in place for missing values.
     */
    private void initDetal(KhHouseBean newHousedeBean) {

        if (!StringUtil.isStringEmpty(newHousedeBean.getName())) {
            t_name.setText(newHousedeBean.getName());
        }
        // Gender `"1"` and `"0"` pick the two icons, any other value clears the image, and an
        // empty value leaves it unchanged.
        if (!StringUtil.isStringEmpty(newHousedeBean.getGender())) {
            if (newHousedeBean.getGender().equals("1")) {
                img_sex.setImageResource(R.drawable.female);
            } else {
                if (newHousedeBean.getGender().equals("0")) {
                    img_sex.setImageResource(R.drawable.male);
                } else {
                    img_sex.setImageResource(0);
                }
            }
        }
        // Copy and call stay hidden until `initReDtail` knows the display flag for the number.
        copy.setVisibility(View.GONE);
        phone.setVisibility(View.GONE);
        if (!StringUtil.isStringEmpty(newHousedeBean.getMobile())) {
            t_phone.setText(newHousedeBean.getMobile());
        }

        if (!StringUtil.isStringEmpty(newHousedeBean.getHouseName())) {
            t_yixiang.setText(newHousedeBean.getHouseName());
        }
        if (!StringUtil.isStringEmpty(newHousedeBean.getUserName())) {
            t_people.setText("中介：" + newHousedeBean.getUserName());
        }

        if (!StringUtil.isStringEmpty(newHousedeBean.getDatetime())) {
            t_time.setText(newHousedeBean.getDatetime());
        }

        // Clears the stage badge text; `initReDtail` fills it once the stage is known.
        img_de.setText("");
    }

    /**
     * Full record from the presenter; it stays null until the first `showDetail` and is replaced
     * on each reload.
     */
    KhHouseBeanDetail khHouseBeanDetail;

    /**
     * Opens the group editor for stage 20, or for any other stage of 16 or more, which are all
     * sent to the editor as 16. Stages below 16 open nothing. When `change` is true, a successful
     * save moves the customer to that stage; otherwise it only reloads the rows.
     */
    private void showEdit(int state, boolean change,boolean add) {

        // With no record yet, this asks for it again and returns without opening the editor, so
        // the user has to tap again after the reload.
        if(khHouseBeanDetail==null){
            mainPresent.requestData(nh.getId());
            return;
        }
        // 20 为认筹。 16及其以上
        if (state == 20) {

            Bundle bundle= new Bundle();
            bundle.putInt("state",20);
            bundle.putBoolean("add",add);
            bundle.putString("id",nh.getId());
            bundle.putString("hid",khHouseBeanDetail.getHouseId());
            bundle.putString("title","认筹");
            KhRCEditFragment khf=KhRCEditFragment.newInstance(bundle);
            khf.setCallBack(new KhRCEditFragment.CallBack() {
                @Override
                public void onuscees() {
                    // Example: at stage 15, choosing `"ok"` in the first dialog calls
                    // `showEdit(20,true,false)`; after the save, `changeState(20,"")` posts stage
                    // 20 and the screen reloads.
                    if(change){
                        changeState(20,"");
                    }else{
                        showrc(khHouseBeanDetail);
                    }

                }
            });
            luanchFragment(khf);
        } else {
            // Stages 16, 17 and 18 (and any other value of 16 or more besides 20) all go to the
            // editor as state 16.
            if(state>=16) {
                Bundle bundle= new Bundle();
                bundle.putInt("state",16);
                bundle.putBoolean("add",add);
                bundle.putString("id",nh.getId());
                bundle.putString("title","认购");
                bundle.putString("hid",khHouseBeanDetail.getHouseId());

                KhRCEditFragment khf=KhRCEditFragment.newInstance(bundle);
                khf.setCallBack(new KhRCEditFragment.CallBack() {
                    @Override
                    public void onuscees() {
                        if(change){
                            changeState(16,"");
                        }else{
                            showrc(khHouseBeanDetail);
                        }

                    }
                });
                luanchFragment(khf);
            }
        }
    }

    /**
     * Asks for confirmation with the given prompt and, on `"ok"`, posts the stage with an empty
     * comment.
     */
    public void showsure(final int state, String suretil) {
        DialogUtil.getInstance().showDialogTop2(R.drawable.agent_rob_prompt, getActivity(), suretil, "", "确认", "取消", new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String s) {
                if (s.equals("ok")) {
                    changeState(state, "");
                }
            }

        });
    }
    /**
     * Same confirmation, but the given comment is sent with the stage change.
     */
    public void showsure(final int state, String suretil,String coment) {
        DialogUtil.getInstance().showDialogTop2(R.drawable.agent_rob_prompt, getActivity(), suretil, "", "确认", "取消", new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String s) {
                if (s.equals("ok")) {
                    changeState(state, coment);
                }
            }

        });
    }

    /**
     * Repaints the whole header from the full record and wires the copy, call and avatar handlers.
     * The handlers capture this call's `kxHouseBeanDetail`, so they keep using this record until
     * the next reload rewires them.
     */
    private void initReDtail(final KhHouseBeanDetail kxHouseBeanDetail) {
        // Assigned before the null check, so a null argument also clears the stored record.
        khHouseBeanDetail = kxHouseBeanDetail;
        if (kxHouseBeanDetail == null) {
            return;
        }
        // `getGender()` must not be null here; unlike `initDetal`, this branch does not check for
        // an empty value first.
        if (kxHouseBeanDetail.getGender().equals("1")) {
            img_sex.setImageResource(R.drawable.female);
        } else {
            if (khHouseBeanDetail.getGender().equals("0")) {
                img_sex.setImageResource(R.drawable.male);
            } else {
                img_sex.setImageResource(0);
            }

        }

        // These fields are written unconditionally, so an empty server value clears the text that
        // `initDetal` showed.
        t_name.setText(kxHouseBeanDetail.getName());
        t_phone.setText(kxHouseBeanDetail.getMobile());
        t_yixiang.setText(kxHouseBeanDetail.getHouseName());
        t_people.setText("中介：" + kxHouseBeanDetail.getUserName());
        t_time.setText(kxHouseBeanDetail.getDatetime());
        // Uses the first photo as the avatar; with no photos the path stays empty and the loader
        // gets an empty-path thumbnail URL.
        String urlhead="";
        if(kxHouseBeanDetail.getPhotos()!=null&&kxHouseBeanDetail.getPhotos().size()>0) {
            urlhead=kxHouseBeanDetail.getPhotos().get(0);
        }
        ImageLoadUtils.getInstance().loadFxImage(getActivity(),head, NetUtil.getThumbnailPicture(urlhead));
        // Copy and call show only for a non-empty number whose display flag is 0. Any other flag
        // hides them, even when a number is present.
        if (StringUtil.isStringEmpty(kxHouseBeanDetail.getMobile())) {
            copy.setVisibility(View.GONE);
            phone.setVisibility(View.GONE);
        } else {
            copy.setVisibility(View.VISIBLE);
            phone.setVisibility(View.VISIBLE);
            copy.setVisibility(kxHouseBeanDetail.getDisplay() == 0 ? View.VISIBLE : View.GONE);
            phone.setVisibility(kxHouseBeanDetail.getDisplay() == 0 ? View.VISIBLE : View.GONE);
        }
        // A long press on the call icon copies the number instead of dialing and returns true, so
        // the normal click is not also fired.
        phone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (kxHouseBeanDetail == null) {
                    return true;
                }
                if (!StringUtil.isStringEmpty(kxHouseBeanDetail.getMobile())) {
                    String text = kxHouseBeanDetail.getMobile();
                    ClipData myClip = ClipData.newPlainText("text", text);
                    myClipboard.setPrimaryClip(myClip);
                    ToastUtil.showToast(getActivity(), "复制号码成功");
                }
                return true;
            }
        });
        // At stage `"18"` the avatar opens a read-only photo viewer with all photos in one group,
        // and only if photos exist. At every other stage it opens the photo editor, whose result
        // reloads the screen.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kxHouseBeanDetail == null) {
                    return;
                }
                if(kxHouseBeanDetail.getStage().equals("18")){
                    if ((kxHouseBeanDetail.getPhotos()!= null && kxHouseBeanDetail.getPhotos().size() > 0)) {
                        ArrayList<Photo> list = new ArrayList<>();
                        Photo pp = new Photo();
                        pp.setName("效果图");
                        pp.setItems(kxHouseBeanDetail.getPhotos());

                        list.add(pp);
                        Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                        intent.putExtra("currentPosition", 0);
                        intent.putExtra("show", false);
                        intent.putExtra("data", list);
                        startActivityCheckFastClick(intent);

                    }
                }else{
                    // The customer id, house id and current photo list go to the editor, launched
                    // with request code 8756.
                    Intent intent = new Intent(getActivity(), HeadListActivity.class);
                    intent.putExtra("id", kxHouseBeanDetail.getId());
                    intent.putExtra("hid", kxHouseBeanDetail.getHouseId());
                    intent.putStringArrayListExtra("data", kxHouseBeanDetail.getPhotos());
                    startActivityForResult(intent, 8756);


                }

            }
        });


        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kxHouseBeanDetail == null) {
                    return;
                }
                if (!StringUtil.isStringEmpty(kxHouseBeanDetail.getMobile())) {
                    String text = kxHouseBeanDetail.getMobile();
                    ClipData myClip = ClipData.newPlainText("text", text);
                    myClipboard.setPrimaryClip(myClip);
                    ToastUtil.showToast(getActivity(), "复制号码成功");
                }
            }
        });

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kxHouseBeanDetail == null) {
                    return;
                }
                if (!StringUtil.isStringEmpty(kxHouseBeanDetail.getMobile())) {
                    DialogUtil.getInstance().showDialog(getActivity(), "拨打电话", "" + kxHouseBeanDetail.getMobile(), new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            if (s.equals("ok")) {
                                // From Android M on, `CALL_PHONE` is a runtime permission; without
                                // it the call intent would throw `SecurityException`.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    int hasCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(),
                                            Manifest.permission.CALL_PHONE);
                                    if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                        // When permission is missing, this only requests it with
                                        // code 1 and does not dial; the user has to tap again
                                        // after granting.
                                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + kxHouseBeanDetail.getMobile()));
                                        startActivityCheckFastClick(intent);
                                    }
                                } else {
                                    // Below M the permission is granted at install time, so the
                                    // call is placed directly.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + kxHouseBeanDetail.getMobile()));
                                    startActivityCheckFastClick(intent);
                                }


                            }
                        }
                    });
                }
            }
        });

        // The group panel appears only for numeric stages of 16 or higher, which matches the gate
        // in `showrc`.
        if (Integer.valueOf(kxHouseBeanDetail.getStage())>=16) {
            layout_renchou.setVisibility(View.VISIBLE);
        } else {
            layout_renchou.setVisibility(View.GONE);
        }
        // Badge text and background both come from `MyApp` lookups keyed by the stage string.
        img_de.setText(MyApp.getIns().getStateDetail(kxHouseBeanDetail.getStage()));
        img_de.setBackgroundResource(MyApp.getIns().getstageBgdetal(kxHouseBeanDetail.getStage()));
        // The commission row appears only at stages 17 and 18. A stored `"0"` shows the hint with
        // the text cleared; any other value shows the amount with `元` appended.
        if (kxHouseBeanDetail.getStage().equals("18") || kxHouseBeanDetail.getStage().equals("17")) {
            t_yj.setVisibility(View.VISIBLE);
            t_yj2.setVisibility(View.VISIBLE);
            viewss.setVisibility(View.VISIBLE);
            t_yj.setText("佣金金额");
            if (kxHouseBeanDetail.getCommission().equals("0")){
                //未核算
                t_yj2.setHint("财务核算中");
                t_yj2.setText(null);
            }else{
                t_yj2.setText(null);
                t_yj2.setText(kxHouseBeanDetail.getCommission() + "元");
            }
        } else {
            viewss.setVisibility(View.GONE);
            t_yj.setVisibility(View.GONE);
            t_yj2.setVisibility(View.GONE);
        }

        // The description line is cleared when the comment is empty, so text from an earlier
        // record does not linger.
        if (!StringUtil.isStringEmpty(kxHouseBeanDetail.getComment())) {
            t_content.setText("客户描述：" + kxHouseBeanDetail.getComment());
        } else {
            t_content.setText("");
        }
        // Buttons are wired last so their handlers see the record that was just stored.
        showbtn(kxHouseBeanDetail.getStage());

    }

    /**
     * Handles the scan result by its request code. Any other request, including 111 and 8756,
     * reloads only when the result code is 8756.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // The scan extras and this fragment go to `MyApp.showScan`; its callback reloads
                // the detail.
                MyApp.getIns().showScan(getThisFragment(), bundle, REQUEST_CODE, new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        if(nh!=null) {
                            mainPresent.requestData(nh.getId());
                        }
                    }
                });
            }
        }else{
            // This checks the result code, not the request code; a reload also sets 12342 on the
            // host activity so its caller can refresh.
            if (resultCode == 8756) {
                if(nh!=null) {
                    mainPresent.requestData(nh.getId());
                    getActivity().setResult(12342);
                }
            }
        }
    }

    /**
     * Shows and wires the action buttons for one stage string. It resets the third button, the
     * commission link and the left drawables first, so a later stage does not inherit controls
     * from the previous one; an unknown stage falls through to hiding both main buttons.
     */
    private void showbtn(String state) {
        getsend3().setVisibility(View.GONE);
        changeYj.setVisibility(View.GONE);
        t_send1.setCompoundDrawables(null, null, null, null);
        // Stage `"10"`: the first button asks for a text reason and posts 11 with it, and the
        // second confirms and posts 14. The button labels keep whatever the layout or an earlier
        // call set.
        if (state.equals("10")) {
            getsend1().setVisibility(View.VISIBLE);
            getsend2().setVisibility(View.VISIBLE);
            t_send1.setBackgroundResource(R.drawable.btn_selector_orange);
            t_send2.setBackgroundResource(R.drawable.btn_selector);

            RxView.clicks(t_send1).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    DialogUtil.getInstance().showEditJujue(getActivity(), new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            // An empty reason posts nothing, so the dialog can be dismissed
                            // without changing the stage.
                            if (!StringUtil.isStringEmpty(s)) {
                                changeState(11, ""+s);
                            }
                        }
                    });
                }
            });
            // On confirmation `changeState(14, "")` runs, and its success dialog reloads the
            // detail.
            RxView.clicks(t_send2).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    showsure(14,"是否确认接收该条报备？");
                }
            });
        } else if (state.equals("11")) {
            getsend1().setVisibility(View.GONE);
            getsend2().setVisibility(View.GONE);
            t_send1.setBackgroundResource(R.drawable.btn_selector_orange);
            t_send2.setBackgroundResource(R.drawable.btn_selector);

        } else if (state.equals("12")) {
            // Stage `"12"` wires the same two actions as `"10"` and also sets both button labels
            // explicitly.
            getsend1().setVisibility(View.VISIBLE);
            getsend2().setVisibility(View.VISIBLE);
            t_send1.setBackgroundResource(R.drawable.btn_selector_orange);
            t_send2.setBackgroundResource(R.drawable.btn_selector);
            t_send1.setText("拒绝");
            t_send2.setText("接收");
            RxView.clicks(t_send1).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    DialogUtil.getInstance().showEditJujue(getActivity(), new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            if (!StringUtil.isStringEmpty(s)) {
                                changeState(11, ""+s);
                            }
                        }
                    });
                }
            });
            RxView.clicks(t_send2).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    showsure(14,"是否确认接收该条报备？");
                }
            });
        } else if (state.equals("13")) {
            // Stages `"11"` and `"13"` show no action buttons; only their backgrounds are reset.
            getsend1().setVisibility(View.GONE);
            getsend2().setVisibility(View.GONE);
            t_send1.setBackgroundResource(R.drawable.btn_selector_orange);
            t_send2.setBackgroundResource(R.drawable.btn_selector);
        } else if (state.equals("14")) {
            //扫码确认到访，手动确认到访
            getsend1().setVisibility(View.VISIBLE);
            // Stage `"14"`: the first button scans under the camera permission, and the second
            // confirms by hand and posts 15.
            getsend2().setVisibility(View.VISIBLE);
            t_send1.setText("扫码确认");
            t_send1.setBackgroundResource(R.drawable.btn_selector_orange);
            t_send2.setBackgroundResource(R.drawable.btn_selector_red);
            t_send2.setText("手动确认");
            RxView.clicks(t_send1).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The scanner opens only from `ok()`; when permission is refused, `faied()`
                    // does nothing and no scan starts.
                    PemmisionUtil.getInstance().checkPm(getActivity(), new PemmisionUtil.CallBack() {
                        @Override
                        public void ok() {
                            Intent intent = new Intent(getActivity(), ScanActivity.class);
                            // The result comes back to `onActivityResult` under `REQUEST_CODE`.
                            startActivityForResult(intent, REQUEST_CODE);
                        }

                        @Override
                        public void faied() {

                        }
                    }, Manifest.permission.CAMERA);
                }
            });
            RxView.clicks(t_send2).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    showsure(15,"是否确认已来访？");
                }
            });
        } else if (state.equals("15")) {
            // Stage `"15"` shows all three buttons: stage 20, stage 16, and a third that posts 11
            // with a fixed comment.
            getsend1().setVisibility(View.VISIBLE);
            getsend2().setVisibility(View.VISIBLE);
            t_send1.setText("认筹");
            t_send2.setText("已认购");
            getsend3().setVisibility(View.VISIBLE);
            t_send1.setBackgroundResource(R.drawable.btn_selector_orange);
            t_send2.setBackgroundResource(R.drawable.btn_selector_red);

            RxView.clicks(t_send1).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The dialog result chooses the path: `"ok"` opens the editor with
                    // `change=true`, so saving moves the stage, and `"failed"` confirms and posts
                    // 20 without group data.
                    DialogUtil.getInstance().showDialogRenchou(getActivity(), "认筹", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            if (s.equals("ok")) {
                                showEdit(20,true,false);
                            } else if (s.equals("failed")) {
                                showsure(20, "是否确认已认筹？");
                            }
                        }
                    });
                }
            });
            RxView.clicks(t_send2).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    DialogUtil.getInstance().showDialogRenchou(getActivity(), "认购", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            if (s.equals("ok")) {
                                showEdit(16,true,false);
                            } else if (s.equals("failed")) {
                                showsure(16, "是否确认已认购？");
                            }
                        }
                    });
                }
            });
            //失效处理
            RxView.clicks(t_send3).subscribe(new Consumer<Object>() {
                // Posts 11 with a fixed comment through the three-argument `showsure`.
                @Override
                public void accept(Object o) throws Exception {
                    showsure(11,"将该客户来访做失效处理？","客户来访作为失效处理");
                }
            });

        } else if (state.equals("20")) {
            // Stage `"20"` keeps only the second button, which gives the same two-path choice
            // toward stage 16 as at stage 15.
            getsend1().setVisibility(View.GONE);
            getsend2().setVisibility(View.VISIBLE);
            t_send1.setText("");
            t_send2.setText("已认购");

            t_send1.setBackgroundResource(R.drawable.btn_selector_orange);
            t_send2.setBackgroundResource(R.drawable.btn_selector_red);
            // The hidden first button gets a click stream that does nothing.
            RxView.clicks(t_send1).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                }
            });
            // `"ok"` opens the stage-16 editor with `change=true`, and `"failed"` confirms and
            // posts 16 directly.
            RxView.clicks(t_send2).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    DialogUtil.getInstance().showDialogRenchou(getActivity(), "认购", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            if (s.equals("ok")) {
                                showEdit(16,true,false);
                            } else if (s.equals("failed")) {
                                showsure(16, "是否确认已认购？");
                            }
                        }
                    });
                }
            });
        } else if (state.equals("16")) {
            // Stage `"16"`: only the second button shows, and confirming posts 17.
            getsend1().setVisibility(View.GONE);
            getsend2().setVisibility(View.VISIBLE);
            t_send1.setBackgroundResource(R.drawable.btn_selector_orange);
            t_send2.setBackgroundResource(R.drawable.btn_selector_red);
            t_send1.setText("");
            t_send2.setText("确认签约");
            RxView.clicks(t_send1).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                }
            });
            RxView.clicks(t_send2).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    showsure(17,"是否确认已签约？");
                }
            });
        } else if (state.equals("17")) {
            // Stage `"17"` needs the stored record because the commission label and the settle
            // check read it; without a record the buttons keep their earlier state.
            if (khHouseBeanDetail == null) {
                return;
            }
            getsend1().setVisibility(View.GONE);
            changeYj.setVisibility(View.VISIBLE);
            // The link label depends on whether a non-zero commission is stored. For example,
            // `"5000"` gives the modify label, and `"0"` or empty gives the fill-in label.
            if (!StringUtil.isStringEmpty(khHouseBeanDetail.getCommission())&&!khHouseBeanDetail.getCommission().equals("0")) {
                changeYj.setText("修改佣金");
            } else {
                changeYj.setText("填写佣金");
            }
            getsend2().setVisibility(View.VISIBLE);
            t_send2.setText("已结佣");
            // The commission link opens an amount dialog and sends the value for the detail id;
            // the row and the stored value update only after the server reports success.
            RxView.clicks(changeYj).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {

                    DialogUtil.getInstance().showEditYjDialog(getActivity(),"佣金金额","","",new DialogUtil.ResultCallBack(){

                        @Override
                        public void onResult(final String s) {
                            NetUtil.getInstance().commissionmodify(getThisFragment(), khHouseBeanDetail.getId(), s, new BaseObserver<BaseBean>() {
                                @Override
                                public void onHandleSuccess(BaseBean baseBean) {
                                    ToastUtil.showToast(getActivity(),"佣金金额设置成功");
                                    t_yj.setText("佣金金额");
                                    // `"0"` clears the text and shows the pending hint; any other
                                    // value is shown with `元` appended and the hint cleared.
                                    if (s.equals("0")){
                                        //未核算
                                        t_yj2.setText(null);
                                        t_yj2.setHint("财务核算中");
                                    }else{

                                        t_yj2.setHint("");
                                        t_yj2.setText(s + "元");
                                    }
                                    // The stored commission is replaced by a non-empty value, and
                                    // "0" resets it. The 已结佣 check below reads this stored value.
                                    if (!StringUtil.isStringEmpty(s) && !s.equals("0")) {
                                        khHouseBeanDetail.setCommission(""+s);
                                        changeYj.setText("修改佣金");
                                    } else {
                                        if (s.equals("0")) {
                                            khHouseBeanDetail.setCommission("0");
                                        }
                                        changeYj.setText("填写佣金");
                                    }
                                }
                            });
                        }
                    });
                }
            });
            //已结佣
            RxView.clicks(t_send2).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Settling (posting 18) is allowed only when the stored commission is not
                    // `"0"`; otherwise a toast asks for the amount first.
                    if(khHouseBeanDetail !=null){
                        if(!khHouseBeanDetail.getCommission().equals("0")){
                            showsure(18, "是否确认已结佣？");
                        }else{
                            ToastUtil.showToast(getActivity(),"请先填写佣金金额");
                        }
                    }else{
                        ToastUtil.showToast(getActivity(),"请先填写佣金金额");
                    }
                }
            });

        } else if (state.equals("18")) {
            // Stage `"18"` shows no action buttons.
            getsend1().setVisibility(View.GONE);
            getsend2().setVisibility(View.GONE);
            t_send1.setBackgroundResource(R.drawable.btn_selector_orange);
            t_send2.setBackgroundResource(R.drawable.btn_selector);

        } else {

            // Any stage not matched above hides both main buttons.
            getsend1().setVisibility(View.GONE);
            getsend2().setVisibility(View.GONE);
            t_send1.setBackgroundResource(R.drawable.btn_selector_orange);
            t_send2.setBackgroundResource(R.drawable.btn_selector);
        }
    }


    /**
     * Posts the stage number as a string, with the comment, for the list customer's id. On success
     * it sets result 12342 on the host activity and then reloads the detail, so `showbtn` rewires
     * the buttons for the new stage.
     */
    private void changeState(final int state, final String coment) {
        NetUtil.getInstance().changekhsatekfs(getThisFragment(), nh.getId(), "" + state,coment,new BaseObserver<BaseBean>() {

            @Override
            public void onHandleSuccess(BaseBean baseBean) {
                getActivity().setResult(12342);
                // States 14 and 11 show a success dialog first and reload only from its callback;
                // every other state reloads at once.
                if (state == 14) {
                    //接收成功
                    DialogUtil.getInstance().showDialogSUcess(getActivity(), "接收成功，等待来访", R.drawable.cue_expression, new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            mainPresent.requestData(nh.getId());
                        }
                    });

                } else if (state == 11) {
                    //拒收成功
                    DialogUtil.getInstance().showDialogSUcess(getActivity(), "拒收成功", R.drawable.look_icon1, new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            mainPresent.requestData(nh.getId());

                        }
                    });

                } else {
                    // For example, after posting 17 the reload returns stage `"17"`, and `showbtn`
                    // then shows the commission link and the settle button.
                    mainPresent.requestData(nh.getId());
                }
            }

        });

    }
}
