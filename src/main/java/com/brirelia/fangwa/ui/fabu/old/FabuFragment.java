/*
 * Drives a form for publishing a property listing or editing an existing one, chosen by whether
 * the "data" argument holds an OldHouseBean. initView wires every widget and loads photos, and
 * initData then fetches the listing detail (edit mode only) before the option dictionary from
 * pair(), because tag chips in edit mode depend on both. Drop-down rows show option names that
 * getRqBean maps back to codes, while the hash map of selected tags, the photo list and the city,
 * district and street ids are shared by the pickers, the request builder and the presenter. On
 * submit, the required fields are checked in order, and only new listings by users whose role is
 * not "中介" go through a publish dialog that may lead to payment before FabuPresent sends the
 * request.
 */
package com.brirelia.fangwa.ui.fabu.old;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.OldHouseDetailBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.demo.LocationDemo;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.lib.citypicker.bean.BaseCity;
import com.brirelia.fangwa.lib.citypicker.bin.CityPicker;
import com.brirelia.fangwa.lib.citypicker.callback.IOnCityPickerCheckedCallBack;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsCityMemuResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.FlowLayout;
import com.brirelia.fangwa.ui.ye.VipBuyActivity;
import com.brirelia.fangwa.ui.ye.pay.PaySecondFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.MoneyValueFilter;
import com.brirelia.fangwa.utils.SelectDialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for FabuPresent, which reads the form through getRqBean and getListFile and
 * reports back through onSu and onFailed.
 */
public class FabuFragment extends BaseFragment implements FabuContract.IPageView{

 /**
  * Four-column grid of photo thumbnails whose last cell is always the "add" button cell.
  */
 RecyclerView listview;
    MyAdapter myAdapter;
    @Override
    public void onResume() {
        super.onResume();

        StringUtil.isStringEmpty(orderNo);

    }

