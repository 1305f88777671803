/*
 * Crops the image whose Uri arrives as the intent data and passes the result on through EventBus.
 * Confirming clips a bitmap from ClipViewLayout, writes it as a JPEG into the app cache directory,
 * posts its file path in a GetPicPathEvent and closes the screen. Cancelling closes the screen
 * without posting anything. The button fields are only set in initView, so initView must run
 * before initListener uses them.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.clip.ClipViewLayout;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;

public class ClipImageAct extends CBaseAct {


    public static final int RC_CLIP_PHOTO = 333;

    private ClipViewLayout clipViewLayout;
    private TextView tvOk;
    private TextView tvCancel;

    @Override
    protected int bindLayout() {
        return R.layout.act_clip_image;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        StatusBarUtil.darkMode(act, Color.WHITE, 1f);
        clipViewLayout = findViewById(R.id.clipViewLayout);
        // The image to crop is the data Uri of the launching intent.
        clipViewLayout.setImageSrc(getIntent().getData());
        tvOk = findViewById(R.id.tvOk);
        tvCancel = findViewById(R.id.tvCancel);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initListener() {
        tvOk.setOnClickListener(v -> {
            generateUriAndReturn();
            // Tracking runs after the action, even after finish() has been requested.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvCancel.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * Each confirm writes a new file named from the current time, at JPEG quality 100. For
     * example, a stamp of 1700 gives cropped_1700.jpg in the cache directory.
     */
    private void generateUriAndReturn() {
        // 调用返回剪切图
        Bitmap zoomedCropBitmap = clipViewLayout.clip();
        // Build the Uri yourself
        File cacheDir =getCacheDir();
        long stamp = System.currentTimeMillis();
        File tempFile = new File(cacheDir, "cropped_" + stamp + ".jpg");
        Uri myUri = Uri.fromFile(tempFile);
        if (myUri == null) {
            return;
        }
        OutputStream outputStream = null;
        try {
            outputStream = getContentResolver().openOutputStream(myUri);
            if (outputStream != null) {
                zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
        } catch (IOException ioe) {
            Log.e("android", "Cannot open file: " + myUri, ioe);
            return;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Subscribers receive the plain file path taken from the Uri, not the Uri itself.
        EventBus.getDefault().post(new Event.GetPicPathEvent(myUri.getPath()));
        finish();
    }
}
