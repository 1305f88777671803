/*
 * A horizontal bottom tab bar that inflates one item layout per Tab, each with a Lottie icon and a
 * label, and keeps the checked index in pos. addTab tags each item and its inner click target with
 * its position, and a click maps that index against EHomeTabStatus keys to pick a white or black
 * theme, ask a signed-out user to log in for MESSAGE and MOONBACK, and report a click event. A
 * click then either calls onRefreshClick for the already-checked tab, or calls onTabSelected and
 * then setChecked. changeUITheme repaints the background and puts every tab in its unselected
 * look, and setChecked then highlights one tab. mTabs and mTabViews are parallel lists indexed by
 * tab position.
 */
package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.commom.enums.EHomeTabStatus;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.kotlin.login.LoginModule;

import java.util.ArrayList;
import java.util.List;

public class CustomTabView extends LinearLayout {

    /**
     * Tab configs in the order they were added; entry i matches mTabViews entry i and the tag set
     * on that tab's views.
     */
    private List<Tab> mTabs;
    private List<View> mTabViews;
    /**
     * Starts at 0, but no tab is highlighted until setCurrentItem or a click calls setChecked.
     */
    private int pos = 0;

    public void setOnTabCheckListener(OnTabCheckListener mOnTabCheckListener) {
        this.mOnTabCheckListener = mOnTabCheckListener;
    }

    private OnTabCheckListener mOnTabCheckListener;

    /**
     * Builder-style config where each setter returns this so calls chain. The image fields are
     * Lottie animation resources passed to setAnimation, with separate white-theme and black-theme
     * variants; viewSizeDp is the icon's square size in dp.
     */
    public static class Tab {
        private String mText;
        private int selectedImage;
        private int selectedBlackImage;
        private int mNormalColor;
        private int mNormalBlackColor;
        private int mSelectColor;
        private int mSelectBlackColor;
        private int viewSizeDp = 22;


        public Tab setText(String text) {
            this.mText = text;
            return this;
        }

        public Tab setSelectedImage(int image) {
            this.selectedImage = image;
            return this;
        }

        public Tab setSelectedBlackImage(int image) {
            this.selectedBlackImage = image;
            return this;
        }

        public Tab setColor(int color) {
            this.mNormalColor = color;
            return this;
        }

        public Tab setBlackColor(int blackColor) {
            this.mNormalBlackColor = blackColor;
            return this;
        }

        public Tab setCheckedColor(int color) {
            this.mSelectColor = color;
            return this;
        }

        public Tab setCheckedBlackColor(int blackColor) {
            this.mSelectBlackColor = blackColor;
            return this;
        }
    }

    /**
     * onRefreshClick fires when the already-checked tab is clicked again, and onTabSelected fires
     * for any other tab before it is checked.
     */
    public interface OnTabCheckListener {
        public void onTabSelected(View v, int id);

        public void onRefreshClick(View v, int id);
    }

    public static final int THEME_WHITE = 0;
    public static final int THEME_BLACK = 1;

    /**
     * Only changeUITheme writes this, and it repaints only when the value actually changes.
     */
    private int theme = THEME_WHITE;

    public CustomTabView(Context context) {
        super(context);
        init(context);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All four constructors end here, so the lists exist before any addTab call.
     */
    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        mTabViews = new ArrayList<>();
        mTabs = new ArrayList<>();
    }

    public View addTab(Tab tab) {
        // Inflated with a null parent, so the item root's XML layout params are dropped;
        // onAttachedToWindow assigns width and height later.
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.ky_item_tab_layout, null);
        LinearLayout ll = tabView.findViewById(R.id.ll);
        TextView textView = (TextView) tabView.findViewById(R.id.custom_tab_text);
        LottieAnimationView imageView = (LottieAnimationView) tabView
                .findViewById(R.id.custom_tab_icon);
        // A new tab always starts at frame 0 of its white-theme animation with the white normal
        // colour, whatever the current theme is.
        imageView.setAnimation(tab.selectedImage);
        imageView.setFrame(0);
        textView.setText(tab.mText);
        textView.setTextColor(tab.mNormalColor);

        // The tag is the position before the add, so the third tab gets 2; the click handler reads
        // it back from ll as the index.
        tabView.setTag(mTabViews.size());
        ll.setTag(mTabViews.size());

