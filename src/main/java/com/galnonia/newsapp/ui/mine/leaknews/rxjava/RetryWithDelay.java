/*
 * Builds a retryWhen handler that resubscribes an RxJava source after network failures, waiting
 * longer before each try. Each error is zipped with an attempt number from 1 to maxRetries + 1.
 * handleRetry turns a connect, socket-timeout or timeout error whose number is below maxRetries +
 * 1 into a timer, and the timer's emission triggers the retry. Any other error ends the sequence.
 */
package com.galnonia.newsapp.ui.mine.leaknews.rxjava;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    /**
     * The defaults give up to 3 retries, after waits of 3000, 6000 and 9000 ms.
     */
    private int maxRetries = 3;
    private long retryDelay = 3000;
    private long increaseDelay = 3000;

    public RetryWithDelay() {
    }

    public RetryWithDelay(int maxRetries, long retryDelay) {
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
    }

    public RetryWithDelay(int maxRetries, long retryDelay, long increaseDelay) {
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
        this.increaseDelay = increaseDelay;

    }

    @Override
    public Observable<?> apply(@NonNull Observable<? extends Throwable> observable) throws Exception {
        // The extra final attempt number lets the error that follows the last retry reach
        // handleRetry, which rethrows it.
        return observable
                .zipWith(
                        Observable.range(1, maxRetries + 1),
                        (throwable, attemptIndex) -> toRetryAttempt(throwable, attemptIndex)
                )
                .flatMap(retryAttempt -> handleRetry(retryAttempt));
    }

    private ObservableSource handleRetry(RetryAttempt retryAttempt) throws Exception {
        if (((retryAttempt.throwable instanceof ConnectException)
                || (retryAttempt.throwable instanceof SocketTimeoutException)
                || (retryAttempt.throwable instanceof TimeoutException))
                && retryAttempt.attemptIndex < maxRetries + 1) {
            Log.e("tag", "retry---->" + retryAttempt.attemptIndex);
            // The delay grows linearly: attempt n waits retryDelay + (n - 1) × increaseDelay, so
            // with values of 1000 and 500 the waits are 1000, 1500 and 2000 ms.
            return Observable.timer(retryDelay + (retryAttempt.attemptIndex - 1) * increaseDelay, TimeUnit.MILLISECONDS);
        }
        return Observable.error(retryAttempt.throwable);
    }

    private RetryAttempt toRetryAttempt(Throwable throwable, int attemptIndex) throws Exception {
        return new RetryAttempt(throwable, attemptIndex);
    }

    private class RetryAttempt {

        private final int attemptIndex;
        private final Throwable throwable;

        public RetryAttempt(Throwable throwable, int attemptIndex) {
            this.attemptIndex = attemptIndex;
            this.throwable = throwable;
        }
    }

}
