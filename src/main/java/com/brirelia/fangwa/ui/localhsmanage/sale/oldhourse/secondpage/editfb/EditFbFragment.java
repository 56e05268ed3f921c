/*
 * Lets the user edit a house's photo list in a four-column grid and submit it. Existing photos
 * arrive as argument paths and are turned into thumbnail addresses, and new ones come from the
 * camera or gallery through onActivityResult. The field list holds the real paths, while the
 * adapter always shows a copy of it with an "add" tile appended. The commit button calls the
 * presenter, and the request input is exposed through getRqBean and getListFile. On success a
 * dialog is shown, result 1 is set on the activity, and the activity finishes.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.editfb;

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
import com.brirelia.fangwa.net.RequstBean.FbReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EditFbFragment extends BaseFragment implements EditFbContract.IPageView {
    RecyclerView listview;
    TextView t_commit;
    private EditFbPresent mainPresent;
    /**
     * Holds real photo paths only, mixing thumbnail addresses from initData with local compressed
     * paths from the picker; the "add" sentinel exists only in the copies made by changeList.
     */
    ArrayList<String> list = new ArrayList<>();

    public static EditFbFragment newInstance(Bundle args) {
        EditFbFragment fragment = new EditFbFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static EditFbFragment newInstance() {
        return newInstance(new Bundle());
    }

    /**
     * Maps each path through NetUtil.getThumbnailPicture; null or empty input gives an empty list
     * rather than null.
     */
    public ArrayList<String> getPhotosAll(ArrayList<String> photos) {
        ArrayList<String> ppp = new ArrayList<>();
        if (photos != null && photos.size() > 0) {
            for (String ss : photos) {
                ppp.add(NetUtil.getThumbnailPicture(ss));
            }
        }
        return ppp;
    }

    @Override
    public void initData() {
        mainPresent = new EditFbPresent(this);
        // If the activity had no "data" extra this is null, and getPhotosAll turns it into an
        // empty list.
        ArrayList<String> data = (ArrayList<String>) getArguments().getSerializable("data");
        list.addAll(getPhotosAll(data));
        // myAdapter is created in initView, so initView must run before initData.
        myAdapter.setNewData(changeList(list));
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fbedit;
    }

    MyAdapter myAdapter;

    @Override
    public void initView(View v) {
        initTopBar("房本照片");
        listview = (RecyclerView) v.findViewById(R.id.listview);
        listview.setNestedScrollingEnabled(false);
        listview.setHasFixedSize(true);
        listview.setFocusable(false);
        t_commit = (TextView) v.findViewById(R.id.t_commit);
        listview.setNestedScrollingEnabled(false);
        // The adapter starts over the live list, but the setNewData call below swaps in the copy
        // with the add tile, so later changes to list appear only after another
        // setNewData(changeList(list)).
        myAdapter = new MyAdapter(R.layout.addpi, list, getActivity());
        GridLayoutManager f = new GridLayoutManager(getActivity(), 4);
        listview.setLayoutManager(f);
        listview.setAdapter(myAdapter);
        myAdapter.setNewData(changeList(list));
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        // Each tap on commit starts a submission; the argument is an empty string.
        RxView.clicks(t_commit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.requestData("");
            }
        });
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    @Override
    public void onSu() {
        DialogUtil.getInstance().showDialogSUcess(getActivity(), "修改成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String s) {
                // Result code 1 is set from the dialog's callback, and then the screen closes.
                getActivity().setResult(1);
                onBack();
            }
        });
    }

    @Override
    public void onSuSub(BaseBeanSub.Sub sub) {
        // Works like onSu, but the dialog shows the sub result's message.
        DialogUtil.getInstance().showDialogSUcess(getActivity(), sub.getSubMessage(), R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String s) {
                getActivity().setResult(1);
                onBack();
            }
        });
    }

    @Override
    public void onFailed(int type, String msg) {

    }

    @Override
    public FbReqBean getRqBean() {
        // Built fresh on each call from the arguments; it carries only the id and the house type,
        // and the photos are supplied separately by getListFile.
        FbReqBean fbReqBean = new FbReqBean();
        fbReqBean.setHouseType(getArguments().getString("houseType"));
        fbReqBean.setId(getArguments().getString("id"));
        return fbReqBean;
    }

    @Override
    public ArrayList<String> getListFile() {
        // Returns the live field, not a copy, so it reflects every add and delete made so far.
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only results under CHOOSE_REQUEST are read as picker selections. Each selected
            // item adds its compressed path.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //图片压缩成功后拿到路径
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia l : selectList) {
                    list.add(l.getCompressPath());
                }
                // Rebuilding from list keeps the add tile last after new photos are appended.
                myAdapter.setNewData(changeList(list));
            }
        }
    }

    /**
     * Binds each grid item: the "add" sentinel becomes the add tile, and any other string becomes
     * a photo with a delete button.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        Activity mActivity;

        public MyAdapter(int layoutResId, List data, Activity activity) {
            super(layoutResId, data);
            this.mActivity = activity;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            // Any item equal to "add", including a path with exactly that text, is drawn as the
            // add tile.
            if (item.equals("add")) {
                helper.setVisible(R.id.img_del, false);
                ImageView head = (ImageView) helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clic();
                    }
                });
                ImageLoadUtils.getInstance().loadImg(mActivity, head, "");
            } else {
                helper.setVisible(R.id.img_del, true);
                ImageView img_del = (ImageView) helper.getView(R.id.img_del);
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adapter positions match list indices because changeList keeps list order
                        // and puts the sentinel last; for example, with data [a, b, add], deleting
                        // b removes index 1, so list becomes [a] and the grid becomes [a, add].
                        list.remove(helper.getAdapterPosition());
                        myAdapter.setNewData(changeList(list));
                    }
                });
                ImageView head = (ImageView) helper.getView(R.id.img_upload);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                ImageLoadUtils.getInstance().loadHouseImg(mActivity, head, item);
            }
        }
    }

    // 末尾追加"add"占位项，用于显示添加按钮
    ArrayList<String> changeList(ArrayList<String> lsit) {
        // Copies into a new list so that appending the sentinel never changes the field list;
        // empty input gives just [add].
        ArrayList<String> slls = new ArrayList<>();
        slls.addAll(lsit);
        slls.add("add");
        return slls;
    }

    /**
     * Shows a sheet that can be cancelled by a tap outside; other-button index 0 opens the camera
     * and index 1 opens the gallery, while cancelling only dismisses the sheet.
     */
    void clic() {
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
                    PictureFileUtil.openCamera(getActivity(), true, true, 15, 2);
                } else if (index == 1) {
                    PictureFileUtil.openGallery(getActivity(), true, false, 15, 2);
                }
            }
        }).show();
    }


}
