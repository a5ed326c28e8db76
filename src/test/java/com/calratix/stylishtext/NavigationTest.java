/*
 * Checks the activity's navigation: home buttons and drawer items must show the right fragment,
 * toolbar title and checked drawer item. It also checks that the rate and share items start their
 * intents, and how the back key and the exit dialog behave. Each test launches a fresh activity
 * through App, and assertOn is the shared check of what is on screen.
 */
package com.calratix.stylishtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import com.calratix.stylishtext.fragment.BigTextFragment;
import com.calratix.stylishtext.fragment.DecorativetextFragment;
import com.calratix.stylishtext.fragment.HomeFragment;
import com.calratix.stylishtext.fragment.TextstyleFragment;
import com.calratix.stylishtext.fragment.texttoemoji;
import com.google.android.material.navigation.NavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Each row pairs a drawer item id with the title string of its screen; tapHomeButton also
     * finds the home button by that title.
     */
    private static final int[][] SCREENS = {
        {R.id.navItemFancy, R.string.fancy_text},
        {R.id.navItemSymbol, R.string.symbol_keys},
        {R.id.navItemKeyboard, R.string.full_keyboard},
        {R.id.navItememoji, R.string.emoji_for_copy},
    };
    /**
     * Indexed in step with SCREENS: entry i is the fragment that row i must show, so reordering
     * one array without the other breaks both loops.
     */
    private static final Class<?>[] FRAGMENTS = {
        TextstyleFragment.class, DecorativetextFragment.class, BigTextFragment.class, texttoemoji.class,
    };

    @Test
    public void homeButtonsOpenTheirScreensAfterTheInterstitial() {
        NavigationViewActivity activity = App.launch().get();
        for (int i = 0; i < SCREENS.length; i++) {
            App.tapHomeButton(activity, SCREENS[i][1]);
            assertOn(activity, FRAGMENTS[i], SCREENS[i][0], SCREENS[i][1]);
            // Back returns to home, so the next iteration can find the next home button there.
            App.pressBack(activity);
        }
    }

    @Test
    public void drawerItemsOpenTheirScreensAndHome() {
        NavigationViewActivity activity = App.launch().get();
        for (int i = 0; i < SCREENS.length; i++) {
            App.tapDrawerItem(activity, SCREENS[i][0]);
            assertOn(activity, FRAGMENTS[i], SCREENS[i][0], SCREENS[i][1]);
        }
        // After every screen has been visited, the home item must bring back HomeFragment under
        // the app's own name.
        App.tapDrawerItem(activity, R.id.navItemhome);
        assertOn(activity, HomeFragment.class, R.id.navItemhome, R.string.app_name);
    }

    @Test
    public void rateAndShareStartTheirIntents() {
        NavigationViewActivity activity = App.launch().get();
        App.tapDrawerItem(activity, R.id.navItemrate);
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // share intent.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.calratix.stylishtext"), rate.getData());

        App.tapDrawerItem(activity, R.id.navItemshare);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the opening words of the shared text are checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I suggest this app for you"));
    }

    @Test
    public void exitDialogFinishesOnExitOnly() {
        NavigationViewActivity activity = App.launch().get();
        App.tapDrawerItem(activity, R.id.navItemExit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button dismisses the dialog but must leave the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        App.tapDrawerItem(activity, R.id.navItemExit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReturnsHomeThenAsksToExit() {
        NavigationViewActivity activity = App.launch().get();
        App.tapDrawerItem(activity, R.id.navItemSymbol);
        App.pressBack(activity);
        assertOn(activity, HomeFragment.class, R.id.navItemhome, R.string.app_name);
        // The first back only leaves the screen; Robolectric resets the latest dialog between
        // tests, so null means no dialog was shown in this one.
        assertNull(ShadowDialog.getLatestDialog());

        App.pressBack(activity);
        // On home the same key asks to exit instead.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesIt() {
        NavigationViewActivity activity = App.launch().get();
        App.tapDrawerItem(activity, R.id.navItemSymbol);
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // false opens the drawer at once, without the sliding animation.
        drawer.openDrawer(Gravity.LEFT, false);

        App.pressBack(activity);
        drawer.computeScroll(); // the frame that ends the closing slide
        App.idle();
        // The drawer must consume the back press: the screen, title and checked item stay as they
        // were, and no exit dialog appears.
        assertOn(activity, DecorativetextFragment.class, R.id.navItemSymbol, R.string.symbol_keys);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
    }

    /**
     * Fails unless the container shows exactly the given fragment class, the toolbar has the given
     * title and the drawer marks the given item as checked.
     */
    private static void assertOn(NavigationViewActivity activity, Class<?> screen, int itemId, int titleId) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertEquals(screen, shown.getClass());
        assertEquals(activity.getString(titleId), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        NavigationView navigation = activity.findViewById(R.id.navigationView);
        assertEquals(itemId, navigation.getCheckedItem().getItemId());
    }
}
