package cc.velnomex.kymeditation.photopicker.util;

import androidx.core.content.FileProvider;

/**
 * 作用：ContentProvider，获取文件的 Uri 要用到这里面
 */
public class BGAPhotoFileProvider extends FileProvider {
}
