/*
 * Loads hot search tags from the network for search types 1 to 4, each mapped to its own NetUtil
 * query, and hands them to the caller's ISearchCallBack as a String array. Every branch turns off
 * the error toast and turns any error into an empty array, so a started request always answers the
 * view. For any other type no request is started and the callback is never called.
 */
package com.brirelia.fangwa.ui.search;

import androidx.fragment.app.Fragment;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.TagResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

import java.util.ArrayList;

public class SearchMode extends BaseMode implements SearchContract.ISearchMode {

    public SearchMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(Fragment fragment, int type, SearchContract.ISearchCallBack cllback) {
        // Type 1 uses newhstagsQuery, type 2 oldhstagsQuery, type 3 renthstagsQuery and type 4
        // comstagsQuery; each query receives getBaseFragment().
        if (type==1) {
            NetUtil.getInstance().newhstagsQuery(getBaseFragment(), new BaseObserver<TagResultBean>() {
                @Override
                public boolean isShowErrorToast() {
                    // Returning false keeps a failed tag load silent; onHandleError then sends an
                    // empty result instead.
                    return false;
                }

                @Override
                public void onHandleSuccess(TagResultBean tagResultBean) {
                    // The tag list is copied into an array of exactly its size, so toArray fills
                    // that array; for example, three tags give a three-element array.
                    ArrayList<String> list = tagResultBean.getData().getTags();
                    String[] strings= new String[list.size()];
                    list.toArray(strings);
                    cllback.onResult(strings);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // A zero-length array, not null, is sent, so the view clears its tags without
                    // needing a null check.
                    String[] mVals =new String[0];
                    cllback.onResult(mVals);
                }
            });
        }
        else if (type==2) {
            // Same handling as type 1, using the type 2 query.
            NetUtil.getInstance().oldhstagsQuery(getBaseFragment(), new BaseObserver<TagResultBean>() {
                @Override
                public boolean isShowErrorToast() {
                    return false;
                }

                @Override
                public void onHandleSuccess(TagResultBean tagResultBean) {
                    ArrayList<String> list = tagResultBean.getData().getTags();
                    String[] strings= new String[list.size()];
                    list.toArray(strings);
                    cllback.onResult(strings);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    String[] mVals =new String[0];
                    cllback.onResult(mVals);
                }
            });
        }
        else if (type==3) {
            // Same handling as type 1, using the type 3 query.
            NetUtil.getInstance().renthstagsQuery(getBaseFragment(), new BaseObserver<TagResultBean>() {
                @Override
                public boolean isShowErrorToast() {
                    return false;
                }

                @Override
                public void onHandleSuccess(TagResultBean tagResultBean) {
                    ArrayList<String> list = tagResultBean.getData().getTags();
                    String[] strings= new String[list.size()];
                    list.toArray(strings);
                    cllback.onResult(strings);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    String[] mVals =new String[0];
                    cllback.onResult(mVals);
                }
            });
        }
        else if (type==4) {
            // Same handling as type 1, using the type 4 query.
            NetUtil.getInstance().comstagsQuery(getBaseFragment(), new BaseObserver<TagResultBean>() {
                @Override
                public boolean isShowErrorToast() {
                    return false;
                }

                @Override
                public void onHandleSuccess(TagResultBean tagResultBean) {
                    ArrayList<String> list = tagResultBean.getData().getTags();
                    String[] strings= new String[list.size()];
                    list.toArray(strings);
                    cllback.onResult(strings);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    String[] mVals =new String[0];
                    cllback.onResult(mVals);
                }
            });
        }
    }
}
