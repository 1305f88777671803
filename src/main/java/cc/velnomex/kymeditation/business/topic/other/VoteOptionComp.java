package cc.velnomex.kymeditation.business.topic.other;

import cc.velnomex.kymeditation.bean.subject.VoteOptions;

import java.util.Comparator;

/**
 * Orders vote options by their index, so that an option's index is its position in the sorted
 * list.
 */
public class VoteOptionComp implements Comparator<VoteOptions> {

    @Override
    public int compare(VoteOptions o1, VoteOptions o2) {
        return Integer.compare(o1.getIndex(), o2.getIndex());
    }
}
