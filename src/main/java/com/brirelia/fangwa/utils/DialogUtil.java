/*
 * Builds and shows the app's modal dialogs as a process-wide singleton, and reports what the user
 * did through one string callback. Each public method inflates a layout, fills its title and
 * content views, and wires the buttons so that each closes the dialog before calling
 * ResultCallBack.onResult. The input and selection dialogs keep their dialog in a local variable,
 * so several of them can be open at once. Most confirm and notice dialogs share the field
 * rxDialog: while it is showing, a new request returns it instead of opening a second one. Logout
 * prompts use rxDialogLogout and update prompts use rxDialog2, so they do not block the shared
 * slot or get blocked by it. Three adapters fill the RecyclerViews: two give single-choice grids
 * and one lists users with a call button.
 */
package com.brirelia.fangwa.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavik.chaui.widget.CircleImageView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.UserResponseBean;
import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.brirelia.fangwa.lib.base.BaseViewHolder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.RxDialog;
import com.brirelia.fangwa.utils.glide.ImageLoadUtils;

import java.util.ArrayList;

/**
 * Singleton holder for the dialog fields. Callers reach every method through getInstance(), so the
 * three RxDialog fields are shared by all screens that use it.
 */
public class DialogUtil {
    /**
     * Created on the first getInstance() call and reused after that. The method has no locking, so
     * it relies on being called from one thread, normally the UI thread.
     */
    static DialogUtil ourInstance = null;

    public static DialogUtil getInstance() {
        if (ourInstance == null) {
            ourInstance = new DialogUtil();
        }
        return ourInstance;
    }

    /**
     * Private so that getInstance() is the only way to get an instance, which keeps the shared
     * dialog fields unique.
     */
    private DialogUtil() {
    }

    /**
     * Each dialog passes one string through this callback. Input dialogs pass the typed text,
     * selection dialogs pass the chosen entry, and confirm and notice dialogs pass "ok", "failed"
     * or "close", or "1" and "2" in showfbDialog. Closing a dialog any other way passes nothing.
     */
    public interface ResultCallBack {
        void onResult(String result);
    }

    /**
     * Slot for the shared confirm and notice dialogs. When it is non-null and showing, those
     * methods return it unchanged. newSharedDialog clears it again on dismiss.
     */
    RxDialog rxDialog;
    /**
     * Separate slot for showDialogTopLogout, so a logout prompt can appear while a shared dialog
     * is up, and the reverse.
     */
    RxDialog rxDialogLogout;
    /**
     * Slot for showDialogUpdate. Unlike rxDialog, an update dialog that is already showing is
     * closed and replaced, not reused.
     */
    RxDialog rxDialog2;

