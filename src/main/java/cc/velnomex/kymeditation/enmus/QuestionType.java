/*
 * Tags question parts with final keys 0 to 2, so no key can be reassigned, and getTypeByKey scans
 * values() for a match.
 */
package cc.velnomex.kymeditation.enmus;

public enum QuestionType {
    TITLE(0),
    CONTENT(1),
    FOOTER(2);

    private final int key;

    QuestionType(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public static QuestionType getTypeByKey(int key){
        for (QuestionType s: QuestionType.values()) {
            if (s.getKey() == key) {
                return s;
            }
        }
        // Any other key maps to CONTENT.
        return CONTENT;
    }

}
