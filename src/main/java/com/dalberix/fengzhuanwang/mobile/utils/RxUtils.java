/*
 * Builds a countdown observable that ticks once a second and is delivered on the Android main
 * thread.
 */
package com.dalberix.fengzhuanwang.mobile.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class RxUtils {
    /** Counts down from seconds to 1, one a second, on the main thread. */
    public static Observable<Integer> countdown(final int seconds) {
        // The first tick comes at once, and take stops after the given number of ticks, so 0
        // seconds emits nothing.
        return Observable.interval(0, 1, TimeUnit.SECONDS).take(seconds)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long tick) {
                        // Ticks count up from 0, so with seconds 3 the values are 3, 2, 1.
                        return seconds - tick.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
