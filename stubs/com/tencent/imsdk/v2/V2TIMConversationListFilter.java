// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): its engine is native code.
package com.tencent.imsdk.v2;

public class V2TIMConversationListFilter {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    int type;
    long markType;

    /** 0 lists every kind, V2TIM_C2C one-to-one conversations only, V2TIM_GROUP group conversations only. */
    public void setConversationType(int type) {
        this.type = type;
    }

    public int getConversationType() {
        return type;
    }

    /** 0 lists every conversation, any other value only those carrying that mark. */
    public void setMarkType(long markType) {
        this.markType = markType;
    }

    public long getMarkType() {
        return markType;
    }
}
