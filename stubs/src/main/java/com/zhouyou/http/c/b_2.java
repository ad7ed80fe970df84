// Stand-in for the RxEasyHttp library (not served): the callback proxy. The app makes it as an
// anonymous subclass, so its type arguments (R the whole answer, T its data) can be read at run time.
package com.zhouyou.http.c;

import com.zhouyou.http.model.ApiResult;

public abstract class b_2<R extends ApiResult<T>, T> {
    public final g<T> callback;

    public b_2(g<T> callback) {
        this.callback = callback;
    }
}
