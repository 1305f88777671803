/*
 * A toolbar that inflates a shared content layout into itself and exposes setters that show, hide,
 * restyle or lazily create child views in four regions: the left back container, the centred title
 * container, the right container and a search box. Views from the inflated layout are looked up
 * once in init and kept in fields. Optional pieces are added only when first requested, and later
 * calls find them again by field or by view id. These pieces are the main title, left title,
 * chat-mode dropdown, right title, follow button, search icon, centre avatar and indicator.
 * Several setters act only on pieces that an earlier call created, so a piece must be shown before
 * it is styled. A few flags keep the last style, the last alpha values and whether search-back is
 * shown, so that repeated work is skipped or the search cancel button is held back.
 */
package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fonts.KYFont;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYResourceUtils;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.CountTextView;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.apache.commons.lang3.StringUtils;

/**
 * AppCompat Toolbar behaviour is kept, but visible text goes into the custom title view, and
 * setMainTitle sets the built-in title to a single space.
 */
public class KYToolbar extends Toolbar {
    private final static String TAG = KYToolbar.class.getSimpleName();
    /**
     * Set once in the constructor and used for every inflation, resource lookup and image load in
     * this class.
     */
    private final Context mContext;
    public TextView tvRightBtn;
    public View leftBtnBg;
    public View rightBtnBg;
    public LinearLayout llChat;
    public RelativeLayout rlMsg;
    public FrameLayout mLayBack, mLayCommonRight;
    public CountTextView tvCount;
    public TextView tvChatName, tvChatFollow;
    public View ivMsgBg;
    public AppCompatImageView ivMsg;
    public RelativeLayout rlLeft;
    public AppCompatImageView ivLeft;
    public View ivLeftBg;
    /**
     * Only showUpdatePoint touches this view, and it only makes it visible; nothing in this class
     * hides it again.
     */
    private View updateRedPoint;
    /**
     * Null until setMainTitle or showMainTitle inflates it. setMainTitleSize and setMainTitleColor
     * skip it while null, but setMainTitleStyle needs it to exist.
     */
    public AppCompatTextView mTvMainTitle;
    public AppCompatImageView ivRightMore;
    public FontImageView mIvMore;
    public AppCompatImageView mIvBack;
    /**
     * Left text title, created by showLeftTitle or found by id in showCommunityFriends and
     * setLeftTitleColor; setLeftTitle needs it non-null.
     */
    private TextView mTvCancel;
    private View line;
    private onClickCancelListener mOnCancelListener;
    private OnRightTitleClick mOnRightTitleClick;
    /**
     * Last style applied by changeSearchStyle. Because it starts false, a first call of
     * changeSearchStyle(false) returns at once and leaves the layout's own colours.
     */
    private boolean isBlackMode = false;
    private boolean isRectMode = false;
    /**
     * Last alpha applied by setToolbarAlpha, starting at fully opaque so the first calls at 1 or
     * above are skipped.
     */
    private float mAlpha = 1.0f;
    /**
     * Last alpha applied to the search field, with the same skip rule as mAlpha.
     */
    private float mSearchAlpha = 1.0f;
    private EditText mEtSearch;
    private TextView mTvSearchCancel;
    private LinearLayout mLayMainTitle;
    private FrameLayout mFlSearch;
    private FrameLayout mFlSearchCancel;
    private FrameLayout mFlSearchTop;
    private FrameLayout mLaySecondRight;
    /**
     * Null until showFriendsChatMode runs; it then holds the second-right container itself, not
     * the inflated child.
     */
    private FrameLayout mLayChatMode;
    private LinearLayout mLlSearch;
    private FontImageView mFontSearch;
    /**
     * While true, showCancelBtn(true) does nothing, so the back container and the search cancel
     * button are not shown together.
     */
    private boolean isSearchBackShow = false;
    public ImageView mIvArrDown;
    /**
     * Default title colour from a hex string. setMainTitleColor replaces it, and it tints the
     * dropdown arrow only when the chat-mode view is first built, so later colour changes leave
     * the arrow as it was.
     */
    private int mMainTitleColor = Color.parseColor("#000102");
    /**
     * Chains to the three-argument constructor, so init runs exactly once whichever constructor is
     * used.
     */
    public KYToolbar(Context context) {
        this(context, null);
    }

