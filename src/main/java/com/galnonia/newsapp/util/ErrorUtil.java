/*
 * Turns Volley request errors into a numeric state or a Chinese message for the user. Both public
 * methods check in the same order: timeout first, then server-side types (ServerError,
 * AuthFailureError), then connection types (NetworkError, NoConnectionError). For server errors
 * the message may come from an "error" field in the response body.
 */
package com.galnonia.newsapp.util;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class ErrorUtil {

    public static final int STATE_ERROR_TIMEOUT = 0;
    public static final int STATE_ERROR_NETWORK = 1;
    public static final int STATE_ERROR_SERVER = 2;

    private static String ERROR_GENERIC_ERROR = "请求失败,网络异常";

    private static String ERROR_GENERIC_SERVER_DOWN = "请求失败,服务器异常";

    private static String ERROR_NET_ERROR = "网络错误,请检查网络连接";

    private static String ERROR_TIMEOUT = "请求超时,请检查网络连接";

    public static int VolleyErrorState(VolleyError error) {
        if (error instanceof TimeoutError) {
            return STATE_ERROR_TIMEOUT;
        }
        // AuthFailureError counts as a server problem here, so a rejected login gets
        // STATE_ERROR_SERVER rather than a network state.
        if (isServerProblem(error)) {
            return STATE_ERROR_SERVER;
        }
        if (isNetworkProblem(error)) {
            return STATE_ERROR_NETWORK;
        }
        // Anything unmatched is reported as 2, the same value as STATE_ERROR_SERVER.
        return 2;
    }

    public static String VolleyErrorToMessage(VolleyError error) {
        if (error instanceof TimeoutError) {
            return ERROR_TIMEOUT;
        }
        if (isServerProblem(error)) {
            return handleServerError(error);
        }
        if (isNetworkProblem(error)) {
            return ERROR_NET_ERROR;
        }
        return ERROR_GENERIC_ERROR;
    }

    private static boolean isNetworkProblem(Object error) {
        return error instanceof NetworkError || error instanceof NoConnectionError;
    }

    private static boolean isServerProblem(Object error) {
        return error instanceof ServerError || error instanceof AuthFailureError;
    }

    /**
     * Only status 401, 404 and 422 look at the body; every other status, and a missing response,
     * yields the generic failure message.
     */
    private static String handleServerError(Object error) {
        VolleyError volleyError = (VolleyError) error;

        // networkResponse is null when no HTTP response arrived, which sends control to the final
        // else branch.
        NetworkResponse response = volleyError.networkResponse;

        if (response != null) {
            switch (response.statusCode) {

                case 404:
                case 422:
                case 401:
                    try {
                        // server might return error like this { "error":
                        // "Some error occured" }
                        // Use "Gson" to parse the result
                        HashMap<String, String> result = new Gson().fromJson(new String(response.data),
                                new TypeToken<HashMap<String, String>>() {
                                }.getType());

                        if (result != null && result.containsKey("error")) {
                            return String.valueOf(result.get("error"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reached when the body does not parse into a string map or has no "error"
                    // key; the Volley exception message is returned instead and may be null.
                    return volleyError.getMessage();

                default:
                    return ERROR_GENERIC_ERROR;
            }

        } else {
            return ERROR_GENERIC_ERROR;
        }
    }

}
