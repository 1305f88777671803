/*
 * Shows a password-change screen with a toolbar and three password fields: the current password,
 * the new one and its confirmation. The base toolbar activity calls onSettingToolbar, initView and
 * the other hooks. Only the toolbar and field styling do any work here; the data, listener and
 * business hooks are left empty.
 */
package cc.velnomex.kymeditation.business.login;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.widgets.PasswordLayout;

public class ResetPasswordActivity extends BaseToolbarActivity {

    /**
     * ResetPasswordActivity_ViewBinding assigns these three fields from the layout ids, so they
     * must stay non-private for it to write them.
     */
    @BindView(R.id.pl_origin_pwd)
    PasswordLayout mLayOrigin;
    @BindView(R.id.pl_new_pwd)
    PasswordLayout mLayNew;
    @BindView(R.id.pl_new_sure)
    PasswordLayout mLaySure;

    @Override
    protected void onSettingToolbar() {
        // When mToolbar is null, no toolbar setup and no status bar change happen at all.
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);

            mToolbar.showRightTitle(true);
            // The right-hand title is shown at size 16 in place of the right menus hidden above.
            mToolbar.setRightTitle("完成", mContext.getResources().getColor(R.color.c_78849E), 16);
            mToolbar.showLeftMenus(true);

            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("修改密码");
            mToolbar.setMainTitleSize(14);
            mToolbar.showLeftIcon(true);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            StatusBarUtil.darkMode(mActivity, 0, 0);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Each field gets its label, a closed-state icon sized 14 by 14 dp and its colour, and
        // update() closes each chain.
        mLayOrigin.desc("原密码")
                .setFontIcon(KYFontEclipse.Icon.ky_icon_closed)
                .setSizeDp(14, 14)
                .setFontColor(Color.parseColor("#E0E6ED"))
                .update();

        mLayNew.desc("新密码")
                .setFontIcon(KYFontEclipse.Icon.ky_icon_closed)
                .setSizeDp(14, 14)
                .setFontColor(Color.parseColor("#E0E6ED"))
                .update();

        mLaySure.desc("新密码")
                .setFontIcon(KYFontEclipse.Icon.ky_icon_closed)
                .setSizeDp(14, 14)
                .setFontColor(Color.parseColor("#E0E6ED"))
                .update();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void doBusiness() {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_reset_password;
    }
}
