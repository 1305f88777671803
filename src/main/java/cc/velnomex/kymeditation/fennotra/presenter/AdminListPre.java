/*
 * Presenter for a paged admin list. apiData fetches pages of ten by offset, sends the first page
 * or the later ones to the view, and signals when no more pages are left. apiFollow follows one
 * user, and setAdapter flips that user's follow flag in a list the view owns and then asks the
 * view to redraw. The offset is shared by refresh and load-more calls, so a refresh resets it
 * before fetching.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IAdminListView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.AdminBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SpaceDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AdminListPre extends BasePresenter<IAdminListView> {

  private final CommunityModel model = new CommunityModel();
  private final FragmentActivity act;
  private String id;
  private int offset = 0;

  private final int UN_STAR = 0;

  private final int STAR = 1;

  private final int offsetUser = 0;

  private final NetControl.TaskListener listener;

  public AdminListPre(FragmentActivity act, NetControl.TaskListener listener) {
    this.act = act;
    this.listener = listener;
  }

  public void initData(String id) {
    this.id = id;
  }

  /**
   * Example: a refresh that loads 10 items moves the offset from 0 to 10; a following load-more
   * that returns 4 items moves it to 20 and marks loading finished. An empty page on refresh shows
   * the empty state, and on load-more it just returns.
   */
  public void apiData(String type, boolean b, boolean loading) {
    // b marks a refresh; offsetUser is the constant 0.
    if (b) {
      offset = offsetUser;
    }

    model
        .getAdminList(type, offset)
        .subscribe(
            new NetObserver<AdminBean>(listener, pre, loading) {
              @Override
              public void onComplete(AdminBean result) {
                super.onComplete(result);
                if (result == null) {
                  return;
                }
                ArrayList<SpaceDetailBean.ResultBean.AdminsBean> listBeanResultBeans = result.getResult();
                if (listBeanResultBeans == null) {
                  return;
                }
                try {
                  if (CollectionUtil.isEmpty(listBeanResultBeans)) {
                    if (b) {
                      pre.get().nullData();
                    }
                    return;
                  }
                  if (listBeanResultBeans != null && listBeanResultBeans.size() > 0) {
                    // The offset grows by a fixed 10 for each non-empty page, whatever the page
                    // size.
                    offset += 10;
                    if (b) {
                      pre.get().refreshAdapterUI(listBeanResultBeans.size(), listBeanResultBeans);
                    } else {
                      pre.get().moreAdapterUI(listBeanResultBeans.size(), listBeanResultBeans);
                    }

                    // A page of fewer than 10 items is taken as the last one.
                    if (listBeanResultBeans.size() < 10) {
                      pre.get().loadMoreFinished(true);
                    }
                  } else {
                    pre.get().loadMoreFinished(true);
                    if (b) {
                      pre.get().refreshAdapterUI(listBeanResultBeans.size(), listBeanResultBeans);
                    }
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            });
  }

  /**
   * Always sends the "star" action; a successful result marks the user as followed in the view,
   * otherwise a failure toast is shown.
   */
  public void apiFollow(String userId) {
    model
        .userFollow(userId, "star")
        .subscribe(
            new NetObserver<StringBean>(listener, true) {
              @Override
              public void onComplete(StringBean result) {
                super.onComplete(result);
                if (result.isSuc()) {
                  pre.get().followedUI(userId);
                } else {
                  ToastUtils.showShort("操作失败");
                }
              }
            });
  }

  // 更新列表中对应用户的关注状态
  public void setAdapter(
      String userId, List<SpaceDetailBean.ResultBean.AdminsBean> mAllAdmins, boolean isFollow) {
    // Only the first admin whose id matches is updated; the view is told to refresh even when none
    // matches.
    for (int i = 0, size = mAllAdmins.size(); i < size; i++) {
      SpaceDetailBean.ResultBean.AdminsBean bean = mAllAdmins.get(i);
      if (TextUtils.equals(userId, bean.getId())) {
        bean.setIs_star(isFollow);
        break;
      }
    }
    pre.get().refreshList();
  }
}
