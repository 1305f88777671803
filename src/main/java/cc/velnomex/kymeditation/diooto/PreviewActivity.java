/*
 * Shows a full-screen, swipeable preview of a list of images and lets the user save the current
 * one to external storage. The activity reads a DiootoConfig from its launch intent. It builds one
 * PreviewFragment per origin model into a ViewPager, opens at the configured position and, for
 * more than one image, attaches the shared static indicator. The toolbar's right item opens a
 * bottom sheet whose save entry checks storage permission, loads the current page's bitmap and
 * writes it as a JPEG. Back presses go to the current fragment, and finishView hands that
 * fragment's drag view to the finish listener and clears every static listener.
 */
package cc.velnomex.kymeditation.diooto;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.bottomsheets.BottomMenuDialog;
import cc.velnomex.kymeditation.bottomsheets.SheetItem;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.diooto.config.ContentViewOriginModel;
import cc.velnomex.kymeditation.diooto.config.DiootoConfig;
import cc.velnomex.kymeditation.diooto.interfaces.IIndicator;
import cc.velnomex.kymeditation.diooto.interfaces.IProgress;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.BarUtils;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PreviewActivity extends BaseActivity{

    private final static int PRC_PHOTO_PREVIEW = 10;

    /**
     * Static so they can be set before this activity starts; finishView nulls them so they do not
     * carry over to a later preview.
     */
    static IIndicator iIndicator;
    static IProgress iProgress;

    /**
     * Starts true and is cleared by refreshNeedAnimationForClickPosition, so after that call no
     * position reports that it needs the entry animation.
     */
    boolean isNeedAnimationForClickPosition = true;
    List<ContentViewOriginModel> contentViewOriginModels;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.indicatorLayout)
    FrameLayout indicatorLayout;

    /**
     * Kept in page order, so index i here matches imageUrls[i] and contentViewOriginModels.get(i).
     */
    private final List<PreviewFragment> mFragmentList = new ArrayList<>();

    DiootoConfig diootoConfig;

    /**
     * The config travels as a parcelable extra under "config", the key initView reads back;
     * overridePendingTransition(0,0) turns off the default window animation.
     */
    public static void startActivity(Activity activity,DiootoConfig diootoConfig){
        Intent intent=new Intent(activity, PreviewActivity.class);
        intent.putExtra("config",diootoConfig);
        activity.startActivity(intent);
        activity.overridePendingTransition(0,0);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {
        // Must run before doBusiness, which dereferences diootoConfig without a null check.
        diootoConfig =getIntent().getParcelableExtra("config");
        indicatorLayout.setVisibility(diootoConfig.getIndicatorVisibility());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onSettingToolbar() {
        // mToolbar comes from BaseActivity; when it is null no save entry is wired up at all.
        if(mToolbar!=null){
            BarUtils.setStatusBarColor(mActivity,0);
            mToolbar.setMainTitle("");
            mToolbar.setMainTitleColor(Color.WHITE);
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.showLeftTitle(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showRightTitle(true);
            mToolbar.setRightTitle("保存",mContext.getResources().getColor(R.color.c_FF665EFF),15);
            mToolbar.setMainTitleStyle(true);
            mToolbar.isShowToolbarLine(false);
            mToolbar.showRightIcon(false);

            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    showSaveImageDialog();
                }
            });
        }
    }

    @Override
    public void doBusiness() {
        int position = diootoConfig.getPosition();
        String[] imageUrls = diootoConfig.getImageUrls();
        contentViewOriginModels = diootoConfig.getContentViewOriginModels();
        //添加viewPager页面
        for (int i = 0, n = contentViewOriginModels.size(); i < n; i++) {
            String thumiUrl = imageUrls[i];
            // Only the clicked page shows its origin, unless there is a single image. With 4
            // images and position 2, only fragment 2 gets true.
            boolean isOriginVisible = (contentViewOriginModels.size() == 1) || diootoConfig.getPosition() == i;
            PreviewFragment browseItemFragment = PreviewFragment.newInstance(thumiUrl, i, isOriginVisible, diootoConfig.getType(), contentViewOriginModels.get(i));
            mFragmentList.add(browseItemFragment);
        }
        // Keeps up to five pages on each side of the current one alive, so nearby fragments keep
        // their state while swiping.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        mViewPager.setCurrentItem(position);

        // The indicator is attached only when one was set and there is more than one image.
        if (null != iIndicator && contentViewOriginModels.size() != 1) {
            iIndicator.attach(indicatorLayout);
            iIndicator.onShow(mViewPager);
        }
    }

    public void showSaveImageDialog(){
        List<SheetItem> sheetItems = new ArrayList<>();
        sheetItems.add(new SheetItem.Builder().id(R.id. bottom_sheet_one).desc("保存图片").isLast(true).build());

        BottomMenuDialog dialog = BottomMenuDialog.create(this);
        dialog.setSheetItems(sheetItems).setOnSheetItemClick(id -> {
            if(id== R.id. bottom_sheet_one){
                onPreSaveImage();
            }
        });

        dialog.show();
    }

    /**
     * After the user grants the permission, EasyPermissions calls this method again, which then
     * reaches doSaveImage.
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    public void onPreSaveImage(){
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            doSaveImage();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "保存图片需要以下权限:\n\n1.SD卡读写权限", PRC_PHOTO_PREVIEW, perms);
        }
    }


    /**
     * 保存当前图片
     */
    private void doSaveImage() {
        // The current page index picks the URL, using the same indexing as mFragmentList.
        String imageUrl =diootoConfig.getImageUrls()[mViewPager.getCurrentItem()];
        // saveImageToGallery dismisses this dialog on both the success path and the IOException
        // path.
        showProgressDialog();
        ImageLoader.getBitmap(this,imageUrl,DeviceUtils.getWindowWidth(this),new ImageLoader.LoadImageCallBack(){
            @Override
            public void onBitmap(Bitmap resource) {
                // A Handler built without a Looper binds to the calling thread's Looper, so the
                // save runs as a later message on that thread.
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        saveImageToGallery(mContext,resource);
                        return true;
                    }
                }).sendEmptyMessage(0);
            }
        });
    }

    public void saveImageToGallery(Context context, Bitmap bmp) {
        // Images go into a "velnomex" folder at the external storage root; mkdir creates only that
        // last folder level.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "velnomex";
        File appDir = new File(path);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name has one-second resolution, so two saves in the same second map to the same file
        // and the later one overwrites it.
        String fileName = TimeUtils.getTime(System.currentTimeMillis(),"yyyy-MM-dd-HH-mm-ss") + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // A false result from compress at JPEG quality 90 leads to the failure toast below
            // instead of the path.
            boolean result = bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(file);
            // The media scanner broadcast lets gallery apps index the new file; it is sent whether
            // or not compress succeeded.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            if(result){
                ToastUtils.showShort("图片保存至"+path+"/"+fileName);
            }else{
                ToastUtils.showShort("图片保存失败！");
            }

            dismissProgressDialog();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("图片保存失败！");
            dismissProgressDialog();
        }
    }

    /**
     * True only while the flag is still set and the position is the one the preview opened on.
     */
    public boolean isNeedAnimationForClickPosition(int position) {
        return isNeedAnimationForClickPosition && diootoConfig.getPosition() == position;
    }

    public void refreshNeedAnimationForClickPosition() {
        isNeedAnimationForClickPosition = false;
    }

    /**
     * The finish listener receives the current page's drag view before the statics are cleared;
     * any caller opening a new preview must register its listeners again.
     */
    public void finishView() {
        if (null != Diooto.onFinishListener) {
            Diooto.onFinishListener.finish(
                    mFragmentList.get(mViewPager.getCurrentItem()).getDragDiootoView());
        }
        Diooto.onLoadPhotoBeforeShowBigImageListener = null;
        Diooto.onShowToMaxFinishListener = null;
        Diooto.onProvideViewListener = null;
        Diooto.onFinishListener = null;
        iIndicator = null;
        iProgress = null;
        finish();
        overridePendingTransition(0,0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not finish the activity here; the current fragment's backToMin handles it and
        // the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mFragmentList.get(mViewPager.getCurrentItem()).backToMin();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
