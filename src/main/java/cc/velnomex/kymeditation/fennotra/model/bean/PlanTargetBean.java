/*
 * Models a two-level list of titled, id-numbered entries on top of BaseBean: result holds ListBean
 * entries, each with its own ChildrenBean list, and five extra fields sit on the outer bean. Every
 * level is Parcelable, so the whole tree can go into a Parcel. The outer writeToParcel hands
 * result to Result, which writes its list, whose entries in turn write their children. Each
 * protected Parcel constructor reads its fields back in the same order. Inherited BaseBean state
 * is not part of that stream.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlanTargetBean extends BaseBean implements Parcelable {

    private PlanTargetBean.Result result;
    /**
     * selPos, sel1, sel2, sel1Str and sel2Str are written and read right after result. No rule
     * links them to list positions, so any int is kept as given.
     */
    private int selPos;
    private int sel1;
    private int sel2;
    private String sel1Str;
    private String sel2Str;

    public PlanTargetBean.Result getResult() {
        return result;
    }

    public void setResult(PlanTargetBean.Result result) {
        this.result = result;
    }

    public int getSelPos() {
        return selPos;
    }

    public void setSelPos(int selPos) {
        this.selPos = selPos;
    }

    public int getSel1() {
        return sel1;
    }

    public void setSel1(int sel1) {
        this.sel1 = sel1;
    }

    public int getSel2() {
        return sel2;
    }

    public void setSel2(int sel2) {
        this.sel2 = sel2;
    }

    public String getSel1Str() {
        return sel1Str;
    }

    public void setSel1Str(String sel1Str) {
        this.sel1Str = sel1Str;
    }

    public String getSel2Str() {
        return sel2Str;
    }

    public void setSel2Str(String sel2Str) {
        this.sel2Str = sel2Str;
    }

    /**
     * Kept because adding the Parcel constructor removes Java's implicit no-argument constructor.
     */
    public PlanTargetBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes result first, then the three ints, then the two strings. The constructor reads in the
     * same order, so a new field must be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes Result's class name and then its contents. A null result goes out as a null
        // marker and reads back as null.
        dest.writeParcelable(this.result, flags);
        dest.writeInt(this.selPos);
        dest.writeInt(this.sel1);
        dest.writeInt(this.sel2);
        dest.writeString(this.sel1Str);
        dest.writeString(this.sel2Str);
    }

    protected PlanTargetBean(Parcel in) {
        // Result's class loader lets the parcel resolve the nested class from the name stored in
        // the stream.
        this.result = in.readParcelable(PlanTargetBean.Result.class.getClassLoader());
        this.selPos = in.readInt();
        this.sel1 = in.readInt();
        this.sel2 = in.readInt();
        this.sel1Str = in.readString();
        this.sel2Str = in.readString();
    }

    /**
     * Android locates this field by name, and createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<PlanTargetBean> CREATOR = new Creator<PlanTargetBean>() {
        @Override
        public PlanTargetBean createFromParcel(Parcel source) {
            return new PlanTargetBean(source);
        }

        @Override
        public PlanTargetBean[] newArray(int size) {
            return new PlanTargetBean[size];
        }
    };

    public static class Result implements Parcelable {

        private List<PlanTargetBean.Result.ListBean> list;

        public List<PlanTargetBean.Result.ListBean> getList() {
            return list;
        }

        public void setList(List<PlanTargetBean.Result.ListBean> list) {
            this.list = list;
        }

        public Result() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the size and then each entry through its own writeToParcel,
            // without class names. A null list is recorded as size -1.
            dest.writeTypedList(this.list);
        }

        protected Result(Parcel in) {
            // Rebuilds each entry with ListBean.CREATOR. The list comes back as a new ArrayList,
            // or as null if null was written.
            this.list = in.createTypedArrayList(PlanTargetBean.Result.ListBean.CREATOR);
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * One top-level entry: a title, an int id and its children, parceled in that order.
         */
        public static class ListBean implements Parcelable {

            private String title;
            private int id;
            private List<PlanTargetBean.Result.ListBean.ChildrenBean> children;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<PlanTargetBean.Result.ListBean.ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<PlanTargetBean.Result.ListBean.ChildrenBean> children) {
                this.children = children;
            }

            public ListBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
                dest.writeInt(this.id);
                // Children use the same typed-list format, so the CREATOR used when reading must
                // be the one for the type written here.
                dest.writeTypedList(this.children);
            }

            protected ListBean(Parcel in) {
                this.title = in.readString();
                this.id = in.readInt();
                // Read last because children were written last. An empty list stays empty, and a
                // null list comes back as null.
                this.children = in.createTypedArrayList(PlanTargetBean.Result.ListBean.ChildrenBean.CREATOR);
            }

            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /**
             * The leaf of the tree, with only a title and an int id. It has no further nesting, so
             * its parcel form is a string followed by an int.
             */
            public static class ChildrenBean implements Parcelable {

                private String title;
                private int id;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public ChildrenBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.title);
                    dest.writeInt(this.id);
                }

                /**
                 * Reads title then id, mirroring writeToParcel. Reversing the order on either side
                 * would misread both fields.
                 */
                protected ChildrenBean(Parcel in) {
                    this.title = in.readString();
                    this.id = in.readInt();
                }

                /**
                 * Used by ListBean's constructor through createTypedArrayList rather than looked
                 * up by class name.
                 */
                public static final Creator<ChildrenBean> CREATOR = new Creator<ChildrenBean>() {
                    @Override
                    public ChildrenBean createFromParcel(Parcel source) {
                        return new ChildrenBean(source);
                    }

                    @Override
                    public ChildrenBean[] newArray(int size) {
                        return new ChildrenBean[size];
                    }
                };
            }
        }
    }
}
