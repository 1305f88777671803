/*
 * Shows toasts through one cached Toast and view kept in an enum singleton. The toast and view are
 * rebuilt only on first use or when a different layout id is requested; otherwise the same toast
 * is reused and only its duration, text and image change. A layout id of -1 selects the default
 * layout, and a resId of -1 with a null icon means no image.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.view.FontImageView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

/**
 * description：自定义的一个toast
 */
public enum  MToastUtils {
    INSTANCE;

    private Toast mToast;
    // 显示的内容TextView
    private TextView tvToast;
    // 显示的图片
    private FontImageView imageView;
    // 当前 toast 使用的布局
    private int mLayoutId;

    public void Show(Context context, String str, int layoutId, int duration, int resId, IIcon iconName) {
        // On the first call mToast is null, so a view is always built then; after that only a
        // change of layout id triggers a rebuild, and the Context from that build is the one kept
        // in the view.
        if (mToast == null || layoutId != mLayoutId) {
            // 第一次初始化
            mToast = new Toast(context);
            mLayoutId = layoutId;
            // 设置toast显示的位置是屏幕中央
            mToast.setGravity(Gravity.CENTER, 0, 0);
            // 根据提供的布局创建 Toast view
            //layoutID为-1 取出默认的布局
            View view;
            // -1 is a sentinel for the default view_toast layout, not a resource id.
            if (layoutId == -1){
                view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
            } else {
                view = LayoutInflater.from(context).inflate(layoutId, null);
            }
            // Custom layouts need views with ids tvStr and loadingImageView; if either is missing
            // the field is null and text or image updates are skipped or fail.
            tvToast = view.findViewById(R.id.tvStr);
            mToast.setView(view);

            imageView = view.findViewById(R.id.loadingImageView);

        }
        // 设置 toast 显示时长
        mToast.setDuration(duration);
        if (tvToast != null)
            tvToast.setText(str);
        // 没有图片和图标时，清除上次的图片
        if (imageView != null && resId == -1 && iconName == null)
            imageView.setImageDrawable(null);
        // 如果有图片，设置图片
        if (resId != -1) {
            ImageLoader.load(context, resId, imageView);

        }

        // 如果有图标，设置图标
        if (iconName != null){
            // Draws the icon in white at 20 by 20 dp; when both a resId and an icon are given, the
            // icon is set after the image load call.
            IconicsDrawable i = new IconicsDrawable(context).icon(iconName).color(Color.parseColor("#ffffff")).sizeDpX(20).sizeDpY(20);
            imageView.setImageDrawable(i);
        }

        // 显示Toast

        mToast.show();
    }

    /**
     * The helpers below all use the default layout and only differ in duration, image resource or
     * icon.
     */
    public void showDefault(Context context, String str){
        Show(context, str, -1, Toast.LENGTH_SHORT, -1, null);
    }

    public void showDefault(Context context, String str, int duration){
        Show(context, str, -1, duration, -1, null);
    }

    public void showPic(Context context, String str, int resId){
        Show(context, str, -1, Toast.LENGTH_SHORT, resId, null);
    }

    public void showIconics(Context context, String str, IIcon iconName){
        Show(context, str, -1, Toast.LENGTH_SHORT, -1, iconName);
    }

}
