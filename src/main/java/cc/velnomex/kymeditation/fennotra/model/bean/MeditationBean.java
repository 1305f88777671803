/*
 * Describes one meditation item as plain fields with getters and setters and makes it Parcelable,
 * together with its nested ShareDataBean, so it can be written to and rebuilt from an Android
 * Parcel. writeToParcel and the Parcel constructor must visit the server fields in the same order
 * and with the same types, because a Parcel is read back by position with no field names. The dot
 * values, their display strings and isExpansion are local state. They are never written, so a copy
 * rebuilt from a parcel has 0, null and false for them.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MeditationBean implements Parcelable {
    
    private int id;
    private int type;
    private int mode;
    private int scene;
    private int status;
    private String title;
    private String summary;
    private String bg_image;
    private String long_image;
    private ShareDataBean share_data;
    private int lesson_count;
    private int duration;
    private int pv;
    private int uv;
    private int play_count;
    
    // Local fields, not written to the parcel
    private float dot;
    private String dot_show;
    private String origin_dot_show;
    private float origin_dot;
    
    /**
     * Also left out of writeToParcel, so it resets to false whenever the bean is rebuilt from a
     * Parcel.
     */
    private boolean isExpansion;
    
    /**
     * Returns the same static CREATOR declared below, for callers that want it through a method
     * rather than the field.
     */
    public static Parcelable.Creator<MeditationBean> getCREATOR() {
        return CREATOR;
    }
    
    public boolean isExpansion() {
        return isExpansion;
    }
    
    public void setExpansion(boolean expansion) {
        isExpansion = expansion;
    }
    
    public float getOrigin_dot() {
        return origin_dot;
    }
    
    public void setOrigin_dot(float origin_dot) {
        this.origin_dot = origin_dot;
    }
    
    public String getDot_show() {
        return dot_show;
    }
    
    public void setDot_show(String dot_show) {
        this.dot_show = dot_show;
    }
    
    public String getOrigin_dot_show() {
        return origin_dot_show;
    }
    
    public void setOrigin_dot_show(String origin_dot_show) {
        this.origin_dot_show = origin_dot_show;
    }
    
    public float getDot() {
        return dot;
    }
    
    public void setDot(float dot) {
        this.dot = dot;
    }
    
    public int getPlay_count() {
        return play_count;
    }
    
    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }
    
    public int getId() {
        return id;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    public int getMode() {
        return mode;
    }
    
    public void setMode(int mode) {
        this.mode = mode;
    }
    
    public int getScene() {
        return scene;
    }
    
    public void setScene(int scene) {
        this.scene = scene;
    }
    
    public int getStatus() {
        return status;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getSummary() {
        return summary;
    }
    
    public void setSummary(String summary) {
        this.summary = summary;
    }
    
    public String getBg_image() {
        return bg_image;
    }
    
    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }
    
    public String getLong_image() {
        return long_image;
    }
    
    public void setLong_image(String long_image) {
        this.long_image = long_image;
    }
    
    public ShareDataBean getShare_data() {
        return share_data;
    }
    
    public void setShare_data(ShareDataBean share_data) {
        this.share_data = share_data;
    }
    
    public int getLesson_count() {
        return lesson_count;
    }
    
    public void setLesson_count(int lesson_count) {
        this.lesson_count = lesson_count;
    }
    
    public int getDuration() {
        return duration;
    }
    
    public void setDuration(int duration) {
        this.duration = duration;
    }
    
    public int getPv() {
        return pv;
    }
    
    public void setPv(int pv) {
        this.pv = pv;
    }
    
    public int getUv() {
        return uv;
    }
    
    public void setUv(int uv) {
        this.uv = uv;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is five ints, four strings, the nested share_data, then five more ints,
        // and the constructor reads in exactly this sequence. Adding a field means putting the
        // write and the read at the same position in both. If one side skipped a single int, every
        // later value would shift into the wrong field.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.mode);
        dest.writeInt(this.scene);
        dest.writeInt(this.status);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.bg_image);
        dest.writeString(this.long_image);
        // writeParcelable records the object's class name before its data. A null share_data
        // therefore round-trips as null, and the reader needs ShareDataBean's class loader to find
        // its CREATOR.
        dest.writeParcelable(this.share_data, flags);
        dest.writeInt(this.lesson_count);
        dest.writeInt(this.duration);
        dest.writeInt(this.pv);
        dest.writeInt(this.uv);
        dest.writeInt(this.play_count);
    }
    
    public MeditationBean() {
    }
    
    /**
     * Must mirror writeToParcel with one read per write. The local dot fields are not read, so
     * they keep their defaults until set again.
     */
    protected MeditationBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.mode = in.readInt();
        this.scene = in.readInt();
        this.status = in.readInt();
        this.title = in.readString();
        this.summary = in.readString();
        this.bg_image = in.readString();
        this.long_image = in.readString();
        // Passing this class loader is what lets readParcelable locate ShareDataBean.CREATOR for
        // the nested object.
        this.share_data = in.readParcelable(ShareDataBean.class.getClassLoader());
        this.lesson_count = in.readInt();
        this.duration = in.readInt();
        this.pv = in.readInt();
        this.uv = in.readInt();
        this.play_count = in.readInt();
    }
    
    /**
     * The framework uses this to rebuild instances. newArray only allocates an array of the
     * requested size with every slot null.
     */
    public static final Creator<MeditationBean> CREATOR = new Creator<MeditationBean>() {
        @Override
        public MeditationBean createFromParcel(Parcel source) {
            return new MeditationBean(source);
        }
        
        @Override
        public MeditationBean[] newArray(int size) {
            return new MeditationBean[size];
        }
    };
    
    /**
     * A static nested class, so it can be created without a MeditationBean. It parcels its three
     * strings in the order image, title, summary and reads them back in that same order.
     */
    public static class ShareDataBean implements Parcelable {
        
        private String image;
        private String title;
        private String summary;
        
        public String getImage() {
            return image;
        }
        
        public void setImage(String image) {
            this.image = image;
        }
        
        public String getTitle() {
            return title;
        }
        
        public void setTitle(String title) {
            this.title = title;
        }
        
        public String getSummary() {
            return summary;
        }
        
        public void setSummary(String summary) {
            this.summary = summary;
        }
        
        @Override
        public int describeContents() {
            return 0;
        }
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.image);
            dest.writeString(this.title);
            dest.writeString(this.summary);
        }
        
        public ShareDataBean() {
        }
        
        protected ShareDataBean(Parcel in) {
            this.image = in.readString();
            this.title = in.readString();
            this.summary = in.readString();
        }
        
        public static final Creator<ShareDataBean> CREATOR = new Creator<ShareDataBean>() {
            @Override
            public ShareDataBean createFromParcel(Parcel source) {
                return new ShareDataBean(source);
            }
            
            @Override
            public ShareDataBean[] newArray(int size) {
                return new ShareDataBean[size];
            }
        };
    }
}
