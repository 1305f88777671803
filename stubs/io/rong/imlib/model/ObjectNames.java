// Stand-in for RongCloud IM SDK (io.rong.imlib): the type names of the message contents.
package io.rong.imlib.model;

import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

final class ObjectNames {
    private ObjectNames() {
    }

    static String of(MessageContent content) {
        if (content instanceof TextMessage) return "RC:TxtMsg";
        if (content instanceof ImageMessage) return "RC:ImgMsg";
        if (content instanceof VoiceMessage) return "RC:VcMsg";
        return content.getClass().getSimpleName();
    }
}
