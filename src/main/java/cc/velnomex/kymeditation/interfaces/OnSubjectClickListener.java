/*
 * Callback receiving a subject's id and title when it is clicked.
 */
package cc.velnomex.kymeditation.interfaces;

public interface OnSubjectClickListener {

    void onSubejctClick(String id, String title);
}
