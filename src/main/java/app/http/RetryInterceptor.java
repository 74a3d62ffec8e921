package app.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Repeats a request that failed with an I/O error or an unsuccessful answer, up to maxRetries more times. */
public final class RetryInterceptor implements Interceptor {
    public final int mode;
    public int maxRetries;

    public RetryInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        IOException failure = null;
        for (int attempt = 0; attempt <= maxRetries; attempt++) {
            try {
                Response response = chain.proceed(chain.request());
                if (response.isSuccessful() || attempt == maxRetries) {
                    return response;
                }
                response.close();
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }
}
