/*
 * Copies seven views from a layout root into the matching fields of CompanyLoginAct and later
 * clears them again. The parent binding runs first. Each id is then looked up with
 * Utils.findRequiredViewAsType, which throws when the view is missing or has another type, so the
 * layout must contain all seven ids. unbind nulls the fields and then defers to the parent, and it
 * may run only once per binding.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.company;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

public class CompanyLoginAct_ViewBinding extends CBaseAct_ViewBinding {
    private CompanyLoginAct target;

    public CompanyLoginAct_ViewBinding(CompanyLoginAct target) {
        // Without an explicit root, the activity window's decor view is searched, so the content
        // view must already be in place when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyLoginAct_ViewBinding(CompanyLoginAct target, View source) {
        super(target, source);
        this.target = target;
        target.ivCompany = Utils.findRequiredViewAsType(source, R.id.ivCompany, "field 'ivCompany'", AppCompatImageView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", AppCompatTextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CompanyLoginAct target = this.target;
        // A second unbind throws here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCompany = null;
        target.tvInfo = null;
        target.etName = null;
        target.etPhone = null;
        target.tvBtn = null;
        target.rv = null;
        target.rl = null;

        super.unbind();
    }
}
