/*
 * Supplies the photo pager's pages and saves a chosen page's picture to the gallery. The pager
 * asks for a page, and the adapter creates an ImageView and starts a Glide load from the item's
 * URL. The view is removed again when the pager drops that page. saveUri works apart from the
 * pages: it loads the same URL as a Bitmap and inserts it into MediaStore.
 */
package com.brirelia.fangwa.ui.commom.photoview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirelia.fangwa.utils.ToastUtil;

import java.util.ArrayList;

/**
 * The pages of PhotoViewActivity: one full-screen picture per ItemShow. saveUri stores a page's
 * picture in the phone's gallery.
 */
public class MyImageAdapter extends PagerAdapter {

    private final ArrayList<PhotoViewActivity.ItemShow> items;
    private final Activity activity;

    public MyImageAdapter(ArrayList<PhotoViewActivity.ItemShow> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager and saveUri's bounds check both handle it
        // without a crash.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The load runs asynchronously, so the page can show empty until Glide delivers the image.
        Glide.with(activity).load(items.get(position).getUrl()).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Saves the picture of that page in the gallery and says whether it worked.
     */
    public void saveUri(int position) {
        // An out-of-range position returns silently, with no toast.
        if (position < 0 || position >= getCount()) {
            return;
        }
        // The picture is reloaded from its URL instead of being read from a page view, so saving
        // works even for a page the pager has not instantiated.
        Glide.with(activity).asBitmap().load(items.get(position).getUrl()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // insertImage returns null when the insert fails. The millisecond title keeps
                // repeated saves from sharing a name.
                String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), resource,
                        "IMG_" + System.currentTimeMillis(), null);
                ToastUtil.showToast(activity, uri != null ? "保存成功" : "保存失败");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtil.showToast(activity, "保存失败");
            }

            // Nothing needs releasing, because the bitmap is used only inside onResourceReady.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
