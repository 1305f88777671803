package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 引导图：整屏变暗，目标控件处留出透明区域，提示图放在目标控件旁边。
 * <p>
 * 提示图方向用两位数表示：十位 1 目标左侧、2 目标右侧、3 目标上方、4 目标下方；
 * 个位 1 与目标起始边（左/上）对齐，2 与目标末尾边（右/下）对齐，其他居中。
 * style 0 为圆角矩形（圆角由 corner 决定），1 为椭圆。
 * 点击透明区域时有 adClick 就交给 adClick，其他点击交给 Builder 设置的点击监听。
 */
public class GuideView extends FrameLayout {
    private static final int MASK_COLOR = Color.parseColor("#B3000000");

    private View targetView;
    private View hintView;
    private int direction;
    private int style;
    private int corner;
    private int hintMarginTop;
    private OnClickListener adClick;
    private boolean showing;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF holeRect = new RectF();

    public GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        maskPaint.setColor(MASK_COLOR);
    }

    public void setADClick(OnClickListener adClick) {
        this.adClick = adClick;
    }

    /**
     * 加到所在页面的最上层
     */
    public void show() {
        Activity activity = findActivity(getContext());
        if (activity == null || showing) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    /**
     * 列表回到顶部、AppBar 展开，目标控件露出来后再显示
     */
    public void show(RecyclerView rv, AppBarLayout appBar) {
        rv.scrollToPosition(0);
        appBar.setExpanded(true, false);
        rv.post(this::show);
    }

    public void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && adClick != null && holeRect.contains(event.getX(), event.getY())) {
            adClick.onClick(this);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        computeHole();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        placeHint();
    }

    private void computeHole() {
        int[] target = new int[2];
        int[] self = new int[2];
        targetView.getLocationOnScreen(target);
        getLocationOnScreen(self);
        float l = target[0] - self[0];
        float t = target[1] - self[1];
        holeRect.set(l, t, l + targetView.getWidth(), t + targetView.getHeight());
    }

    private void placeHint() {
        if (hintView == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) hintView.getLayoutParams();
        int w = hintView.getMeasuredWidth();
        int h = hintView.getMeasuredHeight();
        int side = direction / 10;
        int align = direction % 10;
        float x;
        float y;
        switch (side) {
            case 1:
                x = holeRect.left - w;
                y = alignOn(holeRect.top, holeRect.bottom, h, align) + hintMarginTop;
                break;
            case 2:
                x = holeRect.right;
                y = alignOn(holeRect.top, holeRect.bottom, h, align) + hintMarginTop;
                break;
            case 3:
                x = alignOn(holeRect.left, holeRect.right, w, align);
                y = holeRect.top - h;
                break;
            default:
                x = alignOn(holeRect.left, holeRect.right, w, align);
                y = holeRect.bottom + hintMarginTop;
                break;
        }
        lp.leftMargin = (int) x;
        lp.topMargin = (int) y;
        lp.gravity = Gravity.TOP | Gravity.START;
    }

    private static float alignOn(float start, float end, int size, int align) {
        if (align == 1) {
            return start;
        } else if (align == 2) {
            return end - size;
        }
        return (start + end - size) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (style == 1) {
            maskPath.addOval(holeRect, Path.Direction.CW);
        } else {
            maskPath.addRoundRect(holeRect, corner, corner, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, maskPaint);
        super.onDraw(canvas);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        private View targetView;
        private View hintView;
        private int direction = 40;
        private int style;
        private int corner;
        private int hintMarginTop;
        private OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setHintView(View hintView) {
            this.hintView = hintView;
            return this;
        }

        public Builder setHintViewDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setCorner(int corner) {
            this.corner = corner;
            return this;
        }

        public Builder setHintViewMarginTop(int margin) {
            this.hintMarginTop = margin;
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public GuideView create() {
            GuideView view = new GuideView(context);
            view.targetView = targetView;
            view.hintView = hintView;
            view.direction = direction;
            view.style = style;
            view.corner = corner;
            view.hintMarginTop = hintMarginTop;
            view.setOnClickListener(listener);
            if (hintView != null) {
                view.addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            return view;
        }
    }
}
