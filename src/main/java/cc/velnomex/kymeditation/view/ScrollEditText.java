/*
 * Lets a multi-line edit field scroll its own content inside a scrolling parent. A touch listener
 * checks whether the text can still scroll vertically and, if so, keeps the parent from taking the
 * gesture until the finger lifts.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

public class ScrollEditText extends AppCompatEditText implements View.OnTouchListener {

    private final Context mContext;

    public ScrollEditText(Context context) {
        this(context, null);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public void init() {
        setOnTouchListener(this);
    }

    // Keeps the parent from intercepting touches while the EditText content can scroll
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (canVerticalScroll(this)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // The disallow request is released on lift, so the parent regains the next gesture.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText still handle the event itself, including cursor
        // placement and scrolling.
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();

        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of zero means the content fits exactly. A negative one, where the content
        // is shorter, returns false below too, because scrollY is then 0.
        if (scrollDifference == 0) {
            return false;
        }

        // For content that overflows by 200 px, any scrollY from 1 to 198 is true. At 0 it is
        // still true (0 < 199), so only an exact fit or shorter content blocks scrolling.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


}
