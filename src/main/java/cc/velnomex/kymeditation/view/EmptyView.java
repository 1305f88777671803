/*
 * A placeholder shown when a page has no content. It holds an image, a hint line and a tappable
 * content area that triggers retry. setPageType and hint only change stored values; update() is
 * what copies the stored hint and image into the views, so it must be called afterwards.
 * setPageType overwrites the hint for every listed type. Calling hint before setPageType therefore
 * loses the custom text, and calling it after keeps it. setImg bypasses the stored image and loads
 * at once, so a later update() replaces that image with the stored resource.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class EmptyView extends LinearLayout {
    private ImageView mImgEmpty;
    private TextView mTvHint;
    private LinearLayout mLayContent;
    /**
     * Before setPageType is called, update() shows an empty hint with this default image.
     */
    private String mHint = "";
    /**
     * Defaults to 0, which equals PAGE_REFRESH. Its image and text are applied only once
     * setPageType runs.
     */
    private int mEmptyType;
    private int mImgResId = R.drawable.icon_topic_null;
    private final Context mContext;
    private OnRetryListener mOnRetryListener;

    /**
     * A source-only annotation that lets lint limit setPageType arguments to the PAGE_ constants
     * below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PAGE_ARTICLE, PAGE_MEDITATION, PAGE_FANS, PAGE_TOPIC,
            PAGE_FAVORITE_TOPIC, PAGE_ARTICLE_REPLY, PAGE_FAVORITE, PAGE_REFRESH
            , PAGE_REPLY})
    public @interface EmptyType{}

    public static final int PAGE_REFRESH = 0;
    public static final int PAGE_ARTICLE = 1;
    public static final int PAGE_REPLY = 2;
    public static final int PAGE_FAVORITE = 3;
    public static final int PAGE_MEDITATION = 4;
    public static final int PAGE_FANS = 5;
    public static final int PAGE_TOPIC = 6; /// 讨论
    public static final int PAGE_FAVORITE_TOPIC = 7; ///讨论收藏
    public static final int PAGE_ARTICLE_REPLY = 8; /// 文章收到的回复

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated children join this view directly and the lookups
        // below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.view_empty, this, true);
        mTvHint = findViewById(R.id.tv_empty_hint);
        mLayContent = findViewById(R.id.lay_empty);
        mImgEmpty = findViewById(R.id.iv_empty);
        // This calls the class's own no-argument overload, not View.setOnClickListener. The retry
        // click is therefore wired to the content area rather than to the whole view.
        setOnClickListener();
    }

    public void setImg(int imgRes) {
        // Loads at once and does not update mImgResId, so the next update() shows mImgResId again.
        ImageLoader.load(mContext, imgRes, mImgEmpty);
    }

    /**
     * Returns this for chaining, e.g. setPageType(PAGE_FANS).hint(text).update().
     */
    public EmptyView hint(String hint) {
        mHint = hint;
        return this;
    }

    public EmptyView setPageType(@EmptyType int emptyType) {
        mEmptyType = emptyType;
        // Replaces both the image and the hint, which discards any text set earlier through
        // hint().
        updateDrawableRes();
        return this;
    }


    private void updateDrawableRes() {
        // A value outside the listed constants matches no case and keeps the previous image and
        // hint.
        switch (mEmptyType) {
            case PAGE_REFRESH:
                mImgResId = R.drawable.icon_page_null;
                mHint = "暂无数据";
                break;
            case PAGE_ARTICLE:
                mImgResId = R.drawable.icon_star_null;
                mHint = "还没有收藏的文章哦～";
                break;
            case PAGE_REPLY:
                mImgResId = R.drawable.icon_topic_null;
                mHint = "还没有回复的讨论哦～";
                break;
            case PAGE_FAVORITE:
                mImgResId = R.drawable.icon_star_null;
                mHint = "还没有收藏的讨论哦～";
                break;
            case PAGE_MEDITATION:
                mImgResId = R.drawable.icon_meditation_null;
                mHint = "还没有收藏的冥想哦～";
                break;
            case PAGE_FANS:
                mImgResId = R.drawable.icon_follow_null;
                mHint = "还没有粉丝的关注哦～";
                break;
            case PAGE_TOPIC:
                mImgResId = R.drawable.icon_topic_null;
                mHint = "还没有发送的讨论哦～";
                break;
            case PAGE_FAVORITE_TOPIC:
                mImgResId = R.drawable.icon_topic_null;
                mHint = "还没有收藏的讨论哦～";
                break;
            case PAGE_ARTICLE_REPLY:
                mImgResId = R.drawable.icon_star_null;
                mHint = "还没有回复的文章哦～";
                break;
        }

    }

    /**
     * The null checks let update() run even if a view id is missing from the inflated layout.
     */
    public void update() {
        if (mTvHint != null) {
            mTvHint.setText(mHint);
        }
        if (mImgEmpty!=null){
            mImgEmpty.setImageResource(mImgResId);
        }
    }

    public void setOnClickListener() {
        mLayContent.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Without a retry listener, taps on the content area do nothing; the log line is
                // written only after onRetry returns.
                if (mOnRetryListener!=null){
                    mOnRetryListener.onRetry();
                    LogUtils.e("onRetry >> ");
                }
            }
        });
    }

    public interface OnRetryListener{
        void onRetry();
    }

    /**
     * Keeps a single listener; a new call replaces the previous one.
     */
    public void setOnRetryListener(OnRetryListener onRetryListener) {
        mOnRetryListener = onRetryListener;
    }
}
