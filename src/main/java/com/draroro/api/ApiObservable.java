package com.draroro.api;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * What an Api call returns: the request runs off the main thread once subscribed, and its result or
 * ApiException is delivered on the main thread to the success or error callback.
 */
public class ApiObservable<T> {
    private final Observable<T> source;
    private Consumer<? super T> success;
    private Consumer<? super ApiException> error;

    public ApiObservable(Observable<T> source) {
        this.source = source;
    }

    public ApiObservable<T> success(Consumer<? super T> success) {
        this.success = success;
        return this;
    }

    public ApiObservable<T> error(Consumer<? super ApiException> error) {
        this.error = error;
        return this;
    }

    public Disposable subscribe() {
        return source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    if (success != null) success.accept(t);
                }, e -> {
                    if (error != null) error.accept(e instanceof ApiException ? (ApiException) e : new ApiException(-1, e.getMessage()));
                });
    }
}
