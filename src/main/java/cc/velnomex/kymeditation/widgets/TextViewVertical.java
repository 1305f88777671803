/*
 * A TextView that shows its text as a vertical column by putting a line break after every
 * character before handing it to TextView.
 */
package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewVertical extends TextView {

    public TextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public  TextViewVertical(Context context) {
        super(context);
    }

    /**
     * 字符串转换为竖排文字
     */
    @Override
    public void setText(CharSequence source, BufferType type) {
        // Null or empty text returns without calling super, so the text already shown stays
        // instead of being cleared.
        if("".equals(source) || null == source || 0 == source.length()) {
            return;
        }
        int l = source.length();
        StringBuffer sb =  new StringBuffer();
        for (int i = 0; i < l; i++) {
            sb.append(source.toString().subSequence(i, i + 1) + "\n"); //每个字符加入换行符
        }

        super.setText(sb, type);
    }

}
