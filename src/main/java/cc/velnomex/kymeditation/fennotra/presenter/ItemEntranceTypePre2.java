/*
 * Binds an entrance row for four tools, with its own icons and labels. For the exam entry the
 * label is a SpannableString with a coloured tail, while the others use plain text. Showing,
 * hiding and click routing follow the same scheme as the other entrance binder: the row appears
 * only when a route is set, and a click hands that route to KYRouter.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.fennotra.enums.EEntranceTypeMode;
import cc.velnomex.kymeditation.fennotra.model.bean.BizBean;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;

import com.dalnotra.kotlin.utils.KYClickListener;

public class ItemEntranceTypePre2 {

    /**
     * Like the other fields, keeps its value across calls, so unmatched data reuses the previous
     * route.
     */
    private String router = "";
    private String str = "";
    private int img = 0;

    public void setViewHolder(Activity act, BaseViewHolder holder, BizBean model) {
        String data = model.getData();
        // Stays null unless the exam entry matches, which later selects the styled-text branch.
        SpannableString spanString = null;
        if (TextUtils.equals(data, "" + EEntranceTypeMode.TOOL_ENTRANCE_EXAM.getKey())) {
            str = "我完成了测评123";
            spanString = new SpannableString(str);
            ForegroundColorSpan span = new ForegroundColorSpan(act.getResources().getColor(R.color.c0175AC));
            // The span runs from index 6 to the end: with this 9-character label the first six
            // characters keep the default colour and the last three, "123", take the colour.
            spanString.setSpan(span, 6, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            img = R.mipmap.tool_easy_exam2;
            router = "fl/home/evaluation";
        } else if (TextUtils.equals(data, "" + EEntranceTypeMode.TOOL_ENTRANCE_MEDITATION.getKey())) {
            str = "我听了";
            new SpannableString(str);
            img = R.mipmap.tool_meditation2;
            router = "/tools/meditation";
        } else if (TextUtils.equals(data, "" + EEntranceTypeMode.TOOL_ENTRANCE_CBT_PLAN.getKey())) {
            str = "我做了CBT训练";
            new SpannableString(str);
            img = R.mipmap.tool_plan2;
            router = "fl/home/cbt";
        } else if (TextUtils.equals(data, "" + EEntranceTypeMode.TOOL_ENTRANCE_UNION_PLAN.getKey())) {
            str = "我做了共练营";
            new SpannableString(str);
            img = R.mipmap.tool_plan2;
            router = "fl/tab/train";
        }
        holder.setVisible(R.id.llEntranceType, View.GONE);
        if (img != 0) {
            ImageLoader.load(act, img, (ImageView) holder.get(R.id.ivEntranceType));
        }
        // A styled label takes precedence, otherwise the plain string is set if not empty.
        if (spanString != null) {
            ((TextView) holder.get(R.id.tvEntranceType)).setText(spanString);
        } else if (!TextUtils.isEmpty(str)) {
            holder.setText(R.id.tvEntranceType, str);
        }
        if (!TextUtils.isEmpty(router)) {
            // Shown only when a route exists; the row was hidden just above for reused holders.
            holder.setVisible(R.id.llEntranceType, View.VISIBLE);
            holder.get(R.id.llEntranceType).setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    // Reads the router field at click time, so the latest call on this instance
                    // decides the target.
                    KYRouter.getInstance().onUniversityRouterJump(act, router);
                }
            });
        }
    }

}
