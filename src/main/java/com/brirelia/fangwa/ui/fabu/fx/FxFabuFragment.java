/*
 * Drives a screen for one house's distribution campaign in several modes, chosen from the argument
 * bundle: a read-only detail view, a read-only operation-log view, an edit form and a new-campaign
 * form. getLayoutId loads the FxHouseBean argument and picks the layout, and initView binds
 * whichever views that layout has. initData sets the title, then either loads the detail through
 * initChangeData and req for the read-only modes, or prepares the form with initEdt and a confirm
 * button. The editable commission rows live in commissionsList: changeList renders them, its text
 * watchers write back to them, and getRqBean reads them at submit time. New campaigns pass an
 * agreement dialog and a payment before the presenter is asked to submit, while edits go straight
 * to it; child screens report back through onActivityResult with result code 1.
 */
package com.brirelia.fangwa.ui.fabu.fx;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.TimePickerView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.CommissionsItem;
import com.brirelia.fangwa.bean.FxHis;
import com.brirelia.fangwa.bean.FxHouseBean;
import com.brirelia.fangwa.bean.FxHouseBeanDetail;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.AddHouseFxReqBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.FxDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.FxPayResultBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.TjFxHouseReqBean;
import com.brirelia.fangwa.ui.commom.adapters.FxHistoryAdapter;
import com.brirelia.fangwa.ui.commom.adapters.HistoryFxCzAdapter;
import com.brirelia.fangwa.ui.commom.baseview.BasePayFragment;
import com.brirelia.fangwa.ui.fabu.FxFabuActivity;
import com.brirelia.fangwa.ui.login_regist.LoginAndRegistActivity;
import com.brirelia.fangwa.ui.ye.pay.PayFxFragment;
import com.brirelia.fangwa.ui.yongjinlist.YongjinListFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.TimeUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Also serves as the item-click listener of the history list adapter set up in detail mode.
 */
public class FxFabuFragment extends BasePayFragment implements FxFabuContract.IPageView, BaseQuickAdapter.OnItemClickListener {
    /**
     * Re-entry guard for clcikadd: it is set before the verification request and cleared when the
     * response is handled, so a second tap while a request is pending returns at once.
     */
    boolean isrun;
    /**
     * Distribution detail, either returned by the server through initChangeData or passed in as
     * "dndata" for editing; the read-only fields and the edit form are filled from it, and
     * getRqBean reads its id when editing.
     */
    FxHouseBeanDetail huxdetal;
    /**
     * House id from the "id" argument; getRqBean sends it as the house id.
     */
    String hourseId;
    EditText edt_1;
    EditText edt_2;
    EditText edt_3;
    EditText edt_4;
    EditText edt_price;
    EditText edt_day1;
    EditText edt_day2;
 EditText    edt_unit;
    LinearLayout  czlayout;
    LinearLayout topdetail;
    EditText
            edt_tol;
    TextView   t_edtime;
    EditText edt_fenbu;
    EditText   edt_room;
    HorizontalScrollView     containScrollView;
    EditText edt_hall;
    EditText
            edt_area;
    EditText edt_content;
    RecyclerView listFxview;
    HistoryFxCzAdapter historyFxCzAdapter;
    NewHouseBean newHouseBean;
    FxHistoryAdapter homeAdapter;
    TextView t_state;
    /**
     * Payment order number. It stays empty for edits and is set by the payment callback before a
     * new campaign is submitted.
     */
    String orderNo="";
    EditText edt_name;
    TextView t_start;
    FxHouseBean   hxHouseBean;
    TextView t_end;
    LinearLayout contain;
    /**
     * Editable commission rows behind the form. In edit mode initEdt replaces this with the
     * detail's own list, so row edits change that list object directly.
     */
    ArrayList<CommissionsItem> commissionsList=new ArrayList<>();
    ArrayList<FxHis> fxhisList=new ArrayList<>();
    LinearLayout bottom;
    EditText edt_bm;
     RadioButton check_BM1,check_BM2;
    /**
     * Shared parser for the start and end labels. It has only year, month and day, so a parsed
     * value is midnight of that day, and picking the same day twice gives two equal times.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    LinearLayout yjlsititem;
    LinearLayout layout_add;
    TextView t_send2;
    TextView  t_yj_title;
    RecyclerView listView;
    PairResultBean mpairResultBean;
    TextView t_send1;
    ArrayList<String>   list=new ArrayList<>();
    /**
     * Presenter created in initData with this fragment as its view; requestData is called with ""
     * after payment for a new campaign and with "edt" for an edit.
     */
    private FxFabuPresent mainPresent;

    /**
     * Picks the layout for the mode. A house bean without the "edt" flag gives the read-only
     * layout, and so does the "cz" flag; anything else, including an edit that carries a bean,
     * gets the form layout. The arguments bundle must be present.
     */
    @Override
    public int getLayoutId() {
        // hxHouseBean is loaded from the arguments only here, and initView and initData rely on it
        // to choose the same mode.
        hxHouseBean=(FxHouseBean) getArguments().getSerializable("data");

        if (hxHouseBean!=null&&!getArguments().getBoolean("edt")){
            return R.layout.fragment_fabufx_noe;
        }else {
            if (getArguments().getBoolean("cz")){
                return R.layout.fragment_fabufx_noe;
            }
            return R.layout.fragment_fabufx;

        }
    }

    public static FxFabuFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Stores the bundle as the fragment arguments; the keys read elsewhere are "data", "ndata",
     * "dndata", "id", "czid", "edt" and "cz".
     */
    public static FxFabuFragment newInstance(Bundle data) {
        FxFabuFragment fragment = new FxFabuFragment();
        fragment.setArguments(data);
        return fragment;
    }


    /**
     * Positive when d1 is later; for example, two instants one day apart give 86400000.
     */
    public long compareDate(Date d1, Date d2) {

        return d1.getTime() - d2.getTime()   ;//得到的是两个时间相减得到的毫秒数；

    }



