// Stand-in for the project's MagicIndicator fork (net.lucode.hackware.magicindicator): a tag-like title whose background follows its selected state.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class SubjectTagTitleView extends SimplePagerTitleView {

    public SubjectTagTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setSelected(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setSelected(false);
    }
}
