package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for the maker's RxUtil: doBackground on an io thread, each emitted value to accept on the main thread;
 * when the background work fails (or emits null) nothing comes back, and accept gets null, as its callers expect.
 */
public class RxUtil {

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    public static <T> void create(Callback<T> callback) {
        Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, e -> {
                    e.printStackTrace();
                    callback.accept(null);
                });
    }
}
