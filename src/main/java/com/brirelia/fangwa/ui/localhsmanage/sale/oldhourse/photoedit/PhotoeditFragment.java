/*
 * Shows a house's photos in a four-column grid that always ends with an "add" cell. Users can add
 * photos by camera or gallery, delete them and submit. The list field holds only real photo
 * entries: thumbnail URLs built from the "data" argument, then the compressed local paths of
 * picked media. The adapter is always given a copy from changeList that has the placeholder
 * appended. Deletes and picker results both update list and then rebuild the adapter data.
 * Submitting calls the presenter, and onSu shows a success dialog, sets result 1 and closes the
 * activity.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.photoedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.PhotpAddBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PhotoeditFragment extends BaseFragment implements PhotoeditContract.IPageView {
    RecyclerView listview;
    TextView t_commit;
  /**
   * Never contains the "add" placeholder. It is shared by the delete handler, the picker result
   * and getListFile, which hands it to the presenter.
   */
  ArrayList<String> list=new ArrayList<>();
    private PhotoeditPresent mainPresent;
    MyAdapter myAdapter;

    public static PhotoeditFragment newInstance(Bundle args){
        PhotoeditFragment fragment = new PhotoeditFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static PhotoeditFragment newInstance() {
       return newInstance(new Bundle());
    }
    /**
     * Maps each stored photo to its thumbnail address through NetUtil; a null or empty input gives
     * an empty list.
     */
    public ArrayList<String> getPhotosAll(ArrayList<String> photos){
        ArrayList<String> ppp=new ArrayList<>();
        if(photos!=null&&photos.size()>0){
            for (String ss:photos){
                ppp.add(NetUtil.getThumbnailPicture(ss));
            }
        }
        return ppp;
    }


    @Override
    public void initData() {
        mainPresent=new PhotoeditPresent(this);
        // A missing "data" argument is cast to null, and getPhotosAll turns that into no photos.
        ArrayList<String>  data=(ArrayList<String>) getArguments().getSerializable("data");
       list.addAll(getPhotosAll(data));
        // Example: two photos give three cells, the two photos followed by "add"; initData relies
        // on myAdapter already being built by initView.
        myAdapter.setNewData(changeList(list));
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fwedit;
    }

    @Override
    public void initView(View v) {
        initTopBar("房屋照片");
        listview=(RecyclerView)v.findViewById(R.id.listview);
        listview.setNestedScrollingEnabled(false);
        listview.setHasFixedSize(true);
        listview.setFocusable(false);
        t_commit=(TextView)v.findViewById(R.id.t_commit);
        listview.setNestedScrollingEnabled(false);
        // The adapter is created over list itself, but its data is replaced at once with the
        // placeholder copy below.
        myAdapter=new MyAdapter(R.layout.addpi,list,getActivity());
        GridLayoutManager f=new GridLayoutManager(getActivity(),4);
        listview.setLayoutManager(f);
        listview.setAdapter(myAdapter);
        myAdapter.setNewData(changeList(list));
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        RxView.clicks(t_commit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The presenter is given an empty content string; the request bean and files come
                // from getRqBean and getListFile.
                mainPresent.requestData("");
            }
        });
    }


    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void onSu() {
        DialogUtil.getInstance().showDialogSUcess(getActivity(), "提交成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String s) {
                // Result code 1 tells the starting screen that the photos were submitted before
                // the activity finishes.
                getActivity().setResult(1);
                onBack();
            }
        });
    }

    @Override
    public void onSuSub(BaseBeanSub.Sub result) {

    }

    @Override
    public void onFailed(int code, String msg) {

    }

    @Override
    public PhotpAddBean getRqBean() {
        PhotpAddBean fbReqBean=new PhotpAddBean();
        // Values are read with getString, so they arrive only if the activity passed these extras
        // as Strings.
        fbReqBean.setHouseId(getArguments().getString("hid"));
        fbReqBean.setId(getArguments().getString("id"));
        String houseType=getArguments().getString("houseType");
        fbReqBean.setHouseType(houseType);
        return fbReqBean;
    }

    @Override
    public ArrayList<String> getListFile() {
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result is handled; other request codes and cancelled
        // picks change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia l:selectList) {
                    // getCompressPath is used, so each added entry is the compressed copy of the
                    // picked image.
                    list.add(l.getCompressPath());
                }
                myAdapter.setNewData(changeList(list));
            }
        }
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        Activity mActivity;
        public MyAdapter(int layoutResId,  List<String> data, Activity activity) {
            super(layoutResId,  data);
            this.mActivity=activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            // The placeholder cell hides the delete icon and opens the camera or gallery sheet
            // when tapped.
            if(item.equals("add")){
                helper.setVisible(R.id.img_del,false);
                ImageView head = (ImageView)helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clic();
                    }
                });
                ImageLoadUtils.getInstance().loadImg(mActivity, head,"");
            }else{
                helper.setVisible(R.id.img_del,true);
                ImageView img_del = (ImageView)helper.getView(R.id.img_del);
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adapter position equals the index in list because the placeholder is
                        // always last. Example: list [a, b] shows [a, b, add], and deleting
                        // position 1 removes b.
                        list.remove(helper.getAdapterPosition());
                        myAdapter.setNewData(changeList(list));
                    }
                });
                ImageView head = (ImageView)helper.getView(R.id.img_upload);
                // An empty listener replaces any "add" handler left on a recycled view, so tapping
                // a photo does not open the picker.
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                ImageLoadUtils.getInstance().loadHouseImg(mActivity, head,item);
            }

        }
    }
    // Copy of the list with the trailing "add" placeholder item
    ArrayList<String> changeList(ArrayList<String> arrayList){
        ArrayList<String> slls=new ArrayList<>();
        slls.addAll(arrayList);
        slls.add("add");
        return slls;
    }
    void clic(){
        ActionSheet.createBuilder(getActivity(), getFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(
                        "拍照" ,"相册")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }
                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Index 0 and 1 follow the order of the button titles, camera first and
                        // then album.
                        if(index==0){
                            // 进入相机
                            PictureFileUtil.openCamera(getActivity(), true, true,   15, 2);

                        }else if(index==1){
                            // 进入相册
                            PictureFileUtil.openGallery(getActivity(), true, false, 15, 2);
                        }

                    }
                }).show();
    }
}
