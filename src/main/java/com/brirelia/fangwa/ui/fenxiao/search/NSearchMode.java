/*
 * Loads the search screen's hot words. A type picks one of four tag queries, and the
 * TagResultBean's tag list is turned into a String array for the callback. Types 1 to 4 map to
 * newhstagsQuery, oldhstagsQuery, renthstagsQuery and comstagsQuery, each run with the base
 * fragment held by BaseMode rather than the fragment argument. Any other type starts no request
 * and never invokes the callback. On error the callback gets an empty array and no error toast is
 * shown.
 */
package com.brirelia.fangwa.ui.fenxiao.search;

import androidx.fragment.app.Fragment;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.TagResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

import java.util.ArrayList;

public class NSearchMode extends BaseMode implements NSearchContract.ISearchMode {

    public NSearchMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(Fragment fragment, int type, final NSearchContract.ISearchCallBack cllback) {
        // The four branches are identical apart from the NetUtil method they call.
        if (type == 1){
            NetUtil.getInstance().newhstagsQuery(this.getBaseFragment(), new BaseObserver<TagResultBean>() {
                @Override
                public void onHandleSuccess(TagResultBean tagResultBean) {
                    // The tag list is copied into an array of its exact size, so an empty list
                    // yields an empty array.
                    ArrayList<String> list = tagResultBean.getData().getTags();
                    String[] strings = new String[list.size()];
                    list.toArray(strings);
                    cllback.onResult(strings);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    // After the base observer's own error handling, the callback still receives an
                    // empty array, which the view turns into an empty chip layout.
                    super.onHandleError(code, msg);
                    String[] mVals = new String[]{};
                    cllback.onResult(mVals);
                }

                @Override
                public boolean isShowErrorToast() {
                    return false;
                }
            });
        }else if (type == 2){
            // Type 2: same handling as type 1, using the oldhstagsQuery request.
            NetUtil.getInstance().oldhstagsQuery(this.getBaseFragment(), new BaseObserver<TagResultBean>() {
                @Override
                public void onHandleSuccess(TagResultBean tagResultBean) {
                    ArrayList<String> list = tagResultBean.getData().getTags();
                    String[] strings = new String[list.size()];
                    list.toArray(strings);
                    cllback.onResult(strings);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    String[] mVals = new String[]{};
                    cllback.onResult(mVals);
                }

                @Override
                public boolean isShowErrorToast() {
                    return false;
                }
            });
        }else if (type == 3){
            // Type 3: same handling, using the renthstagsQuery request.
            NetUtil.getInstance().renthstagsQuery(this.getBaseFragment(), new BaseObserver<TagResultBean>() {
                @Override
                public void onHandleSuccess(TagResultBean tagResultBean) {
                    ArrayList<String> list = tagResultBean.getData().getTags();
                    String[] strings = new String[list.size()];
                    list.toArray(strings);
                    cllback.onResult(strings);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    String[] mVals = new String[]{};
                    cllback.onResult(mVals);
                }

                @Override
                public boolean isShowErrorToast() {
                    return false;
                }
            });
        }else if (type == 4){
            // Type 4: same handling, using the comstagsQuery request.
            NetUtil.getInstance().comstagsQuery(this.getBaseFragment(), new BaseObserver<TagResultBean>() {
                @Override
                public void onHandleSuccess(TagResultBean tagResultBean) {
                    ArrayList<String> list = tagResultBean.getData().getTags();
                    String[] strings = new String[list.size()];
                    list.toArray(strings);
                    cllback.onResult(strings);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    String[] mVals = new String[]{};
                    cllback.onResult(mVals);
                }

                @Override
                public boolean isShowErrorToast() {
                    return false;
                }
            });
        }


    }
}
