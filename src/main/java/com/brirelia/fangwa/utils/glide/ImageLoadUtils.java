package com.brirelia.fangwa.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.net.NetUtil;

/**
 * Loads pictures into ImageViews with Glide. The first argument of each load is what the load
 * lives with: a Fragment, an Activity or a Context; a load for a screen that is already closed is
 * dropped. House pictures show icon_img while loading and when they fail, heads show geren.
 */
public class ImageLoadUtils {
    private static ImageLoadUtils instance;

    public static synchronized ImageLoadUtils getInstance() {
        if (instance == null) {
            instance = new ImageLoadUtils();
        }
        return instance;
    }

    private RequestManager with(Object host) {
        if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            return fragment.getActivity() == null || fragment.getActivity().isFinishing() ? null : Glide.with(fragment);
        }
        if (host instanceof Activity) {
            Activity activity = (Activity) host;
            return activity.isFinishing() || activity.isDestroyed() ? null : Glide.with(activity);
        }
        if (host instanceof Context) {
            return Glide.with((Context) host);
        }
        if (host instanceof View) {
            return Glide.with((View) host);
        }
        return null;
    }

    private void load(Object host, ImageView view, Object model, RequestOptions options) {
        RequestManager manager = with(host);
        if (manager == null || view == null) {
            return;
        }
        manager.load(model).apply(options).into(view);
    }

    private static RequestOptions house() {
        return new RequestOptions().centerCrop().placeholder(R.drawable.icon_img).error(R.drawable.icon_img);
    }

    /** A drawable of the app. */
    public void loadReImage(Object host, ImageView view, int resId) {
        load(host, view, resId, new RequestOptions().dontAnimate());
    }

    /** A picture file on the device (a picked photo). */
    public void loadReImage(Object host, ImageView view, String path) {
        load(host, view, path, new RequestOptions().centerCrop().dontAnimate());
    }

    public void loadHouseImg(Object host, ImageView view, String url) {
        load(host, view, url, house());
    }

    /** A house picture without the placeholder. */
    public void loadHouseImgNP(Object host, ImageView view, String url) {
        load(host, view, url, new RequestOptions().centerCrop());
    }

    /** A floor plan, shown whole. */
    public void loadHouseTypeImg(Object host, ImageView view, String url) {
        load(host, view, url, new RequestOptions().fitCenter().placeholder(R.drawable.icon_img).error(R.drawable.icon_img));
    }

    /** A distribution project's picture. */
    public void loadFxImage(Object host, ImageView view, String url) {
        load(host, view, url, house());
    }

    /** A person's head; no cross-fade, as round image views can't draw one. */
    public void loadHeadImage(Object host, ImageView view, String url) {
        load(host, view, url, new RequestOptions().centerCrop().dontAnimate()
                .placeholder(R.drawable.geren).error(R.drawable.geren));
    }

    public void loadImg(Object host, ImageView view, String url) {
        load(host, view, url, new RequestOptions());
    }

    /** A picture drawn at the size it was asked for (the map snapshot). */
    public void loadImg2(Object host, ImageView view, String url) {
        load(host, view, url, new RequestOptions().dontTransform().dontAnimate());
    }

    /** An uploaded card picture; the upload icon stands in while there is none. */
    public void loadDefultImg(Object host, ImageView view, String url) {
        load(host, view, url, new RequestOptions().centerCrop().placeholder(R.drawable.icon_upload).error(R.drawable.icon_upload));
    }

    /** A menu icon. */
    public void loadMenuImg(Object host, ImageView view, String url) {
        load(host, view, url, new RequestOptions().fitCenter().dontAnimate());
    }

    public void loadBannerImg(Object host, ImageView view, String url) {
        load(host, view, url, house());
    }

    public void loadBannerImgNP(Object host, ImageView view, String url) {
        load(host, view, url, new RequestOptions().centerCrop());
    }

    /** An advert banner: its photo is a stored file name, served by the image url. */
    public void loadBannerImgAd(Object host, ImageView view, String photo) {
        load(host, view, NetUtil.getPicture(photo), house());
    }
}
