/*
 * Supplies the shared top bar, a loading overlay, fragment navigation and app-wide hooks for the
 * app's activities. setContentView must run first: it registers the activity with MyApp and looks
 * up the top-bar and overlay views, which the init and change methods then fill in. Fragments
 * reach the activity through onFragmentInteraction with numbered actions. The addToBackStack flag
 * decides whether fragments are added to the back stack or removed by hand, which luanchFragment,
 * onBackPressed and action 2 all follow.
 */
package com.brirelia.fangwa.ui.commom.baseview;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.SystemUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BaseActivity extends RxAppCompatActivity implements BaseFragment.OnFragmentInteractionListener {

    /**
     * True means launched fragments go on the back stack and are popped by the system back
     * handling; false means they are removed by tag instead.
     */
    boolean addToBackStack=true;
    TextView t_right,topbar_title;
    ImageView topbar_back,img_right;
    RelativeLayout progressRelativeLayout;

    /**
     * Reads the overlay found in setContentView, so call it only after setContentView with a
     * layout that holds R.id.rootprot.
     */
    public boolean isDialogShow(){
        return progressRelativeLayout.getVisibility()==View.VISIBLE;
    }
    public void showDialogProgress(String msg) {
        if (progressRelativeLayout != null) {
            progressRelativeLayout.setVisibility(View.VISIBLE);
        }
    }
    public void hideDialogProgress() {
        if (progressRelativeLayout != null) {
            progressRelativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A res_id of 0 keeps the current image and only shows the button and sets its listener; the
     * call does nothing if the layout has no img_right.
     */
    public void initRight(int res_id,View.OnClickListener click){
        if(img_right!=null){
            if(res_id!=0){
                img_right.setImageResource(res_id);
            }
            img_right.setVisibility(View.VISIBLE);
            img_right.setOnClickListener(click);
        }
    }
    /**
     * Pins fontScale to 1 so the system font-size setting does not resize text. For example, at a
     * user scale of 1.3, a 14sp label would render as 18.2sp; after this it stays at 14sp.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources!=null&&resources.getConfiguration().fontScale != 1){
            Configuration configuration=resources.getConfiguration();
            configuration.fontScale=1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }
    /**
     * Drops the launch when SystemUtil.isFastClick reports a repeated tap, so a double tap does
     * not open two copies.
     */
    public void startActivityCheckFastClick(Intent intent){
        if(!SystemUtil.isFastClick()){
            startActivity(intent);
        }
    }
    public void startActivityForResultCheckFastClick(Intent intent, int requestCode){
        if(!SystemUtil.isFastClick()){
            startActivityForResult(intent,requestCode);
        }
    }

    /**
     * Text and image share one listener; empty text keeps the current label, and a res_id of 0
     * keeps the current image.
     */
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

    /**
     * Unlike initRight, this leaves the listener alone and only updates the label and shows it.
     */
    public void changeRight(String string){
        if(t_right!=null){
            if(!StringUtil.isStringEmpty(string)){
                t_right.setText(string);
            }
            t_right.setVisibility(View.VISIBLE);
        }
    }
    public void initBack(int res_id,View.OnClickListener click){
        if(topbar_back!=null){
            if(res_id!=0){
                topbar_back.setImageResource(res_id);
            }
            topbar_back.setVisibility(View.VISIBLE);
            topbar_back.setOnClickListener(click);
        }
    }
    /**
     * Looks up the fragment by its current tag and adds it into R.id.root only if that lookup
     * finds nothing.
     */
    public void luanchFragment(BaseFragment fragment) {
        if(getSupportFragmentManager().findFragmentByTag(fragment.getTag())==null){
            addFragment(fragment,R.id.root, addToBackStack);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Registers the activity with MyApp; onDestroy removes it again, and showDialogOut uses
        // the list to finish every activity.
        MyApp.getIns().addActivity(this);
        // Each lookup may return null when the layout lacks that view, which is why every top-bar
        // method checks for null.
        t_right=findViewById(R.id.t_right);
        topbar_title=findViewById(R.id.topbar_title);
        topbar_back=findViewById(R.id.topbar_back);
        img_right=findViewById(R.id.img_right);
        progressRelativeLayout=findViewById(R.id.rootprot);

    }

    public void initTopBar(String title){
        if(topbar_title!=null){
            topbar_title.setText(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics sessions are paired: onResume here, onPause below.
        MobclickAgent.onResume(this);
        MyApp.getIns().onResumeActivity(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getIns().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * In manual mode, back removes the most recently listed fragment, for example B when the
     * manager holds A then B. Only when no fragments remain does it fall through to the default
     * back handling.
     */
    @Override
    public void onBackPressed() {
        if (addToBackStack) {
            super.onBackPressed();
        } else {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments.size() > 0) {
                removeFragment(fragments.get(fragments.size()-1).getTag());
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Returns true only if a fragment with this tag was found and its removal committed;
     * commitAllowingStateLoss avoids an exception after state is saved, but the change can be lost
     * on restore.
     */
    public boolean removeFragment(String tag){
        Fragment fra=getSupportFragmentManager().findFragmentByTag(tag);
        if(fra!=null){
            getSupportFragmentManager().beginTransaction().remove(fra).commitAllowingStateLoss();
            return true;
        }else {
            return false;
        }
    }

    /**
     * Tags by class name, so two instances of one class share a tag and findFragmentByTag returns
     * only one of them.
     */
    public void replaceFragment(BaseFragment fragment, int id, boolean addToBackStack) {
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(id, fragment, fragment.getClass().getName())
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(id, fragment, fragment.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Same tagging as replaceFragment, with a fade transition; the flag here is the parameter, not
     * the field.
     */
    public void addFragment(BaseFragment fragment, int id, boolean addToBackStack) {
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(null)
                    .add(id, fragment, fragment.getClass().getName())
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .add(id, fragment, fragment.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }

    // actions: 1 launch, 2 back, 5 show progress, 6 hide progress
    @Override
    public void onFragmentInteraction(FragmentEvent clickbeans) {
        // Action 1 goes through luanchFragment, so the duplicate-tag check and the field
        // addToBackStack apply.
        if (clickbeans.getAction() == 1) {
            luanchFragment(clickbeans.getFragment());
        } else if (clickbeans.getAction() == 2) {
            // Mirrors onBackPressed: pop the back stack, or in manual mode remove the sending
            // fragment by its tag.
            if (addToBackStack) {
                getSupportFragmentManager().popBackStack();
            } else {
                removeFragment(clickbeans.getFragment().getTag());
            }
        }else if (clickbeans.getAction() == 5) {
            showDialogProgress("");
        }else if (clickbeans.getAction() == 6) {
            hideDialogProgress();
        }
    }

    /**
     * Pass thread as true when calling from a background thread; the dialog is then posted to the
     * UI thread.
     */
    public void showDialogOut(String title,boolean thread){
        if(thread){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.getInstance().showDialogTopLogout(R.drawable.look_icon1, BaseActivity.this, title, "", "确定", "", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Only the "ok" result logs out and closes every activity tracked by
                            // MyApp; any other result just dismisses the dialog.
                            if (result.equals("ok")) {
                                UserCenter.getOurInstance().logout(BaseActivity.this);
                                MyApp.getIns().finishAllActivity();
                            }
                        }
                    });
                }
            });
        }else {
            DialogUtil.getInstance().showDialogTopLogout(R.drawable.look_icon1, BaseActivity.this, title, "", "确定", "", new DialogUtil.ResultCallBack() {
                @Override
                public void onResult(String result) {
                    if (result.equals("ok")) {
                        UserCenter.getOurInstance().logout(BaseActivity.this);
                        MyApp.getIns().finishAllActivity();
                    }
                }
            });
        }
    }
}
