/*
 * Holds paging figures for a list and sends them through a Parcel. It also has helpers that work
 * out the page count and tell whether the current page is the first or the last. getTotalPage uses
 * count and page_size, not total, and isLastPage builds on getTotalPage, so both depend on those
 * two fields being set. curr starts at 0, and the first and last page checks treat it as a
 * zero-based page index.
 */
package cc.velnomex.kymeditation.bean.friends;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分页，
 */
public class Pages implements Parcelable {

    private int total; // 总条数
    private int curr = 0; //当前页码
    private int page_size; //每页条数
    private int count;
    private int start;
    private int end;

    public Pages() {
    }


    /**
     * Reads the six ints in the exact order writeToParcel writes them; changing one order without
     * the other would silently swap values between fields.
     */
    protected Pages(Parcel in) {
        total = in.readInt();
        curr = in.readInt();
        page_size = in.readInt();
        count = in.readInt();
        start = in.readInt();
        end = in.readInt();
    }

    public static final Creator<Pages> CREATOR = new Creator<Pages>() {
        @Override
        public Pages createFromParcel(Parcel in) {
            return new Pages(in);
        }

        @Override
        public Pages[] newArray(int size) {
            return new Pages[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(curr);
        dest.writeInt(page_size);
        dest.writeInt(count);
        dest.writeInt(start);
        dest.writeInt(end);
    }

    /**
     * 总页数
     */
    public int getTotalPage() {
        // Result is 0 unless count > 0 and page_size > 0. Example: count 25 and page_size 10 give
        // 2 full pages plus 1 partial page, so 3.
        int page = 0;
        if (count > 0 && page_size > 0) {
            // A remainder adds one extra partial page; with count 20 and page_size 10 there is
            // none, so the result is exactly 2.
            if (count % page_size > 0) {
                page++;
            }
            page += count / page_size;
        }
        return page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurr() {
        return curr;
    }

    public void setCurr(int curr) {
        this.curr = curr;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public boolean isLastPage() {
        int totalPage = getTotalPage();
        // With 3 pages, a curr of 2 or more counts as the last page. When getTotalPage gives 0
        // because count or page_size is not positive, the bound is -1, so any curr from 0 up
        // counts as last.
        return curr >= totalPage - 1;
    }

    public boolean isFirstPage() {
        // Negative values of curr also count as the first page.
        return curr <= 0;
    }

    @Override
    public String toString() {
        return "Pages{" +
                "total=" + total +
                ", curr=" + curr +
                ", page_size=" + page_size +
                ", count=" + count +
                ", start=" + start +
                ", end=" + end +
                '}';
    }
}