    /**
     * The "data" key of args may hold a serializable OldHouseBean; initView reads it to decide
     * between edit and add mode.
     */
    public static FabuFragment newInstance(Bundle args) {
        FabuFragment fragment = new FabuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes an empty Bundle so getArguments() in initView is never null; "data" is then absent
     * and the fragment runs in add mode.
     */
    public static FabuFragment newInstance() {
        return newInstance(new Bundle());
    }
   /**
    * Non-null only in edit mode, where it switches the top bar title, disables the location and
    * name fields, stops changeTitle from rewriting the title, skips the publish dialog and puts
    * the listing id into the request.
    */
   OldHouseBean oldHouseBean;

    // 总价变化时按面积重新计算单价
    TextWatcher t1=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recomputes unit price only when both total price and area are non-empty; otherwise
            // the unit field keeps its old text.
            String price=  edt_price.getText().toString();
            if(!StringUtil.isStringEmpty(price)){
                String area= edt_area.getText().toString();
                if(!StringUtil.isStringEmpty(area)){
                    // t2 is detached while the unit field is written so that its own watcher does
                    // not recompute the total and feed back into this one; it is reattached right
                    // after.
                    edt_unprice.removeTextChangedListener(t2);
                    // The total is in units of ten thousand: total 150 and area 100 give 150 ×
                    // 10000 / 100 = 15000, formatted by decimalFormat as "15000". An area of 0
                    // makes the double division infinite rather than throwing.
                    edt_unprice.setText(decimalFormat.format((Double.valueOf(price))*10000.0/(Double.valueOf(area))));
                    edt_unprice.addTextChangedListener(t2);
                }
            }
        }
    };
    /**
     * Shared watcher that rebuilds the title after each edit; one instance each is attached to the
     * name, room, hall and toilet fields, and the area field calls changeTitle from its own
     * watcher.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeTitle();
        }
    }


    /**
     * Currently selected tags, keyed by item code with the item name as value; codes starting with
     * "qwjadd_" mark user-added tags. The chip click handlers keep it at five entries or fewer.
     */
    HashMap<String,String> hash=new HashMap<>();


    /**
     * Merges the listing's saved tags into the dictionary's "特点" list: any name not already
     * present is appended with code "qwjadd_" plus the name, so a saved tag "A" becomes code
     * "qwjadd_A". The dictionary list itself is mutated and returned, so later calls see the added
     * items.
     */
    private ArrayList<PairResultBean.Item> getAllTags( OldHouseDetailBean oldHouseBeanDetail){
        for(String r:oldHouseBeanDetail.getTags()){
            if(mpairResultBean.hasItem("特点",r)==null){
                PairResultBean.Item  itme=new PairResultBean.Item();
                itme.setName(r);
                itme.setCode("qwjadd_"+r);
                mpairResultBean.getList("特点").add(itme);
            }
        }
       return mpairResultBean.getList("特点");
    }

    FlowLayout mFlowLayout;

    ArrayList<String> ctags=new ArrayList<>();
    /**
     * Returns the names of user-added tags (keys with the "qwjadd_" prefix). The same field list
     * is cleared and refilled on each call, so a caller holding an earlier result sees it change;
     * order follows HashMap iteration and is not fixed.
     */
    public ArrayList<String> getCTasg(){
         ctags.clear();
        for (Map.Entry<String, String> entry : hash.entrySet()) {
          if(entry.getKey().startsWith("qwjadd_")){
              ctags.add(entry.getValue());
          }
        }
        return ctags;
    }
    ArrayList<String> tags=new ArrayList<>();
    /**
     * Returns the codes, not names, of dictionary tags (keys without the "qwjadd_" prefix),
     * reusing and refilling the tags field on each call in HashMap order.
     */
    public ArrayList<String> getTasg(){
            tags.clear();
            for (Map.Entry<String, String> entry : hash.entrySet()) {
                if(!entry.getKey().startsWith("qwjadd_")){
                    tags.add(entry.getKey());
                }
            }
            return tags;
    }

    /**
     * Rebuilds every tag chip from mVals and then appends the "+添加" chip. A chip's initial state
     * comes from the listing detail on the first build in edit mode and from hash on every other
     * build; each chip then writes its state back into hash, so the first edit-mode build fills
     * hash from the saved tags without applying the five-tag limit.
     */
    private void initLData( ArrayList<PairResultBean.Item>  mVals){
        mFlowLayout.removeAllViews();

        for (int i = 0; i < mVals.size(); i++) {
            // 通过布局管理器添加TextView
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item2,
                    mFlowLayout, false);
            tv.setText(mVals.get(i).getName());
            // init is false only until the first build finishes, so detail tags decide selection
            // exactly once; after that, rebuilds such as the one after adding a custom tag keep
            // the user's current picks from hash.
            if(oldHouseBeanDetail!=null){
                if(!init){
                    boolean ta =oldHouseBeanDetail.hasTag(mVals.get(i).getName());
                    tv.setTag(ta);
                }else{
                    if(hash.get(mVals.get(i).getCode())!=null){
                        tv.setTag(true);
                    }else{
                        tv.setTag(false);
                    }

                }

            }else{
                if(hash.get(mVals.get(i).getCode())!=null){
                    tv.setTag(true);
                }else{
                    tv.setTag(false);
                }
            }


            // The view tag holds the Boolean selection state; selected chips get the highlighted
            // background and colour and are recorded in hash, unselected ones are removed from it.
            if((Boolean) tv.getTag()){
                tv.setBackgroundResource(R.drawable.flow_item_bg);
                tv.setTextColor(Color.parseColor("#51cac3"));
                hash.put(mVals.get(i).getCode(),mVals.get(i).getName());
            }else{
                hash.remove(mVals.get(i).getCode());
                tv.setBackgroundResource(R.drawable.flow_item_bg2);
                tv.setTextColor(Color.parseColor("#939393"));
            }
            // Captures the loop index so the click listener can look up this chip's item in mVals
            // later.
            final int  finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is flipped first; when turning on and hash already holds 5
                    // entries, the flip is undone and a toast shown, so a sixth tag is refused
                    // while deselection is always allowed.
                    tv.setTag(!((Boolean)tv.getTag()));
                    if((Boolean) tv.getTag()){

                        if(hash.size()>=5){
                            ToastUtil.showToast(getContext(),"不能超过5个标签");
                            tv.setTag(false);
                            return;
                        }else{
                            tv.setBackgroundResource(R.drawable.flow_item_bg);
                            tv.setTextColor(Color.parseColor("#51cac3"));
                            hash.put(mVals.get(finalI).getCode(),mVals.get(finalI).getName());
                        }

                    }else{
                        hash.remove(mVals.get(finalI).getCode());
                        tv.setBackgroundResource(R.drawable.flow_item_bg2);
                        tv.setTextColor(Color.parseColor("#939393"));
                    }
                }
            });




            // 通过布局管理器添加TextView
            mFlowLayout.addView(tv);
        }
        // Trailing chip that opens a text dialog for a custom tag; its tag is false so it never
        // looks selected.
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item2,
                mFlowLayout, false);
        tv.setText("+添加");
        tv.setBackgroundResource(R.drawable.flow_item_bg2);
        tv.setTextColor(Color.parseColor("#939393"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Refuses to open the dialog when five tags are already selected, because a new
                // custom tag is selected as soon as it is created.
                if(hash.size()>=5){
                    ToastUtil.showToast(getContext(),"不能超过5个标签");
                    return;
                }else{
                    // The dialog limits input to 4 characters, matching the hint text.
                    DialogUtil.getInstance().showEditcContentDialogLimit(getActivity(), 4,
                            "标签", "", "", "请输入标签内容（最多4个字）"
                            , new DialogUtil.ResultCallBack() {
                                @Override
                                public void onResult(String s) {
                                    // A name already present in the "特点" list, from the server or
                                    // added earlier, is rejected so no duplicate chip appears.
                                    if(mpairResultBean.hasItem("特点",s)!=null){
                                        ToastUtil.showToast(getActivity(),"该标签已存在");
                                        return;
                                    }else{
                                        // The new tag is added to the dictionary list and selected
                                        // in hash before the rebuild; since init is true by then,
                                        // the rebuild takes its selection from hash and the new
                                        // chip shows as selected.
                                        PairResultBean.Item  itme=new PairResultBean.Item();
                                        itme.setName(s);
                                        itme.setCode("qwjadd_"+s);
                                        mpairResultBean.getList("特点").add(itme);
                                        hash.put(itme.getCode(),itme.getName());
                                        initLData(mpairResultBean.getList("特点"));
                                    }

                                }
                            });
                }


            }
        });
        tv.setTag(false);

        mFlowLayout.addView(tv);
        // Marks the first build as done so later rebuilds read selection from hash instead of the
        // listing detail.
        init=true;
    }
    /**
     * Opens an action sheet where button index 0 opens the camera and index 1 the gallery through
     * PictureFileUtil; onActivityResult appends picked images when the request code is
     * PictureConfig.CHOOSE_REQUEST.
     */
    void clic(){
        ActionSheet.createBuilder(getActivity(), getFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                if (index == 0) {
                    PictureFileUtil.openCamera(getActivity(), true, true, 15, PictureConfig.MULTIPLE);
                } else if (index == 1) {
                    PictureFileUtil.openGallery(getActivity(), true, false, 15, PictureConfig.MULTIPLE);
                }
            }
        }).show();
    }
