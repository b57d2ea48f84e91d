package com.cynemex.renstoriesworld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Plays the phone's text-to-speech engine for a screen under test. */
final class Speech {

	private Speech() {
	}

	/** Answers the screen's data check with checkResult, then reports the engine's start as initStatus. */
	static ShadowTextToSpeech start(Activity activity, int checkResult, int initStatus) {
		Intent check = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
		shadowOf(activity).receiveResult(check, checkResult, new Intent());
		ShadowLooper.idleMainLooper();
		ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		engine.getOnInitListener().onInit(initStatus);
		return engine;
	}

	/** The engine answers the check and starts as it does on a phone with voice data. */
	static ShadowTextToSpeech ready(Activity activity) {
		return start(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, TextToSpeech.SUCCESS);
	}
}
