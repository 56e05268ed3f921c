/*
 * Binds each ContactBean of one house to a list row that shows the contact's real phone number and
 * a separate virtual number (telX, paired with a bindId), each with reveal/hide, call and copy
 * actions, plus delete, modify, rebind and unbind actions. convert first restores revealed values
 * from two app-wide maps in MyApp keyed by contact id, then setVisibleByMode picks which number
 * blocks and menus the current user gets, and then wires the click listeners. Each network action
 * goes through NetUtil, and the optional CallBack shows and hides progress around it. Results are
 * written into both the item and the shared maps so later binds keep them. The mode and user-flag
 * setters should run before rows bind, because setVisibleByMode reads them on every convert.
 */
package com.brirelia.fangwa.ui.commom.adapters;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.IdReqBean;
import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverContactSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.net.RequstBean.ContactResultBean;
import com.brirelia.fangwa.net.RequstBean.ExtenResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.localhsmanage.lease.detail.LocalLeaseHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.followup.FollowUpActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.modifyContact.ModifyContactActivity;
import com.brirelia.fangwa.utils.DialogUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import java.util.List;

public class DetailContactAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {
    /**
     * House whose contacts are listed; its id is compared with the house id returned in a subCode
     * 1000 reveal error to choose between writing a follow-up for this house or opening the other
     * house's detail screen.
     */
    LocalOldHourseBean bean;
    /**
     * Forwarded unchanged as the "houseType" extra to ModifyContactActivity.
     */
    String houseType;
    /**
     * Host fragment: supplies the activity context, resources and startActivityCheckFastClick, and
     * is passed as the first argument of every NetUtil request made here.
     */
    BaseFragment mActivity;
    /**
     * Optional progress hooks; every use is null-checked, so leaving it unset only drops the
     * progress display.
     */
    CallBack callBack;
    /**
     * Read by setVisibleByMode: "0" and "2" select their own branches, and null or any other value
     * falls through to the default branch.
     */
    String companyPattern;
    /**
     * mainUser and fabuUser have the same effect: when either is true, setVisibleByMode applies
     * none of the no-permission restrictions.
     */
    boolean mainUser;
    boolean fabuUser;
    /**
     * When true, exempts the user from the restriction that isBlock() would otherwise trigger; it
     * does not exempt from the catalog restriction.
     */
    boolean blockUser;
    /**
     * catalog and block are raw strings; only the exact value "0" makes isCatalog()/isBlock()
     * true, and null counts as false.
     */
    String catalog;
    String block;

    public boolean isFabuUser() {
        return fabuUser;
    }

    public boolean isBlockUser() {
        return blockUser;
    }

