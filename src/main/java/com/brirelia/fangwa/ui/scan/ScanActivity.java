/*
 * Hosts a QR-code scan screen: a capture fragment decodes from the live camera, and a top-bar
 * button lets the user pick a gallery image, which is decoded in onActivityResult. Both paths
 * report to the same analyzeCallback, which finishes the activity with the decoded text. The
 * ambient light sensor, and the average brightness of preview frames in setPreviewLight, decide
 * when the tap-to-light button is shown. islinte is the shared torch state that the button, the
 * sensor listener, the preview callback and onDestroy all read or reset.
 */
package com.brirelia.fangwa.ui.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavik.chaui.util.PictureFileUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.sina.weibo.sdk.utils.LogUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.CameraManager;

import java.util.List;

public class ScanActivity extends BaseActivity {
    SensorManager sm;
    Sensor ligthSensor;
    MySensorListener sensorListener;

    /**
     * Torch state passed to CodeUtils.isLightEnable; while it is true, the brightness checks leave
     * the light button visible so the user can still switch the light off.
     */
    boolean islinte = false;

    int REQUEST_IMAGE = 9090;

    TextView t_right;
    TextView topbar_title;
    TextView bg_t;
    ImageView topbar_back;
    LinearLayout bg;

    @Override
    protected void onDestroy() {
        // The listener registered in onCreate touches this activity's views, so it is removed
        // here; the torch is then switched off so it does not stay lit after the screen closes.
        sm.unregisterListener(sensorListener);
        super.onDestroy();
        islinte = false;
        CodeUtils.isLightEnable(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is decoded, using its compressed file path; the
                // result arrives through analyzeCallback, so a gallery pick finishes the activity
                // the same way a camera scan does.
                String path = selectList.get(0).getCompressPath();
                CodeUtils.analyzeBitmap(path, analyzeCallback);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        // 获取传感器管理器
        sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        // 获取传感器类型
        ligthSensor = sm.getDefaultSensor(Sensor.TYPE_LIGHT);
        // 注册光线传感器监听
        sensorListener = new MySensorListener();
        // Readings arrive in MySensorListener, which shows or hides the light button; onDestroy
        // undoes this registration.
        sm.registerListener(sensorListener, ligthSensor, SensorManager.SENSOR_DELAY_NORMAL);

        //顶部按钮
        t_right = findViewById(R.id.t_right);
        t_right.setText("从相册中选择");
        t_right.setVisibility(View.VISIBLE);
        t_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureFileUtil.openGallery(ScanActivity.this, true, false, 1, 1);
            }
        });

        topbar_title = findViewById(R.id.topbar_title);
        topbar_title.setText("扫码");

        //按钮
        bg_t = findViewById(R.id.bg_t);
        bg_t.setText("轻触照亮");
        bg = findViewById(R.id.bg);
        // The light button stays hidden until a sensor reading or a preview frame reports a dark
        // scene.
        bg.setVisibility(View.GONE);

        topbar_back = findViewById(R.id.topbar_back);
        topbar_back.setVisibility(View.VISIBLE);
        topbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the torch and the label together, so the label always names what
                // the next tap will do.
                islinte = !islinte;
                if (islinte) {
                    bg_t.setText("轻触关闭");
                } else {
                    bg_t.setText("轻触照亮");
                }
                CodeUtils.isLightEnable(islinte);
            }
        });


        /**
         * 执行扫面Fragment的初始化操作
         */
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);

        // The camera fragment reports through the same callback that gallery images use.
        captureFragment.setAnalyzeCallback(analyzeCallback);

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, result);
            resultIntent.putExtras(bundle);
            // Both outcomes return RESULT_OK, so the caller must read RESULT_TYPE from the extras
            // to tell a decoded code from a failure.
            ScanActivity.this.setResult(RESULT_OK, resultIntent);
            ScanActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            // A failure still carries RESULT_STRING, set to an empty string.
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            ScanActivity.this.setResult(RESULT_OK, resultIntent);
            ScanActivity.this.finish();
        }
    };

    public class MySensorListener implements SensorEventListener {

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            float lightQuantity = event.values[0];
            // values[0] is the light level in lux, and only readings above 10 count as bright.
            // When it is bright and the torch is off, the button is hidden and its label reset;
            // when the torch is on, the button stays. At 10 lux or less, the button is shown.
            if (Float.compare(lightQuantity, 10) > 0) {
                if (!islinte) {
                    bg.setVisibility(View.GONE);
                    bg_t.setText("轻触照亮");
                    islinte = false;
                    CodeUtils.isLightEnable(islinte);
                }
            } else {
                bg.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * lastRecordTime limits analysis to one frame per waitScanTime (300) milliseconds. darkList is
     * a ring of the last four average brightness values, and darkIndex points into it. It starts
     * at 255, so no dark verdict is possible until four real samples are written; a sample counts
     * as dark only when it is at most darkValue (100).
     */
    long lastRecordTime = System.currentTimeMillis();
    int darkIndex = 0;
    long darkList[] = new long[]{255, 255, 255, 255};
    int waitScanTime = 300;
    int darkValue = 100;

    // 通过预览帧的平均亮度判断环境是否过暗
    private void setPreviewLight() {
        Camera mCamera = CameraManager.get().getCamera();
        CameraManager.get().getPreviewCallback();
        // If the camera is not open, no preview callback is installed.
        if (mCamera != null) {
            mCamera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastRecordTime < waitScanTime) {
                        return;
                    }
                    lastRecordTime = currentTime;
                    int width = camera.getParameters().getPreviewSize().width;
                    int height = camera.getParameters().getPreviewSize().height;
                    long lightCount = 0;
                    long pixeCount = width * height;
                    int pixelSpace = 10;
                    float scale = 1.5f;
                    float testNum = 0.00001f;
                    // Frames are used only when the buffer holds 1.5 bytes per pixel, the size of
                    // a 4:2:0 YUV frame whose first width*height bytes are luma. Every tenth luma
                    // byte is summed as unsigned. For example, a 640x480 preview needs 460800
                    // bytes, samples 30720 bytes, and divides the sum by 307200/10 = 30720.
                    if (Math.abs(data.length - pixeCount * scale) < testNum) {
                        for (int i = 0; i < pixeCount; i+=pixelSpace) {
                            lightCount += (data[i] & 0xff);
                        }
                        long averageLight = lightCount / (pixeCount / pixelSpace);
                        int totalCount = darkList.length;
                        // The index wraps before the write, so the fifth sample overwrites the
                        // first. The scene counts as dark only when all four stored averages are
                        // at most 100.
                        darkIndex = darkIndex % totalCount;
                        darkList[darkIndex] = averageLight;
                        darkIndex++;
                        boolean isDarkTemp = true;
                        for (int i = 0; i < totalCount; i++) {
                            if (darkList[i] > darkValue) {
                                isDarkTemp = false;
                            }
                        }
                        LogUtil.e("tag", "摄像头环境亮度为 ： " + averageLight);
                        // Views are left alone once the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        // This follows the same show and hide rule as the light sensor listener.
                        if (!isDarkTemp) {
                            if (!islinte) {
                                bg.setVisibility(View.GONE);
                                bg_t.setText("轻触照亮");
                                islinte = false;
                                CodeUtils.isLightEnable(islinte);
                            }
                        } else {
                            bg.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }


}
