/*
 * Performs an HTTPS GET. buildUrlWithParams appends the query parameters to the URL, then execute
 * opens the connection, applies timeouts and extraHeaders, and reads the whole response body into
 * an HttpResponse. The connection and stream are released in a finally block whether the request
 * succeeds or throws.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    public final String url;
    public final Map<String, String> params;
    /**
     * Starts out empty. Entries added before execute() are sent as request headers.
     */
    public final Map<String, String> extraHeaders;

    public HttpGetRequest(String urlStr, Map<String, String> paramsMap) {
        this.url = urlStr;
        this.params = paramsMap;
        this.extraHeaders = new HashMap<>();
    }

    public final String buildUrlWithParams(String url, Map<String, String> params) {
        StringBuilder postData = new StringBuilder();
        // Keys and values are appended as given, with no URL encoding, in the map's iteration
        // order. A null value becomes an empty string, so {a=1, b=null} gives "a=1&b=".
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (postData.length() == 0) {
                postData.append(param.getKey()).append("=").append(param.getValue() == null ? "" : param.getValue());
            } else {
                postData.append("&").append(param.getKey()).append("=").append(param.getValue() == null ? "" : param.getValue());
            }
        }

        String paramsString = postData.toString();
        // With no parameters the URL is returned unchanged, so no stray "?" is added.
        if (paramsString.isEmpty()) {
            return url;
        }

        // "/p" becomes "/p?a=1", "/p?x=1" becomes "/p?x=1&a=1", and "/p?x=1&" becomes
        // "/p?x=1&a=1".
        if (url.contains("?")) {
            if (url.endsWith("&")) {
                return url + paramsString;
            } else {
                return url + "&" + paramsString;
            }
        } else {
            return url + "?" + paramsString;
        }
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream inputStream = null;

        try {
            String fullUrl = buildUrlWithParams(this.url, this.params);
            // The logged URL includes every query parameter value.
            CrashlyticsLogger.INSTANCE.log("GET Request URL: " + fullUrl);

            URL urlObj = new URL(fullUrl);
            // The cast requires an https URL. A plain http URL yields a connection that is not an
            // HttpsURLConnection and fails with a ClassCastException.
            connection = (HttpsURLConnection) urlObj.openConnection();
            // Both the read and connect timeouts are 10 seconds. If either expires, an IOException
            // propagates from execute.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            // Headers must be added before connect(), which is why this loop comes first.
            for (Map.Entry<String, String> header : this.extraHeaders.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }

            connection.connect();

            int responseCode = connection.getResponseCode();
            // For error status codes HttpURLConnection throws IOException from getInputStream, so
            // those responses reach the caller as exceptions, not as an HttpResponse.
            inputStream = connection.getInputStream();

            if (inputStream == null) {
                return new HttpResponse(responseCode, null);
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder responseBuilder = new StringBuilder();
            char[] buffer = new char[8192];
            int charsRead;

            // The body is decoded as UTF-8 and read in chunks of 8192 characters until end of
            // stream.
            while ((charsRead = reader.read(buffer)) != -1) {
                responseBuilder.append(buffer, 0, charsRead);
            }
            String responseBody = responseBuilder.toString();

            return new HttpResponse(responseCode, responseBody);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
