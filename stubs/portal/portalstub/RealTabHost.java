/*
 * Part of the host: Robolectric's own shadows of TabHost and its TabSpec fake the tabs (and find
 * no TabWidget in a fragment's view), so these shadows, named in robolectric.properties, let the
 * framework's TabHost run as it does on a device.
 */
package portalstub;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
