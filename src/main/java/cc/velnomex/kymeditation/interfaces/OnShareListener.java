/*
 * Abstract share callback whose four hooks are all empty, so subclasses override only the ones
 * they need.
 */
package cc.velnomex.kymeditation.interfaces;

public abstract class OnShareListener {

    public void onShareWeChat() {

    }

    public void onCopyAddress() {

    }

    public void onShareTimeLine() {

    }

    public void onReplyTopic() {

    }


}
