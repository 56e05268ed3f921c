/*
 * Collects a building, floor, door and unit for the record in the 'id' argument and starts an
 * agreement from them, under a header that shows the name, area, phone and time arguments. Two
 * actions share one path: check the four fields, send them with NetUtil.xyyl, parse the JSON reply
 * on the UI thread and open the returned url in a WebFragment2. The top-right preview stops there.
 * The t_ok path also attaches a callback that calls agreementCreate and opens QmFragment, whose
 * success sets result 111 and finishes the activity. Separately, initData runs hasred to update
 * this record's badges.
 */
package com.brirelia.fangwa.ui.lookhistory.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddagreemResultBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.web.WebFragment2;
import com.brirelia.fangwa.utils.KeyBoardUtil;
import com.brirelia.fangwa.utils.StringUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class FQXYFragment extends BaseFragment {

    TextView t_lookname, t_looktime, t_phone, t_time;
    EditText edt1,edt2,edt3,edt4;
    TextView t_ok;
    int state;

    @Override
    public void showListProgress(final String msg) {
    }

    @Override
    public void hideListProgress() {

    }

    public static FQXYFragment newInstance(Bundle args) {
        FQXYFragment fragment = new FQXYFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FQXYFragment newInstance() {
        return newInstance(null);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fbxy;
    }


    @Override
    public void onBack() {
        // Needs arguments: a true 'finish' flag closes the host activity, while a false or missing
        // flag falls back to the base class back handling.
        if (getArguments().getBoolean("finish")) {
            getActivity().finish();
        } else {
            super.onBack();
        }

    }

    /**
     * Badge codes filled by hasred and sent to badgesStageModify: index 0 comes from a
     * getBadgesKFYY getter and index 1 from a getBadgesKFJL getter.
     */
    String[] mode = new String[2];


    @Override
    public void initView(final View v) {
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        initTopBar("发起协议");
        // The preview action runs the same checks and xyyl request as t_ok but only opens the
        // returned page, so no agreement is created here.
        initRight("协议预览", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String id = getArguments().getString("id");
                final String building = edt1.getText().toString();
                final String floor = edt2.getText().toString();
                final String door = edt3.getText().toString();
                final String unit = edt4.getText().toString();
                // Checks run in the order building, floor, door, unit; the first empty field shows
                // its toast and stops before any request is sent.
                if (StringUtil.isStringEmpty(building)) {
                    ToastUtil.showToast(getActivity(), "房源栋数不能为空");
                    return;
                }
                if (StringUtil.isStringEmpty(floor)) {
                    ToastUtil.showToast(getActivity(), "房源楼层不能为空");
                    return;
                }
                if (StringUtil.isStringEmpty(door)) {
                    ToastUtil.showToast(getActivity(), "房号不能为空");
                    return;
                }
                if (StringUtil.isStringEmpty(unit)) {
                    ToastUtil.showToast(getActivity(), "单元不能为空");
                    return;
                }
                NetUtil.getInstance().xyyl(FQXYFragment.this.getThisFragment(), id, building, floor, door, unit, new Consumer<String>() {
                    @Override
                    public void accept(final String s) throws Exception {
                        // No thread is assumed for the callback, so keyboard, toast and navigation
                        // work all runs inside runOnUiThread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                KeyBoardUtil.hideSoftKeyboard(edt2);
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(s);
                                } catch (JSONException e) {
                                    ToastUtil.showToast(getActivity(), "数据解析异常");
                                    return;
                                }
                                // optInt yields 0 when 'code' is missing, so a reply without it
                                // also goes ahead; any other code leaves the user on the form with
                                // no message.
                                if (jsonObject.optInt("code") == 0) {
                                    Bundle b = new Bundle();
                                    b.putString("title", "协议预览");
                                    // The page address is HOST_URL(false) joined by plain string
                                    // concatenation with data.url, exactly as the server sent it.
                                    b.putString("data", RetrofitClient.HOST_URL(false) + jsonObject.optJSONObject("data").optString("url"));
                                    luanchFragment(WebFragment2.newInstance(b));
                                }
                            }
                        });
                    }
                });
            }
        });
        t_lookname = (TextView) v.findViewById(R.id.t_lookname);
        t_looktime = (TextView) v.findViewById(R.id.t_looktime);
        t_phone = (TextView) v.findViewById(R.id.t_phone);
        t_time = (TextView) v.findViewById(R.id.t_time);
        // These header fields only display the name, area, phone and time arguments; none of them
        // is sent with any request.
        t_lookname.setText(getArguments().getString("name"));
        t_looktime.setText(getArguments().getString("area"));
        t_phone.setText(getArguments().getString("phone"));
        t_time.setText(getArguments().getString("time"));
        edt1 = (EditText) v.findViewById(R.id.edt1);
        edt2 = (EditText) v.findViewById(R.id.edt2);
        edt3 = (EditText) v.findViewById(R.id.edt3);
        edt4 = (EditText) v.findViewById(R.id.edt4);
        t_ok = (TextView) v.findViewById(R.id.t_ok);
        // Signing path: it takes the same inputs as the preview, but the returned page gets a
        // callback that creates the agreement and then opens the signature step.
        t_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String id = getArguments().getString("id");
                final String building = edt1.getText().toString();
                final String floor = edt2.getText().toString();
                final String door = edt3.getText().toString();
                final String unit = edt4.getText().toString();
                if (StringUtil.isStringEmpty(building)) {
                    ToastUtil.showToast(getActivity(), "房源栋数不能为空");
                    return;
                }
                if (StringUtil.isStringEmpty(floor)) {
                    ToastUtil.showToast(getActivity(), "房源楼层不能为空");
                    return;
                }
                // Unlike the preview, this path checks unit before door, so when both are empty
                // the unit message is shown.
                if (StringUtil.isStringEmpty(unit)) {
                    ToastUtil.showToast(getActivity(), "单元不能为空");
                    return;
                }
                if (StringUtil.isStringEmpty(door)) {
                    ToastUtil.showToast(getActivity(), "房号不能为空");
                    return;
                }
                NetUtil.getInstance().xyyl(FQXYFragment.this.getThisFragment(), id, building, floor, door, unit, new Consumer<String>() {
                    @Override
                    public void accept(final String s) throws Exception {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                KeyBoardUtil.hideSoftKeyboard(edt2);
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(s);
                                } catch (JSONException e) {
                                    ToastUtil.showToast(getActivity(), "数据解析异常");
                                    return;
                                }
                                if (jsonObject.optInt("code") == 0) {
                                    //签字
                                    Bundle b = new Bundle();
                                    b.putString("title", "协议签名");
                                    b.putString("data", RetrofitClient.HOST_URL(false) + jsonObject.optJSONObject("data").optString("url"));
                                    WebFragment2 webFragment2 = WebFragment2.newInstance(b);
                                    // The callback runs when the user confirms in WebFragment2.
                                    // Only then is agreementCreate sent, with the four values
                                    // captured when t_ok was pressed rather than the current text.
                                    webFragment2.setCallBack(new WebFragment2.QzcallBack() {
                                        @Override
                                        public void onclick() {
                                            // The progress dialog opened here is closed in both
                                            // onHandleSuccess and onHandleError.
                                            showDialogProgress("");
                                            NetUtil.getInstance().agreementCreate(getThisFragment(), id, building, floor, door, unit, "", "", new BaseObserver<AddagreemResultBean>() {
                                                @Override
                                                public void onHandleSuccess(AddagreemResultBean bean) {
                                                    hideDialogProgress();
                                                    // QmFragment receives the same id and address fields
                                                    // that were just submitted.
                                                    Bundle b = new Bundle();
                                                    b.putString("id", id);
                                                    b.putString("building", building);
                                                    b.putString("floor", floor);
                                                    b.putString("door", door);
                                                    b.putString("unit", unit);
                                                    KeyBoardUtil.hideSoftKeyboard(edt1);
                                                    QmFragment ff = QmFragment.newInstance(b);
                                                    ff.setCallBAc(new QmFragment.CallBAc() {
                                                        @Override
                                                        public void onsucce() {
                                                            // Result 111 tells
                                                            // HistotyManageFragment.onActivityResult to refresh
                                                            // tabOldFragment when this activity's result reaches
                                                            // it.
                                                            getActivity().setResult(111);
                                                            getActivity().finish();
                                                        }
                                                    });
                                                    luanchFragment(ff);

                                                }

                                                @Override
                                                public void onHandleError(int code, String msg) {
                                                    // The base error handling runs first, and then the
                                                    // dialog is closed so it does not stay up after a
                                                    // failure.
                                                    super.onHandleError(code, msg);
                                                    hideDialogProgress();
                                                }
                                            });
                                        }
                                    });
                                    luanchFragment(webFragment2);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Maps the record type to a pair of badge codes, asks RedPointUtil to update them for id, and
     * calls refRedPoint once that succeeds. type must be non-null. For "13" the two LEASE getters
     * are used. A type other than 12, 13 or 14 leaves mode as it was (null entries on the first
     * call), and the request is still sent.
     */
    public void hasred(String type, String id) {

        if (type.equals("12")) {
            mode[0] = RedPointUtil.getInstance().getBadgesKFYYOLD();
            mode[1] = RedPointUtil.getInstance().getBadgesKFJLOLD();
        }else if (type.equals("13")) {
            mode[0] = RedPointUtil.getInstance().getBadgesKFYYLEASE();
            mode[1] = RedPointUtil.getInstance().getBadgesKFJLLEASE();
        } else if (type.equals("14")) {
            mode[0] = RedPointUtil.getInstance().getBadgesKFYYBUS();
            mode[1] = RedPointUtil.getInstance().getBadgesKFJLBUS();
        }
        RedPointUtil.getInstance().badgesStageModify(getThisFragment(), mode, id, new RedPointUtil.BadgesStageModifyCallBack() {
            @Override
            public void onSucess() {
                refRedPoint(false, true);
            }
        });
    }

    @Override
    public void initData() {
        // Runs hasred once at startup with the type and id arguments, both read as strings.
        hasred(getArguments().getString("type"), getArguments().getString("id"));
    }
}
