/*
 * Hosts a SelectLpFragment given the intent's "data" string, and lays a search fragment over it
 * when a matching event arrives. An event with action 3 and what 0 adds an NSearchFragmentD of
 * type 5, seeded with the event's message. A submitted search removes that overlay and hands the
 * text to SelectLpFragment.search. Back first tries to close the overlay and otherwise defers to
 * SelectLpFragment.onBack.
 */
package com.brirelia.fangwa.ui.fenxiao;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragment;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragmentD;

public class SelectLouPanActivty extends BaseActivity {

    SelectLpFragment leasehsFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("data", getIntent().getStringExtra("data"));
        leasehsFragment = SelectLpFragment.newInstance(bundle);
        replaceFragment(leasehsFragment, R.id.root, false);
    }

    @Override
    public void onBackPressed() {
        // Back first tries to remove the search overlay by its class-name tag. Only when that
        // removal returns false does SelectLpFragment handle back.
        if (!removeFragment(NSearchFragmentD.class.getName())) {
            leasehsFragment.onBack();
        }
    }

    NSearchFragmentD searchFragment;

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
        // Events that don't match still go through the superclass handler above and are ignored
        // here.
        if (obj.getAction() == 3 && obj.getWhat() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            bundle.putString("data", obj.getMsg());
            bundle.putString("hint", "请输入项目名称");
            // Each matching event creates a new NSearchFragmentD and overwrites searchFragment
            // with it.
            searchFragment = NSearchFragmentD.newInstance(bundle);
            addFragment(searchFragment, R.id.root, false);
            searchFragment.setSearchCallBack(new NSearchFragment.SearchCallBack() {
                @Override
                public void onSearch(String content, int type) {
                    // The overlay is removed by its own tag before the search text is passed to
                    // the list fragment.
                    removeFragment(searchFragment.getTag());
                    leasehsFragment.search(content);
                }

                @Override
                public void onBack() {
                    // This removes by class name, as onBackPressed does, whereas onSearch removes
                    // by the fragment's tag.
                    removeFragment(NSearchFragmentD.class.getName());
                }
            });
        }
    }
}
