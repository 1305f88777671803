/*
 * Menu item for a bottom text list: an id, a label, an optional colour and a flag for the last
 * entry. Items are filled through Builder and only read afterwards, since the class has no
 * setters.
 */
package cc.velnomex.kymeditation.bottomsheets;

/**
 * 底部文本列表的菜单项
 */
public class SheetItem {

    private int id;
    private String desc;
    /**
     * -1 means no colour was chosen, which isColorValid checks for.
     */
    private int color = -1;
    private boolean isLast;

    /**
     * Gives id 0, null desc, no colour and isLast false.
     */
    public SheetItem() {

    }

    private SheetItem(SheetItem that) {
        this.id = that.id;
        this.desc = that.desc;
        this.color = that.color;
        this.isLast = that.isLast;
    }

    /**
     * get id
     */
    public int getId() {
        return id;
    }

    /**
     * get desc
     */
    public String getDesc() {
        return desc;
    }

    public boolean isLast() {
        return isLast;
    }

    public int getColor() {
        return color;
    }


    public boolean isColorValid() {
        if (color == -1) {
            return false;
        }
        return true;
    }

    /**
     * sheet item builder
     */
    public static class Builder {
        private final SheetItem sheetItem;

        public Builder() {
            sheetItem = new SheetItem();
        }

        public Builder id(int id) {
            sheetItem.id = id;
            return this;
        }

        public Builder desc(String desc) {
            sheetItem.desc = desc;
            return this;
        }

        public Builder color(int color) {
            sheetItem.color = color;
            return this;
        }

        public Builder isLast(boolean isLast) {
            sheetItem.isLast = isLast;
            return this;
        }

        /**
         * Returns a copy, so later builder calls do not change items already built, and one
         * Builder can produce several items.
         */
        public SheetItem build() {
            return new SheetItem(this.sheetItem);
        }
    }


}
