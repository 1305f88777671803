/*
 * Resizes an activity's content view to the visible part of its window, so that a soft keyboard
 * shrinks the layout instead of covering it. assistActivity registers a global layout listener on
 * the first child of android.R.id.content. On each layout pass the listener compares the visible
 * frame height with the last one it saw, and on a change sets the child's height. It uses the
 * visible height when the hidden part exceeds a quarter of the root height, and the full root
 * height otherwise. It must run after setContentView, since the constructor reads child 0.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * android 软键盘弹出 压缩了 布局
 */
public class AndroidBug5497Workaround {

    //内容区域的子布局
    private final View mChildOfContent;
    //上一次计算得到的可用高度
    private int usableHeightPrevious;
    //用于重新设置布局参数和改变布局参数高度。
    private final FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        // The instance needs no reference of its own; the registered layout listener keeps it
        // alive.
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        //获取根容器布局
        FrameLayout content = activity.findViewById(android.R.id.content);
        //获取内层视图
        mChildOfContent = content.getChildAt(0);

        //监听根布局变化
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent(); //在这个方法里面去计算键盘是否打开了，并重新设置根布局参数的高度
            }
        });

        //获取根容器布局的参数（FrameLayout类型的）
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    /**
     * @描述: 重新调整跟容器大小 用于重新设置布局高度
     */
    private void possiblyResizeChildOfContent() {
        //布局从新布局后计算布局的可用高度。
        int usableHeightNow = computeUsableHeight();

        //布局变化时
        if (usableHeightNow != usableHeightPrevious) {
            //获取根视图的总高度
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            // With a root of 2000 and a visible height of 1200, the difference of 800 exceeds 500,
            // so the height becomes 1200. A visible height of 1900 gives 100, so the height goes
            // back to 2000.
            int heightDifference = rootViewHeight - usableHeightNow;

            //总高度与可用高度之差大于总高度的1/4时，认为键盘弹出了
            if (heightDifference > (rootViewHeight / 4)) {
                //布局高度设为可用高度
                frameLayoutParams.height = rootViewHeight - heightDifference;
            } else {
                //否则认为键盘已关闭，恢复为总高度
                frameLayoutParams.height = rootViewHeight;
            }
            //重新布局
            mChildOfContent.requestLayout();
            // Stored only after a change, so the layout pass triggered by requestLayout sees the
            // same height and does not resize again.
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * @描述: 获取可见的高度
     */
    private int computeUsableHeight() {
        Rect visibleDisplayFrame = new Rect();
        //获取window 窗口 可见区域高 rect 对象
        mChildOfContent.getWindowVisibleDisplayFrame(visibleDisplayFrame);
        //可见区域底部 - 可见区域顶部
        return (visibleDisplayFrame.bottom - visibleDisplayFrame.top);
    }
}
