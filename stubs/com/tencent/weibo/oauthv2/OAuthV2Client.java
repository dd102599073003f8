/*
 * Stand-in for the microblog platform's (platform 1) SDK: the HTTP client that its API calls go
 * through. Calls go to the platform stand-in server at the system property "platforms.url"
 * (default http://127.0.0.1:18097), under /p1/.
 */
package com.tencent.weibo.oauthv2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class OAuthV2Client {

    private static final QHttpClient CLIENT = new QHttpClient();

    public static QHttpClient getQHttpClient() {
        return CLIENT;
    }

    public static String baseUrl() {
        return System.getProperty("platforms.url", "http://127.0.0.1:18097");
    }

    public static class QHttpClient {

        private HttpURLConnection connection;

        /**
         * Sends the parameters (null values left out) to the path: in the query of a GET, else as
         * a form, or as multipart data with the file under fileField when filePath is given.
         */
        public String request(String method, String path, Map<String, String> params, String fileField,
                String filePath) throws IOException {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    query.append(query.length() > 0 ? "&" : "").append(e.getKey()).append('=')
                            .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
            }
            String url = baseUrl() + path + ("GET".equals(method) ? "?" + query : "");
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            connection = conn;
            conn.setRequestMethod(method);
            if (!"GET".equals(method)) {
                conn.setDoOutput(true);
                String boundary = "----stub" + System.nanoTime();
                conn.setRequestProperty("Content-Type", filePath == null ? "application/x-www-form-urlencoded"
                        : "multipart/form-data; boundary=" + boundary);
                OutputStream out = conn.getOutputStream();
                if (filePath == null) {
                    out.write(query.toString().getBytes("UTF-8"));
                } else {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        if (e.getValue() != null) {
                            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                                    + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
                        }
                    }
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField
                            + "\"; filename=\"" + new File(filePath).getName() + "\"\r\n\r\n").getBytes("UTF-8"));
                    InputStream in = new FileInputStream(filePath);
                    copy(in, out);
                    in.close();
                    out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
                }
                out.close();
            }
            InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            copy(in, body);
            in.close();
            return body.toString("UTF-8");
        }

        /**
         * Disconnects only the connection of the latest request, because each request overwrites
         * the field, while the SDK's QHttpClient shuts down its whole connection manager, so
         * earlier or concurrent requests are left as they are here.
         */
        public void shutdownConnection() {
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }

        private static void copy(InputStream in, OutputStream out) throws IOException {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
        }
    }
}
