/*
 * Lets the user crop the image named by the Params.IMAGE string extra to a fixed 3:4 frame and
 * returns the outcome to the caller. initData stores the source, and initView loads it twice with
 * Glide: once as a plain image into the crop view, and once as a GIF into the second view. If the
 * GIF's frame delays add up to more than zero, the screen ends at once and returns the original
 * source. A tap on tvBtn runs onPreSaveImage, which checks storage permission, writes the cropped
 * bitmap as a PNG under the cache directory, and finishes with RESULT_OK and the path in the
 * "cropImagePath" extra.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.cropper.CropImageView;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 裁剪
 */
public class CropImageAct extends CBaseAct {

    /**
     * Filled by CropImageAct_ViewBinding when ButterKnife.bind runs in onCreate; a tap on it
     * starts the save.
     */
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    /**
     * Holds the static image and the crop frame; its getCroppedImage result is what gets written
     * to disk.
     */
    @BindView(R.id.cropImageView)
    CropImageView cropImageView;
    @BindView(R.id.cropImageView2)
    CropImageView cropImageView2;

    /**
     * Set in initData from the intent; both Glide loads and the GIF shortcut read it.
     */
    private String imageUrl;

    @Override
    protected int bindLayout() {
        // Layout shared with CropPicAct, which binds the same three view ids.
        return R.layout.act_crop_pic;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initView() {
        //设置裁剪框偏好设置
        cropImageView.setFixedAspectRatio(true);
        StatusBarUtil.darkMode(act, 0, 0);

        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        baseToolbar("裁剪");
        mToolbar.setLeftIcon(KYFontEclipse.Icon.ky_icon_back, Color.parseColor("#ffffff"));
        mToolbar.setMainTitleColor(Color.WHITE);
        StatusBarUtil.immersive(this, 0, 0);
        StatusBarUtil.translucentStatus(this);

        // 3:4 proportions, locked by setFixedAspectRatio, so a crop 300 wide is 400 tall.
        cropImageView.setAspectRatio(3, 4);
        cropImageView.setGuidelines(1);
        cropImageView.setFixedAspectRatio(true);
        // Kept hidden until the post below shows it 300 ms later.
        cropImageView.setVisibility(View.GONE);
        Glide.with(act)
                .load(imageUrl)
                .into(cropImageView);
        // Decodes the same source as a GIF; if it cannot, onLoadFailed runs and the screen stays
        // open for normal cropping.
        Glide.with(act)
                .asGif()
                .load(imageUrl)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 动图不裁剪：通过反射读取每帧延时，总时长大于 0 时直接返回原图
                        try {
                            // Follows Glide's private fields GifDrawable.state,
                            // GifState.frameLoader and GifFrameLoader.gifDecoder to reach the
                            // decoder whose getDelay gives each frame's delay.
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);
                            Field gifStateField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                            gifStateField.setAccessible(true);
                            Field gifFrameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                            gifFrameLoaderField.setAccessible(true);
                            // gifFrameLoader ends up holding the object in the frame loader's
                            // gifDecoder field, which is the receiver for getDelay below.
                            Object gifFrameLoader = gifFrameLoaderField.get(gifStateField.get(stateField.get(resource)));
                            Class<?> ccc = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Method method = ccc.getDeclaredMethod("getDelay", int.class);
                            method.setAccessible(true);
                            resource.setLoopCount(1);
                            int count = resource.getFrameCount();
                            int totalTime = 0;
                            // Example: delays 100, 100 and 50 sum to 250, which is above zero, so
                            // savePic hands back imageUrl itself and the activity finishes
                            // uncropped; if every delay is 0 the sum stays 0 and the user can
                            // crop.
                            for (int a = 0; a < count; a++) {
                                int time = (Integer) method.invoke(gifFrameLoader, a);
                                totalTime += time;
                            }

                            if (totalTime > 0) {
                                savePic(imageUrl);
                            }
                        } catch (NoSuchFieldException e) {
                            // Any reflection failure is only logged; the screen then stays open
                            // for cropping.
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        // false lets Glide set the drawable on cropImageView2 as usual.
                        return false;
                    }
                })
                .into(cropImageView2);


        //延迟显示裁剪框
        cropImageView.postDelayed(() -> cropImageView.setVisibility(View.VISIBLE), 300);

        showLeftIcon();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        imageUrl = getIntent().getStringExtra(Params.IMAGE);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        // Each tap runs the permission check and save, then reports the click to
        // SensorsDataAutoTrackHelper.
        tvBtn.setOnClickListener(view -> {
            onPreSaveImage();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private static final int PRC_PHOTO_PREVIEW = 10;

    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    public void onPreSaveImage() {

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Without permission this only asks; the save resumes through @AfterPermissionGranted, not
        // from here.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // A velnomex folder in the app's cache directory; mkdir creates only this single
            // level.
            String imagePath = getCacheDir() + File.separator + "velnomex";
            File appDir = new File(imagePath);

            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // imagePath is passed so the final path can be built as imagePath/fileName.
            saveImageToGallery(cxt, cropImageView.getCroppedImage(), imageUrl, appDir, imagePath);
        } else {
            EasyPermissions.requestPermissions(this, "保存图片需要以下权限:\n\n1.SD卡读写权限",
                    PRC_PHOTO_PREVIEW, perms);
        }

    }

    /**
     * Writes bmp as PNG into appDir, then finishes with its path. On a false compress result the
     * user sees a toast and stays here. An IOException is logged and shows the same toast. dismissProgressDialog runs
     * in every case.
     */
    public void saveImageToGallery(Context context, Bitmap bmp, String imageUrl, File appDir, String imagePath) {
        // 首先保存图片
        String fileName = TimeUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss") + "" + "_kysaveapp.png";
        // Names resolve to the second: two saves within one second get the same name, and the
        // later file replaces the earlier one.
        File file = new File(appDir, fileName);
        try {
            boolean isSuccess;
            // The stream is closed before isSuccess is checked; any IOException from opening,
            // writing, flushing or closing goes to the outer catch.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
            }
            if (isSuccess) {
                String appDirPath = imagePath + "/" + fileName;
                savePic(appDirPath);//保存图片
            } else {
                ToastUtils.showShort("图片保存失败！");
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("图片保存失败！");
        }
        dismissProgressDialog();
    }

    /**
     * Shared exit for the GIF shortcut and a saved crop: the caller gets either imageUrl or the
     * new PNG path under "cropImagePath", then the screen closes.
     */
    private void savePic(String appDirPath) {
        Intent intent = new Intent();
        intent.putExtra("cropImagePath", appDirPath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
