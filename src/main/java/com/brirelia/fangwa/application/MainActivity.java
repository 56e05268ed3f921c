package com.brirelia.fangwa.application;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.main.MainFragment;
import com.brirelia.fangwa.ui.me.MeFragment;
import com.brirelia.fangwa.ui.message.MsgFragment;
import com.brirelia.fangwa.utils.StringUtil;

/**
 * The main screen: the home, messages and me tabs, each a fragment kept in R.id.main_content.
 * Notification extras (a chat message from MyService, a push from MyReceiver) open what they name.
 */
public class MainActivity extends BaseActivity implements MainFragment.Callback, MeFragment.CallBack {

    public static boolean isForeground = false;

    MainFragment mainFragment;
    MsgFragment msgFragment;
    MeFragment meFragment;
    TextView tab_home, tab_msg, tab_me;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Kept out of MyApp's registry: finishAllActivity leaves it open and calls showLoginMe.
        MyApp.getIns().removeActivity(this);
        MyApp.getIns().initApp(this);
        tab_home = findViewById(R.id.tab_home);
        tab_msg = findViewById(R.id.tab_msg);
        tab_me = findViewById(R.id.tab_me);
        mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        msgFragment = (MsgFragment) getSupportFragmentManager().findFragmentByTag(MsgFragment.class.getName());
        meFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag(MeFragment.class.getName());
        if (mainFragment == null || msgFragment == null || meFragment == null) {
            mainFragment = MainFragment.newInstance();
            msgFragment = MsgFragment.newInstance();
            meFragment = MeFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_content, mainFragment, MainFragment.class.getName())
                    .add(R.id.main_content, msgFragment, MsgFragment.class.getName())
                    .add(R.id.main_content, meFragment, MeFragment.class.getName())
                    .commitNow();
        }
        mainFragment.setCallback(this);
        meFragment.setCallBack(this);
        tab_home.setOnClickListener(v -> showTab(mainFragment));
        tab_msg.setOnClickListener(v -> showTab(msgFragment));
        tab_me.setOnClickListener(v -> showTab(meFragment));
        showTab(mainFragment);
        openExtras(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openExtras(intent);
    }

    void showTab(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .hide(mainFragment).hide(msgFragment).hide(meFragment).show(fragment)
                .commitAllowingStateLoss();
        tab_home.setSelected(fragment == mainFragment);
        tab_msg.setSelected(fragment == msgFragment);
        tab_me.setSelected(fragment == meFragment);
    }

    /**
     * MyService puts type, head, name and the sender id under "entry": that chat opens. MyReceiver
     * puts catalog, entry and audio: the me tab shows, where the red points lead on.
     */
    void openExtras(Intent intent) {
        String entry = intent.getStringExtra("entry");
        if (!StringUtil.isStringEmpty(intent.getStringExtra("type")) && !StringUtil.isStringEmpty(entry)) {
            showTab(msgFragment);
            MyApp.getIns().startP2PSession(this, intent.getStringExtra("name"), entry, false, intent.getStringExtra("head"));
        } else if (!StringUtil.isStringEmpty(intent.getStringExtra("catalog"))) {
            showTab(meFragment);
        }
    }

    /**
     * After a logout from anywhere: the me tab, in its logged-out state.
     */
    public void showLoginMe() {
        showTab(meFragment);
        meFragment.refLoginDatas();
        msgFragment.logoutMsf();
    }

    /**
     * Settings and the profile finish with 231 after a logout, an unregister or a phone change:
     * the user is cleared and the me tab shows its logged-out state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 231) {
            UserCenter.getOurInstance().logout(this);
            showLoginMe();
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        MyApp.getIns().setOnDesk(false);
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        MyApp.getIns().setOnDesk(true);
        super.onPause();
    }

    @Override
    public void onkfs() {
        showTab(meFragment);
    }

    @Override
    public void onjjr() {
        showTab(meFragment);
    }

    /**
     * The home tab reloads its own list for the new city.
     */
    @Override
    public void onchangeci() {
    }

    @Override
    public void logintSucess() {
        msgFragment.refWliao();
    }

    @Override
    public void logout() {
        msgFragment.logoutMsf();
    }
}
