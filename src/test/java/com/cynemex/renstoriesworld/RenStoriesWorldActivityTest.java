package com.cynemex.renstoriesworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenStoriesWorldActivityTest {

	@Test
	public void launcherOpensTheMainScreenAndAsksForTheSpeechDataCheck() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		RenStoriesWorldActivity activity = Robolectric.buildActivity(RenStoriesWorldActivity.class, launch).setup().get();

		for (int id : new int[] { R.id.imgTitle, R.id.adView, R.id.txtInput, R.id.imgSpeak, R.id.btnAnn, R.id.btnSara }) {
			View view = activity.findViewById(id);
			assertTrue(view.isShown());
			assertTrue(view.getHeight() > 0);
		}
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA,
				shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
	}
}
