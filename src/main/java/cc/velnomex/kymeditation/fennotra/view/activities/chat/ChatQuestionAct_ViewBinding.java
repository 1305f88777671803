/*
 * Binds ChatQuestionAct's tvNext and llQuestions by id after the base binding, and clears them in
 * unbind. No click listeners are attached here, because the activity sets them itself in
 * initListener.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

public class ChatQuestionAct_ViewBinding extends CBaseAct_ViewBinding {
    private ChatQuestionAct target;

    @UiThread
    public ChatQuestionAct_ViewBinding(ChatQuestionAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatQuestionAct_ViewBinding(ChatQuestionAct target, View source) {
        super(target, source);

        this.target = target;

        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.llQuestions = Utils.findRequiredViewAsType(source, R.id.llQuestions, "field 'llQuestions'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChatQuestionAct target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNext = null;
        target.llQuestions = null;

        super.unbind();
    }
}