    public boolean isCatalog() {
        // The null check keeps an unset catalog from throwing; any value other than "0", including
        // "", returns false.
        return catalog != null && catalog.equals("0");
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setBlockUser(boolean blockUser) {
        this.blockUser = blockUser;
    }

    public boolean isBlock() {
        // Same rule as isCatalog: true only for exactly "0", false for null.
        return block != null && block.equals("0");
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setFabuUser(boolean fabuUser) {
        this.fabuUser = fabuUser;
    }

    public String getCompanyPattern() {
        return companyPattern;
    }

    public boolean isMainUser() {
        return mainUser;
    }

    public void setMainUser(boolean mainUser) {
        this.mainUser = mainUser;
    }

    public void setCompanyPattern(String companyPattern) {
        this.companyPattern = companyPattern;
    }

    /**
     * data is a raw List handed straight to the base adapter; companyPattern, the user flags and
     * callBack are not set here and must come from the setters.
     */
    public DetailContactAdapter(LocalOldHourseBean hb, String houseTye, int layoutResId, List data, BaseFragment activity) {
        super(layoutResId, data);
        mActivity = activity;
        bean = hb;
        houseType = houseTye;
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Asks for confirmation with the number as the message, then starts an ACTION_CALL intent for
     * "tel:" plus the number; used for both the real and the virtual number.
     */
    public void callPhone(final String phone) {
        DialogUtil.getInstance().showDialog(mActivity.getActivity(), "拨打电话", "" + phone, new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String s) {
                // The dialog reports confirmation as the string "ok"; any other result leaves the
                // call unplaced.
                if (s.equals("ok")) {

                    // Below Android M the CALL_PHONE permission is granted at install time, so the
                    // intent is started directly.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        mActivity.startActivityCheckFastClick(callIntent);
                    } else {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(mActivity.getActivity(), Manifest.permission.CALL_PHONE);
                        // Without the permission, the runtime request is made with request code 1
                        // and the method returns without starting the call, so the user has to tap
                        // call again once it is granted.
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(mActivity.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        } else {
                            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            mActivity.startActivityCheckFastClick(callIntent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs on each bind of a row: syncs the item from the shared maps, applies the visibility
     * mode, sets labels from the item's current values, then attaches listeners that close over
     * this item and holder.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ContactBean item) {
        final TextView show = (TextView) helper.getView(R.id.t_show);
        // A number revealed earlier stays in the app-wide map under the contact id, so a rebind or
        // a new adapter shows it unmasked again instead of the masked value from the list data.
        if (MyApp.getIns().getMapConres().get(item.getId()) != null) {
            item.setPhone(MyApp.getIns().getMapConres().get(item.getId()));
        }
        // The second map holds the virtual-number result (telX and bindId). With no entry both
        // fields are cleared, so clearing the map and calling notifyDataSetChanged, as unbind
        // does, blanks the virtual number of every rebound row.
        if (MyApp.getIns().getMapConres2().get(item.getId()) != null) {
            item.setTelX(MyApp.getIns().getMapConres2().get(item.getId()).getTelX());
            item.setBindId(MyApp.getIns().getMapConres2().get(item.getId()).getBindId());
        } else {
            item.setTelX("");
            item.setBindId("");
        }

        // showSta is true only for restricted users in company pattern "0"; the virtual-number
        // listeners below reuse it when they redraw phone2.
        boolean showSta = setVisibleByMode(helper, item);

        helper.setText(R.id.name, item.getName());
        // A "*" in the number means it is still masked, so the button offers " 显示" (show) in red;
        // an unmasked number gets " 隐藏" (hide) in green. The toggle listener reads this label to
        // decide its action.
        if (!item.getPhone().contains("*")) {
            show.setText(" 隐藏");
            show.setTextColor(mActivity.getResources().getColor(R.color.show_green));
            show.setBackgroundResource(R.drawable.btn_circle_kuangreen);
            Drawable d1 = mActivity.getResources().getDrawable(R.drawable.icon_eye);
            show.setCompoundDrawablesWithIntrinsicBounds(d1, null, null, null);
        } else {
            show.setText(" 显示");
            show.setBackgroundResource(R.drawable.btn_circle_kuanred2);
            show.setTextColor(mActivity.getResources().getColor(R.color.show_red));
            Drawable d1 = mActivity.getResources().getDrawable(R.drawable.icon_eye1);
            show.setCompoundDrawablesWithIntrinsicBounds(d1, null, null, null);
        }
        // Gender "0" is shown as 男 (male); every other value, including empty, is shown as 女
        // (female).
        if (item.getGender().equals("0")) {
            helper.setText(R.id.t_sex, "男");
        } else {
            helper.setText(R.id.t_sex, "女");
        }
        // Only one contact left gets false for the delete view, the same condition sent as the
        // "hideDe" extra to ModifyContactActivity; the delete success path rebinds, so this is
        // recomputed after each removal.
        if (getData().size() == 1) {
            helper.setGone(R.id.t_del, false);
        } else {
            helper.setGone(R.id.t_del, true);
        }
        helper.getView(R.id.t_callphone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling needs the unmasked number; otherwise a toast asks the user to reveal it
                // first.
                if (!item.getPhone().contains("*")) {
                    callPhone(item.getPhone());
                } else {
                    ToastUtil.showToast(mActivity.getActivity(), "请先点击显示号码");
                }
            }
        });
        helper.getView(R.id.t_copyPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.getPhone().contains("*")) {
                    // The copied text is read back from the clipboard and trimmed for the
                    // confirmation toast.
                    ClipboardManager cm = (ClipboardManager) mActivity.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(item.getPhone());
                    String getCopyStr = cm.getText().toString().trim();
                    ToastUtil.showToast(mActivity.getActivity(), "已复制" + getCopyStr);
                } else {
                    ToastUtil.showToast(mActivity.getActivity(), "请先点击显示号码");
                }
            }
        });
        // Delete asks for confirmation, then sends the contact id to localDelPhone.
        helper.getView(R.id.t_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final IdReqBean id = new IdReqBean();
                id.setId(item.getId());
                String s = "是否确认删除该联系人?";
                DialogUtil.getInstance().showDialogTop3(mActivity.getActivity(), s, null, "确认", "取消", new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        if (s.equals("ok")) {
                            if (callBack != null) {
                                callBack.showProgress();
                            }
                            NetUtil.getInstance().localDelPhone(mActivity, id, new BaseObserverSub<BaseBeanSub>() {
                                @Override
                                public void onHandleSuccess(BaseBeanSub baseBean) {
                                    DialogUtil.getInstance().showDialogSUcess(mActivity.getActivity(), "删除成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                                        @Override
                                        public void onResult(String s) {
                                        }
                                    });
                                    // The item is removed from the adapter's own list and the
                                    // whole list rebinds, so the remaining rows refresh their
                                    // delete-button state.
                                    getData().remove(item);
                                    notifyDataSetChanged();
                                    if (callBack != null) {
                                        callBack.hideProgress();
                                    }
                                }

                                @Override
                                public void onHandleError(int code, String msg) {
                                    // Base handling runs first, then progress is hidden; the item
                                    // stays in the list on failure.
                                    super.onHandleError(code, msg);
                                    if (callBack != null) {
                                        callBack.hideProgress();
                                    }
                                }

                                @Override
                                public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                                    // A sub-error hides progress and shows the server's subMessage
                                    // in a dialog; the list is left unchanged.
                                    super.onHandleErrorSub(baseBean);
                                    if (callBack != null) {
                                        callBack.hideProgress();
                                    }
                                    DialogUtil.getInstance().showDialogSUcess(mActivity.getActivity(), baseBean.getSubMessage(), R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                                        @Override
                                        public void onResult(String s) {
                                        }
                                    });

                                }
                            });
                        }
                    }
                });

            }
        });
        // Decides the action from the button's current label text, not from the item: " 隐藏" means
        // hide locally, " 显示" means fetch from the server.
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (show.getText().toString().contains("隐藏")) {
                    show.setText(" 显示");
                    show.setBackgroundResource(R.drawable.btn_circle_kuanred2);
                    show.setTextColor(mActivity.getResources().getColor(R.color.show_red));
                    Drawable d1 = mActivity.getResources().getDrawable(R.drawable.icon_eye1);
                    show.setCompoundDrawablesWithIntrinsicBounds(d1, null, null, null);
                    // Removing the map entry stops later binds from restoring the revealed number.
                    MyApp.getIns().getMapConres().remove(item.getId());
                    // Masks characters at index 3 to 6 of numbers longer than ten characters, e.g.
                    // "12345678901" becomes "123****8901"; numbers of ten characters or fewer are
                    // left as they are.
                    if (item.getPhone().length() > 10) {
                        StringBuilder sb = new StringBuilder(item.getPhone());
                        sb.replace(3, 7, "****");
                        item.setPhone(sb.toString());
                    }
                    helper.setText(R.id.phone, item.getPhoneS(true));
                } else if (show.getText().toString().contains("显示")) {
                    IdReqBean id = new IdReqBean();
                    id.setId(item.getId());
                    if (callBack != null) {
                        callBack.showProgress();
                    }
                    // Reveal asks the server for the real number by contact id; nothing on the row
                    // changes until a response arrives.
                    NetUtil.getInstance().localShowPhone(mActivity, id, new BaseObserverContactSub<ContactResultBean>() {
                        @Override
                        public void onHandleSuccess(ContactResultBean baseBean) {
                            show.setText(" 隐藏");
                            show.setTextColor(mActivity.getResources().getColor(R.color.show_green));
                            show.setBackgroundResource(R.drawable.btn_circle_kuangreen);
                            Drawable d1 = mActivity.getResources().getDrawable(R.drawable.icon_eye);
                            show.setCompoundDrawablesWithIntrinsicBounds(d1, null, null, null);
                            item.setPhone(baseBean.getData().getPhone());
                            // Caching the number under the contact id lets convert restore it on
                            // later binds and in other rows showing the same contact.
                            MyApp.getIns().getMapConres().put(item.getId(), baseBean.getData().getPhone());
                            item.setPhone(baseBean.getData().getPhone());
                            helper.setText(R.id.phone, item.getPhoneS(true));
                            if (callBack != null) {
                                callBack.hideProgress();
                            }
                        }

                        @Override
                        public void onHandleError(int code, String msg) {
                            if (callBack != null) {
                                callBack.hideProgress();
                            }
                        }

                        @Override
                        public void onHandleErrorSub(ContactBean sub) {
                            if (callBack != null) {
                                callBack.hideProgress();
                            }
                            if (sub.getSubCode() == 1000) {
                                DialogUtil.getInstance().showDialogTop4(mActivity.getActivity(), sub.getDatetime(), sub.getSubMessage(), "写跟进", "取消", new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String s) {
                                        if (s.equals("ok")) {
                                            // On confirmation, if the error refers to this
                                            // adapter's house, FollowUpActivity opens for it;
                                            // otherwise a LocalOldHourseBean holding only the
                                            // returned house id is sent to a detail screen.
                                            if (bean.getId().equals(sub.getHouseId())) {
                                                Intent intent = new Intent(mActivity.getActivity(), FollowUpActivity.class);
                                                intent.putExtra("houseType", sub.getHouseType());
                                                intent.putExtra("data", bean.getId());
                                                mActivity.startActivityCheckFastClick(intent);
                                            } else {
                                                LocalOldHourseBean b = new LocalOldHourseBean();
                                                b.setId(sub.getHouseId());
                                                // House type "10" opens
                                                // LocalOldHourseDetailActivity; every other value,
                                                // including null-safe mismatches, opens
                                                // LocalLeaseHourseDetailActivity.
                                                if (sub.getHouseType().equals("10")) {
                                                    Intent intent = new Intent(mActivity.getActivity(), LocalOldHourseDetailActivity.class);
                                                    intent.putExtra("data", b);
                                                    mActivity.startActivityCheckFastClick(intent);
                                                } else {
                                                    Intent intent = new Intent(mActivity.getActivity(), LocalLeaseHourseDetailActivity.class);
                                                    intent.putExtra("data", b);
                                                    mActivity.startActivityCheckFastClick(intent);
                                                }
                                            }
                                        }
                                    }
                                });
                            } else {
                                DialogUtil.getInstance().showDialogSUcess(mActivity.getActivity(), sub.getSubMessage(), R.drawable.agent_house_look, new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String s) {
                                    }
                                });
                            }
                        }
                    });

                }
            }
        });


        // Opens ModifyContactActivity with the whole ContactBean, the adapter's houseType, and
        // whether this is the only contact.
        helper.getView(R.id.t_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity.getActivity(), ModifyContactActivity.class);
                intent.putExtra("data", item);
                intent.putExtra("houseType", houseType);
                intent.putExtra("hideDe", getData().size() == 1);
                mActivity.startActivityCheckFastClick(intent);
            }
        });


        // The virtual-number button follows the same label scheme as the real-number one, but keys
        // on telX being empty rather than on a "*" in the number.
        final TextView show2 = (TextView) helper.getView(R.id.t_show2);
        if (!StringUtil.isStringEmpty(item.getTelX())) {
            show2.setText(" 隐藏");
            show2.setTextColor(mActivity.getResources().getColor(R.color.show_green));
            show2.setBackgroundResource(R.drawable.btn_circle_kuangreen);
            Drawable d1 = mActivity.getResources().getDrawable(R.drawable.icon_eye);
            show2.setCompoundDrawablesWithIntrinsicBounds(d1, null, null, null);
        } else {
            show2.setText(" 显示");
            show2.setBackgroundResource(R.drawable.btn_circle_kuanred2);
            show2.setTextColor(mActivity.getResources().getColor(R.color.show_red));
            Drawable d1 = mActivity.getResources().getDrawable(R.drawable.icon_eye1);
            show2.setCompoundDrawablesWithIntrinsicBounds(d1, null, null, null);
        }

        show2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the virtual number drops its map entry and clears telX and bindId on the
                // item, then redraws phone2 and greys out the rebind/unbind buttons through chage.
                if (show2.getText().toString().contains("隐藏")) {
                    show2.setText(" 显示");
                    show2.setBackgroundResource(R.drawable.btn_circle_kuanred2);
                    show2.setTextColor(mActivity.getResources().getColor(R.color.show_red));

                    Drawable d1 = mActivity.getResources().getDrawable(R.drawable.icon_eye1);
                    show2.setCompoundDrawablesWithIntrinsicBounds(d1, null, null, null);
                    MyApp.getIns().getMapConres2().remove(item.getId());
                    item.setTelX("");
                    item.setBindId("");
                    helper.setText(R.id.phone2, item.getTelXs(showSta));

                    chage(helper, item);
                } else if (show2.getText().toString().contains("显示")) {
                    IdReqBean id = new IdReqBean();
                    id.setId(item.getId());
                    if (callBack != null) {
                        callBack.showProgress();
                    }
                    // localShowCallPhone returns the virtual number and its bind id for this
                    // contact.
                    NetUtil.getInstance().localShowCallPhone(mActivity, id, new BaseObserverContactSub<ContactResultBean>() {
                        @Override
                        public void onHandleSuccess(ContactResultBean baseBean) {
                            show2.setText(" 隐藏");
                            show2.setTextColor(mActivity.getResources().getColor(R.color.show_green));
                            show2.setBackgroundResource(R.drawable.btn_circle_kuangreen);
                            Drawable d1 = mActivity.getResources().getDrawable(R.drawable.icon_eye);
                            show2.setCompoundDrawablesWithIntrinsicBounds(d1, null, null, null);

                            item.setTelX(baseBean.getData().getTelX());
                            item.setBindId(baseBean.getData().getBindId());
                            // The map is cleared before the put, so it holds at most one contact's
                            // virtual number. With contacts A and B, revealing B removes A's
                            // entry, and the rebind below then clears A's telX through convert's
                            // else branch.
                            MyApp.getIns().getMapConres2().clear();
                            MyApp.getIns().getMapConres2().put(item.getId(), baseBean.getData());
                            item.setTelX(baseBean.getData().getTelX());
                            item.setBindId(baseBean.getData().getBindId());
                            helper.setText(R.id.phone2, item.getTelXs(showSta));

                            // chage restyles this row right away; notifyDataSetChanged then
                            // rebinds every row from the updated map.
                            chage(helper, item);
                            notifyDataSetChanged();
                            if (callBack != null) {
                                callBack.hideProgress();
                            }
                        }

                        @Override
                        public void onHandleError(int code, String msg) {
                            if (callBack != null) {
                                callBack.hideProgress();
                            }
                        }

                        @Override
                        public void onHandleErrorSub(ContactBean sub) {
                            if (callBack != null) {
                                callBack.hideProgress();
                            }
                            if (sub.getSubCode() == 1000) {
                                DialogUtil.getInstance().showDialogTop4(mActivity.getActivity(), sub.getDatetime(), sub.getSubMessage(), "写跟进", "取消", new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String s) {
                                        if (s.equals("ok")) {
                                            if (bean.getId().equals(sub.getHouseId())) {
                                                Intent intent = new Intent(mActivity.getActivity(), FollowUpActivity.class);
                                                intent.putExtra("houseType", sub.getHouseType());
                                                intent.putExtra("data", bean.getId());
                                                mActivity.startActivityCheckFastClick(intent);
                                            } else {
                                                LocalOldHourseBean b = new LocalOldHourseBean();
                                                b.setId(sub.getHouseId());
                                                if (sub.getHouseType().equals("10")) {
                                                    Intent intent = new Intent(mActivity.getActivity(), LocalOldHourseDetailActivity.class);
                                                    intent.putExtra("data", b);
                                                    mActivity.startActivityCheckFastClick(intent);
                                                } else {
                                                    Intent intent = new Intent(mActivity.getActivity(), LocalLeaseHourseDetailActivity.class);
                                                    intent.putExtra("data", b);
                                                    mActivity.startActivityCheckFastClick(intent);
                                                }
                                            }
                                        }
                                    }
                                });
                            } else {
                                DialogUtil.getInstance().showDialogSUcess(mActivity.getActivity(), sub.getSubMessage(), R.drawable.agent_house_look, new DialogUtil.ResultCallBack() {
                                    @Override
                                    public void onResult(String s) {
                                    }
                                });
                            }

                        }
                    });
                }
            }
        });
        // Calling and copying the virtual number need a non-empty telX, which only a reveal sets.
        helper.getView(R.id.t_callphone2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isStringEmpty(item.getTelX())) {
                    callPhone(item.getTelX());
                } else {
                    ToastUtil.showToast(mActivity.getActivity(), "请先点击显示虚拟号码");
                }
            }
        });
        helper.getView(R.id.t_copyPhone2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isStringEmpty(item.getTelX())) {
                    // As with the real number, the copied value is read back from the clipboard
                    // for the toast.
                    ClipboardManager cm = (ClipboardManager) mActivity.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(item.getTelX());
                    String getCopyStr = cm.getText().toString().trim();
                    ToastUtil.showToast(mActivity.getActivity(), "已复制" + getCopyStr);
                } else {
                    ToastUtil.showToast(mActivity.getActivity(), "请先点击显示虚拟号码");
                }
            }
        });

        // Styles the rebind and unbind buttons from the item's telX after it was synced from the
        // map above.
        chage(helper, item);

        // Rebind works only with a revealed virtual number; its dialog tells the user that
        // rebinding keeps the number usable for the next eight hours.
        helper.getView(R.id.t_bd2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isStringEmpty(item.getTelX())) {
                    DialogUtil.getInstance().showDialogTop2(R.drawable.agent_rob_prompt, mActivity.getContext(), "续绑号码即接下来8小时该号码可正常联系", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            if (s.equals("ok")) {
                                if (callBack != null) {
                                    callBack.showProgress();
                                }
                                // axbextend sends the contact id with the current bindId; the
                                // reply may carry a new telX and bindId.
                                NetUtil.getInstance().axbextend(mActivity, item.getId(), item.getBindId(), new BaseObserver<ExtenResultBean>() {
                                    @Override
                                    public void onHandleSuccess(ExtenResultBean baseBean) {
                                        if (callBack != null) {
                                            callBack.hideProgress();
                                        }
                                        // Both isSuccess and non-null data are needed before
                                        // anything is updated; the map entry is updated only if
                                        // one exists, the item always, and the list then rebinds.
                                        if (baseBean.getIsSuccess() && baseBean.getData() != null) {
                                            if (MyApp.getIns().getMapConres2().get(item.getId()) != null) {
                                                MyApp.getIns().getMapConres2().get(item.getId()).setBindId(baseBean.getData().getBindId());
                                                MyApp.getIns().getMapConres2().get(item.getId()).setTelX(baseBean.getData().getTelX());

                                            }
                                            item.setBindId(baseBean.getData().getBindId());
                                            item.setTelX(baseBean.getData().getTelX());
                                            notifyDataSetChanged();
                                        }
                                        ToastUtil.showToast(mActivity.getActivity(), "续绑成功");
                                    }

                                    @Override
                                    public void onHandleError(int code, String msg) {
                                        super.onHandleError(code, msg);
                                        if (callBack != null) {
                                            callBack.hideProgress();
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast(mActivity.getActivity(), "请先点击显示虚拟号码");
                }
            }
        });
        // Unbinding also requires a revealed virtual number and a confirmation first.
        helper.getView(R.id.t_jc2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isStringEmpty(item.getTelX())) {
                    DialogUtil.getInstance().showDialogTop2(R.drawable.look, mActivity.getContext(), "解除绑定该虚拟号将不可联系", "", "确认", "取消", new DialogUtil.ResultCallBack() {
                        @Override
                        public void onResult(String s) {
                            if (s.equals("ok")) {
                                if (callBack != null) {
                                    callBack.showProgress();
                                }
                                NetUtil.getInstance().axbunbinding(mActivity, item.getId(), item.getBindId(), new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onHandleSuccess(BaseBean baseBean) {
                                        // Unbinding clears the whole virtual-number map rather
                                        // than this item's fields; the rebind that follows clears
                                        // telX and bindId of every row through convert's else
                                        // branch.
                                        MyApp.getIns().getMapConres2().clear();
                                        notifyDataSetChanged();
                                        ToastUtil.showToast(mActivity.getActivity(), "解除绑定成功");
                                        if (callBack != null) {
                                            callBack.hideProgress();
                                        }
                                    }

                                    @Override
                                    public void onHandleError(int code, String msg) {
                                        super.onHandleError(code, msg);
                                        if (callBack != null) {
                                            callBack.hideProgress();
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast(mActivity.getActivity(), "请先点击显示虚拟号码");
                }
            }
        });

    }


    /**
     * Applies company pattern and user flags to the row: writes the real number text, chooses
     * which of l_lxr and l_lxr2 gets true or false, and may replace a number with the
     * no-permission text. Returns whether restricted display is used for phone2.
     */
    private boolean setVisibleByMode(BaseViewHolder helper, ContactBean item) {
        boolean showSta = false;

        // Written before any branch so the no-permission helpers can overwrite it; convert sets
        // R.id.phone nowhere after this call.
        helper.setText(R.id.phone, item.getPhoneS(true));

        // Pattern "0": phone2 first gets the getTelXs(false) form, then restricted users (neither
        // publisher nor main user) get the getTelXs(true) form, and showSta becomes true.
        if (companyPattern != null && companyPattern.equals("0")) {
            helper.setText(R.id.phone2, item.getTelXs(false));

            if (!isFabuUser() && !isMainUser()) {
                showSta = true;
                helper.setText(R.id.phone2, item.getTelXs(true));

                // In pattern "0", restricted users get l_lxr false and l_lxr2 true, the reverse of
                // the pattern "2" and default branches; privileged users get true for both.
                helper.setGone(R.id.l_lxr, false);
                helper.setGone(R.id.l_lxr2, true);

                // A blocked house restricts the virtual number unless the user is the block user;
                // a catalog of "0" restricts it either way.
                if (isBlock() && !isBlockUser()) {//屏蔽别人的房源
                    noPermision2(helper, item);
                } else if (isCatalog()) {
                    noPermision2(helper, item);
                }
            } else {
                helper.setGone(R.id.l_lxr, true);
                helper.setGone(R.id.l_lxr2, true);
            }


        } else if (companyPattern != null && companyPattern.equals("2")) {//全部隐藏电话号码
            helper.setGone(R.id.l_lxr, true);
            helper.setGone(R.id.l_lxr2, false);

            if (!isFabuUser() && !isMainUser()) {
                noPermision1(helper, item);
            }

        } else {

            helper.setGone(R.id.l_lxr, true);
            helper.setGone(R.id.l_lxr2, false);

            if (!isFabuUser() && !isMainUser()) {
                if (isBlock() && !isBlockUser()) {//屏蔽别人的房源
                    noPermision1(helper, item);
                } else if (isCatalog()) {
                    noPermision1(helper, item);
                }
            }

        }
        return showSta;
    }

    /**
     * Replaces the real number with 该号码无权限查看 (no permission to view this number) and gives false
     * to its menu and show button.
     */
    private void noPermision1(BaseViewHolder helper, ContactBean item) {
        helper.setGone(R.id.l_menu1, false);
        helper.setText(R.id.phone, "该号码无权限查看");
        helper.setGone(R.id.t_show, false);
    }

    /**
     * Same as noPermision1 but for the virtual-number block: its menu, show button and phone2
     * text.
     */
    private void noPermision2(BaseViewHolder helper, ContactBean item) {
        helper.setGone(R.id.l_menu2, false);
        helper.setGone(R.id.t_show2, false);
        helper.setText(R.id.phone2, "该号码无权限查看");
    }

    /**
     * Only styles the rebind (t_bd2) and unbind (t_jc2) buttons: teal #00d2bb with active icons
     * when telX is non-empty, grey #999999 with disabled icons otherwise. Their click listeners
     * check telX on their own.
     */
    private void chage(BaseViewHolder helper, ContactBean item) {
        TextView t_bd2 = helper.getView(R.id.t_bd2);
        TextView t_jc2 = helper.getView(R.id.t_jc2);
        if (!StringUtil.isStringEmpty(item.getTelX())) {
            helper.setTextColor(R.id.t_bd2, Color.parseColor("#00d2bb"));
            helper.setTextColor(R.id.t_jc2, Color.parseColor("#00d2bb"));
            t_bd2.setBackgroundResource(R.drawable.btn_circle_kuangreen);
            Drawable d1 = mActivity.getResources().getDrawable(R.drawable.ico_bd);
            t_bd2.setCompoundDrawablesWithIntrinsicBounds(d1, null, null, null);

            t_jc2.setBackgroundResource(R.drawable.btn_circle_kuangreen);
            Drawable d2 = mActivity.getResources().getDrawable(R.drawable.ico_jc);
            t_jc2.setCompoundDrawablesWithIntrinsicBounds(d2, null, null, null);
        } else {
            helper.setTextColor(R.id.t_bd2, Color.parseColor("#999999"));
            helper.setTextColor(R.id.t_jc2, Color.parseColor("#999999"));
            t_bd2.setBackgroundResource(R.drawable.btn_circle_kuangray);
            Drawable d1 = mActivity.getResources().getDrawable(R.drawable.ico_bd_disenable);
            t_bd2.setCompoundDrawablesWithIntrinsicBounds(d1, null, null, null);

            t_jc2.setBackgroundResource(R.drawable.btn_circle_kuangray);
            Drawable d2 = mActivity.getResources().getDrawable(R.drawable.ico_jc_disenable);
            t_jc2.setCompoundDrawablesWithIntrinsicBounds(d2, null, null, null);
        }
    }

    /**
     * Host hook pair: showProgress runs before each network request, and hideProgress runs in that
     * request's success and error handlers.
     */
    public interface CallBack {
        void showProgress();

        void hideProgress();
    }
}
