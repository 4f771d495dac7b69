package com.obmetra.geography.telugu.geographytelugu.apps;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonUtils {
    /**
     * HTTP GET of the url, its body parsed as a JSON object. A failed request or a body that is not a
     * JSON object throws.
     */
    public static JSONObject getJSONfromURL(String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            in.close();
            return new JSONObject(bos.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
