/*
 * Builds the drop-down menus for filtering follow-ups. It fetches a user list over the network,
 * turns it into a single-choice list led by a "不限" entry, and adds a fixed header list and an
 * empty second list. requestResult must store the callback before the request starts, because
 * success reaches the callback through moreDropMenu and failure reaches it through onFaild. Every
 * successful response replaces the menu lists with new ones.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.dropmenu;

import com.brirelia.fangwa.bean.UserResponseBean;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KeyUserReqBean;
import com.brirelia.fangwa.net.RequstBean.KeyUserResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LocalOldFollowUpDropMenuMode extends BaseMode implements DropMenuContract.IDropMenuMode3 {
    /**
     * Each requestResult overwrites this field, so a response to an earlier request is delivered
     * to whichever callback was stored last.
     */
    DropMenuContract.IDropMenuCallBack3 cllback;
    static LocalOldFollowUpDropMenuMode ins;
    
    public LocalOldFollowUpDropMenuMode(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * This always creates a new instance without keeping it in the static field, so each caller
     * gets its own model.
     */
    public static LocalOldFollowUpDropMenuMode getIns(BaseFragment fragment) {
        return new LocalOldFollowUpDropMenuMode(fragment);
    }


    /**
     * menuType is not interpreted here. It is handed back unchanged as the type argument of
     * onResult.
     */
    @Override
    public void requestResult(int menuType, DropMenuContract.IDropMenuCallBack3 cllback) {
        this.cllback = cllback;
        priceDropMenu(menuType);
    }

    /**
     * listPatent2 receives the user menu and listPatent3 is rebuilt by moreDropMenu. listPatent4
     * stays empty and is sent as the last list.
     */
    ArrayList<TypeMenuParentItem> listPatent2=new ArrayList<>();
    ArrayList<MoreMenuParentItem> listPatent4=new ArrayList<>();
    ArrayList<TypeMenuParentItem> listPatent3=new ArrayList<>();


    /**
     * Three headers, one for each menu slot. The first two label the follower and time menus, and
     * the third is only spaces.
     */
    private String[] headersNew = {"跟进人", "跟进时间", "      "};

    /**
     * Builds a single parent with no children for the second list, then reports every menu. It
     * runs only after a successful user query.
     */
    private void moreDropMenu(int type) {
        listPatent3 = new ArrayList<>();
        ArrayList<TypeMenuChildItem> childs = new ArrayList<>();


        TypeMenuParentItem parentItem = new TypeMenuParentItem();
        parentItem.setChilds(childs);
        listPatent3.add(parentItem);

        // The argument order is headers, null for the city slot, the user list in the price slot,
        // the empty list in the type slot, and the more list.
        cllback.onResult(type, Arrays.asList(headersNew), null,listPatent2, listPatent3, listPatent4);
    }






    /**
     * The query asks for page 1 with a limit of 300 and an empty keyword, so at most the first 300
     * users returned appear in the menu.
     */
    private void priceDropMenu(int type){
        KeyUserReqBean personsBean=new KeyUserReqBean();
        personsBean.setPage(1);
        personsBean.setLimit(300);
        personsBean.setKeyword("");
        NetUtil.getInstance().KeyUserQuery(getBaseFragment(), personsBean, new BaseObserver<KeyUserResultBean>() {
            @Override
            public void onHandleSuccess(KeyUserResultBean bean) {
                listPatent2=new ArrayList<>();
                ArrayList<TypeMenuChildItem> childs=new ArrayList<>();
                // Each user's id is used as both code and id, and the label is name, two spaces,
                // then mobile. For example, name "A" with mobile "1" gives "A  1".
                for(UserResponseBean userResponseBean:bean.getData().getItems()){
                    TypeMenuChildItem item=new TypeMenuChildItem();
                    item.setCode(userResponseBean.getId());
                    item.setId(userResponseBean.getId());
                    item.setName(userResponseBean.getName()+"  "+userResponseBean.getMobile());

                    childs.add(item);
                }
                // An empty user list gets no "不限" entry, so the parent is added with no children.
                if(childs.size()>0){
                    // A "不限" entry with an empty code is placed first unless the first item is
                    // already "不限" with an empty code.
                    if(!childs.get(0).getName().equals("不限")||!StringUtil.isStringEmpty(childs.get(0).getCode())){
                        TypeMenuChildItem item=new TypeMenuChildItem();
                        item.setCode("");
                        item.setName("不限");
                        childs.add(0,item);
                    }
                }
                TypeMenuParentItem parentItem=new TypeMenuParentItem();
                parentItem.setChilds(childs);
                listPatent2.add(parentItem);
                moreDropMenu(type);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }
}