    /**
     * Creates a dialog for the rxDialog slot and registers the listener that frees the slot when
     * that dialog is dismissed. Every shared-slot method except the logout and update ones gets
     * its dialog from here.
     */
    private RxDialog newSharedDialog(Context context) {
        final RxDialog dialog = new RxDialog(context);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Clears the slot only if it still holds this dialog. A callback may already have
                // stored a newer shared dialog there, for example by opening another confirm after
                // tapping "ok", and the older dialog's dismissal must not erase it.
                if (rxDialog == dialog) {
                    rxDialog = null;
                }
            }
        });
        return dialog;
    }

    /**
     * Text-input dialog on layout dialog_edit_tag. The local rxDialog hides the field of the same
     * name, so this dialog never uses or blocks the shared slot. The edit box is prefilled with
     * name and shows hint when empty. Confirming with non-empty text returns that text.
     */
    public RxDialog showEditcContentDialogLimit(final Context context, int limit, final String title, String content, String name, String hint, final ResultCallBack sure) {
        final RxDialog rxDialog = new RxDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_edit_tag, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        final EditText edit = (EditText) v.findViewById(R.id.edit);
        edit.setText(name);
        edit.setHint(hint);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry keeps the dialog open and shows a toast built from the title; for
                // example, title "标签" gives "标签不能为空！".
                if (StringUtil.isStringEmpty(edit.getText().toString())) {
                    ToastUtil.showToast(context, title + "不能为空！");
                    return;
                }
                // The dialog closes first and the text is read again for the callback, so the
                // callback gets what was in the box at the moment of the tap.
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult(edit.getText().toString());
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the callback is not called.
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setText(content);
        rxDialog.setContentView(v);
        // Makes the edit box focusable and gives it focus before show(), so typing goes straight
        // into it when the dialog appears.
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Single-choice grid dialog on layout dialog_select, filled by MyAdapterJJZD from select.
     * Confirming returns the chosen string; confirming with nothing chosen shows a toast and the
     * dialog stays open.
     */
    public RxDialog showSelectDialog1(final Activity activity, ArrayList<String> select, String content, final ResultCallBack sure) {
        final RxDialog rxDialog = new RxDialog(activity);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_select, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        // Selection list shared with the adapter. The adapter's click handler overwrites it with
        // the tapped entry, and the confirm handler reads it, so it holds zero entries before the
        // first tap and exactly one after it.
        final ArrayList<String> item = new ArrayList<>();
        MyAdapterJJZD myAdapter = new MyAdapterJJZD(R.layout.select_item_jjzd, select, activity, item);
        RecyclerView r_list = (RecyclerView) v.findViewById(R.id.list);
        myAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Four columns, filled row by row; for example, ten options give rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
        r_list.setLayoutManager(gridLayoutManager);
        r_list.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No tap yet means an empty list, so the toast asks for a choice and the method
                // returns before anything closes.
                if (item.size() <= 0) {
                    ToastUtil.showToast(activity, "请选择天数");
                    return;
                }
                rxDialog.dismiss();
                rxDialog.cancel();
                // Index 0 is the only entry, because each tap clears the list before adding.
                sure.onResult(item.get(0));
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setText(content);

        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Same flow as showSelectDialog1, but on layout dialog_select_status with MyAdapter and its
     * select_item cells, and with a different toast when nothing is chosen.
     */
    public RxDialog showSelectDialog2(final Activity activity, ArrayList<String> select, String content, final ResultCallBack sure) {
        final RxDialog rxDialog = new RxDialog(activity);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_select_status, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        final ArrayList<String> item = new ArrayList<>();
        MyAdapter myAdapter = new MyAdapter(R.layout.select_item, select, activity, item);
        RecyclerView r_list = (RecyclerView) v.findViewById(R.id.list);
        myAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
        r_list.setLayoutManager(gridLayoutManager);
        r_list.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.size() <= 0) {
                    ToastUtil.showToast(activity, "请选择状态");
                    return;
                }
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult(item.get(0));
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setText(content);

        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * User-list dialog shown from a fragment. Each row comes from MyAdapter2 and has its own call
     * button. The dialog has only a cancel button, so the sure callback is stored nowhere and
     * never called.
     */
    public RxDialog showSelectDialog3(BaseFragment activity, ArrayList<UserResponseBean> select, final ResultCallBack sure) {
        final RxDialog rxDialog = new RxDialog(activity.getActivity());
        View v = LayoutInflater.from(activity.getActivity()).inflate(R.layout.dialog_select_cuiban, null, false);
        MyAdapter2 myAdapter = new MyAdapter2(R.layout.cuiban_item, select, activity);
        RecyclerView r_list = (RecyclerView) v.findViewById(R.id.list);
        // With more than three users the list gets a fixed height of DensityUtil.dip2px(180f) and
        // scrolls inside it; for example, five users fit in that height. With null or up to three
        // users it keeps the height from the layout.
        if (select != null && select.size() > 3) {
            r_list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(180f)));
        }
        myAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getActivity());
        r_list.setLayoutManager(layoutManager);
        r_list.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });

        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Same validate, close, then report flow as showEditcContentDialogLimit, on layout
     * dialog_edit_name. The empty-input toast also uses the title.
     */
    public RxDialog showEditcContentDialog(Context context, final String title, String content, String name, String hint, final ResultCallBack sure) {
        final RxDialog rxDialog = new RxDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_edit_name, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        final EditText edit = (EditText) v.findViewById(R.id.edit);
        edit.setText(name);
        edit.setHint(hint);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringEmpty(edit.getText().toString())) {
                    ToastUtil.showToast(context, title + "不能为空！");
                    return;
                }
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult(edit.getText().toString());
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setText(content);
        rxDialog.setContentView(v);
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Same flow again on layout dialog_edit_card: prefilled name, hint, a title-based toast on
     * empty input, and the text returned on confirm.
     */
    public RxDialog showYYKEditcContentDialog(Context context, final String title, String content, String name, String hint, final ResultCallBack sure) {
        final RxDialog rxDialog = new RxDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_edit_card, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        final EditText edit = (EditText) v.findViewById(R.id.edit);
        edit.setText(name);
        edit.setHint(hint);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringEmpty(edit.getText().toString())) {
                    ToastUtil.showToast(context, title + "不能为空！");
                    return;
                }
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult(edit.getText().toString());
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setText(content);
        rxDialog.setContentView(v);
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Name-editing variant on dialog_edit_name. It has no hint and uses a fixed empty-name toast,
     * and it returns the edited name on confirm.
     */
    public RxDialog showEditNameDialog(Context context, final String title, String content, String
            name, final ResultCallBack sure) {
        final RxDialog rxDialog = new RxDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_edit_name, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        final EditText edit = (EditText) v.findViewById(R.id.edit);
        edit.setText(name);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringEmpty(edit.getText().toString())) {
                    ToastUtil.showToast(context, "名字不能为空！");
                    return;
                }
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult(edit.getText().toString());
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setText(content);
        rxDialog.setContentView(v);
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        rxDialog.show();
        return rxDialog;
    }

    boolean isSpinnerFirst = true;

    /**
     * Floor-level picker. A spinner offers low, middle and high levels, and confirm reports a
     * one-letter code or "" when nothing was picked. Confirm never blocks, so a level is optional.
     */
    public RxDialog showSendAction(Context context, final ResultCallBack sure) {
        isSpinnerFirst = true;
        // Entry 0 is an empty string that acts as the unselected state; the spinner starts on it.
        final String[] spinnerItems = {"", "低层", "中层", "高层"};
        final RxDialog rxDialog = new RxDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_senda, null, false);
        final Spinner mSpinnerSimple = (Spinner) v.findViewById(R.id.nice_spinner);
        // When entry 0 is selected, its view is relabelled with a prompt. This changes only what
        // is displayed; the adapter item stays "".
        mSpinnerSimple.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //第0项显示为提示语
                if (position == 0) {
                    ((CheckedTextView) view).setText("请选择虚拟楼层");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The dropdown item layout's view is a CheckedTextView, which is what lets the listener
        // above cast the selected view to that type.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, spinnerItems);
        mSpinnerSimple.setAdapter(spinnerAdapter);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes before mapping, so the callback runs with the dialog already gone.
                rxDialog.dismiss();
                rxDialog.cancel();
                // Maps the selected adapter item to a code: "低层" gives "L", "中层" gives "M", "高层"
                // gives "H". Entry 0 is "", matches no branch and is reported as "".
                String conent = mSpinnerSimple.getSelectedItem().toString();
                if (conent.equals("请选择虚拟楼层")) {
                    conent = "";
                } else if (conent.equals("低层")) {
                    conent = "L";
                } else if (conent.equals("中层")) {
                    conent = "M";
                } else if (conent.equals("高层")) {
                    conent = "H";
                }
                sure.onResult(conent);
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });

        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Audit dialog: the caller supplies the spinner choices and there is an optional free-text
     * remark. The result is the choice alone or the choice joined to the remark.
     */
    public RxDialog showEditAuditAction(Context context, String[] spinnerItems, final ResultCallBack sure) {
        final RxDialog rxDialog = new RxDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_auditaction, null, false);
        final Spinner mSpinnerSimple = (Spinner) v.findViewById(R.id.nice_spinner);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, spinnerItems);
        mSpinnerSimple.setAdapter(spinnerAdapter);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        final EditText edit = (EditText) v.findViewById(R.id.edit);
        edit.setText("");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is refused while the selected choice is empty. With a choice list that
                // starts with "", the user must pick another entry first.
                if (StringUtil.isStringEmpty(mSpinnerSimple.getSelectedItem().toString())) {
                    ToastUtil.showToast(context, "内容不能为空！");
                    return;
                }
                rxDialog.dismiss();
                rxDialog.cancel();
                // The trimmed remark decides the format, but the untrimmed text is appended. For
                // example, choice "A" with remark " b " gives "A， b ", and choice "A" with remark
                // "  " gives "A".
                String conent = edit.getText().toString().trim();
                if (!StringUtil.isStringEmpty(conent)) {
                    sure.onResult(mSpinnerSimple.getSelectedItem().toString() + "，" + edit.getText().toString());
                } else {
                    sure.onResult(mSpinnerSimple.getSelectedItem().toString());
                }
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });

        rxDialog.setContentView(v);
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Free-text audit note on layout dialog_auditaction_modify. Non-empty text is required and
     * returned on confirm.
     */
    public RxDialog showEditModifyAuditAction(Context context, final ResultCallBack sure) {
        final RxDialog rxDialog = new RxDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_auditaction_modify, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        final EditText edit = (EditText) v.findViewById(R.id.edit);
        edit.setText("");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringEmpty(edit.getText().toString())) {
                    ToastUtil.showToast(context, "内容不能为空！");
                    return;
                }
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult(edit.getText().toString());
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });

        rxDialog.setContentView(v);
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Uses the same layout as showEditModifyAuditAction but has no empty check, so confirm can
     * report "".
     */
    public RxDialog showEditFpAuditAction(Context context, final ResultCallBack sure) {
        final RxDialog rxDialog = new RxDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_auditaction_modify, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        final EditText edit = (EditText) v.findViewById(R.id.edit);
        edit.setText("");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult(edit.getText().toString());
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });

        rxDialog.setContentView(v);
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Required free-text dialog on layout dialog_wfdk, with three preset labels the user can tap
     * to fill the box.
     */
    public RxDialog showEditWUFDAK(Context context, final ResultCallBack sure) {
        final RxDialog rxDialog = new RxDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_wfdk, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        final EditText edit = (EditText) v.findViewById(R.id.edit);
        edit.setText("");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringEmpty(edit.getText().toString())) {
                    ToastUtil.showToast(context, "内容不能为空！");
                    return;
                }
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult(edit.getText().toString());
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });
        // Tapping t1, t2 or t3 replaces the whole box with that label's text. The user can still
        // edit it before confirming, and the empty check still applies.
        final TextView t1 = (TextView) v.findViewById(R.id.t1);
        final TextView t2 = (TextView) v.findViewById(R.id.t2);
        final TextView t3 = (TextView) v.findViewById(R.id.t3);
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit.setText(t1.getText().toString());
            }
        });
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit.setText(t2.getText().toString());
            }
        });
        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit.setText(t3.getText().toString());
            }
        });

        rxDialog.setContentView(v);
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Same preset-and-text behaviour as showEditWUFDAK on layout dialog_jujue. Non-empty text is
     * required and returned on confirm.
     */
    public RxDialog showEditJujue(Context context, final ResultCallBack sure) {
        final RxDialog rxDialog = new RxDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_jujue, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        final EditText edit = (EditText) v.findViewById(R.id.edit);
        edit.setText("");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringEmpty(edit.getText().toString())) {
                    ToastUtil.showToast(context, "内容不能为空！");
                    return;
                }
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult(edit.getText().toString());
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });
        final TextView t1 = (TextView) v.findViewById(R.id.t1);
        final TextView t2 = (TextView) v.findViewById(R.id.t2);
        final TextView t3 = (TextView) v.findViewById(R.id.t3);
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit.setText(t1.getText().toString());
            }
        });
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit.setText(t2.getText().toString());
            }
        });
        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit.setText(t3.getText().toString());
            }
        });

        rxDialog.setContentView(v);
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Phone-entry dialog on layout dialog_edit with an empty box. Only emptiness is checked before
     * the text is returned.
     */
    public RxDialog showEditPhoneDialog(Context context, String title, String content, final ResultCallBack sure) {
        final RxDialog rxDialog = new RxDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        final EditText edit = (EditText) v.findViewById(R.id.edit);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringEmpty(edit.getText().toString())) {
                    ToastUtil.showToast(context, "手机号不能为空！");
                    return;
                }
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult(edit.getText().toString());
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setText(content);
        rxDialog.setContentView(v);
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Phone-entry dialog on layout dialog_editfx, prefilled with content. Confirm requires
     * non-empty text of exactly 11 characters.
     */
    public RxDialog showEditPhoneDialogFx(Context context, String title, String content, final ResultCallBack sure) {
        final RxDialog rxDialog = new RxDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_editfx, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        final EditText edit = (EditText) v.findViewById(R.id.edit);
        edit.setText(content);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringEmpty(edit.getText().toString())) {
                    ToastUtil.showToast(context, "手机号不能为空！");
                    return;
                }
                // Only the length is checked, counted in characters. A 10-character entry is
                // refused with a toast, and an 11-character entry is accepted whatever characters
                // it holds.
                if (edit.getText().toString().length() != 11) {
                    ToastUtil.showToast(context, "请输入正确11位手机号！");
                    return;
                }
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult(edit.getText().toString());
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        rxDialog.setContentView(v);
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Amount dialog on layout dialog_edit_yj, prefilled with value, that returns the edited amount
     * on confirm.
     */
    public RxDialog showEditYjDialog(Context context, String title, String content, String value, final ResultCallBack sure) {
        final RxDialog rxDialog = new RxDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_edit_yj, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        final EditText edit = (EditText) v.findViewById(R.id.edit);
        // String concatenation turns a null value into the text "null" in the box instead of
        // leaving it empty.
        edit.setText("" + value);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses only an empty entry and the exact text "0". Entries such as "0.0" or
                // "00" pass and are returned as typed.
                if (StringUtil.isStringEmpty(edit.getText().toString()) || edit.getText().toString().equals("0")) {
                    ToastUtil.showToast(context, "请输入佣金金额！");
                    return;
                }
                rxDialog.dismiss();
                rxDialog.cancel();

                sure.onResult(edit.getText().toString());
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setText(content);
        rxDialog.setContentView(v);
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Agreement dialog in the shared slot. content may hold clickable spans, and the two buttons
     * report "ok" or "failed".
     */
    public RxDialog showDialogAgree(Context context, String title, final SpannableString content, final ResultCallBack sure) {
        // While a shared dialog is showing, that dialog is returned and this call's callback is
        // dropped; the caller's sure is never called for this request.
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_agree, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These handlers use the field rxDialog, not a local. While the dialog is up the
                // guard stops the field from being replaced, so they close this dialog.
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        // Without LinkMovementMethod, ClickableSpans in the content would not react to taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a tapped span from being painted with the selection
        // colour.
        tv_content.setHighlightColor(Color.TRANSPARENT);
        tv_content.setText(content);
        // Back presses and outside taps are both disabled, so the only ways out are the two
        // buttons, and each reports a result.
        rxDialog.setCancelable(false);
        rxDialog.setCanceledOnTouchOutside(false);
        rxDialog.setFullScreenWidth();
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Same as showDialogAgree, including clickable spans and the non-cancelable setting, on layout
     * dialog_nomaljb.
     */
    public RxDialog showDialogJb(Context context, String title, final SpannableString content, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomaljb, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setHighlightColor(Color.TRANSPARENT);
        tv_content.setText(content);
        rxDialog.setCancelable(false);
        rxDialog.setCanceledOnTouchOutside(false);
        rxDialog.setFullScreenWidth();
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Plain confirm in the shared slot: sure reports "ok" and cancel reports "failed". It does not
     * change the cancel settings, so any close other than a button press reports nothing.
     */
    public RxDialog showDialog(Context context, String title, String content, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setText(content);
        rxDialog.setFullScreenWidth();
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Confirm on dialog_nomal_top with caller-supplied button labels ok and cancle. The reported
     * values are still "ok" and "failed" whatever the labels say.
     */
    public RxDialog showDialogTop(Context context, String title, String content, String ok, String cancle, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_top, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setText(ok);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setText(cancle);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setText(content);
        rxDialog.setFullScreenWidth();
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Title-only confirm on dialog_nomal_top2 with caller labels. An empty cancle label hides the
     * cancel button, leaving a single sure button.
     */
    public RxDialog showDialogTop2(Context context, String title, String content, String ok, String cancle, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_top2, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setText(ok);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setText(cancle);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        // With the cancel button hidden, "failed" can no longer be reported by a button; only "ok"
        // remains.
        if (StringUtil.isStringEmpty(cancle)) {
            tv_cancel.setVisibility(View.GONE);
        }
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        rxDialog.setFullScreenWidth();
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Like showDialogTop2 but on dialog_nomal_top4, and it also shows content. The cancel button
     * is hidden when its label is empty.
     */
    public RxDialog showDialogTop4(Context context, String title, String content, String ok, String cancle, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_top4, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setText(ok);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setText(cancle);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        if (StringUtil.isStringEmpty(cancle)) {
            tv_cancel.setVisibility(View.GONE);
        }
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setText(content);
        rxDialog.setFullScreenWidth();
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Same behaviour as showDialogTop4 on layout dialog_nomal_top5.
     */
    public RxDialog showDialogTop5(Context context, String title, String content, String ok, String cancle, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_top5, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setText(ok);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setText(cancle);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        if (StringUtil.isStringEmpty(cancle)) {
            tv_cancel.setVisibility(View.GONE);
        }
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setText(content);
        rxDialog.setFullScreenWidth();
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Title-only confirm on dialog_creatcom with caller labels. The cancel button is hidden when
     * cancle is empty.
     */
    public RxDialog showDialogCreatCom(Context context, String title, String ok, String cancle, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_creatcom, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setText(ok);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setText(cancle);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        if (StringUtil.isStringEmpty(cancle)) {
            tv_cancel.setVisibility(View.GONE);
        }
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        rxDialog.setFullScreenWidth();
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Title-only confirm on dialog_nomal_top3, otherwise the same as showDialogTop2.
     */
    public RxDialog showDialogTop3(Context context, String title, String content, String ok, String cancle, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_top3, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setText(ok);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setText(cancle);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        if (StringUtil.isStringEmpty(cancle)) {
            tv_cancel.setVisibility(View.GONE);
        }
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        rxDialog.setFullScreenWidth();
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Shows a web page in the shared slot with one confirm button that reports "ok". The dialog
     * cannot be cancelled, so that button is the only way to close it.
     */
    public RxDialog shoCgremtn(Context context, String url, String ok, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_agreemnt, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setText(ok);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        WebView web = (WebView) v.findViewById(R.id.web);
        // The WebView height is half of DensityUtil.getScreenHeight(); for example, a screen
        // height of 2000 gives a 1000-high page area.
        web.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight() / 2));
        // JavaScript is switched on, and the client loads every link in this same WebView instead
        // of handing it to another app. Returning true tells the WebView that the URL was handled
        // here.
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }
        });
        web.loadUrl(url);
        // Outside taps and back presses are both disabled, so the user has to use the button.
        rxDialog.setCanceledOnTouchOutside(false);
        rxDialog.setCancelable(false);
        rxDialog.setFullScreenWidth();
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Same web dialog on layout dialog_agreemnt_fx, with an added close icon.
     */
    public RxDialog shoCgremtnfx(Context context, String url, String ok, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_agreemnt_fx, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setText(ok);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        WebView web = (WebView) v.findViewById(R.id.web);
        web.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight() / 2));
        ImageView close = (ImageView) v.findViewById(R.id.close);
        // The close icon shuts the dialog without calling the callback. It and the sure button are
        // the only exits because cancelling is disabled.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
            }
        });
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }
        });
        web.loadUrl(url);
        rxDialog.setCanceledOnTouchOutside(false);
        rxDialog.setCancelable(false);
        rxDialog.setFullScreenWidth();
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Overload of showDialogTop2 that also sets the icon image from the resource id icon. An empty
     * cancle hides the cancel button.
     */
    public RxDialog showDialogTop2(int icon, Context context, String title, String content, String ok, String cancle, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_top2, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setText(ok);
        ImageView iconimg = (ImageView) v.findViewById(R.id.icon);
        iconimg.setImageResource(icon);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        if (StringUtil.isStringEmpty(cancle)) {
            tv_cancel.setVisibility(View.GONE);
        }
        tv_cancel.setText(cancle);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        rxDialog.setFullScreenWidth();
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Logout prompt in its own slot. It is synchronized on this instance, which serialises
     * callers, and like the others it returns the dialog already showing instead of opening a
     * second one.
     */
    public synchronized RxDialog showDialogTopLogout(int icon, Context context, String title, String content, String ok, String cancle, final ResultCallBack sure) {
        if (rxDialogLogout != null && rxDialogLogout.isShowing()) {
            return rxDialogLogout;
        }
        rxDialogLogout = new RxDialog(context);
        // Clears the logout slot only if it still holds the dialog being dismissed, so a newer
        // logout dialog stored by a callback is kept.
        rxDialogLogout.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (rxDialogLogout == d) {
                    rxDialogLogout = null;
                }
            }
        });
        // Cannot be dismissed by back or outside taps; the user has to choose a button, which
        // reports "ok" or "failed".
        rxDialogLogout.setCancelable(false);
        rxDialogLogout.setCanceledOnTouchOutside(false);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_top2, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setText(ok);
        ImageView iconimg = (ImageView) v.findViewById(R.id.icon);
        iconimg.setImageResource(icon);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogLogout.dismiss();
                rxDialogLogout.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        if (StringUtil.isStringEmpty(cancle)) {
            tv_cancel.setVisibility(View.GONE);
        }
        tv_cancel.setText(cancle);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogLogout.dismiss();
                rxDialogLogout.cancel();
                sure.onResult("failed");
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        rxDialogLogout.setFullScreenWidth();
        rxDialogLogout.setContentView(v);
        rxDialogLogout.show();
        return rxDialogLogout;
    }

    /**
     * Result dialog on dialog_nomal_failed with the sure button relabelled "继续推荐". That button
     * reports "ok" and the close icon reports "failed".
     */
    public RxDialog showtjDialogsuceess(Context context, String title, int icon, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_failed, null, false);
        ImageView iconimg = (ImageView) v.findViewById(R.id.icon);
        iconimg.setImageResource(icon);
        ImageView img_close = (ImageView) v.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setText("继续推荐");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        rxDialog.setFullScreenWidth();
        // Outside taps are ignored, so the user has to use the icon or the button.
        rxDialog.setCanceledOnTouchOutside(false);
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Same layout and results as showtjDialogsuceess, but the sure button keeps the label from the
     * layout.
     */
    public RxDialog showDialogFailed(Context context, String title, int icon, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_failed, null, false);
        ImageView iconimg = (ImageView) v.findViewById(R.id.icon);
        iconimg.setImageResource(icon);
        ImageView img_close = (ImageView) v.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        rxDialog.setFullScreenWidth();
        rxDialog.setCanceledOnTouchOutside(false);
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Success notice on dialog_nomal_suc with only a close icon, so "failed" is the only result it
     * can report.
     */
    public RxDialog showDialogSUcess(Context context, String title, int icon, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_suc, null, false);
        ImageView iconimg = (ImageView) v.findViewById(R.id.icon);
        iconimg.setImageResource(icon);
        ImageView img_close = (ImageView) v.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        rxDialog.setFullScreenWidth();
        rxDialog.setCanceledOnTouchOutside(false);
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Audit notice on dialog_nomal_audit with an icon and a close icon that reports "failed".
     */
    public RxDialog showDialogAudit(Context context, String title, String content, int icon, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_audit, null, false);
        ImageView iconimg = (ImageView) v.findViewById(R.id.icon);
        iconimg.setImageResource(icon);
        ImageView img_close = (ImageView) v.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        // An empty title removes the title view from the layout instead of leaving a blank line.
        if (StringUtil.isStringEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        }
        rxDialog.setFullScreenWidth();
        rxDialog.setCanceledOnTouchOutside(false);
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Success notice on dialog_nomal_suc2 that also shows content. Its only exit button is the
     * close icon, which reports "failed".
     */
    public RxDialog showDialogSUcess2(Context context, String title, String content, int icon, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_suc2, null, false);
        ImageView iconimg = (ImageView) v.findViewById(R.id.icon);
        iconimg.setImageResource(icon);
        ImageView img_close = (ImageView) v.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setText(content);
        rxDialog.setFullScreenWidth();
        rxDialog.setCanceledOnTouchOutside(false);
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Prompt on dialog_nomal_topq where either button can be labelled by the caller. Sure reports
     * "ok" and cancel reports "failed".
     */
    public RxDialog showDialogQUANxian(Context context, String title, String ok, String cancle, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_topq, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setText(ok);
        // An empty ok label hides the sure button, leaving only cancel, so the prompt can then
        // report only "failed".
        if (StringUtil.isStringEmpty(ok)) {
            tv_sure.setVisibility(View.GONE);
        } else {
            tv_sure.setVisibility(View.VISIBLE);
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setText(cancle);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        rxDialog.setFullScreenWidth();
        rxDialog.setCanceledOnTouchOutside(false);
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Prompt on dialog_nomal_topq_bb that keeps the layout's own button labels. It reports "ok" or
     * "failed" and ignores outside taps.
     */
    public RxDialog showDialogBBfaile(Context context, String title, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_topq_bb, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        rxDialog.setCanceledOnTouchOutside(false);
        rxDialog.setFullScreenWidth();
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Asks which of two flows to run, with three outcomes: sure gives "ok", cancel gives "failed"
     * and the close icon gives "close", so callers must tell "close" apart from "failed".
     */
    public RxDialog showDialogRenchou(Context context, String title, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_topq_renc, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        // Labels are built around title. For a title "X", sure reads "X（需填写信息）", cancel reads
        // "一键X（无需填写信息）" and the heading reads "请选择X流程".
        tv_sure.setText(title + "（需填写信息）");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setText("一键" + title + "（无需填写信息）");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        ImageView img_close = (ImageView) v.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("close");
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText("请选择" + title + "流程");
        rxDialog.setCanceledOnTouchOutside(false);
        rxDialog.setFullScreenWidth();
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Overload of showDialogQUANxian that also sets the icon from res. An empty ok label hides the
     * sure button.
     */
    public RxDialog showDialogQUANxian(Context context, int res, String title, String ok, String cancle, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_topq, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        ImageView icon = (ImageView) v.findViewById(R.id.icon);
        icon.setImageResource(res);
        tv_sure.setText(ok);
        if (StringUtil.isStringEmpty(ok)) {
            tv_sure.setVisibility(View.GONE);
        } else {
            tv_sure.setVisibility(View.VISIBLE);
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("ok");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setText(cancle);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("failed");
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        rxDialog.setCanceledOnTouchOutside(false);
        rxDialog.setFullScreenWidth();
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Update prompt in its own slot. If one is already showing, it is closed and a fresh one
     * replaces it, so the latest title, content and callback always win.
     */
    public RxDialog showDialogUpdate(boolean cakcle, Context context, String title, String content, final ResultCallBack sure) {
        if (rxDialog2 != null && rxDialog2.isShowing()) {
            rxDialog2.dismiss();
            rxDialog2.cancel();
        }
        rxDialog2 = new RxDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_nomal_update, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When cakcle is false the sure button leaves the dialog open and reports "ok" on
                // every tap. The dialog then closes only through cancel, which reports "failed",
                // or through code that dismisses it.
                if (cakcle) {
                    rxDialog2.dismiss();
                    rxDialog2.cancel();
                }
                sure.onResult("ok");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog2.dismiss();
                rxDialog2.cancel();
                sure.onResult("failed");
            }
        });
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setText(content);
        rxDialog2.setFullScreenWidth();
        // Back presses do not close it, so the buttons decide the outcome.
        rxDialog2.setCancelable(false);
        rxDialog2.setContentView(v);
        rxDialog2.show();
        return rxDialog2;
    }

    /**
     * Publish-choice dialog in the shared slot. Sure reports "1" and cancel reports "2".
     */
    public RxDialog showfbDialog(String pri, Context context, final ResultCallBack sure) {
        if (rxDialog != null && rxDialog.isShowing()) {
            return rxDialog;
        }
        rxDialog = newSharedDialog(context);
        rxDialog.setFullScreenWidth();
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_fb, null, false);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("1");
            }
        });
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        // Puts the price into the cancel label; for example, pri "9.9" gives "直接发布（支付9.9元）".
        tv_cancel.setText("直接发布（支付" + pri + "元）");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialog.dismiss();
                rxDialog.cancel();
                sure.onResult("2");
            }
        });
        rxDialog.setContentView(v);
        rxDialog.show();
        return rxDialog;
    }

    /**
     * Grid adapter for showSelectDialog2. It highlights the tapped cell and writes its string into
     * the list shared with the dialog's confirm button.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        Activity mActivity;
        ArrayList<String> items;
        /**
         * Every cell TextView bound so far. The click handler walks this list to reset the other
         * cells' backgrounds.
         */
        ArrayList<TextView> textViews = new ArrayList<>();

        public MyAdapter(int layoutResId, ArrayList<String> data, Activity activity, ArrayList<String> item) {
            super(layoutResId, data);
            mActivity = activity;
            items = item;

        }


        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            final TextView t = helper.getView(R.id.t_item);
            // Entries of four or more characters get 13sp text and pixel padding of 3 left and
            // right and 19 top and bottom, so that longer labels fit the cell.
            if (item.length() >= 4) {
                t.setTextSize(13f);
                t.setPadding(3, 19, 3, 19);
            }
            // The contains check stops a rebound view from being added twice, so each view appears
            // once however often it is reused.
            if (!textViews.contains(t)) {
                textViews.add(t);
            }
            helper.setText(R.id.t_item, item);

            t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets select_kuan1 on the tapped view and select_kuan on every other tracked
                    // view.
                    for (TextView v : textViews) {
                        if (v != t) {
                            v.setBackgroundResource(R.drawable.select_kuan);

                        } else {
                            v.setBackgroundResource(R.drawable.select_kuan1);

                        }
                        // Runs inside the loop, but each pass clears the list before adding, so it
                        // ends holding exactly the tapped string. The tapped view is always
                        // tracked, so the loop runs at least once.
                        items.clear();
                        items.add(item);
                    }

                }
            });


        }

    }

    /**
     * List adapter for showSelectDialog3. Each row shows a user's avatar, name and mobile number,
     * and has a button that offers to call that number.
     */
    public class MyAdapter2 extends BaseQuickAdapter<UserResponseBean, BaseViewHolder> {


        BaseFragment mActivity;

        public MyAdapter2(int layoutResId, ArrayList<UserResponseBean> data, BaseFragment activity) {
            super(layoutResId, data);
            mActivity = activity;
        }

        /**
         * 拨打电话（直接拨打电话）
         */
        public void callPhone(String phone) {
            //6.0才用动态权限
            DialogUtil.getInstance().showDialog(mActivity.getActivity(), "拨打电话", "" + phone, new DialogUtil.ResultCallBack() {
                // Receives the answer from the shared confirm dialog that callPhone opens with
                // showDialog. If another shared dialog is already showing, showDialog returns that
                // one and this callback never runs.
                @SuppressLint("MissingPermission")
                @Override
                public void onResult(String s) {
                    // Only "ok" goes on to dialling; "failed" does nothing.
                    if (s.equals("ok")) {
                        // From API 23 CALL_PHONE is a runtime permission, so it is checked at the
                        // moment of the call. Below that, a permission listed in the manifest is
                        // granted at install and the call starts directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int checkCallPhonePermission = ContextCompat.checkSelfPermission(mActivity.getActivity(), Manifest.permission.CALL_PHONE);
                            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                // Without the permission, the request is made with request code 1
                                // and the method returns, so no call is placed on this tap. Once
                                // the permission is granted, the user has to tap the call button
                                // again.
                                ActivityCompat.requestPermissions(mActivity.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                                return;
                            } else {
                                //调用打电话分方法

                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                // ACTION_CALL dials the number immediately, with no dialer
                                // confirmation, through the fragment's
                                // startActivityCheckFastClick.
                                mActivity.startActivityCheckFastClick(intent);
                            }
                        } else {
                            //直接调用打电话的方法
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            mActivity.startActivityCheckFastClick(intent);
                        }
                    }
                }
            });

        }

        /**
         * Loads the avatar through ImageLoadUtils from
         * NetUtil.getThumbnailPicture(item.getHead()), fills the name and mobile fields, and wires
         * the row's call button to that user's number.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final UserResponseBean item) {
            CircleImageView head = helper.getView(R.id.chat_item_header);
            ImageLoadUtils.getInstance().loadHeadImage(mActivity.getActivity(), head, NetUtil.getThumbnailPicture(item.getHead()));
            helper.setText(R.id.t_name, item.getName());
            helper.setText(R.id.t_mobile, item.getMobile());
            helper.getView(R.id.i_call).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty mobile number gives a toast instead of the call confirmation.
                    if (!StringUtil.isStringEmpty(item.getMobile())) {
                        callPhone(item.getMobile());
                    } else {
                        ToastUtil.showToast(mActivity.getActivity(), "号码为空");
                    }
                }
            });


        }

    }


    /**
     * Grid adapter for showSelectDialog1 with select_item_jjzd cells. Its selection logic matches
     * MyAdapter: one highlighted cell, and the shared list holding only the tapped string.
     */
    public class MyAdapterJJZD extends BaseQuickAdapter<String, BaseViewHolder> {


        Activity mActivity;
        ArrayList<String> items;
        ArrayList<TextView> textViews = new ArrayList<>();

        public MyAdapterJJZD(int layoutResId, ArrayList<String> data, Activity activity, ArrayList<String> item) {
            super(layoutResId, data);
            mActivity = activity;
            items = item;

        }


        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            final TextView t = helper.getView(R.id.t_item);
            // Longer entries, four characters or more, get the same 13sp text and pixel padding as
            // in MyAdapter.
            if (item.length() >= 4) {
                t.setTextSize(13f);
                t.setPadding(3, 19, 3, 19);
            }
            if (!textViews.contains(t)) {
                textViews.add(t);
            }
            helper.setText(R.id.t_item, item);
            t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Highlights the tapped cell, resets all other tracked cells, and leaves the
                    // shared list holding just the tapped string that showSelectDialog1's confirm
                    // reads.
                    for (TextView v : textViews) {
                        if (v != t) {
                            v.setBackgroundResource(R.drawable.select_kuan);

                        } else {
                            v.setBackgroundResource(R.drawable.select_kuan1);

                        }
                        items.clear();
                        items.add(item);
                    }

                }
            });


        }

    }


}
