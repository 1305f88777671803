/*
 * Binds one tool-entrance row in a list. The BizBean's data string is compared with each
 * EEntranceTypeMode key in turn, and the matching entry supplies a label, an icon resource and a
 * route. The row starts hidden and is shown only when a route is set; a click then hands that
 * route to KYRouter. The three values are kept in fields, so they last across calls on the same
 * instance.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.fennotra.enums.EEntranceTypeMode;
import cc.velnomex.kymeditation.fennotra.model.bean.BizBean;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;

import com.dalnotra.kotlin.utils.KYClickListener;

public class ItemEntranceTypePre {

    /**
     * Route given to KYRouter on click; empty leaves the row hidden.
     */
    private String router = "";
    private String str = "";
    /**
     * Icon resource id; 0 means no icon is loaded.
     */
    private int img = 0;

    /**
     * Fields are not reset at the start, so when data matches no key, the label, icon and route
     * from the last matching call on this instance are used again.
     */
    public void setViewHolder(Activity act, BaseViewHolder holder, BizBean model) {
        String data = model.getData();
        // Keys are turned into strings with "" + key to compare with the data string;
        // TextUtils.equals returns false for a null data instead of throwing.
        if (TextUtils.equals(data, "" + EEntranceTypeMode.TOOL_ENTRANCE_DAILY_SIGN.getKey())) {
            str = EEntranceTypeMode.TOOL_ENTRANCE_DAILY_SIGN.getValue();
            img = R.mipmap.tool_daily_sign;
            router = "/daily/sign";
        } else if (TextUtils.equals(data, "" + EEntranceTypeMode.TOOL_ENTRANCE_MATCH_BOX.getKey())) {
            str = EEntranceTypeMode.TOOL_ENTRANCE_MATCH_BOX.getValue();
            img = R.mipmap.tool_match_box;
            router = "/blind/box";
        } else if (TextUtils.equals(data, "" + EEntranceTypeMode.TOOL_ENTRANCE_VOICE_GROUP.getKey())) {
            str = EEntranceTypeMode.TOOL_ENTRANCE_VOICE_GROUP.getValue();
            img = R.mipmap.tool_voice_group;
            router = "/tools/noise";
        } else if (TextUtils.equals(data, "" + EEntranceTypeMode.TOOL_ENTRANCE_TEA_PARTY.getKey())) {
            str = EEntranceTypeMode.TOOL_ENTRANCE_TEA_PARTY.getValue();
            img = R.mipmap.tool_tea_party;
            router = "/home/teaparty";
        } else if (TextUtils.equals(data, "" + EEntranceTypeMode.TOOL_ENTRANCE_MEDITATION.getKey())) {
            str = EEntranceTypeMode.TOOL_ENTRANCE_MEDITATION.getValue();
            img = R.mipmap.tool_meditation;
            router = "/tools/meditation";
        } else if (TextUtils.equals(data, "" + EEntranceTypeMode.TOOL_ENTRANCE_BREATHING.getKey())) {
            str = EEntranceTypeMode.TOOL_ENTRANCE_BREATHING.getValue();
            img = R.mipmap.tool_breathing;
            router = "/meditation/home?type=2";
        } else if (TextUtils.equals(data, "" + EEntranceTypeMode.TOOL_ENTRANCE_EASY_EXAM.getKey())) {
            str = EEntranceTypeMode.TOOL_ENTRANCE_EASY_EXAM.getValue();
            img = R.mipmap.tool_easy_exam;
            router = "fl/exam/easily";
        } else if (TextUtils.equals(data, "" + EEntranceTypeMode.TOOL_ENTRANCE_GAME.getKey())) {
            str = EEntranceTypeMode.TOOL_ENTRANCE_GAME.getValue();
            img = R.mipmap.tool_game;
            router = "/tools/unzip/bubble";
        } else if (TextUtils.equals(data, "" + EEntranceTypeMode.TOOL_ENTRANCE_CONSULT.getKey())) {
            str = EEntranceTypeMode.TOOL_ENTRANCE_CONSULT.getValue();
            img = R.mipmap.tool_consult;
            router = "/consult/home";
        } else if (TextUtils.equals(data, "" + EEntranceTypeMode.TOOL_ENTRANCE_EXAM.getKey())) {
            str = EEntranceTypeMode.TOOL_ENTRANCE_EXAM.getValue();
            // The full exam entry reuses the easy-exam icon but routes to the evaluation home.
            img = R.mipmap.tool_easy_exam;
            router = "fl/home/evaluation";
        } else if (TextUtils.equals(data, "" + EEntranceTypeMode.TOOL_ENTRANCE_CBT_PLAN.getKey())) {
            str = EEntranceTypeMode.TOOL_ENTRANCE_CBT_PLAN.getValue();
            img = R.mipmap.tool_cbt_plan;
            router = "fl/home/cbt";
        } else if (TextUtils.equals(data, "" + EEntranceTypeMode.TOOL_ENTRANCE_UNION_PLAN.getKey())) {
            str = EEntranceTypeMode.TOOL_ENTRANCE_UNION_PLAN.getValue();
            img = R.mipmap.tool_union_plan;
            router = "fl/tab/train";
        }
        // Hiding first matters because list holders are reused: a holder last bound to a routed
        // entry would otherwise stay visible.
        holder.setVisible(R.id.llEntranceType, View.GONE);
        if (img != 0) {
            ImageLoader.load(act, img, (ImageView) holder.get(R.id.ivEntranceType));
        }
        if (!TextUtils.isEmpty(str)) {
            holder.setText(R.id.tvEntranceType, str);
        }
        if (!TextUtils.isEmpty(router)) {
            holder.setVisible(R.id.llEntranceType, View.VISIBLE);
            // The listener reads the router field when clicked, not when it is attached, so a
            // later call on this instance changes where an earlier bound row jumps.
            holder.get(R.id.llEntranceType).setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    KYRouter.getInstance().onUniversityRouterJump(act, router);
                }
            });
        }
    }

}
