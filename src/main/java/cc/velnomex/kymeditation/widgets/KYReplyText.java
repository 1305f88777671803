/*
 * Builds a reply line from the sender name, an optional " 回复 " plus the target name, a colon, the
 * reply text and an optional picture icon followed by a 查看图片 link, as one spanned string. Callers
 * set these through the chainable setters and then must call update(), which rebuilds the whole
 * string from the fields. Three click spans made once in init() forward taps to
 * OnCommentOperationCallBack. URL-like runs found by a regex open through KYRouter instead. The
 * two bitmap helpers scale a drawable to a given size.
 */
package cc.velnomex.kymeditation.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.KYIndex;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.utils.KYRegexUtils;
import cc.velnomex.kymeditation.utils.KYStringUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

/**
 * 回复相关的自定义 TextView
 */
public class KYReplyText extends AppCompatTextView {
    private static final String REPLY = " 回复 ";
    private static final String COLON = ": ";
    private static final String LINK_TEXT = "查看图片";
    private static final String TAG = "KYReplyText";
    /**
     * Cast to Activity for router jumps in update(), so a non-Activity context makes those link
     * taps throw ClassCastException.
     */
    private final Context mContext;

    private UserBean mAtUser;
    private String mReplyImage;

    /**
     * Reused across update() calls: it is cleared, refilled and then handed to setText each time.
     */
    private SpannableStringBuilder style;
    private String mReplyContent;
    private UserBean mUser;
    /**
     * mStart and mEnd are scratch offsets for the segment update() is currently building, and
     * carry no meaning between calls.
     */
    private int mStart;
    private int mEnd;

    /**
     * Click spans read this when they draw, but ForegroundColorSpans copy it when update() runs,
     * so setClickColor needs a following update() to recolour everything.
     */
    private int mClickColor = Color.parseColor("#665EFF");
    private ClickableSpan replyClickableSpan;
    private ClickableSpan targetClickableSpan;
    private ClickableSpan linkClickableSpan;

    private OnCommentOperationCallBack callBack;

    public interface OnCommentOperationCallBack {
        void onClickUser(UserBean user);

        void onClickAtUser(UserBean atUser);

        void onClickPreviewImg(String replyImgUrl);
    }


    public KYReplyText(Context context) {
        this(context, null);
    }

