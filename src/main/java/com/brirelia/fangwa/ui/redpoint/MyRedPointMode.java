/*
 * Message-center model that hands the owning fragment to its base class and answers each request
 * at once, with an empty string as the result.
 */
package com.brirelia.fangwa.ui.redpoint;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

/**
 * 消息中心页面数据模型
 */
public class MyRedPointMode extends BaseMode implements MyRedPointContract.IPageMode {

    public MyRedPointMode(BaseFragment baseFragment) {
        super(baseFragment);
    }
    @Override
    public void requestResult(MyRedPointContract.IPageResultCallBack cllback) {
        cllback.onResult("");
    }
}
