/*
 * Declares no fields or methods, so an instance carries no data.
 */
package cc.velnomex.kymeditation.bean.article;

public class StarResult {
}
