/*
 * Creates MagicIndicator tab title views and indicator lines, with one factory method per screen
 * style. Title factories take an activity or context, the label list and the index being rendered.
 * They return null when the context is null or the list is empty. Otherwise they return a new
 * title view of a chosen class, with its text, size, padding and normal and selected colours set
 * from resources. Indicator factories set the line mode, size, corner radius, interpolators and
 * colour. No state is shared between calls, and each non-null result is a freshly created view.
 */
package cc.velnomex.kymeditation.business.community.helpr;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.exam.ExamCate;
import cc.velnomex.kymeditation.bean.news.NewsTag;
import cc.velnomex.kymeditation.bean.subject.SubjectGenre;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.MScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.ArcPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SubjectTagTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.TeaPartyTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.TransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.UserFollowTransitionPagerTitleView;

public class IndicatorHelper {

    /**
     * Only the context and the list are guarded, so a position outside the list still throws
     * IndexOutOfBoundsException from get. The size goes through SizeUtils.dp2px and is applied as
     * raw pixels because of COMPLEX_UNIT_PX.
     */
    public static SimplePagerTitleView initTitleView(FragmentActivity activity, List<String> mDataList, int position) {
        if (activity == null || CollectionUtil.isEmpty(mDataList)) {
            return null;
        }
        SimplePagerTitleView commonPagerTitleView = new ColorFlipPagerTitleView(activity);
        commonPagerTitleView.setText(mDataList.get(position));
        commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px((float) (15)));
        int paddingLeft = commonPagerTitleView.getPaddingLeft();
        int paddingRight = commonPagerTitleView.getPaddingRight();
        // This widens horizontal padding to five thirds of the view's current value and forces
        // vertical padding to zero. Multiplication comes before integer division, so 30 becomes 50
        // and 10 becomes 16 (50 / 3 truncated).
        commonPagerTitleView.setPadding(paddingLeft * 5 / 3, 0, paddingRight * 5 / 3, 0);
        commonPagerTitleView.setNormalColor(activity.getResources().getColor(R.color.c_BABDC3));
        commonPagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.c_33383E));
        return commonPagerTitleView;
    }

    /**
     * A scaling title view at size 20 (through dp2px, in pixels); its default padding is left
     * unchanged.
     */
    public static SimplePagerTitleView initCommunityPagerTitleView(FragmentActivity activity, List<String> mDataList, int position) {
        if (activity == null || CollectionUtil.isEmpty(mDataList)) {
            return null;
        }
        SimplePagerTitleView commonPagerTitleView = new MScaleTransitionPagerTitleView(activity);
        commonPagerTitleView.setText(mDataList.get(position));
        commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px((float) (20)));
        commonPagerTitleView.setNormalColor(activity.getResources().getColor(R.color.cB5BAC8));
        commonPagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.c4E5260));
        return commonPagerTitleView;
    }

    /**
     * A null SubjectGenre at the position leaves the text unset, but the styled view is still
     * returned rather than null.
     */
    public static SimplePagerTitleView initSubjectGenreTitleView(FragmentActivity activity, List<SubjectGenre> mDataList, int position) {
        if (activity == null || CollectionUtil.isEmpty(mDataList)) {
            return null;
        }
        SimplePagerTitleView commonPagerTitleView = new SubjectTagTitleView(activity);
        commonPagerTitleView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_round_rect));
        SubjectGenre subjectGenre = mDataList.get(position);
        if (subjectGenre != null) {
            commonPagerTitleView.setText(subjectGenre.getTitle());
        }
        commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px((float) (12)));
        // This keeps the current left and right padding and only zeroes top and bottom.
        commonPagerTitleView.setPadding(commonPagerTitleView.getPaddingLeft(), 0, commonPagerTitleView.getPaddingRight(), 0);
        commonPagerTitleView.setNormalColor(activity.getResources().getColor(R.color.c_3D4259));
        commonPagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.white));
        return commonPagerTitleView;
    }

    /**
     * Same styling as the SubjectGenre variant, with the label taken from a NewsTag; a null tag
     * leaves the text unset.
     */
    public static SimplePagerTitleView initNewsTagTitleView(FragmentActivity activity, List<NewsTag> mDataList, int position) {
        if (activity == null || CollectionUtil.isEmpty(mDataList)) {
            return null;
        }
        SimplePagerTitleView commonPagerTitleView = new SubjectTagTitleView(activity);
        commonPagerTitleView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_round_rect));
        NewsTag newsTag = mDataList.get(position);
        if (newsTag != null) {
            commonPagerTitleView.setText(newsTag.getTitle());
        }
        commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px((float) (12)));
        commonPagerTitleView.setPadding(commonPagerTitleView.getPaddingLeft(), 0, commonPagerTitleView.getPaddingRight(), 0);
        commonPagerTitleView.setNormalColor(activity.getResources().getColor(R.color.c_3D4259));
        commonPagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.white));
        return commonPagerTitleView;
    }

    /**
     * Same layout as the tag variants, but with a different background drawable and normal colour;
     * a null ExamCate leaves the text unset.
     */
    public static SimplePagerTitleView initExamTagTitleView(FragmentActivity activity, List<ExamCate> mDataList, int position) {
        if (activity == null || CollectionUtil.isEmpty(mDataList)) {
            return null;
        }
        SimplePagerTitleView commonPagerTitleView = new SubjectTagTitleView(activity);
        commonPagerTitleView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rect_r4_c1c3cc_tra));
        ExamCate account = mDataList.get(position);
        if (account != null) {
            commonPagerTitleView.setText(account.getTitle());
        }
        commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px((float) (12)));
        commonPagerTitleView.setPadding(commonPagerTitleView.getPaddingLeft(), 0, commonPagerTitleView.getPaddingRight(), 0);
        commonPagerTitleView.setNormalColor(activity.getResources().getColor(R.color.cC1C3CC));
        commonPagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.white));
        return commonPagerTitleView;
    }

    /**
     * Matches the exam tag style for plain strings; the element at position is passed to setText
     * without a null check.
     */
    public static SimplePagerTitleView initCollectTagTitleView(FragmentActivity activity, List<String> mDataList, int position) {
        if (activity == null || CollectionUtil.isEmpty(mDataList)) {
            return null;
        }
        SimplePagerTitleView commonPagerTitleView = new SubjectTagTitleView(activity);
        commonPagerTitleView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rect_r4_c1c3cc_tra));
        commonPagerTitleView.setText(mDataList.get(position));
        commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px((float) (12)));
        commonPagerTitleView.setPadding(commonPagerTitleView.getPaddingLeft(), 0, commonPagerTitleView.getPaddingRight(), 0);
        commonPagerTitleView.setNormalColor(activity.getResources().getColor(R.color.cC1C3CC));
        commonPagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.white));
        return commonPagerTitleView;
    }


    /**
     * An arc indicator with a fixed width of 46 through dp2px. The two interpolators differ, so
     * the line's ends follow a page scroll at different rates.
     */
    public static ArcPagerIndicator getArcPagerIndicator(Context context) {
        ArcPagerIndicator arcPagerIndicator = new ArcPagerIndicator(context);
        // MODE_EXACTLY makes the indicator use the width set on the next line instead of sizing to
        // the title.
        arcPagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        arcPagerIndicator.setLineWidth(SizeUtils.dp2px((float) (46)));
        arcPagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        arcPagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
        arcPagerIndicator.setColors(context.getResources().getColor(R.color.cEAE4D9));
        return arcPagerIndicator;
    }


    public static LinePagerIndicator getLinePagerIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(SizeUtils.dp2px((float) (3)));
        linePagerIndicator.setLineWidth(SizeUtils.dp2px((float) (16)));
        linePagerIndicator.setRoundRadius(SizeUtils.dp2px((float) (1)));
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
        linePagerIndicator.setColors(context.getResources().getColor(R.color.c1A1A1A));
        return linePagerIndicator;
    }


    /**
     * Zero height and width give the navigator an indicator object with nothing visible to draw,
     * so its colour has no visible effect.
     */
    public static LinePagerIndicator getNullLinePagerIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(0);
        linePagerIndicator.setLineWidth(0);
        linePagerIndicator.setColors(context.getResources().getColor(R.color.c1A1A1A));
        return linePagerIndicator;
    }

    /**
     * lineHeight is applied as given, in pixels, while the width of 32 and the radius of 3 are
     * converted through dp2px; callers must convert the height themselves.
     */
    public static LinePagerIndicator getLinePagerIndicator(Context context, int lineHeight) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(lineHeight);
        linePagerIndicator.setLineWidth(SizeUtils.dp2px((float) (32)));
        linePagerIndicator.setRoundRadius(SizeUtils.dp2px((float) (3)));
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
        linePagerIndicator.setColors(context.getResources().getColor(R.color.c1A1A1A));
        return linePagerIndicator;
    }

    /**
     * The defaults 2, 50 and 3 are dp-style numbers that the overload converts; the last argument
     * is a colour resource id.
     */
    public static LinePagerIndicator getModeExactlyIndicator(Context context) {
        return getModeExactlyIndicator(context, 2, 50, 3, R.color.c000102);
    }

    /**
     * color must be a colour resource id, because it is resolved through getResources().getColor.
     * A raw ARGB value fails that lookup with Resources.NotFoundException.
     */
    public static LinePagerIndicator getModeExactlyIndicator(Context context, int lineHeight, int lineWidth, int lineRadius, int color) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(SizeUtils.dp2px((float) (lineHeight)));
        linePagerIndicator.setLineWidth(SizeUtils.dp2px((float) (lineWidth)));
        linePagerIndicator.setRoundRadius(SizeUtils.dp2px((float) lineRadius));
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
        linePagerIndicator.setColors(context.getResources().getColor(color));
        return linePagerIndicator;
    }


    /**
     * Same padding widening as initTitleView, but at size 12 and with a different selected colour.
     */
    public static SimplePagerTitleView initSubMeditationTitleView(FragmentActivity activity, List<String> mDataList, int position) {
        if (activity == null || CollectionUtil.isEmpty(mDataList)) {
            return null;
        }
        SimplePagerTitleView commonPagerTitleView = new ColorFlipPagerTitleView(activity);
        commonPagerTitleView.setText(mDataList.get(position));
        commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px((float) (12)));
        int paddingLeft = commonPagerTitleView.getPaddingLeft();
        int paddingRight = commonPagerTitleView.getPaddingRight();
        commonPagerTitleView.setPadding(paddingLeft * 5 / 3, 0, paddingRight * 5 / 3, 0);
        commonPagerTitleView.setNormalColor(activity.getResources().getColor(R.color.c_BABDC3));
        commonPagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.c_5498C5));
        return commonPagerTitleView;
    }

    /**
     * 初始化消息主页名字
     *
     * @param activity
     * @param mDataList
     * @param position
     * @return
     */
    public static SimplePagerTitleView initMsgTitleView(FragmentActivity activity, List<String> mDataList, int position) {
        if (activity == null || CollectionUtil.isEmpty(mDataList)) {
            return null;
        }
        SimplePagerTitleView commonPagerTitleView = new MScaleTransitionPagerTitleView(activity);
        commonPagerTitleView.setText(mDataList.get(position));
        commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px((float) (18)));
        commonPagerTitleView.setNormalColor(activity.getResources().getColor(R.color.c_BABDC3));
        commonPagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.c_33383E));
        return commonPagerTitleView;
    }

    /**
     * The list here only decides whether null is returned; no label text is written into the
     * inflated layout by this method.
     */
    public static CommonPagerTitleView initNotifyMsgTitleView(FragmentActivity activity, List<String> mDataList, int position) {
        if (activity == null || CollectionUtil.isEmpty(mDataList)) {
            return null;
        }
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(activity);

// load custom layout
        View customLayout = LayoutInflater.from(activity).inflate(R.layout.ky_simple_pager_title_layout, null);
        commonPagerTitleView.setContentView(customLayout);

        return commonPagerTitleView;
    }

    /**
     * A colour-flip title at size 13 that keeps its default padding, unlike initTitleView.
     */
    public static SimplePagerTitleView initExamTitleView(FragmentActivity activity, List<String> mDataList, int position) {
        if (activity == null || CollectionUtil.isEmpty(mDataList)) {
            return null;
        }
        SimplePagerTitleView commonPagerTitleView = new ColorFlipPagerTitleView(activity);
        commonPagerTitleView.setText(mDataList.get(position));
        commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px((float) (13)));
        commonPagerTitleView.setNormalColor(activity.getResources().getColor(R.color.c_BABDC3));
        commonPagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.c_33383E));
        return commonPagerTitleView;
    }


    /**
     * Fixed bound plus a white clip colour: the label is drawn in the resource colour, and the
     * part covered by the indicator is drawn in white.
     */
    public static ClipPagerTitleView initArticlePagerTitleView(FragmentActivity activity, List<String> mDataList, int position) {
        if (activity == null || CollectionUtil.isEmpty(mDataList)) {
            return null;
        }
        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(activity);
        clipPagerTitleView.setFixedBound(true);
        clipPagerTitleView.setText(mDataList.get(position));
        // This is ClipPagerTitleView's own setTextSize, given the dp2px result directly, with no
        // unit argument.
        clipPagerTitleView.setTextSize(SizeUtils.dp2px((float) (13)));
        clipPagerTitleView.setTextColor(activity.getResources().getColor(R.color.c_2A2E43));
        clipPagerTitleView.setClipColor(Color.WHITE);
        return clipPagerTitleView;
    }

    /**
     * No mode is set, so the library's default mode applies. It uses the same colour resource as
     * initArticlePagerTitleView's normal text.
     */
    public static LinePagerIndicator getArticleLinePagerIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setLineHeight(SizeUtils.dp2px((float) (30)));
        indicator.setRoundRadius(SizeUtils.dp2px((float) (4)));
        indicator.setColors(context.getResources().getColor(R.color.c_2A2E43));
        return indicator;
    }

    public static SimplePagerTitleView initMinePagerTitleView(FragmentActivity activity, List<String> mDataList, int position) {
        if (activity == null || CollectionUtil.isEmpty(mDataList)) {
            return null;
        }

        SimplePagerTitleView commonPagerTitleView = new MScaleTransitionPagerTitleView(activity);
        commonPagerTitleView.setText(mDataList.get(position));
        // The single-argument TextView setTextSize takes scaled sp units, so this 15 is not
        // comparable to the pixel sizes set with COMPLEX_UNIT_PX above.
        commonPagerTitleView.setTextSize(15);
        commonPagerTitleView.setNormalColor(activity.getResources().getColor(R.color.cC5C5C5));
        commonPagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.c1A1A1A));
        return commonPagerTitleView;
    }

    /**
     * A Context overload with a caller-chosen size in sp; otherwise it matches the activity
     * version with its fixed size of 15.
     */
    public static SimplePagerTitleView initMinePagerTitleView(Context context, List<String> mDataList, int position, int size) {
        if (context == null || CollectionUtil.isEmpty(mDataList)) {
            return null;
        }

        SimplePagerTitleView commonPagerTitleView = new MScaleTransitionPagerTitleView(context);
        commonPagerTitleView.setText(mDataList.get(position));
        commonPagerTitleView.setTextSize(size);
        commonPagerTitleView.setNormalColor(context.getResources().getColor(R.color.cC5C5C5));
        commonPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.c1A1A1A));
        return commonPagerTitleView;
    }

    /**
     * A caller-sized (sp) title of the TeaParty class, with its own pair of colour resources.
     */
    public static SimplePagerTitleView initTeaPartySelPagerTitleView(Context context, List<String> mDataList, int position, int size) {
        if (context == null || CollectionUtil.isEmpty(mDataList)) {
            return null;
        }

        SimplePagerTitleView commonPagerTitleView = new TeaPartyTransitionPagerTitleView(context);
        commonPagerTitleView.setText(mDataList.get(position));
        commonPagerTitleView.setTextSize(size);
        commonPagerTitleView.setNormalColor(context.getResources().getColor(R.color.c40));
        commonPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.c000000));
        return commonPagerTitleView;
    }

    /**
     * Like initMinePagerTitleView, but built as a UserFollowTransitionPagerTitleView.
     */
    public static SimplePagerTitleView initUserFollowPagerTitleView(FragmentActivity activity, List<String> mDataList, int position) {
        if (activity == null || CollectionUtil.isEmpty(mDataList)) {
            return null;
        }

        SimplePagerTitleView commonPagerTitleView = new UserFollowTransitionPagerTitleView(activity);
        commonPagerTitleView.setText(mDataList.get(position));
        commonPagerTitleView.setTextSize(15);
        commonPagerTitleView.setNormalColor(activity.getResources().getColor(R.color.cC5C5C5));
        commonPagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.c1A1A1A));
        return commonPagerTitleView;
    }

    /**
     * Delegates with size 16 sp and two colour resource ids, for callers that have a single title
     * rather than a list.
     */
    public static SimplePagerTitleView initTitleView(Context context, String title) {
        return initTitleView(context, title, 16, R.color.cB5BAC8, R.color.c4E5260);
    }

    /**
     * @param context
     * @param title      标题
     * @param textSize   标题尺寸
     * @param unselColor 未选中颜色
     * @param selColor   选中颜色
     * @return
     */
    public static SimplePagerTitleView initTitleView(Context context, String title,
                                                     int textSize, int unselColor, int selColor) {
        // This guards the title string instead of a list, so an empty title yields null just as an
        // empty list does elsewhere.
        if (context == null || TextUtils.isEmpty(title)) {
            return null;
        }
        SimplePagerTitleView commonPagerTitleView = new MScaleTransitionPagerTitleView(context);
        commonPagerTitleView.setText(title);
        commonPagerTitleView.setTextSize(textSize);
        commonPagerTitleView.setNormalColor(context.getResources().getColor(unselColor));
        commonPagerTitleView.setSelectedColor(context.getResources().getColor(selColor));
        return commonPagerTitleView;
    }


    /**
     * Identical to the five-argument initTitleView, except that it builds a
     * TransitionPagerTitleView.
     */
    public static SimplePagerTitleView initTitleViewUserDetail(Context context, String title,
                                                               int textSize, int unselColor, int selColor) {
        if (context == null || TextUtils.isEmpty(title)) {
            return null;
        }
        SimplePagerTitleView commonPagerTitleView = new TransitionPagerTitleView(context);
        commonPagerTitleView.setText(title);
        commonPagerTitleView.setTextSize(textSize);
        commonPagerTitleView.setNormalColor(context.getResources().getColor(unselColor));
        commonPagerTitleView.setSelectedColor(context.getResources().getColor(selColor));
        return commonPagerTitleView;
    }

    /**
     * A scaling title at 15 sp, with its own normal colour and the same selected colour as the
     * Mine titles.
     */
    public static SimplePagerTitleView initHomePagerTitleView(FragmentActivity activity, List<String> mDataList, int position) {
        if (activity == null || CollectionUtil.isEmpty(mDataList)) {
            return null;
        }

        SimplePagerTitleView commonPagerTitleView = new MScaleTransitionPagerTitleView(activity);
        commonPagerTitleView.setText(mDataList.get(position));
        commonPagerTitleView.setTextSize(15);
        commonPagerTitleView.setNormalColor(activity.getResources().getColor(R.color.c3B3B3B));
        commonPagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.c1A1A1A));
        return commonPagerTitleView;
    }
}
