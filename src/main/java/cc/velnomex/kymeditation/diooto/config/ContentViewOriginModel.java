/*
 * Records a thumbnail's screen left and top, and its width and height, in pixels. It is written to
 * and read from a Parcel so it can travel inside DiootoConfig.
 */
package cc.velnomex.kymeditation.diooto.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 缩略图在屏幕上的位置和大小，预览页从这里放大
 */
public class ContentViewOriginModel implements Parcelable {

    /**
     * Public so that Diooto.originOf can fill them directly. They stay 0 when no source view was
     * found.
     */
    public int left;
    public int top;
    public int width;
    public int height;

    public ContentViewOriginModel() {
    }

    /**
     * Must read in the order writeToParcel writes: left, top, width, height. Any mismatch silently
     * swaps the values.
     */
    protected ContentViewOriginModel(Parcel in) {
        left = in.readInt();
        top = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<ContentViewOriginModel> CREATOR = new Creator<ContentViewOriginModel>() {
        @Override
        public ContentViewOriginModel createFromParcel(Parcel in) {
            return new ContentViewOriginModel(in);
        }

        @Override
        public ContentViewOriginModel[] newArray(int size) {
            return new ContentViewOriginModel[size];
        }
    };

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
