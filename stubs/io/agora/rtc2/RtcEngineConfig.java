// Stand-in for Agora RTC SDK 4.x (io.agora.rtc2): the configuration RtcEngine.create(config) takes.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public LogConfig mLogConfig;

    public static class LogConfig {
        public String filePath;
        public int fileSizeInKB;
        public int level;
    }
}
