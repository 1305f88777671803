package cc.velnomex.kymeditation.utils;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxUtil {

    private RxUtil() {
    }

    /**
     * Deletes the file on an io thread; emits whether it is gone, on the main thread.
     */
    public static Observable<Boolean> deleteFile(final File file) {
        return Observable.fromCallable(() -> file == null || !file.exists() || file.delete())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
