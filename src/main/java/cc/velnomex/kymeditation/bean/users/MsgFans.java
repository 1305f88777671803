/*
 * Holds a message entry with an embedded UserBean, an int create_time and an int msgType. It
 * implements Parcelable so it can be carried in a Parcel and rebuilt through CREATOR.
 */
package cc.velnomex.kymeditation.bean.users;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

public class MsgFans implements Parcelable {

    private UserBean user;
    private int create_time;
    private int msgType;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public MsgFans() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the UserBean's class name before its contents, which requires
        // UserBean to be Parcelable itself. A null user is written as a null marker.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.create_time);
        dest.writeInt(this.msgType);
    }

    protected MsgFans(Parcel in) {
        // UserBean's class loader is passed so the recorded class name can be resolved, and a user
        // written as null reads back as null.
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.create_time = in.readInt();
        this.msgType = in.readInt();
    }

    public static final Creator<MsgFans> CREATOR = new Creator<MsgFans>() {
        @Override
        public MsgFans createFromParcel(Parcel source) {
            return new MsgFans(source);
        }

        @Override
        public MsgFans[] newArray(int size) {
            return new MsgFans[size];
        }
    };
}
