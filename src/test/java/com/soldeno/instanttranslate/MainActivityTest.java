package com.soldeno.instanttranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.speech.tts.TextToSpeech;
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
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    Dialog failEngine() {
        shadowOf(activity.tts).getOnInitListener().onInit(TextToSpeech.ERROR);
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void engineFailureShowsDialogUntilTicked() {
        Dialog dialog = failEngine();
        assertEquals("No speech engine", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.tvLeft).performClick();
        assertEquals("market://details?id=com.google.android.tts", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        dialog = failEngine();
        dialog.findViewById(R.id.cbShowAgain).performClick();
        dialog.findViewById(R.id.tvRight).performClick();
        assertFalse(dialog.isShowing());
        assertSame(dialog, failEngine());
    }

    @Test
    public void installWithoutStoreShowsToast() {
        shadowOf(activity.getApplication()).checkActivities(true);
        failEngine().findViewById(R.id.tvLeft).performClick();
        assertEquals("No store found", ShadowToast.getTextOfLatestToast());
    }
}
