/*
 * Plain three-value enum of content kinds: TXT, IMAGE and AUDIO.
 */
package cc.velnomex.kymeditation.enmus;

public enum ContentType {
    TXT,
    IMAGE,
    AUDIO
}
