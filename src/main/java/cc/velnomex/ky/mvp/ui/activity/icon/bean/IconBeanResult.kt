/*
 * Holds medals, user medals, and current versus maximum wear counts.
 */
package cc.velnomex.ky.mvp.ui.activity.icon.bean

data class IconBeanResult(val medals: List<Medal>,
                          val user_medals: List<UserMedal>,
                          val wear_count: Int,
                          val max_wear_count: Int)
