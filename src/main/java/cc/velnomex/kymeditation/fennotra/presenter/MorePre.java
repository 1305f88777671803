/*
 * Handles the "more" actions on community posts. The first moreClick shows a one-item bottom menu;
 * choosing it sends a shield request for the user and, on success, tells the view to refresh the
 * list at the given position. The second moreClick hands a post to a new UserOperationPre and
 * configures it with a tab name from getSort. getSort and getType map integer codes to record
 * enums.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bottomsheets.BottomMenuDialog;
import cc.velnomex.kymeditation.bottomsheets.SheetItem;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IComRecommendView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;

import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;

import java.util.ArrayList;
import java.util.List;

public class MorePre extends BasePresenter<IComRecommendView> {

    private final Activity act;
    private final Context cxt;
    private final NetControl.TaskListener listener;
    private final CommunityModel model = new CommunityModel();

    public MorePre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        cxt = act;
        this.listener = listener;
    }

    /**
     * Returns without a dialog if act is null. userId and pos are captured by the callbacks and
     * are used only after a successful shield response.
     */
    public void moreClick(long userId, int pos) {
        if (act == null) return;
        List<SheetItem> sheetItemList = new ArrayList<>();
        // isLast(true) marks this entry as the menu's final and only item.
        sheetItemList.add(new SheetItem.Builder().id(R.id.bottom_sheet_one)
                .desc("不看此人发布内容").isLast(true).build());
        BottomMenuDialog menuDialog = BottomMenuDialog.create(act);
        menuDialog.setSheetItems(sheetItemList).setOnSheetItemClick(id -> {
            // Only the shield entry is handled, and any other id is ignored.
            if (id == R.id.bottom_sheet_one) {
                model.shieldAdd(userId + "").subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onComplete(BaseBean data) {
                        super.onComplete(data);
                        // The view is updated only when the response reports success. A failed
                        // response leaves the list unchanged without a message.
                        if (data.isSuc()) {
                            MorePre.this.pre.get().shieldRefreshUI(userId, pos);
                        }
                    }
                });
            }
        });
        menuDialog.show();
    }


    public void moreClick(FragmentActivity activity, DialogLoading loading, TopicDetailModel data, int pos,
                          BaseRecyclerAdapter adapter, Records.PT3AllTabname pt3AllTabname) {
        // Each call builds a fresh UserOperationPre. The tab name and tab enum are set before
        // requestIsAdmin so that the request runs with them in place.
        UserOperationPre pre = new UserOperationPre(activity, data.getId(), loading, listener, adapter);
        pre.setTabName(getSort(pos));
        pre.setPt3AllTabname(pt3AllTabname);
        pre.requestIsAdmin(data.getId(), data.getUser_id(), data, true);
        pre.setReply(false);
    }

    /**
     * Position 30 maps to TuiJian, and every other value, including 0 or a negative number, maps
     * to ZuiXin.
     */
    public Records.PTMainTabname getSort(int pos) {
        Records.PTMainTabname tab;
        if (pos == 30) {
            tab = Records.PTMainTabname.TuiJian;
        } else {
            tab = Records.PTMainTabname.ZuiXin;
        }
        return tab;
    }

    /**
     * Codes 1, 3, 4 and 5 map to WenZhang, RiJi, TiWen and HuiDa. Any other code, such as 2 or 0,
     * falls back to DongTai.
     */
    public Records.PTPostType getType(int type) {
        Records.PTPostType t;
        switch (type) {
            case 3:
                t = Records.PTPostType.RiJi;
                break;
            case 4:
                t = Records.PTPostType.TiWen;
                break;
            case 5:
                t = Records.PTPostType.HuiDa;
                break;
            case 1:
                t = Records.PTPostType.WenZhang;
                break;
            default:
                t = Records.PTPostType.DongTai;
                break;
        }
        return t;
    }
}
