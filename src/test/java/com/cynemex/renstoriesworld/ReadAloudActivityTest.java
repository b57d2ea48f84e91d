/*
 * Robolectric tests for the read-aloud screen, each run on a fresh activity whose speech check
 * Speech.ready has already answered. Answering also takes that request off the started-activity
 * queue, so later reads see only what clicks open.
 */
package com.cynemex.renstoriesworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadAloudActivityTest {

	private final ReadAloudActivity activity = Robolectric.buildActivity(ReadAloudActivity.class).setup().get();
	private final ShadowTextToSpeech engine = Speech.ready(activity);

	@Test
	public void readyEngineIsAnnouncedAndSpeaksTheTypedText() {
		// The toast follows the successful start that Speech.ready reports.
		assertEquals("Text-To-Speech engine is initialized", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.txtInput)).setText("One, two, three");
		activity.findViewById(R.id.imgSpeak).performClick();
		assertEquals("One, two, three", engine.getLastSpokenText());
	}

	@Test
	public void logoOpensAboutAndAnnOpensTheAnnStory() {
		activity.findViewById(R.id.imgTitle).performClick();
		assertEquals(AboutActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// The Ann button opens the story screen, passing its choice in the Option extra.
		activity.findViewById(R.id.btnAnn).performClick();
		Intent ann = shadowOf(activity).getNextStartedActivity();
		assertEquals(REN_SARA_Activity.class.getName(), ann.getComponent().getClassName());
		assertEquals("Ann", ann.getStringExtra("Option"));
	}

	@Test
	public void saraButtonShutsTheEngineDownAndCloses() {
		// Unlike Ann, the Sara button here stops and shuts the engine down and finishes the
		// screen.
		activity.findViewById(R.id.btnSara).performClick();
		assertTrue(engine.isStopped());
		assertTrue(engine.isShutdown());
		assertTrue(activity.isFinishing());
	}
}
