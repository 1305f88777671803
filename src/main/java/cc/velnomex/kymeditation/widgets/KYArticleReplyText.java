/*
 * Builds one tappable line for a comment reply: the replier's name, then " 回复 " and the @-user's
 * name when there is one, then a colon and the reply text. When the reply has an image, it adds an
 * inline placeholder icon and a "查看图片" link. setReplyInfo stores the reply and its users, and
 * setContent rebuilds the shared SpannableStringBuilder from scratch. The three ClickableSpan
 * objects are made once in init and reused on every rebuild. They read the current fields when
 * tapped and forward them to the OnCommentOperationCallBack.
 */
package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.article.ArticleReplyItem;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能描述：用于评论回复的文案显示
 */
public class KYArticleReplyText extends AppCompatTextView {

    private static final String TAG = KYArticleReplyText.class.getSimpleName();
    private static final String REPLY = " 回复 ";
    private static final String COLON = ": ";
    private static final String LINK_TEXT = "查看图片";

    private final Context mContext;
    private UserBean mUser;
    private UserBean mAtUser;

    /**
     * Opaque blue by default. It is copied into a ForegroundColorSpan at each setContent, so
     * setClickColor must come before setReplyInfo for that span to use it. The clickable spans
     * read it again on every redraw.
     */
    private int mClickColor = 0xff0000ff;
    private int mStart, mEnd;
    private ClickableSpan replyClickableSpan, targetClickableSpan, linkClickableSpan;
    private SpannableStringBuilder style;
    private ArticleReplyItem mReplyInfo;
    private OnCommentOperationCallBack callBack;

    /**
     * A null reply is ignored and the old text stays shown; either user taken from a reply may be
     * null.
     */
    public void setReplyInfo(ArticleReplyItem replyInfo) {
        if (replyInfo == null) {
            return;
        }
        mReplyInfo = replyInfo;
        mAtUser = replyInfo.getAt_user();
        mUser = replyInfo.getUser();
        setContent();
    }

    public void setClickColor(int color) {
        mClickColor = color;
    }

    //设置回复评论
    public void setContent() {
        if (mReplyInfo == null) {
            return;
        }
        // Clearing also removes every span from the last rebuild, which lets the same span objects
        // be attached again below.
        style.clear();
        //评论者
        mStart = 0;
        if (mUser != null) {
            style.append(mUser.getName());
        }
        mEnd = style.length();

        ForegroundColorSpan span = new ForegroundColorSpan(mClickColor);
        style.setSpan(span, mStart, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(replyClickableSpan, mStart, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Example with user "Ann" and @-user "Bo": the name fills 0..3 and REPLY, four characters,
        // brings the length to 7. mStart becomes 7, "Bo" ends at 9 and the colon at 11, so the
        // @-user span covers "Bo: " at 7..11.
        mStart = style.length();
        //被@用户
        if (mAtUser != null) {
            style.append(REPLY);
            mStart = style.length();
            style.append(mAtUser.getName());
        }

        style.append(COLON);

        mEnd = style.length();
        style.setSpan(targetClickableSpan, mStart, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(span, mStart, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //消息内容
        style.append(mReplyInfo.getContent());

        //图片查看
        if (!StringUtils.isEmpty(StringUtils.trimToEmpty(mReplyInfo.getImage()))) {
            CenteredImageSpan imageSpan = new CenteredImageSpan(mContext, R.drawable.icon_pic_holder);
            imageSpan.setImageSize(this.getTextSize());
            style.append(" ");
            mStart = style.length();
            style.append("<K>");
            // The three-character "<K>" placeholder is the range that carries the image span; mEnd
            // comes from its fixed length instead of from the builder.
            mEnd = mStart + 3;
            style.append(" ");

            // The placeholder characters themselves never show.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            style.setSpan(colorSpan, mStart, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(imageSpan, mStart, mEnd, 1);

            mStart = style.length();
            style.append(LINK_TEXT);
            mEnd = style.length();
            style.setSpan(linkClickableSpan, mStart, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(span, mStart, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.append(" ");
        }

        // LinkMovementMethod routes taps on the text to the ClickableSpan under the finger;
        // without it no onClick fires.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(style);
    }

    /**
     * Rasterises the drawable at its intrinsic size, then copies it through a matrix scaled by
     * w/width and h/height. For example, a 48x48 icon with w = h = 24 gets scale 0.5 and a 24x24
     * result.
     */
    private Drawable zoomDrawable(Drawable drawable, int w, int h) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(drawable);
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);
        return new BitmapDrawable(null, newbmp);
    }

    /**
     * A non-opaque drawable gets ARGB_8888 to keep alpha, and an opaque one gets the smaller
     * RGB_565. A drawable with no intrinsic size reports -1, and Bitmap.createBitmap then throws.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public KYArticleReplyText(Context context) {
        this(context, null);
    }


    public KYArticleReplyText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, and init must finish before setReplyInfo because setContent
     * uses the builder and spans it creates.
     */
    public KYArticleReplyText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        style = new SpannableStringBuilder();
        // A missing callback or user only skips the forward; the click is still passed to the
        // analytics tracking helper.
        replyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (callBack != null && mUser != null) {
                    callBack.onClickUser(mUser);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(mClickColor);
                ds.setUnderlineText(false);
            }
        };

        targetClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (callBack != null && mAtUser != null) {
                    callBack.onClickAtUser(mAtUser);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(mClickColor);
                ds.setUnderlineText(false);
            }
        };

        // Passes the reply's image string, read when the link is tapped, to the callback.
        linkClickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (callBack != null && mReplyInfo != null) {
                    callBack.onClickPreviewImg(mReplyInfo.getImage());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(mClickColor);
                ds.setUnderlineText(false);
            }
        };
    }

    public void setOnCommentOperationCallBack(OnCommentOperationCallBack callBack) {
        this.callBack = callBack;
    }


    public interface OnCommentOperationCallBack {
        void onClickUser(UserBean user);

        void onClickAtUser(UserBean atUser);

        void onClickPreviewImg(String imgUrl);
    }
}
