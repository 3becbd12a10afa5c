/*
 * Downloads a URL by GET, writes the whole response body to the file at mStorePath, and passes
 * that path to the listener. Volley calls parseNetworkResponse off the main thread to write the
 * file, then deliverResponse with the path on success.
 */
package com.galnonia.newsapp.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.galnonia.newsapp.util.VolleyUtil;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * GET request that stores the answer's bytes in a file and delivers the file's path.
 */
public class DownloadRequest extends Request<String> {
    private final String mStorePath;
    private final Response.Listener<String> mListener;

    public DownloadRequest(String url, String storePath, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, VolleyUtil.addParams(Method.GET, url, null), errorListener);
        mStorePath = storePath;
        mListener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // FileOutputStream replaces any existing file at the path, and try-with-resources closes
        // it even when the write fails.
        try (FileOutputStream out = new FileOutputStream(mStorePath)) {
            out.write(response.data);
            return Response.success(mStorePath, HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException e) {
            // A failed write reaches the error listener as a ParseError, so the listener never
            // gets a path to a partial file.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }
}
