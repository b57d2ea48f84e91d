package com.cynemex.renstoriesworld;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.Locale;

public class ReadAloudActivity extends Activity implements TextToSpeech.OnInitListener  {

	private TextToSpeech usr_tts;
	private final int m_data = 0;
	EditText txtInput;
	String strOption;
	private MediaPlayer mediaPlayer;
	int i, st;

	private int mPeerCount;
	private static final String EXTRA_PEER_COUNT = "com.example.android.appnavigation.EXTRA_PEER_COUNT";

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// AdMob

		findViewById(R.id.main).requestFocus();

		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest();

		adView.loadAd(adRequest);

		// ****** Text-To-Speech ************

		// check for TTS data installed or not.
		if (usr_tts == null) {
			Intent m_intent = new Intent();
			m_intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
			// m_data (0) is the request code matched in onActivityResult. On a fresh instance
			// usr_tts is always null here, so the check always runs.
			startActivityForResult(m_intent, m_data);
		}

		// Text body
		txtInput = (EditText) findViewById(R.id.txtInput);

		// **** Speaker
		ImageView imgSpeak = (ImageView) findViewById(R.id.imgSpeak);
		// usr_tts is null until the data-check result arrives. QUEUE_FLUSH replaces
		// any text still being spoken.
		imgSpeak.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read the entered text aloud
				usr_tts.speak(txtInput.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);

			}
		});

		// **** Logo
		ImageView imgTitle = (ImageView) findViewById(R.id.imgTitle); // Menu
		// 1
		imgTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Perform action on click
				Intent intent = new Intent(ReadAloudActivity.this, AboutActivity.class);
				// mPeerCount is never assigned in this class, so the extra always carries 0.
				intent.putExtra(EXTRA_PEER_COUNT, mPeerCount);
				startActivity(intent);
				
				//==========
				System.out.println("Log - HYPY-ABOUT");

			}
		});

		// *************************  Activity Button 1 *******************************
		Button btnAnn = (Button) findViewById(R.id.btnAnn); // Story 1 Ann
		btnAnn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Make a new intent
				Intent intent = new Intent(ReadAloudActivity.this, REN_SARA_Activity.class);
				strOption = "Ann"; // Option
				intent.putExtra("Option", strOption); // Pass parameter
				startActivity(intent);
				//==========
				System.out.println("Log - Ann Story1");

			}
		});

		// *************************  Activity Button *******************************
		// *************************  Activity Button 1 *******************************
		Button btnSara = (Button) findViewById(R.id.btnSara); // Story 2 Sara
		btnSara.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The engine is released here before finish(). onDestroy still runs afterwards on
				// the same non-null field.
				if (usr_tts!=null) {
					usr_tts.stop();
					usr_tts.shutdown();

				}
				finish();
			}
		});// *************** Story 2 **************************************


	}

	@Override
	public void onDestroy(){
		if (usr_tts != null){
			usr_tts.stop();
			usr_tts.shutdown();
		}

		super.onDestroy();
	}

	// ************************ Play Sound *******************************//
	void SetSoundID(String id) {
		// Only these two ids pick a clip. Any other id leaves mediaPlayer as it was, which is null
		// if no clip was ever created.
		if ("ic_sara_001".equals(id)) {
			mediaPlayer = MediaPlayer.create(this, R.raw.ic_sara_001);
		}
		if ("ic_ann_001".equals(id)) {
			mediaPlayer = MediaPlayer.create(this, R.raw.ic_ann_001);
		}
		// ***********
		System.out.println("Log - b");

		// Volume
		AudioManager audioMananger = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		// Current Volume Level
		float actualVolumn = audioMananger
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Max Volume Level
		float maxVolumn = audioMananger
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Both levels are held as floats so the ratio keeps its fraction. For example, 7 of
		// 15 gives about 0.47, where integer division would give 0.
		float volumn = actualVolumn / maxVolumn;
		mediaPlayer.start();
		// ***********
		// Delete objects after finish
		mediaPlayer
		.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer _mediaPlayer) {
				// This releases the finished player. The mediaPlayer field still refers to it
				// afterwards.
				_mediaPlayer.release();
			}
		});
	}

	// ================================

	/*
	 * ****** Text-To-Speech ************ This is for Text-To-Speech need to be
	 * called once
	 */
	@Override
	protected void onActivityResult(int p_requestcode, int p_resultcode,
			Intent p_data) {
		if (p_requestcode == m_data) {
			if (p_resultcode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				// Both outcomes of the check create the engine. A result with any other request
				// code leaves usr_tts null.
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
			// Only an exact LANG_AVAILABLE result switches to US English. A locale matched down to
			// country or variant skips it.
			if (usr_tts.isLanguageAvailable(Locale.getDefault()) == TextToSpeech.LANG_AVAILABLE) {
				usr_tts.setLanguage(Locale.US);

				Toast.makeText(this, "Text To Speech ", Toast.LENGTH_LONG)
				.show();
			}

			// This is shown on every successful init, whether or not the language changed.
			Toast.makeText(this, "Text-To-Speech engine is initialized",
					Toast.LENGTH_LONG).show();
		} else if (p_status == TextToSpeech.ERROR) {
			Toast.makeText(this, "Sorry! Text To Speech failed...",
					Toast.LENGTH_LONG).show();
		}
	}

}
