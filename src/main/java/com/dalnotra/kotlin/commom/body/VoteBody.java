/*
 * Holds a vote submission: the vote id and a list of chosen option indexes kept as strings, with
 * no checks on either.
 */
package com.dalnotra.kotlin.commom.body;

import java.util.List;

public class VoteBody {
    private List<String> option_index;
    private String vote_id;

    public List<String> getOption_index() {
        return option_index;
    }

    public void setOption_index(List<String> option_index) {
        this.option_index = option_index;
    }

    public String getVote_id() {
        return vote_id;
    }

    public void setVote_id(String vote_id) {
        this.vote_id = vote_id;
    }
}
