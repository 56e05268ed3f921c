package com.brirelia.fangwa.ui.commom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirelia.fangwa.R;
import com.youth.banner.Banner;

/**
 * A listing's picture banner: the Banner itself, the VR/图片 switch over it (s_vr, with the
 * buttons t_vrb and t_pb and their selected marks t_vr and t_p), and a hidden project-number
 * label (bnh) that a screen may show.
 */
public class MyBanner extends FrameLayout {

    private Banner banner;
    private LinearLayout s_vr;
    private TextView t_vr;
    private TextView t_p;
    private TextView t_vrb;
    private TextView t_pb;
    private TextView bnh;

    public MyBanner(Context context) {
        this(context, null);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_my_banner, this, true);
        banner = findViewById(R.id.widget_banner);
        s_vr = findViewById(R.id.widget_banner_switch);
        t_vr = findViewById(R.id.widget_banner_vr_on);
        t_p = findViewById(R.id.widget_banner_p_on);
        t_vrb = findViewById(R.id.widget_banner_vr);
        t_pb = findViewById(R.id.widget_banner_p);
        bnh = findViewById(R.id.widget_banner_bnh);
    }

    public Banner getBanner() {
        return banner;
    }

    public LinearLayout getS_vr() {
        return s_vr;
    }

    public TextView getT_vr() {
        return t_vr;
    }

    public TextView getT_p() {
        return t_p;
    }

    public TextView getT_vrb() {
        return t_vrb;
    }

    public TextView getT_pb() {
        return t_pb;
    }

    public TextView getBnh() {
        return bnh;
    }
}
