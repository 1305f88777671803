/*
 * Stores the current user's privacy display switches for sex, age, city, sexual orientation,
 * follows, fans, groups, topics, courses and tests. getInstance rebuilds the singleton whenever
 * UserCache reports a different user id, and each instance opens a BSPUtils store named after that
 * id. When no user is logged in (id -1) no store is opened, so every getter returns true and every
 * setter does nothing. Every switch defaults to true, both with no store and when its key was
 * never written.
 */
package cc.velnomex.kymeditation.caches;

import cc.velnomex.kymeditation.utils.BSPUtils;
import cc.velnomex.kymeditation.utils.LogUtils;

public class PrivacyCache {


    /**
     * Replaced rather than reused on a user change, and assigned only inside the synchronized
     * block.
     */
    private static PrivacyCache mInstance;

    /**
     * User id read from UserCache at construction. getInstance compares it on each call to detect
     * a user change.
     */
    private final long mUserId;

    /**
     * The instance is bound to the user id read at first access, for example user 42 maps to
     * "privacy_cache_42". getInstance creates a new binding when the logged-in user changes.
     */
    private PrivacyCache() {
        long userId = UserCache.getInstance().getCurrUserId();
        mUserId = userId;
        // With id -1, spSetting is left null, so this instance stores nothing and reports every
        // switch as shown.
        if (userId == -1) {
            LogUtils.e("用户未登录");
            return;
        } else {
            LogUtils.e("用户已经登录");
        }
        spSetting = BSPUtils.getInstance("privacy_cache_" + userId);
    }

    /**
     * The user id is read here for the checks and read again from UserCache in the constructor.
     * Example: with an instance for user 42 and UserCache now reporting 7, both checks see a
     * mismatch, so a new instance for 7 is built and the one for 42 is dropped.
     */
    public static PrivacyCache getInstance() {
        long userId = UserCache.getInstance().getCurrUserId();
        if (mInstance == null || mInstance.mUserId != userId) {
            synchronized (PrivacyCache.class) {
                if (mInstance == null || mInstance.mUserId != userId) {
                    mInstance = new PrivacyCache();
                }
            }
        }
        return mInstance;
    }

    /**
     * Null while no user is logged in, which is why every accessor checks it first.
     */
    private BSPUtils spSetting;

    public void setShowSex(boolean isShow) {
        if (spSetting == null) {
            return;
        }
        // Written with true as the third argument, as in every setter of this class.
        spSetting.put("cache_user_privacy_sex", isShow, true);
    }

    public boolean getShowSex() {
        if (spSetting == null) {
            return true;
        }
        // Defaults to true, so a switch that was never set counts as shown.
        return spSetting.getBoolean("cache_user_privacy_sex", true);
    }

    public void setShowAge(boolean isShow) {
        if (spSetting == null) {
            return;
        }
        spSetting.put("cache_user_privacy_age", isShow, true);
    }

    public boolean getShowAge() {
        if (spSetting == null) {
            return true;
        }
        return spSetting.getBoolean("cache_user_privacy_age", true);
    }

    public void setShowCity(boolean isShow) {
        if (spSetting == null) {
            return;
        }
        spSetting.put("cache_user_privacy_city", isShow, true);
    }

    public boolean getShowCity() {
        if (spSetting == null) {
            return true;
        }
        return spSetting.getBoolean("cache_user_privacy_city", true);
    }


    public void setShowMineFollow(boolean isShow) {
        if (spSetting == null) {
            return;
        }
        spSetting.put("cache_user_privacy_mine_follows", isShow, true);
    }

    public boolean getShowMineFollow() {
        if (spSetting == null) {
            return true;
        }
        return spSetting.getBoolean("cache_user_privacy_mine_follows", true);
    }

    public void setShowSexualOrientation(boolean isShow) {
        if (spSetting == null) {
            return;
        }
        spSetting.put("cache_user_privacy_sexual_orientation", isShow, true);
    }

    public boolean getShowSexualOrientation() {
        if (spSetting == null) {
            return true;
        }
        return spSetting.getBoolean("cache_user_privacy_sexual_orientation", true);
    }

    public void setShowMineFans(boolean isShow) {
        if (spSetting == null) {
            return;
        }
        spSetting.put("cache_user_privacy_mine_fans", isShow, true);
    }

    public boolean getShowMineFans() {
        if (spSetting == null) {
            return true;
        }
        return spSetting.getBoolean("cache_user_privacy_mine_fans", true);
    }

    public void setShowMineGroups(boolean isShow) {
        if (spSetting == null) {
            return;
        }
        spSetting.put("cache_user_privacy_mine_groups", isShow, true);
    }

    public boolean getShowMineGroups() {
        if (spSetting == null) {
            return true;
        }
        return spSetting.getBoolean("cache_user_privacy_mine_groups", true);
    }

    public void setShowMineTopics(boolean isShow) {
        if (spSetting == null) {
            return;
        }
        spSetting.put("cache_user_privacy_mine_topics", isShow, true);
    }

    public boolean getShowMineTopics() {
        if (spSetting == null) {
            return true;
        }
        return spSetting.getBoolean("cache_user_privacy_mine_topics", true);
    }

    public void setShowMineCourses(boolean isShow) {
        if (spSetting == null) {
            return;
        }
        spSetting.put("cache_user_privacy_mine_courses", isShow, true);
    }

    public boolean getShowMineCourses() {
        if (spSetting == null) {
            return true;
        }
        return spSetting.getBoolean("cache_user_privacy_mine_courses", true);
    }

    public void setShowMineTest(boolean isShow) {
        if (spSetting == null) {
            return;
        }
        spSetting.put("cache_user_privacy_mine_test", isShow, true);
    }

    public boolean getShowMineTest() {
        if (spSetting == null) {
            return true;
        }
        return spSetting.getBoolean("cache_user_privacy_mine_test", true);
    }

}
