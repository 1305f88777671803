/*
 * Abstract photo-picking helper built around Matisse: subclasses launch the picker, and the picked
 * paths come back in an Intent that obtainPathResultBase reads.
 */
package com.dalnotra.kotlin.utils.imageselector;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.Matisse;

import java.util.List;

public abstract class BaseMatisseKeyAppHelper {
    public final int RC_CHOOSE_PHOTO = 0x03;

    public abstract void onChoosePhoto(Activity context,int lastAddSize);
    public abstract void toChoosePic(Activity context, int lastAddSize, int size);//选择图片通用逻辑
    public abstract Matisse getMatisse();
    public List<String> obtainPathResultBase(Intent data){
        // Returns null when the Intent carries no extra under this key.
        return data.getStringArrayListExtra("extra_result_selection_path");
    }
}
