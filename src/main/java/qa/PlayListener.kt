package qa

/**
 * 播放事件回调
 */
interface PlayListener {

    /**
     * 播放完成
     */
    fun onCompletePlay()
}