/**
 * Builds the title from name, room, hall, toilet and area, skipping empty parts: "Garden", 3, 2,
 * 1, 89 gives "Garden 3室2厅1卫 89㎡". It overwrites any hand-typed title and does nothing in edit
 * mode, where the title field is disabled.
 */
public void changeTitle(){
        if(oldHouseBean!=null){
            return ;
        }
    String item1= edt_xiaoquname.getText().toString();
    String item2= edt_room.getText().toString();
    String item3=edt_hall.getText().toString();
    String item4= edt_tol.getText().toString();
    String item5= edt_area.getText().toString();

    String show="";
    if(!StringUtil.isStringEmpty(item1)){
        show=show+item1+" ";
    }
    if(!StringUtil.isStringEmpty(item2)){
        show=show+item2+"室";
    }
    if(!StringUtil.isStringEmpty(item3)){
        show=show+item3+"厅";
    }
    if(!StringUtil.isStringEmpty(item4)){
        show=show+item4+"卫";
    }
    if(!StringUtil.isStringEmpty(item5)){
        show=show+" "+item5+"㎡";
    }
    edt_title.setText(show);
}
    /**
     * False until initLData has run once; see initLData for how it switches the source of chip
     * selection.
     */
    boolean  init;
    boolean edun;
    @Override
    public void initData() {
        // Edit mode disables the name and title fields and the city, district and street rows; the
        // rows are disabled through their parent views because the click handlers are attached to
        // the parents.
        if(this.oldHouseBean!=null){
            edt_xiaoquname.setEnabled(false);
            edt_title.setEnabled(false);
            ((View)t_city.getParent()).setEnabled(false);
            ((View)t_dis.getParent()).setEnabled(false);
            ((View)t_street.getParent()).setEnabled(false);
            // Order matters: the listing detail must be loaded before the dictionary callback
            // runs, because getAllTags and initLData read oldHouseBeanDetail to merge and
            // preselect the saved tags.
            initChangeData(this.oldHouseBean, new Vcalback() {
                @Override
                public void onsucess() {
                    NetUtil.getInstance().pair(getThisFragment(),new BaseObserver<PairResultBean>() {
                        @Override
                        public void onHandleSuccess(PairResultBean pairResultBean) {
                            mpairResultBean=pairResultBean;
                            mpairResultBean.init();
                            initLData(getAllTags(oldHouseBeanDetail));
                        }
                    });

                }
            });
        }else{
            // Add mode needs only the dictionary; initLData then has no detail and starts every
            // chip from the empty hash.
            NetUtil.getInstance().pair(getThisFragment(),new BaseObserver<PairResultBean>() {
                @Override
                public void onHandleSuccess(PairResultBean pairResultBean) {
                    mpairResultBean=pairResultBean;
                    mpairResultBean.init();
                    initLData(mpairResultBean.getList("特点"));
                }
            });
        }
        // The presenter is created after the form is set up and is used only from the submit
        // handlers below.
        mainPresent=new FabuPresent(this);

        initTopBar(oldHouseBean==null?"添加房源信息":"修改房源信息");
        // Submit handler that does nothing until the dictionary has loaded, because getRqBean
        // dereferences mpairResultBean for every drop-down code.
        initRight("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mpairResultBean==null){
                    return;
                }
                // Each check builds a fresh request from the current widgets, and the first empty
                // required field stops submission with its own toast; the field order here sets
                // which message the user sees first.
                if(StringUtil.isStringEmpty(getRqBean().getName())){
                    showToast("请输入小区名称");
                    return;
                }
                if(StringUtil.isStringEmpty(getRqBean().getCityId())){
                    showToast("请选择城市");
                    return;
                }
                if(StringUtil.isStringEmpty(getRqBean().getDistrictId())){
                    showToast("请选择区域");
                    return;
                }
                if(StringUtil.isStringEmpty(getRqBean().getAddress())){
                    showToast("请输入地址");
                    return;
                }
                if(StringUtil.isStringEmpty(getRqBean().getRoom())){
                    showToast("请输入室");
                    return;
                }
                if(StringUtil.isStringEmpty(getRqBean().getHall())){
                    showToast("请输入厅");
                    return;
                }
                if(StringUtil.isStringEmpty(getRqBean().getToilet())){
                    showToast("请输入卫");
                    return;
                }
                if(StringUtil.isStringEmpty(getRqBean().getFloor())){
                    showToast("请输入楼层");
                    return;
                }
                if(StringUtil.isStringEmpty(getRqBean().getTotal())){
                    showToast("请输入总楼层");
                    return;
                }
                if(StringUtil.isStringEmpty(getRqBean().getArea())){
                    showToast("请输入面积");
                    return;
                }
                if(StringUtil.isStringEmpty(getRqBean().getUnit())){
                    showToast("请输入单价");
                    return;
                }
                if(StringUtil.isStringEmpty(getRqBean().getPrice())){
                    showToast("请输入售价");
                    return;
                }
                if(StringUtil.isStringEmpty(getRqBean().getEcoration())){
                    showToast("请输入装修");
                    return;
                }
                if(StringUtil.isStringEmpty(getRqBean().getPropertyYears())){
                    showToast("请输入产权");
                    return;
                }
                if(StringUtil.isStringEmpty(getRqBean().getProperty())){
                    showToast("请输入类型");
                    return;
                }
                if(StringUtil.isStringEmpty(getRqBean().getDirection())){
                    showToast("请输入朝向");
                    return;
                }
                if(StringUtil.isStringEmpty(getRqBean().getTitle())){
                    showToast("请输入标题");
                    return;
                }


                // New listings by any role other than "中介" see a dialog priced with the first "价格"
                // dictionary item. Edit mode and "中介" users go straight to requestData with an
                // empty order number.
                if(!UserCenter.getOurInstance().getRoleName().equals("中介")
                        &&oldHouseBean==null
                ){
                  DialogUtil.getInstance().showfbDialog(mpairResultBean.getList("价格").get(0).getName(), getActivity(), new DialogUtil.ResultCallBack() {
                      @Override
                      public void onResult(String s) {
                          // Result "2" opens the payment screen with the first "价格" item's name
                          // and code and type 1; any other result calls requestDataWt instead.
                          if(s.equals("2")){
                              Bundle b=new Bundle();
                              b.putString("price", mpairResultBean.getList("价格").get(0).getName());
                              b.putInt("type", 1);
                              b.putString("item", mpairResultBean.getList("价格").get(0).getCode()+"");
                              PaySecondFragment p=PaySecondFragment.newInstance(b);
                              p.setCallbakc(new PaySecondFragment.Cllback() {
                                  @Override
                                  public void onsuccess(String oerdrno) {
                                      // The order number is kept in the field so that getRqBean
                                      // puts it into the request, and is also passed directly to
                                      // requestData.
                                      orderNo=oerdrno;
                                      mainPresent.requestData(oerdrno);
                                  }
                              });
                              luanchFragment(p);
                          }else{
                              mainPresent.requestDataWt();
                          }
                      }
                  });
                }
                else
                mainPresent.requestData("");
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
     * Handles only codes 1001 and 1002; any other failure code shows nothing here.
     */
    @Override
    public void onFailed(int code, String msg) {
        if(code==1001){
            // 1001: shows a dialog offering the VIP purchase screen when the user answers "ok".
            DialogUtil.getInstance().showDialogQUANxian(
                    getActivity(), "发布次数用光了", "升级为VIP，获免费发布权限", "放弃发布",
                    new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            if(s.equals("ok")){
                                Intent intent = new Intent(getActivity(), VipBuyActivity.class);
                                startActivityCheckFastClick(intent);
                            }
                        }
                    });
        }else  if(code==1002){
            // 1002: on "ok" sets activity result 12321 and closes, so the calling screen can react
            // to the listing limit.
            DialogUtil.getInstance().showDialogQUANxian(
                    getActivity(), "发布房源数已达到上限，您可以删除非优质房源", "去删除", "放弃发布",
                    new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            if(s.equals("ok")){
                                getActivity().setResult(12321);
                                onBack();
                            }
                        }
                    });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fabu;
    }
    /**
     * Returns a copy of the photo list with the "add" sentinel appended, so 2 photos give 3 grid
     * cells with the add button last. The photo list itself never holds the sentinel, which keeps
     * adapter positions equal to list indices for deletion.
     */
    ArrayList<String> changeList( ArrayList<String> lsit){
        ArrayList<String> slls=new ArrayList<>();
        slls.addAll(lsit);
        slls.add("add");
        return slls;
    }
    @Override
    public void initView(View v) {

        listview=(RecyclerView) v.findViewById(R.id.listview);
        listview.setNestedScrollingEnabled(false);
        listview.setHasFixedSize(true);
        listview.setFocusable(false);
        myAdapter = new  MyAdapter(R.layout.addpi,new ArrayList<>(), getActivity());
        GridLayoutManager f=new GridLayoutManager(getActivity(),4);
        listview.setLayoutManager(f);

        listview.setAdapter(myAdapter);
        // A present "data" argument switches to edit mode; its photos are copied into list before
        // the first adapter fill.
        oldHouseBean= (OldHouseBean) getArguments().getSerializable("data");
        if(oldHouseBean!=null){
            LogUtil.error("oldHouseBean:oldHouseBean");
            list.addAll(oldHouseBean.getPhotosAll());
            myAdapter.setNewData(changeList(list));
        }else{
            myAdapter.setNewData(changeList(list));
        }


        t_tdxz=(TextView) v.findViewById(R.id.t_tdxz);
         t_cwqk=(TextView)v.findViewById(R.id.t_cwqk);
      t_zjqk=(TextView)v.findViewById(R.id.t_zjqk);
        edt_xxxq=(EditText) v.findViewById(R.id.edt_xxxq);
         edt_zxxq=(EditText) v.findViewById(R.id.edt_zxxq);



        t_city=(TextView) v.findViewById(R.id.t_city);
        t_dis=(TextView) v.findViewById(R.id.t_dis);
        // New listings start from the user's own city and district ids and names; streetId stays
        // null until a street is picked.
        cityId=UserCenter.getOurInstance().getUserBean(getContext()).getData().getCityId();
        disId=UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrictId();
         t_city.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getCity());
        t_dis.setText(UserCenter.getOurInstance().getUserBean(getContext()).getData().getDistrict());
        t_street=(TextView) v.findViewById(R.id.t_street);


        t_td=(TextView) v.findViewById(R.id.t_td);
        t_cx=(TextView) v.findViewById(R.id.t_cx);

        t_nd=(TextView) v.findViewById(R.id.t_nd);
        mFlowLayout= (FlowLayout) v.findViewById(R.id.flowLayouttags);

        t_loucen=(TextView) v.findViewById(R.id.t_loucen);
        t_totalloucen=(TextView) v.findViewById(R.id.t_totalloucen);

         t_zx=(TextView) v.findViewById(R.id.t_zx);

        t_cq=(TextView) v.findViewById(R.id.t_cq);
        t_dt=(TextView) v.findViewById(R.id.t_dt);

        t_lx=(TextView) v.findViewById(R.id.t_lx);

        t_adress=(TextView)v.findViewById(R.id.t_adress);

        edt_xiaoquname=(EditText)v.findViewById(R.id.edt_xqname);
        edt_xiaoquname.addTextChangedListener(new MyTextWatcher());
        edt_hall=(EditText)v.findViewById(R.id.edt_hall);
        edt_hall.addTextChangedListener(new MyTextWatcher());
        edt_room=(EditText)v.findViewById(R.id.edt_room);
        edt_room.addTextChangedListener(new MyTextWatcher());
        edt_tol=(EditText)v.findViewById(R.id.edt_tol);
        edt_tol.addTextChangedListener(new MyTextWatcher());
        edt_title=(EditText)v.findViewById(R.id.edt_title);
        edt_content=(EditText)v.findViewById(R.id.edt_content);
        edt_area=(EditText)v.findViewById(R.id.edt_area);
        edt_price=(EditText)v.findViewById(R.id.edt_price);
        edt_advantage=(EditText)v.findViewById(R.id.edt_advantage);
        edt_mind=(EditText)v.findViewById(R.id.edt_mind);
        edt_unprice=(EditText)v.findViewById(R.id.edt_unprice);
        // Area, total price and unit price all use MoneyValueFilter, and the price fields are tied
        // together by t1, t2 and the area watcher.
        edt_unprice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edt_price.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edt_area.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // t2 watches unit price and t1 watches total price; each watcher detaches the other while
        // writing, so they never trigger each other.
        edt_unprice.addTextChangedListener(t2);
        edt_price.addTextChangedListener(t1);

        // Once the room field has text, input moves to the hall field; hall then moves to toilet
        // and toilet to area, stepping the user through the layout fields.
        edt_room.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!StringUtil.isStringEmpty(edt_room.getText().toString()))
                    if(edt_room.getText().toString().length()>=1){
                        //自动软键盘输入
                        showSoftInputFromWindow(getActivity(), edt_hall);

                    }



            }
        });
        edt_hall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!StringUtil.isStringEmpty(edt_hall.getText().toString())){
                    if(edt_hall.getText().toString().length()>=1){
                        //自动软键盘输入
                        showSoftInputFromWindow(getActivity(), edt_tol);
                    }
                }



            }
        });
        edt_tol.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!StringUtil.isStringEmpty(edt_tol.getText().toString()))
                    if(edt_tol.getText().toString().length()>=1){
                        //自动软键盘输入
                        showSoftInputFromWindow(getActivity(), edt_area);
                    }



            }
        });
        // Area changes recompute the total from the unit price and also refresh the auto title.
        edt_area.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String area=  edt_area.getText().toString();

                if(!StringUtil.isStringEmpty(area)){
                    String uni=edt_unprice.getText().toString();
                    if(!StringUtil.isStringEmpty(uni)){
                        edt_price.removeTextChangedListener(t1);
                        // Area 100 and unit 15000 give 100 × 15000 / 10000 = 150. t1 is detached
                        // while writing so the new total does not recompute the unit price from
                        // itself.
                        edt_price.setText(decimalFormat.format(((Double.valueOf(area))*(Double.valueOf(uni))*1.0/10000)));
                        edt_price.addTextChangedListener(t1);
                    }
                }
                changeTitle();
            }
        });
        // Each picker row below shows the matching dictionary list and writes the chosen item's
        // name into its label; getRqBean later turns that name back into a code with getItemCode,
        // so labels must hold dictionary names.
        RxView.clicks((View) t_tdxz.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("土地性质", getActivity(), mpairResultBean.getList("土地性质"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_tdxz.setText(mpairResultBean.getList("土地性质").get(options1).getName());
                    }
                });

            }
        });

        RxView.clicks((View) t_cwqk.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("车位情况", getActivity(), mpairResultBean.getList("车位情况"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_cwqk.setText(mpairResultBean.getList("车位情况").get(options1).getName());
                    }
                });

            }
        });

        RxView.clicks((View) t_zjqk.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("房本", getActivity(), mpairResultBean.getList("房本"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_zjqk.setText(mpairResultBean.getList("房本").get(options1).getName());
                    }
                });

            }
        });

        RxView.clicks((View) t_loucen.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Current floor uses the "楼层" list, the same key getRqBean uses for setFloor.
                SelectDialogUtil.getInstance().show("所在楼层", getActivity(), mpairResultBean.getList("楼层"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_loucen.setText(mpairResultBean.getList("楼层").get(options1).getName());
                    }
                });

            }
        });

        RxView.clicks((View) t_totalloucen.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("总楼层", getActivity(), mpairResultBean.getList("总楼层"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_totalloucen.setText(mpairResultBean.getList("总楼层").get(options1).getName());
                    }
                });

            }
        });

        RxView.clicks((View) t_zx.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("装修", getActivity(), mpairResultBean.getList("装修"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_zx.setText(mpairResultBean.getList("装修").get(options1).getName());
                    }
                });

            }
        });

        RxView.clicks((View) t_lx.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("类型", getActivity(), mpairResultBean.getList("类型"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_lx.setText(mpairResultBean.getList("类型").get(options1).getName());
                    }
                });

            }
        });

        // Opens the location screen with request code 111; its result is read in onActivityResult
        // by result code 111.
        RxView.clicks((View)t_adress.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivityForResult(new Intent(getActivity(),LocationDemo.class),111);
            }
        });

        RxView.clicks((View) t_nd.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("年代", getActivity(), mpairResultBean.getList("年代"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_nd.setText(mpairResultBean.getList("年代").get(options1).getName());
                    }
                });

            }
        });
        RxView.clicks((View) t_cx.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("朝向", getActivity(), mpairResultBean.getList("朝向"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_cx.setText(mpairResultBean.getList("朝向").get(options1).getName());
                    }
                });

            }
        });
        // Fills only the t_td label from the "特点" list; the chips in mFlowLayout are what hash and
        // the request's tags come from.
        RxView.clicks((View) t_td.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("特点", getActivity(), mpairResultBean.getList("特点"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_td.setText(mpairResultBean.getList("特点").get(options1).getName());
                    }
                });

            }
        });

        RxView.clicks((View) t_cq.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("产权", getActivity(), mpairResultBean.getList("产权"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_cq.setText(mpairResultBean.getList("产权").get(options1).getName());
                    }
                });

            }
        });
        RxView.clicks((View) t_dt.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectDialogUtil.getInstance().show("电梯", getActivity(), mpairResultBean.getList("电梯"), null, null, new SelectDialogUtil.SelectCallBack() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        t_dt.setText(mpairResultBean.getList("电梯").get(options1).getName());
                    }
                });

            }
        });

        // Picking a city replaces cityId and clears the district and street ids and labels, so no
        // stale district from another city is ever submitted.
        RxView.clicks((View) t_city.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CityPicker.with(getContext()).setOnCityPickerCallBack(new IOnCityPickerCheckedCallBack() {
                    @Override
                    public void onCityPickerChecked(BaseCity baseCity) {
                        LogUtil.error("baseCity:"+baseCity.getReid());
                        cityId=baseCity.getReid();
                        disId="";
                        streetId="";
                        t_city.setText(baseCity.getCityName());
                        t_dis.setText("请选择区域");

                        t_street.setText("请选择街道");
                    }
                }).openS();
            }
        });



        // Loads the districts of the current city and preselects the entry matching the current
        // label; a new district clears the street selection.
        RxView.clicks((View) t_dis.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                NetUtil.getInstance().districtQuery(getThisFragment(),cityId, new BaseObserver<NewHsCityMemuResultBean>() {
                    @Override
                    public void onHandleSuccess(NewHsCityMemuResultBean newHsCityMemuResultBean) {

                        // The empty-city check runs in the success callback, after the query has
                        // already been sent with that cityId.
                        if(StringUtil.isStringEmpty(cityId)){
                            ToastUtil.showToast(getContext(),"请选择城市");
                            return;
                        }
                        final ArrayList<CityMenuParentItem> co=newHsCityMemuResultBean.getData();
                        int index= MyApp.getIns().getDis(
                                t_dis.getText().toString(),co
                        );
                        SelectDialogUtil.getInstance().show(index,"区域", getActivity(), co, null, null, new SelectDialogUtil.SelectCallBack() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                disId=co.get(options1).getId()+"";
                                streetId="";
                                t_dis.setText(co.get(options1).getName());
                                t_street.setText("请选择街道");
                            }
                        });
                    }
                });
            }
        });
        // Requires a district first, then reloads the city's districts to find the selected one by
        // comparing its id as a string with disId.
        RxView.clicks((View) t_street.getParent()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if(StringUtil.isStringEmpty(disId)){
                    ToastUtil.showToast(getContext(),"请选择区域");
                    return;
                }else{
                    NetUtil.getInstance().districtQuery(getThisFragment(),cityId, new BaseObserver<NewHsCityMemuResultBean>() {
                        @Override
                        public void onHandleSuccess(NewHsCityMemuResultBean newHsCityMemuResultBean) {
                            // Kept in a field rather than a local so the selection callback below
                            // can read the same district's street list.
                            newHsCityMemuResultBeanse=null;
                            for(CityMenuParentItem m:newHsCityMemuResultBean.getData()){
                                if(disId.equals(m.getId()+"")){
                                    newHsCityMemuResultBeanse=m;
                                    break;
                                }
                            }
                            // A district with no streets, or one no longer found, shows a toast
                            // instead of an empty dialog.
                            if(newHsCityMemuResultBeanse!=null&&
                                    newHsCityMemuResultBeanse.getStreets().size()>0){
                                int index= MyApp.getIns().getstr(
                                        t_street.getText().toString(),newHsCityMemuResultBeanse.getStreets()
                                );
                                SelectDialogUtil.getInstance().show(index,"街道", getActivity(), newHsCityMemuResultBeanse.getStreets(), null, null, new SelectDialogUtil.SelectCallBack() {
                                    @Override
                                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                        streetId=newHsCityMemuResultBeanse.getStreets().get(options1).getId()+"";
                                        t_street.setText(newHsCityMemuResultBeanse.getStreets().get(options1).getName());
                                    }
                                });
                            }else{
                                ToastUtil.showToast(getActivity(),"没有数据！");
                            }
                        }
                    });
                }
            }
        });


    }
    private void update() {

    }

    /**
     * Closing the screen finishes the whole host activity, not just this fragment.
     */
    @Override
    public void onBack() {
        getActivity().finish();
    }

    /**
     * Success reports result code 1 to the calling activity before closing.
     */
    @Override
    public void onSu() {
        getActivity().setResult(1);
        onBack();
    }

    EditText edt_xxxq
            ,edt_zxxq;
    TextView t_city;
    TextView t_dis;
    TextView t_street;
    TextView t_td,t_cx
            ,t_nd;

    /**
     * Location ids sent in the request; they come from the user profile, the listing detail or the
     * pickers, and picking a higher level clears the lower ones.
     */
    String cityId;
    String disId;
    String streetId;
    TextView t_loucen,t_totalloucen
            ,t_zx
            ,t_cq,t_dt
            ,t_lx;
    TextView t_adress;
    EditText edt_xiaoquname
            ,edt_room

            ,edt_hall
            ,edt_tol

            ,edt_title
            ,edt_content
            ,edt_area
            ,edt_price
            ,edt_unprice
            ,edt_advantage
            ,edt_mind
            ;

