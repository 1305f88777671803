package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean;

public interface IUserDetailView extends IBaseView{
    //获取详细信息
    public void setUI(UserHomeBean.ResultBean bean);

    /**
     * getInfo and setBgImg each take a String; setBgImg's parameter is named audio_img.
     */
    public void getInfo(String homeBgUrl);

    public void setBgImg(String audio_img);

    //关注成功后的UI处理
    public void followedUI();

    //取消关注成功后的UI处理
    public void unFollowUI();

    //加入黑名单
    public void inBlack();

    //移除黑名单
    public void unInBlack();


    /**
     * getSoulMateStatue takes a boolean, while unSoulMate takes nothing.
     */
    public void getSoulMateStatue(boolean isSoulMate);
    public void unSoulMate();
    public void loadMoreFinished(boolean enabled);

    /**
     * Whether the user is on the chat SDK's blacklist; a view that takes it from the profile
     * needn't answer.
     */
    default void onGetBlackStatusSuccess(Boolean isInBlack) {
    }

}
