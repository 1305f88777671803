/*
 * Declares no methods; implementers owe nothing.
 */
package cc.velnomex.kymeditation.fennotra.iview;

public interface ISearchResultView{

}
