/*
 * Two UI callbacks for follow and unfollow results; the interface does not extend IBaseView.
 */
package cc.velnomex.kymeditation.fennotra.iview;

public interface IMatchFragmentView {
    //关注成功后的UI处理
    public void followedUI();
    //取消关注成功后的UI处理
    public void unFollowUI();
}
