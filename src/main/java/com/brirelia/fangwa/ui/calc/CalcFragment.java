/*
 * A mortgage calculator screen that sends the entered amounts, the picked options and the selected
 * tab's type to a server, then shows the computed figures. Option lists (PairResultBean) are
 * fetched in initData, and getMpair fetches them again if they are still absent. Each picker
 * writes an option's display name into a TextView, and req maps those names back to codes with
 * getItemCode before it sends the CalcReqBean. On a successful answer, req stores the result and
 * the down payment it sent, then calls setData. setData fills three amount labels, the monthly
 * payment and a three-slice pie chart.
 */
package com.brirelia.fangwa.ui.calc;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.CalReqBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.CalResultBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.SelectDialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CalcFragment extends BaseFragment implements CalcContract.IPageView {
    PieChart mChart;
    EditText edt_total;
    EditText edt_dkje;
    EditText edt_gjjdk;
    TextView t_login;
    TextView t_tab1;
    TextView t_tab2;
    TextView t_year;
    TextView t_sf;
    TextView t_ll;
    TextView t_gjjyear;
    TextView t_gjjlv;
    TextView t_1;
    TextView t_2;
    TextView t_3;
    TextView tt_1;
    TextView tt_2;
    TextView tt_3;
    TextView yg;
    LinearLayout con;
    private CalcPresent mainPresent;
    /**
     * Result of the last request that succeeded. It is replaced on each success, before setData
     * runs.
     */
    CalResultBean mba;
    /**
     * Down payment text sent with the request whose answer is in mba. It is plain decimal text, so
     * setData can both show it and parse it.
     */
    String mDownPayment;

    /**
     * args may be null, which is what newInstance() passes. Nothing in this class reads the
     * arguments.
     */
    public static CalcFragment newInstance(Bundle args) {
        CalcFragment fragment = new CalcFragment();
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Loan type sent in every request. It starts as "1", which matches the first tab, and only
     * sseTab changes it.
     */
    String typeCode = "1";

    /**
     * typeCode is set before req() so the new request carries the chosen tab's type. req() runs
     * here only once the option lists are loaded and a total and ratio have been entered.
     */
    public void sseTab(String type) {
        typeCode = type;
        // Only "1" gets the first tab's highlight. Every other value, "2" from the second tab,
        // styles the second tab as selected.
        if (type.equals("1")) {
            t_tab1.setBackgroundResource(R.drawable.tableft_cal);
            t_tab2.setBackgroundResource(R.drawable.tabright_check_cal);
            t_tab1.setTextColor(getResources().getColor(R.color.white));
            t_tab2.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            t_tab1.setBackgroundResource(R.drawable.tableft_chec_cal);
            t_tab2.setBackgroundResource(R.drawable.tabright_cal);
            t_tab1.setTextColor(getResources().getColor(R.color.colorPrimary));
            t_tab2.setTextColor(getResources().getColor(R.color.white));
        }
        // This check is narrower than the calculate button's. The commercial loan amount, term and
        // rate fields are not checked before req runs.
        if (mpairResultBean != null && !StringUtil.isStringEmpty(edt_total.getText().toString())
                && !StringUtil.isStringEmpty(t_sf.getText().toString())) {
            req();
        }
    }

    public static CalcFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        initTopBar("计算器");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the hosting activity rather than popping a fragment.
                getActivity().finish();
            }
        });
        mainPresent = new CalcPresent(this);
        // Preloads the option lists so the pickers can open without a fetch. init() is called on
        // each loaded bean as soon as it arrives, here and in getMpair.
        NetUtil.getInstance().calcpair(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean baseBean) {
                mpairResultBean = baseBean;
                mpairResultBean.init();
            }
        });
    }

    PairResultBean mpairResultBean;

    /**
     * Hands the option lists to callBack. If they are cached, the call is synchronous; otherwise
     * it happens after a fresh request succeeds. If the load from initData is still pending, a
     * second request starts, and whichever answer arrives last stays in mpairResultBean. callBack
     * is invoked only from the success handler, so a failed load opens no picker.
     */
    public void getMpair(CallBack callBack) {
        if (mpairResultBean == null) {
            NetUtil.getInstance().calcpair(getThisFragment(), new BaseObserver<PairResultBean>() {
                @Override
                public void onHandleSuccess(PairResultBean baseBean) {
                    mpairResultBean = baseBean;
                    mpairResultBean.init();
                    callBack.suncee(mpairResultBean);
                }
            });
        } else {
            callBack.suncee(mpairResultBean);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calc;
    }

    @Override
    public void initView(View baseView) {
        mChart = (PieChart) baseView.findViewById(R.id.pie);
        edt_total = (EditText) baseView.findViewById(R.id.edt_total);
        edt_dkje = (EditText) baseView.findViewById(R.id.edt_dkje);
        edt_gjjdk = (EditText) baseView.findViewById(R.id.edt_gjjdk);
        t_login = (TextView) baseView.findViewById(R.id.t_login);
        t_tab1 = (TextView) baseView.findViewById(R.id.t_tab1);
        t_tab2 = (TextView) baseView.findViewById(R.id.t_tab2);
        t_year = (TextView) baseView.findViewById(R.id.t_year);
        t_sf = (TextView) baseView.findViewById(R.id.t_sf);
        t_ll = (TextView) baseView.findViewById(R.id.t_ll);
        t_gjjyear = (TextView) baseView.findViewById(R.id.t_gjjyear);
        t_gjjlv = (TextView) baseView.findViewById(R.id.t_gjjlv);
        t_1 = (TextView) baseView.findViewById(R.id.t_1);
        t_2 = (TextView) baseView.findViewById(R.id.t_2);
        t_3 = (TextView) baseView.findViewById(R.id.t_3);
        tt_1 = (TextView) baseView.findViewById(R.id.tt_1);
        tt_2 = (TextView) baseView.findViewById(R.id.tt_2);
        tt_3 = (TextView) baseView.findViewById(R.id.tt_3);
        yg = (TextView) baseView.findViewById(R.id.yg);
        con = (LinearLayout) baseView.findViewById(R.id.con);
        // A tab click recalculates at once with the current field values, once a total and a
        // down payment ratio are set.
        RxView.clicks(t_tab1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sseTab("1");
            }
        });
        RxView.clicks(t_tab2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sseTab("2");

            }
        });

        // Calculate button. It checks the total, ratio, commercial loan amount, term and rate in
        // that order and stops with a toast at the first empty one. The provident fund amount,
        // term and rate are not required here.
        RxView.clicks(t_login).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (StringUtil.isStringEmpty(edt_total.getText().toString())) {
                    ToastUtil.showToast(getActivity(), "请输入总价");
                    return;
                }
                if (StringUtil.isStringEmpty(t_sf.getText().toString())) {
                    ToastUtil.showToast(getActivity(), "请选择首付比例");
                    return;
                }
                if (StringUtil.isStringEmpty(edt_dkje.getText().toString())) {
                    ToastUtil.showToast(getActivity(), "请输入商业贷款金额");
                    return;
                }
                if (StringUtil.isStringEmpty(t_year.getText().toString())) {
                    ToastUtil.showToast(getActivity(), "请选择商业贷款年限");
                    return;
                }
                if (StringUtil.isStringEmpty(t_ll.getText().toString())) {
                    ToastUtil.showToast(getActivity(), "请选择商业贷款利率");
                    return;
                }
                req();

            }
        });
        // The whole parent row of t_year is the tap target, not just the text. The cast assumes
        // that parent is a View.
        RxView.clicks((View) t_year.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getMpair(new CallBack() {
                    @Override
                    public void suncee(PairResultBean mba) {
                        // The dialog lists the option names stored under this key. The chosen
                        // index options1 is looked up in the same list, and its name, not its
                        // code, is shown; req later turns that name back into a code. The list is
                        // read from the field mpairResultBean, which getMpair has set before
                        // calling back.
                        SelectDialogUtil.getInstance().show("商业贷款年限", getActivity(), mpairResultBean.getList("商业贷款年限"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // Picking a value only updates the text. Nothing is recalculated
                                // until a tab or the calculate button is pressed.
                                t_year.setText(mpairResultBean.getList("商业贷款年限").get(options1).getName());
                            }
                        });
                    }
                });

            }
        });
        RxView.clicks((View) t_gjjyear.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getMpair(new CallBack() {
                    @Override
                    public void suncee(PairResultBean mba) {
                        // Same pattern as the commercial term picker, under the provident fund
                        // term key. The name lands in t_gjjyear.
                        SelectDialogUtil.getInstance().show("公积金贷款年限", getActivity(), mpairResultBean.getList("公积金贷款年限"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                t_gjjyear.setText(mpairResultBean.getList("公积金贷款年限").get(options1).getName());
                            }
                        });
                    }
                });

            }
        });
        RxView.clicks((View) t_ll.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getMpair(new CallBack() {
                    @Override
                    public void suncee(PairResultBean mba) {
                        // Same pattern, under the commercial rate key. The picked name lands in
                        // t_ll.
                        SelectDialogUtil.getInstance().show("商业贷款利率", getActivity(), mpairResultBean.getList("商业贷款利率"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                t_ll.setText(mpairResultBean.getList("商业贷款利率").get(options1).getName());
                            }
                        });
                    }
                });

            }
        });
        RxView.clicks((View) t_gjjlv.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getMpair(new CallBack() {
                    @Override
                    public void suncee(PairResultBean mba) {
                        // Same pattern, under the provident fund rate key. The picked name lands
                        // in t_gjjlv.
                        SelectDialogUtil.getInstance().show("公积金贷款利率", getActivity(), mpairResultBean.getList("公积金贷款利率"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                t_gjjlv.setText(mpairResultBean.getList("公积金贷款利率").get(options1).getName());
                            }
                        });
                    }
                });

            }
        });
        RxView.clicks((View) t_sf.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getMpair(new CallBack() {
                    @Override
                    public void suncee(PairResultBean mba) {
                        // The ratio's code is also the multiplier that req uses for the down
                        // payment. Its codes therefore have to parse as BigDecimal.
                        SelectDialogUtil.getInstance().show("首付比例", getActivity(), mpairResultBean.getList("首付比例"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                t_sf.setText(mpairResultBean.getList("首付比例").get(options1).getName());
                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * Builds the request from what the screen currently shows, turning every selected display name
     * back into its code, so mpairResultBean must be loaded. Parsing throws
     * NumberFormatException on an empty or non-numeric total or ratio code.
     */
    private void req() {
        CalReqBean calReqBean = new CalReqBean();
        // The provident fund amount is sent as typed and nothing checks it, so it may be empty.
        calReqBean.setAccumulationFundLoan(edt_gjjdk.getText().toString());
        calReqBean.setTotal(edt_total.getText().toString());
        // Each shown name is mapped back to a code under the same key its picker used. A field
        // whose picker was never used is looked up with whatever text it currently holds.
        calReqBean.setDownPaymentRatio(mpairResultBean.getItemCode("首付比例", t_sf.getText().toString()));
        // Down payment is total times ratio code. For example, total "100" with code "0.3" gives
        // "30.0". It is written in plain decimal notation.
        final String downPayment = new BigDecimal(edt_total.getText().toString()).multiply(new BigDecimal(mpairResultBean.getItemCode("首付比例", t_sf.getText().toString()))).toPlainString();
        calReqBean.setDownPaymentMoney(downPayment);
        calReqBean.setAccumulationFundMonth(mpairResultBean.getItemCode("公积金贷款年限", t_gjjyear.getText().toString()));
        calReqBean.setAccumulationFundRate(mpairResultBean.getItemCode("公积金贷款利率", t_gjjlv.getText().toString()));
        calReqBean.setCommercialLoan(edt_dkje.getText().toString());
        calReqBean.setCommercialMonth(mpairResultBean.getItemCode("商业贷款年限", t_year.getText().toString()));
        calReqBean.setCommercialRate(mpairResultBean.getItemCode("商业贷款利率", t_ll.getText().toString()));
        // The total loan is filled from the same total price text as setTotal, not from a sum of
        // the two loans.
        calReqBean.setTotalLoan(edt_total.getText().toString());
        // typeCode reflects the tab selected at the moment req runs, not when the answer arrives.
        calReqBean.setType(typeCode);
        NetUtil.getInstance().calresult(getThisFragment(), calReqBean, new BaseObserver<CalResultBean>() {
            @Override
            public void onHandleSuccess(CalResultBean baseBean) {
                mba = baseBean;
                // mDownPayment has to be assigned before setData, because setData reads it for t_1
                // and for the first slice.
                mDownPayment = downPayment;
                setData(mba);
            }
        });
    }

    /**
     * Empty, like the two progress hooks below, so these IPageView calls have no effect on this
     * screen.
     */
    @Override
    public void onBack() {

    }

    @Override
    public void showListProgress(String message) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * t_1 and the first slice show the down payment that was sent with the answered request, so
     * edits made while the request was pending do not change it.
     */
    private void setData(CalResultBean baseBean) {
        t_1.setText(mDownPayment + "元");
        // Concatenating the Float uses Float.toString, which changes how some amounts are written.
        // For example, 12000000 shows as "1.2E7元", and 1234567.89 shows as "1234567.9元" because a
        // float keeps only about seven significant digits.
        t_2.setText(Float.valueOf(baseBean.getData().getLoanTotal()) + "元");
        t_3.setText(Float.valueOf(baseBean.getData().getInterest()) + "元");
        tt_1.setText("首付");
        tt_2.setText("贷款总额");
        tt_3.setText("利息");
        // The monthly payment is shown exactly as returned, without parsing, after a ￥ sign.
        yg.setText("￥" + baseBean.getData().getMonthLoan());
        // The result panel stays hidden until the first successful answer.
        con.setVisibility(View.VISIBLE);
        List<PieEntry> entries = new ArrayList<>();

        // The slices are down payment, loan total and interest, in that order. The three colours
        // below are applied to them in the same order. mDownPayment comes from toPlainString, so
        // Float.valueOf can parse it.
        entries.add(new PieEntry(Float.valueOf(mDownPayment),"首付"));
        entries.add(new PieEntry(Float.valueOf(baseBean.getData().getLoanTotal()), "贷款总额"));
        entries.add(new PieEntry(Float.valueOf(baseBean.getData().getInterest()), "利息"));


        PieDataSet dataSet = new PieDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#fdca3d"));
        colors.add(Color.parseColor("#3e92ff"));
        colors.add(Color.parseColor("#fd8160"));
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(0f);
        data.setDrawValues(false);
        data.setDrawValues(true);
        // An empty Description hides the chart's default description label.
        Description description = new Description();
        description.setText("");
        mChart.setDrawSlicesUnderHole(false);
        // The legend and slice labels are turned off. The amounts and their names appear in the t_
        // and tt_ text views instead.
        mChart.getLegend().setEnabled(false);
        mChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
        mChart.setDrawEntryLabels(false);
        mChart.setDescription(description);
        // setData replaces any earlier pie data, and invalidate redraws the chart with the new
        // slices.
        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * Receives the loaded option lists from getMpair, either at once or after the fetch succeeds.
     */
    public interface CallBack {
        void suncee(PairResultBean mba);
    }
}
