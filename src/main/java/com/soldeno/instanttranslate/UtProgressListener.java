/*
 * Restores the speak controls once text-to-speech playback begins or fails. Both the start and
 * error callbacks post a task to the supplied handler that hides the progress bar and makes the
 * speaker view fully opaque. The handler decides which thread touches the views. setSpeaker must
 * be called before any utterance is reported.
 */
package com.soldeno.instanttranslate;

import android.os.Handler;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.ProgressBar;

public class UtProgressListener extends UtteranceProgressListener {
    Handler handler;
    ProgressBar progressBar;
    View speaker;

    public UtProgressListener(Handler handler, ProgressBar progressBar) {
        this.handler = handler;
        this.progressBar = progressBar;
    }

    /**
     * Set this before speech is queued, because the tasks posted from onStart and onError call
     * setAlpha on this view.
     */
    public void setSpeaker(View speaker) {
        this.speaker = speaker;
    }

    @Override
    public void onStart(String utteranceId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.INVISIBLE);
                speaker.setAlpha(1.0f);
            }
        });
    }

    /**
     * Nothing happens on completion because the controls were already restored when playback
     * started.
     */
    @Override
    public void onDone(String utteranceId) {

    }

    @Override
    public void onError(String utteranceId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.INVISIBLE);
                speaker.setAlpha(1.0f);
            }
        });
    }
}
