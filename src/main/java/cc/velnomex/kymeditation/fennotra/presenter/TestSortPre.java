/*
 * Loads exam categories and selects one, either by a given id or by a list position. It then
 * requests the first page of exams sorted by order count, filtered by that category. Paging uses
 * the offset field in steps of 10, and a page shorter than 10 ends loading. The fields id and
 * offset carry state between calls. setTitleTag builds, apart from the requests, a title row with
 * an optional rounded tag into a container.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ITestSortView;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamCategoryBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamCategoryListBean;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CRoundTextView;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TestSortPre extends BasePresenter<ITestSortView> {
    private final CBaseAct act;
    /**
     * Pixel sizes of dp_1, dp_2 and dp_3, resolved once here and used as margins and padding in
     * setTitleTag.
     */
    private final int dp1, dp2, dp3;
    private int pos = 0;
    /**
     * The last selected category id. setUI keeps it when a position is out of range, and it feeds
     * the exam list request.
     */
    private String id;
    private final Model model;
    private final NetControl.TaskListener listener;
    private int offset = 0;
    public TestSortPre(CBaseAct act, NetControl.TaskListener listener) {
        model = new Model();
        this.act = act;
        this.listener = listener;
        dp1 = act.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        dp2 = act.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp3 = act.getResources().getDimensionPixelOffset(R.dimen.dp_3);
    }

    /**
     * The view receives the full category list before the selection is applied. paramId wins over
     * pos whenever it is non-empty.
     */
    public void getExamCategory(String paramId,int pos) {
        model.getExamCategory().subscribe(new NetObserver<ExamCategoryBean>(listener, true) {
            @Override
            public void onComplete(ExamCategoryBean bean) {
                super.onComplete(bean);
                if (bean == null || bean.getResult() == null) {
                    return;
                }
                List<ExamCategoryBean.ResultBean> items = bean.getResult();
                pre.get().getExamCate(items);
                setUI(paramId,pos,items);
            }
        });
    }

    /**
     * An empty or null list does nothing at all, so no exam list request is made. A non-empty id
     * is stored and matched against each category. Otherwise the position picks the category.
     */
    private void setUI(String id, int position, List<ExamCategoryBean.ResultBean> list) {

        if (!CollectionUtil.isEmpty(list)) {
            if (!TextUtils.isEmpty(id)) {
                this.id = id;
                // range emits every index from 0 to size-1. Each index whose category id, as text,
                // equals id goes to getExamSel. For example, id "5" with ids 3, 5 and 8 selects
                // index 1. If nothing matches, no index is reported, but the id is still used
                // below.
                Observable.range(0, list.size())
                        .filter(integer -> {
                            String resultId = "" + list.get(integer).getId();
                            return TextUtils.equals(id, resultId);
                        }).subscribe(integer -> pre.get().getExamSel(integer));
            } else {
                pos = position;
                // Out-of-range indexes leave this.id as it was. The list request then
                // uses the previous id, or no category.
                if (pos >= 0 && pos < list.size()) {
                    this.id = "" + list.get(pos).getId();
                }
            }
            // The view gets the chosen id before the first page is requested with loading shown.
            pre.get().getExamId(this.id);
            getExamList(true, this.id, true);
        }
    }
    public void getExamList(boolean isRefresh, String id, boolean showLoading) {
        if (isRefresh) {
            offset = 0;
        }
        Map<String, String> map = new HashMap<>();
        // category_id is left out for an empty id, for "null" in any letter case (which is what
        // string concatenation gives for a null value), and for "0". The request then goes without
        // a category filter.
        if (!StringUtils.isEmpty(id) && !StringUtils.equalsIgnoreCase(id, "null") && !TextUtils.equals(id, "0")) {
            map.put("category_id", id);
        }
        map.put("sort", "order_count");
        map.put("offset", "" + offset);
        // The limit of 10 matches the step added to offset and the short-page test below.
        map.put("limit", "10");
        model.getExamList(map).subscribe(new NetObserver<ExamCategoryListBean>(listener, showLoading) {
            @Override
            public void onComplete(ExamCategoryListBean bean) {
                super.onComplete(bean);
                if (bean == null || bean.getResult() == null) {
                    return;
                }
                // The offset moves on by 10 even when fewer items came back. Any later request
                // after a short page would start past the end.
                offset += 10;
                List<ExamCategoryListBean.ResultBean.ListBean> beans = bean.getResult().getList();
                if (isRefresh) {
                    pre.get().getExamList(beans);
                } else {
                    pre.get().moreAdapterUI(beans);
                }
                // Fewer items than the limit means this was the last page. For example, 4 items
                // mark loading as finished.
                if (beans.size() < 10) {
                    pre.get().loadMoreFinished(true);
                }
            }
        });
    }
    /**
     * Any previous content of the container is replaced. The title text is one line, ellipsized at
     * the end, and fills the row width through weight 1, with a dp2 gap on its right. The tag is
     * appended after it only when tag is non-empty.
     */
    public void setTitleTag(Context context, String title, LinearLayout container, String tag) {
        LinearLayout titleTag = new LinearLayout(context);
        titleTag.setGravity(Gravity.CENTER);

        TextView textView = new TextView(context);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(title);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(ContextCompat.getColor(context, R.color.c000102));
        int size = context.getResources().getDimensionPixelSize(R.dimen.sp_14);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        LinearLayout.LayoutParams node = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        node.setMargins(0, 0, dp2, 0);
        node.weight = 1;
        textView.setLayoutParams(node);
        titleTag.addView(textView);

        // Clearing first makes repeated calls replace the row instead of stacking rows.
        container.removeAllViews();
        container.addView(titleTag);

        if (!TextUtils.isEmpty(tag)) {
            LinearLayout tagLayout = new LinearLayout(context);
            CRoundTextView tagTv = new CRoundTextView(context);
            tagTv.setGravity(Gravity.CENTER);
            tagTv.setText(tag);
            tagTv.setTextColor(ContextCompat.getColor(context, R.color.c909299));
            int textSize = context.getResources().getDimensionPixelSize(R.dimen.sp_9);
            tagTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tagParams.leftMargin = dp3;
            tagParams.rightMargin = dp3;
            tagTv.setLayoutParams(tagParams);
            // Padding of dp3 left and right and dp1 top and bottom keeps the tag text inside the
            // rounded border background.
            tagTv.setPadding(dp3, dp1, dp3, dp1);
            tagTv.setBackgroundResource(R.drawable.rect_r2_c1c3cc_tra);
            tagLayout.addView(tagTv);

            titleTag.addView(tagLayout);
        }
    }
}
