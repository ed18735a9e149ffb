/*
 * Checks that ErrorMessages.getErrorMessage maps each Volley error type to its string resource.
 * For a ServerError it reads the message from the JSON body of the response, and the status code
 * decides between that message, a server-down string, and null.
 */
package edu.obmenix.ps.studentportal.view.util;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import edu.obmenix.ps.studentportal.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ErrorMessagesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String message(VolleyError error) {
        return ErrorMessages.getErrorMessage(error, context);
    }

    /**
     * Headers are null and notModified is false; only the status and the UTF-8 body matter to
     * these tests.
     */
    private static ServerError serverError(int status, String body) {
        return new ServerError(new NetworkResponse(status, body.getBytes(StandardCharsets.UTF_8), null, false));
    }

    @Test
    public void eachVolleyErrorTypeHasItsMessage() {
        assertEquals(context.getString(R.string.connection_failed), message(new NoConnectionError()));
        assertEquals(context.getString(R.string.authontication_error), message(new AuthFailureError()));
        assertEquals(context.getString(R.string.network_problem), message(new NetworkError()));
        // A timeout maps to no_internet, not to a separate timeout message.
        assertEquals(context.getString(R.string.no_internet), message(new TimeoutError()));
        // A plain VolleyError, which is none of the subclasses above, falls back to generic_error.
        assertEquals(context.getString(R.string.generic_error), message(new VolleyError()));
    }

    @Test
    public void aServerErrorShowsTheMessageOfItsJsonBody() {
        // For 404, the message field of the JSON body is returned as it stands.
        assertEquals("المادة غير موجودة", message(serverError(404, "{\"message\":\"المادة غير موجودة\"}")));
        // A body that is not JSON gives null rather than a fallback string.
        assertNull(message(serverError(500, "not json")));
        // For 503, the body's message is ignored and generic_server_down is used instead.
        assertEquals(context.getString(R.string.generic_server_down), message(serverError(503, "{\"message\":\"x\"}")));
        // A ServerError with no response at all falls back to generic_error.
        assertEquals(context.getString(R.string.generic_error), message(new ServerError()));
    }
}
