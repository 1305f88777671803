/*
 * Holds the group home screen data, made up of banners, groups and topics, and moves it between
 * Android components as a Parcelable. The Parcel constructor reads the three lists in the same
 * order that writeToParcel writes them, so the two must change together.
 */
package cc.velnomex.kymeditation.business.pagers.model;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.other.BannerModel;

import java.util.List;

public class GroupHome implements Parcelable {
    private List<BannerModel> banner;
    private List<Group> group;
    private List<Topic> topic;

    /**
     * createTypedArrayList rebuilds each list through the element type's CREATOR; a list written
     * as null reads back as null.
     */
    protected GroupHome(Parcel in) {
        banner = in.createTypedArrayList(BannerModel.CREATOR);
        group = in.createTypedArrayList(Group.CREATOR);
        topic = in.createTypedArrayList(Topic.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild a GroupHome, so it must stay
     * public and static.
     */
    public static final Creator<GroupHome> CREATOR = new Creator<GroupHome>() {
        @Override
        public GroupHome createFromParcel(Parcel in) {
            return new GroupHome(in);
        }

        @Override
        public GroupHome[] newArray(int size) {
            return new GroupHome[size];
        }
    };

    public List<BannerModel> getBannerModel() {
        return banner;
    }

    public void setBannerModel(List<BannerModel> bannerModels) {
        this.banner = bannerModels;
    }

    public List<Group> getGroup() {
        return group;
    }

    public void setGroup(List<Group> groups) {
        this.group = groups;
    }

    public List<Topic> getTopic() {
        return topic;
    }

    public void setTopic(List<Topic> topics) {
        this.topic = topics;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(banner);
        dest.writeTypedList(group);
        dest.writeTypedList(topic);
    }

    @Override
    public String toString() {
        return "GroupHome{" +
                "banner=" + banner +
                ", group=" + group +
                ", topic=" + topic +
                '}';
    }
}
