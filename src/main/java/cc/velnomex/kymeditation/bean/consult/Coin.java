/*
 * Carries a single float dot_show value with a plain getter and setter.
 */
package cc.velnomex.kymeditation.bean.consult;

public class Coin {

    private float dot_show;

    public float getDot_show() {
        return dot_show;
    }

    public void setDot_show(float dot_show) {
        this.dot_show = dot_show;
    }
}
