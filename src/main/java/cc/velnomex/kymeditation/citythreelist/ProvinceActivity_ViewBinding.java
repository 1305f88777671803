/*
 * Binds ProvinceActivity's four @BindView fields to views found by id under a root view, after the
 * base class has bound its own. The one-argument constructor uses the window's decor view as that
 * root. unbind nulls the same fields and then calls the base unbind.
 */
package cc.velnomex.kymeditation.citythreelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;

public class ProvinceActivity_ViewBinding extends BaseToolbarActivity_ViewBinding
{
	private ProvinceActivity target;

	@UiThread
	public ProvinceActivity_ViewBinding(ProvinceActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ProvinceActivity_ViewBinding(ProvinceActivity target, View source)
	{
		super(target, source);

		this.target = target;

		// findRequiredViewAsType fails if the id is missing or the view has a different class, and
		// the field name is used in the error message.
		target.mCityRecyclerView =
				Utils.findRequiredViewAsType(source, R.id.city_recyclerview, "field 'mCityRecyclerView'", RecyclerView.class);
		target.mTxtLocation =
				Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTxtLocation'", TextView.class);
		target.mLayLocation =
				Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'mLayLocation'", RelativeLayout.class);
		target.mImgLocation =
				Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mImgLocation'", ImageView.class);
	}

	@Override
	public void unbind()
	{
		ProvinceActivity target = this.target;
		// target is cleared before the fields, so a second unbind call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mCityRecyclerView = null;
		target.mTxtLocation = null;
		target.mLayLocation = null;
		target.mImgLocation = null;

		super.unbind();
	}
}
