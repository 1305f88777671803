/*
 * Holds one server response whose result is a ResultBean of ids, strings and flags for a single
 * item, alongside whatever the superclass adds. Callers read result and then query the inner bean.
 * The only logic is in isHidden and isBan, which turn an int and a string into booleans; every
 * other member just stores or returns a field.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.text.TextUtils;

public class MResultBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * This is a non-static inner class, so code that creates one needs an enclosing MResultBean,
     * as in outer.new ResultBean(). Each instance also keeps a reference to that outer object.
     */
    public class ResultBean {
        private String title;
        private String id;
        private String user_id;
        /**
         * Stored as text; isBan compares it against the string "1".
         */
        private String is_ban;
        private String mock;
        /**
         * Kept as an int rather than a boolean; isHidden treats only the value 1 as hidden.
         */
        private int is_hidden;
        private int reload_count;
        private String share_key;
        private boolean updated;
        private boolean status;
        private boolean is_soul_mate;
        private boolean is_send_again;
        private boolean sended;
        private boolean is_shield;
        private boolean is_space_admin;
        private boolean is_notice_in_space;
        private boolean is_top_selected;
        private boolean exist;
        private String order_id;

        public boolean isIs_notice_in_space() {
            return is_notice_in_space;
        }

        public void setIs_notice_in_space(boolean is_notice_in_space) {
            this.is_notice_in_space = is_notice_in_space;
        }

        public boolean isIs_space_admin() {
            return is_space_admin;
        }

        public void setIs_space_admin(boolean is_space_admin) {
            this.is_space_admin = is_space_admin;
        }

        public boolean isIs_shield() {
            return is_shield;
        }

        public void setIs_shield(boolean is_shield) {
            this.is_shield = is_shield;
        }

        /**
         * isIs_top_selected and getIs_top_selected both return the same field, so either one
         * reflects setIs_top_selected.
         */
        public boolean isIs_top_selected() {
            return is_top_selected;
        }

        public int getReload_count() {
            return reload_count;
        }

        public void setReload_count(int reload_count) {
            this.reload_count = reload_count;
        }

        public String getShare_key() {
            return share_key;
        }

        public void setShare_key(String share_key) {
            this.share_key = share_key;
        }

        public boolean getIs_top_selected() {
            return is_top_selected;
        }

        public void setIs_top_selected(boolean is_top_selected) {
            this.is_top_selected = is_top_selected;
        }

        public boolean isExist() {
            return exist;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        /**
         * True only for exactly 1, so 0, 2 and -1 all give false. The raw number is still
         * available through getIs_hidden.
         */
        public boolean isHidden() {
            return is_hidden == 1;
        }

        private boolean send;
        private boolean changed;
        private boolean is_admin;
        private boolean deleted;

        public boolean isUpdated() {
            return updated;
        }

        public void setUpdated(boolean updated) {
            this.updated = updated;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Reads the same field as getIs_admin below; both return whatever setIs_admin stored.
         */
        public boolean isIs_admin() {
            return is_admin;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public boolean isSended() {
            return sended;
        }

        public void setSended(boolean sended) {
            this.sended = sended;
        }

        public boolean isIs_soul_mate() {
            return is_soul_mate;
        }

        public void setIs_soul_mate(boolean is_soul_mate) {
            this.is_soul_mate = is_soul_mate;
        }

        public boolean isIs_send_again() {
            return is_send_again;
        }

        public void setIs_send_again(boolean is_send_again) {
            this.is_send_again = is_send_again;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getIs_ban() {
            return is_ban;
        }

        public void setIs_ban(String is_ban) {
            this.is_ban = is_ban;
        }

        /**
         * TextUtils.equals handles null, so an unset is_ban gives false rather than throwing. It
         * compares exact text, so "1" counts as banned while " 1", "01" or "true" do not.
         * getIs_ban still returns the raw string.
         */
        public boolean isBan() {
            return TextUtils.equals("1", is_ban);
        }

        public boolean getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(boolean is_admin) {
            this.is_admin = is_admin;
        }

        public boolean isChanged() {
            return changed;
        }

        public void setChanged(boolean changed) {
            this.changed = changed;
        }

        public String getMock() {
            return mock;
        }

        public void setMock(String mock) {
            this.mock = mock;
        }

        public int getIs_hidden() {
            return is_hidden;
        }

        public void setIs_hidden(int is_hidden) {
            this.is_hidden = is_hidden;
        }

        public boolean isSend() {
            return send;
        }

        public void setSend(boolean send) {
            this.send = send;
        }
    }
}
