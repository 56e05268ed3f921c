/*
 * Binds BusinessHouseBean rows in a fragment-hosted list and can pin a set of promoted houses
 * above the regular results. initZd turns on showzi, fetches the pinned houses, keeps them sorted
 * in alist and indexed by id in map, then signals zdBack. While showzi is on, setNewData and
 * addData first copy user roles from incoming houses onto their pinned counterparts, and
 * setNewData puts alist in front of a non-empty page. initZd must succeed before setNewData, or no
 * pinned houses are prepended.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.view.View;
import android.widget.LinearLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.ZdResultBeanBus;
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

public class HomeAdapterBus extends BaseQuickAdapter<BusinessHouseBean, BaseViewHolder> {
    ItemEdit edit;
    BaseFragment mActivity;
    /**
     * Pinned houses from the last successful initZd response, sorted by getInex from highest to
     * lowest.
     */
    ArrayList<BusinessHouseBean> alist;
    /**
     * Pinned houses keyed by id, rebuilt on each successful initZd, used to match regular rows to
     * pinned entries.
     */
    HashMap<String, BusinessHouseBean> map = new HashMap<>();
    /**
     * Turns on pinned mode; set by the four-argument constructor or initZd, cleared by clearZD.
     */
    boolean showzi;
    @Override
    public void addData(Collection<? extends BusinessHouseBean> newData) {
        if (showzi) {
            clearData(newData);
        }
        super.addData(newData);
    }

    /**
     * Only switches pinned mode off; map and alist keep their contents, so convert still copies ad
     * tags from map for matching ids.
     */
    public void clearZD() {
        showzi = false;
    }
    /**
     * For each incoming house whose id is in map, writes its user role onto the pinned entry.
     * Houses with no pinned match are left alone.
     */
    void clearData(Collection<? extends BusinessHouseBean> newData) {
        if (showzi && newData != null && newData.size() > 0) {
            ArrayList<BusinessHouseBean> list = new ArrayList<>();
            for (BusinessHouseBean o : newData) {
                BusinessHouseBean s1 =map.get("" + o.getId());
                if (s1 != null) {
                    s1.setUserRole(o.getUserRole());
                    list.add(o);
                }
            }
            int s = list.size();
        }
    }

    public HomeAdapterBus(int layoutResId, List data, BaseFragment activity) {
        super(layoutResId, data);
        mActivity = activity;
    }
    public HomeAdapterBus(int layoutResId, List data, BaseFragment activity, boolean showzi) {
        super(layoutResId, data);
        mActivity = activity;
        this.showzi = showzi;
    }

    /**
     * Mutates the caller's list: with alist [P1, P2] and data [H1, H2], the adapter receives [P1,
     * P2, H1, H2]. A null or empty page is passed on without the pinned houses.
     */
    public void setNewData(List<BusinessHouseBean> data) {
        if (showzi) {
            clearData(data);
            if (data != null && data.size() > 0) {
                if (alist != null && alist.size() > 0) {
                    data.addAll(0, alist);
                }
            }
        }
        super.setNewData(data);
    }

    /**
     * Reorders data in place. Houses found in map come first, from high to low getInex. All other
     * houses follow in their existing order, because Collections.sort is stable and the comparator
     * returns 0 for them. Example: with A (inex 5) and B (inex 2) in map, [C, B, A] becomes [A, B,
     * C].
     */
    public void sort(List<BusinessHouseBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        Collections.sort(data, new Comparator() {
            public int compare(Object o1, Object o2) {
                BusinessHouseBean item1 = (BusinessHouseBean) o1;
                BusinessHouseBean item2 = (BusinessHouseBean) o2;
                BusinessHouseBean s1 =map.get("" + item1.getId());
                BusinessHouseBean s2 = map.get("" + item2.getId());
                boolean si1 = map != null && s1!=null;
                boolean si2 = map != null && s2!=null;
                if (si1 && si2) {
                    int a1 = s1.getInex();
                    int a2 = s2.getInex();
                    return a2 - a1;
                } else if (si1 && !si2) {
                    return -1;
                } else if (!si1 && si2) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    public HomeAdapterBus(int layoutResId, List data, BaseFragment activity, ItemEdit edit) {
        super(layoutResId, data);
        mActivity = activity;
        this.edit = edit;
    }

    /**
     * showzi is set before the request returns, so a setNewData call made meanwhile still works
     * against the previous map and alist.
     */
    public void initZd(String disid, MyApp.CallZdBack zdBack) {
        showzi=true;
        NetUtil.getInstance().commerceadquery(mActivity, disid, new BaseObserver<ZdResultBeanBus>() {
            @Override
            public void onHandleSuccess(ZdResultBeanBus baseBean) {
                map.clear();
                alist=baseBean.getData();
                if (alist != null) {
                    for (BusinessHouseBean i : alist) {
                        map.put(i.getId(), i);
                    }
                }
                if (alist != null && alist.size() > 0) {
                    Collections.sort(alist, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            BusinessHouseBean item1 = (BusinessHouseBean) o1;
                            BusinessHouseBean item2 = (BusinessHouseBean) o2;
                            int a1 = item1.getInex();
                            int a2 = item2.getInex();
                            return a2 - a1;
                        }
                    });
                }
                zdBack.onResult();
            }
            @Override
            public void onHandleError(int errorCode, String error) {
                // On failure, map and alist keep what the previous success left, and showzi stays
                // on.
                super.onHandleError(errorCode, error);
                zdBack.onerror();
            }
        });
    }

    boolean chonfgu;
    @Override
    protected void convert(BaseViewHolder helper, BusinessHouseBean item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.t_address, item.getshowB());
        helper.setText(R.id.t_price, item.getPrice() + item.getPriceStr());
        helper.setText(R.id.t_price2, item.getPrice() + item.getPriceStr());
        helper.setText(R.id.t_area, item.getArea() + "㎡");
        RoundImageView head = (RoundImageView) helper.getView(R.id.head);
        // When showzi is on and chonfgu is false, the item keeps its own ad tags. Otherwise a
        // pinned entry with the same id supplies them, and an id absent from map leaves the item
        // unchanged.
        if (!chonfgu && showzi) {
            item.setAdTags(item.getAdTags());
        } else if (map.get(item.getId()) != null) {
            item.setAdTags(map.get(item.getId()).getAdTags());
        }
        // Both branches set the same visibility on t_price and t_price2; only the t_tags2 text
        // differs, being cleared when getTagsSs is empty.
        if (!StringUtil.isStringEmpty(item.getTagsSs().toString())) {
            helper.setText(R.id.t_tags2, item.getTagsSs());
            helper.setGone(R.id.t_price, true);
            helper.setGone(R.id.t_price2, false);
        } else {
            helper.setText(R.id.t_tags2, "");
            helper.setGone(R.id.t_price, true);
            helper.setGone(R.id.t_price2, false);
        }
        helper.setText(R.id.t_tags, item.getTagsS());
        // With a callback, the delete icon opens a confirmation dialog and calls onDelete with the
        // house id only when the dialog reports "ok"; cancelling does nothing.
        if (edit != null) {
            helper.setGone(R.id.layout_edtbg, true);
            helper.setVisible(R.id.img_de, true);
            helper.setOnClickListener(R.id.img_de, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.getInstance().showDialogTop2(R.drawable.look, mActivity.getActivity(), "是否确认删除该数据？", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            if (s.equals("ok"))
                                edit.onDelete(item.getId());
                        }
                    });
                }
            });
        } else {
            helper.setGone(R.id.layout_edtbg, false);
            helper.setGone(R.id.img_de, false);
        }
        // Each edit area passes its position, 1 to 4, as the first argument of onClick2 together
        // with the bound item, so the callback tells the actions apart by that number.
        LinearLayout layout_edt1 = (LinearLayout) helper.getView(R.id.layout_edt1);
        layout_edt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(1, null, null, item, null);
            }
        });
        LinearLayout layout_edt2 = (LinearLayout) helper.getView(R.id.layout_edt2);
        layout_edt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(2, null, null, item, null);
            }
        });
        LinearLayout layout_edt3 = (LinearLayout) helper.getView(R.id.layout_edt3);
        layout_edt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(3, null, null, item, null);
            }
        });
        LinearLayout layout_edt4 = (LinearLayout) helper.getView(R.id.layout_edt4);
        layout_edt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(4, null, null, item, null);
            }
        });
        // The t_gr badge shows only when the user role is exactly "1". For pinned rows, that role
        // may have been copied in by clearData.
        helper.setVisible(R.id.t_gr,"1".equals(item.getUserRole()));
        ImageLoadUtils.getInstance().loadHouseImgNP(mActivity.getActivity(), head, item.getUrl());
        helper.setGone(R.id.img_vr, item.hasVr());
    }


}
