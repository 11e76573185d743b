// Stand-in for okhttputils (com.zhy.http.okhttp): a GET request to the given url.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    protected Request createRequest() {
        return new Request.Builder().url(url).get().build();
    }
}
