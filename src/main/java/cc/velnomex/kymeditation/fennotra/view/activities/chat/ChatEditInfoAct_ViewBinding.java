/*
 * Binds the next button, the text editor and the character counter from a source view into the
 * activity's fields; each id must be present or binding fails. The one-argument constructor uses
 * the window's decor view. unbind clears the three fields before calling the parent's unbind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

public class ChatEditInfoAct_ViewBinding extends CBaseAct_ViewBinding {
    private ChatEditInfoAct target;

    public ChatEditInfoAct_ViewBinding(ChatEditInfoAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatEditInfoAct_ViewBinding(ChatEditInfoAct target, View source) {
        super(target, source);

        this.target = target;

        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatEditInfoAct target = this.target;
        // Clearing target first means a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNext = null;
        target.et = null;
        target.tvNum = null;

        super.unbind();
    }
}
