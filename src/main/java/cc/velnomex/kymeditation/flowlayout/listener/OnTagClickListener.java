/*
 * Callbacks for a tag being tapped or deleted, each handed that tag's TagInfo.
 */
package cc.velnomex.kymeditation.flowlayout.listener;

import cc.velnomex.kymeditation.flowlayout.TagInfo;

public interface OnTagClickListener {
    /**
     * 点击标签回调
     * @param tagInfo   点击的标签
     */
    void onTagClick(TagInfo tagInfo);

    void onTagDelete(TagInfo tagInfo);
}
