/*
 * Connects the pending-commission view to its model. Each request reads the view's request data,
 * calls the model, and routes the answer first to the view's list and then to its header text.
 * getDataFromView builds a filter bean from search text and an optional tab view. It decides by
 * the text's content whether it is a mobile number or a name.
 */
package com.brirelia.fangwa.ui.fenxiao.yongjin.tabdj;

import android.content.Context;

import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.ui.fenxiao.myhkdropmennu.MyKhTabTypeView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DjPresent implements DjContract.IKHHSPresenter {
    Context mContext;
    DjContract.IKhHSView iPageView;
    DjContract.IKhHSMode pageModel;

    public DjPresent(DjContract.IKhHSView v) {
        iPageView = v;
        // The model is built from the view's fragment, so the view must supply that fragment when
        // the presenter is created.
        pageModel = new DjMode(iPageView.getThisFragment());
    }

    /**
     * Accepts only strings made entirely of digits. An empty string also matches, because * allows
     * zero digits. A null str throws a NullPointerException from matcher.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    @Override
    public KhDropDatasBean getDataFromView(String s, MyKhTabTypeView tab) {

        KhDropDatasBean o = new KhDropDatasBean();
        if (tab != null) {
            tab.setPickId(true);
        }
        // Example: 123456 is all digits and is stored as the mobile; abc is stored as the name,
        // and so is 12a.
        if (isNumeric(s)) {
            o.setMobile(s);
        } else {
            o.setName(s);
        }
        // Without a tab view, the stage is left unset while the text is still applied.
        if (tab != null) {
            o.setStage(tab.getSelect());
        }

        return o;
    }

    @Override
    public void requestMoreData() {
        // The current item count goes to the model as its pager argument, so the count must be
        // read before any new page is added.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(),
                new DjContract.IKhHSCallBack() {
                    @Override
                    public void onResult(String content, boolean sucess, ArrayList<KhHouseBean> list, int p, boolean lastPage) {
                        iPageView.getDatas(sucess, list, p, lastPage);
                        iPageView.showContent(content);
                    }
                });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new DjContract.IKhHSCallBack() {
            @Override
            public void onResult(String content, boolean sucess, ArrayList<KhHouseBean> list, int p, boolean lastPage) {
                // The list is updated before the header text, and both happen on success and on
                // error.
                iPageView.getDatas(sucess, list, p, lastPage);
                iPageView.showContent(content);
            }
        });
    }
}
