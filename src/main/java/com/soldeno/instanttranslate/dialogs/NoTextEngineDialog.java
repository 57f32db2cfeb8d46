/*
 * Shows a titleless, cancelable dialog that tells the user a text-to-speech engine is missing and
 * offers to install one. The listener fields are created with the fragment and attached to the
 * inflated views in onCreateView. The right button only cancels the dialog. The left button opens
 * the store page for the package in MARKET_LINK. The checkbox writes a preference that records
 * whether the dialog should appear again.
 */
package com.soldeno.instanttranslate.dialogs;

import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soldeno.instanttranslate.AdditionalFunctions;
import com.soldeno.instanttranslate.R;

public class NoTextEngineDialog extends DialogFragment {
    /**
     * Preference key. The stored value is the inverse of the checkbox state.
     */
    public static final String SHOW_DIALOG = "ShowDialog";

    public final String MARKET_LINK = "market://details?id=com.google.android.tts";

    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // For example, ticking the box stores false under SHOW_DIALOG, and unticking it stores
            // true again.
            AdditionalFunctions.saveInSetPref(getActivity(), SHOW_DIALOG, !isChecked);

        }
    };

    View.OnClickListener ok = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getDialog().cancel();
        }
    };

    View.OnClickListener install = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_LINK));
                // NO_HISTORY keeps the store page off the back stack once the user leaves it.
                // NEW_DOCUMENT opens that page as its own document task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                startActivity(intent);
                getDialog().cancel();
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(getActivity(), getString(R.string.no_text_to_speech_installation_fail), Toast.LENGTH_SHORT).show();
            }

            // This runs after either branch, so the dialog closes whether or not the store opened.
            getDialog().cancel();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout is inflated with no parent because DialogFragment attaches the returned view
        // to the dialog itself.
        View view = inflater.inflate(R.layout.dialog_two_button_check, null);

        // Window features must be requested before the dialog's content is set, so this happens
        // here, before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.no_text_to_speech_title);

        TextView tvMessage = view.findViewById(R.id.tvMessage);
        tvMessage.setText(R.string.no_text_to_speech_message);

        CheckBox cbShowAgain = view.findViewById(R.id.cbShowAgain);
        cbShowAgain.setOnCheckedChangeListener(checkedChangeListener);

        TextView tvRight = view.findViewById(R.id.tvRight);
        tvRight.setText(R.string.no_internet_ok);
        tvRight.setOnClickListener(ok);
        TextView tvLeft = view.findViewById(R.id.tvLeft);
        tvLeft.setText(R.string.no_text_to_speech_install);
        tvLeft.setOnClickListener(install);

        return view;
    }

}