TextView t_cwqk,t_tdxz,t_zjqk;

    /**
     * Loads the full listing detail and copies it into the form, then calls vcalback only on
     * success; on error it closes the screen, so the dictionary and tags are never loaded for a
     * listing that failed to load.
     */
    void initChangeData(OldHouseBean oldHouseBean, final Vcalback vcalback){
        NetUtil.getInstance().myoldDetail(getThisFragment(), oldHouseBean.getId(), new BaseObserver<OldHouseDetailResultBean>() {

            @Override
            public void onHandleSuccess(OldHouseDetailResultBean newHouseDetailResultBean) {


                oldHouseBeanDetail=newHouseDetailResultBean.getData();
                // Latitude and longitude are parsed from the detail's strings into la and lo,
                // which getRqBean sends back unchanged unless a new location is picked.
                la = Double.valueOf(oldHouseBeanDetail.getLatitude());
                lo = Double.valueOf(oldHouseBeanDetail.getLongitude());
                cityId=  oldHouseBeanDetail.getCityId();
                disId=  oldHouseBeanDetail.getDistrictId();
                streetId=  oldHouseBeanDetail.getStreetId();

                t_city.setText(oldHouseBeanDetail.getCity());

                t_dis.setText(oldHouseBeanDetail.getDistrict());


                t_street.setText(oldHouseBeanDetail.getStreet());
                // The street row, disabled in initData for edit mode, is re-enabled only when the
                // listing has no street, so a missing street can still be chosen.
                if(StringUtil.isStringEmpty(oldHouseBeanDetail.getStreet()))
                ((View)t_street.getParent()).setEnabled(true);
                t_adress.setText(oldHouseBeanDetail.getAddresss());

                edt_advantage.setText(oldHouseBeanDetail.getAdvantage());

                // Strips a ".00" suffix so "120.00" shows as "120"; any other decimal such as
                // "120.50" is kept.
                edt_area.setText(oldHouseBeanDetail.getArea().replace(".00",""));

                edt_content.setText(oldHouseBeanDetail.getContent());

                // 房源结构（朝向）


                t_cx.setText((oldHouseBeanDetail.getDirection()));

                // 房源结构(装修）
                t_zx.setText(
                        (oldHouseBeanDetail.getEcoration()));

                // 房源结构（层数）
                t_loucen.setText(
                        (oldHouseBeanDetail.getFloor()));

                t_tdxz.setText(
                        (oldHouseBeanDetail.getLand()));

                t_cwqk.setText(
                        (oldHouseBeanDetail.getGarage()));

                t_zjqk.setText(
                        (oldHouseBeanDetail.getCertificate()));

                edt_xxxq.setText(oldHouseBeanDetail.getPrimarySchool());
                edt_zxxq.setText(oldHouseBeanDetail.getMiddleSchool());

                t_cq.setText(
                        (oldHouseBeanDetail.getPropertyYears()));
                edt_hall
                        .setText((oldHouseBeanDetail.getHall()));
                edt_mind
                        .setText((oldHouseBeanDetail.getMind()));
                edt_xiaoquname.setText(oldHouseBeanDetail.getName());
                // 售价
                edt_price
                        .setText((oldHouseBeanDetail.getPrice().replace(".00","")));
                edt_title.setText(
                        (oldHouseBeanDetail.getTitle()));
                edt_tol.
                        setText((oldHouseBeanDetail.getToilet()));

                t_totalloucen.setText(
                        (oldHouseBeanDetail.getTotal()));
                edt_room
                        .setText((oldHouseBeanDetail.getRoom()));
                t_nd.setText(
                        (oldHouseBeanDetail.getYear()));
                t_lx.setText(
                        (oldHouseBeanDetail.getProperty()));
                t_dt.setText(
                        (oldHouseBeanDetail.getElevator()));

                vcalback.onsucess();



            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                onBack();

            }
        });


    }
    private FabuPresent mainPresent;
    /**
     * Option dictionary from pair(), keyed by category name; null until that call succeeds, and
     * every picker and getRqBean read from it.
     */
    PairResultBean mpairResultBean;
    /**
     * Signals that the listing detail has been copied into the form.
     */
    public interface Vcalback{
        public  void onsucess( );

    }
    /**
     * Up to two decimals with no trailing zeros: 15000.0 formats as "15000" and 133.456 as
     * "133.46".
     */
    DecimalFormat decimalFormat=new DecimalFormat("#.##");
    CityMenuParentItem newHsCityMemuResultBeanse;
    OldHouseDetailBean oldHouseBeanDetail;
