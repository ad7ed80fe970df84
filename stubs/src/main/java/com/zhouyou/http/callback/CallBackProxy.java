// Stand-in for the RxEasyHttp library (not served): the callback proxy. The app makes it as an
// anonymous subclass, so its type arguments (R the whole answer, T its data) can be read at run time.
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

public abstract class CallBackProxy<R extends ApiResult<T>, T> {
    public final SimpleCallBack<T> callback;

    public CallBackProxy(SimpleCallBack<T> callback) {
        this.callback = callback;
    }
}
