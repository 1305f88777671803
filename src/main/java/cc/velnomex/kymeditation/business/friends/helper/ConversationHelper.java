/*
 * Keeps one process-wide instance, created on first use under a class lock. It holds the last
 * unsent private message text passed to onCacheChatContent.
 */
package cc.velnomex.kymeditation.business.friends.helper;

/**
 * 私信辅助类
 */

public class ConversationHelper {
    private static ConversationHelper mInstance;
    /**
     * Overwritten on every call, and set to null when null is passed.
     */
    private CharSequence mChatContent;

    private ConversationHelper() {

    }

    public static ConversationHelper getInstance() {
        if (mInstance == null) {
            synchronized (ConversationHelper.class) {
                if (mInstance == null) {
                    mInstance = new ConversationHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 缓存还没发出的私信内容
     */
    public void onCacheChatContent(CharSequence writeContent) {
        this.mChatContent = writeContent;
    }
}
