/*
 * Saves the mark-sheet response of a background refresh under StudentGrades in user_data and logs
 * it at debug level. It then counts it toward the five successes that mark the cache done.
 */
package edu.obmenix.ps.studentportal.view.portalsync;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Response;

import edu.obmenix.ps.studentportal.R;

class MarkSheetCacheListener implements Response.Listener<String> {
    final PortalLoader loader;
    final Context context;

    MarkSheetCacheListener(PortalLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        synchronized (loader.lock) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);

            //save data
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("StudentGrades", response);
            Log.d("response", response);

            // The increment and the exact-5 test run under the shared lock. The fifth success of
            // any kind writes done and the current support_version in the same commit as its data.
            loader.completedCount++;
            if (loader.completedCount == 5) {
                editor.putBoolean("done", true);
                editor.putInt("cach_version", context.getResources().getInteger(R.integer.support_version));
            }
            editor.commit();
        }
    }
}
