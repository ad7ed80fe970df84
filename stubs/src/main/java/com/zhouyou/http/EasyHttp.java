// Stand-in for the RxEasyHttp library (not served): its entry point; post(url) starts a form POST
// (see com.zhouyou.http.request.PostRequest).
package com.zhouyou.http;

import com.zhouyou.http.request.PostRequest;

public class EasyHttp {
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
