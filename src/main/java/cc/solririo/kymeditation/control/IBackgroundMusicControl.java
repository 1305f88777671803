package cc.solririo.kymeditation.control;

/**
 * Background-music mixing controls. AgoraControl implements them by forwarding to its RtcEngine,
 * and each call returns that engine's int result.
 */
public interface IBackgroundMusicControl {
    /**
     * 开始播放背景音乐
     * @param filePath   本地音乐文件路径
     * @param loopback  是否只在本地播放
     * @param replace   是否替换本地音频流
     * @param cycle     循环次数
     * @param startPos  播放开始位置，单位 毫秒
     * @return
     */
    int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos);  //播放音乐

    /**
     * 停止播放音乐文件及混音
     * @return
     */
    int stopAudioMixing();

    /**
     * 暂停播放音乐文件及混音。
     * @return
     */
    int pauseAudioMixing();

    /**
     *   恢复播放音乐文件及混音
     * @return
     */
    int resumeAudioMixing();

    /**
     * 与线上混音的音量大小。
     * @param volume
     * @return
     */
    int adjustAudioMixingVolume(int volume);

    /**
     * 获取音乐下载到本地播放的音量
     * @return
     */
    int getAudioMixingPlayoutVolume();

    /**
     * 获取音乐发布到线上音量
     * @return
     */
    int getAudioMixingPublishVolume();

    /**
     * Positions taken by startPos and setAudioMixingPosition are in milliseconds.
     */
    int getAudioMixingDuration(String filePath);

    /**
     * 获取当前音乐播放位置
     * @return
     */
    int getAudioMixingCurrentPosition();

    /**
     * 设置伴奏的播放位置
     * @param pos
     * @return
     */
    int setAudioMixingPosition(int pos);
}