/**
 * Null unless a payment completes; getRqBean copies it into the request.
 */
String orderNo;
    // 单价变化时按面积重新计算总价
    TextWatcher  t2=new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Mirror of t1: the total is computed from unit price and area, and only when both are
            // non-empty.
            String unprice=  edt_unprice.getText().toString();
            if(!StringUtil.isStringEmpty(unprice)){
                String area= edt_area.getText().toString();
                if(!StringUtil.isStringEmpty(area)){
                    // Unit 15000 and area 89 give 15000 × 89 / 10000 = 133.5, shown as "133.5"; t1
                    // is detached so the new total does not recompute the unit price.
                    edt_price.removeTextChangedListener(t1);
                    edt_price.setText(decimalFormat.format(((Double.valueOf(unprice))*(Double.valueOf(area))*1.0/10000)));
                    edt_price.addTextChangedListener(t1);
                }
            }
        }
    };


    @Override
    public AddHouseReqBean getRqBean() {

        AddHouseReqBean addHouseReqBean=new AddHouseReqBean();
        if(oldHouseBean!=null){
            addHouseReqBean.setId(oldHouseBean.getId());

        }
        // With no detail loaded and no location picked, these are sent as "0.0".
        addHouseReqBean.setLatitude(la+"");
        addHouseReqBean.setLongitude(lo+"");
        addHouseReqBean.setCertificate(mpairResultBean.getItemCode("房本",t_zjqk.getText().toString()));
        addHouseReqBean.setGarage(mpairResultBean.getItemCode("车位情况",t_cwqk.getText().toString()));
        addHouseReqBean.setLand(mpairResultBean.getItemCode("土地性质",t_tdxz.getText().toString()));

        addHouseReqBean.setPrimarySchool(edt_xxxq.getText().toString());
        addHouseReqBean.setMiddleSchool(edt_zxxq.getText().toString());
        addHouseReqBean.setOrderNo(orderNo);
        addHouseReqBean.setAddress(t_adress.getText().toString());

        addHouseReqBean.setAdvantage(edt_advantage.getText().toString());
        addHouseReqBean.setArea(edt_area.getText().toString());
        // This user-centre city id is replaced by the later setCityId(cityId) call, so the picker
        // or detail value is what gets sent.
        addHouseReqBean.setCityId(UserCenter.getOurInstance().getCityId());
        addHouseReqBean.setComment(edt_content.getText().toString());
        addHouseReqBean.setDirection(mpairResultBean.getItemCode("朝向",t_cx.getText().toString()));
        addHouseReqBean.setEcoration(mpairResultBean.getItemCode("装修",t_zx.getText().toString()));
        addHouseReqBean.setFloor(mpairResultBean.getItemCode("楼层",t_loucen.getText().toString()));
        addHouseReqBean.setHall(edt_hall.getText().toString());
        addHouseReqBean.setMind(edt_mind.getText().toString());
        addHouseReqBean.setName(edt_xiaoquname.getText().toString());
        addHouseReqBean.setPrice(edt_price.getText().toString());
        addHouseReqBean.setUnit(edt_unprice.getText().toString());
        addHouseReqBean.setTitle(edt_title.getText().toString());
        addHouseReqBean.setToilet(edt_tol.getText().toString());
        addHouseReqBean.setTotal(mpairResultBean.getItemCode("总楼层",t_totalloucen.getText().toString()));
        addHouseReqBean.setYear(mpairResultBean.getItemCode("年代",t_nd.getText().toString()));
        addHouseReqBean.setTags(getTasg());
        addHouseReqBean.setCtags(getCTasg());
        addHouseReqBean.setRoom(edt_room.getText().toString());
        addHouseReqBean.setPropertyYears(mpairResultBean.getItemCode("产权",t_cq.getText().toString()));
        addHouseReqBean.setProperty(mpairResultBean.getItemCode("类型",t_lx.getText().toString()));
        addHouseReqBean.setCityId(cityId);
        addHouseReqBean.setDistrictId(disId);
        addHouseReqBean.setStreetId(streetId);
        addHouseReqBean.setElevator(mpairResultBean.getItemCode("电梯",t_dt.getText().toString()));
        return addHouseReqBean;
    }
        /**
         * Photo paths or URLs in display order without the "add" sentinel; shared by the adapter,
         * the delete handler, the picker result and getListFile.
         */
        ArrayList<String> list=new ArrayList<>();
    double la=0.0,lo=0.0;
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
         * Grid adapter where the "add" item shows an upload button that opens the picker sheet and
         * every other item shows the image with a delete button.
         */
        public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
            Activity mActivity;

      public MyAdapter(int layoutResId, List data, Activity activity) {
          super(layoutResId, data);
          mActivity=activity;
      }

      @Override
      protected void convert(final BaseViewHolder helper, String item) {
            if(item.equals("add")){
                helper.setVisible(R.id.img_del,false);
              ImageView head=   (ImageView) helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      clic();
                    }
                });
                ImageLoadUtils.getInstance().loadImg(mActivity,head,"");
            }else{
                helper.setVisible(R.id.img_del,true);
                ImageView img_del=   (ImageView) helper.getView(R.id.img_del);
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position equals the index in list because changeList keeps
                        // photos first, in order, and the sentinel last; the grid is then rebuilt
                        // from the updated list.
                        list.remove(helper.getAdapterPosition());
                        myAdapter.setNewData(changeList(list));
                    }
                });

                ImageView head=   (ImageView) helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                ImageLoadUtils.getInstance().loadHouseImg(mActivity,head,item);
            }

      }

  }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if(resultCode==Activity.RESULT_OK&&requestCode == PictureConfig.CHOOSE_REQUEST){
            // 图片选择
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);


            // Each picked image is appended by its compressed path, after any existing photos and
            // before the sentinel once changeList runs.
            for(LocalMedia l:selectList){
                list.add(l.getCompressPath());
            }

            myAdapter.setNewData(changeList(list));

        }

        // The location result is recognised by result code 111 rather than by request code;
        // missing coordinates default to 0.
        if(resultCode==111){
            la=data.getDoubleExtra("la",0);
            lo=data.getDoubleExtra("lo",0);
            t_adress.setText(data.getStringExtra("address"));
        }


    }
}