    /**
     * Sets the title and actions for the mode. The read-only modes (a house bean without "edt", or
     * "cz") fetch the detail through req, and the edit form is prefilled by initEdt. Both form
     * modes get a confirm button that validates and submits, and in every mode the back button
     * just closes the activity.
     */
    @Override
    public void initData() {
        hourseId=getArguments().getString("id");
        mainPresent=new FxFabuPresent(this);
        if (hxHouseBean!=null&&!getArguments().getBoolean("edt")) {
            // With "cz" also set, the same read-only screen is titled as an operation record.
            initTopBar(getArguments().getBoolean("cz")?"操作记录":"分销详情");
            req();

        }else {
            if (getArguments().getBoolean("cz")){
                initTopBar("操作详情");
                req();
            }else {
                if (getArguments().getBoolean("edt")){
                    initTopBar("分销详情");
                    initEdt();

                }else {
                    initTopBar("分销设置");
                }

                // The confirm action, form modes only. Checks run in a fixed order and stop at the
                // first failure with a toast or dialog, so the user sees one problem at a time.
                initRight("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Validation and submission happen only for the developer role; for any
                        // other role the tap does nothing.
                        if (UserCenter.getOurInstance().getRoleName().equals("开发商")) {
                            if (StringUtil.isStringEmpty(t_start.getText().toString())) {
                                ToastUtil.showToast(getActivity(), "请选择开始时间");
                                return;
                            }
                            if (StringUtil.isStringEmpty(t_end.getText().toString())) {
                                ToastUtil.showToast(getActivity(), "请选择结束时间");
                                return;
                            }

                            if (StringUtil.isStringEmpty(edt_1.getText().toString())) {
                                ToastUtil.showToast(getActivity(), "请输入报备规则");
                                return;
                            }
                            if (StringUtil.isStringEmpty(edt_2.getText().toString())) {
                                ToastUtil.showToast(getActivity(), "请输入带看规则");
                                return;
                            }
                            if (StringUtil.isStringEmpty(edt_3.getText().toString())) {
                                ToastUtil.showToast(getActivity(), "请输入结佣规则");
                                return;
                            }
                            if (StringUtil.isStringEmpty(edt_4.getText().toString())) {
                                ToastUtil.showToast(getActivity(), "请输入其他说明");
                                return;
                            }
                            // The validity-day fields are optional, but a filled one must be an
                            // integer from 1 to 365, so 0 or 400 is refused.
                            if (!StringUtil.isStringEmpty(edt_day1.getText().toString())) {
                                if (Integer.valueOf(edt_day1.getText().toString()) <= 0 || Integer.valueOf(edt_day1.getText().toString()) > 365) {
                                    ToastUtil.showToast(getActivity(), "报备有效期，请输入1到365的整数");
                                    return;
                                }
                            }
                            if (!StringUtil.isStringEmpty(edt_day2.getText().toString())) {
                                if (Integer.valueOf(edt_day2.getText().toString()) <= 0 || Integer.valueOf(edt_day2.getText().toString()) > 365) {
                                    ToastUtil.showToast(getActivity(), "来访有效期，请输入1到365的整数");
                                    return;
                                }
                            }


                            // checkYonjin returns an empty string when the commission rows are
                            // acceptable, otherwise the message to show.
                            String y = checkYonjin();
                            if (!StringUtil.isStringEmpty(y)) {
                                ToastUtil.showToast(getActivity(), y);
                                return;
                            }


                            // Date rules: the end must come after the start and be no more than
                            // one calendar year after it. If a label cannot be parsed, the
                            // exception is only printed and submission continues.
                            try {

                                Date be = simpleDateFormat.parse(t_start.getText().toString());
                                // One year after the start, which is the latest allowed end.
                                Date yer = getYerAfr(be);

                                Date af = simpleDateFormat.parse(t_end.getText().toString());

                                // Equal dates are caught first so the same-day case gets its own
                                // message; the next check would also refuse it.
                                if (be.getTime() == af.getTime()) {
                                    DialogUtil.getInstance().showDialogTop2(getActivity(), "有效期不能小于24小时", "", "确认", "", new DialogUtil.ResultCallBack() {
                                        @Override
                                        public void onResult(String data) {

                                        }
                                    });
                                    return;
                                }

                                if (be.getTime() >= af.getTime()) {
                                    DialogUtil.getInstance().showDialogTop2(getActivity(), "开始时间不能大于结束时间", "", "确认", "", new DialogUtil.ResultCallBack() {
                                        @Override
                                        public void onResult(String data) {

                                        }
                                    });
                                    return;
                                }
                                // An end exactly one year after the start passes, while one a day
                                // later is refused.
                                if (af.getTime() > yer.getTime()) {

                                    DialogUtil.getInstance().showDialogTop2(getActivity(), "开始时间距结束时间需在一年内", "", "确认", "", new DialogUtil.ResultCallBack() {
                                        @Override
                                        public void onResult(String data) {

                                        }
                                    });
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                            // A new campaign needs the agreement dialog and a payment first; an
                            // edit goes straight to the presenter.
                            if (!getArguments().getBoolean("edt")) {

                                DialogUtil.getInstance().shoCgremtnfx(getActivity(), NetUtil.distributionagreement,  "同意并继续"
                                        , new DialogUtil.ResultCallBack() {
                                            @Override
                                            public void onResult(String data) {
                                                if (data.equals("ok")) {
                                                    // Asks the server for a payment item; its price and
                                                    // item id, with the project name and period, are
                                                    // passed to the payment screen.
                                                    NetUtil.getInstance().fxpay(getThisFragment(), "", new BaseObserver<FxPayResultBean>() {
                                                        @Override
                                                        public void onHandleSuccess(final FxPayResultBean houseBean) {
                                                            Bundle b=new Bundle();
                                                            b.putString("price",houseBean.getData().getPrice());
                                                            b.putString("item",houseBean.getData().getItemId());
                                                            b.putString("name","项目："+newHouseBean.getName());
                                                            b.putString("time","时间"+t_start.getText().toString()+"至"+t_end.getText().toString());
                                                            PayFxFragment p= PayFxFragment.newInstance(b);
                                                            p.setCallbakc(new PayFxFragment.Cllback() {
                                                                @Override
                                                                public void onsuccess(String oerdrno) {
                                                                    // The order number must be stored before requestData
                                                                    // so that getRqBean includes it in the submission.
                                                                    orderNo=oerdrno;
                                                                    mainPresent.requestData("");
                                                                }
                                                            });
                                                            luanchFragment(p);

                                                        }


                                                    });
                                                }
                                            }
                                        });

                            } else {
                                // Edits need no payment, so orderNo stays empty.
                                mainPresent.requestData("edt");

                            }//end edt


                        }


                    }
                });

            }



        }
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
    }

