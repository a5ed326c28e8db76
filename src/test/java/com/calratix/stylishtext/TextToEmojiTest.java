/*
 * Exercises the emoji screen: when the convert button is enabled, the hint that follows focus,
 * drawing the typed text out of an emoji, and the copy, share and clear actions offered when the
 * output is tapped. Before each test a fresh activity is launched and the screen is opened through
 * its home button; the fields cache that screen's views.
 */
package com.calratix.stylishtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextToEmojiTest {
    private static final String FIRE = "\uD83D\uDD25";
    private NavigationViewActivity activity;
    private EditText text;
    private EditText emoji;
    private Button convert;
    private TextView output;

    @Before
    public void openScreen() {
        activity = App.launch().get();
        App.tapHomeButton(activity, R.string.emoji_for_copy);
        text = activity.findViewById(R.id.text);
        emoji = activity.findViewById(R.id.emoji);
        convert = activity.findViewById(R.id.convertbtn);
        output = activity.findViewById(R.id.outputtxt);
    }

    @Test
    public void convertDrawsTheTextInTheEmoji() {
        // Convert stays disabled until both fields hold non-blank text.
        assertFalse(convert.isEnabled());
        text.setText("Hi 2");
        emoji.setText(FIRE);
        assertTrue(convert.isEnabled());

        convert.performClick();
        String drawn = output.getText().toString();
        assertTrue(drawn.contains(FIRE));
        // The output may contain only whitespace and the emoji's characters, so none of the typed
        // letters or digits appear in it as themselves.
        assertTrue("only blanks and the emoji: " + drawn, drawn.matches("[\\s" + FIRE + "]+"));
        TextView hint = activity.findViewById(R.id.hint);
        assertEquals(activity.getString(R.string.hinttte), hint.getText().toString());
    }

    @Test
    public void blanksKeepConvertDisabled() {
        // Text made only of spaces counts as empty, in either field.
        text.setText("   ");
        emoji.setText(FIRE);
        assertFalse(convert.isEnabled());
        text.setText("Hi");
        emoji.setText(" ");
        assertFalse(convert.isEnabled());
    }

    @Test
    public void eachFieldsFocusShowsItsHint() {
        TextView hint = activity.findViewById(R.id.hint);
        text.requestFocus();
        assertEquals(activity.getString(R.string.enter_text_to_convert_hint), hint.getText().toString());
        emoji.requestFocus();
        assertEquals(activity.getString(R.string.enter_an_emoji), hint.getText().toString());
        // The hint view must be visible while a field has focus.
        assertEquals(TextView.VISIBLE, hint.getVisibility());
    }

    @Test
    public void capitalIConvertsUnderATurkishLocale() {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            text.setText("I");
            emoji.setText(FIRE);
            convert.performClick();
        } finally {
            // Restored in finally, so a failing click cannot leave the locale changed for later
            // tests.
            Locale.setDefault(before);
        }
        assertTrue(output.getText().toString().matches("[\\s" + FIRE + "]+"));
    }

    @Test
    public void outputDialogCopiesSharesAndClears() {
        text.setText("Hi");
        emoji.setText(FIRE);
        convert.performClick();
        String drawn = output.getText().toString();

        // List position 0 copies the output to the clipboard and shows a toast.
        chooseAction(0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(drawn, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());

        // Position 1 starts a chooser that wraps an ACTION_SEND of the same text.
        chooseAction(1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(drawn, send.getStringExtra(Intent.EXTRA_TEXT));

        // Position 2 clears the output and both fields, which disables convert again.
        chooseAction(2);
        assertEquals("", output.getText().toString());
        assertEquals("", text.getText().toString());
        assertEquals("", emoji.getText().toString());
        assertFalse(convert.isEnabled());
    }

    private void chooseAction(int position) {
        // Tapping the output opens the action dialog. Its list item is clicked with no view, and
        // the position is passed as the id too.
        output.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
        App.idle();
    }
}