    public KYReplyText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KYReplyText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        init();
    }

    /**
     * Each span reads mUser, mAtUser, mReplyImage and callBack when tapped, not when built, so
     * setters called after update() change what a tap reports. A null callback or user leaves the
     * tap only tracked.
     */
    private void init() {
        style = new SpannableStringBuilder();

        replyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (callBack != null && mUser != null)
                    callBack.onClickUser(mUser);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mClickColor);
                ds.setUnderlineText(false);
            }
        };

        targetClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (callBack != null && mAtUser != null)
                    callBack.onClickAtUser(mAtUser);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mClickColor);
                ds.setUnderlineText(false);
            }
        };

        linkClickableSpan = new ClickableSpan(){
            @Override
            public void onClick(View view) {
                if (callBack != null)
                    callBack.onClickPreviewImg(mReplyImage);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mClickColor);
                ds.setUnderlineText(false);
            }
        };
    }

    public KYReplyText setUser(UserBean mUser) {
        this.mUser = mUser;
        return this;
    }

    public KYReplyText setAtUser(UserBean mAtUser) {
        this.mAtUser = mAtUser;
        return this;
    }

    public KYReplyText setReplyText(String mReplyContent) {
        this.mReplyContent = mReplyContent;
        return this;
    }

    public KYReplyText setReplyImage(String mReplyImage) {
        this.mReplyImage = mReplyImage;
        return this;
    }

    /**
     * Example with sender "Ann" and target "Bob": the sender span covers offsets 0 to 3. " 回复 " is
     * four characters, so the target span runs from 7 over "Bob: " to 12. Without a target it
     * covers only ": ".
     */
    public void update() {
        style.clear();
        mStart = 0;
        if (mUser != null) {
            CharSequence postName = KYStringUtils.getEllipseText(mUser.getName()); // 截取回复人
            style.append(postName);
        }
        // With no sender, mStart and mEnd are both 0, so both sender spans are empty.
        mEnd = style.length();
        final ForegroundColorSpan colorSpan = new ForegroundColorSpan(mClickColor);
        style.setSpan(colorSpan, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(replyClickableSpan, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mStart = style.length();
        if (mAtUser != null) {
            style.append(REPLY);
            mStart = style.length();
            CharSequence atName = KYStringUtils.getEllipseText(mAtUser.getName()); // 截取回复 @ 某人的名字
            style.append(atName);
        }
        style.append(COLON);
        mEnd = style.length();
        style.setSpan(targetClickableSpan, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(colorSpan, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!StringUtils.isEmpty(mReplyContent)) {
            style.append(mReplyContent);
        }

        // The pattern runs over the whole assembled text, names and colon included, so a name that
        // looks like a domain also becomes a router link. Matches are taken before the picture
        // segment is appended, so their offsets stay valid.
        List<KYIndex> list = KYRegexUtils.getMatches("((http|ftp|https|kycc):\\/\\/)?[-a-zA-Z0-9@:%._\\+~#=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%_\\+.~#?&//=]*)", style.toString());
        for (final KYIndex index : list){
            ForegroundColorSpan fcs = new ForegroundColorSpan(mClickColor);
            // A new span per match, shadowing the field, so each tap routes its own matched text.
            ClickableSpan linkClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                KYRouter.getInstance().onUniversityRouterJump((Activity) mContext, index.getContent());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mClickColor);
                ds.setUnderlineText(false);
            }
        };
            style.setSpan(linkClickableSpan, index.getStart(), index.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(fcs, index.getStart(), index.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A null or whitespace-only image string trims to empty and skips the picture segment.
        if (!StringUtils.isEmpty(StringUtils.trimToEmpty(mReplyImage))) {
            //给占位符转换成ImageSpan
            CenteredImageSpan imageSpan = new CenteredImageSpan(mContext, R.drawable.icon_pic_holder);
            imageSpan.setImageSize(getTextSize());

            style.append(" ");
            mStart = style.length();
            style.append("<K>");
            // "<K>" is three characters, so mEnd = mStart + 3 covers exactly the placeholder. For
            // example, with 20 characters before it, the space puts mStart at 21 and mEnd at 24.
            mEnd = mStart + 1 + 2;
            style.append(" ");
            //设置TextView局部颜色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            // The transparent colour hides the placeholder characters under the image span.
            style.setSpan(foregroundColorSpan, mStart, mEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // ImageSpan置于SpannableStringBuilder中
            style.setSpan(imageSpan, mStart, mEnd, 1);

            mStart = style.length();
            style.append(LINK_TEXT);
            mEnd = style.length();

            //给查看图片加入点击事件
            style.setSpan(linkClickableSpan, mStart, mEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(colorSpan, mStart, mEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(style);
    }

    public void setClickColor(int color) {
        this.mClickColor = color;
    }

    /**
     * Scales each axis by target size over intrinsic size. For example, a 48×48 drawable with w=24
     * and h=32 gives sx 0.5 and sy about 0.67. A drawable with no positive intrinsic size makes
     * drawableToBitmap throw IllegalArgumentException.
     */
    private Drawable zoomDrawable(final Drawable drawable, final int w, final int h) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(drawable); // drawable 转换成 bitmap
        Matrix matrix = new Matrix(); // 创建操作图片的 matrix 对象
        float sx = ((float) w / width); // 计算缩放比例
        float sy = ((float) h / height);
        matrix.postScale(sx, sy); // 设置缩放比例
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);   // 建立新的 bitmap ,其内容是对原 bitmap 的缩放后的
        return new BitmapDrawable(null, newbmp);
    }

    // drawable 转换成 bitmap
    private Bitmap drawableToBitmap(final Drawable drawable) {
        int width = drawable.getIntrinsicWidth(); // 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();

        // Keeps an alpha channel unless the drawable reports itself opaque, in which case 16-bit
        // RGB_565 is enough.
        Bitmap.Config config =  drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;  // 取 drawable 的颜色格式

        Bitmap bitmap = Bitmap.createBitmap(width, height, config); // 创建bitmap

        Canvas canvas = new Canvas(bitmap);   // 建立对应 bitmap 的画布
        drawable.setBounds(0, 0, width, height);  // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Replaces any earlier callback, and null turns the three tap callbacks into tracking only.
     */
    public void setOnCommentOperationCallBack(final OnCommentOperationCallBack callBack) {
        this.callBack = callBack;
    }
}
