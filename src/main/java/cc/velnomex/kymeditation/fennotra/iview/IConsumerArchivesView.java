/*
 * Contract for an archive-editing view fed from UserArchivesBean questions. Each data method
 * passes one question with its title and, for choice questions, the OptionBean list with the
 * current selection and its position. Each back method returns a chosen value with its title and
 * position, and getBody delivers the assembled UserArchivesBody.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.UserArchivesBean;
import cc.velnomex.kymeditation.fennotra.model.body.UserArchivesBody;

import java.util.Date;
import java.util.List;

public interface IConsumerArchivesView {

    /**
     * Birthday, area and work questions pass plain strings instead of an option list.
     */
    void dataBirthday(String title, String code);

    void dataEducation(String title, List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> options, String selected, int position);

    void dataEmotion(String title, List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> options, String selected, int position);

    void dataSex(String title, List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> options, String selected, int position);

    void dataSexualOri(String title, List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> options, String selected, int position);

    /**
     * Unlike the other option questions, no current selection string is passed here.
     */
    void dataLetter(String title, List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> options, int position);

    /**
     * This question passes a code string instead of a position.
     */
    void dataHelp(String title, List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> options, String selected, String code);

    void dataArea(String title, String address);

    void setBirthdayBack(Date date);

    void dataWork(String title, String work);

    void backSex(String selected, String title, int position);

    void backSexualOri(String selected, String title, int position);

    void backEmotion(String selected, String title, int position);

    void backEducation(String selected, String title, int position);

    void getBody(UserArchivesBody body);
}
