/*
 * Turns a Volley failure into a message for the user. getErrorMessage tests the error type in a
 * fixed order. For server responses, getServerErrorMessage first tries the "message" field of the
 * JSON body, then falls back to Volley's own text or to resource strings.
 */
package edu.obmenix.ps.studentportal.view.util;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.ServerError;
import com.android.volley.NoConnectionError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import edu.obmenix.ps.studentportal.R;

public class ErrorMessages {

    /**
     * Maps volley error types to user messages; for server errors the "message"
     * field of the returned json is used when present.
     *
     * The default message is "حصل خطأ فير متوقع" (An unexpected error happened)
     */

    public static String getErrorMessage(VolleyError error,Context ctx) {
        String message = "حصل خطأ فير متوقع";
        // A NullPointerException anywhere in this block, such as one from a null context, is
        // swallowed and the default text is returned.
        try {
            // Order matters: in Volley, NoConnectionError is a subclass of NetworkError, so it
            // must be tested before isConnectionError or it would get the network_problem text.
            if (error instanceof NoConnectionError){
                message = ctx.getResources().getString(R.string.connection_failed);
            } else if (error instanceof AuthFailureError) {
                message = ctx.getResources().getString(R.string.authontication_error);
            } else if (isConnectionError(error)) {
                message = ctx.getResources().getString(R.string.network_problem);
            } else if (isTimeoutError(error)) {
                message = ctx.getResources().getString(R.string.no_internet);
            } else if (isApiError(error)) {
                message = getServerErrorMessage(error,ctx);
            } else {
                message = ctx.getResources().getString(R.string.generic_error);
            }
        }
        catch(NullPointerException npe){

        }
        return message;
    }

    public static boolean isConnectionError(Object error) {
        // Logs at verbose level before testing; a null error throws here, and getErrorMessage
        // catches that.
        Log.v("error",error.toString());
        return (error instanceof NetworkError);
    }

    public static boolean isTimeoutError(Object error) {
        Log.v("error", error.toString());
        return (error instanceof TimeoutError);
    }

    private static boolean isApiError(Object error) {
        return (error instanceof ServerError) || error instanceof AuthFailureError;
    }

    private static String getServerErrorMessage(Object error, Context ctx) {
            VolleyError volleyError = (VolleyError)error;
            String message = "";
            if (volleyError.networkResponse != null) {
                NetworkResponse response = volleyError.networkResponse;
                // Example: a 422 whose body is {"message":"x"} returns "x", because the break
                // inside the if leaves the switch. A body without that field, or one that is not
                // valid JSON, falls through to Volley's message. Any other status code, such as
                // 503, gives generic_server_down.
                switch(response.statusCode) {
                    case 404:
                    case 401:
                    case 422:
                    case 500:
                        try {
                            Log.d("test", new String(volleyError.networkResponse.data));
                            // The bytes are decoded with the platform default charset.
                            JsonObject result = new JsonParser().parse(new String(volleyError.networkResponse.data)).getAsJsonObject();
                            if (result != null && result.get("message") != null) {
                                message = result.get("message").getAsString();
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        message = volleyError.getMessage();
                        break;
                    default:
                        message = ctx.getResources().getString(R.string.generic_server_down);
                        break;
                }
            } else {
                // Without a network response, the generic_error text is used.
                message = ctx.getResources().getString(R.string.generic_error);
            }
        return message;
    }
}
