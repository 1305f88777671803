// Stand-in for Agora RTC SDK 4.x (io.agora.rtc2): channel media options (no option is set by the app).
package io.agora.rtc2;

public class ChannelMediaOptions {
}
