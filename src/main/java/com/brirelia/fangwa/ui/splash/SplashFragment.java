/*
 * Runs the splash screen, which shows a permissions and privacy dialog before anything else when
 * the stored agreement flag is absent or not "0". Accepting stores the flag and asks the presenter
 * to log in at once; declining finishes the host activity. With the flag already stored, the
 * presenter is asked to log in after the model's one-second delay. The presenter then calls
 * gotoView, which opens the city picker or starts the main screen and finishes this activity.
 * Destroying the fragment cancels any pending delayed login.
 */
package com.brirelia.fangwa.ui.splash;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MainActivity;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.lib.citypicker.bean.BaseCity;
import com.brirelia.fangwa.lib.citypicker.bin.CityPicker;
import com.brirelia.fangwa.lib.citypicker.callback.IOnCityPickerCheckedCallBack;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.web.WebActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.SPTool;
import com.brirelia.fangwa.utils.StringUtil;

public class SplashFragment extends BaseFragment implements SplashContract.IPageView {

    /**
     * Wraps the given bundle as the fragment's arguments; the no-argument overload passes null.
     */
    public static SplashFragment newInstance(Bundle bundle) {
        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    public static SplashFragment newInstance() {
        return newInstance(null);
    }

    private SplashPresent mainPresent;
    @Override
    public void initData() {
        // The presenter is created here, so every later use of mainPresent, including the cancel
        // in onDestroy, depends on initData having run first.
        mainPresent = new SplashPresent(this);

        String acree = SPTool.getContent(getContext(), "agree");
        // A missing or empty flag counts as not agreed. Only the exact value "0" skips the dialog.
        if (StringUtil.isStringEmpty(acree) || !acree.equals("0")) {
            showAgree();
        } else {
            // Passing true takes the delayed path, so the splash stays on screen for about one
            // second before navigating.
            mainPresent.autoLogin(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash;
    }

    TextView t_into;
    @Override
    public void initView(View view) {
        t_into = view.findViewById(R.id.t_into);
        // The entry text starts hidden, and no method of this class shows it again.
        t_into.setVisibility(View.GONE);
    }


    /**
     * Progress display does nothing on this screen.
     */
    @Override
    public void showListProgress(String message) {

    }

    @Override
    public void hideListProgress() {

    }

    public void showAgree() {
        String data1 = "为了给您提供优质服务，在您使用APP期间需要向您申请以下权限：\n" +
                "1.位置\n" +
                "基于您的位置信息为您匹配推送周边房源信息，定位城市或打开其他位置服务\n" +
                "2.电话录音\n" +
                "为您寻找房源过程中拨打通讯录电话功能，正常使用语音通信功能与经纪人客服联系\n" +
                "3.相机存储\n" +
                "在您修改头像，上传房源图片时，将使用 相机拍摄，或者访问您的相册功能\n\n" +
                "您可以在系统设置中关闭以上权限，或者 进入APP内设置、删除、修改个人信息。" +
                " 请在使用房娃产品与服务前务必仔细阅读 《房娃服务协议与隐私政策》。如您同意,可点击'同意'开始接受我们的服务。";
        SpannableString spannableString = new SpannableString(data1);

        // Each bold span starts two characters before its heading to take in the number and dot,
        // and ends one past the heading to include the newline. For "位置" at index i, the span
        // covers i-2 to i+3, which is "1.位置\n". Headings are found by their first occurrence, so
        // none of them may appear earlier in the text.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), data1.indexOf("位置") - 2, data1.indexOf("位置") + 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A four-character heading needs +5 instead of +3 for the same reason.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), data1.indexOf("电话录音") - 2, data1.indexOf("电话录音") + 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), data1.indexOf("相机存储") - 2, data1.indexOf("相机存储") + 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the bracketed title opens the agreement page in WebActivity. Because the end
        // index is exclusive, the span runs from the opening bracket up to but not including the
        // closing one.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("data", NetUtil.XUKE);
                intent.putExtra("title", "服务协议与隐私政策");
                startActivityCheckFastClick(intent);
            }
        }, data1.indexOf("《"), data1.indexOf("》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The dialog result sets the flow. "ok" saves the agreement first, so later launches skip
        // the dialog, and then logs in without the delay. Any other id ends the splash by
        // finishing the activity.
        DialogUtil.getInstance().
                showDialogAgree(getActivity(), "欢迎使用", spannableString,new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String id) {
                        if (id.equals("ok")) {
                            SPTool.putContent(getContext(), "agree", "0");
                            mainPresent.autoLogin(false);
                        } else {
                            onBack();
                        }
                    }
                });
    }


    /**
     * Finishes the host activity. It is used both when the user declines and after navigation.
     */
    @Override
    public void onBack() {
        getActivity().finish();
    }

    /**
     * With no selected city, the city picker opens and MainActivity starts after the pick;
     * otherwise MainActivity starts. Either way, the host activity is finished right after.
     */
    @Override
    public void gotoView(boolean isLogin) {
        if (StringUtil.isStringEmpty(UserCenter.getOurInstance().getSelectCityName())){
            CityPicker.with(getContext())
                    .setUseGpsCity(true)
                    .setMaxHistory(6)
                    .setOnCityPickerCallBack(new IOnCityPickerCheckedCallBack() {

                        @Override
                        public void onCityPickerChecked(BaseCity city) {
                            UserCenter.getOurInstance().setSelectCityName(city.getCityName());
                            // This fragment's activity has finished by now, so the app starts MainActivity.
                            Intent intent = new Intent(MyApp.getIns(), MainActivity.class);
                            // Starting an activity from the application context instead of an
                            // activity requires FLAG_ACTIVITY_NEW_TASK, or Android throws.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApp.getIns().startActivity(intent);
                        }
                    })
                    .open();
        }else {
            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivityCheckFastClick(intent);
        }
        onBack();
    }

    /**
     * Disposes any pending one-second timer so the presenter cannot call gotoView after this
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        mainPresent.cancle();
        super.onDestroy();
    }
}
