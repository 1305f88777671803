/*
 * Checks a signature's length and wraps the check in an Observable so callers can subscribe to the
 * outcome.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import cc.velnomex.kymeditation.business.profile.SignatureActivity;

import io.reactivex.Observable;

public class SignaturePresenter {

    private final SignatureActivity signatureActivity;

    private SignaturePresenter(SignatureActivity signatureActivity) {
        this.signatureActivity = signatureActivity;
    }

    public static SignaturePresenter newInstance(SignatureActivity signatureActivity) {
        return new SignaturePresenter(signatureActivity);
    }

    private boolean isValid(String string) {
        if (string == null) {
            return false;
        }
        // Empty text passes, 50 characters pass and 51 fail. String.length counts UTF-16 units, so
        // a character outside the BMP counts as two.
        return string.length() <= 50;
    }

    public Observable<Boolean> isSignatureValid(String signature) {
        // The check runs again on each subscription, emitting one boolean and then completing.
        return Observable.create(emitter -> {
            boolean valid = isValid(signature);
            emitter.onNext(valid);
            emitter.onComplete();
        });
    }

}
