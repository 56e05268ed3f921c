/*
 * Lets the user pay to promote one house listing, either pinning it to the top (when the "title"
 * argument is 置顶) or marking it as featured (any other title). initData reads "type" (1 to 4) and
 * a serialized listing from the arguments, draws a read-only card for that listing and fetches the
 * price packages for that kind of listing and mode, preselecting the first one. Tapping a row
 * changes the selection held in seitem, and the confirm button opens the payment screen with that
 * package's price and itemId. When payment reports an order number, the callback calls the create
 * endpoint that matches the same title and type, then shows a toast and goes back. The fields
 * title, type, list, seitem and the four house beans are shared between initData, the click
 * handlers and the payment callback, so initView must run before initData, which uses com_2, title
 * and myAdapter.
 */
package com.brirelia.fangwa.ui.ye.zd;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.PairBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.PariResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BasePayFragment;
import com.brirelia.fangwa.ui.ye.pay.PayCommomFragment;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

//置顶
public class ZdFragment extends BasePayFragment {

    /**
     * Rows are the price packages; the adapter and layout manager are attached in initView.
     */
    RecyclerView listview;
    MyAdapter myAdapter;
    /**
     * Container that holds the single listing card inflated in initData.
     */
    LinearLayout com_2;
    /**
     * Confirm button that starts payment for the selected package.
     */
    TextView t_ok;

