/*
 * Static helpers for price display and exam answers, with no shared state. Most methods build a
 * SpannableStringBuilder piece by piece, recording the length before and after each append so that
 * colour, size and strikethrough spans cover exactly that piece, then set the result on a
 * TextView; each one picks a free label through KYNumerUtils.isFree. setPrice and setOriginPrice
 * instead toggle the views in a price layout, showing yuan from a VBBean or the 月亮币 unit. The
 * remaining methods turn ExamQue lists into answer maps or JSON, check completion off the main
 * thread, and scroll a RecyclerView to a question.
 */
package cc.velnomex.kymeditation.business.pagers.other;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.exam.ExamQue;
import cc.velnomex.kymeditation.network.ApiHelper;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYNumerUtils;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.bralevex.biz_kit.common.utils.AppUtil;
import com.bralevex.biz_kit.pay.KYPayModule;
import com.bralevex.biz_kit.pay.bean.KYPayCounpon;
import com.bralevex.biz_kit.pay.bean.VBBean;
import com.kotlin.ui.widget.common.number.KYNumberView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ExamHelper {

    /**
     * Shows freeText in orange when the price is free. Otherwise it shows "¥" plus the float, then
     * a grey " 月亮币" suffix at 20 pixels. For example, 12.5 gives "¥12.5 月亮币", and 12 gives "¥12.0
     * 月亮币" because the float is concatenated directly.
     */
    public static void onSetPrice(AppCompatTextView meditationPrice, float price, String freeText) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if(KYNumerUtils.isFree(price)) {
            int start1 = ssb.length();
            ssb.append(freeText);
            int end1 = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF915E")), start1, end1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {// 自定义形式样式
            int start2 = ssb.length();
            ssb.append("¥" +price);
            int end2 = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF915E")), start2, end2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            int start3 = ssb.length();
            ssb.append(" 月亮币");
            int end3 = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#B5BCCA")), start3, end3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // AbsoluteSizeSpan with one argument takes pixels, not dp, so this size does not scale
            // with screen density.
            ssb.setSpan(new AbsoluteSizeSpan(20), start3, end3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        meditationPrice.setText(ssb);
    }

    /**
     * Shows the caller's already formatted yuan text at 15dp, or freeText at 14dp when the price
     * is free, both in the same colour.
     */
    public static void onSetPriceNoCurrency(AppCompatTextView meditationPrice, float price, String yuan, String freeText) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if(KYNumerUtils.isFree(price)) {
            int start1 = ssb.length();
            ssb.append(freeText);
            int end1 = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC483")), start1, end1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(14,true), start1, end1, Spanned.SPAN_POINT_MARK);
        } else {// 自定义形式样式
            int start2 = ssb.length();
            ssb.append(yuan);
            int end2 = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC483")), start2, end2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Starting at 0 works because the builder is empty before yuan is appended, so 0
            // equals start2.
            ssb.setSpan(new AbsoluteSizeSpan(15,true), 0, end2, Spanned.SPAN_POINT_MARK);

            int start3 = ssb.length();
            // When the price is not free but not above zero, nothing is appended and both suffix
            // spans cover an empty range.
            if (price > 0){
                ssb.append(" 月亮币");
            }
            int end3 = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#C5C5C5")), start3, end3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // getDimensionPixelSize converts the dimension resource to whole pixels, as the
            // one-argument AbsoluteSizeSpan expects.
            ssb.setSpan(new AbsoluteSizeSpan(meditationPrice.getContext().getResources().getDimensionPixelSize(R.dimen.sp_11)), start3, end3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        meditationPrice.setText(ssb);
    }

    /**
     * Same layout as the five-argument overload, but all in white and followed by an optional
     * struck original price. For example, yuan "9.9", originYuan "19.9" and price 9.9 give "9.9
     * 19.9 月亮币".
     */
    public static void onSetPriceNoCurrency(AppCompatTextView meditationPrice, float price, float originPrice, String yuan, String originYuan, String freeText) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if(KYNumerUtils.isFree(price)) {
            int start1 = ssb.length();
            ssb.append(freeText);
            int end1 = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start1, end1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(17,true), start1, end1, Spanned.SPAN_POINT_MARK);
        } else {// 自定义形式样式
            int start2 = ssb.length();
            ssb.append(yuan);
            int end2 = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start2, end2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(18,true), 0, end2, Spanned.SPAN_POINT_MARK);

            int start3 = ssb.length();

            // 计算末尾原价删除线样式
            if(originPrice > 0) {
                ssb.append("  "+originYuan);
                // end2+2 skips the two spaces, so with "9.9" (end2 is 3) the strike covers indices
                // 5 to 9, which is only "19.9".
                ssb.setSpan(new StrikethroughSpan(), end2+2, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (price > 0){
                ssb.append(" 月亮币");
            }


            // start3 was taken before the original price was appended, so the white colour and
            // sp_10 size cover the spaces, the struck price and the suffix.
            int end3 = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start3, end3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(meditationPrice.getContext().getResources().getDimensionPixelSize(R.dimen.sp_10)), start3, end3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        meditationPrice.setText(ssb);
    }
    /**
     * Like the six-argument overload but in the meditation colours. The struck original price with
     * its suffix can also follow freeText, and in the paid case the suffix is added whatever the
     * price.
     */
    public static void onSetMeditationPrice(AppCompatTextView meditationPrice, float price, float originPrice, String yuan, String originYuan, String freeText) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if(KYNumerUtils.isFree(price)) {
            int start1 = ssb.length();
            ssb.append(freeText);
            int end1 = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC483")), start1, end1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(17,true), start1, end1, Spanned.SPAN_POINT_MARK);
            if(originPrice > 0){
                ssb.append("  "+originYuan);
                ssb.setSpan(new StrikethroughSpan(), end1+2, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(" 月亮币");
                int end3 = ssb.length();
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#C5C5C5")), start1+2, end3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(meditationPrice.getContext().getResources().getDimensionPixelSize(R.dimen.sp_10)), start1+2, end3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } else {// 自定义形式样式
            int start2 = ssb.length();
            ssb.append(yuan);
            int end2 = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC483")), start2, end2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(18,true), 0, end2, Spanned.SPAN_POINT_MARK);


            // 计算末尾原价删除线样式
            if(originPrice > 0) {
                ssb.append("  "+originYuan);
                ssb.setSpan(new StrikethroughSpan(), end2+2, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ssb.append(" 月亮币");

            // Starting at end2 greys the two spaces, the original price and the suffix together,
            // leaving yuan in its own colour and 18dp size.
            int start3 = end2;
            int end3 = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#C5C5C5")), start3, end3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(meditationPrice.getContext().getResources().getDimensionPixelSize(R.dimen.sp_10)), start3, end3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        meditationPrice.setText(ssb);
    }

    /**
     *
     * @param parentView 价格布局
     * @param currentPrice 当前月亮币价格
     * @param vbBean 当前选择的价格项，为空时按月亮币显示
     */
    public static void setPrice(LinearLayout parentView, float currentPrice, VBBean vbBean) {
        // parentView must contain these three ids. When the price counts as free, tvFree is shown
        // and the number and unit views are hidden.
        KYNumberView priceNumber = parentView.findViewById(R.id.priceNumberView);
        TextView yuan = parentView.findViewById(R.id.tvPriceTip);
        TextView tvFree = parentView.findViewById(R.id.tvFree);
        if (vbBean != null ){
            // dot is in hundredths of a yuan: 1990 becomes 19.9 before formatting, and a dot of 0
            // or less switches to the free label.
            long dot = vbBean.getDot();
            float realPrice = dot / 100f;
            priceNumber.setNumValue(AppUtil.INSTANCE.formatNumber(realPrice));
            yuan.setText("元");
            //价格为 0 时显示免费
            if (vbBean.getDot() <= 0){
                tvFree.setVisibility(View.VISIBLE);
                priceNumber.setVisibility(View.GONE);
                yuan.setVisibility(View.GONE);
            } else {
                tvFree.setVisibility(View.GONE);
                yuan.setVisibility(View.VISIBLE);
                priceNumber.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a VBBean the price stays in 月亮币, and whether it is free is decided by
            // KYNumerUtils.isFree instead of a dot check.
            if(KYNumerUtils.isFree(currentPrice)) {
                tvFree.setVisibility(View.VISIBLE);
                priceNumber.setVisibility(View.GONE);
                yuan.setVisibility(View.GONE);
            } else {// 自定义形式样式
                tvFree.setVisibility(View.GONE);
                priceNumber.setVisibility(View.VISIBLE);
                yuan.setVisibility(View.VISIBLE);
            }
            // The number is set after the visibility switch, so it is filled in even when its view
            // is hidden.
            priceNumber.setNumValue(AppUtil.INSTANCE.formatNumber(currentPrice));
            yuan.setText("月亮币");
        }
    }

    /**
     *
     * @param currentPrice 月亮币原价
     * @param cancelPrice 原价 TextView
     * @param vbBean 当前选择的价格项，为空时按月亮币显示
     */
    public static void setOriginPrice(float currentPrice, TextView cancelPrice, VBBean vbBean) {
        // The text is built before the coupon lookup so that the callback can reuse it; it is only
        // shown when no usable coupon comes back.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (vbBean != null ){
            long origin_dot = vbBean.getOrigin_dot();
            float realPrice = origin_dot / 100f;
            ssb.append(AppUtil.INSTANCE.formatNumber(realPrice)+"元");
            // The callback picks one of three displays: coupon info in white on its own background
            // when the coupon's dot is positive; otherwise the struck original yuan price when
            // origin_dot is positive; otherwise nothing.
            KYPayModule.INSTANCE.getUserMaxCounponWithVBid(vbBean.getId(), new Function1<KYPayCounpon, Unit>() {
                @Override
                public Unit invoke(KYPayCounpon kyPayCounpon) {
                    if (kyPayCounpon != null && kyPayCounpon.getDot() > 0){
                        cancelPrice.setVisibility(View.VISIBLE);
                        cancelPrice.setText(kyPayCounpon.formatCounpInfo());
                        cancelPrice.setTextColor(Color.WHITE);
                        cancelPrice.setBackground(cancelPrice.getContext().getDrawable(R.drawable.bg_rect_r7_f85d48));
                    } else if (vbBean.getOrigin_dot() > 0) {
                        ssb.setSpan(new StrikethroughSpan(), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        cancelPrice.setText(ssb);
                        cancelPrice.setVisibility(View.VISIBLE);
                    } else {
                        cancelPrice.setVisibility(View.GONE);
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            // Without a VBBean, a positive price shows as the formatted number followed directly
            // by 月亮币, all struck through.
            if(currentPrice > 0) {
                ssb.append(AppUtil.INSTANCE.formatNumber(currentPrice)+"月亮币");
                ssb.setSpan(new StrikethroughSpan(), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                cancelPrice.setText(ssb);
                cancelPrice.setVisibility(View.VISIBLE);
            } else {
                cancelPrice.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Fills two views. meditationPrice gets the price or freeText, and originPrice gets the struck
     * original price with an unstruck " 月亮币" suffix. For example, 30.0 becomes "30.0 月亮币", with
     * only "30.0" struck, greyed and resized.
     */
    public static void onSetPrice(TextView meditationPrice, TextView originPrice, float price, float origin_price, String freeText) {
        /**
         * 价格
         */
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if(KYNumerUtils.isFree(price)) {
            /*------------------免费：start------------------------*/
            int start1 = ssb.length();
            ssb.append(freeText);
            int end1 = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#F39B16")), start1, end1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(14,true), start1, end1, Spanned.SPAN_POINT_MARK);
            /*------------------免费：end------------------------*/
            meditationPrice.setText(ssb);


            /**
             * 价格原价
             */
            if (origin_price > 0){
                SpannableStringBuilder canclessb = new SpannableStringBuilder();

                canclessb.append(origin_price+"");
                int originPriceEnd = canclessb.length();
                canclessb.setSpan(new StrikethroughSpan(), 0, canclessb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                canclessb.append(" 月亮币");

                // Colour and size stop at originPriceEnd, so the suffix keeps the TextView's own
                // style.
                canclessb.setSpan(new ForegroundColorSpan(Color.parseColor("#9D9D9D")), 0, originPriceEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                canclessb.setSpan(new AbsoluteSizeSpan(meditationPrice.getContext().getResources().getDimensionPixelSize(R.dimen.sp_10)), 0, originPriceEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                originPrice.setText(canclessb);

                originPrice.setVisibility(View.VISIBLE);
            } else {
                // A free item without an original price hides the second view, unlike the paid
                // case below.
                originPrice.setVisibility(View.GONE);
            }

        } else {// 自定义形式样式
            /*------------------价格：start------------------------*/
            int start2 = ssb.length();
            ssb.append(price+"");
            int end2 = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#F39B16")), start2, end2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(16,true), 0, end2, Spanned.SPAN_POINT_MARK);

            meditationPrice.setText(ssb);


            if (origin_price > 0){

                /**
                 * 价格原价
                 */
                SpannableStringBuilder canclessb = new SpannableStringBuilder();

                canclessb.append(origin_price+"");
                int originPriceEnd = canclessb.length();
                canclessb.setSpan(new StrikethroughSpan(), 0, canclessb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                canclessb.append(" 月亮币");

                canclessb.setSpan(new ForegroundColorSpan(Color.parseColor("#9D9D9D")), 0, originPriceEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                canclessb.setSpan(new AbsoluteSizeSpan(meditationPrice.getContext().getResources().getDimensionPixelSize(R.dimen.sp_10)), 0, originPriceEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                originPrice.setText(canclessb);

                originPrice.setVisibility(View.VISIBLE);
            } else {
                // A paid item without an original price keeps the view visible, showing the unit
                // label alone.
                originPrice.setVisibility(View.VISIBLE);
                originPrice.setText("月亮币");
            }

        }
    }

    /**
     * Keys are question ids as strings and values are getValue results. Questions with negative
     * ids are skipped, and a later question with the same id replaces an earlier one.
     */
    public static Map<String, Object> getStringObjectMap(List<ExamQue> examQueList){
        Map<String, Object> answers = new HashMap<>();
        for (int index = 0; index < examQueList.size(); index++) {
            ExamQue examQue = examQueList.get(index);
            if (examQue.getId() < 0) {
                continue;
            }
            LogUtils.e("examQue.getValue() : " + examQue.getValue());
            // getId()+"" turns the numeric id into its decimal string; for example, 12 becomes
            // "12".
            answers.put(examQue.getId()+"", examQue.getValue());
        }
        return answers;
    }

    public static Observable<String> getExamResultJson(List<ExamQue> examQueList){
        // This is a cold Observable: the map and JSON are built on an io thread on each
        // subscription, and one string is delivered on the main thread. For example, a question
        // with id 3 ends up under the key "3" inside an "answers" object.
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    Map<String, Object> answers = getStringObjectMap(examQueList);

                    Map<String, Object> mapTemp = new HashMap<>();
                    mapTemp.put("answers", answers);
                    String json = ApiHelper.getInstance().getGsonParser().toJson(mapTemp);
                    emitter.onNext(json);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as getStringObjectMap, except that no id is skipped, so questions with negative ids are
     * kept too.
     */
    public static Map<String, Object> getCacheObjectMap(List<ExamQue> examQueList){
        Map<String, Object> answers = new HashMap<>();
        for (int index = 0; index < examQueList.size(); index++) {
            ExamQue examQue = examQueList.get(index);

            LogUtils.e("examQue.getValue() : " + examQue.getValue());
            answers.put(examQue.getId()+"", examQue.getValue());
        }
        return answers;
    }

    public static void scrollToPosition(RecyclerView recyclerView, int index){
        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        // Both positions count partly visible items as visible.
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        // Items outside the visible range are brought into view with smoothScrollToPosition. A
        // visible item is scrolled until its top meets the list's top.
        if (index < firstItem) {
            // 查找的项在当前可视区域之上
            recyclerView.smoothScrollToPosition(index);
        } else if (index <= lastItem) {
            // 查找的项在当前可视区域之内
            View childAt = recyclerView.getChildAt(index - firstItem);
            // Child views are indexed from the first visible item. For example, first 4 and index
            // 6 give child 2, and a top of 300 scrolls down by 300 pixels.
            int top = childAt.getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            // 查找的项在当前可视区域之下
            recyclerView.smoothScrollToPosition(index);
        }
    }

    public static Observable<Boolean> hasExamDone(List<ExamQue> examQueList){
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                    boolean isDone = true;
                    // The result is true only for a non-empty list whose non-null questions all
                    // report isDone. The loop stops at the first undone question, and an empty
                    // list gives false.
                    if (!CollectionUtil.isEmpty(examQueList)){
                        boolean done = true;
                        for (ExamQue que : examQueList){
                            // Null entries are skipped, so a list holding only nulls counts as
                            // done.
                            if (que == null){
                                continue;
                            }
                            done = que.isDone();
                            if (!done){
                                isDone = false;
                                break;
                            }
                        }
                    } else {
                        isDone = false;
                    }
                    emitter.onNext(isDone);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
