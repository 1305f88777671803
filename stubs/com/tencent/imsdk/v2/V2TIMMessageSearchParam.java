// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): its engine is native code.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageSearchParam {
    final List<String> keywordList = new ArrayList<>();
    String conversationID;

    public void setKeywordList(List<String> keywordList) {
        this.keywordList.clear();
        if (keywordList != null) this.keywordList.addAll(keywordList);
    }

    /** null searches every conversation. */
    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }
}