    public KYToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors pass 0 as defStyleAttr.
     */
    public KYToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Runs after mContext is assigned, because init inflates and reads colours through it.
        init();
    }

    //自动添加View
    private void init() {
        Log.e(TAG, "setImgList()");
        // Passing this toolbar as root attaches the layout's views to it, and inflate then returns
        // the toolbar itself, so each findViewById below searches the whole toolbar.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_toolbar_content, this);
        tvCount = view.findViewById(R.id.tvCount);
        tvRightBtn = view.findViewById(R.id.tvRightBtn);
        leftBtnBg = view.findViewById(R.id.leftBtnBg);
        rightBtnBg = view.findViewById(R.id.rightBtnBg);
        llChat = view.findViewById(R.id.llChat);
        tvChatName = view.findViewById(R.id.tvChatName);
        tvChatFollow = view.findViewById(R.id.tvChatFollow);
        rlMsg = view.findViewById(R.id.rlMsg);
        ivMsgBg = view.findViewById(R.id.ivMsgBg);
        ivMsg = view.findViewById(R.id.ivMsg);
        rlLeft = view.findViewById(R.id.rlLeft);
        ivLeft = view.findViewById(R.id.ivLeft);
        updateRedPoint = view.findViewById(R.id.updatePoint);
        ivLeftBg = view.findViewById(R.id.ivLeftBg);
        line = view.findViewById(R.id.line);
        mLayBack = view.findViewById(R.id.fl_back);
        mFlSearch = view.findViewById(R.id.fl_search_layout);
        mFlSearchCancel = view.findViewById(R.id.fl_search_cancel);
        mFlSearchTop = view.findViewById(R.id.fl_search_top);
        mLaySecondRight = view.findViewById(R.id.fl_second_right);
        mLlSearch = view.findViewById(R.id.ll_search);
        mIvMore = view.findViewById(R.id.toolbar_more_icon);
        ivRightMore = view.findViewById(R.id.toolbar_more_image);
        mIvBack = view.findViewById(R.id.iv_toolbar_back);
        mTvSearchCancel = view.findViewById(R.id.tv_search_cancel);
        mEtSearch = view.findViewById(R.id.tv_search);
        mFontSearch = view.findViewById(R.id.font_search);
        mLayMainTitle = view.findViewById(R.id.ll_toolbar_title);
        mLayCommonRight = view.findViewById(R.id.fl_common_right);
        // The search glyph is drawn from the icon font at 16 by 16 dp in a grey tone through a
        // chained configuration that ends in update().
        mFontSearch.setFontIcon(KYFontEclipse.Icon.ky_icon_search).setSizeDp(16, 16)
                .setFontColor(mContext.getResources().getColor(R.color.c_979797)).update();
        // Default back image; setFontColor loads the same resource again and so undoes a custom
        // back icon.
        ImageLoader.load(mContext, R.mipmap.ic_back_black, mIvBack);
    }

    public EditText getSearchView() {
        return mEtSearch;
    }

    public CountTextView getTvCount() {
        return tvCount;
    }

    /**
     * Only focusability changes: with false the field cannot take focus, so it cannot be typed
     * into, but it stays visible.
     */
    public void setSearchEnable(boolean enable) {
        mEtSearch.setFocusable(enable);
    }

    /**
     * With true, the search frame is shown and the back and title containers are hidden. With
     * false, the search frame is hidden and back is shown, but the title container keeps whatever
     * visibility it had. Each call with true sets a new cancel click listener and adds one more
     * TextWatcher, while earlier watchers stay registered.
     */
    public void setSearchUI(boolean isSearch) {
        if (isSearch) {
            mFlSearch.setVisibility(View.VISIBLE);
            mLayBack.setVisibility(View.GONE);
            mLayMainTitle.setVisibility(View.GONE);
            mTvSearchCancel.setTextColor(mContext.getResources().getColor(R.color.c_78849E));
            mTvSearchCancel.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View clickView) {
                    // The text is cleared even when no cancel listener is set; the listener call
                    // and hiding the keyboard both happen only when one is set.
                    mEtSearch.getText().clear();
                    if (mOnCancelListener != null) {
                        mOnCancelListener.onClickCancel();
                        KeyboardUtils.hideSoftInput(mEtSearch);
                    }
                }
            });
            mEtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The cancel button appears once any text is typed; deleting back to empty
                    // does not hide it here.
                    if (s.length() > 0) {
                        showCancelBtn(true);
                    }
                }
            });
        } else {
            mFlSearch.setVisibility(View.GONE);
            mLayBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The cancel text and its frame always change together. Showing is refused while search-back
     * is shown, but hiding always goes ahead.
     */
    public void showCancelBtn(boolean isShow) {
        if (isShow) {
            if (isSearchBackShow) {//后退键显示 搜索框取消不用显示
                return;
            }
            mTvSearchCancel.setVisibility(View.VISIBLE);
            mFlSearchCancel.setVisibility(View.VISIBLE);
        } else {
            mTvSearchCancel.setVisibility(View.GONE);
            mFlSearchCancel.setVisibility(View.GONE);
        }
    }

    public ViewGroup getRightLayout() {
        return mLayCommonRight;
    }

    public LinearLayout getCenterLayout() {
        return mLayMainTitle;
    }

    public FrameLayout getLeftLayout() {
        return mLayBack;
    }

    public void setOnClickCancelListener(onClickCancelListener listener) {
        mOnCancelListener = listener;
    }

    public void changeSearchStyle(boolean isBlackMode) {
        // Boolean.compare gives 0 when both values match, so calling twice with the same mode does
        // no work the second time.
        if (Boolean.compare(isBlackMode, this.isBlackMode) == 0) {
            return;
        }
        this.isBlackMode = isBlackMode;
        if (isBlackMode) {
            mEtSearch.setTextColor(mContext.getResources().getColor(R.color.c_33383E));
            mTvSearchCancel.setTextColor(mContext.getResources().getColor(R.color.c_33383E));
            mEtSearch.setHintTextColor(mContext.getResources().getColor(R.color.c_92999D));
            mFontSearch.setFontColor(getResources().getColor(R.color.c_BABDC3)).update();
            KYResourceUtils.changeBackground(mContext, mLlSearch, R.drawable.ky_home_search_bg_fill);
        } else {
            mEtSearch.setTextColor(Color.WHITE);
            mTvSearchCancel.setTextColor(Color.WHITE);
            mFontSearch.setFontColor(getResources().getColor(R.color.white)).update();
            mEtSearch.setHintTextColor(mContext.getResources().getColor(R.color.white));
            KYResourceUtils.changeBackground(mContext, mLlSearch, R.drawable.ky_home_search_bg);
        }
    }

    /**
     * Unlike changeSearchStyle, this applies on every call and does not update isBlackMode. For
     * example, after changeSearchStyle(true) then setSearchStyle(true), a further
     * changeSearchStyle(true) is skipped and the rectangle colours stay. The non-rectangle branch
     * uses the same colours and background as the black branch of changeSearchStyle.
     */
    public void setSearchStyle(boolean isRectMode) {
        this.isRectMode = isRectMode;
        if (isRectMode) {
            mEtSearch.setTextColor(mContext.getResources().getColor(R.color.c000102));
            mTvSearchCancel.setTextColor(mContext.getResources().getColor(R.color.c000102));
            mEtSearch.setHintTextColor(mContext.getResources().getColor(R.color.cC1C3CC));
            mFontSearch.setFontColor(getResources().getColor(R.color.cC1C3CC)).update();
            KYResourceUtils.changeBackground(mContext, mLlSearch, R.drawable.ky_home_search_rect_bg);
        } else {
            mEtSearch.setTextColor(mContext.getResources().getColor(R.color.c_33383E));
            mTvSearchCancel.setTextColor(mContext.getResources().getColor(R.color.c_33383E));
            mEtSearch.setHintTextColor(mContext.getResources().getColor(R.color.c_92999D));
            mFontSearch.setFontColor(getResources().getColor(R.color.c_BABDC3)).update();
            KYResourceUtils.changeBackground(mContext, mLlSearch, R.drawable.ky_home_search_bg_fill);
        }
    }

    //设置取消 ，图标 字体等颜色
    public void setSearchTextColor(int color) {
        mEtSearch.setTextColor(color);
        mTvSearchCancel.setTextColor(color);
    }

    public void setToolbarAlpha(float alpha) {
        // Skipped only when both the new and the stored value are at least 1. For example, at 1 a
        // call with 1 returns, while after 0.5 a call with 1 is applied and stored, and only then
        // are further calls at 1 skipped.
        if (alpha >= 1 && mAlpha >= 1) {//解决不渐变
            return;
        }
        mAlpha = alpha;
        setAlpha(alpha);
    }

    //Toolbar 搜索框透明度
    public void setSearchAlpha(float alpha) {
        // Also ignores 0 and negatives, so this method can never make the search field fully
        // invisible; 0 is dropped while 0.01 is applied.
        if (alpha <= 0 || (alpha >= 1 && mSearchAlpha >= 1)) {
            return;
        }
        mSearchAlpha = alpha;
        mEtSearch.setAlpha(alpha);
    }

    public void onColorChange(int color) {
        //修改颜色
        GradientDrawable drawable = (GradientDrawable) mEtSearch.getBackground();
        drawable.setColor(color);
    }

    //设置标题
    public void setMainTitle(CharSequence title) {
        // The built-in Toolbar title gets a single space while the real text goes to the custom
        // view.
        this.setTitle(" ");
        if (mTvMainTitle == null) {
            // Inflating with the container as parent but without attaching gives the view layout
            // params of the container's type; addView then attaches it once, guarded by the null
            // check.
            mTvMainTitle = (AppCompatTextView) LayoutInflater.from(mContext).inflate(R.layout.view_toolbar_main_title, mLayMainTitle, false);
            mLayMainTitle.addView(mTvMainTitle);
        }
        mTvMainTitle.setVisibility(VISIBLE);
        // Appending an empty string turns the title into a String, so a null title shows as the
        // text "null".
        mTvMainTitle.setText(title + "");
        //设置字体居中
        mTvMainTitle.setGravity(Gravity.CENTER);
    }

    //设置标题字体大小
    public void setMainTitleSize(float size) {
        // setTextSize(float) takes scaled pixels (sp); nothing happens before the title view
        // exists.
        if (mTvMainTitle != null) {
            mTvMainTitle.setTextSize(size);
        }
    }

    //设置标题隐藏显示
    public void showMainTitle(boolean isVisibility) {
        if (mTvMainTitle == null) {
            mTvMainTitle = (AppCompatTextView) LayoutInflater.from(mContext).inflate(R.layout.view_toolbar_main_title, mLayMainTitle, false);
            mLayMainTitle.addView(mTvMainTitle);
        }
        mLayMainTitle.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        mTvMainTitle.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    //设置左边标题隐藏显示
    public void showLeftTitle(boolean isVisibility) {
        // Lazily inflated into the back container in the same way as the main title.
        if (mTvCancel == null) {
            mTvCancel = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_toolbar_left_title, mLayBack, false);
            mLayBack.addView(mTvCancel);
        }
        mTvCancel.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        //隐藏返回图片
        if (isVisibility) {
            mIvBack.setVisibility(View.GONE);
        }
    }

    //设置后退图片
    public void setBackIconRes(int resid) {
        mIvBack.setImageResource(resid);
    }

    //设置朋友界面 添加好友模式下拉
    public void showFriendsChatMode(boolean isVisibity, KYClickListener listener) {
        if (mLayChatMode == null) {
            // With attachToRoot true, inflate returns the root, mLaySecondRight, so the cast is to
            // that container and mIvArrDown and clFriendMode are found inside it. The click
            // listener is attached only on this first call, and listeners passed later are
            // ignored.
            mLayChatMode = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.view_friends_toolbar_chat_mode, mLaySecondRight, true);
            mLayChatMode.setVisibility(View.VISIBLE);
            mIvArrDown = mLayChatMode.findViewById(R.id.iv_arr_down);
            ConstraintLayout clFriendMode = mLayChatMode.findViewById(R.id.cl_friends_chat_mode);
            mIvArrDown.setVisibility(View.VISIBLE);
            // The arrow is 8 by 5 dp and tinted with mMainTitleColor as it stands at this moment.
            IconicsDrawable drawable = new IconicsDrawable(mContext).icon(KYFontApp.Icon.ky_drop_down).color(mMainTitleColor).sizeDpX(8).sizeDpY(5);
            mIvArrDown.setImageDrawable(drawable);
            clFriendMode.setOnClickListener(listener);
        }
        // Always true at this point, since the block above has just assigned the field if it was
        // null.
        if (mLayChatMode != null) {
            mLayChatMode.setVisibility(isVisibity ? VISIBLE : GONE);
        }
    }

    public ViewGroup getChatModeLayout() {
        return mLayChatMode;
    }

    //设置社区好友模式
    public void showCommunityFriends(boolean isVisibility) {
        LinearLayout friendsLayout = (LinearLayout) mLayBack.findViewById(R.id.ll_left_community_top_title);
        if (friendsLayout == null) {
            // Inflated with no parent, so root-level layout attributes from the XML are not
            // applied and addView falls back to the container's default params.
            friendsLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.view_community_top_friends_title, null, false);
            mLayBack.addView(friendsLayout);
            ImageView mSeekFriends = friendsLayout.findViewById(R.id.icon_seek_friends);
        } else {
            friendsLayout.setVisibility(isVisibility ? VISIBLE : GONE);
        }
        // Re-pointed at the left title found inside the back container; it becomes null if none
        // has been added there.
        mTvCancel = (TextView) mLayBack.findViewById(R.id.toolbar_left_title);
        ImageView mIvSeek = (ImageView) mLayCommonRight.findViewById(R.id.iv_seek_friends_button);
        if (mIvSeek == null) {
            mIvSeek = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.view_community_top_friends_right_icon, mLayCommonRight, false);
            mLayCommonRight.addView(mIvSeek);
        } else {
            mLayCommonRight.setVisibility(isVisibility ? VISIBLE : GONE);
        }
        mLayBack.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    //显示隐藏左边图片
    public void showLeftIcon(boolean isVisible) {
        // The back container is always made visible, even when hiding; only the arrow image
        // follows the argument.
        if (mLayBack != null) {
            mLayBack.setVisibility(VISIBLE);
            mIvBack.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    //显示隐藏右边标题
    public void showRightTitle(boolean isVisible) {
        // The right container is toggled first; the TextView with the toolbar_right_title id is
        // created once, centred, and found by that id afterwards.
        mLayCommonRight.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        TextView rightTitle = mLayCommonRight.findViewById(R.id.toolbar_right_title);
        if (isVisible) {
            if (rightTitle == null) {
                rightTitle = new TextView(mContext);
                rightTitle.setId(R.id.toolbar_right_title);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                mLayCommonRight.addView(rightTitle, lp);
            }
            rightTitle.setVisibility(VISIBLE);
            // The listener is replaced on each show and reads mOnRightTitleClick at click time, so
            // setOnRightTitleClick works whether it is called before or after this.
            rightTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRightTitleClick != null) {
                        mOnRightTitleClick.onClick(v);
                    }
                }
            });
        } else {
            if (rightTitle != null) {
                rightTitle.setVisibility(GONE);
            }
        }
    }

    public void setOnRightTitleClick(OnRightTitleClick onRightTitleClick){
        mOnRightTitleClick = onRightTitleClick;
    }

    /**
     * Text, colour and sp size apply only if showRightTitle(true) has already created the view,
     * yet the right container is made visible either way.
     */
    public void setRightTitle(CharSequence charSequence, int color, float size) {
        TextView rightTitle = mLayCommonRight.findViewById(R.id.toolbar_right_title);
        if (rightTitle != null) {
            rightTitle.setText(charSequence);
            rightTitle.setTextColor(color);
            rightTitle.setTextSize(size);
        }
        mLayCommonRight.setVisibility(VISIBLE);
    }

    //设置右边标题背景
    public void setRightTitleBackground(int resid) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resid, null);
        TextView rightTitle = mLayCommonRight.findViewById(R.id.toolbar_right_title);
        // 18 dp left and right and 5 dp top and bottom, converted to pixels so the pill background
        // has the same inner spacing on every density.
        int paddingL = SizeUtils.dp2px(18f);
        int paddingT = SizeUtils.dp2px(5f);
        if (rightTitle != null) {
            rightTitle.setPadding(paddingL, paddingT, paddingL, paddingT);
            rightTitle.setBackground(drawable);
        }

    }

    //设置右边标题颜色
    public void setRightTitleColor(int color) {
        TextView rightTitle = mLayCommonRight.findViewById(R.id.toolbar_right_title);
        if (rightTitle != null) {
            rightTitle.setTextColor(color);
        }
    }

    //显示加入按钮
    public void showFollowBtn(boolean isVisibility) {
        // The more icon is hidden whenever this runs, whether showing or hiding the button.
        mLayCommonRight.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        mIvMore.setVisibility(View.GONE);
        // Hiding removes the button view entirely, so the next show builds a fresh one.
        if (!isVisibility) {//移除原有按钮
            AppCompatTextView btn = mLayCommonRight.findViewById(R.id.toolbar_right_icon);
            if (btn != null) {
                mLayCommonRight.removeView(btn);
            }
            return;
        }
        // An existing button means it is already set up, which stops a second one being added.
        if (mLayCommonRight.findViewById(R.id.toolbar_right_icon) != null) {
            return;
        }
        AppCompatTextView rightBtn = new AppCompatTextView(mContext);
        rightBtn.setId(R.id.toolbar_right_icon);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // The button is a fixed 66 by 28 dp with centred white text on a gradient background.
        lp.width = SizeUtils.dp2px(66);
        rightBtn.setGravity(Gravity.CENTER);
        lp.height = SizeUtils.dp2px(28);
        rightBtn.setTextColor(Color.WHITE);
        // This 16 dp end padding stays on the right container after the button is removed.
        mLayCommonRight.setPadding(0, 0, SizeUtils.dp2px(16), 0);
        mLayCommonRight.addView(rightBtn, lp);
        KYResourceUtils.changeBackground(mContext, rightBtn, R.drawable.bg_send_gradient);
        rightBtn.setText("+ 加入");
    }

    //显示右边图片icon
    public void showRightIcon(boolean isVisible) {
        // Hiding affects only the icon, so the right container keeps its visibility for other
        // right-side views.
        if (isVisible) {
            mLayCommonRight.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        mIvMore.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //手动请求应用 insets
        ViewCompat.requestApplyInsets(this);
    }

    //设置朋友搜索按钮
    public void showSearchIcon(boolean isVisibility) {
        if (isVisibility) {
            ImageView ivSearch;
            mFlSearchTop.setVisibility(View.VISIBLE);
            // The id lookup stops a second icon being added when this is called repeatedly with
            // true.
            if (mFlSearchTop.findViewById(R.id.toolbar_search_right_icon) != null) {
                return;
            }
            ivSearch = new ImageView(mContext);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.width = SizeUtils.dp2px(16f);
            lp.height = SizeUtils.dp2px(16f);
            ivSearch.setId(R.id.toolbar_search_right_icon);
            mFlSearchTop.addView(ivSearch, lp);
            // The icon is drawn from the icon font at 16 by 16 dp, matching the 16 dp layout size
            // set above.
            IconicsDrawable drawable = new IconicsDrawable(mContext).icon(KYFontApp.Icon.ky_search).color(mContext.getResources().getColor(R.color.c_33383E)).sizeDpX(16).sizeDpY(16);
            ivSearch.setImageDrawable(drawable);
        } else {
            ImageView ivSearch = mFlSearchTop.findViewById(R.id.toolbar_search_right_icon);
            mFlSearchTop.removeView(ivSearch);
            mFlSearchTop.setVisibility(View.GONE);
        }
    }

    public void showSearchBack(boolean isShow) {
        // Guards against the search frame being missing from the layout.
        if (mFlSearch == null) {
            return;
        }
        isSearchBackShow = isShow;
        // Back and search-cancel are swapped as a pair, and the flag makes showCancelBtn respect
        // this choice later.
        if (isShow) {
            mFlSearchCancel.setVisibility(View.GONE);
            mLayBack.setVisibility(View.VISIBLE);
        } else {
            mLayBack.setVisibility(View.GONE);
            mFlSearchCancel.setVisibility(View.VISIBLE);
        }
    }

    //设置图片颜色等
    public void setFontColor(int color) {
        // Repaints the more icon as the ky_more glyph at 14 dp in the given colour. It then
        // reloads the default back image and makes it visible, which undoes setBackIconRes,
        // setBackImgRes or setLeftIcon.
        FontImageView fontImageView = findViewById(R.id.toolbar_more_icon);
        if (fontImageView != null) {
            fontImageView.setFontIcon(KYFont.Icon.ky_more).setFontColor(color).setSizeDp(14, 14).update();
        }
        ImageLoader.load(mContext, R.mipmap.ic_back_black, mIvBack);
        mIvBack.setVisibility(View.VISIBLE);
    }

    public void setBackImgRes(int resid) {
        ImageLoader.load(mContext, resid, mIvBack);
    }

    public void setMainTitleColor(int color) {
        if (mTvMainTitle != null) {
            mTvMainTitle.setTextColor(color);
        }
        // Stored for the chat-mode arrow, then passed to setFontColor, so changing the title
        // colour also resets the back icon to its default.
        mMainTitleColor = color;
        setFontColor(mMainTitleColor);
    }

    //设置标题加粗
    public void setMainTitleStyle(boolean isBoldTitle) {
        // Needs the title view, so setMainTitle or showMainTitle must have run first.
        mTvMainTitle.getPaint().setFakeBoldText(isBoldTitle);
    }

    /**
     * Same target as setOnLeftClickListener; whichever is called last sets the listener.
     */
    public void setOnBackClickListener(OnClickListener listener) {
        if (mLayBack != null) {
            mLayBack.setOnClickListener(listener);
        }
    }

    public void showLeftMenus(boolean autoBack) {
        if (mLayBack != null) {
            // Unlike showLeftIcon, this hides the whole back container when false.
            mLayBack.setVisibility(autoBack ? View.VISIBLE : View.GONE);
        }
        mIvBack.setVisibility(autoBack ? View.VISIBLE : View.GONE);
    }

    public void showRightMenus(boolean showMenu) {
        if (mLayCommonRight != null) {
            mLayCommonRight.setVisibility(showMenu ? View.VISIBLE : View.GONE);
        }
    }

    public void setLeftIcon(IIcon icon, int color) {
        if (icon == null) {
            return;
        }
        // Drawn from the icon font at 14 by 14 dp; a null icon is ignored.
        IconicsDrawable drawable = new IconicsDrawable(mContext).icon(icon).color(color).sizeDpX(14).sizeDpY(14);
        mIvBack.setImageDrawable(drawable);
    }

    public void setRightIcon(Context context, int icResId){
        // Loads through the supplied context rather than mContext, and shows the message holder.
        ImageLoader.load(context, icResId, ivMsg);
        rlMsg.setVisibility(View.VISIBLE);
    }
    public void setRightIcon(IIcon icon, int color) {
        if (icon == null) {
            return;
        }
        // The icon view comes from the inflated layout; this shows it but leaves the right
        // container's visibility unchanged.
        FontImageView fontImageView = findViewById(R.id.toolbar_more_icon);
        fontImageView.setVisibility(View.VISIBLE);
        fontImageView.setFontIcon(icon).setFontColor(color).setSizeDp(14, 14).update();
    }

    public void setRightIconShare() {
        if (ivRightMore == null){
            return;
        }
        mLayCommonRight.setVisibility(View.VISIBLE);
        ivRightMore.setVisibility(View.VISIBLE);
        ImageLoader.load(mContext, R.mipmap.share, ivRightMore);
    }

    public void setRightMore(int resId){
        ivRightMore.setVisibility(View.VISIBLE);
        ImageLoader.load(mContext, resId, ivRightMore);
    }

    public void setRightIconResource(int resId) {
        FontImageView fontImageView = findViewById(R.id.toolbar_more_icon);
        fontImageView.setVisibility(View.VISIBLE);
        fontImageView.setImageResource(resId);
    }

    public void setRightIconSize(IIcon icon, int color, int dp) {
        // Same as setRightIcon with an icon, but with a square size in dp chosen by the caller.
        FontImageView fontImageView = findViewById(R.id.toolbar_more_icon);
        fontImageView.setVisibility(View.VISIBLE);
        fontImageView.setFontIcon(icon).setFontColor(color).setSizeDp(dp, dp).update();
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        mLayBack.setOnClickListener(listener);
    }

    public void setLeftTitle(String title) {
        // Needs mTvCancel to be set through showLeftTitle, showCommunityFriends or
        // setLeftTitleColor first.
        mTvCancel.setText(title);
    }

    public void setChatTitle(CharSequence title, int color) {
        // Does nothing until showFriendsChatMode has built the chat-mode view.
        if (mLayChatMode == null) {
            return;
        }
        AppCompatTextView chatTitle = mLayChatMode.findViewById(R.id.toolbar_chat_mode);
        if (chatTitle != null) {
            chatTitle.setText(title);
            chatTitle.setTextColor(color);
        }
    }

    public void setLeftTitleColor(int color) {
        // Looks the left title up lazily, so a title added by the community layout can also be
        // recoloured.
        if (mTvCancel == null) {
            mTvCancel = (TextView) mLayBack.findViewById(R.id.toolbar_left_title);
        }
        if (mTvCancel != null) {
            mTvCancel.setTextColor(color);
        }
    }

    // 主标题 渐变
    public void setMainTitleAlpha(float alpha) {
        // Applies to the whole centre container, including the avatar and the indicator when
        // present.
        mLayMainTitle.setAlpha(alpha);
    }

    // 显示隐藏KYToolbar行
    public void isShowToolbarLine(boolean isShowLine) {
        if (isShowLine) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
    }

    //头像居中显示
    public void showMainImage(boolean isShow) {
        // The centre container is set to wrap its content so the avatar and title stay centred as
        // a group; the width change takes effect at the next layout pass.
        if (isShow) {
            mLayMainTitle.getLayoutParams().width = FrameLayout.LayoutParams.WRAP_CONTENT;
            if (mLayMainTitle.findViewById(R.id.toolbar_center_icon) != null) {
                return;
            }
            RoundedImageView centerImageIcon = (RoundedImageView) LayoutInflater.from(mContext)
                    .inflate(R.layout.view_rounded_imageview, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            lp.setMarginEnd(SizeUtils.dp2px(8));
            lp.width = SizeUtils.dp2px(22);
            lp.height = SizeUtils.dp2px(22);
            centerImageIcon.setId(R.id.toolbar_center_icon);
            // Inserted at index 0 so the 22 dp avatar, with its 8 dp end margin, sits before the
            // title.
            mLayMainTitle.addView(centerImageIcon, 0, lp);
        } else {
            RoundedImageView centerImageIcon = mLayMainTitle.findViewById(R.id.toolbar_center_icon);
            if (centerImageIcon != null) {
                mLayMainTitle.removeView(centerImageIcon);
            }
        }
    }

    //设置头像
    public void setMainImage(String urlIcon) {
        // StringUtils.isEmpty also treats null as empty, so null or empty URLs are ignored; the
        // image loads only if showMainImage(true) has already added the avatar.
        if (!StringUtils.isEmpty(urlIcon) && mContext != null) {
            mLayMainTitle.setVisibility(View.VISIBLE);
            RoundedImageView centerImageIcon = mLayMainTitle.findViewById(R.id.toolbar_center_icon);
            if (centerImageIcon != null) {
                centerImageIcon.setVisibility(View.VISIBLE);
                ImageLoaderV4.getInstance().displayImage(mContext, urlIcon, centerImageIcon);
            }
        }
    }

    /**
     * Created on the first showIndicatorView(true) and kept afterwards, only hidden when not
     * wanted.
     */
    private MagicIndicator magicIndicator;

    public void showIndicatorView(boolean isShow) {
        // The container is set to wrap its content even when hiding.
        mLayMainTitle.getLayoutParams().width = FrameLayout.LayoutParams.WRAP_CONTENT;
        if (isShow){
            if (magicIndicator == null){
                magicIndicator = (MagicIndicator) LayoutInflater.from(mContext)
                        .inflate(R.layout.view_indicator, mLayMainTitle, false);
                mLayMainTitle.addView(magicIndicator);
            }
            magicIndicator.setVisibility(View.VISIBLE);
        }

        if (!isShow && magicIndicator != null){
            magicIndicator.setVisibility(View.GONE);
        }
    }

    public void showUpdatePoint(){
        updateRedPoint.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null until showIndicatorView(true) has run once.
     */
    public MagicIndicator getMagicIndicator(){
        return magicIndicator;
    }
    /**
     * Called when the search cancel text is tapped, after the field has been cleared.
     */
    public interface onClickCancelListener {
        void onClickCancel();
    }

    /**
     * Receives the tapped right-title view from the listener set in showRightTitle.
     */
    public interface OnRightTitleClick{
        void onClick(View view);
    }

}
