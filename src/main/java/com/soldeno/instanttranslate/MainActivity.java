package com.soldeno.instanttranslate;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;

import com.soldeno.instanttranslate.dialogs.NoTextEngineDialog;

public class MainActivity extends Activity implements TextToSpeech.OnInitListener {
    TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tts = new TextToSpeech(this, this);
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS && PreferenceManager.getDefaultSharedPreferences(this).getBoolean(NoTextEngineDialog.SHOW_DIALOG, true)) {
            new NoTextEngineDialog().show(getFragmentManager(), null);
        }
    }

    @Override
    protected void onDestroy() {
        tts.shutdown();
        super.onDestroy();
    }
}
