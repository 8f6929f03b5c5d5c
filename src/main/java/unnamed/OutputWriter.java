package unnamed;

import okhttp3.HttpUrl;

/** The query part of Retrofit's package-private RequestBuilder, on OkHttp's HttpUrl.Builder. */
public final class OutputWriter {
    public final HttpUrl.Builder url;

    public OutputWriter(HttpUrl.Builder url) {
        this.url = url;
    }

    public void writeValue(String name, String value, boolean encoded) {
        if (encoded) {
            url.addEncodedQueryParameter(name, value);
        } else {
            url.addQueryParameter(name, value);
        }
    }
}
