/*
 * Wraps a response whose result holds three boolean flags: whether the item is top-selected,
 * whether the user is an admin and whether the user is banned. The outer class adds only the
 * result holder to what BaseBean carries, and the nested ResultBean holds the flags.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

/**
 * 活动设置
 */
public class ActiveSettingBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Each flag is a primitive boolean, so a flag that is never set reads as false, never null.
     */
    public static class ResultBean {
        /**
         * 是否已加精
         */
        private boolean is_top_selected;

        /**
         * 是否为管理员
         */
        private boolean is_admin;

        /**
         * 是否禁言
         */
        private boolean is_ban;

        public boolean isIs_top_selected() {
            return is_top_selected;
        }

        public void setIs_top_selected(boolean is_top_selected) {
            this.is_top_selected = is_top_selected;
        }

        public boolean isIs_admin() {
            return is_admin;
        }

        public void setIs_admin(boolean is_admin) {
            this.is_admin = is_admin;
        }

        public boolean isIs_ban() {
            return is_ban;
        }

        public void setIs_ban(boolean is_ban) {
            this.is_ban = is_ban;
        }
    }
}
