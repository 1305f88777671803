/*
 * Picker filter that reads only the size fields of a GIF. It returns an error text when the GIF is
 * narrower or shorter than the minimum or larger than the byte limit. Any other type, and any GIF
 * whose stream throws, gets null and stays selectable.
 */
package cc.velnomex.kymeditation.filter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.io.InputStream;

import cc.velnomex.kymeditation.R;

/**
 * 选图时过滤 GIF：宽高小于 minWidth/minHeight 或大小超过 maxSize 字节的 GIF 不可选
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public String filter(Context context, Uri uri, String mimeType, long size) {
        if (!MimeType.GIF.toString().equals(mimeType)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
        if (options.outWidth < mMinWidth || options.outHeight < mMinHeight || size > mMaxSize) {
            // The message gets the minimum width and the limit in whole megabytes, rounded down:
            // 5242880 bytes shows 5, and 1.5 MB shows 1.
            return context.getString(R.string.error_gif, mMinWidth, mMaxSize / (1024 * 1024));
        }
        return null;
    }
}
