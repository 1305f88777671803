/*
 * Integer codes for plan content types, calendar entry types, order states and plan states.
 */
package cc.velnomex.kymeditation.fennotra.utils;

public class ConstantPlan {

    public static class Type {
        public static final int TEST = 0;
        public static final int MEDITATION = 1;
        public static final int ARTICLE = 2;
        public static final int WRITE_DIALOG = 3;
        public static final int WRITE_CUT_SCREEN = 4;
    }


    /**
     * The codes are not a dense range: 3, 8 to 10 and 12 to 19 are unused.
     */
    public static class CalendarType {
        public static final int NEWS = 1;
        public static final int AUDIO = 2;
        public static final int MEDITATION = 4;
        public static final int CHECKLIST = 5;
        public static final int EXAM = 6;
        public static final int WRITING = 7;
        public static final int EDIT = 11;
        public static final int CARD = 20;
        public static final int CERT = 21;
    }

    public static class OrderStatus {
        public static final int UN_BUY = 0;
        public static final int ING = 1;
        public static final int END = 2;
        public static final int UN_START = 3;
    }

    /**
     * Shares 1 and 2 with OrderStatus. UN_START is 0 here but 3 there, and 3 here means START, so
     * values from the two groups must not be swapped.
     */
    public static class PlanStatus {
        public static final int UN_START = 0;
        public static final int ING = 1;
        public static final int END = 2;
        public static final int START = 3;
    }

}
