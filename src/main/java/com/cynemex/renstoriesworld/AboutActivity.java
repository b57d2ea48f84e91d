package com.cynemex.renstoriesworld;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class AboutActivity extends Activity implements
	TextToSpeech.OnInitListener {
	private static final String EXTRA_PEER_COUNT = "com.example.android.appnavigation.EXTRA_PEER_COUNT";
	Button btnHYPY;
	AnimationDrawable frameAnimation;
	private TextToSpeech usr_tts;
	private static final int MY_DATA_CHECK_CODE = 0;
	private int mPeerCount;
	private final int m_data = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("start - About");
		setContentView(R.layout.activity_hypy_about);

		// ****** Text-To-Speech ************

		Intent m_intent = new Intent();
		// The data-check result arrives in onActivityResult under MY_DATA_CHECK_CODE. Until then
		// usr_tts stays null.
		m_intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		startActivityForResult(m_intent, MY_DATA_CHECK_CODE);

		// Close the screen and read the message aloud
		ImageView imgBack = (ImageView) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Perform action on click
				finish();
				TextView txtMsg = (TextView) findViewById(R.id.txtMsg);
				// finish() only schedules the close, so this line still runs.
				// QUEUE_FLUSH replaces any speech in progress, and onDestroy later stops
				// it. Until the data check answers there is no engine to speak with.
				if (usr_tts != null) {
					usr_tts.speak(txtMsg.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
				}

			}
		});

		// Read the message aloud
		ImageView imgSpeaker = (ImageView) findViewById(R.id.imgSpeaker);
		imgSpeaker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Perform action on click
				TextView txtMsg = (TextView) findViewById(R.id.txtMsg);
				usr_tts.speak(txtMsg.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);

			}
		});

	}

	/*
	 * ****** Text-To-Speech ************ This is for Text-To-Speech need to be
	 * called once
	 */

	@Override
	protected void onActivityResult(int p_requestcode, int p_resultcode,
			Intent p_data) {
		// Both outcomes of the voice-data check create the engine. onInit then reports whether it
		// loaded.
		if (p_requestcode == MY_DATA_CHECK_CODE) {
			if (p_resultcode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				usr_tts = new TextToSpeech(this, this);
			} else {
				// Voice data check did not pass; start the engine anyway
				usr_tts = new TextToSpeech(this, this);
			}
		}

	}

	@Override
	public void onInit(int p_status) {
		if (p_status == TextToSpeech.SUCCESS) {
			// Only an exact LANG_AVAILABLE result switches to US English. A default locale matched
			// down to country or variant keeps the engine's own language.
			if (usr_tts.isLanguageAvailable(Locale.getDefault()) == TextToSpeech.LANG_AVAILABLE) {
				usr_tts.setLanguage(Locale.US);
			}
		} else if (p_status == TextToSpeech.ERROR) {
			Toast.makeText(this, "Text To Speech failed to load...",
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void onDestroy() {
		if (usr_tts != null) {
			// Stop halts queued speech before shutdown releases the engine. Clearing the field
			// afterwards marks it as gone.
			usr_tts.stop();
			usr_tts.shutdown();
			usr_tts = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
