/*
 * Builds the multipart body by hand: an opening boundary with the part headers, the file bytes
 * copied in 8 KB chunks, and a closing boundary. It then reads the whole response into memory as
 * UTF-8. The single shared instance keeps no state between calls.
 */
package com.brilevia.lexiang.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Blocking upload of one file as multipart/form-data (part "file"); call it off the main thread.
 * Returns the response body.
 */
public class UploadUtil {

    private static final UploadUtil instance = new UploadUtil();

    public static UploadUtil getInstance() {
        return instance;
    }

    public String upload(String url, File file) throws IOException {
        // A random UUID is used as the boundary so that the file bytes are unlikely to contain it.
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // The connect timeout is 10 seconds and the read timeout is 30 seconds.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try {
            OutputStream out = conn.getOutputStream();
            out.write(("--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            copy(in, out);
            in.close();
            // The leading CRLF ends the file data, and the trailing "--" marks this as the last
            // part.
            out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            out.close();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // HttpURLConnection throws IOException here on an error status, so only a successful
            // body is returned.
            InputStream res = conn.getInputStream();
            copy(res, body);
            res.close();
            return body.toString("UTF-8");
        } finally {
            // This runs even when writing or reading throws.
            conn.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        // read returns -1 at end of stream.
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
