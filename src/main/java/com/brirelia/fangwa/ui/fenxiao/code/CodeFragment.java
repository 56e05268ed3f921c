/*
 * Shows a 500×500 QR code built from the "qrcode" argument, with names from the "hname" and "name"
 * arguments. When "showover" is set, the code is drawn at 10% opacity under an overlay image and
 * the share controls are hidden. Otherwise, tapping t_send1 shares the untouched bitmap through
 * SystemUtil. The fragment also implements CodeContract.IPageView for a CodePresent created in
 * initData. initData writes into text views that initView assigns.
 */
package com.brirelia.fangwa.ui.fenxiao.code;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.net.RequstBean.AddHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.utils.SystemUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CodeFragment extends BaseFragment implements CodeContract.IPageView {


    TextView t_send1;
    TextView t_send111;
    private CodePresent mainPresent;

    TextView t_name;

    TextView t_xqname;

    ArrayList<String> list = new ArrayList();

    String orderNo;

    ImageView img_code;
    ImageView img_over;
    KhHouseBean khHouseBean;

    PairResultBean mpairResultBean;

    public static CodeFragment newInstance(Bundle args) {
        CodeFragment fragment = new CodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CodeFragment newInstance() {
        return newInstance(new Bundle());
    }

    @Override
    public void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        mainPresent = new CodePresent(this);
        initTopBar("带看二维码");
        initBack(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        t_xqname.setText(getArguments().getString("hname"));
        t_name.setText(getArguments().getString("name"));
    }

    @Override
    public void onFailed(int code, String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_code;
    }

    /**
     * Sets every pixel's alpha to a percentage and keeps its RGB. For example, 10 gives 10*255/100
     * = 25 after integer division. number is meant to be 0–100, and the result is a new ARGB_8888
     * bitmap.
     */
    public static Bitmap getTransparentBitmap(Bitmap sourceImg, int number) {
        int[] argb = new int[sourceImg.getWidth() * sourceImg.getHeight()];
        sourceImg.getPixels(argb, 0, sourceImg.getWidth(), 0, 0, sourceImg.getWidth(),
                sourceImg.getHeight());
        // Convert the percentage into an alpha value (0-255)
        number = number * 255 / 100;
        for (int i = 0; i < argb.length; i++) {
            argb[i] = (number << 24) | (argb[i] & 0x00FFFFFF);
        }
        sourceImg = Bitmap.createBitmap(argb, sourceImg.getWidth(), sourceImg.getHeight(),
                Bitmap.Config.ARGB_8888);
        return sourceImg;
    }



    /**
     * Writes the bitmap under "renji" on external storage, creating the folders and file if
     * needed, and returns its file Uri. It returns null if opening or writing fails. The content
     * is PNG-encoded whatever the extension, and PNG ignores the quality value.
     */
    private static Uri saveBitmap(Bitmap bm, String picName) {
        try {

            String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/renji/" + picName + ".jpg";
            File f = new File(dir);
            if (!f.exists()) {
                f.getParentFile().mkdirs();
                f.createNewFile();
            }

            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);

            out.flush();
            out.close();

            return Uri.fromFile(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    @Override
    public void initView(View v) {
        // The serialized "data" argument is kept as khHouseBean.
        khHouseBean = (KhHouseBean) getArguments().getSerializable("data");


        img_over = v.findViewById(R.id.img_over);
        t_send1 = (TextView) v.findViewById(R.id.t_send1);
        t_send111 = (TextView) v.findViewById(R.id.t_send111);
        t_xqname = v.findViewById(R.id.t_xqname);
        t_name = v.findViewById(R.id.t_name);

        img_code = v.findViewById(R.id.img_code);
        // No logo bitmap is passed, so the code is drawn plain.
        Bitmap bmp = CodeUtils.createImage(getArguments().getString("qrcode"), 500, 500, null);
        if (getArguments().getBoolean("showover")) {
            img_code.setImageBitmap(getTransparentBitmap(bmp, 10));
            img_over.setVisibility(View.VISIBLE);
            t_send1.setVisibility(View.INVISIBLE);
            t_send111.setVisibility(View.INVISIBLE);
        } else {
            img_code.setImageBitmap(bmp);
            img_over.setVisibility(View.INVISIBLE);
            t_send1.setVisibility(View.VISIBLE);
            t_send111.setVisibility(View.VISIBLE);
        }

        RxView.clicks(t_send1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {


                // Shares bmp, the fully opaque image; the faded copy exists only on the visible
                // screen.
                SystemUtil.fenxiangCodeIntent2(getThisFragment(), "", "", bmp);


            }
        });


    }

    private void update() {


    }


    /**
     * Finishing the host activity closes this page.
     */
    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void onSu() {
        // Returns result code 1 to the caller before closing.
        getActivity().setResult(1);
        onBack();
    }

    @Override
    public AddHouseReqBean getRqBean() {
        // A new empty bean is returned on every call.
        return new AddHouseReqBean();
    }

    @Override
    public ArrayList<String> getListFile() {
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
