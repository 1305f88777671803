/*
 * Previews picked photos in a full-screen pager and hands the photo list back to the caller when
 * the close icon is pressed. processLogic, run from initData, reads the Intent extras, builds a
 * BGAPhotoPageAdapter and selects the start page. doBusiness then keeps the incoming list for the
 * result and draws the title. Page changes refresh the "index/total" title and the right-hand
 * count label, which is hidden when KYMemoryCache has recorded the current image. Taps toggle the
 * toolbar through onViewTap. The caller reads the returned list with getSelectedPhotos.
 */
package cc.velnomex.kymeditation.matisse.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.caches.KYMemoryCache;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.photopicker.adapter.BGAPhotoPageAdapter;
import cc.velnomex.kymeditation.photopicker.widget.BGAHackyViewPager;
import cc.velnomex.kymeditation.photoview.PhotoViewAttacher;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class KYPhotoPickerPreviewActivity extends BaseToolbarActivity implements PhotoViewAttacher.OnViewTapListener {

    /**
     * Same key strings as the other preview screen. EXTRA_PREVIEW_PHOTOS is also the key of the
     * result Intent that getSelectedPhotos reads.
     */
    private static final String EXTRA_SAVE_PHOTO_DIR = "EXTRA_SAVE_PHOTO_DIR";
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    private BGAHackyViewPager mContentHvp;

    private File mSavePhotoDir;
    private BGAPhotoPageAdapter mPhotoPageAdapter;

    /**
     * Time of the last accepted tap, compared in onViewTap to drop taps within 500 ms.
     */
    private long mLastShowHiddenTime;
    /**
     * Set only when a toolbar slide animation finishes.
     */
    private boolean mIsHidden = false;
    private boolean mIsSinglePreview;
    /**
     * Copied from the incoming Intent in doBusiness and sent back unchanged as the result when the
     * screen is closed.
     */
    private ArrayList<String> previewPhotos;



    /**
     * Replaces the back arrow with a white close icon whose click closes the screen with a result.
     * The right text starts as a "save" label, and renderTitleTv later replaces it with a count.
     */
    @Override
    protected void onSettingToolbar() {
        if (null != mToolbar) {
            mToolbar.setMainTitle("");
            mToolbar.setMainTitleColor(Color.WHITE);
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.showLeftTitle(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showRightMenus(false);
            mToolbar.showRightTitle(true);
            mToolbar.setRightTitle("保存", mContext.getResources().getColor(R.color.c_FF665EFF), 15.0f);
            mToolbar.setMainTitleStyle(true);
            mToolbar.isShowToolbarLine(false);

            mToolbar.setLeftIcon(KYCommunityFont.Icon.ky_icon_close, Color.WHITE);
            mToolbar.setOnLeftClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    finishPreviewImge();
                }
            });

            StatusBarUtil.immersive(mActivity, Color.TRANSPARENT, 0.0f);
        }
    }

    /**
     * Returns the stored list under EXTRA_PREVIEW_PHOTOS with RESULT_OK, then closes the activity.
     */
    private void finishPreviewImge() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
        setResult(RESULT_OK, intent);
        finish();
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
        mContentHvp = (BGAHackyViewPager) findViewById(R.id.hvp_photo_preview_content);

        // 获取并解析传递过来的数据
        processLogic(savedInstanceState);
    }

    @Override
    public void doBusiness() {

        // Captures the list finishPreviewImge will return. The list must be read here, before the
        // user can close the screen.
        previewPhotos = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        renderTitleTv();
        onRefreshPageUI();
    }

    @Override
    public void initListener() {
        mContentHvp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onRefreshPageUI();
                renderTitleTv();
            }
        });
    }

    /**
     * Hides the right-hand label when the cache has recorded the current image's URL. It returns
     * early until the adapter, the pager and the toolbar all exist.
     */
    private void onRefreshPageUI() {
        if (null == mPhotoPageAdapter || null == mContentHvp || null == mToolbar) return;

        String imageUrl = mPhotoPageAdapter.getItem(mContentHvp.getCurrentItem());
        mToolbar.showRightTitle(!KYMemoryCache.getInstance().hasImageSave(imageUrl));
    }


    /**
     * Reads the list from a result Intent. A null Intent gives an empty list, and an Intent
     * without the extra gives null.
     */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        if (intent == null) return new ArrayList<>();
        return intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
    }

    /**
     * Toggles the toolbar on a tap, ignoring taps that come within 500 ms of the last accepted
     * one.
     */
    @Override
    public void onViewTap(View view, float x, float y) {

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
     * Animates the toolbar back to its resting position. The hidden flag is cleared only when the
     * animation ends.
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
     * Moves the toolbar up by its height. The hidden flag is set only at the end of the animation.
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
        // Creates the save folder, including parents, when it is given but missing.
        mSavePhotoDir = (File) getIntent().getSerializableExtra(EXTRA_SAVE_PHOTO_DIR);
        if (mSavePhotoDir != null && !mSavePhotoDir.exists()) {
            mSavePhotoDir.mkdirs();
        }

        ArrayList<String> imagePaths = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        int currentPosition = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);

        // A one-element list forces page 0 whatever position was requested.
        mIsSinglePreview = imagePaths.size() == 1;
        int adapterCurrentPosition;
        if (mIsSinglePreview) {
            adapterCurrentPosition = 0;
        } else {
            adapterCurrentPosition = currentPosition;
        }

        // The adapter receives the path list directly in its constructor.
        mPhotoPageAdapter = new BGAPhotoPageAdapter(this, imagePaths);
        mContentHvp.setAdapter(mPhotoPageAdapter);
        mContentHvp.setCurrentItem(adapterCurrentPosition);

        // This call expects mToolbar to be set by now. The toolbar then slides away 2 seconds
        // after setup.
        mToolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                hiddenTitleBar();
            }
        }, 2000);
    }


    /**
     * Re-reads the list from the Intent on each call to label the right-hand text with its size.
     * The main title is a 1-based counter: with 4 photos on the second page it reads "2/4".
     */
    private void renderTitleTv() {
        if (null == mToolbar) return;

        ArrayList<String> previewPhotos = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        mToolbar.setRightTitle("完成(" + previewPhotos.size() + ")", mContext.getResources().getColor(R.color.c_FF665EFF), 15.0f);

        if (mIsSinglePreview) {
            mToolbar.setTitle(mActivity.getString(R.string.bga_pp_view_photo));
        } else {
            mToolbar.setMainTitle((mContentHvp.getCurrentItem() + 1) + "/" + mPhotoPageAdapter.getCount());
        }
    }

    /**
     * 图片选择预览页面Intent构建器
     */
    public static class IntentBuilder {

        /**
         * One Intent, mutated by each setter and returned by build.
         */
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, KYPhotoPickerPreviewActivity.class);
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
            // Stores one path as a one-element list under the same key as previewPhotos, so the
            // last of the two calls wins.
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
