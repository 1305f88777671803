/*
 * ButterKnife binding for ExamProcessActivity, built on the toolbar binding of its base activity.
 * The constructor lets the base class bind its own views first, then looks up twelve views under
 * the root and assigns them to the activity's fields. unbind nulls those twelve fields and then
 * hands over to the base class so it can clear its own.
 */
package cc.velnomex.kymeditation.business.exams;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.view.KYTabFrameLayout;
import cc.velnomex.kymeditation.view.XHorizontalProgressBar;
import cc.velnomex.kymeditation.widgets.ExamRecyclerView;
import cc.velnomex.kymeditation.widgets.KYChatEditText;

/**
 * 考试处理界面
 */
public class ExamProcessActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private ExamProcessActivity target;

    public ExamProcessActivity_ViewBinding(ExamProcessActivity target) {
        // Without an explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ExamProcessActivity_ViewBinding(ExamProcessActivity target, View source) {
        // The base binding runs first so the toolbar views are set before this class's fields.
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing or the view has the wrong type, so the layout
        // must hold all twelve.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", ExamRecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLayBottomMenu = Utils.findRequiredViewAsType(source, R.id.fl_bottom_menu, "field 'mLayBottomMenu'", FrameLayout.class);
        target.mLayEdit = Utils.findRequiredViewAsType(source, R.id.cl_exam_edit, "field 'mLayEdit'", ConstraintLayout.class);
        target.mLayCheckReport = Utils.findRequiredViewAsType(source, R.id.cl_exam_report, "field 'mLayCheckReport'", ConstraintLayout.class);
        target.mLayTab = Utils.findRequiredViewAsType(source, R.id.lay_tab, "field 'mLayTab'", KYTabFrameLayout.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", KYChatEditText.class);
        target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mBtnSend'", AppCompatTextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.xhpb, "field 'mProgressBar'", XHorizontalProgressBar.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress_num, "field 'mTvProgress'", AppCompatTextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.mLayProgress = Utils.findRequiredViewAsType(source, R.id.cl_progress, "field 'mLayProgress'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ExamProcessActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mLayBottomMenu = null;
        target.mLayEdit = null;
        target.mLayCheckReport = null;
        target.mLayTab = null;
        target.etInput = null;
        target.mBtnSend = null;
        target.mProgressBar = null;
        target.mTvProgress = null;
        target.llTop = null;
        target.mLayProgress = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
