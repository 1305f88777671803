/*
 * Models one exam question that is single choice, multiple choice or fill-in-the-blank, chosen by
 * the int type 1, 2 or 3. params carries type-specific settings: for multiple choice it is the
 * maximum number of picks, and for a blank the value "1" makes isNumberBlank true. getValue turns
 * the current answer into a map of type, index and value, reading either the checked Options or
 * the QueAnswers text. Completion is read from the ExamStatus enum. Most fields travel in a parcel
 * in a fixed order, but mValueList does not.
 */
package cc.velnomex.kymeditation.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.enmus.ExamStatus;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamQue implements Parcelable {

    private int id;
    private String title;
    private int type;
    // 当前index ,第几题
    private int currIndex;
    private String params;
    private String image;
    private String image_show;
    private int question_id;
    private List<Options> options;
    private boolean doneBefore;
    private ExamStatus examStatus;
    // 填空的值
    private QueAnswers queAnswers;
    /**
     * Not written to the parcel, so an ExamQue rebuilt from a Parcel starts with null here until
     * getValueList creates a list.
     */
    private List<String> mValueList;


    /**
     * Creates the list lazily on first call; synchronized so two threads calling at once get the
     * same list rather than each creating one.
     */
    public synchronized List<String> getValueList() {
        if (mValueList == null) {
            mValueList = new ArrayList<>();
        }
        return mValueList;
    }

    public void setValueList(List<String> valueList) {
        mValueList = valueList;
    }

    /**
     * Picks the label by type: 1 gives the single-choice label, 2 gives getMultiChoiceShow's text,
     * 3 gives the blank label, and any other type gives an empty string.
     */
    public String getChoiceType() {
        if (isSingleChoice()) {
            return "单选";
        } else if (isMultiChoice()) {
            return getMultiChoiceShow();
        } else if (isBlank()) {
            return "填空";
        } else {
            return "";
        }
    }

    protected ExamQue(Parcel in) {
        id = in.readInt();
        title = in.readString();
        type = in.readInt();
        currIndex = in.readInt();
        params = in.readString();
        image = in.readString();
        image_show = in.readString();
        question_id = in.readInt();
        // Uses Options.CREATOR, which pairs with writeTypedList in writeToParcel.
        options = in.createTypedArrayList(Options.CREATOR);
        doneBefore = in.readByte() != 0;
        queAnswers = in.readParcelable(QueAnswers.class.getClassLoader());
        // readSerializable returns a plain Serializable that is cast back to the enum; a null
        // status written below reads back as null.
        examStatus = (ExamStatus) in.readSerializable();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeInt(currIndex);
        dest.writeString(params);
        dest.writeString(image);
        dest.writeString(image_show);
        dest.writeInt(question_id);
        dest.writeTypedList(options);
        dest.writeByte((byte) (doneBefore ? 1 : 0));
        dest.writeParcelable(queAnswers, flags);
        dest.writeSerializable(examStatus);
    }

    public boolean isNumberBlank() {
        // Both parts are needed: type 3 marks a blank, and params must equal exactly "1"; calling
        // equals on the literal also makes a null params give false.
        return type == 3 && "1".equals(params);
    }

    // 多少项，0为不可多选
    public int getMaxChosenCount() {
        // Questions of any other type report 0, matching the note above.
        if (!isMultiChoice()) {
            return 0;
        }
        // A null or empty params means no limit and returns 100; otherwise the text is parsed, so
        // "3" gives 3 and non-numeric text throws NumberFormatException.
        if (params == null || params.length() == 0) {
            return 100;
        } else {
            return Integer.parseInt(params);
        }
    }

    // 多选 展示个数
    public String getMultiChoiceShow() {
        // Uses the same empty check as getMaxChosenCount: null or empty params shows the no-limit
        // text, otherwise params is inserted as given, so "3" shows a maximum of 3.
        if (params == null || params.length() == 0) {
            return "多选：不限个数";
        } else {
            return "多选：最多" + params + "个";
        }

    }

    public boolean isMultiChoice() {
        return type == 2;
    }

    public boolean isSingleChoice() {
        return type == 1;
    }

    public boolean isBlank() {
        return type == 3;
    }


    /**
     * "type" and "index" are always set; what goes under "value" depends on the type.
     */
    public Map<String, Object> getValue() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("index", currIndex);
        // For a blank with no QueAnswers yet, "value" is left out of the map entirely.
        if (isBlank()) {
            if (queAnswers != null) {
                // 返回的是文本内容，不是编号
                map.put("value", queAnswers.getAnswer());
            }
        } else {
            // For choice types, "value" holds the ids of checked options in list order; options
            // with ids 5, 7 and 9 where 7 and 9 are checked give [7, 9], and null or empty options
            // give an empty list.
            List<Integer> valueList = new ArrayList<>();
            if (!CollectionUtil.isEmpty(options)) {
                for (int i = 0; i < options.size(); i++) {
                    Options o = options.get(i);
                    if (o.isChecked()) {
                        valueList.add(o.getId());
                    }
                }
            }

            map.put("value", valueList);
        }

        return map;
    }

    public static final Creator<ExamQue> CREATOR = new Creator<ExamQue>() {
        @Override
        public ExamQue createFromParcel(Parcel in) {
            return new ExamQue(in);
        }

        @Override
        public ExamQue[] newArray(int size) {
            return new ExamQue[size];
        }
    };

    public ExamQue() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurrIndex() {
        return currIndex;
    }

    public void setCurrIndex(int currIndex) {
        this.currIndex = currIndex;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_show() {
        return image_show;
    }

    public void setImage_show(String image_show) {
        this.image_show = image_show;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public List<Options> getOptions() {
        return options;
    }

    public void setOptions(List<Options> options) {
        this.options = options;
    }

    public boolean isDoneBefore() {
        // True for any status other than UN_DONE, including a null status.
        return examStatus != ExamStatus.UN_DONE;
    }

    public boolean isDone() {
        // Only DONE counts; a null status or any other status returns false.
        return examStatus == ExamStatus.DONE;
    }

    public QueAnswers getQueAnswers() {
        return queAnswers;
    }

    public void setQueAnswers(QueAnswers queAnswers) {
        this.queAnswers = queAnswers;
    }


    public ExamStatus getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(ExamStatus examStatus) {
        this.examStatus = examStatus;
    }

    public boolean isFirstDo() {
        // Exact opposite of isDoneBefore, so a null status gives false here.
        return examStatus == ExamStatus.UN_DONE;


    }

    @Override
    public int describeContents() {
        return 0;
    }
}
