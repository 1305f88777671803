/*
 * Lets the user crop the image named by the Params.IMAGE extra to square proportions and records
 * the saved file with SPreferencesUtils under Params.IMAGE_HEAD. Glide loads the source into the
 * crop view, then again as a GIF into a second view. If the GIF's frame delays sum to more than
 * zero, the source is recorded as is, with no cropping. A tap on tvBtn checks storage permission
 * through EasyPermissions, writes the cropped bitmap as a PNG into a velnomex folder on external
 * storage, stores that path and closes the screen without setting an activity result.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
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
public class CropPicAct extends CBaseAct {

    /**
     * Bound in onCreate by CropPicAct_ViewBinding; a tap starts the save.
     */
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    /**
     * Shows the static image and the crop frame whose cropped bitmap is saved.
     */
    @BindView(R.id.cropImageView)
    CropImageView cropImageView;
    @BindView(R.id.cropImageView2)
    CropImageView cropImageView2;

    /**
     * Source from the intent, set in initData and read by both Glide loads and the GIF shortcut.
     */
    private String imageUrl;

    @Override
    protected int bindLayout() {
        // Same layout as CropImageAct, so the same three view ids bind.
        return R.layout.act_crop_pic;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initView() {
        // Transparent toolbar with a white back icon and title, over an immersive translucent
        // status bar.
        StatusBarUtil.darkMode(act, 0, 0);

        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        baseToolbar("" +
                "裁剪");
        mToolbar.setLeftIcon(KYFontEclipse.Icon.ky_icon_back, Color.parseColor("#ffffff"));
        mToolbar.setMainTitleColor(Color.WHITE);
        StatusBarUtil.immersive(this, 0, 0);
        StatusBarUtil.translucentStatus(this);

        // 100:100 is square, e.g. a 500 by 500 crop; unlike CropImageAct, setFixedAspectRatio is
        // not called here.
        cropImageView.setAspectRatio(100, 100);
        cropImageView.setGuidelines(1);
        // Hidden until the post below shows it 300 ms later.
        cropImageView.setVisibility(View.GONE);
        Glide.with(act)
                .load(imageUrl)
                .into(cropImageView);
        // Decodes the same source as a GIF; a source that fails to decode goes to onLoadFailed and
        // stays croppable.
        Glide.with(act)
                .asGif()
                .load(imageUrl)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // false lets Glide carry on with its usual failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 动图不裁剪：通过反射读取每帧延时，总时长大于 0 时直接保存原图
                        try {
                            // Reaches the GIF decoder through Glide's private fields state,
                            // frameLoader and gifDecoder, then calls its getDelay for each frame.
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);
                            Field gifStateField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                            gifStateField.setAccessible(true);
                            Field gifFrameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                            gifFrameLoaderField.setAccessible(true);
                            Object gifFrameLoader = gifFrameLoaderField.get(gifStateField.get(stateField.get(resource)));
                            Class<?> ccc = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Method method = ccc.getDeclaredMethod("getDelay", int.class);
                            method.setAccessible(true);
                            // The animation in cropImageView2 plays one time.
                            resource.setLoopCount(1);
                            int count = resource.getFrameCount();
                            int totalTime = 0;
                            // Example: three frames with delays 40, 40 and 20 sum to 100, which is
                            // above zero, so imageUrl itself is stored and the activity ends;
                            // all-zero delays leave the sum at 0 and cropping goes on.
                            for (int a = 0; a < count; a++) {
                                int time = (Integer) method.invoke(gifFrameLoader, a);
                                totalTime += time;
                            }

                            if (totalTime > 0) {
                                savePic(imageUrl);
                            }
                        } catch (NoSuchFieldException e) {
                            // Reflection failures are only logged, and the user can still crop.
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
                        // false lets Glide put the drawable into cropImageView2.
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
        // Runs the permission check and save, then reports the tap to SensorsDataAutoTrackHelper.
        tvBtn.setOnClickListener(v -> {
            onPreSaveImage();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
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

        // Without the permission only a prompt is shown; the save restarts through
        // @AfterPermissionGranted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Folder named velnomex at the root of external storage.
            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "velnomex";
            File appDir = new File(savePath);

            // mkdir creates only this last folder. If it fails, the stream below throws and the
            // save fails with a toast.
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // savePath is passed so the stored path reads savePath/fileName.
            saveImageToGallery(cxt, cropImageView.getCroppedImage(), imageUrl, appDir, savePath);
        } else {
            EasyPermissions.requestPermissions(this, "保存图片需要以下权限:\n\n1.SD卡读写权限",
                    PRC_PHOTO_PREVIEW, perms);
        }

    }

    /**
     * Writes bmp as PNG into appDir and stores its path. A false compress shows a toast and keeps
     * the screen open. An IOException also shows the toast. dismissProgressDialog always runs.
     */
    public void saveImageToGallery(Context context, Bitmap bmp, String imageUrl, File appDir, String savePath) {
        // 首先保存图片
        String fileName = TimeUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss") + "" + "_kysaveapp.png";
        // Names resolve to the second: saves in the same second share a name, and the later file
        // overwrites the earlier one.
        File file = new File(appDir, fileName);
        try {
            boolean isSuccess;
            // Closed before isSuccess is used; errors from opening, writing, flushing or closing
            // all reach the IOException catch.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
            }
            if (isSuccess) {
                String appDirPath = savePath + "/" + fileName;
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
     * Stores a path instead of returning a result: the new PNG path after a crop, or imageUrl
     * itself from the GIF shortcut.
     */
    private void savePic(String appDirPath) {
        SPreferencesUtils.putString(Params.IMAGE_HEAD, appDirPath);
        finish();
    }
}
