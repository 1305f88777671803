/*
 * Keeps the CommunityPagerNew given to the static factory; each call to getInstance builds a new,
 * separate controller, and no other behaviour is defined.
 */
package cc.velnomex.kymeditation.business.pagers.controllers;

import cc.velnomex.kymeditation.business.pagers.CommunityPagerNew;

public class CommunityNewController {
    private final CommunityPagerNew communityPagerNew;

    private CommunityNewController(CommunityPagerNew cpn) {
        this.communityPagerNew = cpn;
    }

    public static CommunityNewController getInstance(CommunityPagerNew cpn){
        return new CommunityNewController(cpn);
    }

}
