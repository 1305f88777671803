/*
 * Holds one batch of the mixed post-and-subject feed together with the scroll id that came with
 * it. It parcels them as a string followed by a typed list of TopicSubject entries, read back in
 * the same order.
 */
package cc.velnomex.kymeditation.bean.subject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @description: 帖子话题综合列表
 */
public class TopicSubjectPage implements Parcelable {
    private String scrollId; // 列表滚动ID
    private List<TopicSubject> topicSubjects; // 帖子话题综合

    /**
     * Public no-argument constructor, so a page can be built empty and filled through the setters;
     * both fields stay null until set.
     */
    public TopicSubjectPage() {
    }

    /**
     * Reads scrollId and then the list, matching writeToParcel. Each entry is rebuilt through
     * TopicSubject.CREATOR, and a null scrollId or list is restored as null.
     */
    protected TopicSubjectPage(Parcel in) {
        scrollId = in.readString();
        topicSubjects = in.createTypedArrayList(TopicSubject.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence identical to the Parcel constructor's reads.
        dest.writeString(scrollId);
        dest.writeTypedList(topicSubjects);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TopicSubjectPage> CREATOR = new Creator<TopicSubjectPage>() {
        @Override
        public TopicSubjectPage createFromParcel(Parcel in) {
            return new TopicSubjectPage(in);
        }

        @Override
        public TopicSubjectPage[] newArray(int size) {
            return new TopicSubjectPage[size];
        }
    };

    /**
     * Gets scroll id.
     *
     * @return the scroll id
     */
    public String getScrollId() {
        return scrollId;
    }

    /**
     * 设置scrollId.
     *
     * @param scrollId the scroll id
     */
    public void setScrollId(String scrollId) {
        this.scrollId = scrollId;
    }

    /**
     * 获取帖子话题综合列表.
     *
     * @return the topic subjects
     */
    public List<TopicSubject> getTopicSubjects() {
        return topicSubjects;
    }

    /**
     * 设置帖子话题综合列表
     *
     * @param topicSubjects the topic subjects
     */
    public void setTopicSubjects(List<TopicSubject> topicSubjects) {
        this.topicSubjects = topicSubjects;
    }

    /**
     * Debug string with the scroll id and each entry's own toString.
     */
    @Override
    public String toString() {
        return "TopicSubjectPage{" +
                "scrollId='" + scrollId + '\'' +
                ", topicSubjects=" + topicSubjects +
                '}';
    }
}
