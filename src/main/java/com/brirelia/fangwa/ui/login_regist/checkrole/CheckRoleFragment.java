/*
 * Lets the user pick one of three roles shown as tabs, then moves on to city selection. A tab
 * click goes to the presenter, then through the model, and comes back to select(), which redraws
 * the tabs and stores the index in mselext. "Next" passes that index as "data" to
 * SelectCityFragment. The presenter must exist before a tab is clicked, and initData creates it
 * before calling initSelect().
 */
package com.brirelia.fangwa.ui.login_regist.checkrole;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

import io.reactivex.functions.Consumer;

public class CheckRoleFragment extends BaseFragment implements CheckRoleContract.IPageView {


    /**
     * Created in initData; all tab clicks and the initial selection go through it.
     */
    private CheckRolePresent mainPresent;
    private LinearLayout layout_tab1, layout_tab2, layout_tab3;
    private ImageView img_tab1, img_tab2, img_tab3;
    private TextView t_tab1, t_tab2, t_tab3, t_next;

    public static CheckRoleFragment newInstance(Bundle args) {
        CheckRoleFragment fragment = new CheckRoleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CheckRoleFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public void initData() {
        // The presenter builds its CheckRoleMode from this fragment's getThisFragment(), so it
        // must be constructed before initSelect() below.
        mainPresent = new CheckRolePresent(this);
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar("身份选择");
        // This pre-selects the first tab through the same path as a click, so mselext starts at 0
        // and tab 1 is highlighted.
        mainPresent.initSelect();

    }


    @Override
    public void onBack() {
        // Arguments may be absent here. A "data" of true means this fragment is the activity's first
        // screen, so back closes the activity rather than popping the stack.
        Boolean f = getArguments() != null && getArguments().getBoolean("data", false);
        if (f) {
            getActivity().finish();
        } else
            super.onBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_role;
    }

    @Override
    public void initView(View v) {
        layout_tab1 = v.findViewById(R.id.layout_tab1);
        layout_tab2 = v.findViewById(R.id.layout_tab2);
        layout_tab3 = v.findViewById(R.id.layout_tab3);
        img_tab1 = v.findViewById(R.id.img_tab1);
        img_tab2 = v.findViewById(R.id.img_tab2);
        img_tab3 = v.findViewById(R.id.img_tab3);
        t_tab1 = v.findViewById(R.id.t_tab1);
        t_tab2 = v.findViewById(R.id.t_tab2);
        t_tab3 = v.findViewById(R.id.t_tab3);
        t_next = v.findViewById(R.id.t_next);

        // Tabs map to the indices 0, 1 and 2. The model turns these into role codes but echoes the
        // raw index back to select().
        RxView.clicks(layout_tab1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.selectRole(0);
            }
        });
        RxView.clicks(layout_tab2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.selectRole(1);
            }
        });
        RxView.clicks(layout_tab3).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mainPresent.selectRole(2);
            }
        });
        // The stored tab index travels on as "data". SelectCityFragment copies it into the bundle
        // it gives to RegistFragment.
        RxView.clicks(t_next).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Bundle b = new Bundle();
                b.putInt("data", mselext);
                luanchFragment(SelectCityFragment.newInstance(b));
            }
        });
    }

    /**
     * This holds the last index passed to select(). It is the int default 0 until initSelect()
     * sets it.
     */
    int mselext;

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    @Override
    public void showToast(String msg) {

    }


    /**
     * All three tabs are first reset to grey text and unselected icons, and then only the matching
     * tab is highlighted. For index 1, tab 2 gets login_intermediary1 and colorPrimary while tabs
     * 1 and 3 stay grey. An index outside 0 to 2 leaves every tab grey but is still stored in
     * mselext.
     */
    @Override
    public void select(int index) {
        mselext = index;
        t_tab1.setTextColor(Color.parseColor("#b6b6b6"));
        t_tab2.setTextColor(Color.parseColor("#b6b6b6"));
        t_tab3.setTextColor(Color.parseColor("#b6b6b6"));
        img_tab1.setImageResource(R.drawable.login_personal);
        img_tab2.setImageResource(R.drawable.login_intermediary);
        img_tab3.setImageResource(R.drawable.login_developer);
        if (index == 0) {
            img_tab1.setImageResource(R.drawable.login_personal1);
            t_tab1.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else if (index == 1) {
            img_tab2.setImageResource(R.drawable.login_intermediary1);
            t_tab2.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else if (index == 2) {
            img_tab3.setImageResource(R.drawable.login_developer1);
            t_tab3.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
    }

    /**
     * The presenter's regist() path ends here, and this screen takes no action on the result.
     */
    @Override
    public void onRegistSuccess(UserBean registBean) {

    }
}
