// Stand-in for Matisse (com.zhihu.matisse.listener.OnSelectedListener): told what has been picked.
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
