/*
 * Launches the app once and checks the first screen. HomeFragment must be in the container with
 * the app name as title, the drawer header must show its subtitle, and the ad container must hold
 * a single banner.
 */
package com.calratix.stylishtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.calratix.stylishtext.fragment.HomeFragment;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchShowsHomeWithDrawerHeaderAndBanner() {
        NavigationViewActivity activity = App.launch().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof HomeFragment);
        assertEquals(activity.getString(R.string.app_name), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        NavigationView navigation = activity.findViewById(R.id.navigationView);
        // Header index 0 is the first header the NavigationView holds.
        TextView header = navigation.getHeaderView(0).findViewById(R.id.textsub);
        assertEquals(activity.getString(R.string.headersub), header.getText().toString());

        ViewGroup container = activity.findViewById(R.id.ad_view_container);
        // Exactly one child: the banner is added to the container once.
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        // Non-null unit and size show the banner was configured before loading.
        assertNotNull(banner.getAdUnitId());
        assertNotNull(banner.getAdSize());
    }
}
