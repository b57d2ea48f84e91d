/*
 * Robolectric tests for the launcher screen, started with a MAIN and LAUNCHER intent. They check
 * the laid-out views and the data-check request, and speaking once Speech answers that check. They
 * also cover a failed check or engine start, navigation to About and the story screen, and engine
 * teardown when the screen goes away. The controller is kept so a test can drive the lifecycle to
 * destroy.
 */
package com.cynemex.renstoriesworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RenStoriesWorldActivityTest {

	private final ActivityController<RenStoriesWorldActivity> controller = Robolectric.buildActivity(
			RenStoriesWorldActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
	private final RenStoriesWorldActivity activity = controller.get();

	@Test
	public void launcherOpensTheMainScreenAndAsksForTheSpeechDataCheck() {
		// A positive height shows each view was measured and laid out, not merely marked visible.
		for (int id : new int[] { R.id.imgTitle, R.id.adView, R.id.txtInput, R.id.imgSpeak, R.id.btnAnn, R.id.btnSara }) {
			View view = activity.findViewById(id);
			assertTrue(view.isShown());
			assertTrue(view.getHeight() > 0);
		}
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA,
				shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void speakReadsTheTypedTextAndASecondTextInItsPlace() {
		ShadowTextToSpeech engine = Speech.ready(activity);
		speak("Ann is happy today.");
		assertEquals("Ann is happy today.", engine.getLastSpokenText());
		speak("Sara the hen.");
		assertEquals("Sara the hen.", engine.getLastSpokenText());
		// QUEUE_FLUSH means the second text replaces the first rather than queuing behind it.
		assertEquals(TextToSpeech.QUEUE_FLUSH, engine.getQueueMode());
	}

	@Test
	public void engineStartsEvenWhenTheVoiceDataCheckFails() {
		// A failed voice-data check still leads to an engine that speaks once its start succeeds.
		ShadowTextToSpeech engine = Speech.start(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, TextToSpeech.SUCCESS);
		speak("Hello");
		assertEquals("Hello", engine.getLastSpokenText());
	}

	@Test
	public void engineThatFailsToStartIsReportedInAToast() {
		// An ERROR start status is reported in a toast.
		Speech.start(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, TextToSpeech.ERROR);
		assertEquals("Text To Speech failed to load...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logoOpensAbout() {
		// Takes the pending data-check request off the queue so the next started activity read is
		// the one the click opens.
		shadowOf(activity).getNextStartedActivityForResult();
		activity.findViewById(R.id.imgTitle).performClick();
		assertEquals(AboutActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void storyButtonsOpenTheStoryScreenWithTheirOption() {
		shadowOf(activity).getNextStartedActivityForResult();
		activity.findViewById(R.id.btnAnn).performClick();
		Intent ann = shadowOf(activity).getNextStartedActivity();
		activity.findViewById(R.id.btnSara).performClick();
		// Each intent is read right after its click, so each holds its own button's Option.
		Intent sara = shadowOf(activity).getNextStartedActivity();

		assertEquals(REN_SARA_Activity.class.getName(), ann.getComponent().getClassName());
		assertEquals("Ann", ann.getStringExtra("Option"));
		assertEquals(REN_SARA_Activity.class.getName(), sara.getComponent().getClassName());
		assertEquals("Sara", sara.getStringExtra("Option"));
	}

	@Test
	public void leavingTheScreenStopsAndShutsTheEngineDown() {
		ShadowTextToSpeech engine = Speech.ready(activity);
		// Runs the full teardown; by the end the engine must be both stopped and shut down.
		controller.pause().stop().destroy();
		assertTrue(engine.isStopped());
		assertTrue(engine.isShutdown());
	}

	private void speak(String text) {
		((EditText) activity.findViewById(R.id.txtInput)).setText(text);
		activity.findViewById(R.id.imgSpeak).performClick();
	}
}
