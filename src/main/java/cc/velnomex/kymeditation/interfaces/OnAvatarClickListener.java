/*
 * Callback invoked with the UserBean whose avatar was clicked.
 */
package cc.velnomex.kymeditation.interfaces;

import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

public interface OnAvatarClickListener {
    void onAvatarClick(UserBean userBean);
}
