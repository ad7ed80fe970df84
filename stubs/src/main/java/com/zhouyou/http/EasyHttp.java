// Stand-in for the RxEasyHttp library (not served): its entry point under the names the app calls.
// d(url) and c(url) start a form POST; see com.zhouyou.http.i.g.
package com.zhouyou.http;

import com.zhouyou.http.i.g;

public class EasyHttp {
    public static g d(String url) {
        return new g(url);
    }

    public static g c(String url) {
        return new g(url);
    }
}
