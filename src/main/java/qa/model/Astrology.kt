/*
 * Holds one person's archive id, birthday, sex, relation and province, city and district strings.
 */
package qa.model

data class Astrology(
    val archiveId: String,
    val birthday: String,
    val city: String,
    val district: String,
    val name: String,
    val province: String,
    val relation: String,
    val sex: String
)
