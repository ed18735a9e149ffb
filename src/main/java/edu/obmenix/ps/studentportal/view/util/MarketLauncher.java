package edu.obmenix.ps.studentportal.view.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import edu.obmenix.ps.studentportal.R;

public class MarketLauncher
{
    public static void openMarket(Context context, String appPackageName)
    {
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets a non-activity context start the activity; below HONEYCOMB_MR1, the
        // stopped-packages flag is added as well.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1){
            goToMarket.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }

        try
        {
            context.startActivity(goToMarket);
        }
        catch (Exception e)
        {
            // Any exception from startActivity, such as no app handling market links, ends up here
            // and only shows the unexist_market text.
            Toast.makeText(context, context.getResources().getString(R.string.unexist_market), Toast.LENGTH_SHORT).show();
        }
    }
}
