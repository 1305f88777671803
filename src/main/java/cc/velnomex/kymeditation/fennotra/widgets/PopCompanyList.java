/*
 * Shows a dropdown list of company search results under an anchor view; tapping a row passes that
 * company's name to ToastUtils.showShort. initPop must run first, because it inflates the layout
 * and builds the adapter and the PopupWindow that show and dismiss use. It also keeps the context
 * that show needs to resolve its offsets. Each show call replaces the adapter's whole list before
 * displaying the window.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.CompanySearchBean;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class PopCompanyList {
    private PopupWindow pop;
    private MRecyclerView rv;
    private BaseRecyclerAdapter adapter;
    private Context cxt;

    public void initPop(Context cxt) {
        this.cxt = cxt;
        View view = LayoutInflater.from(cxt).inflate(R.layout.pop_company_list, null);
        rv = view.findViewById(R.id.rv);
        // Each row binds its ResultBean's name into R.id.tv, reading from the adapter's mList.
        adapter = new BaseRecyclerAdapter<CompanySearchBean.ResultBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_company;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.setText(R.id.tv, mList.get(position).getName());
                // The listener keeps the position from bind time, so a tap reads whichever item is
                // at that index in mList when the tap happens.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShort(mList.get(position).getName());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        rv.setAdapter(adapter);
        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.PopupWindowAnimation);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // The background drawable, together with the focusable and outside-touchable settings,
        // lets a tap outside the window or the back key dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
    }

    public void show(View anchor, List<CompanySearchBean.ResultBean> data) {
        // replaceList runs outside the try block, so calling show before initPop throws on the
        // null adapter instead of the exception being ignored.
        adapter.replaceList(data);
        try {
            // The negated dp_9 pixel size moves the window left of the anchor's left edge, and
            // dp_2 drops it slightly below the anchor; any exception while showing is ignored.
            int xOff = -cxt.getResources().getDimensionPixelOffset(R.dimen.dp_9);
            int yOff = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
            pop.showAsDropDown(anchor, xOff, yOff);
        } catch (Exception e) {
        }
    }

    public void dismiss() {
        // This guard lets dismiss be called before initPop has created the window.
        if (pop == null) return;
        pop.dismiss();
    }
}
