/*
 * Builds the four drop-down filter menus for a house list by chaining four server requests, each
 * started from the previous one's success handler. Districts for the user's city go into
 * listPatent1, up to 300 users into listPatent2, one group of type options into listPatent3, and
 * filtered extra-option groups into listPatent4. Only the last step hands headersNew and all four
 * lists to the stored callback, in a single call. A failing step calls onFaild and starts no
 * further request, and the callback field must be set before the chain begins, which requestResult
 * does first.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu;

import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.UserResponseBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KeyUserReqBean;
import com.brirelia.fangwa.net.RequstBean.KeyUserResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsCityMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.oldhsmenuresult.OldHsMoreMemuResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class LocalOldHsDropMenuMode extends BaseMode implements DropMenuContract.IDropMenuMode3{

    /**
     * Each success handler assigns a new list to its field, so results from an earlier run are
     * replaced rather than merged.
     */
    ArrayList<CityMenuParentItem> listPatent1 =new ArrayList<>();
    ArrayList<TypeMenuParentItem> listPatent2 =new ArrayList<>();
    ArrayList<TypeMenuParentItem> listPatent3 =new ArrayList<>();
    ArrayList<MoreMenuParentItem> listPatent4 =new ArrayList<>();

    private String headersNew[] = { "区域", "类型","发布","更多"};

    /**
     * Set by requestResult and read by every handler in the chain; a second requestResult before
     * the first chain ends replaces it, so both chains report to the newer callback.
     */
    DropMenuContract.IDropMenuCallBack3 cllback;

    /**
     * Holds the instance most recently made by getIns.
     */
    static LocalOldHsDropMenuMode ins;

    public LocalOldHsDropMenuMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public static LocalOldHsDropMenuMode getIns(BaseFragment baseFragment){
        // Each call builds a fresh instance bound to the given fragment and overwrites ins, so no
        // list state carries over between callers.
        ins= new LocalOldHsDropMenuMode(baseFragment);
        return ins;
    }

    @Override
    public void requestResult(int menuType,DropMenuContract.IDropMenuCallBack3 cllback) {
        this.cllback=cllback;
        // 依次请求：区域 -> 发布人 -> 类型 -> 更多
        newHouseDropMenu(menuType);
    }

    private void typeDropMenu(int menuType) {
        NetUtil.getInstance().localOldMoreQuery(getBaseFragment(), new BaseObserver<OldHsMoreMemuResultBean>() {
            @Override
            public void onHandleSuccess(OldHsMoreMemuResultBean newHsCityMemuResultBean) {
                listPatent3 =new ArrayList<>();

                ArrayList<TypeMenuChildItem> list1=new ArrayList<>();
                // Only the last group in getData() is read; the code and name of each of its items
                // are copied into a new child entry.
                for(int i=0; i<newHsCityMemuResultBean.getData().get(newHsCityMemuResultBean.getData().size()-1).getItems().size(); i++){
                    TypeMenuChildItem typeMenuChildItem =new TypeMenuChildItem();
                    typeMenuChildItem.setCode(newHsCityMemuResultBean.getData().get(newHsCityMemuResultBean.getData().size()-1).getItems().get(i).getCode());
                    typeMenuChildItem.setName(newHsCityMemuResultBean.getData().get(newHsCityMemuResultBean.getData().size()-1).getItems().get(i).getName());

                    list1.add(typeMenuChildItem);
                }

                if(list1.size()>0){
                    // "不限" with an empty code is put first unless the first item is already
                    // exactly that. For example, [A, B] becomes [不限, A, B], while [不限 with code
                    // "", A] stays as it is; a first item named 不限 with a non-empty code still
                    // gets one prepended, and an empty list gets none.
                    if(!list1.get(0).getName().equals("不限")|| !StringUtil.isStringEmpty(list1.get(0).getCode())){//排除已经追加了
                        TypeMenuChildItem typeMenuChildItem =new TypeMenuChildItem();
                        typeMenuChildItem.setCode("");
                        typeMenuChildItem.setName("不限");
                        list1.add(0, typeMenuChildItem);
                    }
                }

                TypeMenuParentItem item =new TypeMenuParentItem();
                item.setChilds(list1);
                // listPatent3 ends up with exactly one parent, whose children are the options
                // built above.
                listPatent3.add(item);

                // The next step starts only after listPatent3 is filled, which keeps the callback
                // from seeing a half-built set.
                moreDropMenu(menuType);
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }

    private void moreDropMenu(int menuType) {
        NetUtil.getInstance().localOldMoreQuery(getBaseFragment(), new BaseObserver<OldHsMoreMemuResultBean>() {
            @Override
            public void onHandleSuccess(OldHsMoreMemuResultBean newHsCityMemuResultBean) {
               // The returned list itself is kept and then edited in place.
               listPatent4 = newHsCityMemuResultBean.getData();

                // 只保留单价、总价、建筑面积、装修
                for (Iterator<MoreMenuParentItem> iterator = listPatent4.iterator(); iterator.hasNext(); ) {
                    MoreMenuParentItem s = iterator.next();
                    if (!s.getName().equals("单价") &&
                            !s.getName().equals("总价") &&
                            !s.getName().equals("建筑面积") &&
                            !s.getName().equals("装修")) {
                        // Removing through the iterator is required here; removing from
                        // listPatent4 directly inside this loop would throw
                        // ConcurrentModificationException.
                        iterator.remove();
                    }
                }

                // 在最前面手动添加楼层范围和业主号码
                MoreMenuParentItem moreMenuParentItem=new MoreMenuParentItem();
                moreMenuParentItem.setName("楼层范围");
                listPatent4.add(0, moreMenuParentItem);

                // Both inserts go to index 0, so 业主号码 ends up first and 楼层范围 second, ahead of the
                // kept groups, e.g. [单价, 装修] becomes [业主号码, 楼层范围, 单价, 装修].
                moreMenuParentItem=new MoreMenuParentItem();
                moreMenuParentItem.setName("业主号码");
                listPatent4.add(0, moreMenuParentItem);

                // Last step of the chain; Arrays.asList gives a fixed-size list backed by
                // headersNew.
                cllback.onResult(menuType,Arrays.asList(headersNew), listPatent1,listPatent2, listPatent3, listPatent4);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }

    private void priceDropMenu(int menuType) {

        // Users are fetched as a single page of at most 300 with an empty keyword, so users beyond
        // that limit do not appear in the menu.
        KeyUserReqBean keyUserReqBean =new KeyUserReqBean();
        keyUserReqBean.setPage(1);
        keyUserReqBean.setLimit(300);
        keyUserReqBean.setKeyword("");
        NetUtil.getInstance().KeyUserQuery(getBaseFragment(), keyUserReqBean, new BaseObserver<KeyUserResultBean>() {
            @Override
            public void onHandleSuccess(KeyUserResultBean resultBean) {
                listPatent2 = new ArrayList<>();

                ArrayList<TypeMenuChildItem> list1=new ArrayList<>();
                for(UserResponseBean userResponseBean : resultBean.getData().getItems()){
                    TypeMenuChildItem typeMenuChildItem =new TypeMenuChildItem();
                    typeMenuChildItem.setCode(userResponseBean.getId());
                    typeMenuChildItem.setId(userResponseBean.getId());
                    // code and id both hold the user id, and the label joins name and mobile with
                    // two spaces, e.g. name X and mobile Y give "X  Y".
                    typeMenuChildItem.setName(userResponseBean.getName()+"  "+userResponseBean.getMobile());

                    list1.add(typeMenuChildItem);
                }

                if(list1.size()>0){
                    // Same "不限" rule as the type menu: an entry with an empty code is prepended
                    // unless exactly that entry is already first.
                    if(!list1.get(0).getName().equals("不限")|| !StringUtil.isStringEmpty(list1.get(0).getCode())){//排除已经追加了
                        TypeMenuChildItem typeMenuChildItem =new TypeMenuChildItem();
                        typeMenuChildItem.setCode("");
                        typeMenuChildItem.setName("不限");
                        list1.add(0, typeMenuChildItem);
                    }
                }

                TypeMenuParentItem item =new TypeMenuParentItem();
                item.setChilds(list1);
                listPatent2.add(item);

                // The type menu is requested only after listPatent2 is filled.
                typeDropMenu(menuType);
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }

    private void newHouseDropMenu(int menuType) {
        // The city id is read from the stored user in UserCenter, so a user bean with data must be
        // present before the menus are requested.
        NetUtil.getInstance().districtQuery(getBaseFragment(), UserCenter.getOurInstance().getUserBean(MyApp.getIns()).getData().getCityId(),new BaseObserver<NewHsCityMemuResultBean>() {
            @Override
            public void onHandleSuccess(NewHsCityMemuResultBean newHsCityMemuResultBean) {
                // The district list is stored as returned, then the user menu is requested.
                listPatent1= newHsCityMemuResultBean.getData();
                priceDropMenu(menuType);
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }


}
