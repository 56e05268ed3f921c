/*
 * Declares the view, presenter, model and callback interfaces of the identity review screen. A
 * submit starts with requestData on the presenter. The model's File overload then uploads the ID
 * pictures and returns two server paths through IPageResultCallBack. Next, upData calls the String
 * overload, which sends those paths with the name and company and answers through
 * IUpPageResultCallBack.
 */
package com.brirelia.fangwa.ui.reviewed;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.io.File;

public class ReviewedContract {
    /**
     *  view 的基本操作方法
     */

    interface IPageView extends IBaseView {
        public void onSuccess();
        String getName();
        String getCompany();
        @Override
        void onBack() ;
    }

    /**
     *  view 数据请求的结果返回
     */
    interface IPageResultCallBack {
    public void onResult(String file1 , String file2);
    public void onFaild(int code , String desc );
    }

    /**
     *  view 数据请求的结果返回
     */
    interface IUpPageResultCallBack {
    public void onupResult( BaseBean baseBean);
    public void onFaild(int code , String desc );
    }

    /**
     *  Present 的功能操作
     */
    interface IPagePresenter {
        /**
         * These are server paths of the front and back pictures; a non-empty one lets the model
         * skip uploading that picture.
         */
        String getPath1() ;
        String getPath2() ;
        void setPath1(String path);
        void setPath2(String path) ;
        public void requestData(File file1,File file2);
        public void  upData(String name1 , String name2 ,String name ,String company );
    }
    /**
     *  Mode 的基本数据操作
     */
    interface IPageMode {
        public void requestResult(File file1, File file2, IPageResultCallBack cllback);
        public void requestResult(String file1 , String file2 ,String name ,String company ,  IUpPageResultCallBack cllback);
        String getPath1() ;
        String getPath2() ;
        void setPath1(String path);
        void setPath2(String path) ;
     }

}
