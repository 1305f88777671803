// Stand-in for LrcView (com.hw.lrcviewlib.ILrcViewSeekListener): told which line the user dragged the lyrics to.
package com.hw.lrcviewlib;

public interface ILrcViewSeekListener {
    void onSeek(LrcRow newSelectLrcRow, long time);
}
