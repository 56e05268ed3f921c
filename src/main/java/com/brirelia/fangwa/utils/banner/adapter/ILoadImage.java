/*
 * Callbacks a banner adapter uses to bind each image page and to handle a tap on it, given the
 * page position and page count.
 */
package com.brirelia.fangwa.utils.banner.adapter;

import com.brirelia.fangwa.utils.banner.viewholder.ImageHolder;

public interface ILoadImage<T, VImageHolderH> {
    void onItemClick(ImageHolder bannerViewHolder, T data, final int position, final int size);
    void onBindViewM(ImageHolder bannerViewHolder, T data, final int position, final int size);

}
