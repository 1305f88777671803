/*
 * Callback receiving the clicked SubjectModel and its list position.
 */
package cc.velnomex.kymeditation.interfaces;

import cc.velnomex.kymeditation.bean.subject.SubjectModel;

public interface OnSubjectItemClickListener {
    void onSubjectItemClick(SubjectModel subjectModel, int position);
}
