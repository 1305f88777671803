// Stand-in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow): a full-window PopupWindow that shows the subclass's content view over a dimmed or blurred background.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import razerdp.blur.FastBlur;
import razerdp.util.PopupUtils;

public abstract class BasePopupWindow {

    public enum GravityMode {
        /** The gravity places the popup beside the anchor. */
        RELATIVE_TO_ANCHOR,
        /** The gravity aligns the popup with the anchor's sides. */
        ALIGN_TO_ANCHOR_SIDE
    }

    private final Activity mContext;
    private final FrameLayout mDecor;
    private final PopupWindow mPopupWindow;
    private final View mContentView;
    private int mPopupGravity = Gravity.NO_GRAVITY;
    private GravityMode mGravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    private int mOffsetX;
    private int mOffsetY;
    private boolean mOutSideDismiss = true;
    private boolean mBlurBackground;
    private int mOverlayNavigationBarMode;
    private boolean mOverlayNavigationBar;
    private Drawable mBackground = new ColorDrawable(0x8f000000);
    private int mPreMeasureWidth;
    private int mPreMeasureHeight;
    private View mAnchor;
    private boolean mDismissing;

    public BasePopupWindow(Context context) {
        mContext = PopupUtils.getActivity(context);
        Context base = mContext != null ? mContext : context;
        mDecor = new FrameLayout(base);
        mDecor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOutSideDismiss) {
                    dismiss();
                }
            }
        });
        mPopupWindow = new PopupWindow(mDecor, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mContentView = onCreateContentView();
        if (mContentView != null) {
            mContentView.setClickable(true);
            mDecor.addView(mContentView, contentParams(mContentView));
            onViewCreated(mContentView);
        }
    }

    private static FrameLayout.LayoutParams contentParams(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return new FrameLayout.LayoutParams(
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.width,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height);
    }

    public abstract View onCreateContentView();

    public void onViewCreated(View contentView) {
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Called once the popup and its anchor have their places on screen. */
    public void onPopupLayout(Rect popupRect, Rect anchorRect) {
    }

    public View createPopupById(int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        FrameLayout parent = new FrameLayout(mDecor.getContext());
        View view = LayoutInflater.from(mDecor.getContext()).inflate(layoutId, parent, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        view.setLayoutParams(new ViewGroup.LayoutParams(lp.width, lp.height));
        return view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : (T) mContentView.findViewById(id);
    }

    public Activity getContext() {
        return mContext;
    }

    public View getContentView() {
        return mContentView;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void showPopupWindow() {
        mAnchor = null;
        show();
    }

    public void showPopupWindow(View anchorView) {
        mAnchor = anchorView;
        show();
    }

    private void show() {
        if (mContext == null || mContext.isFinishing() || mContentView == null || isShowing()) {
            return;
        }
        final View decor = mContext.getWindow().getDecorView();
        if (decor.getWindowToken() == null) {
            // Asked to show before the activity's window is attached: show once it is.
            decor.post(new Runnable() {
                @Override
                public void run() {
                    if (decor.getWindowToken() != null) {
                        show();
                    }
                }
            });
            return;
        }
        mDismissing = false;
        Drawable background = mBackground;
        if (mBlurBackground) {
            Drawable blur = blurredWindow();
            if (blur != null) {
                background = background == null ? blur : new LayerDrawable(new Drawable[]{blur, background});
            }
        }
        mDecor.setBackground(background);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        final Rect anchorRect = new Rect();
        if (mAnchor == null) {
            lp.gravity = mPopupGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : mPopupGravity;
            lp.leftMargin = 0;
            lp.topMargin = 0;
            mContentView.setTranslationX(mOffsetX);
            mContentView.setTranslationY(mOffsetY);
        } else {
            int[] location = new int[2];
            mAnchor.getLocationInWindow(location);
            anchorRect.set(location[0], location[1], location[0] + mAnchor.getWidth(), location[1] + mAnchor.getHeight());
            preMeasure(lp.width, lp.height);
            placeBesideAnchor(lp, anchorRect);
        }
        mContentView.setLayoutParams(lp);
        mDecor.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mDecor.removeOnLayoutChangeListener(this);
                Rect popupRect = new Rect();
                mContentView.getHitRect(popupRect);
                onPopupLayout(popupRect, anchorRect);
            }
        });
        View root = mContext.getWindow().getDecorView();
        mPopupWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            mContentView.startAnimation(animation);
        }
    }

    private void placeBesideAnchor(FrameLayout.LayoutParams lp, Rect anchor) {
        int gravity = mPopupGravity == Gravity.NO_GRAVITY ? Gravity.BOTTOM | Gravity.LEFT : mPopupGravity;
        int w = mPreMeasureWidth;
        int h = mPreMeasureHeight;
        int x;
        int y;
        boolean side = mGravityMode == GravityMode.ALIGN_TO_ANCHOR_SIDE;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                x = side ? anchor.left : anchor.left - (mAnchorIsBeside(gravity) ? w : 0);
                break;
            case Gravity.RIGHT:
                x = side ? anchor.right - w : (mAnchorIsBeside(gravity) ? anchor.right : anchor.right - w);
                break;
            default:
                x = anchor.centerX() - w / 2;
                break;
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                y = side ? anchor.top : anchor.top - h;
                break;
            case Gravity.CENTER_VERTICAL:
                y = anchor.centerY() - h / 2;
                break;
            default:
                y = side ? anchor.bottom - h : anchor.bottom;
                break;
        }
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.leftMargin = x + mOffsetX;
        lp.topMargin = y + mOffsetY;
        mContentView.setTranslationX(0);
        mContentView.setTranslationY(0);
    }

    /** Left or right alone (no vertical part) puts the popup beside the anchor rather than under it. */
    private static boolean mAnchorIsBeside(int gravity) {
        return (gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0;
    }

    /** The side of the anchor the popup landed on, as Gravity flags. */
    protected int computeGravity(Rect popupRect, Rect anchorRect) {
        int gravity = 0;
        if (popupRect.centerX() < anchorRect.centerX()) {
            gravity |= Gravity.LEFT;
        } else if (popupRect.centerX() > anchorRect.centerX()) {
            gravity |= Gravity.RIGHT;
        } else {
            gravity |= Gravity.CENTER_HORIZONTAL;
        }
        if (popupRect.centerY() < anchorRect.centerY()) {
            gravity |= Gravity.TOP;
        } else if (popupRect.centerY() > anchorRect.centerY()) {
            gravity |= Gravity.BOTTOM;
        } else {
            gravity |= Gravity.CENTER_VERTICAL;
        }
        return gravity;
    }

    private Drawable blurredWindow() {
        View root = mContext.getWindow().getDecorView();
        int w = root.getWidth() / 4;
        int h = root.getHeight() / 4;
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(0.25f, 0.25f);
        root.draw(canvas);
        return new BitmapDrawable(mContext.getResources(), FastBlur.doBlur(bitmap, 8, true));
    }

    public void dismiss() {
        if (!isShowing() || mDismissing) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                mDecor.post(new Runnable() {
                    @Override
                    public void run() {
                        mDismissing = false;
                        mContentView.clearAnimation();
                        mPopupWindow.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        mContentView.startAnimation(animation);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }

    /** Measures the content view ahead of showing, for getPreMeasureWidth/Height. */
    public void preMeasure(int width, int height) {
        int ws = width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hs = height > 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mContentView.measure(ws, hs);
        mPreMeasureWidth = mContentView.getMeasuredWidth();
        mPreMeasureHeight = mContentView.getMeasuredHeight();
    }

    public int getPreMeasureWidth() {
        return mPreMeasureWidth;
    }

    public int getPreMeasureHeight() {
        return mPreMeasureHeight;
    }

    public int getPopupGravity() {
        return mPopupGravity;
    }

    public void setPopupGravity(int popupGravity) {
        mPopupGravity = popupGravity;
    }

    public void setPopupGravityMode(GravityMode mode) {
        mGravityMode = mode;
    }

    public int getOffsetX() {
        return mOffsetX;
    }

    public void setOffsetX(int offsetX) {
        mOffsetX = offsetX;
    }

    public int getOffsetY() {
        return mOffsetY;
    }

    public void setOffsetY(int offsetY) {
        mOffsetY = offsetY;
    }

    public boolean isOutSideDismiss() {
        return mOutSideDismiss;
    }

    public void setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
    }

    public boolean isBlurBackgroundEnable() {
        return mBlurBackground;
    }

    public void setBlurBackgroundEnable(boolean blurBackgroundEnable) {
        mBlurBackground = blurBackgroundEnable;
    }

    /** With adjust, the popup's window resizes for the soft keyboard; without, it stays put. */
    public void setAdjustInputMethod(boolean adjust, int flag) {
        // The flag argument is ignored here, unlike BasePopup, which uses it to choose how the
        // popup moves for the soft keyboard.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(adjust ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    public void setBackgroundColor(int color) {
        mBackground = new ColorDrawable(color);
    }

    /** Window flags saying whether the popup may cover the navigation bar. */
    public void setOverlayNavigationBarMode(int mode) {
        // The mode is only stored; nothing in this stub reads it, unlike BasePopup, which applies
        // it to the popup's window.
        mOverlayNavigationBarMode = mode;
    }

    public boolean isOverlayNavigationBar() {
        return mOverlayNavigationBar;
    }

    /** Whether the popup may be drawn over the navigation bar, outside the screen's clipping. */
    public void setOverlayNavigationBar(boolean overlayNavigationBar) {
        mOverlayNavigationBar = overlayNavigationBar;
        mPopupWindow.setClippingEnabled(!overlayNavigationBar);
    }
}
