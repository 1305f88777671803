/*
 * Text view that widens spacing by inserting a no-break space after characters and scaling each
 * inserted space horizontally with a ScaleXSpan. setText stores the caller's text and rebuilds the
 * spaced version, and setSpacing rebuilds it with a new factor. getText returns the stored
 * original, so callers never see the inserted spaces.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class ChangeTextViewSpace extends AppCompatTextView {

    private float spacing = Spacing.NORMAL;
    /**
     * The unspaced text last given to setText; while it is null, applySpacing does nothing.
     */
    private CharSequence originalText;

    public ChangeTextViewSpace(Context context) {
        super(context);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getSpacing() {
        return this.spacing;
    }

    /**
     * The new value takes effect at once, because the displayed text is rebuilt from originalText.
     */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        originalText = text;
        applySpacing();
    }

    @Override
    public CharSequence getText() {
        return originalText;
    }

    private void applySpacing() {
        if (this.originalText == null) return;
        StringBuilder builder = new StringBuilder();
        List<Integer> separators = new ArrayList<>();

        // Insert a no-break space between characters unless both neighbours are English letters
        for(int i = 0; i < originalText.length(); i++) {
            builder.append(originalText.charAt(i));

            if(i+1 < originalText.length()&&(!isEnglish(""+originalText.charAt(i))||!isEnglish(""+originalText.charAt(i+1)))) {
                // Records the index that the space will take, so its span can be placed later.
                // Example: "a中b" becomes "a", space, "中", space, "b" with separators at 1 and 3,
                // while "ab" gets none.
                separators.add(builder.length());
                builder.append("\u00A0");
            }
        }

        String finalText = builder.toString();

        SpannableString spannableString = new SpannableString(finalText);
        int length = builder.toString().length();
        if(length>1){
            // Scales the inserted separators by (spacing+1)/10. With spacing 0 the factor is
            // 0.1, and with 9 it is 1.0, which is full width.
            for (int i : separators){
                spannableString.setSpan(new ScaleXSpan((spacing+1)/10), i, i+1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    public static boolean isEnglish(String charaString){
        // Because of *, the empty string also matches. For a single character the result is true
        // only for ASCII letters, so digits, punctuation and spaces all count as non-English.
        return charaString.matches("^[a-zA-Z]*");
    }

    public class Spacing {
        public static final float NORMAL = 0f;
    }
}
