/*
 * Robolectric tests for the about screen. Each test gets a freshly set-up activity whose speech
 * check Speech.ready has answered. They check that the speaker icon reads the shown message, and
 * that back finishes the screen and teardown shuts the engine down.
 */
package com.cynemex.renstoriesworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	private final ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
	private final AboutActivity activity = controller.get();
	/**
	 * Must follow setup, since Speech.ready answers the data-check request the activity started
	 * while opening.
	 */
	private final ShadowTextToSpeech engine = Speech.ready(activity);

	private String message() {
		return ((TextView) activity.findViewById(R.id.txtMsg)).getText().toString();
	}

	@Test
	public void speakerReadsTheMessageAloud() {
		assertTrue(activity.findViewById(R.id.txtMsg).isShown());
		assertTrue(message().startsWith("Ren Stories World"));
		activity.findViewById(R.id.imgSpeaker).performClick();
		assertEquals(message(), engine.getLastSpokenText());
	}

	@Test
	public void backClosesTheScreenAndLeavingShutsTheEngineDown() {
		activity.findViewById(R.id.imgBack).performClick();
		assertTrue(activity.isFinishing());
		// Shutdown is asserted only after the full pause, stop and destroy sequence.
		controller.pause().stop().destroy();
		assertTrue(engine.isShutdown());
	}
}
