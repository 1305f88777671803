/*
 * Flat holder with a type, a mode, a String id, the texts sub, str, img and fromStr, a long time,
 * a VoteBean and a sound group bean from the com.dalnotra.kotlin entity package. The class has no
 * logic. Unset object fields stay null and unset numbers stay 0.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class AddExamBean {

    private int type;
    /**
     * Referenced by its full package name rather than an import; its type lives outside this
     * package tree.
     */
    private com.dalnotra.kotlin.entity.bean.community.SoundGroupBean sound_group;
    private String sub;
    private String str;
    private String img;
    /**
     * A long, unlike the int time fields in other beans, so values beyond the int range fit;
     * casting to int would truncate them.
     */
    private long time;
    private VoteBean voteBean;
    private String fromStr;
    private int mode;
    private String id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public com.dalnotra.kotlin.entity.bean.community.SoundGroupBean getSound_group() {
        return sound_group;
    }

    public void setSound_group(com.dalnotra.kotlin.entity.bean.community.SoundGroupBean sound_group) {
        this.sound_group = sound_group;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public VoteBean getVoteBean() {
        return voteBean;
    }

    public void setVoteBean(VoteBean voteBean) {
        this.voteBean = voteBean;
    }

    public String getFromStr() {
        return fromStr;
    }

    public void setFromStr(String fromStr) {
        this.fromStr = fromStr;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