    /**
     * Adds one calendar year with Calendar, which moves a leap-day start to the last day of that
     * month in the next year.
     */
    Date getYerAfr(Date today){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        calendar.add(Calendar.YEAR, 1);
        return calendar.getTime();


    }

    /**
     * Prefills the edit form from the "dndata" detail. The "data" house bean must also be present,
     * because changeStareEdt reads its stage. The commission list is taken over by reference and
     * rebuilt as editable rows by changeList.
     */
    public void initEdt() {
        huxdetal=(FxHouseBeanDetail) getArguments().getSerializable("dndata");
        commissionsList= huxdetal.getCommissions();
        edt_1.setText(huxdetal.getReport() );
        edt_2.setText(huxdetal.getLook());
        edt_3.setText(huxdetal.getCommission() );
        edt_4.setText(huxdetal.getComment() );

        if (!StringUtil.isStringEmpty(huxdetal.getPrice())){
            edt_price.setText(huxdetal.getPrice()+"");
        }else {
            edt_price.setText(null);
        }

        if (!StringUtil.isStringEmpty(huxdetal.getDay1())){
            edt_day1.setText(huxdetal.getDay1());
        }else {
            edt_day1.setText("");
        }

         // Display flag 1 checks the first radio button and 0 the second; getRqBean maps them back
         // the same way.
         check_BM1.setChecked(huxdetal.getDisplay()==1);
         check_BM2.setChecked(huxdetal.getDisplay()==0);
        if (!StringUtil.isStringEmpty(huxdetal.getDay2())){
            edt_day2.setText(huxdetal.getDay2());
        }else {
            edt_day2.setText("");
        }

        t_start.setText(huxdetal.getStartTime());
        t_end.setText(huxdetal.getEndTime());
        changeStareEdt();
        changeList(false);

    }

    /**
     * Loads the detail, a log entry when "cz" is set and otherwise the campaign for hxHouseBean.
     * On success it fills the read-only fields and wires the commission summary to open the full
     * list; a missing price or day value shows "无", and day values get a "天" suffix. On error only
     * the status and buttons are refreshed. It runs again after a takedown and after a child
     * screen returns result 1.
     */
    private void req() {


        initChangeData(hxHouseBean, getArguments().getString("czid"), new Vcalback() {
            @Override
            public void onsucess() {
                yjlsititem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the list only when there is at least one commission.
                        if (huxdetal.getCommissions()!=null&&huxdetal.getCommissions().size()>0){
                            YongjinListFragment yongjinListFragment=YongjinListFragment.newInstance();
                            yongjinListFragment.setCommissionsItemArrayList(huxdetal.getCommissions());
                            luanchFragment(yongjinListFragment);
                        }

                    }
                });
                showList(huxdetal.getCommissions());
                edt_1.setText(huxdetal.getReport() );
                edt_2.setText(huxdetal.getLook());
                edt_3.setText(huxdetal.getCommission() );
                edt_4.setText(huxdetal.getComment() );
                if (!StringUtil.isStringEmpty(huxdetal.getPrice())){
                    edt_price.setText(huxdetal.getPrice());
                }else {
                    edt_price.setText("无");
                }
                if (!StringUtil.isStringEmpty(huxdetal.getDay1())){
                    edt_day1.setText(huxdetal.getDay1()+"天");
                }else {
                    edt_day1.setText("无");
                }
                // edt_bm exists only in some layouts; display 0 shows "全号" and any other value
                // shows "前三后四".
                if (edt_bm!=null){
                    edt_bm.setText(huxdetal.getDisplay()==0?"全号":"前三后四");
                }
                if (!StringUtil.isStringEmpty(huxdetal.getDay2())){
                    edt_day2.setText(huxdetal.getDay2()+"天");
                }else {
                    edt_day2.setText("无");
                }

                t_start.setText(huxdetal.getStartTime());
                t_end.setText(huxdetal.getEndTime());
                changeStare();


                // A log entry shows its edit time. The campaign detail instead lists its log
                // entries, and each one opens a log screen with request code 111.
                if (getArguments().getBoolean("cz")){
                    t_edtime.setText("编辑时间："+huxdetal.getDatetime());
                }else {
                    historyFxCzAdapter = new HistoryFxCzAdapter(R.layout.itemfxcz, huxdetal.getLogs(), getActivity());
                    historyFxCzAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent t = new Intent(getActivity(), FxFabuActivity.class);
                            t.putExtra("czid",huxdetal.getLogs().get(position).getId());
                            t.putExtra("cz",true);
                            startActivityForResult(t,111);
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    //设置布局管理器
                    listFxview.setLayoutManager(linearLayoutManager);
                    //设置Adapter
                    listFxview.setAdapter(historyFxCzAdapter);
                }


            }

