/*
 * Wraps a page of article replies: a count kept as a String and a list of MineArticleReplyItem,
 * both carried through a Parcel. The list is written with writeTypedList and read back through
 * MineArticleReplyItem.CREATOR, so each item's own field order decides the nested layout.
 */
package cc.velnomex.kymeditation.bean.users;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的文章回复列表
 */
public class MineArticleReplyPage implements Parcelable {

    /**
     * count is a String here, unlike the int count in BlackPageModel and FansModel, so callers
     * must parse it before doing any arithmetic with it.
     */
    private String count;
    private List<MineArticleReplyItem> items;

    /**
     * A null items list is still null after the round trip.
     */
    protected MineArticleReplyPage(Parcel in) {
        count = in.readString();
        items = in.createTypedArrayList(MineArticleReplyItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MineArticleReplyPage> CREATOR = new Creator<MineArticleReplyPage>() {
        @Override
        public MineArticleReplyPage createFromParcel(Parcel in) {
            return new MineArticleReplyPage(in);
        }

        @Override
        public MineArticleReplyPage[] newArray(int size) {
            return new MineArticleReplyPage[size];
        }
    };

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<MineArticleReplyItem> getItems() {
        return items;
    }

    public void setItems(List<MineArticleReplyItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "MineArticleReplyPage{" +
                "count='" + count + '\'' +
                ", items=" + items +
                '}';
    }
}
