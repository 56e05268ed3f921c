/*
 * Shows one customer's detail screen and keeps it in step with the server. initData reads a
 * KhHouseBean from the arguments, draws the header from it, creates MyKhDetailPresent and requests
 * the full record by the customer's id. The record arrives through the contract callback
 * showDetail, which stores it, copies its house id and name into the summary bean, repaints the
 * views and, for stage 16 and above, loads up to three subscription records. The stage string
 * decides which action buttons, which step highlight and which head-photo behaviour appear. When a
 * child screen returns one of three result codes, onActivityResult re-requests the detail and
 * passes 12342 up to the host activity.
 */
package com.brirelia.fangwa.ui.fenxiao.mykhlist.Kxdetail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import com.brirelia.fangwa.net.RequstBean.HstateBean;
import com.brirelia.fangwa.net.RequstBean.KhRcResultBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.adapters.HomeAdapterMx;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.ui.fabu.FaGzbuActivity;
import com.brirelia.fangwa.ui.fabu.TjActivity;
import com.brirelia.fangwa.ui.fenxiao.CodeActivity;
import com.brirelia.fangwa.ui.fenxiao.KHManage.Kxdetail.KhRCEditFragmentMore;
import com.brirelia.fangwa.ui.fenxiao.KhEditActivity;
import com.brirelia.fangwa.ui.fenxiao.SSEditActivity;
import com.brirelia.fangwa.ui.fenxiao.SSShowdActivity;
import com.brirelia.fangwa.ui.fenxiao.headedit.HeadListActivity;
import com.brirelia.fangwa.ui.newhourse.detail.NewHourseDetailActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view field is bound in initView, and initData already reads img_edit and the send
 * containers. So initView must run before initData.
 */
public class MyKhDetailFragment extends BaseFragment implements MyKhDetailContract.IDetailView {
    RecyclerView listview1;
    /**
     * t_send1 and t_send2 sit inside containers. getsend1 and getsend2 return those parents, so
     * visibility is switched on the whole action block, not only on the label.
     */
    TextView t_name, t_phone, t_content, t_step1, t_step2, t_step3, t_send1, t_send2;
    /**
     * img_edit starts hidden and is shown by showsend. img_code starts hidden and is only ever
     * made visible in initReDtail.
     */
    ImageView img_step1, img_step2, img_step3, img_sex, img_head, img_edit, img_code, img_tell;
    /**
     * These are the four connectors between the three progress steps; showstep recolours them.
     */
    View line1, line2, line3, line4;
    /**
     * t_yj and t_yj2 are the commission label and amount, visible only for a non-zero commission.
     * trctitle_more appears when there are more than three subscription records.
     */
    TextView t_yixiang, t_yj, t_bhq, t_yj2, trctitle,trctitle_more;
    /**
     * This is the summary bean passed in under "data". Its id keys every request. showDetail
     * overwrites its house id and name with the server's values.
     */
    KhHouseBean nh;

    /**
     * This stays null until showDetail runs. Click handlers that need it return early while it is
     * null.
     */
    KhHouseBeanDetail khHouseBeanDetail;

    /**
     * A new adapter is created on every showList1 call.
     */
    HomeAdapterMx homeAdapter;
    /**
     * The pairing dictionary is fetched once by rcpair and reused by later showrc calls.
     * initRCList reads it to label each record's type.
     */
    PairResultBean mpairResultBean;
    private MyKhDetailPresent mainPresent;
    /**
     * layout_contain_rc holds the inflated record rows. layout_renchou is the whole section, shown
     * only for stage 16 and above.
     */
    LinearLayout layout_contain_rc, layout_renchou;
    /**
     * Tapping this container collapses or expands listview1, and bottomaddimg shows the matching
     * arrow.
     */
    LinearLayout bottomadd;
    ImageView bottomaddimg;
    LinearLayout itemgz;
    LinearLayout itemxq;

