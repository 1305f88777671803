/*
 * Abstract callback with two empty share hooks; subclasses override what they handle.
 */
package cc.velnomex.kymeditation.interfaces;

public abstract class OnShareSpaceListener {

    public void onShareWeChat() {

    }

    public void onShareTimeLine() {

    }
}
