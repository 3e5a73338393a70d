/*
 * Drives the console over HTTP for tests, carrying one session cookie from call to call. get, post
 * and upload only build the body and content type. send resolves the path against
 * ConsoleServer.base(), which starts the server on first use, follows redirects itself and reads
 * the reply. Any final status other than 200 throws AssertionError after the text is stored in
 * page.
 */
package com.obnefen.eas.management3;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * A browser session against the console: keeps the session cookie, follows redirects and
 * returns the page's text.
 */
public class Browser {

    /**
     * Only the name=value part of the latest Set-Cookie, e.g. "JSESSIONID=abc" from
     * "JSESSIONID=abc; Path=/".
     */
    private String cookie;
    /**
     * Set even for a failing status, so a test can read it after the AssertionError.
     */
    public String page;

    /** Opens path, e.g. "/orb.do?nodeId=...&event=init". */
    public String get(String path) throws Exception {
        return send(path, null, null);
    }

    /** Sends a form: pairs of parameter name and value. */
    public String post(String path, String... pairs) throws Exception {
        StringBuffer body = new StringBuffer();
        // The pairs alternate name and value, and an odd count throws
        // ArrayIndexOutOfBoundsException. ("a", "x y") gives a=x+y.
        for (int i = 0; i < pairs.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(pairs[i], "UTF-8")).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        return send(path, body.toString().getBytes("UTF-8"), "application/x-www-form-urlencoded");
    }

    /** Sends a multipart form with one file field; pairs as for post. */
    public String upload(String path, String fileField, String fileName, byte[] data, String... pairs) throws Exception {
        String boundary = "----console" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int i = 0; i < pairs.length; i += 2) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pairs[i] + "\"\r\n\r\n" + pairs[i + 1] + "\r\n").getBytes("UTF-8"));
        }
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\"" + fileName
            + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
        body.write(data);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
        return send(path, body.toByteArray(), "multipart/form-data; boundary=" + boundary);
    }

    private String send(String path, byte[] body, String type) throws Exception {
        String url = path.startsWith("http") ? path : ConsoleServer.base() + path;
        for (int hops = 0; ; hops++) {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // The loop follows redirects itself so that a cookie set on any hop goes out on the
            // next one.
            c.setInstanceFollowRedirects(false);
            if (cookie != null) c.setRequestProperty("Cookie", cookie);
            if (body != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", type);
                OutputStream out = c.getOutputStream();
                out.write(body);
                out.close();
            }
            String setCookie = c.getHeaderField("Set-Cookie");
            if (setCookie != null) cookie = setCookie.split(";")[0];
            int status = c.getResponseCode();
            // Up to five redirects are followed (hops 0 to 4). A sixth 3xx is read as the reply
            // and throws because it is not 200.
            if (status / 100 == 3 && hops < 5) {
                url = new URL(new URL(url), c.getHeaderField("Location")).toString();
                // With the body cleared, the POST branch is skipped, so each hop after a redirect
                // is a GET.
                body = null;
                continue;
            }
            // The error stream may be null, and then nothing is read and page is empty.
            InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) text.write(buf, 0, n);
            page = text.toString("UTF-8");
            if (status != 200) throw new AssertionError("HTTP " + status + " for " + url + "\n" + page);
            return page;
        }
    }
}
