/*
 * Plain holder for four on/off push settings, read and written only through its getters and
 * setters, with no Parcelable support. Any flag left unset is false, the Java default for boolean.
 */
package cc.velnomex.kymeditation.fennotra.model.body;

public class PushSettingBody {

    private boolean praise;
    private boolean focus;
    private boolean reply;
    private boolean consult_sound_notice;


    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean isReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public boolean isConsult_sound_notice() {
        return consult_sound_notice;
    }

    public void setConsult_sound_notice(boolean consult_sound_notice) {
        this.consult_sound_notice = consult_sound_notice;
    }
}
