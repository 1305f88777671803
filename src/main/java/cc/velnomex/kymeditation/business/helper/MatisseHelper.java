/*
 * Launches the Matisse image picker from an AppCompatActivity, with camera capture, numbered
 * selection and a shared limit on how many images can be picked. The public entry points first run
 * a camera and file permission check with a dialog. They then either store the limit under
 * Params.MAXSELECTION and make a second runtime permission request, or pass -1 so the limit is
 * read back from that stored value. The private toChoosePic builds the picker and starts it with
 * request code RC_CHOOSE_PHOTO. It then writes -1 to the stored limit, so each launch needs a
 * limit stored or passed in again.
 */
package cc.velnomex.kymeditation.business.helper;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.share.PermissionUtils;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.filter.GifSizeFilter;
import cc.velnomex.kymeditation.utils.AppUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.app.component.permission.PermissionManager;
import com.dalnotra.kotlin.utils.SPUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.List;

public class MatisseHelper {


    /**
     * Request code handed to forResult; the picked images come back to the activity's
     * onActivityResult under this value, so result handlers must test for it.
     */
    public static final int RC_CHOOSE_PHOTO = 3;

    /**
     * 打开选择图片
     */
    public static void onChoosePhoto(AppCompatActivity activity, int maxSelection) {
        // When the check returns false, nothing is stored and no picker is opened on this call.
        if (!PermissionManager.INSTANCE.checkCameraAndFilePermissionWithDialog(activity, "该功能需要相机和文件读写权限，来进行拍照和保存图片，用于修改个人账号信息和反馈")) {
            return;
        }
        // A limit of 0 stops here before anything is stored; negative values are not caught here
        // and go on to toChoosePic, which returns when the final limit is not positive.
        if(maxSelection == 0){
            return;
        }
        // Stored before the permission request because the grant arrives later in a callback, and
        // toChoosePic reads this value back whenever it is given -1.
        SPreferencesUtils.putInteger(Params.MAXSELECTION,maxSelection);
        PermissionUtils.choosePicPermissions(activity, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                // Only request code 101, the one passed below, starts the picker; any other code
                // delivered to this listener is ignored.
                switch (requestCode) {
                    case 101:
                        // For example, onChoosePhoto(activity, 9) reaches toChoosePic with limit 9
                        // and isFinish true, so the isFinish entry is always cleared on this path.
                        toChoosePic(activity, maxSelection,RC_CHOOSE_PHOTO,true);
                        break;
                }
            }
        }, 101);
    }

    /**
     * Same flow as the two-argument overload, except the caller decides whether toChoosePic clears
     * the isFinish entry.
     */
    public static void onChoosePhoto(AppCompatActivity activity, int maxSelection,boolean isFinish) {
        if (!PermissionManager.INSTANCE.checkCameraAndFilePermissionWithDialog(activity, "该功能需要相机和文件读写权限，来进行拍照和保存图片，用于修改个人账号信息和反馈")) {
            return;
        }
        if(maxSelection == 0){
            return;
        }
        SPreferencesUtils.putInteger(Params.MAXSELECTION,maxSelection);
        PermissionUtils.choosePicPermissions(activity, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                switch (requestCode) {
                    case 101:
                        toChoosePic(activity, maxSelection,RC_CHOOSE_PHOTO,isFinish);
                        break;
                }
            }
        }, 101);
    }

    /**
     * Entry point without a limit: after the permission check it passes -1, so the picker uses the
     * limit already stored under Params.MAXSELECTION, or 1 if none is stored.
     */
    public static void toChoosePic(AppCompatActivity activity, int[] selectArrays, boolean isFinish){
        if (!PermissionManager.INSTANCE.checkCameraAndFilePermissionWithDialog(activity, "该功能需要相机和文件读写权限，来进行拍照和保存图片，用于修改个人账号信息和反馈")) {
            return;
        }

        // The array entries are only tested for -1; any -1 shows the settings toast and stops, and
        // an empty array passes straight through.
        for (int index : selectArrays){
            if(index == -1){
                ToastUtils.showShort("选择图片需要存储权限和相机权限,请前往设置页面打开");
                return;
            }
        }

        toChoosePic(activity,-1,RC_CHOOSE_PHOTO,isFinish);
    }


    /**
     * Builds and starts the picker; every public method in this class ends here once its checks
     * pass.
     */
    private static void toChoosePic(AppCompatActivity activity, int maxSelection , int requestCode,boolean isFinish) {
        // Runs first, so the isFinish entry is cleared even when the method then returns early for
        // a null activity or a failed permission check.
        if(isFinish) {
            SPUtils.INSTANCE.clear("isFinish");
        }
        if(activity == null){
            return;
        }
        // Checked here as well, so a call that arrives later from a permission callback still
        // stops if the check now fails.
        if (!PermissionManager.INSTANCE.checkCameraAndFilePermissionWithDialog(activity, "该功能需要相机和文件读写权限，来进行拍照和保存图片，用于修改个人账号信息和反馈")) {
            return;
        }

        // -1 means take the limit stored by an earlier call; with nothing stored the default is 1.
        if(maxSelection == -1){
            maxSelection = SPreferencesUtils.getInteger(Params.MAXSELECTION,1);
        }

        // Zero or negative limits end here without opening the picker.
        if(maxSelection <= 0){
            return;
        }
        final String packName = AppUtils.getPackageName(activity);
        LogUtils.e("packageName >> " +packName);
        // Camera capture is offered inside the grid, and countable shows a number on each selected
        // image in the order it was picked.
        Matisse.from(activity)
                .choose(MimeType.ofImage(), false) // 选择 mime 的类型
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, packName + ".ky_photo_picker.file_provider", "KYMeditation")) // 参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2为 FileProvider 的 authorities；参数3 共有目录的子目录
                .maxSelectable(maxSelection) // 图片选择的最多数量
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.dp_120)) // 列表中每个条目高度的预估值
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 竖屏显示
                .thumbnailScale(0.85f) // 图片显示的缩放值
                .imageEngine(new GlideEngine()) // 图片加载类，Glide
                .setOnSelectedListener(new OnSelectedListener() {
                    // Selection changes are only logged; the picked images reach the caller
                    // through the activity result for the request code.
                    @Override
                    public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    }
                })
                .originalEnable(true) // 开启原图
                .maxOriginalSize(10) // 设置最大原图值
                .autoHideToolbarOnSingleTap(true) // 隐藏或显示ToolBar
                .setOnCheckedListener(new OnCheckedListener() {
                    @Override
                    public void onCheck(boolean isChecked) {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    }
                })
                .theme(R.style.Matisse_ZhiWo) // 自定义主题
                .forResult(requestCode);
        // Writes -1 back to the stored limit once the picker is launched, so a later -1 call needs
        // a fresh limit stored first.
        int maxSelections = -1;
        SPreferencesUtils.putInteger(Params.MAXSELECTION,maxSelections);
    }
}
