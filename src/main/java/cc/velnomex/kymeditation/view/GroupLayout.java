/*
 * Shows a community tag made of a rounded avatar and a name, inflated from a layout and filled
 * from a Group. setGroupData loads the avatar through ImageLoaderV4, sets the title text, and
 * shows or hides the whole view depending on whether the title is empty.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;

import org.apache.commons.lang3.StringUtils;

/**
 * 社群标签控件
 */
public class GroupLayout extends LinearLayout {


    private final Context mContext;
    private View mContentView;
    private RoundedImageView mRivAvatar;
    private TextView mTvGroupName;

    public GroupLayout(Context context) {
        this(context, null);
    }

    public GroupLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // The layout is inflated with attachToRoot true, so its views become children of this
        // LinearLayout and findViewById searches them.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.view_group_layout, this, true);
        mRivAvatar = mContentView.findViewById(R.id.riv_avatar);
        mTvGroupName = mContentView.findViewById(R.id.tv_group_name);

    }

    /**
     * 设置社群选项的数据
     *
     * @param data 社群
     */
    public void setGroupData(Group data) {
        // A null group changes nothing, so the previous avatar, name and visibility stay in place.
        if (data == null) {
            return;
        }

        String avatar = data.getCommend_img();
        ImageLoaderV4.getInstance().displayImage(mContext, avatar, mRivAvatar);
        mTvGroupName.setText(data.getTitle());

        // An empty or null title hides the whole tag. The avatar is still requested. Nothing here
        // shows the view again when the title is present.
        if (StringUtils.isEmpty(data.getTitle())) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

    }

}
