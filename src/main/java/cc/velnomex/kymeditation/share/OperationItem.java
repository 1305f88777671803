/*
 * Mutable holder for one share or action choice: an Operation whose value gives the label, a font
 * icon with its color, and a drawable resource id. Values are filled in through setters and read
 * back by ShareRecyclerAdapter when it binds a tile.
 */
package cc.velnomex.kymeditation.share;

import com.dalnotra.kotlin.utils.more.Operation;
import com.mikepenz.iconics.typeface.IIcon;

public class OperationItem {

    private Operation operation;

    private IIcon fontIcon;
    private int fontColor;

    /**
     * Drawable resource id that ShareRecyclerAdapter passes to ImageView.setImageResource; it
     * stays 0 until setIconId is called.
     */
    private int mIconId;

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public IIcon getFontIcon() {
        return fontIcon;
    }

    public void setFontIcon(IIcon fontIcon) {
        this.fontIcon = fontIcon;
    }

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public int getIconId() {
        return mIconId;
    }

    public void setIconId(int mIconId) {
        this.mIconId = mIconId;
    }

    @Override
    public String toString() {
        return "OperationItem{" +
                "operation=" + operation +
                ", fontIcon=" + fontIcon +
                ", fontColor=" + fontColor +
                ", mIconId=" + mIconId +
                '}';
    }
}
