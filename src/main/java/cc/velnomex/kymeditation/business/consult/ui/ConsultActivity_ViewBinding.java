/*
 * Binds the consult screen's chat views onto fields of a ConsultActivity and clears them again on
 * unbind. The constructor first lets the base toolbar binding attach its own views. It then looks
 * up each id inside the given root view and casts it to the field's type. Unbind reverses this: it
 * nulls every field before handing over to the base class. The one-argument constructor searches
 * the whole window, so it must run after the activity's content view is set.
 */
package cc.velnomex.kymeditation.business.consult.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.view.KYTabFrameLayout;
import cc.velnomex.kymeditation.widgets.KYChatEditText;

public class ConsultActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    /**
     * Holds the activity until unbind and is null afterwards, which is how a second unbind is
     * detected.
     */
    private ConsultActivity target;

    public ConsultActivity_ViewBinding(ConsultActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ConsultActivity_ViewBinding(ConsultActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws an exception whose message names the quoted field if the id is
        // missing from the source tree or the view has another type, so the layout and these field
        // types must stay in step.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.tvChatSend = Utils.findRequiredViewAsType(source, R.id.tv_chat_send, "field 'tvChatSend'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", KYChatEditText.class);
        target.mRivChooseImg = Utils.findRequiredViewAsType(source, R.id.fond_add_image, "field 'mRivChooseImg'", FontImageView.class);
        target.mLayMenus = Utils.findRequiredViewAsType(source, R.id.cl_menus, "field 'mLayMenus'", ConstraintLayout.class);
        target.mLayTab = Utils.findRequiredViewAsType(source, R.id.lay_tab, "field 'mLayTab'", KYTabFrameLayout.class);
        target.mImgAddPicture = Utils.findRequiredViewAsType(source, R.id.iv_add_img, "field 'mImgAddPicture'", AppCompatImageView.class);
        target.mImgAOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'mImgAOrder'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        ConsultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.tvChatSend = null;
        target.etInput = null;
        target.mRivChooseImg = null;
        target.mLayMenus = null;
        target.mLayTab = null;
        target.mImgAddPicture = null;
        target.mImgAOrder = null;
        super.unbind();
    }
}
