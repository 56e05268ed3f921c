/*
 * Binds second-hand house listings into list rows and can place a set of pinned entries ahead of
 * normal results. initZd turns pinning on and queries the network for those entries. It stores
 * them in alist, sorted by inex from high to low, and in map, keyed by id. While pinning is on,
 * setNewData prepends alist to each fresh page, and addData copies user roles from incoming items
 * onto the matching pinned entries. setNewData adds nothing until a query has succeeded, because
 * alist stays null until then. convert takes tags from map, and sort ranks rows by their map
 * entry.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.view.View;
import android.widget.LinearLayout;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.ZdResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.RoundImageView;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class HomeAdapterOld extends BaseQuickAdapter<OldHouseBean, BaseViewHolder>
{
    /**
     * Callback for delete and the four edit actions; when null, convert passes false for the
     * delete icon and the edit background.
     */
    ItemEdit edit;
    BaseFragment mActivity;
    boolean showzd;
    /**
     * Read in convert to choose where tags come from; while it is false and showzd is on, rows
     * keep their own tags.
     */
    boolean chonfgu;
    /**
     * Pinned entries from the last successful initZd, keyed by id; cleared and refilled on each
     * success, and not emptied by clearZD.
     */
    HashMap<String,OldHouseBean> map  = new HashMap<String,OldHouseBean>();
    List<OldHouseBean> data2 = new ArrayList<OldHouseBean>();
    /**
     * Pinned entries as the query returned them, sorted by inex from high to low; null until the
     * first success.
     */
    ArrayList<OldHouseBean> alist;
    public HomeAdapterOld(int layoutResId, List data, BaseFragment activity)
    {
        super(layoutResId, data);
        mActivity = activity;
    }



    public HomeAdapterOld(int layoutResId, List data, BaseFragment activity, ItemEdit edit)
    {
        super(layoutResId, data);
        mActivity = activity;
        this.edit = edit;
    }


    public HomeAdapterOld(int layoutResId, List data, BaseFragment activity, boolean showzd)
    {
        super(layoutResId, data);
        mActivity = activity;
        this.showzd = showzd;
    }

    @Override
    public void addData(Collection<? extends OldHouseBean> newData)
    {
        // Only while pinning is on; otherwise new items are appended untouched.
        if (showzd)
        {
            clearData(newData);
        }
        super.addData(newData);
    }

    /**
     * For each incoming item whose id matches a pinned entry, copies that item's user role onto
     * the pinned entry, so the pinned row's t_gr badge follows the latest data. Null or empty
     * input, or pinning off, changes nothing.
     */
    void clearData(Collection<? extends OldHouseBean> newData)
    {
        if (showzd)
        {
            if (newData != null && newData.size()>0)
            {
                ArrayList<OldHouseBean> list = new ArrayList<OldHouseBean>();
                for (OldHouseBean s : newData)
                {
                    OldHouseBean s1 = map.get(s.getId()+"");
                    if (s1!=null)
                    {
                        s1.setUserRole(s.getUserRole());
                        list.add(s);
                    }
                }
                if (list.size()>0)
                {

                }
            }
        }
    }

    @Override
    public void setNewData(List<OldHouseBean> data)
    {
        if (showzd && data!=null)
        {
            clearData(alist);
            if (alist!=null && alist.size()>0)
            {
                // Inserts the pinned block at the front of the caller's own list, which must
                // therefore support addAll at index 0; nothing is removed from it.
                data.addAll(0,alist);
            }
        }
        super.setNewData(data);
    }

    public void clearZD()
    {
        // Only stops prepending and own-tag keeping; map and alist keep the last result, so
        // convert then takes tags from map entries.
        showzd = false;
    }

    /**
     * Moves rows that have a pinned entry to the front, ordered by that entry's inex from high to
     * low; other rows follow in their old order because Collections.sort is stable. Example: map
     * holds a with inex 2 and b with inex 5, so [x, a, b] becomes [b, a, x]. A null or empty list
     * returns at once.
     */
    public void sort(List<OldHouseBean> data)
    {
        if (data==null || data.size()==0)
        {
            return;
        }
        Collections.sort(data, new Comparator() {
            @Override
            public int compare(Object o1, Object o2)
            {
                OldHouseBean item1 = (OldHouseBean) o1;
                OldHouseBean item2 = (OldHouseBean) o2;


                boolean si1;
                boolean si2;

                OldHouseBean s1 = map.get(item1.getId()+"");
                OldHouseBean s2 = map.get(item2.getId()+"");
                if (map==null || s1==null)
                {
                    si1 = false;
                }else
                {
                    si1 = true;
                }
                if (map==null || s2==null)
                {
                    si2 = false;
                }else
                {
                    si2 = true;
                }
                if (si1 && si2)
                {
                    int a1 = s1.getInex();
                    int a2 = s2.getInex();
                    // Positive when the second entry has the higher inex, which puts the higher
                    // inex first.
                    return a2 - a1;
                } else if (si1 && !si2)
                {
                    return -1;
                } else if (!si1 && si2)
                {
                    return 1;
                } else
                {
                    return 0;
                }
            }
        });
    }
    public void initZd(String disid, MyApp.CallZdBack zdBack)
    {
        // Set before the request, so addData and setNewData act in pinned mode even if the query
        // then fails.
        showzd = true;
        NetUtil.getInstance().secondhandadquery(null, disid, new BaseObserver<ZdResultBean>() {
            @Override
            public void onHandleSuccess(ZdResultBean baseBean)
            {
                // Cleared only on success, so a failed query leaves the previous pinned entries in
                // place.
                map.clear();
                data2.clear();
                alist = baseBean.getData();
                if (alist!=null)
                for (OldHouseBean i:alist
                     )
                {
                    // getId is a String here, since map is keyed by String, so the getId()+""
                    // lookups elsewhere find the same key.
                    map.put(i.getId(),i);
                }

                if (alist!=null && alist.size()>0)
                {
                    // Sorted in place, so the block prepended by setNewData shows the highest inex
                    // first: inex 3, 9, 5 become 9, 5, 3.
                    Collections.sort(alist, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2)
                        {
                            OldHouseBean item1 = (OldHouseBean) o1;
                            OldHouseBean item2 = (OldHouseBean) o2;
                            int a1 = item1.getInex();
                            int a2 = item2.getInex();
                            return a2 - a1;
                        }
                    });
                }
                // Called only after map and alist are filled, so the listener can load pages that
                // will receive the pinned block.
                zdBack.onResult();
            }

            @Override
            public void onHandleError(int code, String msg)
            {
                super.onHandleError(code, msg);
                // Reports failure after the base error handling; showzd stays true.
                zdBack.onerror();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, OldHouseBean item)
    {
        helper.setText(R.id.title, item.getTitle());
        // While showzd is on and chonfgu unset, an item keeps its own tags: setNewData puts the
        // map's entries in front with theirs. Otherwise the tags come from the map entry with the
        // same id, when one exists.
        if (!chonfgu && showzd)
        {
            item.setAdTags(item.getAdTags());
        }else
        {
            if (map.get(item.getId())!=null)
            {
                item.setAdTags(map.get(item.getId()).getAdTags());
            }

        }
        helper.setText(R.id.t_tags2, item.getTagsSs());
        helper.setText(R.id.t_tags, item.getTagsS());

        helper.setText(R.id.t_adress, item.getAddress());
        helper.setText(R.id.t_price, item.getPrice() + item.getPriceStr());
        helper.setText(R.id.t_room, item.getShowRoom() + " " + item.getArea() + "㎡");
        if (edit != null)
        {
            helper.setGone(R.id.layout_edtbg, true);
            helper.setVisible(R.id.img_de, true);


            helper.setOnClickListener(R.id.img_de, new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Deletion needs confirmation; only the "ok" result forwards the row's id to
                    // onDelete.
                    DialogUtil.getInstance().showDialogTop2(R.drawable.look, mActivity.getActivity(), "是否确认删除该数据？", "", "确认", "取消", new DialogUtil.ResultCallBack()
                    {
                        @Override
                        public void onResult(String s)
                        {
                            if (s.equals("ok"))
                            {
                                HomeAdapterOld.this.edit.onDelete(item.getId());
                            }

                        }
                    });
                }
            });
        }else
        {
            helper.setGone(R.id.img_de,false);
            helper.setGone(R.id.layout_edtbg,false);
        }
        // Codes 1 to 4 tell the callback which of the four edit layouts was tapped, and the bound
        // item is passed with the code.
        LinearLayout layout_edt1 = (LinearLayout) helper.getView(R.id.layout_edt1);
        layout_edt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(1,item,null,null,null);
            }
        });

        LinearLayout layout_edt2 = (LinearLayout) helper.getView(R.id.layout_edt2);
        layout_edt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(2,item,null,null,null);
            }
        });

        LinearLayout layout_edt3 = (LinearLayout) helper.getView(R.id.layout_edt3);
        layout_edt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(3,item,null,null,null);
            }
        });
        LinearLayout layout_edt4 = (LinearLayout) helper.getView(R.id.layout_edt4);
        layout_edt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.onClick2(4,item,null,null,null);
            }
        });


        // The role badge shows only for user role "1"; on pinned rows that role may have been
        // copied in by clearData.
        helper.setVisible(R.id.t_gr,"1".equals(item.getUserRole()));

        RoundImageView head = (RoundImageView) helper.getView(R.id.head);
        ImageLoadUtils.getInstance().loadHouseImgNP(mActivity.getActivity(), head, item.getUrl());

        // Set on every bind, so recycled views do not keep a previous row's VR icon.
        helper.setGone(R.id.img_vr, item.hasVr());
    }
}
