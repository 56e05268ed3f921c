/*
 * Launches image pickers, camera capture and the system file chooser from an activity. Most
 * helpers first ask PemmisionUtil to check the CAMERA permission and build the PictureSelector
 * request only inside the ok() callback. Because faied() is empty, a refusal does nothing at all.
 * Every PictureSelector request uses the Glide-backed image engine and
 * PictureConfig.CHOOSE_REQUEST, so the calling activity receives each picker result under that one
 * request code.
 */
package com.jaldavik.chaui.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.brirelia.fangwa.utils.PemmisionUtil;

public class PictureFileUtil {

    /**
     * Opens the image gallery with caller-chosen compression, isCamera flag, maximum count and
     * selection mode. maxselectNum and selecttionMode are passed to PictureSelector unchanged,
     * e.g. PictureConfig.SINGLE with 1 for a single pick.
     */
    public static void openGallery(final FragmentActivity context, final boolean isCompress, final boolean isCamera, final int maxselectNum, final int selecttionMode) {


        PemmisionUtil.getInstance().checkPm(context, new PemmisionUtil.CallBack() {
            @Override
            public void ok() {
                // The picker runs on the passed activity, whose result handler later receives the
                // chosen images.
                PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(isCompress)//是否压缩
                        .isCamera(isCamera)
                        .maxSelectNum(maxselectNum)//最大图片选择数量
                        .selectionMode(selecttionMode)//多选 or 单选
                        .forResult(PictureConfig.CHOOSE_REQUEST);


            }

            @Override
            public void faied() {

            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Takes the same options as openGallery but opens the camera directly instead of the gallery,
     * still limited to images.
     */
    public static void openCamera(final FragmentActivity context, final boolean isCompress, final boolean isCamera, final int maxselectNum, final int selecttionMode) {


        PemmisionUtil.getInstance().checkPm(context, new PemmisionUtil.CallBack() {
            @Override
            public void ok() {
                PictureSelector.create(context)
                        .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(isCompress)//是否压缩
                        .isCamera(isCamera)
                        .maxSelectNum(maxselectNum)//最大图片选择数量
                        .selectionMode(selecttionMode)//多选 or 单选
                        .forResult(PictureConfig.CHOOSE_REQUEST);


            }

            @Override
            public void faied() {

            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Picks a single gallery image with cropping forced on at a 1:1 aspect ratio, so the result is
     * square-cropped; the caller can set only isCamera.
     */
    public static void openGalleryCrop(final FragmentActivity context, final boolean isCamera) {


        PemmisionUtil.getInstance().checkPm(context, new PemmisionUtil.CallBack() {
            @Override
            public void ok() {
                PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isEnableCrop(true)
                        .isCamera(isCamera)
                        .withAspectRatio(1, 1)// X :Y
                        .selectionMode(PictureConfig.SINGLE)//SINGLE单选
                        .forResult(PictureConfig.CHOOSE_REQUEST);


            }

            @Override
            public void faied() {

            }
        }, Manifest.permission.CAMERA);


    }

    /**
     * Camera counterpart of openGalleryCrop, with the same single-selection, 1:1 crop settings.
     */
    public static void openCameraCrop(final FragmentActivity context, final boolean isCamera) {

        PemmisionUtil.getInstance().checkPm(context, new PemmisionUtil.CallBack() {
            @Override
            public void ok() {
                PictureSelector.create(context)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isEnableCrop(true)
                        .isCamera(isCamera)
                        .withAspectRatio(1, 1)// X :Y
                        .selectionMode(PictureConfig.SINGLE)//SINGLE单选
                        .forResult(PictureConfig.CHOOSE_REQUEST);


            }

            @Override
            public void faied() {

            }
        }, Manifest.permission.CAMERA);



    }

    /**
     * Unlike the permission-wrapped helpers, this launches at once, picking one compressed image
     * with isCamera off.
     */
    public static void openGalleryPic(final Activity mContext, final int requstcode) {


        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isCamera(false)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);


    }

    public static void openFile(final Activity mContext, final int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        mContext.startActivityForResult(intent, requestCode);
    }

    /**
     * Once CAMERA is granted, opens the camera in image mode for a single compressed capture with
     * fixed options.
     */
    public static void openGalleryAudio(final FragmentActivity mContext, final int requstcode) {

        PemmisionUtil.getInstance().checkPm(mContext, new PemmisionUtil.CallBack() {
            @Override
            public void ok() {
                PictureSelector.create(mContext)
                        .openCamera(PictureMimeType.ofImage())
                        .isCompress(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCamera(true)
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

            }

            @Override
            public void faied() {

            }
        }, Manifest.permission.CAMERA);




    }
}
