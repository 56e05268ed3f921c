/*
 * Shows the photos for one record in a three-column grid, lets the user add pictures from camera
 * or gallery, delete or preview them, and submits the set through HeadListPresent. The list field
 * holds only real photo paths or URLs and is the shared state. Every change to it is followed by
 * setNewData(changeList(list)), which shows a copy with a trailing add tile while fewer than Max
 * photos are present. On a successful submit the host activity gets result code 8756 and is
 * finished; back simply finishes it.
 */
package com.brirelia.fangwa.ui.fenxiao.headedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import com.brirelia.fangwa.bean.Photo;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.TjFxHouseReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HeadListFragment extends BaseFragment implements HeadListContract.IPageView {

    private HeadListPresent mainPresent;

    TextView t_send1;

    /**
     * The bundle becomes the arguments; initView reads its data list and getRqBean reads its id.
     */
    public static HeadListFragment newInstance(Bundle bundle) {
        HeadListFragment fragment = new HeadListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public static HeadListFragment newInstance() {

        return newInstance(null);
    }

    @Override
    public void initData() {
        // Created here because the submit button's handler set up in initView calls it, and the
        // presenter asks this fragment for the photos and the request bean.
        mainPresent = new HeadListPresent(this);
        initTopBar("上传照片");


        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    @Override
    public void onFailed(String id, int code, String message) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_headtj;
    }


    /**
     * Copies the list rather than appending to it, so the add sentinel never reaches getListFile
     * and the upload. For example, 3 photos give 4 grid items with the add tile last, while 15
     * photos give 15 items and no tile, which stops further adding.
     */
    ArrayList<String> changeList(ArrayList<String> lsit) {
        ArrayList<String> slls = new ArrayList<>();
        slls.addAll(lsit);
        if (lsit.size() < Max) {
            slls.add("add");
        }
        return slls;
    }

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
                        if (index == 0) {
                            // Limits the pick to the free slots, e.g. 15 - 4 = 11;
                            // onActivityResult accepts only PictureConfig.CHOOSE_REQUEST.
                            PictureFileUtil.openCamera(getActivity(), true, true, Max - getnowSize(), PictureConfig.MULTIPLE);
                        } else if (index == 1) {
                            PictureFileUtil.openGallery(getActivity(), true, false, Max - getnowSize(), PictureConfig.MULTIPLE);
                        }
                    }
                }).show();

    }

    /**
     * Counts only real photos, never the add tile, so Max minus this is the number of free slots.
     */
    int getnowSize() {
        return list.size();
    }

    @Override
    public void initView(View v) {


        t_send1 = v.findViewById(R.id.t_send1);
        RxView.clicks(t_send1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The presenter builds the request from getListFile and getRqBean, not from this
                // string.
                mainPresent.requestData("");
            }
        });
        listview = v.findViewById(R.id.listview);
        listview.setNestedScrollingEnabled(false);
        listview.setHasFixedSize(true);
        listview.setFocusable(false);
        myAdapter = new MyAdapter(R.layout.addpi2, new ArrayList<String>(), getActivity());
        GridLayoutManager f = new GridLayoutManager(getActivity(), 3);
        listview.setLayoutManager(f);

        listview.setAdapter(myAdapter);
        // Entries are rewritten in place to thumbnail form for display; on submit, HeadListMode.up
        // reuses any entry starting with http, stripping a thumbnail URL prefix, instead of
        // uploading it again.
        list =  getArguments().getStringArrayList("data");
        if(list!=null){
            for(int i=0;i<list.size();i++){
                list.set(i, NetUtil.getThumbnailPicture(list.get(i)));
            }
        } else {
            // Without incoming data the grid starts with only the add tile.
            list = new ArrayList<>();
        }
        myAdapter.setNewData(changeList(list));

    }

    boolean isrun = false;

    private synchronized void intentto() {
        if (isrun) return;
        isrun = true;
        getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 100);
        isrun = false;
    }

    RecyclerView listview;
    /**
     * Cap on photos, used both for hiding the add tile and for how many images the picker may
     * return.
     */
    int Max = 15;

    /**
     * getListFile returns this same object, so the presenter and model see the current photos
     * without any copy.
     */
    ArrayList<String> list = new ArrayList<>();
    MyAdapter myAdapter;

    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        Activity mActivity;

        public MyAdapter(int layoutResId, List data, Activity activity) {
            super(layoutResId, data);
            mActivity = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The literal add marks the sentinel tile from changeList; it shows no delete button
            // and opens the camera or gallery sheet.
            if (item.equals("add")) {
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
                        // Adapter positions match indices in list because the add tile is always
                        // appended last. For example, tapping delete on the third tile removes
                        // list.get(2) and redraws with a fresh copy.
                        list.remove(helper.getAdapterPosition());
                        myAdapter.setNewData(changeList(list));
                    }
                });
                ImageView head = helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (list != null) {
                            ArrayList<Photo> listss = new ArrayList<>();

                            Photo pp = new Photo();
                            pp.setName("效果图");
                            pp.setItems(list);
                            listss.add(pp);

                            Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                            // Uses the same index correspondence as delete, so the viewer opens on
                            // the tapped photo within the list passed as items.
                            intent.putExtra("currentPosition", helper.getAdapterPosition());
                            intent.putExtra("show", false);
                            intent.putExtra("data", listss);
                            startActivityCheckFastClick(intent);
                        }
                    }
                });
                ImageLoadUtils.getInstance().loadHouseImg(mActivity, head, item);
            }
        }
    }

    private void update() {
    }


    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void onSu() {
        ToastUtil.showToast(getActivity(), "提交成功");
        // Result code 8756 lets the launching screen tell a completed submit from a plain back
        // press, which finishes without setting a result.
        getActivity().setResult(8756);
        getActivity().finish();
    }

    @Override
    public TjFxHouseReqBean getRqBean() {
        TjFxHouseReqBean addHouseReqBean = new TjFxHouseReqBean();
        // Only the id is set here; HeadListMode sets the photos when the list is not empty.
        addHouseReqBean.setId(getArguments().getString("id"));
        return addHouseReqBean;
    }

    @Override
    public ArrayList<String> getListFile() {
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compressed paths are appended after the existing photos; the picker was asked for no
        // more images than Max minus the current count.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {//相册，相机
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia l : selectList) {
                list.add(l.getCompressPath());
            }
            myAdapter.setNewData(changeList(list));
        }

    }

}