            @Override
            public void onerror() {
                changeStare();

            }
        });
    }

    /**
     * Fills the house summary card at the top from the "ndata" house and does nothing when that is
     * absent. The sale status text picks the badge colours and the price texts: on sale and sold
     * out show the unit price, pending sale shows the nearby price if there is one plus "价格待定",
     * and any other status blanks both prices and hides the badge while keeping its space.
     */
    private void initItemBean(View v, NewHouseBean item) {

        if (item != null) {
            TextView title = (TextView) v.findViewById(R.id.title);
            title.setText(item.getName());

            TextView t_saleStatus = (TextView) v.findViewById(R.id.t_saleStatus);
            t_saleStatus.setText(item.getSaleStatus());


            t_saleStatus.setVisibility(View.VISIBLE);

            TextView t_price = (TextView) v.findViewById(R.id.t_price);
            TextView t_sanprice = (TextView) v.findViewById(R.id.t_sanprice);


            if (t_saleStatus.getText().toString().equals("在售")) {
                t_saleStatus.setBackgroundResource(R.drawable.blue_kuan);
                t_price.setText(item.getUnit() + item.getUnitStr());
                t_sanprice.setText("");
                t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color));
            } else if (t_saleStatus.getText().toString().equals("售罄")) {
                t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color2));
                t_saleStatus.setBackgroundResource(R.drawable.blue_kuan2);
                t_price.setText(item.getUnit() + item.getUnitStr());
                t_sanprice.setText( "");
            } else if (t_saleStatus.getText().toString().equals("待售")) {

                if (!StringUtil.isStringEmpty(item.getNearbyUnit())) {
                    t_price.setText( "周边" + item.getNearbyUnit() + item.getNearbyUnitStr());

                } else {
                    t_price.setText( "");

                }
                t_sanprice.setText("价格待定");

                t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color3));
                t_saleStatus.setBackgroundResource(R.drawable.blue_kuan3);
            } else {
                t_price.setText("");
                t_sanprice.setText("");
                t_saleStatus.setVisibility(View.INVISIBLE);
            }

            TextView t_adress = (TextView) v.findViewById(R.id.t_adress);
            TextView t_tags2 = (TextView) v.findViewById(R.id.t_tags2);
            TextView t_tags = (TextView) v.findViewById(R.id.t_tags);
            ImageView img_de = (ImageView) v.findViewById(R.id.img_de);

            t_adress.setText(item.getAddress());

            t_tags2.setText(item.getTagsSs());
            t_tags.setText(item.getTagsS());
            // img_de is hidden on this card in every case.
            img_de.setVisibility(View.GONE);


            ImageView head = (ImageView) v.findViewById(R.id.head);


            ImageLoadUtils.getInstance().loadHouseImg(getActivity(), head, item.getUrl());


        }


    }

/**
 * Returns a new list holding only the rows whose name and price are both non-empty, so partly
 * filled rows are dropped. For example, rows ("A","100"), ("","50") and ("B","") yield only the
 * first. Both the submission and checkYonjin use this filtered list.
 */
