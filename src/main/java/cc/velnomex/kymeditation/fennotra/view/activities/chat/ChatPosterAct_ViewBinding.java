/*
 * Wires ChatPosterAct's views and clicks. The constructor looks up each bound view by id in the
 * given root and stores it in the activity's fields. For the four clickable views it also keeps a
 * reference and attaches a listener that forwards to onViewClicked. unbind reverses this by
 * clearing the activity's fields and detaching those listeners, and it may run only once per
 * binding.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

import com.dd.ShadowLayout;

public class ChatPosterAct_ViewBinding extends CBaseAct_ViewBinding {
    private ChatPosterAct target;

    private View slCloseClickView;
    private View ivSaveClickView;
    private View ivWXCClickView;
    private View ivWXClickView;

    @UiThread
    public ChatPosterAct_ViewBinding(ChatPosterAct target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatPosterAct_ViewBinding(final ChatPosterAct target, View source) {
        // The base binding handles the fields declared in CBaseAct before this class fills the
        // ChatPosterAct ones.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the field named in the
        // message, when the id is absent or the view has another type.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
        View view;
        // slClose is found as a plain View first so the same reference can be cast into the field
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.slClose, "field 'slClose' and method 'onViewClicked'");
        target.slClose = Utils.castView(view, R.id.slClose, "field 'slClose'", ShadowLayout.class);
        slCloseClickView = view;
        // ButterKnife's debouncing listener drops a click that follows another debounced click
        // before the next frame. Otherwise it hands the view to onViewClicked, which switches on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", AppCompatImageView.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        View ivSave;
        ivSave = Utils.findRequiredView(source, R.id.ivSave, "field 'ivSave' and method 'onViewClicked'");
        target.ivSave = Utils.castView(ivSave, R.id.ivSave, "field 'ivSave'", ImageView.class);
        ivSaveClickView = ivSave;
        ivSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view1;
        view1 = Utils.findRequiredView(source, R.id.ivWXC, "field 'ivWXC' and method 'onViewClicked'");
        target.ivWXC = Utils.castView(view1, R.id.ivWXC, "field 'ivWXC'", ImageView.class);
        ivWXCClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2;
        view2 = Utils.findRequiredView(source, R.id.ivWX, "field 'ivWX' and method 'onViewClicked'");
        target.ivWX = Utils.castView(view2, R.id.ivWX, "field 'ivWX'", ImageView.class);
        ivWXClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChatPosterAct target = this.target;
        // target is cleared first, so a second unbind throws instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.slClose = null;
        target.bg = null;
        target.sv = null;
        target.ivSave = null;
        target.ivWXC = null;
        target.ivWX = null;
        target.llMore = null;
        target.rlBottom = null;
        target.ll = null;
        target.rl = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        slCloseClickView.setOnClickListener(null);
        slCloseClickView = null;
        ivSaveClickView.setOnClickListener(null);
        ivSaveClickView = null;
        ivWXCClickView.setOnClickListener(null);
        ivWXCClickView = null;
        ivWXClickView.setOnClickListener(null);
        ivWXClickView = null;

        super.unbind();
    }
}
