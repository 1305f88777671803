package cc.velnomex.kymeditation.flowlayout.listener;

import android.widget.TextView;

public interface OnTagSelectListener {
    /**
     * 选中标签回调
     * @param isChecked 是否选中
     * @param textView  当前TextView
     */
    void onTagSelect(boolean isChecked,TextView textView);

    /**
     * Gets only the TextView, with no checked flag, unlike onTagSelect.
     */
    void onSetEditDefaultColor(TextView textView);
}
