/*
 * Shows one distribution-rule record as a read-only page. initView binds the views and hides the
 * editing sections, and initData sets the title and calls req. req asks initChangeData to fetch
 * the record by the "data" argument; on success the record is stored in huxdetal and its fields
 * are copied into the form, with its commission items drawn as rows by showList. A second path
 * edits rows held in commissionsList: changeList, addItem and click rebuild the rows and write
 * user input back into the items, and EditInputFilter limits the price input. getRqBean then
 * gathers the form text and the complete rows into a request bean.
 */
package com.brirelia.fangwa.ui.fabu.fxgz;

import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.actionsheet.ActionSheet;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.CommissionsItem;
import com.brirelia.fangwa.bean.FxHouseBeanDetail;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.net.AddHouseFxReqBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.FxDetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BasePayFragment;
import com.brirelia.fangwa.ui.yongjinlist.YongjinListFragment;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FxGzFabuFragment extends BasePayFragment implements FxGzFabuContract.IPageView, BaseQuickAdapter.OnItemClickListener {
    RecyclerView listFxview;
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    LinearLayout topdetail, contain, czlayout, yjlsititem;
    EditText edt_name, edt_tol, edt_price, edt_1, edt_2, edt_3, edt_4, edt_area, edt_room, edt_hall, edt_content, edt_unit, edt_fenbu, edt_bm, edt_day1, edt_day2;
    TextView t_start, t_end, t_state, t_yj_title, t_edtime, t_send1, t_send2;
    LinearLayout bottom;
    RecyclerView listView;
    /**
     * Copied as-is into the request by getRqBean; nothing in this class assigns it after the field
     * initializer.
     */
    String orderNo = "";
    HorizontalScrollView containScrollView;
    /**
     * Null until the first successful load, so the commission click handler and getRqBean with
     * "edt" set depend on initChangeData having succeeded.
     */
    FxHouseBeanDetail huxdetal;
    LinearLayout layout_add;
    /**
     * Editable rows used by changeList, addItem and getReqComList; separate from the record's own
     * commission list that showList draws.
     */
    ArrayList<CommissionsItem> commissionsList;

    String id;

    /**
     * Callers put the record id under "data" and may set the boolean "edt"; the no-argument
     * overload passes an empty Bundle, so getArguments() is non-null but "data" reads as null.
     */
    public static FxGzFabuFragment newInstance(Bundle args) {
        FxGzFabuFragment fragment = new FxGzFabuFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static FxGzFabuFragment newInstance() {
        return newInstance(new Bundle());
    }

    /**
     * Both lists are created here so that getListFile, changeList and getReqComList can run before
     * any data is loaded.
     */
    public FxGzFabuFragment() {
        commissionsList = new ArrayList<>();
        list = new ArrayList<>();
    }

    @Override
    public void initData() {
        initTopBar("分销规则");
        req();
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

    }





    /**
     * Adds one calendar year through Calendar.add, so month-end dates are clamped to the target
     * month rather than rolled over.
     */
    Date getYerAfr(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.YEAR, 1);
        return c.getTime();
    }

    /**
     * Reads "data", the detail id, from the arguments. Loads the detail and then fills the
     * read-only form. On error the fields keep their previous content.
     */
    private void req() {
        // Reads the same "data" value that getLayoutId stores in id; onActivityResult calls this
        // again to reload.
        initChangeData(getArguments().getString("data"), new Vcalback() {
            @Override
            public void onsucess() {

                // Registered again on every successful load; setOnClickListener replaces the
                // earlier listener, so handlers never stack.
                yjlsititem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full commission list only when the record has at least one
                        // item; taps on an empty or null list do nothing.
                        if (huxdetal.getCommissions() != null && huxdetal.getCommissions().size() > 0) {

                            YongjinListFragment yongjinListFragment = YongjinListFragment.newInstance();
                            yongjinListFragment.setCommissionsItemArrayList(huxdetal.getCommissions());
                            luanchFragment(yongjinListFragment);
                        }
                    }
                });
                // With a null list showList is skipped, so the title count and rows from an
                // earlier load stay on screen.
                if (huxdetal.getCommissions() != null) {
                    showList(huxdetal.getCommissions());
                }

                edt_1.setText(huxdetal.getReport());
                edt_2.setText(huxdetal.getLook());
                edt_3.setText(huxdetal.getCommission());
                edt_4.setText(huxdetal.getComment());
                // An empty price shows a fixed text instead of a blank field; the two day fields
                // below follow the same rule.
                if (!StringUtil.isStringEmpty(huxdetal.getPrice())) {
                    edt_price.setText(huxdetal.getPrice());
                } else {

                    edt_price.setText("无");
                }
                if (!StringUtil.isStringEmpty(huxdetal.getDay1())) {
                    // Non-empty day values get a unit suffix, so "7" is shown as "7天".
                    edt_day1.setText(huxdetal.getDay1() + "天");
                }else{
                    edt_day1.setText("无");
                }
                // findViewById returns null when the layout has no such id, so this field is
                // checked before use. A display value of 0 picks the first text, and any other
                // value picks the second.
                if (edt_bm != null) {
                    edt_bm.setText(huxdetal.getDisplay() == 0 ? "全号" : "前三后四");
                }
                if (!StringUtil.isStringEmpty(huxdetal.getDay2())) {
                    edt_day2.setText(huxdetal.getDay2() + "天");
                }else{
                    edt_day2.setText("无");
                }

                t_start.setText(huxdetal.getStartTime());
                t_end.setText(huxdetal.getEndTime());

            }

            @Override
            public void onerror() {

            }
        });
    }


    /**
     * Keeps only items whose name and price are both non-empty and returns a new list on each
     * call. For example, three rows where one has no price give a list of two.
     */
    private ArrayList<CommissionsItem> getReqComList() {
        ArrayList<CommissionsItem> reglist = new ArrayList<>();
        for (CommissionsItem itme : commissionsList) {
            if (!StringUtil.isStringEmpty(itme.getName()) && !StringUtil.isStringEmpty(itme.getPrice())) {
                reglist.add(itme);
            }
        }
        return reglist;
    }

    /**
     * Returns an empty string when at least one complete row exists; otherwise it returns the
     * message to show.
     */
    private String checkYonjin() {
        if (getReqComList().size() == 0) {
            return "请填写完整佣金方案";
        }
        for (CommissionsItem itme : getReqComList()) {
            if (StringUtil.isStringEmpty(itme.getName()) && StringUtil.isStringEmpty(itme.getPrice())) {
                return "请填写完整佣金方案";
            }
        }
        return "";
    }

    @Override
    public int getLayoutId() {
        // Side effect: caches the "data" argument in id while reporting the layout.
        id = getArguments().getString("data");
        return R.layout.fragment_fabufx_noe;
    }

    /**
     * Difference in milliseconds: positive when d1 is later than d2, zero when they are equal.
     */
    public long compareDate(Date d1, Date d2) {
        return d1.getTime() - d2.getTime();
    }

    @Override
    public void initView(View v) {
        edt_day1 = v.findViewById(R.id.edt_day1);
        edt_day2 = v.findViewById(R.id.edt_day2);
        edt_bm = v.findViewById(R.id.edt_bm);

        t_yj_title = v.findViewById(R.id.t_yj_title);
        czlayout = v.findViewById(R.id.czlayout);
        layout_add = v.findViewById(R.id.layout_add);
        contain = v.findViewById(R.id.contain);
        edt_name = v.findViewById(R.id.edt_name);
        t_start = v.findViewById(R.id.t_start);
        t_end = v.findViewById(R.id.t_end);
        t_state = v.findViewById(R.id.t_state);
        listFxview = v.findViewById(R.id.list);
        edt_price = v.findViewById(R.id.edt_price);
        yjlsititem = v.findViewById(R.id.yjlsititem);
        edt_1 = v.findViewById(R.id.edt_1);
        edt_2 = v.findViewById(R.id.edt_2);
        edt_3 = v.findViewById(R.id.edt_3);
        edt_4 = v.findViewById(R.id.edt_4);

        edt_area = v.findViewById(R.id.edt_area);
        edt_room = v.findViewById(R.id.edt_room);
        containScrollView = v.findViewById(R.id.containScrollView);
        edt_hall = v.findViewById(R.id.edt_hall);
        edt_tol = v.findViewById(R.id.edt_tol);
        edt_content = v.findViewById(R.id.edt_content);
        edt_unit = v.findViewById(R.id.edt_unit);
        edt_fenbu = v.findViewById(R.id.edt_fenbu);

        bottom = v.findViewById(R.id.bottom);
        // Hides the bottom bar, the edit section, the top detail block and the edit-time label,
        // which leaves the page read-only.
        bottom.setVisibility(View.GONE);
        czlayout.setVisibility(View.GONE);
        topdetail = v.findViewById(R.id.topdetail);
        topdetail.setVisibility(View.GONE);
        t_edtime = v.findViewById(R.id.t_edtime);
        t_edtime.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is the value onSu reports, so a screen that finishes this way triggers a
        // reload of the record.
        if (resultCode == 1) {
            req();
        }
    }

    private void update() {

    }


    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }


    @Override
    public void onBack() {
        // Finishes the whole host activity rather than popping only this fragment.
        getActivity().finish();
    }

    @Override
    public void onSu() {
        // The result is set before finishing, so the caller receives code 1 in its
        // onActivityResult.
        getActivity().setResult(1);
        onBack();
    }

    @Override
    public void showDiliaofaile(String s, String s1) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Draws one read-only row per item; the title shows the item count, and every row opens the
     * same full list. The price text is the price followed by its unit, such as "5" plus the unit
     * string.
     */
    public void showList(ArrayList<CommissionsItem> commissionsList) {
        t_yj_title.setText("佣金方案（" + commissionsList.size() + "个）");
        // Cleared first so that reloads replace the rows instead of appending duplicates.
        contain.removeAllViews();
        for (CommissionsItem commissionsItem : commissionsList) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.itemyj_noe, null, false);
            TextView t_name = v.findViewById(R.id.t_name);
            TextView t_price = v.findViewById(R.id.t_price);
            t_name.setText(commissionsItem.getName());
            t_price.setText(commissionsItem.getPrice() + commissionsItem.getPrice_unit());
            contain.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YongjinListFragment yongjinListFragment = YongjinListFragment.newInstance();
                    yongjinListFragment.setCommissionsItemArrayList(commissionsList);
                    luanchFragment(yongjinListFragment);
                }
            });
        }
    }


    /**
     * Rebuilds every editable row from commissionsList. Each row's watchers write name and price
     * back into its own item, so the list always mirrors what is on screen.
     */
    public void changeList(boolean detail) {
        contain.removeAllViews();
        int i = 0;
        for (CommissionsItem commissionsItem : commissionsList) {
            // Keeps each item's stored position equal to its current index after removals.
            commissionsItem.setPosition(i);
            View v = LayoutInflater.from(getContext()).inflate(R.layout.itemyj, null, false);
            EditText edt_name = v.findViewById(R.id.edt_name);
            ImageView img_del = v.findViewById(R.id.img_del);
            TextView schmea = v.findViewById(R.id.schmea);
            TextView price_unit = v.findViewById(R.id.price_unit);
            EditText price = v.findViewById(R.id.price);
            // getMaxleng is passed as the filter's numeric ceiling (MAX_VALUE), not as a character
            // count.
            price.setFilters(new InputFilter[]{new EditInputFilter(commissionsItem.getMaxleng())});
            price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs on every edit, including setText calls, so getReqComList always sees
                    // the current price text.
                    commissionsItem.setPrice(editable.toString());

                }
            });

            // Set before the watcher is attached, so the initial fill does not call setName.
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
            schmea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    click(price, price_unit, commissionsItem, schmea);
                }
            });
            schmea.setText(commissionsItem.getSchemaS());
            // The price watcher is already attached here, so this writes the same price back into
            // the item.
            price.setText(commissionsItem.getPrice());
            price_unit.setText(commissionsItem.getPrice_unit());

            // Copy of the row index for the delete handler. The index stays valid because every
            // removal rebuilds all rows and renumbers them.
            int finalI = i;
            img_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At least one row is always kept; deleting the last one only shows a toast.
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
     * Lets the user pick a scheme from CommissionsItem.arr. Index 0 sets schema "0" and index 1
     * sets "1"; any other index changes no schema but still runs the reset below.
     */
    void click(TextView price, TextView unit, CommissionsItem commissionsItem, TextView textView) {
        ActionSheet.createBuilder(getActivity(), getFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(CommissionsItem.arr)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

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
                        // The unit and the price ceiling are read again after the schema change.
                        // The old price is cleared so that a value entered under the previous
                        // ceiling cannot remain.
                        unit.setText(commissionsItem.getPrice_unit());
                        price.setText("");
                        commissionsItem.setPrice("");
                        price.setFilters(new InputFilter[]{new EditInputFilter(commissionsItem.getMaxleng())});
                    }
                }).show();
    }


    /**
     * Appends one item and rebuilds all rows, so edits already typed into existing rows are kept
     * in their items.
     */
    public void addItem(String price, String name, String schma) {
        CommissionsItem item = new CommissionsItem();
        item.setPrice(price);
        item.setName(name);
        item.setSchema(schma);
        commissionsList.add(item);
        changeList(false);
    }

    public interface Vcalback {
        void onsucess();

        void onerror();
    }


    /**
     * The result is stored in huxdetal before onsucess runs, because the callback reads it. On
     * error the base observer handles the error first and then onerror runs.
     */
    void initChangeData(String id, Vcalback vcalback) {
        NetUtil.getInstance().FxgzDetail(getThisFragment(), id, new BaseObserver<FxDetailResultBean>() {

            @Override
            public void onHandleSuccess(FxDetailResultBean newHouseDetailResultBean) {

                huxdetal = newHouseDetailResultBean.getData();
                vcalback.onsucess();
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                vcalback.onerror();
            }

        });
    }
    /**
     * Filters decimal input. It allows only digits and one dot, at most POINTER_LENGTH decimal
     * places and no leading zero, and it keeps the resulting value no greater than MAX_VALUE.
     */
    public class EditInputFilter implements InputFilter {
        Pattern p;
        /**
         * The initial 1000 is always replaced by the constructor argument.
         */
        public int MAX_VALUE = 1000;
        private static final String POINTER = ".";
        public static final int POINTER_LENGTH = 2;

        public EditInputFilter(int maxlen) {
            this.MAX_VALUE=maxlen;
            // Matches any run of digits and dots, including an empty run.
            p = Pattern.compile("([0-9]|\\.)*");//0～9的数字或者.

        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            String sourceText = source.toString();
            String destText = dest.toString();




            // An empty source means a deletion. With dest "5.2", deleting the "5" at position 0
            // finds the dot at index 1 and puts back "0", which leaves "0.2".
            if (TextUtils.isEmpty(sourceText)) {
                if (dstart == 0 && destText.indexOf(POINTER) == 1) {
                    // 删除小数点前唯一的数字时补"0"
                    return  "0";
                }
                return "";
            }

            Matcher matcher = p.matcher(source);
            // 已经存在小数点的情况下，只能输入小数点和数字
            if (destText.contains(POINTER)) {
                if (!matcher.matches()) {
                    return "";
                } else {
                    // Checks for a dot only in the text that will remain, so replacing a selected
                    // dot with a new one is allowed. With dest "1.5", typing "." at the end is
                    // rejected.
                    if (sourceText.contains(POINTER) && (destText.substring(0, dstart) + destText.substring(dend)).contains(POINTER)) { // 只能输入一个小数点
                        return "";
                    }
                }
                // 验证小数位精度是否正确
                int index = destText.indexOf(POINTER);
                // With dest "3.25", the length 4 minus dot index 1 is 3, which is greater than 2.
                // Input after the dot is then rejected, while input before it still passes.
                if (destText.trim().length() - index > POINTER_LENGTH) {
                    if (dstart > index) {
                        return "";
                    }
                }
            } else {
                if (!matcher.matches()) {
                    return "";
                } else {
                    // A dot typed at the start becomes "0."; a "0" typed at the start is refused
                    // while there is no dot.
                    if(POINTER.equals(source) && dstart == 0) { // 第1个字符为"."，输入值为"0."
                        return "0.";
                    } else if ("0".equals(source) && dstart == 0) {
                            // 首位不允许输入"0"
                            return "";
                        }
                    }
                }


            // Builds the text as it would be after the edit. With MAX_VALUE 100 and dest "99",
            // typing "9" at the end gives 999, so the replaced range is returned (empty for an
            // insert) and the edit has no effect.
            String first = destText.substring(0, dstart);
            String second = destText.substring(dend, destText.length());

            String sum = first +sourceText+ second;
            double sumText = Double.parseDouble(sum);
            if (sumText > MAX_VALUE) {
                return dest.subSequence(dstart, dend);
            }
            return sourceText;
        }


    }

    /**
     * Caps the text length and shows a toast when input is cut. When isNum is set it also refuses
     * a third decimal place and a digit after a lone "0".
     */
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;
        private String message = null;
        private String note;
        private boolean isNum;

        public MaxTextLengthFilter(int max,boolean isNum,String note) {
            mMaxLength = max;
            this.isNum=isNum;
            this.note=note;
        }

        public MaxTextLengthFilter setMessage(String message) {
            this.message = message;
            return this;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Room left after the edit. For example, with max 5, a dest of length 4 and one
            // character replaced, keep is 5 - (4 - 1) = 2.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            // The toast uses the custom message when one was set; otherwise it is built from note
            // and the maximum.
            if (keep < (end - start)) {
                if (TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(getActivity(), String.format("%s最多%s位", note, mMaxLength));
                } else {
                    ToastUtil.showToast(getActivity(), message);
                }
            }
            if (keep <= 0) {

                return "";
            } else if (keep >= end - start) {// 如果输入的长度没超出上限

                if (isNum) {
                    int posDot = dest.toString().indexOf(".");

                    // With dest "1.25", posDot is 1 and 4 - 1 = 3 > 2, so any new character is
                    // refused, wherever it is typed.
                    if (start < end&&posDot>0 && (dest.length() - posDot) > 2) {
                        ToastUtil.showToast(getActivity(), "小数点后只能输两位");
                        return "";
                    }
                    if (start < end&&posDot>1 && (dest.toString().equals("0.")) && source.equals("0")) {


                        ToastUtil.showToast(getActivity(),"请输入正确格式的金额");
                        return "";
                    }
                    // With dest "0" and no dot, any input other than "." is refused, so "0"
                    // followed by "5" never becomes "05".
                    if (start < end&&posDot<0 &&  dest.toString().equals("0") && !source.equals(".")) {
                        ToastUtil.showToast(getActivity(),"请输入正确格式的金额");
                        return "";
                    }
                    // A null return tells the framework to accept the source unchanged.
                    return null;
                }
                return null; // keep original
            } else {
                // Keeps only what fits. With keep 2 and source "abc", "ab" is inserted.
                return source.subSequence(start, start + keep);
            }
        }


    }
    /**
     * Builds the request from the shown field text. The id is set only when the "edt" argument is
     * true, which requires huxdetal to be loaded. The commissions come from the editable rows, not
     * from the loaded record.
     */
    @Override
    public AddHouseFxReqBean getRqBean() {
        AddHouseFxReqBean addHouseReqBean = new AddHouseFxReqBean();
        if (getArguments().getBoolean("edt")) {
            addHouseReqBean.setId(huxdetal.getId());
        }
        addHouseReqBean.setOrderNo(orderNo);

        addHouseReqBean.setComment(edt_4.getText().toString());
        addHouseReqBean.setCommission(edt_3.getText().toString());
        addHouseReqBean.setStartTime(t_start.getText().toString());
        addHouseReqBean.setEndTime(t_end.getText().toString());
        addHouseReqBean.setLook(edt_2.getText().toString());
        addHouseReqBean.setPrice(edt_price.getText().toString());
        addHouseReqBean.setReport(edt_1.getText().toString());

        addHouseReqBean.setCommissions(getReqComList());


        return addHouseReqBean;
    }

    /**
     * Created empty in the constructor; getListFile returns this same instance, not a copy.
     */
    ArrayList<String> list;

    @Override
    public ArrayList<String> getListFile() {
        return list;

    }
}
