// Stand-in for ijkplayer (tv.danmaku.ijk.media.player, a build whose completion callback tells whether an error ended playback): a source of media bytes read by position.
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

public interface IMediaDataSource {
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
