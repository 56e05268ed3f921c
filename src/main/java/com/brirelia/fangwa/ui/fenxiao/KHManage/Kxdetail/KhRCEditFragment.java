/*
 * Edits and submits the list of "认筹" rows for the record named by the "id" argument. initData
 * loads a code/name dictionary first, then showrc loads the existing rows into mydatesTemp.
 * initRCList rebuilds one inflated view per visible row, and each field writes straight back into
 * its row object. Watchers derive area, unit price or total price from the other two. reqOk sends
 * the rows not flagged with action 2, then notifies CallBack and closes the screen.
 */
package com.brirelia.fangwa.ui.fenxiao.KHManage.Kxdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.KhRcResultBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.ExtendedEditText;
import com.brirelia.fangwa.utils.SelectDialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class KhRCEditFragment extends BaseFragment {
    /**
     * Called after a successful submission, just before the fragment backs out.
     */
    public interface CallBack {
        void onuscees();
    }




    LinearLayout layout_contain_rc;
    LinearLayout layout_add;
    LinearLayout layout_ok;
    NestedScrollView nestedScrollView;
    CallBack callBack;
    public CallBack getCallBack() {
        return callBack;
    }
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The dictionary for the "认筹" type field, which gives the display names and the options for
     * the picker. init() is called on it right after each fetch and before any lookup.
     */
    PairResultBean mpairResultBean;

    DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public static KhRCEditFragment newInstance(Bundle args) {
        KhRCEditFragment fragment = new KhRCEditFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The working rows. Each row view closes over its own entry and edits it in place, so this
     * list is exactly what reqOk filters and submits. Rows with action 2 stay in the list but are
     * hidden.
     */
    ArrayList<KhRcResultBean.Data> mydatesTemp = new ArrayList<>();

    public static KhRCEditFragment newInstance() {
        return KhRCEditFragment.newInstance(null);
    }

    @Override
    public void initData() {

        NetUtil.getInstance().rcpair(getThisFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                mpairResultBean = pairResultBean;
                mpairResultBean.init();
                showrc(getArguments().getString("id"));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_editkh_rc;
    }


    /**
     * Replaces mydatesTemp with the server rows for code. If the "add" argument is true, it
     * appends one blank row with action 1 and scrolls to it. The add and confirm buttons become
     * visible only here, after the rows have loaded.
     */
    private void showrc(String code) {
        NetUtil.getInstance().khDetailRc(getThisFragment(), code, new BaseObserver<KhRcResultBean>() {
            @Override
            public void onHandleSuccess(KhRcResultBean newHouseDetailResultBean) {
                mydatesTemp.clear();
                mydatesTemp.addAll(newHouseDetailResultBean.getData());
                if (getArguments().getBoolean("add")) {
                    KhRcResultBean.Data data = new KhRcResultBean.Data();
                    data.setAction(1);
                    mydatesTemp.add(data);
                }
                initRCList();
                layout_add.setVisibility(View.VISIBLE);
                layout_ok.setVisibility(View.VISIBLE);
                if (getArguments().getBoolean("add")) {
                    // Posted so the scroll runs after the current pass, once the rebuilt rows are
                    // in the layout and the true bottom is known.
                    handler.post(new Runnable() {
                        public void run() {
                            nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                        }
                    });
                }


            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
            }
        });
    }

    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    Handler handler = new Handler();

    /**
     * Rebuilds every row view from mydatesTemp. It first makes sure at least one visible row
     * exists: the loop stops at the first row whose action is not 2. If all rows have action 2, or
     * the list is empty, a blank action-1 row is appended. For example, after the last visible row
     * is deleted, the screen shows a fresh empty group.
     */
    private void initRCList() {
        int size = 0;
        for (KhRcResultBean.Data s : mydatesTemp) {
            if (s.getAction() == 2) {

            } else {
                size++;
                break;
            }

        }
        if (size == 0) {
            KhRcResultBean.Data data = new KhRcResultBean.Data();
            data.setAction(1);
            mydatesTemp.add(data);
        }
        // Old views are dropped, because every call recreates all rows and their listeners from
        // scratch.
        layout_contain_rc.removeAllViews();

        // The counter advances only for visible rows, so labels stay contiguous. Rows [A, B with
        // action 2, C] show as 第1组 and 第2组.
        int ip = 1;
        for (KhRcResultBean.Data item : mydatesTemp) {
            if (item.getAction() == 2) {
                continue;
            }
            View vitem = LayoutInflater.from(getContext()).inflate(R.layout.rcedit_item, null, false);
            TextView t_type = vitem.findViewById(R.id.t_ype);
            t_type.setText(mpairResultBean.getItemName("认筹",  "" + item.getType()));
            t_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the dictionary is missing, it is fetched first and the picker opens from
                    // the response. Otherwise the picker opens at once. In both branches a choice
                    // writes the option's name to the label and its code to the row's type.
                    if (mpairResultBean == null) {
                        NetUtil.getInstance().rcpair(getThisFragment(), new BaseObserver<PairResultBean>() {
                            @Override
                            public void onHandleSuccess(PairResultBean pairResultBean) {
                                mpairResultBean = pairResultBean;
                                mpairResultBean.init();
                                SelectDialogUtil.getInstance().show("认筹", getActivity(), mpairResultBean.getList("认筹"), null, null, new SelectDialogUtil.SelectCallBack() {
                                    @Override
                                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                        t_type.setText(mpairResultBean.getList("认筹").get(options1).getName());
                                        item.setType(mpairResultBean.getList("认筹").get(options1).getCode());
                                    }
                                });
                            }
                        });
                    } else {
                        SelectDialogUtil.getInstance().show("认筹", getActivity(), mpairResultBean.getList("认筹"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                t_type.setText(mpairResultBean.getList("认筹").get(options1).getName());
                                item.setType(mpairResultBean.getList("认筹").get(options1).getCode());
                            }
                        });
                    }
                }
            });
            TextView t_titleposiotn = vitem.findViewById(R.id.t_titleposiotn);
            ImageView img_de = vitem.findViewById(R.id.img_de);
            t_titleposiotn.setText("第" + (ip++) + "组");
            img_de.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row with a non-empty id is flagged with action 2 and kept, so it is hidden
                    // here and left out by reqOk. A row without an id is removed outright. The
                    // rebuild then renumbers the groups.
                    if (!StringUtil.isStringEmpty(item.getId())) {
                        item.setAction(2);
                    } else {
                        mydatesTemp.remove(item);
                    }
                    initRCList();


                }
            });
            ExtendedEditText t_zj = vitem.findViewById(R.id.edt_zj);
            EditText t_rcj = vitem.findViewById(R.id.edt_rcj);
            EditText t_ds = vitem.findViewById(R.id.edt_ds);
            EditText t_fh = vitem.findViewById(R.id.edt_fh);
            ExtendedEditText t_dj = vitem.findViewById(R.id.edt_dj);
            ExtendedEditText t_mj = vitem.findViewById(R.id.edt_mj);
            // One listener is shared by area, unit price and total. It fires on both gaining and
            // losing focus. It fills area only when area is empty and the other two are set: a
            // total of 1000000 and a unit price of 20000 give "50". DecimalFormat "#.##" keeps at
            // most two decimals, so 100 / 3 gives "33.33".
            View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    String unprice = t_dj.getText().toString();
                    String toalprice = t_zj.getText().toString();
                    String area = t_mj.getText().toString();

                    if (StringUtil.isStringEmpty(area) && !StringUtil.isStringEmpty(unprice) && !StringUtil.isStringEmpty(toalprice)) {
                        String vaue;
                        try {
                            double unpriceValue = Double.valueOf(unprice);
                            // A zero unit price would divide to infinity, so nothing is written in
                            // that case.
                            if (unpriceValue == 0) {
                                return;
                            }
                            vaue = decimalFormat.format(Double.valueOf(toalprice) * 1.0 / unpriceValue);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // areaWatcher stays detached around this write, so the row is updated
                        // explicitly with setArea, the step that watcher would normally perform.
                        t_mj.removeTextChangedListener();
                        item.setArea(vaue);
                        t_mj.setText(vaue);
                        t_mj.resetTextChangedListener();
                    }
                }

            };
            t_mj.setOnFocusChangeListener(onFocusChangeListener);
            t_dj.setOnFocusChangeListener(onFocusChangeListener);
            t_zj.setOnFocusChangeListener(onFocusChangeListener);


            // Typing a unit price stores it and, when area is also set, rewrites total as unit
            // price × area: 15000 × 89.5 gives "1342500". Unparsable input leaves total unchanged.
            TextWatcher unitPriceWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setUnitPrice(s.toString());
                    String unprice = t_dj.getText().toString();
                    if (!StringUtil.isStringEmpty(unprice)) {
                        String area = t_mj.getText().toString();
                        if (!StringUtil.isStringEmpty(area)) {
                            String vaue;
                            try {
                                vaue = decimalFormat.format(Double.valueOf(unprice) * Double.valueOf(area) * 1.0);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // The total field's watcher is detached for this write. Otherwise
                            // totalPriceWatcher would fire, recompute the unit price and write
                            // back into t_dj, starting another round. setTotalPrice is called here
                            // for the same reason.
                            t_zj.removeTextChangedListener();
                            t_zj.setText(vaue);
                            item.setTotalPrice(vaue);
                            t_zj.resetTextChangedListener();
                        }
                    }
                }
            };

            // Typing a total stores it and, when area is set and non-zero, rewrites unit price as
            // total / area: 1342500 / 89.5 gives "15000".
            TextWatcher totalPriceWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setTotalPrice(s.toString());
                    String toalprice = t_zj.getText().toString();
                    if (!StringUtil.isStringEmpty(toalprice)) {
                        String area = t_mj.getText().toString();
                        if (!StringUtil.isStringEmpty(area)) {
                            String vaue;
                            try {
                                double areaValue = Double.valueOf(area);
                                if (areaValue == 0) {
                                    return;
                                }
                                vaue = decimalFormat.format(Double.valueOf(toalprice) * 1.0 / areaValue);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            t_dj.removeTextChangedListener();
                            item.setUnitPrice(vaue);
                            t_dj.setText(vaue);
                            t_dj.resetTextChangedListener();
                        }
                    }
                }
            };

            // Typing an area stores it and, when unit price is set, recomputes total the same way
            // unitPriceWatcher does. So of the two derived directions, area edits always move
            // total, never unit price.
            TextWatcher areaWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setArea(s.toString());
                    String unprice = t_dj.getText().toString();
                    if (!StringUtil.isStringEmpty(unprice)) {
                        String area = t_mj.getText().toString();
                        if (!StringUtil.isStringEmpty(area)) {
                            String vaue;
                            try {
                                vaue = decimalFormat.format(Double.valueOf(unprice) * Double.valueOf(area) * 1.0);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            t_zj.removeTextChangedListener();
                            item.setTotalPrice(vaue);
                            t_zj.setText(vaue);
                            t_zj.resetTextChangedListener();
                        }
                    }

                }
            };
            // Each field is filled before its watcher is attached, so loading saved values never
            // triggers a recalculation or overwrites stored totals.
            t_ds.setText(item.getBuilding());
            t_ds.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setBuilding(s.toString());
                }
            });
            t_fh.setText(item.getNumber());
            t_fh.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setNumber(s.toString());
                }
            });

            t_mj.setText(item.getArea());
            t_mj.addTextChangedListener(areaWatcher);

            t_dj.setText(item.getUnitPrice());
            t_dj.addTextChangedListener(unitPriceWatcher);


            t_zj.setText(item.getTotalPrice());
            t_zj.addTextChangedListener(totalPriceWatcher);

            t_rcj.setText(item.getMoney());
            t_rcj.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setMoney(s.toString());
                }
            });
            layout_contain_rc.addView(vitem);


        }
    }


    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    @Override
    public void initView(View v) {
        nestedScrollView = (NestedScrollView) v.findViewById(R.id.NestedScrollView);
        layout_contain_rc = (LinearLayout) v.findViewById(R.id.layout_contain);
        layout_add = (LinearLayout) v.findViewById(R.id.layout_add);
        layout_ok = (LinearLayout) v.findViewById(R.id.layout_ok);
        layout_add.setVisibility(View.GONE);
        layout_ok.setVisibility(View.GONE);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar(getArguments().getString("title"));
        layout_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqOk();
            }
        });


        layout_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the dictionary has loaded, because rebuilding the rows needs it
                // for the type labels.
                if (mpairResultBean == null) {
                    return;
                }
                KhRcResultBean.Data data = new KhRcResultBean.Data();
                data.setAction(1);
                mydatesTemp.add(data);
                initRCList();
                handler.post(new Runnable() {
                    public void run() {
                        nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                });
            }
        });
    }

    int repo = 0;

    /**
     * Does nothing when mydatesTemp is empty. Every row not flagged with action 2 must have a
     * type. At the first missing one a toast is shown and nothing is sent, so the user fixes rows
     * one at a time.
     */
    private void reqOk() {
        if (mydatesTemp.size() > 0) {
            repo = 0;
            ArrayList<KhRcResultBean.Data> submitItems = new ArrayList<>();


            for (KhRcResultBean.Data item : mydatesTemp) {
                if (item.getAction() != 2) {
                    String ss = item.getType();
                    if (StringUtil.isStringEmpty(ss)) {
                        ToastUtil.showToast(getActivity(), "请填写金额类型");
                        return;
                    }
                    submitItems.add(item);
                }
            }

            // Sends only the visible rows under the "id" and "hid" arguments. The screen closes
            // only on success, so after an error the edits stay on screen for another attempt.
            NetUtil.getInstance().rcadd(getThisFragment(), getArguments().getString("id"), getArguments().getString("hid"), submitItems, new BaseObserver<BaseBean>() {
                @Override
                public void onHandleSuccess(BaseBean baseBean) {

                    if (callBack != null) {
                        callBack.onuscees();
                    }

                    onBack();

                }
            });

        }


    }

    private void reqook(final KhRcResultBean.Data item, final RQCallBack callBack) {
    }

    public interface RQCallBack {
        void onsucee(RQCallBack baseBean);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }



}
