/*
 * Ties a presenter to INoticeView2, adding no fields or methods.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.iview.INoticeView2;

public class NoticePre2 extends BasePresenter<INoticeView2> {
}
