package http;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.concurrent.TimeUnit;

/**
 * The one OkHttpClient of the camera screens (camera access-point setup and firmware lookup).
 * A setting sends these requests elsewhere: when the system property "camera.http.host" is set
 * (host:port, for example 127.0.0.1:8089), every request goes to that host and port over plain
 * HTTP, path and query unchanged.
 */
public final class HttpClient {
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request request = chain.request();
                String target = System.getProperty("camera.http.host");
                if (target != null && !target.isEmpty()) {
                    String[] hostPort = target.split(":");
                    HttpUrl url = request.url().newBuilder()
                            .scheme("http")
                            .host(hostPort[0])
                            .port(hostPort.length > 1 ? Integer.parseInt(hostPort[1]) : 80)
                            .build();
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            })
            .build();

    private HttpClient() {
    }
}