    public static ZdFragment newInstance(Bundle args) {
        ZdFragment fragment = new ZdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ZdFragment newInstance() {

        return newInstance(null);
    }


    @Override
    public int getLayoutId() {
        return R.layout.zd;
    }

    /**
     * Only the bean matching type is filled in by initData; the payment callback reads that same
     * bean for the listing id.
     */
    OldHouseBean oldHouseBean;
    LeaseHouseBean leaseHouseBean;
    BusinessHouseBean businessHouseBean;
    NewHouseBean newHouseBean;
    /**
     * Currently selected package; null when nothing has loaded or the server returned no packages,
     * which makes the confirm button do nothing.
     */
    PairBean seitem;
    /**
     * Stays null until a package request succeeds; the row click handler indexes into this same
     * list, which is also handed to the adapter.
     */
    ArrayList<PairBean> list;
    /**
     * Doubles as the mode switch: equal to 置顶 means pin, anything else means featured.
     */
    String title;
    /**
     * Listing kind: 1 second-hand sale, 2 rental, 3 commercial, 4 new build, matching the bean
     * casts in initData; overwritten there from the arguments.
     */
    int type = 1;

    int state;

    @Override
    public void initView(View v) {

        // Arguments must carry "title"; it is stored before initData runs because both the fetch
        // and the payment callback branch on it.
        title = getArguments().getString("title");
        initTopBar(title);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        com_2 = (LinearLayout) v.findViewById(R.id.com);
        // list is still null at this point; real rows arrive later through setNewData in initData.
        myAdapter = new MyAdapter(R.layout.payp_item, list, getActivity());
        listview = (RecyclerView) v.findViewById(R.id.list);
        t_ok = (TextView) v.findViewById(R.id.t_ok);
        listview.setAdapter(myAdapter);
        // Selection is kept by object reference, and notifyDataSetChanged redraws every row so
        // convert unchecks the old row and checks the new one.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                seitem = list.get(position);
                myAdapter.notifyDataSetChanged();
            }
        });
        myAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        listview.setLayoutManager(linearLayoutManager);
        listview.setAdapter(myAdapter);
        t_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap while no package is selected, e.g. when the package list came
                // back empty.
                if (seitem == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("price", seitem.getPrice());
                // The package id is passed to the payment screen as text.
                bundle.putString("itemId", seitem.getItemId() + "");
                PayCommomFragment p = PayCommomFragment.newInstance(bundle);
                // Runs after payment succeeds with the order number; the branch on title and then
                // type mirrors initData, so each endpoint gets the id of the bean that initData
                // actually filled.
                p.setCallbakc(new PayCommomFragment.Cllback() {
                    @Override
                    public void onsuccess(String oerdrno) {
                        // Pin mode: one of four top-create endpoints, each given the listing id
                        // and the order number.
                        if (title.equals("置顶")) {
                            if (type == 1) {
                                // type 1 means oldHouseBean was set in initData, so its id is the
                                // listing being pinned.
                                NetUtil.getInstance().secondhandtopcreate(getThisFragment(), oldHouseBean.getId(), oerdrno, new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onHandleSuccess(BaseBean baseBean) {
                                        ToastUtil.showToast(getActivity(), "置顶成功");
                                        // Shows "pinned successfully" and then closes this screen.
                                        onBack();
                                    }
                                });
                            } else if (type == 2) {
                                // Rental listing, using the bean cast for type 2.
                                NetUtil.getInstance().renttopcreate(getThisFragment(), leaseHouseBean.getId(), oerdrno, new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onHandleSuccess(BaseBean baseBean) {
                                        ToastUtil.showToast(getActivity(), "置顶成功");
                                        onBack();
                                    }
                                });
                            } else if (type == 3) {
                                // Commercial listing, using the bean cast for type 3.
                                NetUtil.getInstance().commercetopcreate(getThisFragment(), businessHouseBean.getId(), oerdrno, new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onHandleSuccess(BaseBean baseBean) {
                                        ToastUtil.showToast(getActivity(), "置顶成功");
                                        onBack();
                                    }
                                });
                            } else if (type == 4) {
                                // New-build listing, using the bean cast for type 4.
                                NetUtil.getInstance().newhandtopcreate(getThisFragment(), newHouseBean.getId(), oerdrno, new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onHandleSuccess(BaseBean baseBean) {
                                        ToastUtil.showToast(getActivity(), "置顶成功");
                                        onBack();
                                    }
                                });
                            }
                        } else {
                            // Featured mode: the same four kinds map to the choice-create
                            // endpoints, with a "set as featured successfully" toast.
                            if (type == 1) {
                                NetUtil.getInstance().secondhandchoicecreate(getThisFragment(), oldHouseBean.getId(), oerdrno, new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onHandleSuccess(BaseBean baseBean) {
                                        ToastUtil.showToast(getActivity(), "设置精选成功");
                                        onBack();
                                    }
                                });

                            } else if (type == 2) {
                                NetUtil.getInstance().rentchoicecreate(getThisFragment(), leaseHouseBean.getId(), oerdrno, new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onHandleSuccess(BaseBean baseBean) {
                                        ToastUtil.showToast(getActivity(), "设置精选成功");
                                        onBack();
                                    }
                                });
                            } else if (type == 3) {
                                NetUtil.getInstance().commercechoicecreate(getThisFragment(), businessHouseBean.getId(), oerdrno, new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onHandleSuccess(BaseBean baseBean) {
                                        ToastUtil.showToast(getActivity(), "设置精选成功");
                                        onBack();
                                    }
                                });
                            } else if (type == 4) {
                                NetUtil.getInstance().newchoicecreate(getThisFragment(), newHouseBean.getId(), oerdrno, new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onHandleSuccess(BaseBean baseBean) {
                                        ToastUtil.showToast(getActivity(), "设置精选成功");
                                        onBack();
                                    }
                                });
                            }
                        }

                    }
                });
                // Opens the payment screen; everything after payment happens in the callback
                // above.
                luanchFragment(p);
            }
        });

    }

    @Override
    public void initData() {
        // Clears any earlier card so that running initData again does not stack a second copy.
        com_2.removeAllViews();
        // Bundle.getInt returns 0 for a missing key, which matches no branch below, so no card is
        // drawn and no packages are fetched.
        type = getArguments().getInt("type");
        if (type == 1) {
            oldHouseBean = (OldHouseBean) getArguments().getSerializable("data");
            // Inflated with no parent, so layout params on the item layout's root are not applied
            // before it is added to the container.
            View v1 = LayoutInflater.from(getActivity()).inflate(R.layout.old_house_item, null, false);
            initView1(v1, oldHouseBean);
            com_2.addView(v1);
            // Pin mode fetches the top-package list, any other title the featured-package list.
            if (title.equals("置顶")) {
                NetUtil.getInstance().secondhandtoppair(getThisFragment(), new BaseObserver<PariResultBean>() {
                    @Override
                    public void onHandleSuccess(PariResultBean pariResultBean) {
                        // A null or empty result becomes an empty list with no selection;
                        // otherwise the first package is preselected, so with three packages the
                        // first row shows checked until the user taps another.
                        list = pariResultBean.getData();
                        if (list == null || list.size() == 0) {
                            list = new ArrayList<>();
                            seitem = null;
                        } else {
                            seitem = list.get(0);
                        }
                        // Replaces the adapter data with this same list object, keeping the click
                        // handler's list.get(position) aligned with the visible rows.
                        myAdapter.setNewData(list);
                    }
                });
            } else {
                NetUtil.getInstance().secondhandchoicepair(getThisFragment(), new BaseObserver<PariResultBean>() {
                    @Override
                    public void onHandleSuccess(PariResultBean pariResultBean) {
                        // Same handling as the pin branch: empty means no selection, otherwise the
                        // first package is chosen.
                        list = pariResultBean.getData();
                        if (list == null || list.size() == 0) {
                            list = new ArrayList<>();
                            seitem = null;
                        } else {
                            seitem = list.get(0);
                        }
                        myAdapter.setNewData(list);
                    }
                });
            }


        } else if (type == 2) {
            // Rental listing; the card uses the rental item layout and initView2.
            leaseHouseBean = (LeaseHouseBean) getArguments().getSerializable("data");
            View v2 = LayoutInflater.from(getActivity()).inflate(R.layout.lease_house_item, null, false);
            initView2(v2, leaseHouseBean);
            com_2.addView(v2);
            if (title.equals("置顶")) {
                NetUtil.getInstance().renttoppair(getThisFragment(), new BaseObserver<PariResultBean>() {
                    @Override
                    public void onHandleSuccess(PariResultBean pariResultBean) {
                        // Empty or null clears the selection; otherwise the first package is
                        // preselected before the adapter is refreshed.
                        list = pariResultBean.getData();
                        if (list == null || list.size() == 0) {
                            list = new ArrayList<>();
                            seitem = null;
                        } else {
                            seitem = list.get(0);
                        }
                        myAdapter.setNewData(list);
                    }
                });
            } else {
                NetUtil.getInstance().rentchoicepair(getThisFragment(), new BaseObserver<PariResultBean>() {
                    @Override
                    public void onHandleSuccess(PariResultBean pariResultBean) {
                        // Featured packages for rentals, handled the same way as the pin list.
                        list = pariResultBean.getData();
                        if (list == null || list.size() == 0) {
                            list = new ArrayList<>();
                            seitem = null;
                        } else {
                            seitem = list.get(0);
                        }
                        myAdapter.setNewData(list);
                    }
                });
            }

        } else if (type == 3) {
            // Commercial listing; the card uses the business item layout and initView3.
            businessHouseBean = (BusinessHouseBean) getArguments().getSerializable("data");
            View v3 = LayoutInflater.from(getActivity()).inflate(R.layout.business_house_item, null, false);
            initView3(v3, businessHouseBean);
            com_2.addView(v3);
            if (title.equals("置顶")) {
                NetUtil.getInstance().commercetoppair(getThisFragment(), new BaseObserver<PariResultBean>() {
                    @Override
                    public void onHandleSuccess(PariResultBean pariResultBean) {
                        // Same empty-versus-first-item rule as the other package responses.
                        list = pariResultBean.getData();
                        if (list == null || list.size() == 0) {
                            list = new ArrayList<>();
                            seitem = null;
                        } else {
                            seitem = list.get(0);
                        }
                        myAdapter.setNewData(list);
                    }
                });
            } else {
                NetUtil.getInstance().commercechoicepair(getThisFragment(), new BaseObserver<PariResultBean>() {
                    @Override
                    public void onHandleSuccess(PariResultBean pariResultBean) {
                        // Featured packages for commercial listings, same selection rule.
                        list = pariResultBean.getData();
                        if (list == null || list.size() == 0) {
                            list = new ArrayList<>();
                            seitem = null;
                        } else {
                            seitem = list.get(0);
                        }
                        myAdapter.setNewData(list);
                    }
                });
            }
        } else if (type == 4) {
            // New-build listing; the card uses the new-house item layout and initView4.
            newHouseBean = (NewHouseBean) getArguments().getSerializable("data");
            View v4 = LayoutInflater.from(getActivity()).inflate(R.layout.new_house_item, null, false);
            initView4(v4, newHouseBean);
            com_2.addView(v4);
            if (title.equals("置顶")) {
                NetUtil.getInstance().newhandtoppair(getThisFragment(), new BaseObserver<PariResultBean>() {
                    @Override
                    public void onHandleSuccess(PariResultBean pariResultBean) {
                        // Same empty-versus-first-item rule as the other package responses.
                        list = pariResultBean.getData();
                        if (list == null || list.size() == 0) {
                            list = new ArrayList<>();
                            seitem = null;
                        } else {
                            seitem = list.get(0);
                        }
                        myAdapter.setNewData(list);
                    }
                });
            } else {
                NetUtil.getInstance().newhandChoicepair(getThisFragment(), new BaseObserver<PariResultBean>() {
                    @Override
                    public void onHandleSuccess(PariResultBean pariResultBean) {
                        // Featured packages for new builds, same selection rule.
                        list = pariResultBean.getData();
                        if (list == null || list.size() == 0) {
                            list = new ArrayList<>();
                            seitem = null;
                        } else {
                            seitem = list.get(0);
                        }
                        myAdapter.setNewData(list);
                    }
                });
            }

        }
    }


    /**
     * Fills the second-hand sale card. The price line joins the number and its unit text, and the
     * room line adds the area, so an area of 89 ends with " 89㎡".
     */
    private void initView1(View v1, OldHouseBean item) {
        TextView title = v1.findViewById(R.id.title);
        TextView t_tags = v1.findViewById(R.id.t_tags);
        TextView t_adress = v1.findViewById(R.id.t_adress);
        TextView t_price = v1.findViewById(R.id.t_price);
        TextView t_room = v1.findViewById(R.id.t_room);
        title.setText(item.getTitle());
        t_tags.setText(item.getTagsS());
        t_adress.setText(item.getAddress());
        t_price.setText(item.getPrice() + item.getPriceStr());
        t_room.setText(item.getShowRoom() + " " + item.getArea() + "㎡");
        ImageView img_de = v1.findViewById(R.id.img_de);
        // INVISIBLE rather than GONE hides this icon on the card but keeps its space in the
        // layout.
        img_de.setVisibility(View.INVISIBLE);
        ImageView head = v1.findViewById(R.id.head);
        ImageLoadUtils.getInstance().loadHouseImg(getActivity(), head, item.getUrl());
    }

    /**
     * Fills the rental card: the address line comes from getshowS, the price line joins the rent
     * and its unit text, and the room line appends the rental way after a space.
     */
    private void initView2(View v1, LeaseHouseBean item) {
        TextView title = v1.findViewById(R.id.title);
        TextView t_adress = v1.findViewById(R.id.t_adress);
        TextView t_price = v1.findViewById(R.id.t_price);
        TextView t_room = v1.findViewById(R.id.t_room);
        title.setText(item.getTitle());
        TextView t_tags = v1.findViewById(R.id.t_tags);
        t_tags.setText(item.getTagsS());
        t_adress.setText(item.getshowS());
        t_price.setText(item.getRental() + item.getRentalStr());
        t_room.setText(item.getShowRoom() + " " + item.getWay());
        ImageView img_de = v1.findViewById(R.id.img_de);
        img_de.setVisibility(View.INVISIBLE);
        ImageView head = v1.findViewById(R.id.head);
        ImageLoadUtils.getInstance().loadHouseImg(getActivity(), head, item.getUrl());
    }

    /**
     * Fills the commercial card. This layout's address view id is t_address rather than t_adress,
     * and the area line is the area followed by ㎡.
     */
    private void initView3(View v1, BusinessHouseBean item) {
        TextView title = v1.findViewById(R.id.title);
        TextView t_area = v1.findViewById(R.id.t_area);
        TextView t_adress = v1.findViewById(R.id.t_address);
        TextView t_price = v1.findViewById(R.id.t_price);
        title.setText(item.getTitle());
        t_area.setText(item.getArea() + "㎡");
        t_adress.setText(item.getshowB());
        TextView t_tags = v1.findViewById(R.id.t_tags);
        t_tags.setText(item.getTagsS());
        t_price.setText(item.getPrice() + item.getPriceStr());
        ImageView img_de = v1.findViewById(R.id.img_de);
        img_de.setVisibility(View.INVISIBLE);
        ImageView head = v1.findViewById(R.id.head);
        ImageLoadUtils.getInstance().loadHouseImg(getActivity(), head, item.getUrl());
    }

    /**
     * Fills the new-build card, with the price and status styling chosen by the sale-status text.
     */
    private void initView4(View v1, NewHouseBean item) {
        TextView title = v1.findViewById(R.id.title);
        TextView t_area = v1.findViewById(R.id.t_area);
        TextView t_adress = v1.findViewById(R.id.t_adress);
        TextView t_price = v1.findViewById(R.id.t_price);
        TextView t_saleStatus = v1.findViewById(R.id.t_saleStatus);
        // The branches below compare the text just set here, so the bean's sale status decides the
        // case; a null status shows as empty text and falls to the last branch.
        t_saleStatus.setText(item.getSaleStatus());
        TextView t_sanprice = v1.findViewById(R.id.t_sanprice);
        TextView t_tags = v1.findViewById(R.id.t_tags);
        t_tags.setText(item.getTagsS());

        // On sale (在售): shows the unit price and its unit text and clears the secondary price
        // line.
        if (t_saleStatus.getText().toString().equals("在售")) {
            t_saleStatus.setBackgroundResource(R.drawable.blue_kuan);
            t_price.setText(item.getUnit() + item.getUnitStr());
            t_sanprice.setText("");
            t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color));
        } else if (t_saleStatus.getText().toString().equals("售罄")) {
            t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color2));
            t_saleStatus.setBackgroundResource(R.drawable.blue_kuan2);
            t_price.setText(item.getUnit() + item.getUnitStr());
            t_sanprice.setText("");
        } else if (t_saleStatus.getText().toString().equals("待售")) {
            if (!StringUtil.isStringEmpty(item.getNearbyUnit())) {
                t_price.setText("周边" + item.getNearbyUnit() + item.getNearbyUnitStr());
            } else {
                t_price.setText("");
            }
            t_sanprice.setText("价格待定");
            t_saleStatus.setTextColor(MyApp.getIns().getResources().getColor(R.color.sale_color3));
            t_saleStatus.setBackgroundResource(R.drawable.blue_kuan3);
        } else {
            t_price.setText("");
            t_sanprice.setText("");
            t_saleStatus.setVisibility(View.INVISIBLE);
        }
        title.setText(item.getTitle());
        t_adress.setText(item.getAddress());
        ImageView img_de = v1.findViewById(R.id.img_de);
        img_de.setVisibility(View.INVISIBLE);
        ImageView head = v1.findViewById(R.id.head);
        ImageLoadUtils.getInstance().loadHouseImg(getActivity(), head, item.getUrl());
    }

    /**
     * Left empty, so no progress indicator is shown while the package list loads.
     */
    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Non-static inner class so convert can read the fragment's seitem to decide which row is
     * checked.
     */
    public class MyAdapter extends BaseQuickAdapter<PairBean, BaseViewHolder> {
        Activity mActivity;

        public MyAdapter(int layoutResId, List data, Activity activity) {
            super(layoutResId, data);
            mActivity = activity;

        }


        /**
         * Row text is name plus price in brackets, e.g. name "Basic" and price "30" give
         * "Basic(¥30)". The check is matched by itemId equality rather than reference, so a row
         * whose itemId equals the selected package's is shown checked.
         */
        @Override
        protected void convert(BaseViewHolder helper, PairBean item) {

            helper.setText(R.id.t_title, item.getName() + "(¥" + item.getPrice() + ")");
            if (seitem != null && seitem.getItemId().equals(item.getItemId())) {
                helper.setChecked(R.id.check, true);
            } else {
                helper.setChecked(R.id.check, false);
            }

        }

    }

}
