package cc.velnomex.kymeditation.enmus;

/**
 * How a question's options are shown: as images or as text.
 */
public enum OptionsType {
    IMAGE, TEXT
}
