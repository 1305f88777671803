/*
 * Three input modes, TEXT, IMAGE and AUDIO, with no attached data.
 */
package cc.velnomex.kymeditation.enmus;

public enum InputMode {
    TEXT,IMAGE,AUDIO
}
