/*
 * Declares the contract between the business-review screen's view, presenter and model. The view
 * supplies the company name and reacts to back and success; the presenter validates the form and
 * drives two steps; the model uploads two image files to get URLs, then submits those URLs with
 * the company. IPageResultCallBack carries the two URLs from the first step, and
 * IUpPageResultCallBack carries the submit response. Path1 and path2 hold image URLs that are
 * already uploaded, which lets the upload be skipped.
 */
package com.brirelia.fangwa.ui.reviewed.bus;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.io.File;

public class BsReviewedContract {

    interface IPageMode {
        String getPath1();

        void setPath1(String path1);


        String getPath2();

        void setPath2(String path2);

        /**
         * Step one turns the two files into URLs and skips any image whose path is already set.
         */
        void requestResult(File file1, File file1_, IPageResultCallBack resultcallback);

        /**
         * Step two submits the two URLs together with the name and the company.
         */
        void requestResult(String file1, String file2, String name, String company, IUpPageResultCallBack resultcallback);

    }

    //请求结果
    interface IPageResultCallBack {
        void onResult(String url, String url1);

        void onFaild(int code, String msg);
    }
    interface IUpPageResultCallBack {
       void onupResult(BaseBean baseBean);

        void onFaild(int code, String msg);
    }



    interface IPagePresenter {
        String getPath1();

        void setPath1(String path1);


        String getPath2();

        void setPath2(String path2);

        void  requestData(File file1, File file1_);
        void upData(String file1, String file2, String name, String company);
    }


    interface IPageView extends IBaseView {
        void onBack();
        void onSuccess();

        String getCompay();
    }
}
