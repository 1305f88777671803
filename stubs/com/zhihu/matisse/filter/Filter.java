// Stand-in for Matisse (com.zhihu.matisse.filter.Filter): a rule that turns a picked item down, with the reason shown to the user.
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

public abstract class Filter {
    /** The reason the item at uri, of the given type and size in bytes, is refused, or null to accept it. */
    public abstract String filter(Context context, Uri uri, String mimeType, long size);
}
