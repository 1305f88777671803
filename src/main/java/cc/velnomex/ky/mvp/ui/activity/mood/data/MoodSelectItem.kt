/*
 * Describes a selectable mood by id, name and image, plus two category ID lists that only
 * deserialization fills.
 */
package cc.velnomex.ky.mvp.ui.activity.mood.data

import com.google.gson.annotations.SerializedName

data class MoodSelectItem(
    val id: Int,
    val name: String,
    val image: String,
) {
    // Filled in by Gson only
    @SerializedName("image_category_ids")
    var imageCategoryIds: List<Int>? = null
        /**
         * The setter is private and there is no constructor parameter, so an instance built by its
         * constructor keeps null here.
         */
        private set

    /**
     * Same rule as imageCategoryIds: null unless set through deserialization.
     */
    @SerializedName("sentence_category_ids")
    var sentenceCategoryIds: List<Int>? = null
        private set
}
