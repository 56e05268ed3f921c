package com.brirelia.fangwa.utils.banner.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirelia.fangwa.R;

/**
 * One banner page (layout banner_image): the picture, and the VR mark shown on the VR page.
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    View vrMark;

    public ImageHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
        vrMark = view.findViewById(R.id.img_vr);
    }

    /** With VR the first page is the VR entry and carries the mark; other pages don't. */
    public void showVr(boolean vr, int position) {
        if (vrMark != null) {
            vrMark.setVisibility(vr && position == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
