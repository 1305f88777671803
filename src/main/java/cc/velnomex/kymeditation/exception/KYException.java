package cc.velnomex.kymeditation.exception;

/**
 * An error answered by the server (or found by the app), with its code.
 */
public class KYException extends Exception {

    private final int code;

    public KYException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
