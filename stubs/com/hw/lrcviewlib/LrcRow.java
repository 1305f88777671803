// Stand-in for LrcView (com.hw.lrcviewlib.LrcRow): one lyric line and the time it starts.
package com.hw.lrcviewlib;

public class LrcRow {
    public final long time;
    public final String content;

    public LrcRow(long time, String content) {
        this.time = time;
        this.content = content;
    }
}
