package com.brirelia.fangwa.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;

/**
 * Phone calls, sharing, the app version and the double-tap guard.
 */
public class SystemUtil {
    private static final int FAST_CLICK_MS = 500;
    private static long lastClickTime;

    /** True when this tap follows the previous one within half a second. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Asks to confirm, then (with the CALL_PHONE permission) dials the number. */
    public static void call(final BaseFragment fragment, final String phone) {
        final Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (StringUtil.isStringEmpty(phone)) {
            ToastUtil.showToast(activity, "没有联系电话");
            return;
        }
        DialogUtil.getInstance().showDialog(activity, "拨打电话", phone, new DialogUtil.ResultCallBack() {
            @Override
            public void onResult(String result) {
                if (!"ok".equals(result)) {
                    return;
                }
                PemmisionUtil.getInstance().checkPm(fragment.getActivity(), new PemmisionUtil.CallBack() {
                    @Override
                    public void ok() {
                        fragment.startActivityCheckFastClick(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                    }

                    @Override
                    public void faied() {
                        ToastUtil.showToast(activity, "没有拨打电话的权限");
                    }
                }, Manifest.permission.CALL_PHONE);
            }
        });
    }

    /**
     * Shares a page as text (title, description and link) through the system share sheet. The
     * picture url is not sent: a text share carries no image.
     */
    public static void fenxiang(Activity activity, String title, String comment, String url, String image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        StringBuilder text = new StringBuilder();
        if (!StringUtil.isStringEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!StringUtil.isStringEmpty(comment)) {
            text.append(comment).append('\n');
        }
        text.append(StringUtil.isStringEmpty(url) ? "" : url);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /** Saves the picture (a QR code) to the gallery and shares it through the system share sheet. */
    public static void fenxiangCodeIntent2(BaseFragment fragment, String title, String text, Bitmap bitmap) {
        Activity activity = fragment.getActivity();
        if (activity == null || bitmap == null) {
            return;
        }
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, text);
        if (uri == null) {
            ToastUtil.showToast(activity, "分享失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        if (!StringUtil.isStringEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /** The versionName of this app ("" when it can't be read). */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