private ArrayList<CommissionsItem> getReqComList(){
    ArrayList<CommissionsItem> reglist=new ArrayList<>();
    for (CommissionsItem itme:commissionsList){
        if (!StringUtil.isStringEmpty(itme.getName())&&!StringUtil.isStringEmpty(itme.getPrice())){
            reglist.add(itme);
        }
    }
    return reglist;
}

    /**
     * Returns "" when the filtered rows are acceptable, or else the first message to show; at
     * least one complete row is required.
     */
    private String checkYonjin() {
        if (getReqComList().size()==0){
            return "请填写完整佣金方案";
        }
        for (CommissionsItem itme:getReqComList()) {
            if (StringUtil.isStringEmpty(itme.getName())&&!StringUtil.isStringEmpty(itme.getPrice())){
                return "请填写佣金方案名称";
            }
            if (!StringUtil.isStringEmpty(itme.getName())&&StringUtil.isStringEmpty(itme.getPrice())){
                return "请填写佣金方案";
            }
            // A price that parses to zero, such as "0.00" or "0.", is refused, and the row's
            // scheme label goes into the message.
            if (!StringUtil.isStringEmpty(itme.getPrice())) {
                if (Double.valueOf(itme.getPrice())==0||itme.getPrice().equals("0")||itme.getPrice().equals("0.")){
                    return"请填写大于0的"+itme.getSchemaS();
                }
            }
        }
        return "";
    }


    /**
     * Binds views by id. Many ids exist in only one of the two layouts, so some fields stay null.
     * It then wires the actions for the mode: status buttons and the history list in detail mode,
     * a stripped-down view in log mode, or date pickers and the add-row control in the form modes.
     */
    @Override
    public void initView(View v) {
         // The house summary comes from the "ndata" argument.
         newHouseBean=(NewHouseBean) getArguments().getSerializable("ndata");
        initItemBean(v,newHouseBean);


        czlayout=(LinearLayout)v.findViewById(R.id.czlayout);
        layout_add=(LinearLayout)v.findViewById(R.id.layout_add);
        check_BM1=(RadioButton)v.findViewById(R.id.check_BM1);
        check_BM2=(RadioButton)v.findViewById(R.id.check_BM2);
        // The two radio buttons are kept exclusive by hand, since checking one unchecks the other.
        // The loop stops because setChecked fires the listener only when the state changes:
        // checking check_BM1 sets check_BM2 false, and its listener then sets check_BM1 true,
        // which is already true.
        if (check_BM1!=null){
            check_BM1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    check_BM2.setChecked(!b);
                }
            });

        }

        if (check_BM2!=null){
            check_BM2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    check_BM1.setChecked(!b);
                }
            });

        }

        contain=(LinearLayout)v.findViewById(R.id.contain);
         edt_name=(EditText)v.findViewById(R.id.edt_name);
        t_start=(TextView)v.findViewById(R.id.t_start);
        t_end=(TextView)v.findViewById(R.id.t_end);
        t_yj_title=(TextView)v.findViewById(R.id.t_yj_title);
        t_state=(TextView)v.findViewById(R.id.t_state);
        listFxview=(RecyclerView)v.findViewById(R.id.list);
        edt_price=(EditText)v.findViewById(R.id.edt_price);
        edt_day1=(EditText)v.findViewById(R.id.edt_day1);
        edt_day2=(EditText)v.findViewById(R.id.edt_day2);
        edt_bm=(EditText)v.findViewById(R.id.edt_bm);

        yjlsititem=(LinearLayout)v.findViewById(R.id.yjlsititem);
        edt_1=(EditText)v.findViewById(R.id.edt_1);
        edt_2=(EditText)v.findViewById(R.id.edt_2);
        edt_3=(EditText)v.findViewById(R.id.edt_3);
        edt_4=(EditText)v.findViewById(R.id.edt_4);


        edt_area=(EditText)v.findViewById(R.id.edt_area);
        edt_room=(EditText)v.findViewById(R.id.edt_room);

        containScrollView=(HorizontalScrollView)v.findViewById(R.id.containScrollView);
        edt_hall=(EditText)v.findViewById(R.id.edt_hall);
        edt_tol=(EditText)v.findViewById(R.id.edt_tol);
        edt_content=(EditText)v.findViewById(R.id.edt_content);
        edt_unit=(EditText)v.findViewById(R.id.edt_unit);
        edt_fenbu=(EditText)v.findViewById(R.id.edt_fenbu);


        // Detail mode. The bottom bar starts hidden, and changeStare then shows it (unless "cz" is
        // set) and labels the buttons from the current stage; t_send1 and t_send2 are bound only
        // in this mode.
        if (hxHouseBean != null&&!getArguments().getBoolean("edt")) {
            t_send1=(TextView)v.findViewById(R.id.t_send1);
            t_send2=(TextView)v.findViewById(R.id.t_send2);
            bottom=(LinearLayout)v.findViewById(R.id.bottom);
            bottom.setVisibility(View.GONE);
            t_send1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The label that changeStare gave t_send1 decides its action, either takedown
                    // or immediate start.
                    if (t_send1.getText().toString().equals("下架")){
                        DialogUtil.getInstance().showDialogTop2(getActivity(), "是否确认下架？", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String data) {
                                if (data.equals("ok")){
                                    NetUtil.getInstance().statano(getThisFragment(), hxHouseBean.getId(), new BaseObserver<BaseBean>() {
                                        @Override
                                        public void onHandleSuccess(BaseBean houseBean) {
                                            ToastUtil.showToast(getContext(),"下架成功");
                                            // The local stage is updated and result 1 is set so
                                            // the caller refreshes; req then reloads the detail
                                            // and relabels the buttons.
                                            hxHouseBean.setStage("已下架");
                                            getActivity().setResult(1);
                                            req();
                                        }


                                    });
                                }
                            }
                        });
                    }else if (t_send1.getText().toString().equals("即刻开始") ){

                        DialogUtil.getInstance().showDialogTop2(getActivity(), "是否确认开始分销？", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String data) {
                                if (data.equals("ok")){
                                    NetUtil.getInstance().stataStart(getThisFragment(), hxHouseBean.getId(), new BaseObserver<BaseBean>() {
                                        @Override
                                        public void onHandleSuccess(BaseBean houseBean) {
                                            ToastUtil.showToast(getContext(),"已开始分销");
                                            // Starting returns to the caller with result 1 instead
                                            // of reloading.
                                            hxHouseBean.setStage("分销中");
                                            getActivity().setResult(1);
                                            getActivity().finish();
                                        }


                                    });


                                }
                            }
                        });


                    }



                }
            });
            t_send2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For an active or pending campaign the label is the edit action, which opens
                    // the edit form with the current detail, bean and house under request code
                    // 111. For an ended or taken-down campaign it starts a new round through
                    // clcikadd.
                    if (t_send2.getText().toString().equals("编辑")){
                        Intent t = new Intent(getActivity(), FxFabuActivity.class);
                        t.putExtra("id",newHouseBean.getId());
                        t.putExtra("dndata",huxdetal);
                        t.putExtra("data",hxHouseBean);
                        t.putExtra("ndata",newHouseBean);
                        t.putExtra("edt",true);
                        startActivityForResult(t,111);

                    }else {
                        clcikadd();


                    }




                }
            });
            changeStare();
            listView= (RecyclerView) v.findViewById(R.id.list);
            homeAdapter = new FxHistoryAdapter(R.layout.fxnew_house_item, fxhisList, getActivity());
            homeAdapter.setOnItemClickListener(FxFabuFragment.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            //设置布局管理器
            listView.setLayoutManager(linearLayoutManager);
            //设置Adapter
            listView.setAdapter(homeAdapter);


        } else {
            // Log mode hides the bottom bar, the operation area and the top detail, and shows the
            // edit time instead.
            if (getArguments().getBoolean("cz")){
                bottom=(LinearLayout)v.findViewById(R.id.bottom);
                bottom.setVisibility(View.GONE);
                czlayout.setVisibility(View.GONE);
                topdetail=(LinearLayout)v.findViewById(R.id.topdetail);
                topdetail.setVisibility(View.GONE);
                t_edtime=(TextView)v.findViewById(R.id.t_edtime);
                t_edtime.setVisibility(View.VISIBLE);


            }else {

                ((View) t_start.getParent()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Dates can be picked only for a new campaign, while the edit form keeps
                        // the stored period and explains this with a toast. The picker shows year,
                        // month and day only.
                        if (!getArguments().getBoolean("edt")){
                            TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {

                                    t_start.setText(TimeUtil.getDateString(date));

                                }


                            })
                                    .setType(new boolean[]{true, true, true, false, false, false})
                                    .setLabel("年", "月", "日", "时", "分", "秒")

                                    .build();
                            pvTime.show();
                        }else {
                            ToastUtil.showToast( getContext(),"开始时间不能修改");

                        }

                    }
                });

                ((View) t_end.getParent()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The end date follows the same rule as the start date.
                        if (!getArguments().getBoolean("edt")){
                            TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {

                                    t_end.setText(TimeUtil.getDateString(date));

                                }


                            })
                                    .setType(new boolean[]{true, true, true, false, false, false})
                                    .setLabel("年", "月", "日", "时", "分", "秒")

                                    .build();
                            pvTime.show();
                        }else {
                            ToastUtil.showToast( getContext(),"结束时间不能修改");

                        }


                    }
                });
                // Each tap appends a blank row with scheme "0" and rebuilds all rows.
                layout_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addItem("", "", "0");

                    }
                });


                // A new form starts with one blank row, while the edit form already has its stored
                // rows from initEdt.
                if (!getArguments().getBoolean("edt")){
                    addItem("", "", "0");
                }

            }





        }


    }

    /**
     * Starts a new round for the house, and a guest is sent to login first. Otherwise the server
     * checks the house. Code 0 with subCode 1001 means a distribution already exists, and the
     * dialog can open it by its id. Code 0 with any other subCode opens a blank new-campaign form,
     * and any other code shows the server message. Both screens use request code 222, so a
     * successful result closes this screen too.
     */
    private void clcikadd() {
        if (!UserCenter.getOurInstance().hasLogin()) {
            Intent intent=new Intent(getActivity(), LoginAndRegistActivity.class);
            intent.putExtra("data",false);
            startActivityCheckFastClick(intent);
            return;
        }

        // Taps are ignored while a check is already in flight.
        if (isrun){
            return;

        }
        isrun=true;
        TjFxHouseReqBean tjFxHouseReqBean=new TjFxHouseReqBean();
        tjFxHouseReqBean.setHouseId(newHouseBean.getId());
        NetUtil.getInstance().verificationView(getThisFragment(), tjFxHouseReqBean, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (!StringUtil.isStringEmpty(s)){
                    JSONObject jsonObject=new JSONObject(s);
                    if (jsonObject.optInt("code")==0){
                        JSONObject data=jsonObject.optJSONObject("data");
                        if (data!=null&&data.optInt("subCode")==1001){
                            final String msg=data.optString("subMessage");
                            final String id=data.optString("id");
                            DialogUtil.getInstance().showDialogTop2(R.drawable.look1, getActivity(), msg, "", "查看已有分销", "关闭", new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String data) {
                                    if (data.equals("ok")){
                                        Intent t = new Intent(getActivity(), FxFabuActivity.class);
                                        FxHouseBean hxbean=new FxHouseBean();
                                        hxbean.setId(id);
                                        t.putExtra("data",hxbean);
                                        t.putExtra("ndata",newHouseBean);
                                        startActivityForResult(t,222);

                                    }

                                }
                            });
                        }else {
                            Intent t = new Intent(getActivity(), FxFabuActivity.class);
                            t.putExtra("id",newHouseBean.getId());
                            t.putExtra("ndata",newHouseBean);
                            startActivityForResult(t,222);
                        }
                    }else {
                        ToastUtil.showToast(getActivity(),jsonObject.optString("message"));
                    }
                }
                // The guard is cleared after any response, including an empty one, so the button
                // works again.
                isrun=false;
            }
        });

    }

    /**
     * Only result 1 counts. For 222 (a new distribution started from here) the result is passed up
     * and this screen closes. Any other request, such as 111 from edit or a log entry, reloads the
     * detail on the detail and log screens; the form screen has no detail to reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode==1){
            if (222==requestCode){
                getActivity().setResult(1);
                getActivity().finish();
            }else if ((hxHouseBean!=null&&!getArguments().getBoolean("edt"))||getArguments().getBoolean("cz")) {
                req();
            }

        }

    }

    /**
     * Edit-form version of the status badge. It shows the house bean's stage with a background for
     * each known stage, while an unknown stage keeps its text and the layout's default background.
     * Unlike changeStare it touches no buttons.
     */
    private void changeStareEdt() {
        t_state.setVisibility(View.VISIBLE);
        t_state.setText(hxHouseBean.getStage());
        if (hxHouseBean.getStage().equals("分销中")) {
            t_state.setBackgroundResource(R.drawable.fx_kuan);
        } else if (hxHouseBean.getStage().equals("待开始")) {
            t_state.setBackgroundResource(R.drawable.fx_kuan3);
        } else if (hxHouseBean.getStage().equals("已下架")) {
            t_state.setBackgroundResource(R.drawable.fx_kuan2);
        } else if (hxHouseBean.getStage().equals("已结束")) {
            t_state.setBackgroundResource(R.drawable.fx_kuan4);
        }
    }

    /**
     * Maps the stage to the bottom buttons and the badge. Active gives takedown and edit, and
     * pending gives start-now and edit. Taken down or ended leaves only the second button,
     * labelled to start a new round. The first button's row is hidden first, so a stage not listed
     * here shows neither of its actions.
     */
    private void changeStare() {
        // In log mode the bottom bar stays as initView left it.
        if (getArguments().getBoolean("cz")){

        }else {
            bottom.setVisibility(View.VISIBLE);

        }

        if (hxHouseBean != null) {
            t_state.setVisibility(View.VISIBLE);
            t_state.setText(hxHouseBean.getStage());
            ((View) t_send1.getParent()).setVisibility(View.GONE);
            if (hxHouseBean.getStage().equals("分销中")) {
                ((View) t_send1.getParent()).setVisibility(View.VISIBLE);

                t_send1.setText("下架");
                t_send2.setText("编辑");
                t_state.setBackgroundResource(R.drawable.fx_kuan);
            } else if (hxHouseBean.getStage().equals("待开始")) {
                ((View) t_send1.getParent()).setVisibility(View.VISIBLE);

                t_send1.setText("即刻开始");
                t_send2.setText("编辑");
                t_state.setBackgroundResource(R.drawable.fx_kuan3);
            } else if (hxHouseBean.getStage().equals("已下架")) {
                ((View) t_send1.getParent()).setVisibility(View.GONE);
                t_state.setBackgroundResource(R.drawable.fx_kuan2);
                t_send2.setText("开启新一轮分销");
            } else if (hxHouseBean.getStage().equals("已结束")) {
                ((View) t_send1.getParent()).setVisibility(View.GONE);
                t_state.setBackgroundResource(R.drawable.fx_kuan4);

                t_send2.setText("开启新一轮分销");
            }
        }
    }

    private void update() {

    }

    @Override
    public AddHouseFxReqBean getRqBean() {
        AddHouseFxReqBean addHouseReqBean=new AddHouseFxReqBean();
        if (getArguments().getBoolean("edt")){
            addHouseReqBean.setId(huxdetal.getId());

        }
        addHouseReqBean.setDisplay(check_BM1.isChecked()?1:0);
        addHouseReqBean.setHouseId(hourseId);
        addHouseReqBean.setOrderNo(orderNo);
        addHouseReqBean.setComment(edt_4.getText().toString());
        addHouseReqBean.setCommission(edt_3.getText().toString());
        addHouseReqBean.setStartTime(t_start.getText().toString());
        addHouseReqBean.setEndTime(t_end.getText().toString());
        addHouseReqBean.setLook(edt_2.getText().toString());
        addHouseReqBean.setPrice(edt_price.getText().toString());
        addHouseReqBean.setDay1(edt_day1.getText().toString());
        addHouseReqBean.setDay2(edt_day2.getText().toString());
        addHouseReqBean.setReport(edt_1.getText().toString());
        addHouseReqBean.setCommissions(getReqComList());
        return addHouseReqBean;
    }

    @Override
    public ArrayList<String> getListFile() {
        return list;
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Finishes the activity. No result is set here, though one may already have been set, for
     * example by a takedown.
     */
    @Override
    public void onBack() {
        getActivity().finish();


    }

    @Override
    public void onSu() {
        getActivity().setResult(1);
        onBack();
    }

    @Override
    public void showDiliaofaile(final String id,String  msg) {
        if (!StringUtil.isStringEmpty(id)){
            DialogUtil.getInstance().showDialogTop2(R.drawable.look1,getActivity(), msg,"", "查看已有分销", "关闭", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String data) {
                    if (data.equals("ok")){
                        Intent t = new Intent(getActivity(), FxFabuActivity.class);
                        FxHouseBean hxbean=new FxHouseBean();
                        hxbean.setId(id);
                        t.putExtra("data",hxbean);
                        t.putExtra("ndata",newHouseBean);
                        startActivityForResult(t,111);

                    }

                }
            });
        }else {
            DialogUtil.getInstance().showDialogTop2(R.drawable.agent_house_look,getActivity(), msg, "","知道了", "", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String data) {

                }
            });

        }
    }

    /**
     * Clicks on history list items are ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Read-only commission summary. The title shows the count, so three rows give "佣金方案（3个）", and
     * tapping any row opens the full list fragment with the same list.
     */
    public void showList(final ArrayList<CommissionsItem> commissionsList) {
        t_yj_title.setText("佣金方案（"+commissionsList.size()+"个）");
        contain.removeAllViews();
        for (CommissionsItem commissionsItem : commissionsList) {
            // Rows use the read-only item layout, unlike the editable layout that changeList
            // inflates.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.itemyj_noe, null, false);
            TextView t_name = (TextView) v.findViewById(R.id.t_name);
            TextView t_price = (TextView) v.findViewById(R.id.t_price);

            t_name.setText(commissionsItem.getName());
            t_price.setText(commissionsItem.getPrice() + commissionsItem.getPrice_unit());
            contain.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YongjinListFragment yongjinListFragment=YongjinListFragment.newInstance();
                    yongjinListFragment.setCommissionsItemArrayList(commissionsList);
                    luanchFragment(yongjinListFragment);

                }
            });
        }

    }

    /**
     * Rebuilds every editable commission row from commissionsList. It is called after each add or
     * delete so that positions and delete indexes match the list. Each row's text watchers write
     * straight into its item, so the list holds what is on screen without a separate read step.
     */
    public void changeList(boolean detail) {
        contain.removeAllViews();

        int i = 0;
        for (final CommissionsItem commissionsItem : commissionsList) {
            commissionsItem.setPosition(i);

            View v = LayoutInflater.from(getContext()).inflate(R.layout.itemyj, null, false);
            EditText edt_name = (EditText) v.findViewById(R.id.edt_name);
            ImageView img_del = (ImageView) v.findViewById(R.id.img_del);

            TextView schmea = (TextView) v.findViewById(R.id.schmea);
            TextView price_unit = (TextView) v.findViewById(R.id.price_unit);
            EditText price = (EditText) v.findViewById(R.id.price);

            if (commissionsItem.getSchemaS().equals("固定金额")){
                // The filter is installed before the stored price is set, so that value also
                // passes through it; the limit is the item's getMaxleng value.
                price.setFilters(new InputFilter[]{new EditInputFilter(commissionsItem.getMaxleng())});

            }else {
                price.setFilters(new InputFilter[]{new EditInputFilter(commissionsItem.getMaxleng())});

            }

            // The watcher is added before price.setText, so setting the stored value writes it
            // back to the item unchanged.
            price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    commissionsItem.setPrice(editable.toString());

                }
            });

            edt_name.setText(commissionsItem.getName());
            edt_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    commissionsItem.setName(editable.toString());

                }
            });
            View.OnClickListener o;

            // Tapping the scheme label opens the scheme chooser for this row.
            schmea.setOnClickListener(o=new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click(price,price_unit,commissionsItem,schmea);
                }
            });
            schmea.setText(commissionsItem.getSchemaS());

            price.setText(commissionsItem.getPrice());
            price_unit.setText(commissionsItem.getPrice_unit());


            // The index is captured for each row and stays valid because every delete rebuilds all
            // rows. For example, deleting index 1 of three leaves two rows renumbered 0 and 1.
            final int finalI  = i;
            img_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // At least one row must remain.
                    if (commissionsList.size() > 1) {
                        commissionsList.remove(finalI);
                        changeList(false);
                    } else {
                        ToastUtil.showToast(getActivity(), "佣金方案至少填写一个");


                    }

                }
            });

            contain.addView(v);
            i++;

        }
    }

    /**
     * Lets the user pick a scheme for one row from CommissionsItem.arr. Choice 0 sets schema "0"
     * and choice 1 sets schema "1". Any choice then refreshes the unit label, clears the price in
     * both the view and the item, and reinstalls the input filter with the limit for the new
     * scheme, so no value typed under the old scheme carries over. Cancel changes nothing.
     */
    void click( TextView price,TextView unit,CommissionsItem commissionsItem,TextView textView){

        ActionSheet.createBuilder(getActivity(), getFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(CommissionsItem.arr)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                        if (index == 0) {
                            textView.setText(CommissionsItem.arr[0]);
                            commissionsItem.setSchema("0");


                        } else if (index == 1) {
                            textView.setText(CommissionsItem.arr[1]);
                            commissionsItem.setSchema("1");

                        }
                        unit.setText(commissionsItem.getPrice_unit());
                        price.setText("");
                        commissionsItem.setPrice("");
                        if (commissionsItem.getSchemaS().equals("固定金额")){
                            price.setFilters(new InputFilter[]{new EditInputFilter(commissionsItem.getMaxleng())});

                        }else {
                            price.setFilters(new InputFilter[]{new EditInputFilter(commissionsItem.getMaxleng())});

                        }

                    }
                }).show();
    }

    /**
     * Appends a row with the given values and rebuilds the whole row list.
     */
    public void addItem(String price, String name, String schema) {


        CommissionsItem item = new CommissionsItem();
        item.setPrice(price);

        item.setName(name);
        item.setSchema(schema);
        commissionsList.add(item);
        changeList(false);


    }

    /**
     * Fetches either one log entry, by the "czid" id when "cz" is set, or the campaign detail for
     * the house bean's id. The result is stored in huxdetal, and its stage is copied into the bean
     * so that changeStare shows the server's stage. The callback runs after huxdetal is set; on
     * error the base handler runs first, then onerror. In the log case the bean may be null.
     */
    void initChangeData(final FxHouseBean hxHouseBean, String id, final Vcalback vcalback) {
        if (getArguments().getBoolean("cz")) {
            NetUtil.getInstance().FxczDetail(getThisFragment(), id, new BaseObserver<FxDetailResultBean>() {
                @Override
                public void onHandleSuccess(FxDetailResultBean newHouseDetailResultBean) {
                    huxdetal = newHouseDetailResultBean.getData();
                    if (hxHouseBean != null) {
                        hxHouseBean.setStage(huxdetal.getStage());
                    }
                    vcalback.onsucess();
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    vcalback.onerror();
                }
            });
        } else {
            NetUtil.getInstance().myFxDetail(getThisFragment(), hxHouseBean.getId(), new BaseObserver<FxDetailResultBean>() {
                @Override
                public void onHandleSuccess(FxDetailResultBean newHouseDetailResultBean) {
                    huxdetal = newHouseDetailResultBean.getData();
                    hxHouseBean.setStage(huxdetal.getStage());
                    vcalback.onsucess();
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    vcalback.onerror();
                }
            });
        }
    }



    /**
     * Input filter for money amounts: digits and at most one dot, at most two decimal places, no
     * leading zero, and a value no greater than MAX_VALUE. Returning "" drops the typed text, and
     * returning the source accepts it.
     */
    public class EditInputFilter implements InputFilter {
        /**
         * Upper bound; the constructor always replaces the 1000 default.
         */
        public int MAX_VALUE=1000;
        private static final String POINTER = ".";
        /**
         * Number of decimal places allowed after the dot.
         */
        public static final int POINTER_LENGTH = 2;
        Pattern p ;

        public EditInputFilter(int max_VALUE) {
            MAX_VALUE = max_VALUE;
            p = Pattern.compile("([0-9]|\\.)*");
        }


        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // A limit of exactly 10000000 accepts no dot at all.
            if (MAX_VALUE==10000000&&source.equals(".")){
                return "";
            }

            String sourceText = source.toString();
            String destText = dest.toString();
            //验证删除等按键
            if (TextUtils.isEmpty(sourceText)) {
                // On deletion, removing the first character of a value like "5.25" puts "0" in its
                // place, giving "0.25" instead of ".25".
                if (dstart == 0 && destText.indexOf(POINTER) == 1){
                    return "0";
                }
                return "";
            }

            // The pattern accepts only digits and dots, and it is checked on the typed text alone.
            Matcher matcher=p.matcher(source);
            //已经输入小数点的情况下，只能输入数字
            if (destText.contains(POINTER)) {
                if (!matcher.matches()){
                    return "";
                }else{
                    // A dot is refused if another dot remains outside the replaced range.
                    if (sourceText.contains(POINTER) && (destText.substring(0, dstart) + destText.substring(dend)).contains(POINTER)){ //只能输入一个小数点
                        return "";
                    }
                }

                //小数点后面保留两位
                int index = destText.indexOf(POINTER);

                // len counts the dot. "12.34" has index 2 and len 3, so typing after the dot is
                // refused once two decimals exist, while "12.3" gives len 2 and still accepts one
                // more digit.
                int len = destText.trim().length() - index ;
                if (len > POINTER_LENGTH && dstart>index) {
                    return "";
                }
            }else{
                if (!matcher.matches()){
                    return "";
                }else{
                    // A leading dot becomes "0.", and a zero typed at the start is refused, so a
                    // value below one must begin with the dot.
                    if (POINTER.equals(source) && dstart == 0){ //第一个输入小数点
                        return "0.";
                    }
                    if("0".equals(source) && dstart == 0) {
                        return "";
                    }
                }
            }

            //验证输入金额的大小
            String first = destText.substring(0, dstart);
            String second = destText.substring(dend, destText.length());
            String sum = first + sourceText + second;
            double sumText = Double.parseDouble(sum);
            if(sumText > MAX_VALUE){
                return dest.subSequence(dstart, dend);
            }
            // The typed text replaces the selected range dstart to dend.
            return sourceText;
        }
    }







    /**
     * Length-capping filter that shows a toast when input is cut, and the default message names
     * the field through note and gives the maximum. With isNum set it also enforces money
     * formatting on accepted input. Returning null keeps the source unchanged, per the InputFilter
     * contract.
     */
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;
        private String message=null;
        private boolean isNum;
        private String note;


        public MaxTextLengthFilter(int max,boolean isNum,String note) {
            this.mMaxLength = max;
            this.isNum=  isNum;

            this.note= note;
        }

        /**
         * Replaces the default toast text and returns this for chaining.
         */
        public MaxTextLengthFilter setMessage(String message){
            this.message=message;
            return this;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Room left once the replaced range is removed. With max 10, 8 characters present and
            // none selected, keep is 2, so pasting 4 characters shows a toast and keeps only the
            // first 2.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            if (keep < (end - start)) {
                if (TextUtils.isEmpty(message)){
                    ToastUtil.showToast(getActivity(), String.format("%s最多%s位",note,mMaxLength));
                }else {
                    ToastUtil.showToast(getActivity(), message);

                }


            }
            // With no room left, all input is dropped.
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                if (isNum){

                    int posDot = dest.toString().indexOf(".");
                    // Once the text has at least two characters after a dot that is not at the
                    // start, any further insertion is refused wherever the cursor is.
                    if (start < end && posDot > 0&&(dest.length() - posDot) > 2){
                        ToastUtil.showToast(getActivity(),"小数点后只能输两位");

                        return "";
                    }else if (start < end &&posDot > 1&& dest.toString().equals("0.") && source.equals("0")){
                        ToastUtil.showToast(getActivity(),"请输入正确格式的金额");
                        return "";
                    }
                    else if (start < end &&posDot < 0&& dest.toString().equals("0") && !source.equals(".")){
                        ToastUtil.showToast(getActivity(),"请输入正确格式的金额");
                        return "";
                    }

                    return null;

                }else {
                    return null; // keep original
                }
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }
    /**
     * Result callback for initChangeData; onsucess runs after huxdetal has been filled.
     */
    public interface Vcalback{
        void onsucess();
        void onerror();
    }

}
