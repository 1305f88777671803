/*
 * Shows a list of image paths or URLs in a swipeable full-screen pager and lets the user save the
 * current image to the device gallery. IntentBuilder writes the list, the start position and a
 * folder into Intent extras. processLogic reads them during initData, builds the adapter and
 * selects the starting page. doBusiness and every page change then refresh the "index/total" title
 * and show the save button only for images not yet recorded in KYMemoryCache. Saving runs in this
 * order: the bottom sheet, then the storage-permission check, then the download, then the
 * MediaStore insert. The URL is then recorded in the cache so the button stays hidden for that
 * image.
 */
package cc.velnomex.kymeditation.matisse.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bottomsheets.BottomMenuDialog;
import cc.velnomex.kymeditation.bottomsheets.SheetItem;
import cc.velnomex.kymeditation.business.helper.KYImageHelper;
import cc.velnomex.kymeditation.caches.KYMemoryCache;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalnotra.kotlin.utils.BGAPhotoPickerUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class KYImagePreviewActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * These extra keys are written by IntentBuilder and read back in processLogic, so both sides
     * must use the same strings.
     */
    private static final String EXTRA_SAVE_PHOTO_DIR = "EXTRA_SAVE_PHOTO_DIR";
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    private ViewPager mViewPager;

    private File mSavePhotoDir;
    private KYPreviewAdapter mPhotoPageAdapter;

    /**
     * Time in milliseconds of the last tap that onViewTap accepted. Later taps within 500 ms of it
     * are ignored.
     */
    private long mLastShowHiddenTime;
    /**
     * Flipped only in the animation-end callbacks, so a tap during a running slide still sees the
     * state from before that slide.
     */
    private boolean mIsHidden = false;
    /**
     * True when exactly one path was passed in. It forces page 0 and switches the title to fixed
     * text instead of a counter.
     */
    private boolean mIsSinglePreview;



    /**
     * Sets up a transparent toolbar with a white title whose right-hand text acts as the save
     * button. The whole right layout opens the save sheet, and the status bar is made immersive so
     * images show behind it.
     */
    @Override
    protected void onSettingToolbar() {
        if (null != mToolbar) {
            mToolbar.setMainTitle("");
            mToolbar.setMainTitleColor(Color.WHITE);
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.showLeftTitle(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showRightTitle(true);
            mToolbar.setRightTitle("保存", mContext.getResources().getColor(R.color.c_FF665EFF), 15.0f);
            mToolbar.setMainTitleStyle(true);
            mToolbar.isShowToolbarLine(false);
            mToolbar.showRightIcon(false);
            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    showSaveImageDialog();
                }
            });


            StatusBarUtil.immersive(mActivity, Color.TRANSPARENT, 0.0f);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows the toast only for this screen's storage request code.
        if (requestCode == PRC_PHOTO_PREVIEW) {
            Toast.makeText(this, "您拒绝了SD卡存储权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a one-item bottom sheet. Picking its single item starts the permission check and then
     * the save.
     */
    private void showSaveImageDialog() {
        List<SheetItem> sheetItems = new ArrayList<>();
        sheetItems.add(new SheetItem.Builder()
                .id(R.id.bottom_sheet_one)
                .desc("保存图片")
                .isLast(true)
                .build());

        BottomMenuDialog mBottomSheetDialog = BottomMenuDialog.create(this);
        mBottomSheetDialog.setSheetItems(sheetItems)
                .setOnSheetItemClick((itemId -> {
                    if (itemId == R.id.bottom_sheet_one) {
                        onPreSaveImage();
                    }
                }));
        mBottomSheetDialog.show();
    }

    /**
     * Request code for the storage permission
     */
    private static final int PRC_PHOTO_PREVIEW = 10;
    /**
     * Saves at once if write-storage permission is already held. Otherwise it asks for it with a
     * rationale, and the annotation makes EasyPermissions call this method again after a grant,
     * which then takes the first branch.
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void onPreSaveImage() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            doSaveImage();
        } else {
            EasyPermissions.requestPermissions(this, "保存图片需要以下权限:\n\n" + "1.SD卡读写权限", PRC_PHOTO_PREVIEW, perms);
        }
    }

    private void doSaveImage() {
        String imageUrl = mPhotoPageAdapter.getItem(mViewPager.getCurrentItem());
        if (imageUrl.startsWith("file")) {
            final File file = new File(imageUrl.replace("file://", ""));
            if (file.exists()) {
                BGAPhotoPickerUtil.showSafe(getString(R.string.bga_pp_save_img_success_folder, file.getParentFile().getAbsolutePath()));
                return;
            }
        }

        // The progress dialog is closed either in onLoadFailed or in the subscriber after a
        // successful emit.
        showProgressDialog();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    // Downloads the image through KYImageHelper with a Glide listener. When the
                    // file is ready, it is inserted into MediaStore, a media-scan broadcast is
                    // sent for its path, and the absolute path is emitted. Returning false from
                    // the callbacks leaves Glide's normal target handling in place.
                    KYImageHelper.getInstance().downloadImage(mActivity, imageUrl, new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            dismissProgressDialog();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                MediaStore.Images.Media.insertImage(getContentResolver(), resource.getAbsolutePath(), resource.getName(), null);
                                mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + resource.getAbsolutePath())));
                                emitter.onNext(resource.getAbsolutePath());
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    });
                }
        ).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(saveUrl -> {

                    // Runs with the saved path. It closes the dialog, confirms with a toast and
                    // hides the save button for the current page.
                    LogUtils.e("保存路径 >> " + saveUrl);

                            dismissProgressDialog();
                            ToastUtils.showShort("图片已保存~");
                            // Records the original URL, not the downloaded path, because
                            // onRefreshPageUI checks hasImageSave against the adapter's URL.
                            KYMemoryCache.getInstance().addImage(imageUrl);

                            if (null != mToolbar) {
                                mToolbar.showRightTitle(false);
                            }
                        }
                );
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_photo_preview;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Keeps up to three pages on each side of the current one alive, so nearby images are not
        // rebuilt on every swipe.
        mViewPager = (ViewPager) findViewById(R.id.hvp_photo_preview_content);
        mViewPager.setOffscreenPageLimit(3);

        // 获取并解析传递过来的数据
        processLogic(savedInstanceState);
    }

    /**
     * Updates the title and the save-button state for the starting page chosen in processLogic.
     */
    @Override
    public void doBusiness() {
        renderTitleTv();
        onRefreshPageUI();
    }

    /**
     * Every page change refreshes the save button and the counter title. This method dereferences
     * mPhotoPageAdapter, so processLogic must already have run.
     */
    @Override
    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onRefreshPageUI();
                renderTitleTv();
            }
        });

        mPhotoPageAdapter.setOnViewTabListener(this::onViewTap);
    }

    /**
     * Shows the save button only when the cache has no record of the current URL. The null guard
     * covers calls made before the views or the adapter exist.
     */
    private void onRefreshPageUI() {
        if (null == mPhotoPageAdapter || null == mViewPager || null == mToolbar) return;

        String imageUrl = mPhotoPageAdapter.getItem(mViewPager.getCurrentItem());
        mToolbar.showRightTitle(!KYMemoryCache.getInstance().hasImageSave(imageUrl));
    }


    /**
     * Toggles the toolbar on tap, with a 500 ms debounce. For example, taps at 1000 ms and 1400
     * ms: the second is dropped because 400 ≤ 500.
     */
    public void onViewTap(View view) {

        if (System.currentTimeMillis() - mLastShowHiddenTime <= 500) {
            return;
        }

        mLastShowHiddenTime = System.currentTimeMillis();

        if (mIsHidden) {
            showTitleBar();
        } else {
            // 隐藏
            hiddenTitleBar();
        }
    }

    /**
     * Slides the toolbar back to its resting position with a decelerating curve. It is marked
     * visible only when the slide ends.
     */
    private void showTitleBar() {
        if (null != mToolbar)
            ViewCompat.animate(mToolbar).translationY(0)
                    .setInterpolator(new DecelerateInterpolator(2))
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            mIsHidden = false;
                        }
                    }).start();
    }

    /**
     * Slides the toolbar up by its own height so it leaves the screen. It is marked hidden only
     * when the slide ends.
     */
    private void hiddenTitleBar() {
        if (null != mToolbar)
            ViewCompat.animate(mToolbar).translationY(-mToolbar.getHeight())
                    .setInterpolator(new DecelerateInterpolator(2))
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            mIsHidden = true;
                        }
                    }).start();
    }


    /**
     * 获取并解析传递过来的数据
     */
    protected void processLogic(Bundle savedInstanceState) {
        // Creates the optional save folder, including parents, when it is given but does not exist
        // yet.
        mSavePhotoDir = (File) getIntent().getSerializableExtra(EXTRA_SAVE_PHOTO_DIR);
        if (mSavePhotoDir != null && !mSavePhotoDir.exists()) {
            mSavePhotoDir.mkdirs();
        }

        // The path list is dereferenced directly, so callers must set it through previewPhoto or
        // previewPhotos. The position defaults to 0 when absent.
        ArrayList<String> imagePaths = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        int currentPosition = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);

        // With a single image the requested position is ignored and page 0 is used.
        mIsSinglePreview = imagePaths.size() == 1;
        int adapterCurrentPosition;
        if (mIsSinglePreview) {
            adapterCurrentPosition = 0;
        } else {
            adapterCurrentPosition = currentPosition;
        }

        mPhotoPageAdapter = new KYPreviewAdapter(mContext);
        mPhotoPageAdapter.setPreviewImages(imagePaths);
        mViewPager.setAdapter(mPhotoPageAdapter);
        mViewPager.setCurrentItem(adapterCurrentPosition);

        // Slides the toolbar away automatically 2 seconds after setup.
        if (mToolbar != null) {
            mToolbar.postDelayed(() -> hiddenTitleBar(), 2000);
        }
    }


    /**
     * For a single image the title is a fixed string. Otherwise it shows a 1-based counter:
     * current item 2 of 5 pages displays "3/5".
     */
    private void renderTitleTv() {
        if (null == mToolbar) return;

        if (mIsSinglePreview) {
            mToolbar.setTitle(mActivity.getString(R.string.bga_pp_view_photo));
        } else {
            mToolbar.setMainTitle((mViewPager.getCurrentItem() + 1) + "/" + mPhotoPageAdapter.getCount());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }



    /**
     * 通用图片浏览页面Intent构建器
     */
    public static class IntentBuilder {

        /**
         * This one Intent is filled in by each setter and returned as is by build.
         */
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, KYImagePreviewActivity.class);
        }

        /**
         * 保存图片的文件夹
         */
        public IntentBuilder saveImgDir(File saveImgDir) {
            mIntent.putExtra(EXTRA_SAVE_PHOTO_DIR, saveImgDir);
            return this;
        }

        /**
         * （可选）预览单张图片时设置的图片路径
         */
        public IntentBuilder previewPhoto(String previewPhoto) {
            // Wraps the single path in a one-element list under the same key that previewPhotos
            // uses, so whichever of the two is called last wins.
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, new ArrayList<>(Arrays.asList(previewPhoto)));
            return this;
        }

        /**
         * （可选）预览多张图片浏览需要设置这个属性
         */
        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        /**
         * （可选）当前需要预览图片的位置
         */
        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
