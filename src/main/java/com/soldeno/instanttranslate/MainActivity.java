/*
 * Reads the text field aloud through the platform text-to-speech engine when the speaker view is
 * clicked. The activity is the engine's init listener and shows NoTextEngineDialog when init
 * fails, unless the SHOW_DIALOG preference is false. A click shows the progress bar and dims the
 * speaker, and the utterance listener is handed both views.
 */
package com.soldeno.instanttranslate;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.soldeno.instanttranslate.dialogs.NoTextEngineDialog;

public class MainActivity extends Activity implements TextToSpeech.OnInitListener {
    TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EditText etText = findViewById(R.id.etText);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        View speaker = findViewById(R.id.speaker);
        UtProgressListener listener = new UtProgressListener(new Handler(), progressBar);
        listener.setSpeaker(speaker);
        tts = new TextToSpeech(this, this);
        tts.setOnUtteranceProgressListener(listener);
        speaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                v.setAlpha(0.5f);
                // QUEUE_FLUSH drops any queued or playing speech, so a second tap restarts;
                // "speak" is the utterance id.
                tts.speak(etText.getText(), TextToSpeech.QUEUE_FLUSH, null, "speak");
            }
        });
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS && PreferenceManager.getDefaultSharedPreferences(this).getBoolean(NoTextEngineDialog.SHOW_DIALOG, true)) {
            new NoTextEngineDialog().show(getFragmentManager(), null);
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the engine before the activity is torn down.
        tts.shutdown();
        super.onDestroy();
    }
}
