/*
 * Holds a type, a text, top and bottom paddings, a code and the flags anim and left, each with a
 * plain getter and setter.
 */
package cc.velnomex.kymeditation.fennotra.model.body;

public class LoginBody {

    private int type;
    private String str;
    /**
     * The paddings are plain ints with no unit or range enforced here; both read 0 until set.
     */
    private int bottomPadding;
    private int topPadding;
    /**
     * Any int is kept as given; it reads 0 until set.
     */
    private int code;
    /**
     * Both flags start false, as Java boolean fields do, until their setters are called.
     */
    private boolean anim;
    private boolean left;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isAnim() {
        return anim;
    }

    public void setAnim(boolean anim) {
        this.anim = anim;
    }

    public boolean isLeft() {
        return left;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }
}
