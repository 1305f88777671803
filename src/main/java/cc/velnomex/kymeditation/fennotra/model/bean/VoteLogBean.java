package cc.velnomex.kymeditation.fennotra.model.bean;

public class VoteLogBean extends BaseBean {
}
