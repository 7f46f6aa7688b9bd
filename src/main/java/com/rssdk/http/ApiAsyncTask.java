/*
 * Performs one blocking form POST on a worker thread and reports the outcome to ApiRequestListener
 * from that same thread. Nothing here touches the main thread, so UI work has to be handed over by
 * the caller, as RsSDK.handler does. Only a 200 answer is read and parsed; every other outcome
 * becomes onError.
 */
package com.rssdk.http;

import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * One request to the fusion server: posts the values as form fields and fills the model's fields
 * by name from the JSON answer (with no model the listener gets the JSONObject).
 */
public class ApiAsyncTask extends AsyncTask<Void, Void, Void> {
    private final String url;
    /**
     * Null values are sent as empty strings, and field order in the body follows the map's
     * iteration order.
     */
    private final Map<String, String> params;
    private final Class<?> model;
    private final ApiRequestListener listener;

    public ApiAsyncTask(String url, Map<String, String> params, Class<?> model, ApiRequestListener listener) {
        this.url = url;
        this.params = params;
        this.model = model;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        int code = -1;
        String answer = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                String value = e.getValue() == null ? "" : e.getValue();
                // Example: {appid=1001, agent=null} gives "appid=1001&agent=" (or the reverse
                // order); the separator is skipped only before the first pair.
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Requesting output makes HttpURLConnection send a POST instead of a GET.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            code = conn.getResponseCode();
            // A non-200 status such as 500 leaves answer null, so that status reaches onError.
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                in.close();
                answer = body.toString("UTF-8");
            }
        } catch (IOException e) {
            code = -1;
        }
        // An empty 200 body is "" rather than null, so it goes to onSuccess; parse then fails on
        // it and yields null.
        if (answer == null) {
            listener.onError(code);
        } else {
            listener.onSuccess(parse(answer));
        }
        return null;
    }

    private Object parse(String answer) {
        try {
            JSONObject json = new JSONObject(answer);
            if (model == null) {
                return json;
            }
            Object m = model.getDeclaredConstructor().newInstance();
            // Only fields declared on the model class itself are filled, not inherited ones, and
            // JSON keys without a matching field are ignored.
            for (Field f : model.getDeclaredFields()) {
                if (json.has(f.getName())) {
                    f.setAccessible(true);
                    // A boolean field takes getBoolean, which accepts true or "true". Every other
                    // field is set from getString, so a number 5 arrives as "5". A field of any
                    // type other than String or boolean makes set throw, which turns the whole
                    // answer into null.
                    f.set(m, f.getType() == boolean.class ? json.getBoolean(f.getName()) : json.getString(f.getName()));
                }
            }
            return m;
        } catch (Exception e) {
            return null;
        }
    }
}
