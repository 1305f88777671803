/*
 * Binds four views of a LoginPre.NewUserHolder from source by resource id: a header image and the
 * llNext, llOption and ll layouts. unbind nulls the same four fields.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;

public class LoginPre$NewUserHolder_ViewBinding implements Unbinder {
    private LoginPre.NewUserHolder target;

    public LoginPre$NewUserHolder_ViewBinding(LoginPre.NewUserHolder target, View source) {
        this.target = target;

        // This binding implements Unbinder directly, so ll is looked up here rather than by the
        // BaseHolder binding.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", AppCompatImageView.class);
        target.llNext = Utils.findRequiredViewAsType(source, R.id.llNext, "field 'llNext'", LinearLayout.class);
        target.llOption = Utils.findRequiredViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginPre.NewUserHolder target = this.target;
        // Once target is null the binding is released; another unbind throws IllegalStateException
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.llNext = null;
        target.llOption = null;
        target.ll = null;
    }
}
