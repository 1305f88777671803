/*
 * Decides whether a question's options are image options by reading only the first option's flag.
 */
package cc.velnomex.kymeditation.business.exams.other;

import cc.velnomex.kymeditation.bean.exam.ExamQue;
import cc.velnomex.kymeditation.bean.exam.Options;

import java.util.List;

/**
 * 主要判断选项类型为图或文字
 *
 */
public class OptionHelper {

    public static boolean isImageOption(ExamQue examQueModel) {
        List<Options> indexedOptionModels = examQueModel.getOptions();
        return isImageOptions(indexedOptionModels);
    }

    private static boolean isImageOptions(List<Options> indexedOptionModels) {
        // A null or empty option list counts as text options, and a mixed list is judged by its
        // first entry alone.
        if (indexedOptionModels == null || indexedOptionModels.size() == 0) {
            return false;
        }
        return indexedOptionModels.get(0).isImageOption();
    }



}
