/*
 * Holds a user status record of nine values (flags, counters and ids) and lets it pass between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel handle the fields
 * in one fixed order, with send stored as a single byte and user_id as a long. CREATOR rebuilds
 * instances through that constructor. The int flags is_ban and is_admin are exposed both raw and
 * as booleans, and any nonzero value counts as true.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserStatusBean extends BaseBean implements Parcelable {

      private int changed;
      private int is_ban;
      private int topic_id;
      private boolean send;
      private long user_id;
      private int left_radio_count;
      private int left_msg_count;
      private int updated;
      private int is_admin;

      /**
       * Reads the fields in exactly the order writeToParcel writes them. A field added, removed or
       * moved on one side only shifts every later read onto the wrong bytes; reading user_id as an
       * int, for example, would leave half of the long behind.
       */
      protected UserStatusBean(Parcel in) {
            changed = in.readInt();
            is_ban = in.readInt();
            topic_id = in.readInt();
            // The boolean travels as a byte, and any nonzero byte reads back as true.
            send = in.readByte() != 0;
            user_id = in.readLong();
            left_radio_count = in.readInt();
            left_msg_count = in.readInt();
            updated = in.readInt();
            is_admin = in.readInt();
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(changed);
            dest.writeInt(is_ban);
            dest.writeInt(topic_id);
            // Writes 1 or 0 so the readByte check in the constructor restores the same value.
            dest.writeByte((byte) (send ? 1 : 0));
            dest.writeLong(user_id);
            dest.writeInt(left_radio_count);
            dest.writeInt(left_msg_count);
            dest.writeInt(updated);
            dest.writeInt(is_admin);
      }

      /**
       * Returns 0 because no field holds a file descriptor.
       */
      @Override
      public int describeContents() {
            return 0;
      }

      /**
       * The Android framework calls this to recreate instances from a Parcel and to allocate typed
       * arrays of them.
       */
      public static final Creator<UserStatusBean> CREATOR = new Creator<UserStatusBean>() {
            @Override
            public UserStatusBean createFromParcel(Parcel in) {
                  return new UserStatusBean(in);
            }

            @Override
            public UserStatusBean[] newArray(int size) {
                  return new UserStatusBean[size];
            }
      };

      /**
       * Only 0 gives false, so an is_ban of 1 or 2 both count as banned.
       */
      public boolean isBan() {
            return is_ban != 0;
      }

      public int getUpdated() {
            return updated;
      }

      public void setUpdated(int updated) {
            this.updated = updated;
      }

      public int getIs_admin() {
            return is_admin;
      }

      public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
      }

      /**
       * Follows the same rule as isBan: 0 is false and any other value is true.
       */
      public boolean isAdmin(){
            return is_admin != 0;
      }
      public int getChanged() {
            return changed;
      }

      public void setChanged(int changed) {
            this.changed = changed;
      }

      public int getIs_ban() {
            return is_ban;
      }

      public void setIs_ban(int is_ban) {
            this.is_ban = is_ban;
      }

      public int getTopic_id() {
            return topic_id;
      }

      public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
      }

      public boolean isSend() {
            return send;
      }

      public void setSend(boolean send) {
            this.send = send;
      }

      public long getUser_id() {
            return user_id;
      }

      public void setUser_id(long user_id) {
            this.user_id = user_id;
      }

      public int getLeft_radio_count() {
            return left_radio_count;
      }

      public void setLeft_radio_count(int left_radio_count) {
            this.left_radio_count = left_radio_count;
      }

      public int getLeft_msg_count() {
            return left_msg_count;
      }

      public void setLeft_msg_count(int left_msg_count) {
            this.left_msg_count = left_msg_count;
      }

      /**
       * Prints the two flags as their raw ints, not as the booleans returned by isBan and isAdmin.
       */
      @Override
      public String toString() {
            return "Result{" +
                    "changed=" + changed +
                    ", is_ban=" + is_ban +
                    ", topic_id=" + topic_id +
                    ", send=" + send +
                    ", user_id=" + user_id +
                    ", left_radio_count=" + left_radio_count +
                    ", left_msg_count=" + left_msg_count +
                    ", updated=" + updated +
                    ", is_admin=" + is_admin +
                    '}';
      }
}