    /**
     * The Bundle must hold a Serializable KhHouseBean under "data", because initData casts it and
     * reads its id.
     */
    public static MyKhDetailFragment newInstance(Bundle args) {
        MyKhDetailFragment fragment = new MyKhDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three branches do the same thing. The values are the codes used when opening the
        // edit screen (12342), the appeal screen (56565) and the head-photo list (8756). Here they
        // are compared against resultCode.
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==12342)
        {
            // Re-requesting by id makes showDetail repaint header, stage, actions and subscription
            // rows with fresh data.
            mainPresent.requestData(nh.getId());
            // The host activity always reports 12342 upward, whichever of the three codes came
            // back.
            getActivity().setResult(12342);
        }else if(resultCode==56565){

            mainPresent.requestData(nh.getId());
            getActivity().setResult(12342);
        }else if(resultCode==8756){
            mainPresent.requestData(nh.getId());
            getActivity().setResult(12342);
        }
    }

    public static MyKhDetailFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The edit icon and the second action stay hidden until showsend decides, from the stage,
        // what to offer.
        img_edit.setVisibility(View.GONE);
        getsend2().setVisibility(View.GONE);
        // The arguments must be present with a KhHouseBean under "data", or the cast and the getId
        // calls below fail.
        nh = (KhHouseBean) getArguments().getSerializable("data");
        // Updates the badge for this customer id in the my-customer badge set. On success it calls
        // refRedPoint(false, true). Nothing else in initData waits for it.
        RedPointUtil.getInstance().badgesStageModify(getThisFragment(), RedPointUtil.getInstance().getBadgesMyKh(), nh.getId(), new RedPointUtil.BadgesStageModifyCallBack() {
            @Override
            public void onSucess() {
                refRedPoint(false, true);
            }
        });
        // Draws the header from the summary bean straight away, so name, phone and stage actions
        // show before the detail request returns. initReDtail later repaints the same views.
        initDetal(nh);
        // The presenter must exist before requestData below, and before any onActivityResult,
        // which also calls it.
        mainPresent = new MyKhDetailPresent(this);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar("客户详情");
        mainPresent.requestData(nh.getId());
    }
    private void showrc(KhHouseBeanDetail hxHouseBeanDetail) {
        // The stage must be a numeric string, since Integer.valueOf throws on anything else. Below
        // 16 nothing is loaded, which matches initReDtail hiding the section.
        if(Integer.valueOf(hxHouseBeanDetail.getStage())>=16){
           // The records request is chained after rcpair so that mpairResultBean is non-null
           // before initRCList calls getItemName on it.
           if(mpairResultBean==null){
               NetUtil.getInstance().rcpair(getThisFragment(), new BaseObserver<PairResultBean>() {
                   @Override
                   public void onHandleSuccess(PairResultBean pairResultBean) {
                       // It is cached and initialised before the records request. Every later
                       // showrc then goes straight to the else branch and skips rcpair.
                       mpairResultBean=pairResultBean;
                       mpairResultBean.init();
                       // This observer does not override onHandleError for rcpair. If the
                       // dictionary request fails, the records request is never sent.
                       NetUtil.getInstance().khDetailRc(getThisFragment(), nh.getId(), new BaseObserver<KhRcResultBean>() {
                           @Override
                           public void onHandleSuccess(KhRcResultBean newHouseDetailResultBean) {
                               initRCList(newHouseDetailResultBean.getData());
                           }
                           @Override
                           public void onHandleError(int code, String message) {
                               super.onHandleError(code, message);
                           }
                       });
                   }
               });
           }else {
               // With the dictionary already cached, only the records are reloaded. This happens
               // on each detail refresh.
               NetUtil.getInstance().khDetailRc(getThisFragment(), nh.getId(), new BaseObserver<KhRcResultBean>() {
                   @Override
                   public void onHandleSuccess(KhRcResultBean newHouseDetailResultBean) {
                       initRCList(newHouseDetailResultBean.getData());
                   }
                   @Override
                   public void onHandleError(int code, String message) {
                       super.onHandleError(code, message);
                   }
               });
           }
        }
    }

    private void initRCList(ArrayList<KhRcResultBean.Data> datas) {
        // The title and labels depend on the stored detail's stage, so nothing is drawn before
        // showDetail has run.
        if(khHouseBeanDetail==null)return;
        // Stage "20" picks the first label and any other stage the second. The count is the full
        // list size, and null counts as 0; five records give "（5）" even though only three rows are
        // drawn.
        trctitle.setText((khHouseBeanDetail.getStage().equals("20")?"认筹":"认购")+"信息（"+(datas==null?0:datas.size())+"）");
        // More than three records reveals the "more" link, which opens the full list in
        // KhRCEditFragmentMore.
        if(datas!=null&&datas.size()>3){
            trctitle_more.setVisibility(View.VISIBLE);
        }else {
            trctitle_more.setVisibility(View.GONE);
        }
        // The container is cleared before the null check, so a null list also removes rows left
        // from an earlier load.
        layout_contain_rc.removeAllViews();
        if(datas==null)return;
        int index = 1;
        for (KhRcResultBean.Data data : datas) {
            View vitem = LayoutInflater.from(getContext()).inflate(R.layout.renchou_item, null, false);
            ImageView img_edit = vitem.findViewById(R.id.img_edit);
            ImageView img_de = vitem.findViewById(R.id.img_de);
            // The row layout has edit and delete icons. Both are hidden, so the rows here are
            // read-only.
            img_edit.setVisibility(View.GONE);
            img_de.setVisibility(View.GONE);
            LinearLayout bg = vitem.findViewById(R.id.bg);
            // Rows 1 and 3 get the first background and row 2 gets the second, giving alternating
            // stripes.
            if (index % 2 == 1) {
                bg.setBackgroundColor(Color.parseColor("#f6fffe"));
            }else {
                bg.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            TextView t_ds = vitem.findViewById(R.id.t_ds);
            t_ds.setText(StringUtil.isStringEmpty(data.getBuilding()) ? "无" : data.getBuilding());
            TextView t_fh = vitem.findViewById(R.id.t_fh);
            t_fh.setText(StringUtil.isStringEmpty(data.getNumber()) ? "无" : data.getNumber());
            TextView t_mj = vitem.findViewById(R.id.t_mj);
            // An empty field shows "无". Units are appended only to real values, so a missing area
            // never shows as "无m²".
            t_mj.setText(StringUtil.isStringEmpty(data.getArea()) ? "无" : data.getArea() + "m²");
            TextView t_dj = vitem.findViewById(R.id.t_dj);
            t_dj.setText(StringUtil.isStringEmpty(data.getUnitPrice()) ? "无" : data.getUnitPrice() + "元");
            TextView t_zj = vitem.findViewById(R.id.t_zj);
            t_zj.setText((StringUtil.isStringEmpty(data.getTotalPrice()) ? "无" : (data.getTotalPrice() + "元")));
            TextView t_rcjtt = vitem.findViewById(R.id.t_rcjtt);
            // The type label comes from the cached dictionary, looked up under the "认筹" group by
            // the record's type.
            t_rcjtt.setText(mpairResultBean.getItemName("认筹" ,data.getType()) + "：");
            TextView t_rcj = vitem.findViewById(R.id.t_rcj);
            t_rcj.setText(StringUtil.isStringEmpty(data.getMoney()) ? "无" : data.getMoney() + "元");
            TextView t_titleposiotn = vitem.findViewById(R.id.t_titleposiotn);
            t_titleposiotn.setText("第" + index + "组");
            layout_contain_rc.addView(vitem);
            // index counts rows from 1. After the third row it becomes 4 and the loop stops, so at
            // most three rows are inflated.
            index++;
            if(index>3)break;
        }
    }

    private void showsend(String stateS) {
        // Everything is reset first. Stages outside the listed codes end with the edit icon shown
        // and both actions hidden.
        img_edit.setVisibility(View.VISIBLE);
        getsend1().setVisibility(View.GONE);
        getsend2().setVisibility(View.GONE);
        // Stage codes 11, 13 and 19 offer an appeal, opened for a result with 56565, plus a
        // re-report. stateS must not be null, since equals is called on it.
        if (stateS.equals("11")|| stateS.equals("13")|| stateS.equals("19")) {
            getsend1().setVisibility(View.VISIBLE);
            getsend2().setVisibility(View.VISIBLE);
            t_send1.setText("申诉");
            RxView.clicks(t_send1).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The appeal screen needs the full detail. Taps before showDetail has stored
                    // it are ignored.
                    if (khHouseBeanDetail == null) return;

                    Intent intent = new Intent(getActivity(), SSEditActivity.class);
                    intent.putExtra("data", khHouseBeanDetail);
                    startActivityForResultCheckFastClick(intent,56565);
                }
            });
            t_send2.setText("重新报备");
            RxView.clicks(t_send2).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Re-reporting first fetches the house status to get its display flag, then
                    // opens TjActivity. The call uses nh's house id, which showDetail may already
                    // have replaced with the server's value.
                    NetUtil.getInstance().gethousestatus(getThisFragment(), nh.getHouseId(), new BaseObserver<HstateBean>() {
                        @Override
                        public void onHandleSuccess(HstateBean baseBean) {
                            if (nh == null) return;
                            Intent intent = new Intent(getActivity(), TjActivity.class);
                            intent.putExtra("display",baseBean.getData().getDisplay());
                            // TjActivity receives the house id, this record's id as fxid and the
                            // house name. The customer name, phone and "khc" fields are sent
                            // empty.
                            intent.putExtra("id", nh.getHouseId());
                            intent.putExtra("fxid", nh.getId());
                            intent.putExtra("name", nh.getHouseName());
                            intent.putExtra("khname", "");
                            intent.putExtra("khc", "");
                            intent.putExtra("khphone", "");
                            startActivityCheckFastClick(intent);
                        }
                        @Override
                        public void onHandleError(int code, String message) {
                            super.onHandleError(code, message);
                        }
                    });

                }
            });
        }
        // Stage 12 offers a read-only view of the appeal, started without a result code, plus the
        // same re-report action.
        if (stateS.equals("12")){
            getsend1().setVisibility(View.VISIBLE);
            getsend2().setVisibility(View.VISIBLE);
            t_send1.setText("查看申诉");
            RxView.clicks(t_send1).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (khHouseBeanDetail == null) return;

                    Intent intent = new Intent(getActivity(), SSShowdActivity.class);
                    intent.putExtra("data", khHouseBeanDetail);
                    startActivityCheckFastClick(intent);
                }
            });
            t_send2.setText("重新报备");
            RxView.clicks(t_send2).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    NetUtil.getInstance().gethousestatus(getThisFragment(), nh.getHouseId(), new BaseObserver<HstateBean>() {
                        @Override
                        public void onHandleSuccess(HstateBean baseBean) {
                            if (nh == null) return;
                            Intent intent = new Intent(getActivity(), TjActivity.class);
                            intent.putExtra("display",baseBean.getData().getDisplay());

                            intent.putExtra("id", nh.getHouseId());
                            intent.putExtra("fxid", nh.getId());
                            intent.putExtra("name", nh.getHouseName());
                            intent.putExtra("khname", "");
                            intent.putExtra("khc", "");
                            intent.putExtra("khphone", "");
                            startActivityCheckFastClick(intent);
                        }
                        @Override
                        public void onHandleError(int code, String message) {
                            super.onHandleError(code, message);
                        }
                    });

                }
            });

        }
        // MyApp maps the stage string to a step index. showstep only recognises 0, 1 and 2.
        showstep(MyApp.getIns().getFxStateStep(stateS));
    }

    public View getsend2() {
        return ((View) t_send2.getParent());
    }

    public View getsend1() {
        return ((View) t_send1.getParent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_mykh;
    }

    /**
     * Everything is reset to grey before highlighting. showstep runs on every showsend call, so a
     * lower step drawn after a higher one would otherwise keep stale colour. Any k other than 0, 1
     * or 2 leaves all steps grey.
     */
    void showstep(int k) {
        img_step1.setImageResource(R.drawable.boxselection1);
        img_step2.setImageResource(R.drawable.boxselection1);
        img_step3.setImageResource(R.drawable.boxselection1);
        t_step1.setTextColor(MyApp.getIns().getResources().getColor(R.color.content_gray));
        t_step2.setTextColor(MyApp.getIns().getResources().getColor(R.color.content_gray));
        t_step3.setTextColor(MyApp.getIns().getResources().getColor(R.color.content_gray));
        line1.setBackgroundColor(MyApp.getIns().getResources().getColor(R.color.line_color));
        line2.setBackgroundColor(MyApp.getIns().getResources().getColor(R.color.line_color));
        line3.setBackgroundColor(MyApp.getIns().getResources().getColor(R.color.line_color));
        line4.setBackgroundColor(MyApp.getIns().getResources().getColor(R.color.line_color));
        if (k == 0) {
            img_step1.setImageResource(R.drawable.boxselection);
            t_step1.setTextColor(MyApp.getIns().getResources().getColor(R.color.colorPrimary));

        } else if (k == 1) {
            // Reaching step 2 also colours the first two connectors. Step 3 colours all four.
            line1.setBackgroundColor(MyApp.getIns().getResources().getColor(R.color.colorPrimary));
            line2.setBackgroundColor(MyApp.getIns().getResources().getColor(R.color.colorPrimary));
            img_step1.setImageResource(R.drawable.boxselection);
            t_step1.setTextColor(MyApp.getIns().getResources().getColor(R.color.colorPrimary));
            img_step2.setImageResource(R.drawable.boxselection);
            t_step2.setTextColor(MyApp.getIns().getResources().getColor(R.color.colorPrimary));

        } else if (k == 2) {
            line1.setBackgroundColor(MyApp.getIns().getResources().getColor(R.color.colorPrimary));
            line2.setBackgroundColor(MyApp.getIns().getResources().getColor(R.color.colorPrimary));
            line3.setBackgroundColor(MyApp.getIns().getResources().getColor(R.color.colorPrimary));
            line4.setBackgroundColor(MyApp.getIns().getResources().getColor(R.color.colorPrimary));
            img_step1.setImageResource(R.drawable.boxselection);
            t_step1.setTextColor(MyApp.getIns().getResources().getColor(R.color.colorPrimary));
            img_step2.setImageResource(R.drawable.boxselection);
            t_step2.setTextColor(MyApp.getIns().getResources().getColor(R.color.colorPrimary));
            img_step3.setImageResource(R.drawable.boxselection);
            t_step3.setTextColor(MyApp.getIns().getResources().getColor(R.color.colorPrimary));

        }
    }

    @Override
    public void initView(View v) {
        // The commission views start hidden. initReDtail shows them only for a non-zero
        // commission.
        t_yj = v.findViewById(R.id.t_yj);
        t_yj2 = v.findViewById(R.id.t_yj2);
        t_yj.setVisibility(View.GONE);
        t_yj2.setVisibility(View.GONE);

        trctitle = v.findViewById(R.id.trctitle);
        layout_contain_rc = v.findViewById(R.id.layout_contain_rc);
        layout_renchou = v.findViewById(R.id.layout_renchou);
        trctitle_more=v.findViewById(R.id.trctitle_more);
        // The "more" link opens KhRCEditFragmentMore for this customer. It passes hide=true, the
        // numeric stage, the customer id, the house id and the same title choice as initRCList.
        // Its callback does nothing here.
        RxView.clicks(trctitle_more).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(khHouseBeanDetail==null)return;
                Bundle bundle=new Bundle();
                bundle.putBoolean("hide",true);
                bundle.putInt("state", Integer.valueOf( khHouseBeanDetail.getStage()));
                bundle.putString("id", nh.getId());
                bundle.putString("title", (Integer.valueOf( khHouseBeanDetail.getStage())==20?"认筹":"认购"));
                bundle.putString("hid", khHouseBeanDetail.getHouseId());
                KhRCEditFragmentMore khf= KhRCEditFragmentMore.newInstance(bundle);

                khf.setCallBack(new KhRCEditFragmentMore.CallBack() {
                    @Override
                    public void onuscees() {

                    }
                });
                luanchFragment(khf);
            }
        });
        itemgz = v.findViewById(R.id.itemgz);
        itemxq = v.findViewById(R.id.itemxq);
        // Opens FaGzbuActivity with the detail's id under request code 111. That code is not one
        // of the values onActivityResult reacts to.
        RxView.clicks(itemgz).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(khHouseBeanDetail==null)return;
                Intent t = new Intent(getActivity(), FaGzbuActivity.class);
                t.putExtra("data", khHouseBeanDetail.getId());
                startActivityForResultCheckFastClick(t, 111);

            }
        });
        // Only the id is set on the NewHouseBean. The detail screen gets nothing else about the
        // project.
        RxView.clicks(itemxq).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //查看项目详情
                if (khHouseBeanDetail == null) return;
                Intent intent = new Intent(getActivity(), NewHourseDetailActivity.class);
                NewHouseBean newHouseBean = new NewHouseBean();
                newHouseBean.setId(khHouseBeanDetail.getHouseId());
                intent.putExtra("data", newHouseBean);
                startActivityCheckFastClick(intent);
            }
        });
        line1 = v.findViewById(R.id.line1);
        line2 = v.findViewById(R.id.line2);
        line3 = v.findViewById(R.id.line3);
        line4 = v.findViewById(R.id.line4);
        t_bhq = v.findViewById(R.id.t_bhq);
        bottomadd = v.findViewById(R.id.bottomadd);
        bottomaddimg = v.findViewById(R.id.bottomaddimg);
        // Toggles the list and swaps the arrow. The list starts visible with the up arrow, as set
        // at the end of initView.
        bottomadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listview1.getVisibility() == View.VISIBLE) {
                    listview1.setVisibility(View.GONE);
                    bottomaddimg.setImageResource(R.drawable.newhouse_details_arrowbotton);
                } else {
                    bottomaddimg.setImageResource(R.drawable.newhouse_details_arrowtop);
                    listview1.setVisibility(View.VISIBLE);
                }
            }
        });
        img_step1 = v.findViewById(R.id.img_step1);
        img_step2 = v.findViewById(R.id.img_step2);
        img_step3 = v.findViewById(R.id.img_step3);
        img_sex = v.findViewById(R.id.img_sex);
        t_step1 = v.findViewById(R.id.t_step1);
        t_step2 = v.findViewById(R.id.t_step2);
        t_step3 = v.findViewById(R.id.t_step3);
        t_send1 = v.findViewById(R.id.t_send1);
        t_send2 = v.findViewById(R.id.t_send2);
        getsend1().setVisibility(View.GONE);
        getsend2().setVisibility(View.GONE);
        t_yixiang = v.findViewById(R.id.t_yixiang);
        t_name = v.findViewById(R.id.t_name);
        t_phone = v.findViewById(R.id.t_phone);
        t_content = v.findViewById(R.id.t_content);
        img_head = v.findViewById(R.id.img_head);
        img_edit = v.findViewById(R.id.img_edit);
        img_code = v.findViewById(R.id.img_code);
        img_tell = v.findViewById(R.id.img_tell);
        // Stays hidden until initReDtail shows it for stages other than 10, 11 and 12. By then
        // khHouseBeanDetail is set, which showOer relies on.
        img_code.setVisibility(View.GONE);
        // Fetches the house status first so its display flag can go to KhEditActivity. The editor
        // is opened with request code 12342, which onActivityResult handles.
        RxView.clicks(img_edit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //编辑客户信息
                NetUtil.getInstance().gethousestatus(getThisFragment(), nh.getHouseId(), new BaseObserver<HstateBean>() {
                    @Override
                    public void onHandleSuccess(HstateBean baseBean) {
                        if (khHouseBeanDetail == null) return;
                        Intent td = new Intent(getActivity(), KhEditActivity.class);
                        td.putExtra("data", khHouseBeanDetail);
                        td.putExtra("state",khHouseBeanDetail.getStage());
                        td.putExtra("displaykf",baseBean.getData().getDisplay());
                        startActivityForResultCheckFastClick(td, 12342);
                    }
                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                    }
                });

            }
        });
        RxView.clicks(img_code).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //查看二维码
                showDialogProgress("正在生成二维码...");
                // shwowqrcode hands back the raw response text. The work is moved onto the UI
                // thread before any view or dialog is touched.
                NetUtil.getInstance().shwowqrcode(getThisFragment(), nh.getId(), new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (!StringUtil.isStringEmpty(s)) {
                                    JSONObject jsonObject = null;
                                    try {
                                        // A reply that is not valid JSON leaves jsonObject null,
                                        // so no screen opens and no toast shows; only the progress
                                        // dialog is hidden.
                                        jsonObject = new JSONObject(s);
                                    } catch (JSONException e) {
                                    }
                                    if (jsonObject != null) {
                                        // Code 0 means success here: the "data" string is passed
                                        // to CodeActivity as the QR content. Any other code shows
                                        // the reply's "message" as a toast.
                                        if (jsonObject.optInt("code") == 0) {
                                            Intent intent = new Intent(getActivity(), CodeActivity.class);
                                            intent.putExtra("hname", nh.getHouseName());
                                            intent.putExtra("name", nh.getName());
                                            intent.putExtra("showover",showOer());
                                            intent.putExtra("qrcode", jsonObject.optString("data"));
                                            startActivityCheckFastClick(intent);
                                        } else {
                                            ToastUtil.showToast(getContext(), jsonObject.optString("message"));
                                        }
                                    }
                                }
                                hideDialogProgress();
                            }
                        });

                    }
                });
            }
        });
        RxView.clicks(img_tell).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The number comes from the summary bean's mobile field. The detail's mobile is
                // not used here.
                final String phone = nh.getMobile();
                DialogUtil.getInstance().showDialog(getActivity(), "拨打电话", phone + "", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String v) {
                        if (v.equals("ok")) {
                            // From API 23 CALL_PHONE is a runtime permission. If it is missing,
                            // the request is made with code 1 and the call is dropped, so the user
                            // must tap again after granting. Older versions dial directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                //做动态权限申请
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
        });
        listview1 = v.findViewById(R.id.listview1);
        // Nested scrolling is disabled so the list scrolls with the outer page instead of by
        // itself.
        listview1.setNestedScrollingEnabled(false);
        listview1.setHasFixedSize(true);
        listview1.setFocusable(false);
        bottomaddimg.setImageResource(R.drawable.newhouse_details_arrowtop);
        listview1.setVisibility(View.VISIBLE);
    }

    /**
     * Requires khHouseBeanDetail to be non-null. It is only reached from the QR button, which
     * becomes visible after showDetail.
     */
    private boolean showOer() {
        return khHouseBeanDetail.isNoDaikan();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * A null detail is ignored and the previous data stays on screen.
     */
    @Override
    public void showDetail(KhHouseBeanDetail hxHouseBeanDetail) {
        if (hxHouseBeanDetail == null) return;
        khHouseBeanDetail = hxHouseBeanDetail;
        if (hxHouseBeanDetail == null) return;
        // Copying the house id and name into nh means re-report, edit and QR calls use the
        // server's values from now on.
        nh.setHouseId(hxHouseBeanDetail.getHouseId());
        nh.setHouseName(khHouseBeanDetail.getHouseName());
        // The views are repainted before showrc, because initRCList reads khHouseBeanDetail, which
        // is already assigned at this point.
        initReDtail(hxHouseBeanDetail);
        showrc(hxHouseBeanDetail);
    }

    @Override
    public void showList1(ArrayList<KhMxBean> list) {
        // Each call builds a new adapter and layout manager, so the list is fully replaced rather
        // than appended to.
        homeAdapter = new HomeAdapterMx(R.layout.mx_house_item, list, getActivity());
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        listview1.setLayoutManager(linearLayoutManager);
        listview1.setAdapter(homeAdapter);
    }

    /**
     * The second list from the contract has no view on this screen, so the data is dropped.
     */
    @Override
    public void showList2(ArrayList<KhBbBean> list) {

    }

    @Override
    public void onBack() {
        // Also used by the top-bar back button set up in initData.
        getActivity().finish();
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * 初始化视图
     */

    private void initDetal(KhHouseBean newHousedeBean) {
        // A missing bean or an empty name leaves the header blank until showDetail fills it.
        if (newHousedeBean == null || StringUtil.isStringEmpty(newHousedeBean.getName())) {
            return;
        }
        t_name.setText(newHousedeBean.getName());
        // Gender "0" selects the male icon; any other value selects the female icon. getGender
        // must not be null.
        img_sex.setImageResource(newHousedeBean.getGender().equals("0") ? R.drawable.male : R.drawable.female);
        t_phone.setText(newHousedeBean.getMobile());
        t_yixiang.setText("意向项目：" + newHousedeBean.getHouseName());
        // The stage from the summary bean sets the first actions and step highlight. initReDtail
        // overrides them later with the detail's stage.
        showsend(newHousedeBean.getStage());
        t_bhq.setText("保护期：截止到" + newHousedeBean.getDatetime());
    }

    /**
     * The parameter and the field are the same object, because showDetail assigns the field before
     * calling here.
     */
    private void initReDtail(KhHouseBeanDetail kxHouseBeanDetail) {
        // The commission shows only when it is non-empty and not "0". For example, "1500" shows as
        // "1500元".
        if (khHouseBeanDetail != null && !StringUtil.isStringEmpty(kxHouseBeanDetail.getCommission()) && !khHouseBeanDetail.getCommission().equals("0")) {
            t_yj.setVisibility(View.VISIBLE);
            t_yj2.setVisibility(View.VISIBLE);
            t_yj.setText("佣金金额");
            t_yj2.setText(null);
            t_yj2.setText((khHouseBeanDetail.getCommission() + "元"));

        } else {
            t_yj.setVisibility(View.GONE);
            t_yj2.setVisibility(View.GONE);

        }
        // Shown for every stage except 10, 11 and 12. Nothing here hides it again, so it stays
        // visible for the rest of the screen's life once shown.
        if (
                !khHouseBeanDetail.getStage().equals("10")
                        && !khHouseBeanDetail.getStage().equals("12")
                        && !khHouseBeanDetail.getStage().equals("11")

        ) img_code.setVisibility(View.VISIBLE);
        // Uses the same threshold of 16 as showrc, so the section is visible exactly when records
        // are being loaded.
        if (Integer.valueOf( kxHouseBeanDetail.getStage())>=16){
            layout_renchou.setVisibility(View.VISIBLE);
        }else {
            layout_renchou.setVisibility(View.GONE);
        }
        img_sex.setImageResource(kxHouseBeanDetail.getGender().equals("0") ? R.drawable.male : R.drawable.female);
        t_name.setText(kxHouseBeanDetail.getName());
        t_phone.setText(kxHouseBeanDetail.getMobile());
        t_yixiang.setText("意向项目：" + kxHouseBeanDetail.getHouseName());
        t_bhq.setText("保护期：截止到" + kxHouseBeanDetail.getDatetime());
        // Runs showsend again with the server's stage, which may differ from the summary bean's.
        showsend(kxHouseBeanDetail.getStage());

        String urlhead = "";
        // The first photo is the head image. With no photos, an empty string is passed to the
        // thumbnail helper.
        if (kxHouseBeanDetail.getPhotos() != null && kxHouseBeanDetail.getPhotos().size() > 0) {
            urlhead = kxHouseBeanDetail.getPhotos().get(0);
        }
        ImageLoadUtils.getInstance().loadFxImage(getActivity(), img_head, NetUtil.getThumbnailPicture(urlhead));

        img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stage 18: view photos only, otherwise edit the head photos
                if (kxHouseBeanDetail.getStage().equals("18")) {
                    // With no photos there is nothing to show in view-only mode, so the tap does
                    // nothing.
                    if (kxHouseBeanDetail.getPhotos() == null || kxHouseBeanDetail.getPhotos().size() <= 0)
                        return;

                    // All photos go in as a single group named "效果图". The viewer opens at position
                    // 0 with "show" set to false.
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
                } else {
                    // In edit mode the photo list is opened for a result with 8756, so changes
                    // trigger a reload in onActivityResult.
                    Intent intent = new Intent(getActivity(), HeadListActivity.class);
                    intent.putExtra("id", kxHouseBeanDetail.getId());
                    intent.putExtra("hid", kxHouseBeanDetail.getHouseId());
                    intent.putStringArrayListExtra("data", kxHouseBeanDetail.getPhotos());
                    startActivityForResultCheckFastClick(intent, 8756);
                }
            }
        });
        // An empty comment clears the text, so an earlier description does not remain after a
        // reload.
        if (!StringUtil.isStringEmpty(kxHouseBeanDetail.getComment())) {
            t_content.setText("客户描述：" + kxHouseBeanDetail.getComment());
        } else {
            t_content.setText("");
        }

    }


}
