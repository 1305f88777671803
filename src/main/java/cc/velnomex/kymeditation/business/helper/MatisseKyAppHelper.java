/*
 * Opens the same Matisse picker setup as MatisseHelper, but as an instance implementing the
 * BaseMatisseKeyAppHelper contract and limited to JPEG, PNG, BMP and WEBP. onChoosePhoto checks
 * camera and file permission, stores the limit under Params.MAXSELECTION and, once request 101 is
 * granted, calls toChoosePic with request code 3. toChoosePic keeps the Matisse it creates in a
 * field so getMatisse can hand it out, and writes -1 to the stored limit after starting the
 * picker.
 */
package cc.velnomex.kymeditation.business.helper;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.share.PermissionUtils;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.filter.GifSizeFilter;
import cc.velnomex.kymeditation.utils.AppUtils;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.app.component.permission.PermissionManager;
import com.dalnotra.kotlin.utils.imageselector.BaseMatisseKeyAppHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.List;

public class MatisseKyAppHelper extends BaseMatisseKeyAppHelper {

    /**
     * Set on each toChoosePic call that gets past the null-activity check; null before the first
     * such call.
     */
    private Matisse matisse;

    /**
     * Unlike MatisseHelper, a limit of 0 is not filtered out here; it is stored and passed on as
     * is.
     */
    @Override
    public void onChoosePhoto(Activity activity, int maxSelection) {
        if (!PermissionManager.INSTANCE.checkCameraAndFilePermissionWithDialog(activity, "该功能需要相机和文件读写权限，来进行拍照和保存图片，用于修改个人账号信息和反馈")) {
            return;
        }
        SPreferencesUtils.putInteger(Params.MAXSELECTION,maxSelection);
        PermissionUtils.choosePicPermissions(activity, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                switch (requestCode) {
                    case 101:
                        // Request code 3 equals MatisseHelper.RC_CHOOSE_PHOTO, so result handling
                        // keyed on that constant also matches this picker.
                        toChoosePic(activity, maxSelection,3);
                        break;
                }
            }
        }, 101);
    }

    /**
     * Does no permission check of its own, so callers other than onChoosePhoto need camera and
     * file access already; limits of 0 or below other than -1 reach Matisse unchecked.
     */
    @Override
    public void toChoosePic(Activity activity, int maxSelection , int requestCode) {
        if(activity == null){
            return;
        }

        // Works on a copy so maxSelection keeps the caller's value; -1 is replaced by the stored
        // limit, defaulting to 1.
        int maxSelections = maxSelection;
        if(maxSelection == -1){
            maxSelections = SPreferencesUtils.getInteger(Params.MAXSELECTION,1);
        }

        final String packName = AppUtils.getPackageName(activity);
        LogUtils.e("packageName >> " +packName);

        // Assigned before configuring, so getMatisse returns the instance behind the most recent
        // launch.
        matisse = Matisse.from(activity);
        // The explicit MIME list leaves out GIF, which MatisseHelper's MimeType.ofImage choice
        // includes.
        matisse.choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP), false) // 选择 mime 的类型
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, packName + ".ky_photo_picker.file_provider", "KYMeditation")) // 参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2为 FileProvider 的 authorities；参数3 共有目录的子目录
                .maxSelectable(maxSelections) // 图片选择的最多数量
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.dp_120)) // 列表中每个条目高度的预估值
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 竖屏显示
                .thumbnailScale(0.85f) // 图片显示的缩放值
                .imageEngine(new GlideEngine()) // 图片加载类，Glide
                .setOnSelectedListener(new OnSelectedListener() {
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
        // Resets the stored limit to -1 after launch, the same reset MatisseHelper performs.
        int maxSelections1 = -1;
        SPreferencesUtils.putInteger(Params.MAXSELECTION,maxSelections1);
    }


    /**
     * Returns the last Matisse built by toChoosePic, or null if none has been built yet.
     */
    @Override
    public Matisse getMatisse() {
        return matisse;
    }
}
