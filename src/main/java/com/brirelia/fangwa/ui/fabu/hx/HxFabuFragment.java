/*
 * Drives a form that creates or edits a record with name, room, hall and toilet counts, area, sale
 * status, orientation, up to five tags and a photo grid. When the "data" argument holds an
 * HxHouseBean, initData first fetches that record's detail, fills the fields and photos, and only
 * then loads the option lists through hxpair; otherwise it loads the option lists at once. Those
 * option lists (mpairResultBean) feed the two pickers and the tag chips, and getRqBean uses them
 * to turn names back into codes, so submit does nothing until they arrive. Selected tags live in
 * hash and photo paths in list, which MyAdapter shows with a trailing "add" tile. Submit validates
 * the form and, for the 开发商 role only, passes it to HxFabuPresent.
 */
package com.brirelia.fangwa.ui.fabu.hx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.actionsheet.ActionSheet;
import com.jaldavik.chaui.util.PictureFileUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.HxHouseBean;
import com.brirelia.fangwa.bean.HxHouseBeanDetail;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.HxDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddHouseHxReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.FlowLayout;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.SelectDialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HxFabuFragment extends BaseFragment implements HxFabuContract.IPageView {

    /**
     * Created in initData; the submit button calls requestData on it, and it reads the form back
     * through getRqBean and getListFile.
     */
    private HxFabuPresent mainPresent;


    /**
     * These hold display names picked from the option lists; getRqBean maps the text back to a
     * code, so the text must match an option name.
     */
    TextView t_salstate, t_cx;
    EditText edt_name, edt_area, edt_room, edt_hall, edt_tol, edt_content, edt_unit, edt_fenbu;
    /**
     * Option lists keyed by category name; null until hxpair returns. Each handler that reads it
     * checks for null first, and getRqBean is only reached after the submit button's own check.
     */
    PairResultBean mpairResultBean;


    /**
     * Holds one chip per tag option plus a trailing "+添加" chip; initLData clears and rebuilds it
     * in full.
     */
    FlowLayout mFlowLayout;


    RecyclerView listview;
    MyAdapter myAdapter;


    /**
     * Selected tags, code to name; its size is the count the five-tag limit checks. Tags typed by
     * the user get the code "qwjadd_" plus their name, which is how getTasg and getCTasg tell them
     * apart.
     */
    HashMap<String, String> hash = new HashMap<>();
    ArrayList<String> ctags = new ArrayList<>();

    /**
     * Returns the names of the user-typed tags. Example: hash {"c1"→"A", "qwjadd_B"→"B"} gives
     * ["B"] here and ["c1"] from getTasg.
     */
    public ArrayList<String> getCTasg() {
        // The same list instance is cleared and refilled on every call, so a list handed out
        // earlier, such as one stored in a previous request bean, changes with it.
        ctags.clear();
        for (Map.Entry<String, String> entry : hash.entrySet()) {
            if (entry.getKey().startsWith("qwjadd_"))
                ctags.add(entry.getValue());
        }
        return ctags;
    }

    ArrayList<String> tags = new ArrayList<>();

    /**
     * Returns the codes of preset tags; order follows HashMap iteration, not the order in which
     * tags were picked.
     */
    public ArrayList<String> getTasg() {
        tags.clear();
        for (Map.Entry<String, String> entry : hash.entrySet()) {
            if (!entry.getKey().startsWith("qwjadd_"))
                tags.add(entry.getKey());
        }
        return tags;
    }

    /**
     * Makes sure every tag on the loaded record has a chip: a tag with no matching option is added
     * to the "标签" list as a user-typed item. The returned list is that same list, now changed, not
     * a copy.
     */
    private ArrayList<PairResultBean.Item> getAllTags(HxHouseBeanDetail huxdetal) {
        for (String tag : huxdetal.getTags()) {
            if (mpairResultBean.hasItem("标签", tag) == null) {
                PairResultBean.Item itme = new PairResultBean.Item();
                itme.setName(tag);
                itme.setCode("qwjadd_" + tag);
                mpairResultBean.getList("标签").add(itme);
            }
        }
        return mpairResultBean.getList("标签");
    }

    /**
     * False until the first initLData pass ends; while false in edit mode, chip states come from
     * the loaded record instead of from hash.
     */
    boolean init = false;

    /**
     * Rebuilds every chip from mVals, sets each chip's selected state (kept as a Boolean view
     * tag), brings hash in line with that state, and wires the toggle and add handlers. Its add
     * handler calls it again after a new tag is created.
     */
    private void initLData(ArrayList<PairResultBean.Item> mVals) {
        mFlowLayout.removeAllViews();
        for (int i = 0; i < mVals.size(); i++) {
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(
                    R.layout.flow_item2, mFlowLayout, false);
            tv.setText(mVals.get(i).getName());
            // In edit mode the first pass takes selection from the record's tags; later passes
            // take it from hash, so a rebuild after adding a tag keeps the user's toggles.
            if (huxdetal != null) {
                if (!init) {
                    boolean ta = huxdetal.hasTag(mVals.get(i).getName());
                    tv.setTag(ta);
                } else {

                    if (hash.get(mVals.get(i).getCode()) != null) {
                        tv.setTag(true);

                    } else
                        tv.setTag(false);

                }
            } else {

                if (hash.get(mVals.get(i).getCode()) != null) {
                    tv.setTag(true);

                } else
                    tv.setTag(false);
            }

            // Writing or removing the code here keeps hash in step with what is shown; on the
            // first edit-mode pass this is what loads the record's tags into hash. This pass does
            // not apply the five-tag limit.
            if ((Boolean) tv.getTag()) {
                tv.setBackgroundResource(R.drawable.flow_item_bg);
                tv.setTextColor(Color.parseColor("#51cac3"));
                hash.put(mVals.get(i).getCode(), mVals.get(i).getName());
            } else {
                hash.remove(mVals.get(i).getCode());
                tv.setBackgroundResource(R.drawable.flow_item_bg2);
                tv.setTextColor(Color.parseColor("#939393"));
            }


            // The loop index is copied into a final local so the click listener can use it.
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is flipped before the check. Turning a chip on while five are
                    // already selected flips it back and shows a toast; turning a chip off always
                    // works.
                    tv.setTag(!((Boolean) tv.getTag()));
                    if ((Boolean) tv.getTag()) {
                        if (hash.size() >= 5) {
                            tv.setTag(false);
                            ToastUtil.showToast(getContext(), "不能超过5个标签");
                            return;
                        }
                        tv.setBackgroundResource(R.drawable.flow_item_bg);
                        tv.setTextColor(Color.parseColor("#51cac3"));
                        hash.put(mVals.get(finalI).getCode(), mVals.get(finalI).getName());
                    } else {
                        hash.remove(mVals.get(finalI).getCode());
                        tv.setBackgroundResource(R.drawable.flow_item_bg2);
                        tv.setTextColor(Color.parseColor("#939393"));
                    }
                }
            });
            mFlowLayout.addView(tv);
        }


        // Trailing chip that opens the dialog for a new tag; it only starts the dialog, so it
        // never counts toward hash.
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(
                R.layout.flow_item2, mFlowLayout, false);
        tv.setText("+添加");
        tv.setBackgroundResource(R.drawable.flow_item_bg2);
        tv.setTextColor(Color.parseColor("#939393"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checked before the dialog opens, because a newly created tag is selected at once
                // and would otherwise make a sixth.
                if (hash.size() >= 5) {
                    ToastUtil.showToast(getContext(), "不能超过5个标签");
                    return;
                }
                DialogUtil.getInstance().showEditcContentDialogLimit(getActivity(), 4, "标签", "", "", "请输入标签内容（最多4个字）", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        // Duplicates are matched by name against the existing options, preset or
                        // typed.
                        if (mpairResultBean.hasItem("标签", s) != null) {
                            //已经有这个了
                            ToastUtil.showToast(getActivity(), "该标签已存在");
                            return;
                        }
                        PairResultBean.Item itme = new PairResultBean.Item();
                        itme.setName(s);
                        itme.setCode("qwjadd_" + s);
                        mpairResultBean.getList("标签").add(itme);
                        // The new tag is put in hash as selected before the rebuild; since init is
                        // already true, the rebuild reads its state from hash and shows it
                        // selected.
                        hash.put(itme.getCode(), itme.getName());
                        initLData(mpairResultBean.getList("标签"));
                    }
                });
            }
        });
        tv.setTag(false);
        mFlowLayout.addView(tv);
        // Set after the first pass so later rebuilds read selection only from hash.
        init = true;


    }

    /**
     * Taken from the "id" argument and sent as the houseId of the request.
     */
    String hourseId;

    /**
     * Detail of the record being edited; stays null when creating.
     */
    HxHouseBeanDetail huxdetal;


    /**
     * Expects "id" in args and, for edit mode, a serializable HxHouseBean under "data".
     */
    public static HxFabuFragment newInstance(Bundle args) {
        HxFabuFragment fragment = new HxFabuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static HxFabuFragment newInstance() {
        return newInstance(new Bundle());
    }

    /**
     * Read from the "data" argument in initView; non-null means edit mode, which changes the
     * title, the first data load and whether the request carries an id.
     */
    HxHouseBean hxHouseBean;


    /**
     * Relies on hxHouseBean, myAdapter and the views that initView sets, so initView must have run
     * first.
     */
    @Override
    public void initData() {
        hourseId = getArguments().getString("id");
        if (hxHouseBean != null) {

            initChangeData(hxHouseBean, new Vcalback() {
                @Override
                public void onsucess() {

                    // Options are requested only after the detail arrives, because getAllTags and
                    // the first initLData pass both read huxdetal.
                    NetUtil.getInstance().hxpair(getThisFragment(), new BaseObserver<PairResultBean>() {
                        @Override
                        public void onHandleSuccess(PairResultBean pairResultBean) {
                            mpairResultBean = pairResultBean;
                            mpairResultBean.init();
                            initLData(getAllTags(huxdetal));
                        }
                    });
                }
            });

        } else {
            NetUtil.getInstance().hxpair(getThisFragment(), new BaseObserver<PairResultBean>() {
                @Override
                public void onHandleSuccess(PairResultBean pairResultBean) {
                    mpairResultBean = pairResultBean;
                    mpairResultBean.init();

                    initLData(mpairResultBean.getList("标签"));

                }
            });

        }

        mainPresent = new HxFabuPresent(this);


        // Title shows edit mode when hxHouseBean is set, add mode otherwise.
        initTopBar(hxHouseBean == null ? "添加户型信息" : "修改户型信息");
        initRight("提交", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getRqBean reads mpairResultBean, so submit is ignored until the option lists
                // have loaded.
                if (mpairResultBean == null) {
                    return;
                }
                // Each check builds a fresh request bean from the current fields; checks run in
                // the order shown, and the first failure shows its toast and stops.
                if (StringUtil.isStringEmpty(getRqBean().getName())) {
                    showToast("请输入户型名称");
                    return;
                }
                if (StringUtil.isStringEmpty(getRqBean().getRoom())) {
                    showToast("请输入室");
                    return;
                }

                if (StringUtil.isStringEmpty(getRqBean().getHall())) {
                    showToast("请输入厅");
                    return;
                }

                if (StringUtil.isStringEmpty(getRqBean().getToilet())) {
                    showToast("请输入卫");
                    return;
                }

                if (StringUtil.isStringEmpty(getRqBean().getArea())) {
                    showToast("请输入面积");
                    return;
                }
                // Sale status is tested as the code getRqBean looks up for the shown text, not as
                // the shown text.
                if (StringUtil.isStringEmpty(getRqBean().getSaleStatus())) {
                    showToast("请输入销售状态");
                    return;
                }
                // At least one photo is needed; the "add" tile is not in list, so it doesn't
                // count.
                if (getListFile().size() <= 0) {
                    showToast("图片不能为空！");
                    return;
                }
                // Only the 开发商 role sends the request; for any other role the button does nothing
                // and shows no message.
                if (UserCenter.getOurInstance().getRoleName().equals("开发商")) {
                    mainPresent.requestData("");

                }
            }
        });


        initBack(0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBack();
            }
        });

    }

    /**
     * Lets initChangeData signal that the detail has been applied, so the option lists can load
     * after it.
     */
    public interface Vcalback {
        void onsucess();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fabuhx;
    }

    /**
     * Photo paths or URLs without the "add" tile: the record's photos in edit mode plus each
     * picker result. MyAdapter's delete button removes from it by position.
     */
    ArrayList<String> list = new ArrayList<>();


    /**
     * Returns a new list: lsit's items followed by the "add" tile. Example: ["p1","p2"] gives
     * ["p1","p2","add"]. The tile stays last, which MyAdapter's delete relies on.
     */
    ArrayList<String> changeList(ArrayList<String> lsit) {
        ArrayList<String> slls = new ArrayList<>();
        slls.addAll(lsit);
        slls.add("add");
        return slls;
    }

    /**
     * Shows a sheet with camera and gallery choices. Either choice starts a picker on the
     * activity, and onActivityResult reads its CHOOSE_REQUEST result.
     */
    void clic() {
        ActionSheet.createBuilder(getActivity(), getFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Index 0 is the first other button (拍照) and 1 the second (相册); cancel
                        // does nothing.
                        if (index == 0) {
                            PictureFileUtil.openCamera(getActivity(), true, true, 15, PictureConfig.MULTIPLE);

                        } else if (index == 1) {

                            PictureFileUtil.openGallery(getActivity(), true, false, 15, PictureConfig.MULTIPLE);

                        }
                    }
                }).show();

    }

    /**
     * Makes a new SimpleDateFormat on each call and formats to day precision with the pattern
     * yyyy-MM-dd.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    @Override
    public void initView(View v) {

        listview = v.findViewById(R.id.listview);
        // Nested scrolling is off so the photo grid scrolls with its container rather than by
        // itself.
        listview.setNestedScrollingEnabled(false);
        listview.setHasFixedSize(true);
        listview.setFocusable(false);
        myAdapter = new MyAdapter(R.layout.addpi, new ArrayList<>(), getActivity());
        // Four photo tiles per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);

        listview.setLayoutManager(gridLayoutManager);
        listview.setAdapter(myAdapter);
        // In add mode the grid starts with just the "add" tile; in edit mode it stays empty until
        // initChangeData fills it from the detail.
        hxHouseBean = (HxHouseBean) getArguments().getSerializable("data");
        if (hxHouseBean == null) {
            myAdapter.setNewData(changeList(list));
        }
        mFlowLayout = v.findViewById(R.id.flowLayouttags);
        edt_name = (EditText) v.findViewById(R.id.edt_name);
        edt_area = (EditText) v.findViewById(R.id.edt_area);
        edt_room = (EditText) v.findViewById(R.id.edt_room);
        edt_hall = (EditText) v.findViewById(R.id.edt_hall);
        edt_tol = (EditText) v.findViewById(R.id.edt_tol);
        edt_content = (EditText) v.findViewById(R.id.edt_content);
        edt_unit = (EditText) v.findViewById(R.id.edt_unit);
        edt_fenbu = (EditText) v.findViewById(R.id.edt_fenbu);
        t_salstate = (TextView) v.findViewById(R.id.t_salstate);

        t_cx = (TextView) v.findViewById(R.id.t_cx);
        // These watchers chain room, hall, toilet and unit: once a field has text, input moves to
        // the next field.
        edt_room.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isStringEmpty(edt_room.getText().toString()) && edt_room.getText().toString().length() >= 1) {
                    showSoftInputFromWindow(getActivity(), edt_hall);
                }
            }
        });

        edt_hall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!StringUtil.isStringEmpty(edt_hall.getText().toString()) && edt_hall.getText().toString().length() >= 1) {
                    showSoftInputFromWindow(getActivity(), edt_tol);
                }
            }
        });
        edt_tol.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!StringUtil.isStringEmpty(edt_tol.getText().toString()) && edt_tol.getText().toString().length() >= 1) {
                    showSoftInputFromWindow(getActivity(), edt_unit);
                }
            }
        });
        // The click target is the parent row, so a tap anywhere on it opens the picker; taps
        // before the options load are ignored.
        RxView.clicks((View) t_salstate.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mpairResultBean == null) {
                            return;
                        }

                        SelectDialogUtil.getInstance().show("销售状态", getActivity(), mpairResultBean.getList("销售状态"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // The name is shown; getRqBean turns it back into a code when the
                                // request is built.
                                t_salstate.setText(mpairResultBean.getList("销售状态").get(options1).getName());
                            }
                        });
                    }
                });

        RxView.clicks((View) t_cx.getParent())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mpairResultBean == null) {
                            return;
                        }

                        SelectDialogUtil.getInstance().show("户型朝向", getActivity(), mpairResultBean.getList("户型朝向"), null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                t_cx.setText(mpairResultBean.getList("户型朝向").get(options1).getName());
                            }
                        });
                    }
                });

    }

    private void update() {

    }

    @Override
    public void onBack() {
        // Closes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void onSu() {

        getActivity().setResult(1);
        onBack();
    }

    /**
     * Loads the record's detail by its id, fills list and every field from it, then calls
     * vcalback.
     */
    void initChangeData(HxHouseBean hxHouseBean, Vcalback vcalback) {

        NetUtil.getInstance().myHxDetail(getThisFragment(), hxHouseBean.getId(), new BaseObserver<HxDetailResultBean>() {
            @Override
            public void onHandleSuccess(HxDetailResultBean newHouseDetailResultBean) {

                huxdetal = newHouseDetailResultBean.getData();
                // Appends to list; the grid gets a new copy with the "add" tile at the end.
                list.addAll(huxdetal.getPhotosAll());
                myAdapter.setNewData(changeList(list));
                t_cx.setText(huxdetal.getDirection());
                edt_name.setText(huxdetal.getName());
                edt_area.setText(huxdetal.getArea());
                edt_room.setText(huxdetal.getRoom());
                edt_hall.setText(huxdetal.getHall());
                edt_tol.setText(huxdetal.getToilet());
                edt_content.setText(huxdetal.getComment());
                edt_unit.setText(huxdetal.getAverageUnit());
                edt_fenbu.setText(huxdetal.getDistribution());
                t_salstate.setText(huxdetal.getSaleStatus());
                // Called only after every field is filled. The error path does not call it, so no
                // option lists load and submit stays blocked by the null check.
                vcalback.onsucess();
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
            }
        });


    }

    /**
     * Builds the request from the current field text; tags come from hash through getTasg and
     * getCTasg. The id is set only in edit mode, and mpairResultBean must be non-null here.
     */
    @Override
    public AddHouseHxReqBean getRqBean() {
        AddHouseHxReqBean addHouseReqBean = new AddHouseHxReqBean();
        if (hxHouseBean != null) {
            addHouseReqBean.setId(hxHouseBean.getId());
        }
        addHouseReqBean.setName(edt_name.getText().toString());
        addHouseReqBean.setHouseId(hourseId);
        addHouseReqBean.setArea(edt_area.getText().toString());
        addHouseReqBean.setComment(edt_content.getText().toString());
        addHouseReqBean.setHall(edt_hall.getText().toString());
        addHouseReqBean.setRoom(edt_room.getText().toString());
        addHouseReqBean.setToilet(edt_tol.getText().toString());
        addHouseReqBean.setAverageUnit(edt_unit.getText().toString());
        addHouseReqBean.setDistribution(edt_fenbu.getText().toString());
        addHouseReqBean.setTags(getTasg());
        addHouseReqBean.setCtags(getCTasg());
        addHouseReqBean.setSaleStatus(mpairResultBean.getItemCode("销售状态", t_salstate.getText().toString()));
        addHouseReqBean.setDirection(mpairResultBean.getItemCode("户型朝向", t_cx.getText().toString()));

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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CHOOSE_REQUEST is read as a picker result, and the compressed path of each picked
        // item is appended to list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia l : selectList) {
                        list.add(l.getCompressPath());
                    }
                    myAdapter.setNewData(changeList(list));
                    break;
            }
        }
    }

    /**
     * Binds each grid cell: the "add" item opens the picker, any other item shows the image with a
     * delete button.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        Activity mActivity;

        public MyAdapter(int layoutResId, List<String> data, Activity activity) {
            super(layoutResId, data);
            mActivity = activity;
        }


        @Override
        protected void convert(BaseViewHolder helper, String item) {


            if (item.equals("add")) {
                // The delete button's visibility and the upload click are set in both branches
                // because view holders are recycled between the "add" tile and photo tiles.
                helper.setVisible(R.id.img_del, false);
                ImageView head = helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clic();

                    }
                });
                ImageLoadUtils.getInstance().loadImg(mActivity, head, "");

            } else {
                helper.setVisible(R.id.img_del, true);
                ImageView img_del = helper.getView(R.id.img_del);
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position equals the index in list because the "add" tile is
                        // always last.
                        list.remove(helper.getAdapterPosition());
                        myAdapter.setNewData(changeList(list));
                    }
                });


                ImageView head = helper.getView(R.id.img_upload);
                // This empty listener replaces the picker listener left on a holder that last
                // showed the "add" tile, so tapping a photo does not open the picker.
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                ImageLoadUtils.getInstance().loadHouseImg(mActivity, head, item);
            }
        }
    }
}
