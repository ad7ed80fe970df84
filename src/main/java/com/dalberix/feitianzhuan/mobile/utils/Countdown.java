/*
 * Returns the countdown Observable from RxUtils for the given seconds, unchanged.
 */
package com.dalberix.feitianzhuan.mobile.utils;

import com.dalberix.fengzhuanwang.mobile.utils.RxUtils;

import rx.Observable;

public class Countdown {
    public static Observable<Integer> start(int seconds) {
        return RxUtils.countdown(seconds);
    }
}
