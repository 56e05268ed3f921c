/*
 * Base for the app's fragments. onCreateView inflates getLayoutId(), binds the optional top-bar
 * and overlay views, hides the overlay, then calls initView and initData in that order. Requests
 * the fragment cannot handle itself, such as launching another fragment, going back, or showing
 * progress when its layout has no overlay, are wrapped in a FragmentEvent. They are passed to the
 * host activity, which onAttach requires to implement OnFragmentInteractionListener. The listener
 * is cleared in onDetach, so such requests after detach are silently dropped.
 */
package com.brirelia.fangwa.ui.commom.baseview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.utils.DensityUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.SystemUtil;
import com.brirelia.fangwa.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment implements IBaseFragment {
    private Bundle args;
    TextView t_right,topbar_title;
    ImageView topbar_back,img_right;
    private OnFragmentInteractionListener mListener;
    RelativeLayout progressRelativeLayout;

    public void init(){

    }
    /**
     * Refreshes red points only for a logged-in user.
     */
    public void refRedPoint(boolean actionFromHttp,boolean init) {
        if (UserCenter.getOurInstance().hasLogin()) {
            RedPointUtil.getInstance().showData(actionFromHttp, init);
        }
    }
    /**
     * Routes through getActivity(), so the fragment must be attached when this runs.
     */
    public void startActivityCheckFastClick(Intent intent){
        if(!SystemUtil.isFastClick()){
            getActivity().startActivity(intent);
        }
    }
    public void startActivityForResultCheckFastClick(Intent intent, int requestCode){
        if(!SystemUtil.isFastClick()){
            getActivity().startActivityForResult(intent,requestCode);
        }
    }

    /**
     * Inflated with no parent, so the layout's own root size attributes are not applied; the
     * caller sizes the view.
     */
    public View initEmpty(Context context,String text){
        View v= LayoutInflater.from(context).inflate(R.layout.fragment_empty,null,false);
        TextView t_content=v.findViewById(R.id.t_content);
        t_content.setText(text);
        return v;
    }
    /**
     * Sets an explicit height of the screen height minus dip2px(130). For example, 1920 from
     * getScreenHeight minus 390 from dip2px(130) gives 1530.
     */
    public View initEmpty3(Context context,String text){
        View v= LayoutInflater.from(context).inflate(R.layout.fragment_empty,null,false);
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.getScreenHeight()-DensityUtil.dip2px(130));
        v.setLayoutParams(lp);
        TextView t_content=v.findViewById(R.id.t_content);
        t_content.setText(text);
        return v;
    }
    public View initEmpty2(Context context,String text){
        View v= LayoutInflater.from(context).inflate(R.layout.fragment_empty2,null,false);
        TextView t_content=v.findViewById(R.id.t_content);
        t_content.setText(text);
        return v;
    }
    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(getContext(), msg);
    }
    /**
     * Reports only this fragment's own overlay; without one it returns false even while the
     * activity's overlay is showing.
     */
    public boolean isDialogShow(){
        return progressRelativeLayout!=null&&progressRelativeLayout.getVisibility()==View.VISIBLE;
    }
    /**
     * Falls back to action 5 when the layout has no overlay, so the host activity shows its
     * overlay instead.
     */
    @Override
    public void showDialogProgress(String msg) {
        if(progressRelativeLayout!=null){
            progressRelativeLayout.setVisibility(View.VISIBLE);
        }else {
            FragmentEvent f = new FragmentEvent(5);
            sendMsgToActivity(f);
        }
    }
    /**
     * Also runs from onCreateView; with no local overlay, that sends action 6 to the activity on
     * every view creation.
     */
    @Override
    public void hideDialogProgress() {
        if(progressRelativeLayout!=null){
            progressRelativeLayout.setVisibility(View.GONE);
        }else {
            FragmentEvent f = new FragmentEvent(6);
            sendMsgToActivity(f);
        }
    }

    @Override
    public BaseFragment getThisFragment() {
        return this;
    }

    public void initRight(int res_id,View.OnClickListener click){
        if(img_right!=null){
            if(res_id!=0){
                img_right.setImageResource(res_id);
            }
            img_right.setVisibility(View.VISIBLE);
            img_right.setOnClickListener(click);
        }
    }

    public void initRight(int res_id,String string,View.OnClickListener click){
        if(t_right!=null){
            if(!StringUtil.isStringEmpty(string)){
                t_right.setText(string);
            }
            t_right.setVisibility(View.VISIBLE);
            t_right.setOnClickListener(click);
        }
        if(img_right!=null){
            if(res_id!=0){
                img_right.setImageResource(res_id);
            }
            img_right.setVisibility(View.VISIBLE);
            img_right.setOnClickListener(click);
        }
    }

    public void initRight(String string,View.OnClickListener click){
        if(t_right!=null){
            if(!StringUtil.isStringEmpty(string)){
                t_right.setText(string);
            }
            t_right.setVisibility(View.VISIBLE);
            t_right.setOnClickListener(click);
        }
    }

    public void changeRight(String string){
        if(t_right!=null){
            if(!StringUtil.isStringEmpty(string)){
                t_right.setText(string);
            }
            t_right.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void initBack(int res_id,View.OnClickListener click){
        if(topbar_back!=null){
            if(res_id!=0){
                topbar_back.setImageResource(res_id);
            }
            topbar_back.setVisibility(View.VISIBLE);
            topbar_back.setOnClickListener(click);
        }
    }

    @Override
    public void luanchFragment(BaseFragment fragmentClass) {
        FragmentEvent f = new FragmentEvent(1);
        f.setFragment(fragmentClass);
        sendMsgToActivity(f);
    }

    @Override
    public void initTopBar(String title) {
        if(topbar_title!=null){
            topbar_title.setText(title);
        }
    }
    public String getTopTitle() {
        if(topbar_title!=null){
            return topbar_title.getText().toString();
        }
        return "";
    }

    /**
     * With an empty back stack in this fragment's manager, this closes the whole activity;
     * otherwise it asks the activity to pop or remove this fragment.
     */
    @Override
    public void onBack() {
        if(getFragmentManager().getBackStackEntryCount()==0){
            getActivity().finish();
        }else {
            FragmentEvent f = new FragmentEvent(2);
            f.setFragment(this);
            sendMsgToActivity(f);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        t_right=v.findViewById(R.id.t_right);
        topbar_title=v.findViewById(R.id.topbar_title);
        topbar_back=v.findViewById(R.id.topbar_back);
        img_right=v.findViewById(R.id.img_right);
        progressRelativeLayout=v.findViewById(R.id.rootprot);
        // Runs before initView and initData so that a subclass showing progress there is not
        // hidden straight afterwards.
        hideDialogProgress();
        initView(v);
        initData();
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = getArguments();
    }

    public void sendMsgToActivity(FragmentEvent bean) {
        if (null != mListener) {
            mListener.onFragmentInteraction(bean);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast if the host cannot receive FragmentEvents, since navigation and progress
        // depend on it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    /**
     * Makes the field focusable, focuses it, and sets the window to always show the soft keyboard.
     */
    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(FragmentEvent clickbeans);
    }
}
