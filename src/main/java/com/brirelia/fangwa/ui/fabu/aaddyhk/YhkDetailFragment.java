/*
 * Shows one bank card's details read-only, lets the user open the card's front image full screen,
 * and offers deletion for one role. On load it picks one of two detail requests depending on
 * whether an id argument is present, fills the text views, keeps the image URL for the viewer and
 * adds the delete action. It also implements the page-view contract, supplying a fresh request
 * bean and the image paths picked through the picture selector.
 */
package com.brirelia.fangwa.ui.fabu.aaddyhk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.Photo;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.YHKDetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class YhkDetailFragment extends BaseFragment implements AdyhkContract.IPageView{
    TextView edt_yhkh,t_send1,t_city,t_name;
    boolean run;
    EditText edt_khyh,edt_zhname,edt_name;
    /**
     * Notified after a successful delete and called directly there, so it must be set through
     * setCallBack before a delete can succeed.
     */
    CallBack  callBack;
    /**
     * Full-size URL of the card's front image, filled when the details load; while it is empty,
     * tapping the image does nothing.
     */
    String url;
    PairResultBean mpairResultBean;
    CheckBox radio;

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        public void onsucee();

    }



    /**
     * Adds a top-bar delete action only when the logged-in user's role name equals the literal
     * checked here. Deleting asks for confirmation first, and only an "ok" result from the dialog
     * sends the removal request with the loaded card's id. On success it shows a toast, notifies
     * callBack and then closes the page.
     */
    public void initright(YHKDetailResultBean yhkDetailResultBean){
        if (UserCenter.getOurInstance().getRoleName().equals("中介")){
            initRight("删除", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.getInstance().showDialogTop2(R.drawable.look, getActivity(), "是否确认删除该银行卡？", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            if (s.equals("ok")) {
                                NetUtil.getInstance().removewYHK(getThisFragment(), yhkDetailResultBean.getData().getId(), new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onHandleSuccess(BaseBean baseBean) {
                                        ToastUtil.showToast(getContext(), "删除成功！");
                                        callBack.onsucee();
                                        onBack();
                                    }
                                });
                            }
                        }
                    });
                }
            });

        }
    }
    /**
     * Two arguments are read later: "id" chooses which detail request runs, and "name" is shown as
     * the holder name.
     */
    public static YhkDetailFragment newInstance(Bundle args) {
        YhkDetailFragment fragment = new YhkDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static YhkDetailFragment newInstance() {
        return YhkDetailFragment.newInstance(new Bundle());
    }

    @Override
    public void initData() {
        initTopBar("银行卡详情");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        // Loads the card named by the "id" argument after the top bar and back action are set up.
        getcardview(getArguments().getString("id"));



    }

    @Override
    public void onFailed(int code, String msg) {

    }



    public int getLayoutId() {
        return  R.layout.fragment_fabuyhkdetail;
    }
    @Override
    public void initView(View v) {
        t_send1  = v.findViewById(R.id.t_send1);
        img_upload1 = v.findViewById(R.id.img_upload1);
        edt_yhkh = v.findViewById(R.id.edt_yhkh);
        edt_khyh  = v.findViewById(R.id.edt_khyh);
        edt_zhname = v.findViewById(R.id.edt_zhname);
        edt_name = v.findViewById(R.id.edt_name);
        t_name = v.findViewById(R.id.t_name);

        t_city = v.findViewById(R.id.t_city);
        // The name field starts with the login name, while the detail load writes the holder name
        // into t_name rather than this field.
        edt_name.setText(UserCenter.getOurInstance().getLoginName());

    }
    ImageView  img_upload1;
    String orderNo;

    /**
     * Relies on initView having already bound img_upload1 and the text views. A non-empty id
     * fetches the card through othercarddetail; otherwise carddetail is called with that same
     * empty id. Both success handlers fill the same views and call initright, and they differ only
     * in the order of these steps.
     */
    private void getcardview(String  userId){


        img_upload1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps the single URL as one Photo group and opens the viewer at position 0 with
                // "show" set to false.
                if (!StringUtil.isStringEmpty(url)){
                    ArrayList<Photo> list = new ArrayList<>();
                    Photo pp = new Photo();
                    pp.setName("效果图");
                    ArrayList<String> arrayList1 = new ArrayList<>();
                    arrayList1.add(url);
                    pp.setItems(arrayList1);
                    list.add(pp);
                    Intent i = new Intent(getActivity(), PhotoViewActivity.class);
                    i.putExtra("currentPosition", 0);
                    i.putExtra("show", false);

                    i.putExtra("data", list);
                    startActivityCheckFastClick(i);
                }
            }
        });
        if (!StringUtil.isStringEmpty(userId)) {
            NetUtil.getInstance().othercarddetail(getThisFragment(), userId, new BaseObserver<YHKDetailResultBean>() {
                @Override
                public void onHandleSuccess(YHKDetailResultBean cardResultBean) {

                    edt_khyh.setText(cardResultBean.getData().getBankName());
                    edt_zhname.setText(cardResultBean.getData().getBranch());

                    t_city.setText(cardResultBean.getData().getCtyshow());
                    edt_yhkh.setText(cardResultBean.getData().getCard());
                    t_name.setText(getArguments().getString("name"));
                    // The full URL is kept for the viewer, while the image view loads a thumbnail
                    // derived from it.
                    url = cardResultBean.getData().getCardFront();
                    ImageLoadUtils.getInstance().loadDefultImg(getActivity(),img_upload1,NetUtil.getThumbnailPicture(cardResultBean.getData().getCardFront()));
                   initright(cardResultBean);

                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                }
            });
        }else {

            NetUtil.getInstance().carddetail(getThisFragment(), userId, new BaseObserver<YHKDetailResultBean>() {
                @Override
                public void onHandleSuccess(YHKDetailResultBean cardResultBean) {
                   initright(cardResultBean);
                    edt_khyh.setText(cardResultBean.getData().getBankName());
                    edt_zhname.setText(cardResultBean.getData().getBranch());
                    url = cardResultBean.getData().getCardFront();

                    t_city.setText(cardResultBean.getData().getCtyshow());
                    edt_yhkh.setText(cardResultBean.getData().getCard());
                    t_name.setText(getArguments().getString("name"));

                    ImageLoadUtils.getInstance().loadDefultImg(getActivity(),img_upload1,NetUtil.getThumbnailPicture(cardResultBean.getData().getCardFront()));


                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                }
            });
        }

    }


    private void update(){
    }




    @Override
    public void onSu() {
         // Sets result code 1 on the host activity before closing, so the caller can tell that a
         // submit finished.
         getActivity().setResult(1);
         onBack();
    }

    @Override
    public AddHouseReqBean getRqBean() {
        // Returns a new bean on every call, so values set on one returned instance are not seen by
        // the next caller.
        return new AddHouseReqBean();
    }
    String  bankid="";
    @Override
    public ArrayList<String> getListFile() {

        // Returns the live list that onActivityResult refills, not a copy.
        return list;
    }

    @Override
    public void showListProgress(String msg) {


    }

    @Override
    public void hideListProgress() {


    }

    /**
     * Holds the compressed paths of the latest picture-selector result; each new pick replaces the
     * previous contents.
     */
    ArrayList<String> list = new ArrayList<>();
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // picture selector request
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    list.clear();
                    for (LocalMedia l : selectList) {
                        // Stores the compressed path rather than the original, so getListFile
                        // hands out the paths of the compressed files.
                        list.add(l.getCompressPath());
                    }

                    // Previews only the first picked image, and expects the selection to hold at
                    // least one item.
                    ImageLoadUtils.getInstance().loadReImage(getActivity(), img_upload1, list.get(0));


                    break;


            }

        }
    }




    /**
     * An adapter for string items whose convert binds nothing, so each row stays as its layout was
     * inflated.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        Activity mActivity;

        public MyAdapter(int layoutResId, List data, Activity activity) {
            super(layoutResId, data);
            mActivity = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {


        }
    }


}
