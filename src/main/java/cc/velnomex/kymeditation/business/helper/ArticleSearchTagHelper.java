/*
 * Keeps the article search history as a shared, newest-first list of tags for the whole app. The
 * single instance loads any cached tags from UserCache when it is first created. Adding a tag only
 * reorders memory, while removing or clearing writes the whole list back to UserCache. Change
 * notice goes out separately over the default EventBus.
 */
package cc.velnomex.kymeditation.business.helper;

import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.flowlayout.TagInfo;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.commom.eventbus.EventType;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * @describe 文章搜索历史标签管理
 */
public class ArticleSearchTagHelper {

    private static ArticleSearchTagHelper mInstance;

    /**
     * Seeded from UserCache once, in the constructor; after that this list is the working copy,
     * and index 0 holds the newest tag.
     */
    private final CopyOnWriteArrayList<TagInfo> mHistoryTagInfo = new CopyOnWriteArrayList<>();

    private final EventBus mEventBus;

    /**
     * One event object is reused for every post rather than a new one per change.
     */
    private final MessageEvent mMessageEvent;

    private ArticleSearchTagHelper() {
        List<TagInfo> cachedArticleSearchTags = UserCache.getInstance().getCachedArticleSearchTags();
        if (!CollectionUtil.isEmpty(cachedArticleSearchTags)) {
            mHistoryTagInfo.addAll(cachedArticleSearchTags);
        }

        mEventBus = EventBus.getDefault();
        mMessageEvent = new MessageEvent();
    }

    public static ArticleSearchTagHelper getInstance() {
        if (mInstance == null) {
            synchronized (ArticleSearchTagHelper.class) {
                if (mInstance == null) {
                    mInstance = new ArticleSearchTagHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Hands out the same list object, not a copy, so a caller's changes alter the history
     * directly.
     */
    public CopyOnWriteArrayList<TagInfo> getHistoryTagInfos() {
        return mHistoryTagInfo;
    }

    /**
     * Matches on tagName with a null-safe equals. An existing tag is moved to index 0 and the
     * others shift down: [a, b, c] plus c gives [c, a, b]. A new tag goes in at 0 with tagId equal to
     * its name. Nothing is cached or posted here; call onNotifySearchTagChange for that.
     */
    public void onAddTag(String tagName) {
        if (mHistoryTagInfo == null) {
            return;
        }
        boolean isExits = false;
        int position = -1;
        for (int i = 0; i < mHistoryTagInfo.size(); i++) {
            TagInfo tagInfo = mHistoryTagInfo.get(i);
            if (tagInfo != null && StringUtils.equals(tagInfo.tagName, tagName)) {
                isExits = true;
                position = i;
                break;
            }
        }
        if (isExits) {
            // 存在更新位置信息
            if (position > 0) {
                TagInfo movedTag = mHistoryTagInfo.remove(position);
                mHistoryTagInfo.add(0, movedTag);
            }
        } else {
            // 不存在，直接添加
            TagInfo tagInfo = new TagInfo();
            tagInfo.tagName = tagName;
            tagInfo.tagId = tagName;
            mHistoryTagInfo.add(0, tagInfo);
        }
    }

    /**
     * Only posts SEARCH_TAG_NEW on the reused event; it does not write the list to UserCache,
     * unlike removeTagInfo and clearTags.
     */
    public void onNotifySearchTagChange() {
        if (mEventBus != null && mMessageEvent != null) {
            mMessageEvent.eventType = EventType.SEARCH_TAG_NEW;
            mEventBus.post(mMessageEvent);
        }
    }

    public void removeTagInfo(TagInfo tagInfo) {
        if (CollectionUtil.isEmpty(mHistoryTagInfo)) {
            return;
        }
        // Removes the first element that equals the argument by TagInfo.equals, then saves the
        // whole remaining list.
        mHistoryTagInfo.remove(tagInfo);
        UserCache.getInstance().onCacheSearchArticleHistory(mHistoryTagInfo);
    }

    /**
     * An already empty history returns early without touching the cache; otherwise the cleared,
     * empty list is saved.
     */
    public void clearTags() {
        if (CollectionUtil.isEmpty(mHistoryTagInfo)) {
            return;
        }
        mHistoryTagInfo.clear();
        UserCache.getInstance().onCacheSearchArticleHistory(mHistoryTagInfo);
    }
}
