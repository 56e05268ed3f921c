/*
 * Groups the view, presenter and model interfaces and two callbacks for an identity form. The
 * presenter checks the view's input, the model uploads two ID-card images to get server paths, and
 * those paths are then submitted with a name and a company. Each callback reports success through
 * its result method or failure through onFaild with a code and message.
 */
package com.brirelia.fangwa.ui.reviewed.OtherReview;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.io.File;

public class OtherReviewedContract {
    interface IPageView extends IBaseView {
        void onBack();

        void onSuccess();

        String getName();

        String getCompany();
    }

    interface IPagePresenter {

        String getPath1();

        String getPath2();

        void setPath1(String path);

        void setPath2(String path);

        /**
         * requestData takes local image files, which may still need uploading.
         */
        void requestData(File img1, File img2);

        /**
         * upData takes image paths that are already uploaded, not files, and sends them with the
         * name and company.
         */
        void upData(String img1, String img2, String s1, String s2);

    }

    interface IPageMode {
        String getPath1();

        String getPath2();

        void setPath1(String path);

        void setPath2(String path);

        void requestResult(File img1, File img2, IPageResultCallBack cllback);

        void requestResult(String img1, String img2, String name, String company, IUpPageResultCallBack cllback);
    }

    interface IPageResultCallBack {
        void onResult(String path1, String path2);

        void onFaild(int code, String msg);
    }

    interface IUpPageResultCallBack {
        void onupResult(BaseBean baseBean);

        void onFaild(int code, String msg);
    }
}
