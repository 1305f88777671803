/*
 * Wraps a FriendsFilterDialog supplied through the static factory newInstance; the private
 * constructor makes that factory the only way to build one, and the dialog reference stays fixed
 * afterwards.
 */
package cc.velnomex.kymeditation.business.friends.presenter;

import cc.velnomex.kymeditation.business.friends.dialog.FriendsFilterDialog;

public class FriendFilterController {
    private final FriendsFilterDialog friendsFilterDialog;

    private FriendFilterController(FriendsFilterDialog formFilterDialog){
        friendsFilterDialog = formFilterDialog;

    }

    public static FriendFilterController newInstance(FriendsFilterDialog formFilterDialog){
        return new FriendFilterController(formFilterDialog);
    }
}
