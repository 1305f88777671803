/*
 * Ad slot settings plus a list of AdsModel items, in a form that can travel in an Android Parcel.
 * writeToParcel writes every field in one fixed order, and the protected constructor reads them
 * back in that same order. CREATOR builds an instance or an array through that constructor when
 * the platform unparcels one.
 */
package cc.velnomex.kymeditation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AdInfo implements Parcelable {

    private int position;
    private boolean show;
    private String id;
    private String template;
    private boolean refresh;
    private TemplateOptions templateOptions;
    private int height;
    private int width;
    private boolean showTag;
    private boolean closeable;
    private List<AdsModel> list;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public TemplateOptions getTemplateOptions() {
        return templateOptions;
    }

    public void setTemplateOptions(TemplateOptions templateOptions) {
        this.templateOptions = templateOptions;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isShowTag() {
        return showTag;
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    public boolean isCloseable() {
        return closeable;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public List<AdsModel> getList() {
        return list;
    }

    public void setList(List<AdsModel> list) {
        this.list = list;
    }

    public AdInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        // Each boolean takes one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.template);
        dest.writeByte(this.refresh ? (byte) 1 : (byte) 0);
        // Written as a nested Parcelable, which is read back with the TemplateOptions class
        // loader.
        dest.writeParcelable(this.templateOptions, flags);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeByte(this.showTag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.closeable ? (byte) 1 : (byte) 0);
        // A null list is written as a count of -1 and reads back as null. AdsModel writes no
        // fields, so each element comes back as a fresh, empty AdsModel.
        dest.writeTypedList(this.list);
    }

    /**
     * The reads must mirror writeToParcel exactly. Height and width are both ints, so swapping
     * their reads would exchange the values with no error, and a new field needs a matching write
     * and read at the same place.
     */
    protected AdInfo(Parcel in) {
        this.position = in.readInt();
        this.show = in.readByte() != 0;
        this.id = in.readString();
        this.template = in.readString();
        this.refresh = in.readByte() != 0;
        this.templateOptions = in.readParcelable(TemplateOptions.class.getClassLoader());
        this.height = in.readInt();
        this.width = in.readInt();
        this.showTag = in.readByte() != 0;
        this.closeable = in.readByte() != 0;
        this.list = in.createTypedArrayList(AdsModel.CREATOR);
    }

    /**
     * Android looks up this public static final field by the name CREATOR to unparcel the class.
     */
    public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel source) {
            return new AdInfo(source);
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };
}
