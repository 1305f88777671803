/*
 * Holds one in-memory list of search history tags for the process, filled from the UserCache copy
 * when the single instance is first built. onAddTag only reorders or adds entries in memory, while
 * removeTagInfo and clearTags also write the list back to the cache. Views read the live list
 * through getHistoryTagInfos and learn of changes through the SEARCH_TAG_NEW event.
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
 * <pre>
 *      初始化没有加载流行话题
 * </pre>
 */
public class SearchTagHelper {
    private static SearchTagHelper mInstance = null;
    private final EventBus mEventBus;
    private final MessageEvent mMessageEvent;
    /**
     * A copy-on-write list, so code iterating it sees a snapshot even while a tag is moved or
     * removed.
     */
    private final CopyOnWriteArrayList<TagInfo> mHistoryTagInfo = new CopyOnWriteArrayList<>();

    private SearchTagHelper() {
        List<TagInfo> cachedSearchTags = UserCache.getInstance().getCachedSearchTags();
        if (!CollectionUtil.isEmpty(cachedSearchTags)) {
            mHistoryTagInfo.addAll(cachedSearchTags);
        }
        mEventBus = EventBus.getDefault();
        mMessageEvent = new MessageEvent();

    }

    /**
     * Builds the instance on first use. The lock and the second null check keep two threads from
     * each building one, and so from each loading the cache.
     */
    public static SearchTagHelper getInstance() {
        if (mInstance == null) {
            synchronized (SearchTagHelper.class) {
                if (mInstance == null) {
                    mInstance = new SearchTagHelper();
                }
            }
        }
        return mInstance;
    }


    public CopyOnWriteArrayList<TagInfo> getHistoryTagInfos() {
        return mHistoryTagInfo;
    }

    /**
     * An existing tag is moved to the front and the others shift down: for [a, b, c], adding c
     * gives [c, a, b]. A new name goes first, with its id set to the name. Nothing is written to
     * the cache here.
     */
    public void onAddTag(String name) {
        if (mHistoryTagInfo == null) {
            return;
        }
        boolean hasContain = false;
        int position = -1;
        for (int i = 0; i < mHistoryTagInfo.size(); i++) {
            TagInfo tagInfo = mHistoryTagInfo.get(i);
            if (tagInfo != null && StringUtils.equals(tagInfo.tagName, name)) {
                hasContain = true;
                position = i;
                break;
            }
        }

        if (hasContain) {
            // A match at index 0 is already first, so the list is left as it is.
            if (position > 0) {
                TagInfo movedTag = mHistoryTagInfo.remove(position);
                mHistoryTagInfo.add(0, movedTag);
            }
        } else {
            TagInfo tagInfo = new TagInfo();
            tagInfo.tagName = name;
            tagInfo.tagId = name;
            mHistoryTagInfo.add(0, tagInfo);
        }

    }


    public void onNotifySearchTagChange() {
        // Posts the same MessageEvent object each time with only its type reset, so every receiver
        // gets that one shared instance.
        if (mEventBus != null && mMessageEvent != null) {
            mMessageEvent.eventType = EventType.SEARCH_TAG_NEW;
            mEventBus.post(mMessageEvent);
        }

    }


    /**
     * Removes the tag by equals and saves the rest to the cache. An empty list returns early, so
     * the cache is not rewritten.
     */
    public void removeTagInfo(TagInfo deleteTag) {
        if (CollectionUtil.isEmpty(mHistoryTagInfo)) {
            return;
        }
        mHistoryTagInfo.remove(deleteTag);
        UserCache.getInstance().onCacheSearchHistory(mHistoryTagInfo);

    }

    /**
     * Empties the list and saves the empty list; a list that is already empty returns early
     * without touching the cache.
     */
    public void clearTags() {
        if (CollectionUtil.isEmpty(mHistoryTagInfo)) {
            return;
        }
        mHistoryTagInfo.clear();
        UserCache.getInstance().onCacheSearchHistory(mHistoryTagInfo);
    }
}
