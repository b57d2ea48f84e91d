/*
 * Robolectric tests for the story screen, opened with an Option extra of Ann or Sara. The activity
 * and engine fields hold the current screen for the helpers. One test waits in real time for the
 * timer, while the rest drive scenes through usr_PlayTTS or the buttons and read back picture,
 * text and speech. Each timer a test creates has to be cancelled, and @After handles the last one.
 */
package com.cynemex.renstoriesworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class REN_SARA_ActivityTest {

	private static final String ANN_OPENING = "Ann is happy today.";
	private static final String SARA_OPENING = "Sara the hen is hatching her babies.";

	private REN_SARA_Activity activity;
	private ShadowTextToSpeech engine;

	private void open(String option) {
		activity = Robolectric.buildActivity(REN_SARA_Activity.class, new Intent().putExtra("Option", option)).setup().get();
	}

	/**
	 * Answers the speech data check so the engine reports ready; without it nothing is spoken.
	 */
	private void openReady(String option) {
		open(option);
		engine = Speech.ready(activity);
	}

	@After
	public void cancelTheLastTimer() {
		if (activity != null && activity.gameTimer != null) {
			activity.gameTimer.cancel();
		}
	}

	/**
	 * Reads back the drawable resource id the image was created from, so pictures compare by id.
	 */
	private int picture() {
		return shadowOf(((ImageView) activity.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
	}

	private String text() {
		return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
	}

	private void tap(int id) {
		activity.findViewById(id).performClick();
	}

	/**
	 * Timer has no query for cancellation, but scheduling on a cancelled timer throws
	 * IllegalStateException. When scheduling succeeds, the timer is cancelled to drop the probe,
	 * so each timer can be probed only once.
	 */
	private static boolean cancelled(Timer timer) {
		try {
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 60000);
			timer.cancel();
			return false;
		} catch (IllegalStateException e) {
			return true;
		}
	}

	@Test
	public void eachStoryOpensOnItsFirstPictureTextAndClip() {
		// Each row holds the option, the first picture, the first text and the raw clip id.
		Object[][] stories = {
				{ "Ann", R.drawable.ic_stories_ann_001, ANN_OPENING, R.raw.ic_ann_001 },
				{ "Sara", R.drawable.ic_stories_sara_0001, SARA_OPENING, R.raw.ic_sara_001 } };
		for (Object[] story : stories) {
			open((String) story[0]);
			assertEquals(story[1], picture());
			assertEquals(story[2], text());
			assertEquals("android.resource://com.cynemex.renstoriesworld/" + story[3],
					shadowOf((VideoView) activity.findViewById(R.id.videoView1)).getVideoURIString());
			assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA,
					shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
			// Cancelled here because @After only reaches the timer of the last screen opened.
			activity.gameTimer.cancel();
		}
	}

	@Test
	public void timerReadsTheOpeningAfter15SecondsThenTheNextSceneEvery10() throws InterruptedException {
		// The timestamps bracket the open: 14.5 s is measured from before it and 15.5 s from after
		// it. So the opening must be spoken within half a second of 15 s, however long setup took.
		long opening = System.nanoTime();
		openReady("Sara");
		long opened = System.nanoTime();

		waitUntil(opening, 14500);
		assertTrue(engine.getSpokenTextList().isEmpty());
		waitUntil(opened, 15500);
		assertEquals(Arrays.asList(SARA_OPENING), engine.getSpokenTextList());

		// 25.5 s is 15 s plus one 10 s tick plus the same half-second margin.
		waitUntil(opened, 25500);
		assertEquals(Arrays.asList(SARA_OPENING, "One… two… three… chicks"), engine.getSpokenTextList());
		assertEquals(R.drawable.ic_stories_sara_0002, picture());
	}

	private static void waitUntil(long start, long millis) throws InterruptedException {
		// Converts elapsed nanoseconds to milliseconds; for example, 3 s elapsed with millis 14500
		// sleeps 11500 ms, and past the mark it skips sleeping. Idling then runs whatever is
		// queued on the main looper.
		long left = millis - (System.nanoTime() - start) / 1000000;
		if (left > 0) {
			Thread.sleep(left);
		}
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void eachTickShowsTheNextSceneAndTheStepAfterTheLastCloses() {
		// Expected picture for each tick in order: 18 for Ann, 7 for Sara.
		assertStepsThrough("Ann", Arrays.asList(R.drawable.ic_stories_ann_001, R.drawable.ic_stories_ann_002,
				R.drawable.ic_stories_ann_003, R.drawable.ic_stories_ann_004, R.drawable.ic_stories_ann_005,
				R.drawable.ic_stories_ann_006, R.drawable.ic_stories_ann_007, R.drawable.ic_stories_ann_008,
				R.drawable.ic_stories_ann_009, R.drawable.ic_stories_ann_010, R.drawable.ic_stories_ann_011,
				R.drawable.ic_stories_ann_012, R.drawable.ic_stories_ann_013, R.drawable.ic_stories_ann_014,
				R.drawable.ic_stories_ann_015, R.drawable.ic_stories_ann_017, R.drawable.ic_stories_ann_018,
				R.drawable.ic_stories_ann_019));
		assertStepsThrough("Sara", Arrays.asList(R.drawable.ic_stories_sara_0001, R.drawable.ic_stories_sara_0002,
				R.drawable.ic_stories_sara_0003, R.drawable.ic_stories_sara_0004, R.drawable.ic_stories_sara_0005,
				R.drawable.ic_stories_sara_0006, R.drawable.ic_stories_sara_0007));
	}

	/** Plays each tick as the timer does: the opening, then one scene a tick, then the closing step. */
	private void assertStepsThrough(String story, List<Integer> pictures) {
		openReady(story);
		Timer timer = activity.gameTimer;
		for (int scene = 0; scene < pictures.size(); scene++) {
			// Calls the tick directly with the current sceneIndex instead of waiting for the
			// timer.
			activity.usr_PlayTTS(activity.sceneIndex);
			assertEquals(pictures.get(scene), (Integer) picture());
			assertEquals(text(), engine.getLastSpokenText());
			// The opening tick and the next both leave cur_scene at 1: scene 0 gives 1, scene 1
			// gives 1, scene 2 gives 2, while sceneIndex always runs one ahead of the loop.
			assertEquals(Math.max(scene, 1), activity.cur_scene);
			assertEquals(scene + 1, activity.sceneIndex);
			assertFalse(activity.isFinishing());
		}
		// One tick past the last scene stops speech, cancels the timer and closes the screen.
		activity.usr_PlayTTS(activity.sceneIndex);
		assertTrue(engine.isStopped());
		assertTrue(cancelled(timer));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void buttonsMoveBetweenScenesPauseAndPlayAgain() {
		String[][] stories = {
				{ "Ann", ANN_OPENING, "Her aunt gave her five big yummy cookies. One, two, three, four and five…she counted.",
						"When she was about to eat the first cookie. Her friend, Ian, passed by." },
				{ "Sara", SARA_OPENING, "One… two… three… chicks", "Bobby, Benny and Becky" } };
		for (String[] story : stories) {
			openReady(story[0]);
			Timer timer = activity.gameTimer;

			// Forward straight after opening speaks the third scene and swaps in a new timer,
			// cancelling the old one.
			tap(R.id.btnForward);
			assertEquals(story[3], engine.getLastSpokenText());
			assertEquals(story[3], text());
			assertTrue(cancelled(timer));
			assertNotSame(timer, activity.gameTimer);
			assertEquals("the next tick plays the scene after it", 3, activity.sceneIndex);

			// Play repeats the current scene, so its text is spoken twice.
			tap(R.id.btnPlay);
			assertEquals(Arrays.asList(story[3], story[3]), engine.getSpokenTextList());

			tap(R.id.btnPause);
			assertTrue(engine.isStopped());

			// Back steps down one scene per tap; at the first scene it repeats that scene and
			// cur_scene stays 1.
			tap(R.id.btnBack);
			assertEquals(story[2], engine.getLastSpokenText());
			tap(R.id.btnBack);
			assertEquals(story[1], engine.getLastSpokenText());
			tap(R.id.btnBack);
			assertEquals(story[1], engine.getLastSpokenText());
			assertEquals(1, activity.cur_scene);

			tap(R.id.btnForward);
			tap(R.id.btnBack);
			tap(R.id.btnPlay);
			assertEquals(story[1], engine.getLastSpokenText());
			// Cancelled before the next row replaces activity, since forward created this timer.
			activity.gameTimer.cancel();
		}
	}

	@Test
	public void exitAndTheBackKeyShutTheEngineDownCancelTheTimerAndClose() {
		openReady("Ann");
		Timer timer = activity.gameTimer;
		tap(R.id.btnBack1);
		assertTrue(engine.isShutdown());
		assertTrue(cancelled(timer));
		assertTrue(activity.isFinishing());

		openReady("Sara");
		timer = activity.gameTimer;
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(engine.isShutdown());
		assertTrue(cancelled(timer));
		assertTrue(activity.isFinishing());
	}
}
