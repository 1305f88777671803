/*
 * Shows a popup holding a row of four looping Lottie reaction icons and lets the user pick one by
 * pressing and sliding across the row. While the finger moves, the icon under it is enlarged and
 * played, and lifting the finger reports the matching reaction code to whichever callbacks are
 * set. initPop must run before any show method, because those methods read cxt and the views it
 * creates. The show variants store the anchor and list-item context, read the anchor's screen
 * position, and place the popup above the anchor when there is room, otherwise below it. posLast
 * is the state shared by the touch listener, touch and setAnim: it holds the highlighted slot.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.dalnotra.kotlin.utils.MeasureUtil;

public class PopPraise {
    /**
     * Reaction codes passed to the callbacks on release. Slot order maps 0 to HUG, 1 to
     * TOUCH_HEAD, 2 to SHAKE_HANDS and 3 to PRAISE, so PRAISE is the rightmost slot.
     */
    public static final int PRAISE = 1;
    public static final int HUG = 2;
    public static final int TOUCH_HEAD = 3;
    public static final int SHAKE_HANDS = 4;
    private View anchor;
    private PopupWindow pop;
    private Context cxt;
    private View v;
    private LinearLayout llShadow, llItem;
    private LottieAnimationView animBaoBao, animMoTou, animWoShou, animPraise;
    private int paddingLeft;
    private int[] baseViewLocation;
    private Animation animation;
    private int h;  //状态栏与标题栏高度之和
    /**
     * Offset below the anchor's bottom edge for the lower placement. Each show variant resets it:
     * dp_20, or dp_10 for showDiary.
     */
    private int yB;  //y偏移
    private View triangle;//三角
    /**
     * List-item context captured by show and showDiary and handed back unchanged through CallBack
     * on release. showDetail leaves whatever an earlier call stored here.
     */
    private int listPos;
    private TopicDetailModel tModel;
    private ListUI.BackList back;
    /**
     * Extra upward shift for the placement above the anchor. It persists across calls, so show
     * reuses the value last set by showDiary or the four-argument showDetail.
     */
    private int y = 0;

    public void setDetailCallBack(DetailCallBack detailCallBack) {
        this.detailCallBack = detailCallBack;
    }

    private PopPraise.DetailCallBack detailCallBack;

    public void setCallBack(PopPraise.CallBack callBack) {
        this.callBack = callBack;
    }

    private PopPraise.CallBack callBack;

    /**
     * Receives only the reaction code. It and CallBack are independent, so when both are set, both
     * fire for the same release.
     */
    public abstract static class DetailCallBack {
        public abstract void onSelPos(int pos);
    }

    public abstract static class CallBack {
        public abstract void onSelPos(int pos, View clickView, TopicDetailModel tModel, int listPos, ListUI.BackList back);
    }

    private RelativeLayout.LayoutParams rllp;
    private RelativeLayout rl, rlPop;
    private RelativeLayout rlTriangle;
    private float mDownPosX = 0, mDownPosY = 0;
    private View clickView;
    /**
     * Index 0 to 3 of the highlighted slot, or -1 when the finger is outside every slot. touch and
     * setAnim write it, and ACTION_UP reads it to decide whether anything is reported.
     */
    private int posLast = -1;
    /**
     * Width of one of the four equal touch slots, in rlPop's own x coordinates.
     */
    private float average;
    private int rlPopW;
    private int rlPopH;
    private int downY;
    private int downX;

    /**
     * The popup is focusable and outside-touchable, with a background drawable set.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initPop(Context cxt) {
        this.cxt = cxt;
        v = LayoutInflater.from(cxt).inflate(R.layout.pop_praise, null);
        pop = new PopupWindow(v, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.PopupWindowAnimation);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        h = CUtils.getStatusBarHeight(cxt) + cxt.getResources().getDimensionPixelSize(R.dimen.dp_52);
        triangle = new View(cxt);
        rl = v.findViewById(R.id.rl);
        rlPop = v.findViewById(R.id.rlPop);
        llShadow = v.findViewById(R.id.llShadow);
        llItem = v.findViewById(R.id.llItem);
        animBaoBao = v.findViewById(R.id.animBaoBao);
        animMoTou = v.findViewById(R.id.animMoTou);
        animWoShou = v.findViewById(R.id.animWoShou);
        animPraise = v.findViewById(R.id.animPraise);
        rlTriangle = v.findViewById(R.id.rlTriangle);
        animBaoBao.setAnimation(R.raw.praise_baobao);
        animMoTou.setAnimation(R.raw.praise_motou);
        animWoShou.setAnimation(R.raw.praise_woshou);
        animPraise.setAnimation(R.raw.praise_praise);
        // Each icon loops until defAnim cancels it.
        animBaoBao.setRepeatCount(LottieDrawable.INFINITE);
        animMoTou.setRepeatCount(LottieDrawable.INFINITE);
        animWoShou.setRepeatCount(LottieDrawable.INFINITE);
        animPraise.setRepeatCount(LottieDrawable.INFINITE);
        MeasureUtil.getMeasuredHeight(rlPop);
        MeasureUtil.getMeasuredWidth(rlPop);
        // Size is read once here, so the slot width stays fixed for the life of this object; a 400
        // px wide row gives 100 px slots.
        rlPopH = rlPop.getMeasuredHeight();
        rlPopW = rlPop.getMeasuredWidth();
        average = (float) rlPopW / 4;
        // Returning true for every event keeps the gesture on rlPop, so it keeps receiving MOVE
        // and UP after DOWN.
        rlPop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                float x = event.getX();
                float y = event.getY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // A new gesture starts with nothing selected, so a release that never hits
                        // a slot reports nothing.
                        posLast = -1;
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        mDownPosX = x;
                        mDownPosY = y;
                        // Highlights the slot under the first press right away, not only after the
                        // finger moves.
                        touch(x);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        final float dx = x - mDownPosX;
                        final float dy = y - mDownPosY;
                        touch(x);
                        break;
                    case MotionEvent.ACTION_UP:
                        // All icons go back to rest first, whether or not a selection is reported.
                        defAnim(null);
                        // posLast reflects the last position seen: if the finger was outside the
                        // row when lifted, it is -1 and no callback runs.
                        if (posLast != -1) {
                            int pos;
                            // 从左到右依次为抱抱、摸头、握手、点赞
                            switch (posLast) {
                                case 0:
                                    pos = HUG;
                                    break;
                                case 1:
                                    pos = TOUCH_HEAD;
                                    break;
                                case 2:
                                    pos = SHAKE_HANDS;
                                    break;
                                default:
                                    pos = PRAISE;
                            }
                            if (callBack != null) {
                                callBack.onSelPos(pos, clickView, tModel, listPos, back);
                            }
                            if (detailCallBack != null) {
                                detailCallBack.onSelPos(pos);
                            }
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Maps an x coordinate in rlPop to a slot by strict comparison with multiples of average. With
     * average 100, x = 150 picks slot 1 and x = 350 picks slot 3. Exactly 100, 200 or 300, any
     * value of 0 or less, or 400 or more falls to the else branch, which clears posLast without
     * stopping an icon already playing.
     */
    private void touch(float v) {
        float x = v;
        if (x > 0 && x < average) {
            setAnim(0, animBaoBao);
        } else if (x > average && x < 2 * average) {
            setAnim(1, animMoTou);
        } else if (x > 2 * average && x < 3 * average) {
            setAnim(2, animWoShou);
        } else if (x > 3 * average && x < 4 * average) {
            setAnim(3, animPraise);
        } else {
            posLast = -1;
        }
    }

    /**
     * Acts only when the slot changes, so repeated MOVE events inside one slot restart nothing. It
     * first resets every other playing icon through defAnim. Then, if this icon isn't already
     * running, it scales the icon to 1.5 times, lifts it by dp_9 over 100 ms and starts its Lottie
     * loop.
     */
    private void setAnim(int i, LottieAnimationView animWoShou) {
        if (posLast != i) {
            defAnim(animWoShou);
            posLast = i;
            if (!animWoShou.isAnimating()) {
                animWoShou.
                        animate().
                        scaleX(1.5f).scaleY(1.5f).
                        translationY(-cxt.getResources().getDimensionPixelOffset(R.dimen.dp_9)).
                        setDuration(100).
                        start();
                animWoShou.playAnimation();
            }
        }
    }

    /**
     * Returns each icon except the given one to normal scale and position and cancels its Lottie
     * loop; passing null resets all four. Only icons whose Lottie animation is running are
     * touched, so an icon's scale is reset exactly when its loop is stopped.
     */
    private void defAnim(LottieAnimationView view) {
        if (animBaoBao != view) {
            if (animBaoBao.isAnimating()) {
                animBaoBao.
                        animate().
                        scaleX(1f).scaleY(1f).
                        translationY(0).
                        setDuration(10).
                        start();
                animBaoBao.cancelAnimation();
            }
        }
        if (animMoTou != view) {
            if (animMoTou.isAnimating()) {
                animMoTou.
                        animate().
                        scaleX(1f).scaleY(1f).
                        translationY(0).
                        setDuration(10).
                        start();
                animMoTou.cancelAnimation();
            }
        }
        if (animWoShou != view) {
            if (animWoShou.isAnimating()) {
                animWoShou.
                        animate().
                        scaleX(1f).scaleY(1f).
                        translationY(0).
                        setDuration(10).
                        start();
                animWoShou.cancelAnimation();
            }
        }
        if (animPraise != view) {
            if (animPraise.isAnimating()) {
                animPraise.
                        animate().
                        scaleX(1f).scaleY(1f).
                        translationY(0).
                        setDuration(10).
                        start();
                animPraise.cancelAnimation();
            }
        }
    }

    /**
     * Stores the list-item context for CallBack and sets the lower offset to dp_20. It then
     * chooses above or below placement from the anchor's current screen position.
     */
    public void show(View anchor, View clickView, TopicDetailModel tModel, int listPos, ListUI.BackList back, int pos) {
        this.clickView = clickView;
        this.back = back;
        this.tModel = tModel;
        this.listPos = listPos;
        this.anchor = anchor;
        yB = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20);
        setBaseViewLocation();
        if (isPlaced()) {
            showAtTop();
        } else {
            showAtBottom();
        }
    }

    /**
     * Like show, but fixes the upward shift y at dp_20 and the lower offset yB at dp_10, and
     * clears paddingLeft.
     */
    public void showDiary(View anchor, View clickView, TopicDetailModel tModel, int listPos, ListUI.BackList back, int index) {
        rllp = new RelativeLayout.LayoutParams(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_15), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_15));
        rllp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paddingLeft = 0;
        y = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20);
        this.clickView = clickView;
        this.back = back;
        this.tModel = tModel;
        this.listPos = listPos;
        this.anchor = anchor;
        yB = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_10);
        setBaseViewLocation();
        if (isPlaced()) {
            showAtTop();
        } else {
            showAtBottom();
        }
    }

    /**
     * Leaves tModel, listPos, back and y as the last call set them, so a CallBack fired after this
     * reports the earlier item's context.
     */
    public void showDetail(View anchor, View clickView, int paddingLeft) {
        this.paddingLeft = paddingLeft;
        this.clickView = clickView;
        this.anchor = anchor;
        yB = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20);
        setBaseViewLocation();
        if (isPlaced()) {
            showAtTop();
        } else {
            showAtBottom();
        }
    }

    /**
     * Sets y before delegating, so the extra upward shift also applies to later show calls until
     * it is changed.
     */
    public void showDetail(View anchor, View clickView, int paddingLeft, int y) {
        this.y = y;
        showDetail(anchor, clickView, paddingLeft);
    }

    /**
     * Removing the triangle before adding it keeps it attached once, since addView throws for a
     * view that already has a parent. The popup is shifted left by dp_48 and raised from the
     * anchor's bottom edge by dp_75 plus y. The rows get no top padding.
     */
    public void showAtTop() {
        rlTriangle.removeView(triangle);
        rlTriangle.addView(triangle);
        llItem.setPadding(0, 0, 0, 0);
        llShadow.setPadding(0, 0, 0, 0);
        pop.showAsDropDown(anchor, -cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48), -cxt.getResources().getDimensionPixelOffset(R.dimen.dp_75) - y);
    }

    /**
     * Same triangle handling as showAtTop. Below the anchor, the rows get a dp_3 top inset, and
     * the popup drops yB pixels under the anchor's bottom edge, still shifted left by dp_48.
     */
    public void showAtBottom() {
        rlTriangle.removeView(triangle);
        rlTriangle.addView(triangle);
        llItem.setPadding(0, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_3), 0, 0);
        llShadow.setPadding(0, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_3), 0, 0);
        pop.showAsDropDown(anchor, -cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48), yB);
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

    /**
     * Screen coordinates of the anchor's top-left corner, taken fresh on each show so placement
     * uses the anchor's position at that moment.
     */
    private void setBaseViewLocation() {
        baseViewLocation = new int[2];
        anchor.getLocationOnScreen(baseViewLocation);
    }

    /**
     * True when the gap between the bottom of the status and title bars and the anchor's top is
     * taller than the popup's measured height. With the anchor at y = 600, h = 200 and a 300 px
     * popup, 400 > 300, so the popup goes above. cxt must be an Activity, or the cast throws
     * ClassCastException.
     */
    private boolean isPlaced() {
        MeasureUtil.getMeasuredHeight(v);
        Display disp = ((Activity) cxt).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        disp.getSize(size);
        return (baseViewLocation[1] - h) > v.getMeasuredHeight();
    }

}
