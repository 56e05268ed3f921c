/*
 * Binds new-project rows and can merge in a separately fetched set of promoted entries. initZd
 * switches that mode on and requests promoted items for a district id. On success it keeps them in
 * alist sorted by getInex from high to low, indexes them by id in map, and fires the callback.
 * setNewData then prepends alist, while addData only filters. Both run clearData, which copies
 * role and location fields from matching incoming items onto the promoted copies. convert picks
 * price text and badge style from the sale-status string and routes edit-panel taps to the
 * optional ItemEdit.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.ZdResultBeanNew;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class HomeAdapterNew extends BaseQuickAdapter<NewHouseBean, BaseViewHolder> {

    /**
     * Promoted items from the last successful initZd response, already sorted; setNewData inserts
     * these same objects at the top.
     */
    ArrayList<NewHouseBean> alist;
    List<NewHouseBean> data2 = new ArrayList<>();
    /**
     * Promoted items keyed by id. It is rebuilt on each successful response and used for matching
     * in clearData, sort and convert.
     */
    HashMap<String, NewHouseBean> map = new HashMap<>();
    /**
     * Optional action callback, assigned only by the ItemEdit constructor and null otherwise.
     */
    ItemEdit edit;
    BaseFragment mActivity;
    /**
     * Promoted mode flag. It is set by the boolean constructor or initZd and reset by clearZD.
     */
    boolean showzd;
    /**
     * When true, clearData removes page items that duplicate promoted ones, and convert copies ad
     * tags from the promoted entry.
     */
    boolean chonfgu;

    public HomeAdapterNew(int layoutResId, List data, BaseFragment activity) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    /**
     * Only the flag changes; map and alist keep their contents, so convert, which takes the
     * !showzd branch, still reads ad tags from map.
     */
    public void clearZD() {
        showzd = false;
    }

    public HomeAdapterNew(int layoutResId, List data, BaseFragment activity, boolean showzd) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.showzd = showzd;
    }

    /**
     * Only ids found in map are touched. With promoted ids {7, 9} and page ids {3, 7}, page item
     * 7's role, district and street are written onto promoted item 7, and item 7 leaves the page
     * list only when chonfgu is true.
     */
    void clearData(Collection<? extends NewHouseBean> newData) {
        if (showzd && newData != null && newData.size() > 0) {
            ArrayList<NewHouseBean> list = new ArrayList<>();
            for (NewHouseBean o : newData) {
                NewHouseBean s1 = map.get(o.getId() + "");
                if (s1 != null) {
                    s1.setUserRole(o.getUserRole());
                    s1.setDistrict(o.getDistrict());
                    s1.setStreet(o.getStreet());
                    list.add(o);
                }
            }

            if (list.size() > 0) {
                if (chonfgu) {
                    newData.removeAll(list);
                }
            }
        }
    }

    @Override
    public void setNewData(List<NewHouseBean> data) {
        // Filtering runs before the insert at index 0, so the promoted entries lead the list and
        // are not filtered themselves. The caller's list is modified in place.
        if (showzd && data != null) {
            clearData(data);
            if (this.alist != null && this.alist.size() > 0) {
                data.addAll(0, this.alist);
            }
        }
        super.setNewData(data);
    }

    /**
     * Ids found in map go first, ordered by getInex from high to low; the rest compare equal and
     * keep their original order because Collections.sort is stable. With promoted A=2, B=5 and a
     * plain item X, the result is B, A, X.
     */
    public void sort(List<NewHouseBean> arr) {
        if (arr != null && arr.size() != 0) {
            Collections.sort(arr, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    NewHouseBean item1 = (NewHouseBean) o1;
                    NewHouseBean item2 = (NewHouseBean) o2;
                    NewHouseBean s1 = map.get(item1.getId() + "");
                    NewHouseBean s2 = map.get(item2.getId() + "");
                    // map is initialised at declaration, so in practice each flag depends only on
                    // whether the id is found.
                    boolean si1 = (map == null || s1 == null) ? false : true;
                    boolean si2 = (map == null || s2 == null) ? false : true;

                    if (si1 && si2) {
                        int a1 = s1.getInex();
                        int a2 = s2.getInex();
                        return a2 - a1;
                    } else if (si1 && !si2) {
                        return -1;
                    } else if (!si1 && si2) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * Only this constructor supplies ItemEdit, which turns on the edit panel in convert.
     */
    public HomeAdapterNew(int layoutResId, List data, BaseFragment activity, ItemEdit edit) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.edit = edit;
    }

    public void initZd(String disid, MyApp.CallZdBack zdBack) {
        // The flag is set before the response arrives, so setNewData or addData calls made in
        // between still use the previous map and alist.
        showzd = true;
        NetUtil.getInstance().newadquery(mActivity, disid, new BaseObserver<ZdResultBeanNew>() {
            @Override
            public void onHandleSuccess(ZdResultBeanNew baseBean) {
                // Both collections are cleared before the rebuild so ids from an earlier response
                // do not linger.
                map.clear();
                data2.clear();
                alist = baseBean.getData();
                if (alist != null) {
                    for (NewHouseBean i : alist
                    ) {
                        map.put(i.getId(), i);
                    }
                }
                if (alist != null && alist.size() > 0) {
                    Collections.sort(alist, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            NewHouseBean item1 = (NewHouseBean) o1;
                            NewHouseBean item2 = (NewHouseBean) o2;
                            int a1 = item1.getInex();
                            int a2 = item2.getInex();
                            // Sorts by getInex from high to low; equal values keep the order of
                            // the response.
                            return a2 - a1;

                        }
                    });
                }
                zdBack.onResult();
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // On error, map and alist keep their previous contents and only the callback's
                // onerror runs.
                zdBack.onerror();
            }
        });
    }

    @Override
    public void addData(Collection<? extends NewHouseBean> newData) {
        if (showzd) {
            clearData(newData);
        }
        super.addData(newData);
    }

    private void initZd() {
    }


    @Override
    protected void convert(BaseViewHolder helper, NewHouseBean item) {

        // Tags come from the promoted copy with the same id when chonfgu is set or promoted mode
        // is off; otherwise the item's own tags stay as received.
        if (chonfgu || !showzd) {
            if (map.get(item.getId()) != null) {
                item.setAdTags(map.get(item.getId()).getAdTags());
            }
        } else {
            item.setAdTags(item.getAdTags());
        }

        helper.setText(R.id.title, item.getName());
        helper.setText(R.id.t_saleStatus, item.getSaleStatus());
        TextView textView = helper.getView(R.id.t_saleStatus);
        textView.setVisibility(View.VISIBLE);
        // The branch is chosen from the status text just written to the view. On-sale and sold-out
        // rows show the unit price; awaiting-sale rows show a "nearby" price plus "price to be
        // decided"; any other status blanks both price fields.
        if (textView.getText().toString().equals("在售")) {
            textView.setBackgroundResource(R.drawable.blue_kuan);
            if (!StringUtil.isStringEmpty(item.getUnit())) {
                helper.setText(R.id.t_price, item.getUnit() + item.getUnitStr());
            } else {
                helper.setText(R.id.t_price, "");
            }
            helper.setText(R.id.t_sanprice, "");
            textView.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color));
        } else if (textView.getText().toString().equals("售罄")) {
            textView.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color2));
            textView.setBackgroundResource(R.drawable.blue_kuan2);
            if (!StringUtil.isStringEmpty(item.getUnit())) {
                helper.setText(R.id.t_price, item.getUnit() + item.getUnitStr());
            } else {
                helper.setText(R.id.t_price, "");
            }
            helper.setText(R.id.t_sanprice, "");
        } else if (textView.getText().toString().equals("待售")) {
            if (!StringUtil.isStringEmpty(item.getNearbyUnit())) {
                helper.setText(R.id.t_price, "周边" + item.getNearbyUnit() + item.getNearbyUnitStr());
            } else {
                helper.setText(R.id.t_price, "");
            }
            helper.setText(R.id.t_sanprice, "价格待定");
            textView.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color3));
            textView.setBackgroundResource(R.drawable.blue_kuan3);
        } else {
            helper.setText(R.id.t_price, "");
            helper.setText(R.id.t_sanprice, "");
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
            // shift.
            textView.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.t_adress, item.getAddress());

        helper.setText(R.id.t_tags2, item.getTagsSs());

        helper.setText(R.id.t_tags, (item.getTagsS()));

        // With an ItemEdit the edit panel is shown, while the delete icon is passed false even
        // though it still gets a listener.
        if (edit != null) {
            helper.setGone(R.id.layout_edtbg, true);
            helper.setGone(R.id.img_de, false);
            helper.setOnClickListener(R.id.img_de, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.getInstance().showDialogTop2(R.drawable.look, mActivity.getActivity(), "是否确认删除该项目？", "", "确认", "取消",
                            new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String s) {
                                    if (s.equals("ok")) {
                                        edit.onDelete(item.getId());
                                    }

                                }
                            });
                }
            });
        } else {
            helper.setGone(R.id.img_de, false);
            helper.setGone(R.id.layout_edtbg, false);
        }

        // Panels 1, 2, 4 and 5 pass their own number to onClick2 with the row item. Panel 3 is
        // delete and asks for confirmation first.
        final LinearLayout layout_edt1 = helper.getView(R.id.layout_edt1);
        layout_edt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(1, null, null, null, item);
            }
        });
        final LinearLayout layout_edt2 = helper.getView(R.id.layout_edt2);
        layout_edt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(2, null, null, null, item);
            }
        });
        final LinearLayout layout_edt3 = helper.getView(R.id.layout_edt3);
        layout_edt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().showDialogTop2(R.drawable.look, mActivity.getActivity(), "是否确认删除该项目？", "", "确认", "取消",
                        new DialogUtil.ResultCallBack() {
                            @Override
                            public void onResult(String s) {
                                if (s.equals("ok")) {
                                    edit.onDelete(item.getId());
                                    // On confirm, both delete callbacks fire: onDelete gets the
                                    // id, and onDelete22 gets the id and the bean.
                                    edit.onDelete22(item.getId(), item);
                                }

                            }
                        });

            }
        });
        final LinearLayout layout_edt4 = helper.getView(R.id.layout_edt4);
        layout_edt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(4, null, null, null, item);
            }
        });
        final LinearLayout layout_edt5 = helper.getView(R.id.layout_edt5);
        layout_edt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(5, null, null, null, item);
            }
        });

        //头像
        RoundImageView head = helper.getView(R.id.head);
        // The house cover is loaded from getUrl, and the VR marker follows hasVr.
        ImageLoadUtils.getInstance().loadHouseImgNP(mActivity.getActivity(), head, item.getUrl());
        helper.setGone(R.id.img_vr, item.hasVr());
    }
}
