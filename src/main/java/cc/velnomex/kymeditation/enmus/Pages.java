/*
 * Four page identifiers with no key or text attached.
 */
package cc.velnomex.kymeditation.enmus;

public enum Pages {
    HOME,HOME_CHAT,NOTIFY_CENTER,EXAM_LIST;
}
