/*
 * Drives NavigationViewActivity under Robolectric as a user would. Each tap or key press is
 * followed by idle, so work it posts to the main looper has run before a test checks the result.
 */
package com.calratix.stylishtext;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import java.time.Duration;
import com.google.android.material.navigation.NavigationView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as its launcher does, and taps what a user taps. */
final class App {
    private App() {}

    /**
     * setup() takes the activity through create, start and resume, and makes it visible; the idle
     * lets posted startup work finish.
     */
    static ActivityController<NavigationViewActivity> launch() {
        ActivityController<NavigationViewActivity> controller = Robolectric.buildActivity(NavigationViewActivity.class).setup();
        idle();
        return controller;
    }

    /** Runs what the main thread has to do in a second: ad callbacks, transactions, layout, animations. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Both a down and an up event are sent, as a real key press would send them.
     */
    static void pressBack(NavigationViewActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    static void tapDrawerItem(NavigationViewActivity activity, int itemId) {
        NavigationView navigation = activity.findViewById(R.id.navigationView);
        // Runs the item as if it were selected, without opening the drawer.
        navigation.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /**
     * Searches only the direct children of the home fragment's root view and clicks the first
     * Button whose text equals the string. It fails with an AssertionError if none matches.
     */
    static void tapHomeButton(NavigationViewActivity activity, int titleId) {
        ViewGroup home = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout).requireView();
        for (int i = 0; i < home.getChildCount(); i++) {
            View child = home.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(activity.getString(titleId))) {
                child.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no home button " + activity.getString(titleId));
    }
}
