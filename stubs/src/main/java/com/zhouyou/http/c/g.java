// Stand-in for the RxEasyHttp library (not served): the callback; a(T) on success, a(a_2) on error.
package com.zhouyou.http.c;

import com.zhouyou.http.e.a_2;

public abstract class g<T> {
    public abstract void a(a_2 e);

    public abstract void a(T t);
}
