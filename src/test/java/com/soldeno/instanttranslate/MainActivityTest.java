/*
 * Robolectric tests for MainActivity cover the engine-failure dialog and the speaker button.
 * failEngine calls onInit with ERROR, runs pending main-looper work so the dialog fragment gets
 * shown, then returns the newest dialog. The first test walks the dialog's buttons and opt-out
 * checkbox. The second checks speech, progress and shutdown across recreate.
 */
package com.soldeno.instanttranslate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance per method, so each test starts with a fresh activity.
     */
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    Dialog failEngine() {
        activity.onInit(TextToSpeech.ERROR);
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void engineFailureShowsDialogUntilTicked() {
        Dialog dialog = failEngine();
        dialog.findViewById(R.id.tvLeft).performClick();
        assertEquals("market://details?id=com.google.android.tts", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        // With activity checking on, starting an intent no activity resolves fails, so the same
        // button must now report that no store exists.
        shadowOf(activity.getApplication()).checkActivities(true);
        failEngine().findViewById(R.id.tvLeft).performClick();
        assertEquals("No store found", ShadowToast.getTextOfLatestToast());
        dialog = failEngine();
        dialog.findViewById(R.id.cbShowAgain).performClick();
        dialog.findViewById(R.id.tvRight).performClick();
        assertFalse(dialog.isShowing());
        // After the checkbox is ticked, the preference blocks a new dialog, so the latest dialog
        // is still the dismissed one.
        assertSame(dialog, failEngine());
    }

    @Test
    public void speakerSpeaksTextWhileProgressShows() {
        View speaker = activity.findViewById(R.id.speaker);
        View progressBar = activity.findViewById(R.id.progressBar);
        ((TextView) activity.findViewById(R.id.etText)).setText("Hello");
        speaker.performClick();
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals("Hello", shadowOf(activity.tts).getLastSpokenText());
        activity.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, progressBar.getVisibility());
        assertEquals(1, speaker.getAlpha(), 0);
        assertTrue(shadowOf(activity.tts).isShutdown());
    }
}
