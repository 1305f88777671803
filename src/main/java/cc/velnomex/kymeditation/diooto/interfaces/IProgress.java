package cc.velnomex.kymeditation.diooto.interfaces;

/**
 * 预览页加载大图时的进度显示
 */
public interface IProgress {
}
