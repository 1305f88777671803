/*
 * The same title-and-SwitchView row as CSwitchView, inflated from view_c_switch_new, with the same
 * attributes and methods. Here the switch listener also writes isOpen, so isOpen() reflects
 * toggles on the switch as well as open, close and setStatus calls. Construction reads the
 * attributes, then init wires the switch and applies the starting state before adding the row.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.widgets.SwitchView;

public class CSwitchViewNew extends LinearLayout {
    private final Context cxt;
    private String title ;

    private TextView tv;
    private SwitchView sv;
    private int textType;

    /**
     * True by default, and also the attribute default, so the switch starts on unless isOpen is
     * false in XML.
     */
    private boolean isOpen = true;

    public CSwitchViewNew(Context context) {
        this(context , null);
    }

    public CSwitchViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before init because init uses title, textType and isOpen.
     */
    public CSwitchViewNew(Context cxt, AttributeSet attrs, int defStyleAttr) {
        super(cxt, attrs, defStyleAttr);
        this.cxt = cxt;
        if (attrs != null) {
            TypedArray typedArray = cxt.obtainStyledAttributes(attrs, R.styleable.cSwitchView);
            // textType is a Typeface style for the title (0 NORMAL, 1 BOLD, 2 ITALIC,
            // 3 BOLD_ITALIC).
            title = typedArray.getString(R.styleable.cSwitchView_cSwitchView_01_title);
            isOpen = typedArray.getBoolean(R.styleable.cSwitchView_cSwitchView_00_isOpen,true);
            textType = typedArray.getInteger(R.styleable.cSwitchView_cSwitchView_02_textType,0);
            typedArray.recycle();
        }
        init();
    }

    public boolean isOpen() {
        return isOpen;
    }

    private void init() {
        // attachToRoot is false; addView at the end of init attaches the row once the switch is
        // set up.
        View view = LayoutInflater.from(cxt).inflate(R.layout.view_c_switch_new, this, false);
        tv = view.findViewById(R.id.tv);
        tv.setTypeface(Typeface.defaultFromStyle(textType));
        sv = view.findViewById(R.id.sv);

        // Records the switch's state in isOpen and passes it on to switchStateListener.
        sv.setListener(isChecked -> {
            isOpen = isChecked;
            if (isChecked) {
                if (switchStateListener!=null){
                    switchStateListener.onStateChange(true);
                }
            } else {
                if (switchStateListener!=null){
                    switchStateListener.onStateChange(false);
                }
            }
        });

        tv.setText(title);
        // No listener can be set yet, so the starting state is not reported to
        // switchStateListener.
        if (isOpen)
            open();
        else
            close();
        addView(view);
    }

    /**
     * Calls setUnClick on the switch and gives it the click listener; the effect is up to
     * SwitchView.
     */
    public void setUnClick(SwitchView.SwitchClickListener listener){
        sv.setUnClick();
        sv.setListenerClick(listener);
    }

    /**
     * Changes only the shown text; the title field keeps the attribute value.
     */
    public void setTitle(String title) {
        tv.setText(title);
    }

    public void setText(String text) {
        TextUtils.isEmpty(text);
    }

    /**
     * isOpen and the switch are set together; if the switch also reports this through the listener
     * above, the field is written again with the same value.
     */
    public void open(){
        isOpen = true;
        sv.switchStateWithNo(true);
    }

    public void close(){
        isOpen = false;
        sv.switchStateWithNo(false);
    }

    /**
     * setStatus(true) does the same as open(), and setStatus(false) the same as close().
     */
    public void setStatus(boolean status){
        if (status)
            open();
        else
            close();
    }

    private SwitchStateListener switchStateListener;

    /**
     * Receives true when the switch is turned on and false when it is turned off.
     */
    public interface SwitchStateListener{
       void  onStateChange(boolean isOpen);
    }

    public SwitchStateListener getSwitchStateListener() {
        return switchStateListener;
    }

    public void setSwitchStateListener(SwitchStateListener switchStateListener) {
        this.switchStateListener = switchStateListener;
    }
}