        // A square icon, viewSizeDp converted to pixels by CUtils.dip2px for both sides.
        LayoutParams params = new LayoutParams(CUtils.dip2px(tabView.getContext(), tab.viewSizeDp),
                CUtils.dip2px(tabView.getContext(), tab.viewSizeDp));
        imageView.setLayoutParams(params);

        ll.setOnClickListener(
                new KYClickListener() {
                    @Override
                    public void dealClick(View v) {
                        int index = (int) v.getTag();

                        // For MESSAGE and MOONBACK a signed-out user only gets the login request,
                        // and the click stops there without selecting the tab or calling the
                        // listener. An index matching no key skips the theme change and the event
                        // but is still selected.
                        if (index == EHomeTabStatus.MESSAGE.getKey()) {
                            if (!LoginModule.INSTANCE.isLogin()) {
                                LoginModule.INSTANCE.login(true);
                                return;
                            } else {
                                changeUITheme(THEME_WHITE);
                                UMUtils.event(new RecordUtils.BottomTabClick(Records.PTBottomNaviButtonName.XiaoXi));
                            }
                        } else if (index == EHomeTabStatus.MOONBACK.getKey()) {
                            if (!LoginModule.INSTANCE.isLogin()) {
                                LoginModule.INSTANCE.login(true);
                                return;
                            } else {
                                changeUITheme(THEME_BLACK);
                                UMUtils.event(new RecordUtils.BottomTabClick(Records.PTBottomNaviButtonName.SheQu));
                            }
                        } else if (index == EHomeTabStatus.MOON.getKey()) {
                            changeUITheme(THEME_WHITE);
                            UMUtils.event(new RecordUtils.BottomTabClick(Records.PTBottomNaviButtonName.YueQiu));
                        } else if (index == EHomeTabStatus.CONSULT.getKey()) {
                            changeUITheme(THEME_WHITE);
                            UMUtils.event(new RecordUtils.BottomTabClick(Records.PTBottomNaviButtonName.LiaoYu));
                        }
                        // A repeat click on the checked tab skips setChecked, so its icon
                        // animation is not replayed.
                        if (pos == index) {
                            if (mOnTabCheckListener != null) {
                                mOnTabCheckListener.onRefreshClick(v, index);
                            }
                            return;
                        }

                        if (mOnTabCheckListener != null) {
                            mOnTabCheckListener.onTabSelected(v, index);
                        }
                        // setChecked runs after changeUITheme above has reset every tab, so it
                        // restores the highlight in the new theme.
                        setChecked(index);
                        pos = index;
                    }
                });
        mTabViews.add(tabView);
        mTabs.add(tab);
        addView(tabView);
        return tabView;
    }

    /**
     * Puts one tab in its unselected look for the current theme by restarting the icon at frame 0
     * of that theme's animation and setting the normal colour. changeUI calls this for every tab,
     * so the checked tab also loses its highlight until setChecked runs.
     */
    private void setThemeUI(Tab tab, View tabView) {
        TextView textView = (TextView) tabView.findViewById(R.id.custom_tab_text);
        LottieAnimationView imageView = (LottieAnimationView) tabView
                .findViewById(R.id.custom_tab_icon);

        if (theme == THEME_BLACK) {
            imageView.setAnimation(tab.selectedBlackImage);
        } else {
            imageView.setAnimation(tab.selectedImage);
        }

        imageView.setFrame(0);


        if (theme == THEME_BLACK) {
            textView.setTextColor(tab.mNormalBlackColor);
        } else {
            textView.setTextColor(tab.mNormalColor);
        }
    }

    /**
     * An out-of-range index falls back to 0, so asking for 5 with four tabs checks the first tab.
     */
    public void setCurrentItem(int indexOfTabs) {
        if (CollectionUtil.isEmpty(mTabViews)) {
            return;
        }
        if (indexOfTabs >= mTabs.size() || indexOfTabs < 0) {
            indexOfTabs = 0;
        }
        // Callers switch the page and tell their own listener, so no click is made here; the tab
        // takes the theme that a click on it sets, and MESSAGE and MOONBACK ask a signed-out user
        // to log in, as a click does.
        if ((indexOfTabs == EHomeTabStatus.MESSAGE.getKey() || indexOfTabs == EHomeTabStatus.MOONBACK.getKey())
                && !LoginModule.INSTANCE.isLogin()) {
            LoginModule.INSTANCE.login(true);
        }
        // Only MOONBACK gets the black theme. Unlike a click, the tab is still checked after a
        // login request.
        changeUITheme(indexOfTabs == EHomeTabStatus.MOONBACK.getKey() ? THEME_BLACK : THEME_WHITE);
        setChecked(indexOfTabs);
        pos = indexOfTabs;
    }

    /**
     * The chosen tab plays its theme's animation once and takes its checked colour. Every other
     * tab stops any running animation, returns to frame 0 and takes its normal colour.
     */
    private synchronized void setChecked(int index) {
        for (int i = 0; i < mTabViews.size(); i++) {
            View v = mTabViews.get(i);
            TextView textView = (TextView) v.findViewById(R.id.custom_tab_text);
            LottieAnimationView imageView = (LottieAnimationView) v
                    .findViewById(R.id.custom_tab_icon);
            if (i == index) {
                if (theme == THEME_WHITE) {
                    imageView.setAnimation(mTabs.get(i).selectedImage);
                    imageView.setRepeatCount(0);
                    imageView.playAnimation();
                    textView.setTextColor(mTabs.get(i).mSelectColor);
                } else {
                    imageView.setAnimation(mTabs.get(i).selectedBlackImage);
                    imageView.setRepeatCount(0);
                    imageView.playAnimation();
                    textView.setTextColor(mTabs.get(i).mSelectBlackColor);
                }

            } else {
                // Cancelling first keeps a running animation from moving the icon off frame 0
                // after the reset.
                if (imageView.isAnimating()) {
                    imageView.cancelAnimation();
                }
                imageView.setFrame(0);

                if (theme == THEME_WHITE) {
                    textView.setTextColor(mTabs.get(i).mNormalColor);
                } else {
                    textView.setTextColor(mTabs.get(i).mNormalBlackColor);
                }
            }
        }
    }

    /**
     * item must be a position in add order. A count of zero or below hides the badge, though its
     * text is still set.
     */
    public void updateMsgCount(int item, long count) {
        if (CollectionUtil.isEmpty(mTabViews)) {
            return;
        }
        View v = mTabViews.get(item);
        TextView tv = v.findViewById(R.id.tv_mine_msg);
        tv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tv.setText(String.valueOf(count));
    }

    /**
     * item must be a position in add order; the dot stays visible until hidePoint is called.
     */
    public void showPoint(int item) {
        if (CollectionUtil.isEmpty(mTabViews)) {
            return;
        }
        View v = mTabViews.get(item);
        View point = v.findViewById(R.id.point);

        point.setVisibility(View.VISIBLE);
    }

    public void hidePoint(int item) {
        if (CollectionUtil.isEmpty(mTabViews)) {
            return;
        }
        View v = mTabViews.get(item);
        View point = v.findViewById(R.id.point);
        point.setVisibility(View.GONE);
    }


    /**
     * Returning early on the same theme keeps clicks between same-theme tabs from resetting every
     * icon.
     */
    public void changeUITheme(int theme) {
        if (this.theme == theme)
            return;

        this.theme = theme;
        changeUI();
    }

    private void changeUI() {
        if (theme == THEME_WHITE) {
            setBackgroundColor(Color.WHITE);
        } else {
            setBackgroundColor(Color.BLACK);
        }
        for (int i = 0; i < mTabViews.size(); i++) {
            View v = mTabViews.get(i);
            setThemeUI(mTabs.get(i), v);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this, setCurrentItem and the badge and dot methods return early until tabs are
        // added again.
        if (mTabViews != null) {
            mTabViews.clear();
        }
        if (mTabs != null) {
            mTabs.clear();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (int i = 0; i < mTabViews.size(); i++) {
            View v = mTabViews.get(i);
            // Each tab gets an equal share of the screen width rather than this view's width, so a
            // 1080px screen with four tabs gives 270px each. The division runs only inside the
            // loop, so it is reached only when tabs exist.
            int width = getResources().getDisplayMetrics().widthPixels / mTabs.size();
            LayoutParams layoutParams = new LayoutParams(width, LayoutParams.MATCH_PARENT);
            v.setLayoutParams(layoutParams);
        }
    }
}
