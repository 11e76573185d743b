// Stand-in for okhttputils (com.zhy.http.okhttp): the builders' common base; url(...) returns the
// concrete builder, and build() turns the builder into a RequestCall.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    /** The OkHttp request this builder describes. */
    protected abstract Request createRequest();

    public RequestCall build() {
        return new RequestCall(createRequest());
    }
}
