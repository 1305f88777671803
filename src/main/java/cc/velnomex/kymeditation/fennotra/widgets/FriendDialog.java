/*
 * Shows a bottom-anchored dialog listing followed users, where tapping a row's avatar opens that
 * user's profile and tapping the row opens a chat. The constructor only caches the activity's
 * display and creates a CUtils helper. builder() must run next, because it inflates the layout and
 * creates the adapter and the Dialog, and every setter and show() dereference fields it assigns.
 * show() swaps a new list into the adapter before displaying the dialog. The remaining setters
 * return this, so they can be chained after builder().
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.model.bean.FollowBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dalnotra.kotlin.utils.JumpTargetUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendDialog {

    private final int type = SCROLL;
    private static final int SCROLL = 0;
    private static final int RECYCLER = 1;
    private static final int SHARE = 2;
    private static final int SUCCESS = 3;
    private boolean isPosterDialog = false;
    private final CUtils cUtils;

    /**
     * Needs builder() to have run, since dialog stays null until then.
     */
    public boolean isShow(){
        return dialog.isShowing();
    }

    /**
     * The list is also kept in listBeans so that builder() can reapply it. adapter and dialog both
     * come from builder(), so calling this first fails.
     */
    public void show(List<FollowBean.ResultBean.ListBean> listBeans){
        this.listBeans = listBeans;
        adapter.replaceList(listBeans);
        dialog.show();
    }

    private Activity context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_cancel;
    private LinearLayout lLayout_content;
    private ScrollView sLayout_content;
    private LinearLayout llHandle;
    private MRecyclerView rv;
    private LinearLayout ll;
    private LinearLayout llContentShare;
    private LinearLayout llContentRecycler;
    private ArrayList<String> arrs;
    private boolean showTitle = false;
    private Display display;
    private BaseRecyclerAdapter adapter;
    private List<FollowBean.ResultBean.ListBean> listBeans = new ArrayList<>();

    /**
     * Nothing is inflated here. The display is kept so builder() can set the content's minimum
     * width to the screen width.
     */
    public FriendDialog(Activity context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        cUtils = new CUtils();
    }

    public FriendDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_friend, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        llHandle = view.findViewById(R.id.llHandle);
        // The handle strip is the only in-layout control that closes the dialog.
        llHandle.setOnClickListener(v -> {
            dialog.dismiss();
        });
        rv = (MRecyclerView) view.findViewById(R.id.rv);
        ll = (LinearLayout) view.findViewById(R.id.ll);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        // Sizes the container to the full screen width and height reported by CUtils, independent
        // of the inflated XML size.
        FrameLayout.LayoutParams llParams = new
                FrameLayout.LayoutParams(CUtils.getScreenWidth(context),
                CUtils.getScreenHeight(context));
        ll.setLayoutParams(llParams);
        // The adapter is created only while it is null, so it is built and attached to rv once per
        // instance.
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<FollowBean.ResultBean.ListBean>(context) {
                @Override
                public int onCreateViewLayoutID(int viewType) {
                    return R.layout.item_friend;
                }

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    // mList is the adapter's backing list, filled by replaceList.
                    FollowBean.ResultBean.ListBean bean = mList.get(position);
                    holder.setText(R.id.tv, cUtils.nameEllipsis(bean.getNickname()));
                    holder.setHeader(bean.getAvatar(), bean.getVip(), bean.getPicture_frame());
                    // Listeners are set on every bind so a recycled holder acts on the bean
                    // currently bound to it, not on an earlier one.
                    holder.get(R.id.ivHeader).setOnClickListener(v -> {
                        JumpTargetUtil.INSTANCE.toUserDetailAct(FriendDialog.this.context, bean.getId());
                                });

                    // Both branches are needed because a recycled holder keeps the visibility left
                    // by its previous bean.
                    if (bean.isIs_soul()) {
                        holder.setVisible(R.id.tvLabel, View.VISIBLE);
                    } else {
                        holder.setVisible(R.id.tvLabel, View.GONE);
                    }

                    holder.get(R.id.ll).setOnClickListener(v -> {

                            // A row tap opens a chat with this user, while the avatar listener
                            // above opens the profile instead.
                            ActivityBridge.toChatActivity(FriendDialog.this.context, bean.getId(), 15);


                    });
                }
            };
            rv.setAdapter(adapter);
        }

        // Applies any list stored earlier by show(); on a first build it is the empty initial
        // list.
        adapter.replaceList(listBeans);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // With x and y at zero, the window sits in the bottom-left corner and spans the width set
        // as the view's minimum.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * The title view becomes visible only through this method; showTitle records that it was
     * requested.
     */
    public FriendDialog setTitle(String title) {
        showTitle = true;
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(title);
        return this;
    }

    /**
     * Only the background changes here, so the title stays hidden unless setTitle is also called.
     */
    public FriendDialog setTitleBackground(int color) {
        showTitle = true;
        txt_title.setBackgroundColor(color);
        return this;
    }

    /**
     * Like the setters below, this delegates straight to the Dialog and must follow builder().
     */
    public FriendDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public FriendDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public FriendDialog onDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }
}
