/*
 * Binds lease listings and can pin promoted listings ahead of the normal results. initZd switches
 * that mode on, fetches the promoted set for an id, keys it by listing id in map and keeps it in
 * alist ordered by inex, highest first. setNewData then puts alist in front of each non-empty
 * page, while setNewData and addData both pass incoming pages through clearData. convert fills the
 * row, can take ad tags from the promoted copy, and wires delete and four action areas to the
 * ItemEdit callback.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.view.View;
import android.widget.LinearLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.ZdResultBeanLease;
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

public class HomeAdapterLease extends BaseQuickAdapter<LeaseHouseBean, BaseViewHolder> {

    BaseFragment mActivity;
    ItemEdit edit;
    boolean showzi;
    /**
     * Promoted listings by id; rebuilt by initZd's success callback and read by clearData, sort
     * and convert.
     */
    HashMap<String, LeaseHouseBean> map = new HashMap<>();
    /**
     * When true, clearData removes incoming listings whose id is in map, and convert always takes
     * ad tags from map.
     */
    boolean chonfgu;
    @Override
    public void addData(Collection<? extends LeaseHouseBean> newData) {
        // Appended pages only get the userRole merge and optional removal; alist is not prepended
        // here, so promoted rows lead only a list set through setNewData.
        if (showzi) {
            clearData(newData);
        }
        super.addData(newData);
    }

    void clearData(Collection<? extends LeaseHouseBean> newData) {
        if (showzi) {
            if (newData != null && newData.size() > 0) {
                ArrayList<LeaseHouseBean> list = new ArrayList();
                // Each incoming listing found in map passes its userRole to the promoted copy, so
                // the pinned row shows the same role as the fetched one.
                for (LeaseHouseBean o : newData) {
                    LeaseHouseBean stageBo = map.get(o.getId() + "");
                    if (stageBo != null) {
                        stageBo.setUserRole(o.getUserRole());
                        list.add(o);
                    }
                }
                if (list.size() > 0 && chonfgu) {
                    // removeAll works on the caller's collection itself, so that collection must
                    // be mutable.
                    newData.removeAll(list);
                }
            }
        }
    }

    @Override
    public void setNewData(List<LeaseHouseBean> data) {
        if (showzi) {
            clearData(data);
            // A null or empty page gets no promoted rows, so an empty result stays empty;
            // otherwise alist goes in at index 0, before the fetched page.
            if (data != null && data.size() > 0) {
                if (alist != null && alist.size() > 0) {
                    data.addAll(0, alist);
                }
            }
        }
        super.setNewData(data);
    }

    /**
     * Sorts the list in place: listings found in map come first, ordered by inex from high to low,
     * and all others keep their relative order because Collections.sort is stable and they compare
     * as 0. Example: promoted inex 3, plain X, promoted inex 7 sorts to 7, 3, X.
     */
    public void sort(List<LeaseHouseBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        {
            Collections.sort(data, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    LeaseHouseBean item1 = (LeaseHouseBean) o1;
                    LeaseHouseBean item2 = (LeaseHouseBean) o2;
                    LeaseHouseBean stageBo = map.get(item1.getId() + "");
                    LeaseHouseBean stageBo2 = map.get(item2.getId() + "");


                    boolean item1zd = (map != null && stageBo != null);
                    boolean item2zd = (map != null && stageBo2 != null);

                    if (item1zd && item2zd) {
                        int inex1 = stageBo.getInex();
                        int inex2 = stageBo2.getInex();
                        return inex2 - inex1;
                    } else if (item1zd && !item2zd) {
                        return -1;
                    } else if (!item1zd && item2zd) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
    }

    ArrayList<LeaseHouseBean> alist;
    public HomeAdapterLease(int layoutResId, List<LeaseHouseBean> data, BaseFragment activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    public HomeAdapterLease(int layoutResId, List<LeaseHouseBean> data, BaseFragment activity, ItemEdit edit) {
        super(layoutResId, data);
        mActivity = activity;
        this.edit = edit;
    }

    public HomeAdapterLease(int layoutResId, List<LeaseHouseBean> data, BaseFragment activity,boolean showzi) {
        super(layoutResId, data);
        mActivity = activity;
        this.showzi = showzi;
    }

    /**
     * Leaves map and alist as they are, so convert can still copy ad tags for listings found in
     * map.
     */
    public void clearZD() {
        showzi = false;
    }

    /**
     * The mode is on at once, before the response arrives; zdBack hears about it only after map
     * and alist are rebuilt, so the promoted rows reach the list on a setNewData call made after
     * onResult.
     */
    public void initZd(String disid, MyApp.CallZdBack zdBack) {
        showzi = true;
        NetUtil.getInstance().rentadquery(mActivity, disid, new BaseObserver<ZdResultBeanLease>() {
            @Override
            public void onHandleSuccess(ZdResultBeanLease baseBean) {
                map.clear();
                        alist = baseBean.getData();
                        if (alist != null) {
                            for (LeaseHouseBean i : alist) {
                                map.put(i.getId(), i);
                            }
                        }
                        if (alist != null && alist.size() > 0) {
                            // Same descending inex order as sort: inex 9 goes before inex 4
                            // because 4 - 9 is negative.
                            Collections.sort(alist, new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    LeaseHouseBean item1 = (LeaseHouseBean) o1;
                                    LeaseHouseBean item2 = (LeaseHouseBean) o2;
                                    int inex1 = item1.getInex();
                                    int inex2 = item2.getInex();
                                    return inex2 - inex1;
                                }
                            });
                        }
                zdBack.onResult();
            }

            @Override
            public void onHandleError(int code, String msg) {
                // The base observer handles the error before the caller's onerror runs; map and
                // alist keep their previous contents.
                super.onHandleError(code, msg);
                zdBack.onerror();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseHouseBean item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.t_adress, item.getshowS());
        helper.setText(R.id.t_price, item.getRental() + item.getRentalStr());
        helper.setText(R.id.t_price2, item.getRental() + item.getRentalStr());
        helper.setText(R.id.t_room, item.getShowRoom() + " " + item.getWay());
        // With promoted mode on and chonfgu off the row keeps its own ad tags; otherwise a listing
        // found in map takes the promoted copy's tags.
        if (!chonfgu && showzi) {
            item.setAdTags(item.getAdTags());
        } else {
            LeaseHouseBean stageBo = map.get(item.getId());
            if (stageBo != null) {
                item.setAdTags(stageBo.getAdTags());
            }
        }

        // t_tags2 gets the extra tags when there are any, or is blanked so a recycled row does not
        // keep the previous row's text.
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

        RoundImageView head = helper.getView(R.id.head);
        // With an ItemEdit present the edit bar and delete icon are shown, and the delete callback
        // runs only when the confirm dialog reports "ok".
        if (edit != null) {
            helper.setGone(R.id.layout_edtbg, true);
            helper.setVisible(R.id.img_de, true);
            helper.setOnClickListener(R.id.img_de, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.getInstance().showDialogTop2(R.drawable.look, mActivity.getActivity(), "是否确认删除该数据？", "", "确认", "取消", new DialogUtil.ResultCallBack() {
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

        // The four action areas pass 1 to 4 as the first argument of onClick2 along with the row's
        // listing, so the ItemEdit tells them apart by that number.
        LinearLayout layout_edt1 = helper.getView(R.id.layout_edt1);
        layout_edt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(1, null, item, null, null);
            }
        });

        LinearLayout layout_edt2 = helper.getView(R.id.layout_edt2);
        layout_edt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(2, null, item, null, null);
            }
        });
        LinearLayout layout_edt3 = helper.getView(R.id.layout_edt3);
        layout_edt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(3, null, item, null, null);
            }
        });
        LinearLayout layout_edt4 = helper.getView(R.id.layout_edt4);
        layout_edt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(4, null, item, null, null);
            }
        });
        // The t_gr marker shows only for userRole "1", which for promoted rows may have been
        // merged in by clearData.
        helper.setVisible(R.id.t_gr,"1".equals(item.getUserRole()));
        ImageLoadUtils.getInstance().loadHouseImgNP(mActivity.getActivity(), head, item.getUrl());
        helper.setGone(R.id.img_vr,item.hasVr());
    }
}
