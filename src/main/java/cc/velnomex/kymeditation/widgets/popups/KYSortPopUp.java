/*
 * A popup for picking one of three sort orders, time, hot or price, that shows the current order
 * as the selected state of three text views and reports changes to a ViewInterface. The Builder
 * gathers layout, size, background, outside-touch and animation settings into
 * PopupController.PopupParams. create() stores the starting order and listener, applies the params
 * to the popup's controller, runs SizeUtils.measureWidthAndHeight on the controller's view, and
 * then calls initView to find the views and wire the taps. Each tap goes through onModeChange,
 * which updates the selection, fires the matching callback only when the order really changes and
 * records the order; the popup then closes, which also fires onDismiss.
 */
package cc.velnomex.kymeditation.widgets.popups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.enmus.Sort;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class KYSortPopUp extends PopupWindow {

    private final Context mContext;
    /**
     * Defaults to TIME and holds the current order; onModeChange compares against it to decide
     * whether a callback fires.
     */
    private Sort mSortType = Sort.TIME;
    final PopupController controller;

    TextView mTvTime;
    TextView mTvHot;
    TextView mTvPrice;

    private KYSortPopUp.ViewInterface viewInterface;

    public KYSortPopUp(Context context) {
        this(context, null);
    }

    public KYSortPopUp(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KYSortPopUp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        controller = new PopupController(context, this);
    }

    /**
     * Called once by create after the view is in place; the onModeChange call passes the stored
     * order, so it marks that view selected without firing a sort callback, because the order has
     * not changed.
     */
    private void initView() {
        mTvTime = controller.mPopupView.findViewById(R.id.tv_time);
        mTvHot = controller.mPopupView.findViewById(R.id.tv_hot);
        mTvPrice = controller.mPopupView.findViewById(R.id.tv_price);
        onModeChange(mSortType);

        mTvTime.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // Every tap closes the popup, even when the tapped order is already the current
                // one.
                onModeChange(Sort.TIME);
                dismiss();
            }
        });

        mTvHot.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onModeChange(Sort.HOT);
                dismiss();
            }
        });

        mTvPrice.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onModeChange(Sort.PRICE);
                dismiss();
            }
        });
    }

    /**
     * Touches all three views with no null check, so it must not run before initView has found
     * them; a null order returns early and leaves both the selection and mSortType untouched.
     */
    private void onModeChange(Sort sort) {
        if (sort == null) {
            return;
        }
        switch (sort) {
            case TIME:
                mTvTime.setSelected(true);
                mTvHot.setSelected(false);
                mTvPrice.setSelected(false);
                if (viewInterface != null && mSortType != sort) {
                    viewInterface.onSortTime();
                }
                break;
            case HOT:
                mTvTime.setSelected(false);
                mTvHot.setSelected(true);
                mTvPrice.setSelected(false);
                // For example, from TIME, tapping hot calls onSortHot and stores HOT, while
                // tapping hot again only reselects the view and closes the popup.
                if (viewInterface != null && mSortType != sort) {
                    viewInterface.onSortHot();
                }
                break;
            case PRICE:
                mTvTime.setSelected(false);
                mTvHot.setSelected(false);
                mTvPrice.setSelected(true);
                if (viewInterface != null && mSortType != sort) {
                    viewInterface.onSortPrice();
                }
                break;
        }

        // Stored after the switch, so the comparisons above still see the previous order.
        mSortType = sort;
    }

    public Sort getSortType() {
        return mSortType;
    }

    /**
     * Only stores the order, without changing the selected views or firing a callback; if called
     * after initView, the views keep showing the old order and a later tap on the stored order
     * fires no callback.
     */
    public void setSortType(Sort sortType) {
        this.mSortType = sortType;
    }

    @Override
    public int getWidth() {
        return controller.mPopupView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return controller.mPopupView.getMeasuredHeight();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        controller.setBackGroundLevel(1.0f);
        // onDismiss fires on every dismissal, including the one after each tap, so it comes after
        // any sort callback from that tap.
        if (viewInterface != null) {
            viewInterface.onDismiss();
        }
    }

    public void setOnModeChangeListener(ViewInterface viewInterface) {
        this.viewInterface = viewInterface;
    }

    public interface ViewInterface {
        void onSortTime();

        void onSortHot();

        void onSortPrice();

        void onDismiss();
    }

    public static class Builder {
        private final PopupController.PopupParams params;
        private ViewInterface listener;
        /**
         * A null order is accepted and leaves all three views unselected, since onModeChange
         * returns early for null.
         */
        private Sort sortType = Sort.TIME;

        public Builder(Context context) {
            this.params = new PopupController.PopupParams(context);
        }

        public KYSortPopUp.Builder setView(int layoutResId) {
            this.params.mView = null;
            this.params.layoutResId = layoutResId;
            return this;
        }


        public KYSortPopUp.Builder setView(View view) {
            this.params.mView = view;
            this.params.layoutResId = 0;
            return this;
        }

        public KYSortPopUp.Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public KYSortPopUp.Builder setWidthAndHeight(int width, int height) {
            this.params.mWidth = width;
            this.params.mHeight = height;
            return this;
        }

        public KYSortPopUp.Builder setBackGroundLevel(float level) {
            this.params.isShowBg = true;
            this.params.bg_level = level;
            return this;
        }

        public KYSortPopUp.Builder setOutsideTouchable(boolean isOutsideTouchable) {
            this.params.isTouchable = isOutsideTouchable;
            return this;
        }

        public KYSortPopUp.Builder setAnimationStyle(int animationStyle) {
            this.params.isShowAnim = true;
            this.params.animationStyle = animationStyle;
            return this;
        }

        public KYSortPopUp.Builder setSortType(Sort sortType) {
            this.sortType = sortType;
            return this;
        }

        /**
         * initView has to come last: it reads the controller's view after the params are applied
         * and the view is measured, and the order stored earlier is first shown on screen there.
         */
        public KYSortPopUp create() {
            KYSortPopUp popup = new KYSortPopUp(this.params.mContext);
            popup.setSortType(sortType);
            if (listener != null) {
                popup.setOnModeChangeListener(listener);
            }

            this.params.apply(popup.controller);
            SizeUtils.measureWidthAndHeight(popup.controller.mPopupView);

            popup.initView();
            return popup;
        }
    }
}
