/*
 * Shows a popup with a send action and a share action for one topic. Each click passes the stored
 * TopicDetailModel to the BackList, when one is set, and closes the popup. initPop builds the
 * popup once and must come before the show methods. show and showDetail record the anchor, read
 * its screen position and choose above or below placement, showing the matching triangle. Every
 * dismissal posts Event.HideBg on the default EventBus: from an action, an outside tap or
 * dismiss().
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.MeasureUtil;

import org.greenrobot.eventbus.EventBus;

public class PopShare {
    public static final int PRAISE = 1;
    public static final int HUG = 2;
    public static final int TOUCH_HEAD = 3;
    public static final int SHAKE_HANDS = 4;
    private View anchor;
    private PopupWindow pop;
    private Context cxt;
    private View v;
    private int[] baseViewLocation;
    private int h;  //状态栏与标题栏高度之和
    private AppCompatImageView ivTriangleBottom, ivTriangleTop;
    private int listPos;
    private TopicDetailModel tModel;
    private ListUI.BackList back;
    private LinearLayout llSand, llShare;
    /**
     * y raises the placement above the anchor and x shifts it sideways. Neither affects the
     * placement below, and both persist until set again.
     */
    private int y = 0;
    private int x = 0;

    public void setDetailCallBack(DetailCallBack detailCallBack) {
        this.detailCallBack = detailCallBack;
    }

    private PopShare.DetailCallBack detailCallBack;

    public void setCallBack(PopShare.CallBack callBack) {
        this.callBack = callBack;
    }

    private PopShare.CallBack callBack;

    public abstract static class DetailCallBack {
        public abstract void onSelPos(int pos);
    }

    public abstract static class CallBack {
        public abstract void onSelPos(int pos, View clickView, TopicDetailModel tModel, int listPos, ListUI.BackList back);
    }

    private View clickView;

    public void setY(int y) {
        this.y = y;
    }

    public void setX(int x) {
        this.x = x;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initPop(Context cxt) {
        this.cxt = cxt;
        v = LayoutInflater.from(cxt).inflate(R.layout.pop_share, null);
        ivTriangleBottom = v.findViewById(R.id.ivTriangleBottom);
        ivTriangleTop = v.findViewById(R.id.ivTriangleTop);
        pop = new PopupWindow(v, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.PopupWindowAnimation);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new Event.HideBg());
            }
        });
        h = CUtils.getStatusBarHeight(cxt) + cxt.getResources().getDimensionPixelSize(R.dimen.dp_52);
        llSand = v.findViewById(R.id.llSand);
        llShare = v.findViewById(R.id.llShare);
        // Both handlers read back and tModel at click time, so they act on whichever item the
        // latest show call stored.
        llSand.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (back != null) {
                    back.clickSend(tModel);
                }
                dismiss();
            }
        });
        llShare.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (back != null) {
                    back.clickShare(tModel);
                }
                dismiss();
            }
        });
    }

    /**
     * Stores the item context that the action handlers read, then places the popup.
     */
    public void show(View anchor, View clickView, TopicDetailModel tModel, int listPos, ListUI.BackList back, int pos) {
        this.clickView = clickView;
        this.back = back;
        this.tModel = tModel;
        this.listPos = listPos;
        this.anchor = anchor;
        setBaseViewLocation();
        if (isPlaced()) {
            showAtTop();
        } else {
            showAtBottom();
        }
    }

    /**
     * Keeps back and tModel from an earlier show, so the actions still target that item.
     */
    public void showDetail(View anchor, View clickView, int paddingLeft) {
        this.clickView = clickView;
        this.anchor = anchor;
        setBaseViewLocation();
        if (isPlaced()) {
            showAtTop();
        } else {
            showAtBottom();
        }
    }

    public void showDetail(View anchor, View clickView, int paddingLeft, int y) {
        this.y = y;
        showDetail(anchor, clickView, paddingLeft);
    }

    /**
     * Raised from the anchor's bottom edge by dp_97 plus y and shifted by x, with the top triangle
     * shown and the bottom one hidden.
     */
    public void showAtTop() {
        ivTriangleTop.setVisibility(View.VISIBLE);
        ivTriangleBottom.setVisibility(View.GONE);
        pop.showAsDropDown(anchor, x, -cxt.getResources().getDimensionPixelOffset(R.dimen.dp_97) - y);
    }

    /**
     * Below the anchor, the popup sits dp_38 under its bottom edge with no horizontal shift,
     * whatever x holds.
     */
    public void showAtBottom() {
        ivTriangleBottom.setVisibility(View.VISIBLE);
        ivTriangleTop.setVisibility(View.GONE);
        pop.showAsDropDown(anchor, 0, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_38));
    }

    /**
     * Does nothing if initPop has not created the popup yet.
     */
    public void dismiss() {
        if (pop == null) {
            return;
        }
        pop.dismiss();
    }

    private void setBaseViewLocation() {
        baseViewLocation = new int[2];
        anchor.getLocationOnScreen(baseViewLocation);
    }

    /**
     * True when the anchor's screen top minus h exceeds the popup's measured height; for example,
     * 500 − 180 = 320 > 250 places it above. An Activity context is required for the cast.
     */
    private boolean isPlaced() {
        MeasureUtil.getMeasuredHeight(v);
        Display disp = ((Activity) cxt).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        disp.getSize(size);
        return (baseViewLocation[1] - h) > v.getMeasuredHeight();
    }

}
