/*
 * Carries the preview settings as a Parcelable: type, image URLs, full-screen flag, origin models,
 * start position and indicator visibility. Diooto fills it through the setters, and
 * PreviewActivity receives it. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package cc.velnomex.kymeditation.diooto.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览参数，随 Intent 传给 PreviewActivity
 */
public class DiootoConfig implements Parcelable {

    /**
     * The default type is used when the type is never set.
     */
    public static final int PHOTO = 1;

    private int type = PHOTO;
    private String[] imageUrls;
    private boolean isFullScreen = false;
    /**
     * Starts as an empty list. If null is written, the Parcel copy reads back null.
     */
    private List<ContentViewOriginModel> contentViewOriginModels = new ArrayList<>();
    private int position;
    /**
     * The indicator is shown unless a View visibility constant such as GONE is set.
     */
    private int indicatorVisibility = View.VISIBLE;

    public DiootoConfig() {
    }

    /**
     * Reading order must match writeToParcel. Any reordering on one side must be made on the
     * other.
     */
    protected DiootoConfig(Parcel in) {
        type = in.readInt();
        // createStringArray gives back null when a null array was written.
        imageUrls = in.createStringArray();
        // The boolean travels as one byte, 1 or 0. Any nonzero byte reads back as true.
        isFullScreen = in.readByte() != 0;
        contentViewOriginModels = in.createTypedArrayList(ContentViewOriginModel.CREATOR);
        position = in.readInt();
        indicatorVisibility = in.readInt();
    }

    public static final Creator<DiootoConfig> CREATOR = new Creator<DiootoConfig>() {
        @Override
        public DiootoConfig createFromParcel(Parcel in) {
            return new DiootoConfig(in);
        }

        @Override
        public DiootoConfig[] newArray(int size) {
            return new DiootoConfig[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String[] getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public List<ContentViewOriginModel> getContentViewOriginModels() {
        return contentViewOriginModels;
    }

    public void setContentViewOriginModels(List<ContentViewOriginModel> contentViewOriginModels) {
        this.contentViewOriginModels = contentViewOriginModels;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIndicatorVisibility() {
        return indicatorVisibility;
    }

    public void setIndicatorVisibility(int indicatorVisibility) {
        this.indicatorVisibility = indicatorVisibility;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeStringArray(imageUrls);
        // Written as a byte because the constructor reads it with readByte.
        dest.writeByte((byte) (isFullScreen ? 1 : 0));
        dest.writeTypedList(contentViewOriginModels);
        dest.writeInt(position);
        dest.writeInt(indicatorVisibility);
    }
}
