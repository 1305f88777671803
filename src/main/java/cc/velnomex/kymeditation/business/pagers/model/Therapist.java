package cc.velnomex.kymeditation.business.pagers.model;

/**
 * A therapist row of the home reservation list; the list shows no therapist fields yet.
 */
public class Therapist {
}
