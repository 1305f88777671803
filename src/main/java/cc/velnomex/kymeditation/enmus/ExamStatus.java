package cc.velnomex.kymeditation.enmus;

/**
 * Where a test question stands: not answered, answered, or being changed.
 */
public enum ExamStatus {
    UN_DONE, DONE, MODIFY
}
