/*
 * Plays one of two illustrated read-aloud stories, chosen by the "Option" extra ("Ann" or "Sara").
 * For each scene it shows a picture and a sentence and speaks the sentence through TextToSpeech.
 * onCreate asks the platform to check speech data; onActivityResult then builds the engine, and
 * onInit sets its language and completion listener. A java.util.Timer fires after 15 seconds and
 * then every 10 seconds, posting to the UI thread a call to usr_PlayTTS with sceneIndex, which
 * draws that scene, speaks it and moves sceneIndex on by one. The forward, back and play buttons
 * jump to cur_scene, and reaching the scene after the last one stops speech, cancels the timer and
 * finishes the activity.
 */
package com.cynemex.renstoriesworld;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements both speech callbacks itself. That is why this activity is passed as the init
 * listener when the engine is built, and registered as the utterance listener in onInit.
 */
public class REN_SARA_Activity extends Activity implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener 
{

	private static final String EXTRA_PEER_COUNT = "com.example.android.appnavigation.EXTRA_PEER_COUNT";

	private int mPeerCount;

	/**
	 * Null until onActivityResult runs. Every speak call and the pause buttons dereference it, so
	 * speech works only once the speech-data check has returned.
	 */
	private TextToSpeech usr_tts;

	
	/**
	 * Story key from the launching intent, trimmed before each comparison. Any value other than
	 * "Ann" or "Sara" leaves every button except btnBack1 without a listener, and timer ticks then
	 * draw nothing.
	 */
	String strOption;
	/**
	 * Request code for the speech-data check; onActivityResult builds the engine only when the
	 * returning result carries this code.
	 */
	private final int m_data = 0;

	// Timer

	Timer gameTimer;
	/**
	 * The next scene the timer will speak. usr_PlayTTS sets it to its argument and then leaves it
	 * one past the scene just drawn, so consecutive ticks walk the story forward.
	 */
	int sceneIndex;
	/**
	 * Written only by the pause buttons, which copy sceneIndex into it when speech is stopped.
	 */
	int prev_scene;
	/**
	 * Created by SetSoundID for one clip, then released by the completion listener attached there.
	 */
	private MediaPlayer mediaPlayer;
	ImageView myImgView;
	TextView myTextView;
	/**
	 * Speech parameters shared by most speak calls. Each call puts utterance ID "done" again,
	 * which lets onUtteranceCompleted recognise these utterances.
	 */
	HashMap<String, String> myHash = new HashMap<String, String>();
	/**
	 * Set to 1 by onUtteranceCompleted when an utterance with ID "done" finishes.
	 */
	int intStatus = 0;
	int st;
	/**
	 * Scene currently on screen, read by the buttons. usr_PlayTTS and usr_PlayVideo set it to the
	 * scene drawn, using 1 for the opening scene even though that scene is drawn as 0; back clamps
	 * it at 0.
	 */
	int cur_scene;
	int checkflag = 0;

	// ROOT SETUP
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Speech is stopped and the timer cancelled before finish, so no queued utterance or
		// pending tick outlives the screen. Returning true marks the key as handled, so the
		// superclass does not process it as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			if (usr_tts != null) 
			{
				usr_tts.stop();
				usr_tts.shutdown();
			}
			gameTimer.cancel();
			finish();
			return true;
		} 
		else 
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Order matters here. The speech-data check starts before any scene can be spoken. The layout
	 * is set and then replaced by usr_Ann or usr_Sara, and only after that are the buttons looked
	 * up, so their listeners land on the views that stay on screen.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// Set audio
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// sceneIndex 0 makes the first timer tick draw the opening scene. cur_scene starts at 1,
		// the value usr_PlayTTS gives it after drawing that opening scene.
		sceneIndex = 0;
		cur_scene = 1;

		// Read the chosen story
		strOption = this.getIntent().getExtras().getString("Option");
		// The launcher must supply an "Option" string extra; without extras or without that key,
		// getExtras() or strOption.trim() would throw.
		System.out.println(strOption.trim());

		// Speech synthesis
		Intent m_intent = new Intent();
		// ACTION_CHECK_TTS_DATA asks the speech engine whether its voice data is installed. The
		// answer arrives in onActivityResult, which is where usr_tts is created.
		m_intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		startActivityForResult(m_intent, m_data);
		
		// Setup layout
		setContentView(R.layout.sara_the_hen);

		// The first tick comes 15 seconds after this call. usr_PlayTTS dereferences usr_tts, so
		// the tick relies on onActivityResult having run by then.
		usr_Start_Timer();

		if (strOption.trim().equals("Ann")) 
		{
			// usr_Ann calls setContentView again, so the buttons looked up below belong to the
			// view hierarchy it creates.
			usr_Ann();
			System.out.println("usr_Ann");

			// Setup the forward button.
			ImageView btnForward = (ImageView) findViewById(R.id.btnForward);
			btnForward.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// Forward from scene k speaks k+1. For example, cur_scene 3 becomes 4, and
					// usr_PlayTTS(4) draws scene 4 and leaves sceneIndex at 5. cur_scene never
					// goes below 0, so the guard skips the jump only when back had clamped it to 0
					// and the increment reaches 1.
					cur_scene++;

					if (cur_scene > 1) 
					{
						// The old Timer is cancelled before usr_Start_Timer builds a new one, so
						// only one timer posts ticks, and the next automatic advance comes a full
						// 15 seconds after the jump.
						gameTimer.cancel();
						if (gameTimer != null) 
						{
							gameTimer = null;
						}
						usr_Start_Timer();
						usr_PlayTTS(cur_scene);
					}
				}
			});

			// Setup the back button.
			ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
			btnBack.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// Back clamps at 0. usr_PlayTTS treats 0 as the opening scene and then sets
					// cur_scene to 1, so pressing back from scene 1 replays the opening.
					cur_scene--;

					if (cur_scene <= 0) 
					{
						cur_scene = 0;
					}
					// Same restart as forward: cancel the running timer, then start a fresh one
					// whose first tick is 15 seconds away.
					gameTimer.cancel();
					if (gameTimer != null) 
					{
						gameTimer = null;
					}
					usr_Start_Timer();
					usr_PlayTTS(cur_scene);
				}
			});

			// Setup the pause button.
			ImageView btnPause = (ImageView) findViewById(R.id.btnPause);
			btnPause.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// Pause everything
					usr_tts.stop();
					// Stopping the engine silences the current sentence, but the timer is left
					// running, so the next tick still speaks sceneIndex. prev_scene only records
					// where playback was when paused.
					prev_scene = sceneIndex;
				}
			});

			// Setup the play button.
			ImageView btnPlay = (ImageView) findViewById(R.id.btnPlay);
			btnPlay.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// cur_scene 1 is sent as 0. Because both the opening and scene 1 leave
					// cur_scene at 1, play after either of them redraws and speaks the opening;
					// any other value replays that same scene.
					if (cur_scene == 1) 
					{
						cur_scene = 0;
					}
					gameTimer.cancel();
					if (gameTimer != null) 
					{
						gameTimer = null;
					}
					usr_Start_Timer();
					usr_PlayTTS(cur_scene);

				}
			});
		}

		// A separate if rather than else-if; the two keys cannot both match, so at most one
		// story's buttons get these listeners.
		if (strOption.trim().equals("Sara")) 
		{
			usr_Sara();
			System.out.println("usr_Sara");

			// Setup the forward button.
			ImageView btnForward = (ImageView) findViewById(R.id.btnForward);
			btnForward.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					cur_scene++;

					if (cur_scene > 1) 
					{
						gameTimer.cancel();
						if (gameTimer != null) 
						{
							gameTimer = null;
						}
						usr_Start_Timer();
						usr_PlayTTS(cur_scene);
					}

					// After usr_PlayTTS, for scenes 2 to 6, this writes the same value already
					// left in sceneIndex. It matters when the guard skipped playback: from
					// cur_scene 0, forward makes cur_scene 1 and sceneIndex 2, so the next tick
					// speaks scene 2.
					sceneIndex = cur_scene + 1;

				}
			});

			// Setup the back button.
			ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
			btnBack.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					cur_scene--;

					if (cur_scene <= 0) 
					{
						cur_scene = 0;
					}
					gameTimer.cancel();
					if (gameTimer != null) 
					{
						gameTimer = null;
					}
					usr_Start_Timer();
					usr_PlayTTS(cur_scene);
				}
			});

			// Setup the pause button.
			ImageView btnPause = (ImageView) findViewById(R.id.btnPause);
			btnPause.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// Pause everything
					usr_tts.stop();
					prev_scene = sceneIndex;
				}
			});

			// Setup the play button.
			ImageView btnPlay = (ImageView) findViewById(R.id.btnPlay);
			btnPlay.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// Same mapping of 1 to the opening as in Ann's play button.
					if (cur_scene == 1) 
					{
						cur_scene = 0;
					}
					// Resume everything
					usr_PlayTTS(cur_scene);
				}
			});
		}

		// Setup the back button.
		ImageView btnBack1 = (ImageView) findViewById(R.id.btnBack1);
		btnBack1.setOnClickListener(new View.OnClickListener() 
		{
 		    // Wired for either story: the same teardown as the back key, then finish.
 		    public void onClick(View v) 
			{
				if (usr_tts != null) 
				{
					usr_tts.stop();
					usr_tts.shutdown();
				}
				gameTimer.cancel();
				finish();
 		    }
 		});
	}

	// ROUTINES
	void usr_Ann() 
	{

		// Builds the opening Ann screen: picture, first sentence, and the first clip loaded into
		// the VideoView with a MediaController attached. The clip is not started here, so it plays
		// only when the user starts it from the controller.
		setContentView(R.layout.sara_the_hen);

		// Set bg
		ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
		myImgView.setImageResource(R.drawable.ic_stories_ann_001);
		
		// Set text.		
		TextView textView = (TextView) findViewById(R.id.textView1);
		textView.setText("Ann is happy today.");
		
		// Load video 1 from raw directory.
		Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_001);
		System.out.println(video);

		VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
   		// The controller is linked both ways: setMediaController lets the view show it, and
   		// setMediaPlayer lets the controller's buttons drive this view.
   		MediaController  mc = new MediaController(this);
   		myVideoView.setMediaController(mc);
		myVideoView.setVideoURI(video);
        mc.setMediaPlayer(myVideoView);
		myVideoView.requestFocus();
		System.out.println("Start");
		
		// The completion listener only logs; the end of a clip does not move the story to another
		// scene.
		myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		    @Override
		    public void onCompletion(MediaPlayer mp) {
		    	System.out.println("Interim");
		    }
		});
		 
	}
	
	void usr_Sara() 
	{
		
		// Same setup as usr_Ann for the Sara story, except that no sentence is put on textView1
		// here. The text first appears when a timer tick or button draws the opening scene.
		setContentView(R.layout.sara_the_hen);

		// Load video 1 from raw directory.
		VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
		
		// Set bg
		ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
		myImgView.setImageResource(R.drawable.ic_stories_sara_0001);
		
		Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_sara_001);
		System.out.println(video);

   		MediaController  mc = new MediaController(this);
   		myVideoView.setMediaController(mc);
		myVideoView.setVideoURI(video);
        mc.setMediaPlayer(myVideoView);
		myVideoView.requestFocus();
		System.out.println("Start");
		
		myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		    @Override
		    public void onCompletion(MediaPlayer mp) {
		    	System.out.println("Interim");
		    }
		});
		 
	}

	/**
	 * Video counterpart of usr_PlayTTS. It draws scene p_scene with its picture and sentence,
	 * loads and starts the matching raw clip instead of speaking, and leaves sceneIndex one past
	 * that scene. At the scene after the last one it stops playback and starts
	 * RenStoriesWorldActivity, without finishing this activity.
	 */
	void usr_PlayVideo(int p_scene) 
	{
		sceneIndex = p_scene;
		
		if (strOption.trim().equals("Ann")) 
		{
		
			// Initialize
			if (sceneIndex <= 0) 
			{
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_sara_0001);
				
				// Set text.		
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Ann is happy today.");
				
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_001));
				myVideoView.requestFocus();
				myVideoView.start();
	
				cur_scene = 1;
	
				// Resetting to 0 before the increment at the end leaves sceneIndex at 1, so the
				// next call made with sceneIndex draws scene 1.
				sceneIndex = 0;
				System.out.println(1);
			}
	
			if (sceneIndex == 1) 
			{		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_002);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Her aunt gave her five big yummy cookies. One, two, three, four and five…she counted.");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_002));
				myVideoView.requestFocus();
				myVideoView.start();
	
				cur_scene = sceneIndex;
				System.out.println(sceneIndex);
			}
	
			if (sceneIndex == 2) 
			{			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_003);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("When she was about to eat the first cookie. Her friend, Ian, passed by.");
				
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_003));
				cur_scene = sceneIndex;
				myVideoView.requestFocus();
				myVideoView.start();
			}
	
			if (sceneIndex == 3) 
			{		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_004);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);	
				textView.setText("“Can I have a piece of cookie?” Ian asked.");
				
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				cur_scene = sceneIndex;
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_004));
				myVideoView.requestFocus();
				myVideoView.start();
			}
	
			if (sceneIndex == 4) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_005);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);	
				textView.setText("“Yes, of course. I still have four more cookies in my bag.” Ann said.");
				
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_005));
				cur_scene = sceneIndex;
				myVideoView.requestFocus();
				myVideoView.start();
			}
	
			if (sceneIndex == 5) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_006);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("While she opened up her bag taking out the second cookie, she realized that there was a little girl kept staring at her. The girl’s clothes were tattered and torn.");
				
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_006));
				cur_scene = sceneIndex;
				myVideoView.requestFocus();
				myVideoView.start();
			}
	
			if (sceneIndex == 6) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_007);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Ann looked at the girl and took out a cookie. Ann said, “You can have this cookie.”");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				cur_scene = sceneIndex;
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_007));
				myVideoView.requestFocus();
				myVideoView.start();
			} 
	
			if (sceneIndex == 7) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_008);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("The girl was happy and overjoyed. She thanked Ann and walked home. ");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				cur_scene = sceneIndex;
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_008));
				myVideoView.requestFocus();
				myVideoView.start();
			}
	
			if (sceneIndex == 8) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_009);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Ann then took out the third cookie. When she was about to taste the cookie, she noticed an old man at the other side of the road.");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				cur_scene = sceneIndex;
						
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_009));
				myVideoView.requestFocus();
				myVideoView.start();
			} 
	
			if (sceneIndex == 9) 
			{
		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_010);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("He seemed like he was about to faint.");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				cur_scene = sceneIndex;
							
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_010));
				myVideoView.requestFocus();
				myVideoView.start();
			} 
	
			if (sceneIndex == 10) 
			{
		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_011);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("“May be a bite of cookie would help him feel better”, she thought to herself.");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				cur_scene = sceneIndex;
						
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_011));
				myVideoView.requestFocus();
				myVideoView.start();
			} 
	
			if (sceneIndex == 11) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_012);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("She offered the third cookie to the old man.");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				cur_scene = sceneIndex;
		
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_012));
				myVideoView.requestFocus();
				myVideoView.start();
			} 
	
			if (sceneIndex == 12) 
			{
		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_013);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("She looked into her bag, telling herself that yet there were two more cookies left.");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				cur_scene = sceneIndex;
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_013));
				myVideoView.requestFocus();
				myVideoView.start();
			} 
	
			if (sceneIndex == 13) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_014);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("As she walked towards home, she saw a stray dog with its babies caught her eyes.");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				cur_scene = sceneIndex;
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_014));
				myVideoView.requestFocus();
				myVideoView.start();
			} 
	
			if (sceneIndex == 14) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_015);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("She told herself she was not that hungry after all.");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				cur_scene = sceneIndex;
						
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_015));
				myVideoView.requestFocus();
				myVideoView.start();
			} 
	
			if (sceneIndex == 15) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_017);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("And she reminded herself of that and she gently dropped the last two cookies to the mother dog and its babies. ");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				cur_scene = sceneIndex;
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_017));
				myVideoView.requestFocus();
				myVideoView.start();
			} 
	
			if (sceneIndex == 16) 
			{	
					
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_018);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Ann did not know how the cookies taste like, but she felt it must be most delicious cookie.");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				cur_scene = sceneIndex;
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_018));
				myVideoView.requestFocus();
				myVideoView.start();
			} 
	
			if (sceneIndex == 17) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_019);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("While she was  deep in thought, her stomach started rumbling, but her heart was filled with happiness.");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				cur_scene = sceneIndex;
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_ann_019));
				myVideoView.requestFocus();
				myVideoView.start();
			} 
	
			if (sceneIndex == 18) 
			{
			
				// 18 is one past the last Ann scene, 17, and marks the end of the story.
				cur_scene = sceneIndex;
				
				// Stop video.
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				// Playback stops before the story list activity is started on top.
				myVideoView.stopPlayback();
				
				// Update status.
				Intent target = new Intent(REN_SARA_Activity.this, RenStoriesWorldActivity.class);
       		    startActivity (target);
     		 	System.out.println("Log - " + "Sara Story");
     		 	// The trailing increment turns this 1 into 2, so a later call made with sceneIndex
     		 	// would resume at scene 2.
     		 	sceneIndex = 1;
				
			}
			// For scenes 0 to 17 this leaves sceneIndex one past the scene drawn; for example, it
			// becomes 4 after scene 3.
			sceneIndex++;
		}
		
		if (strOption.trim().equals("Sara")) 
		{
		
			// Initialize
			if (sceneIndex <= 0) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_sara_0001);
			
				// Set text.		
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Sara the hen is hatching her babies.");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_sara_001));
				myVideoView.requestFocus();
				myVideoView.start();
				cur_scene = 1;
				sceneIndex = 0;
				System.out.println(1);
			}
	
			if (sceneIndex == 1) 
			{	
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_sara_0002);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("One… two… three… chicks");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_sara_002));
				myVideoView.requestFocus();
				myVideoView.start();
				cur_scene = sceneIndex;
				System.out.println(sceneIndex);
			}
	
			if (sceneIndex == 2) 
			{			
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_sara_0003);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Bobby, Benny and Becky");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_sara_003));
				cur_scene = sceneIndex;
				myVideoView.requestFocus();
				myVideoView.start();
			}
	
			if (sceneIndex == 3) 
			{		
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_sara_0004);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Sara brings her babies to take a bath.");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				cur_scene = sceneIndex;
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_sara_004));
				myVideoView.requestFocus();
				myVideoView.start();
			} 
	
			if (sceneIndex == 4) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_sara_0005);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Sara shows them how to peck.");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);	
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_sara_005));
				cur_scene = sceneIndex;
				myVideoView.requestFocus();
				myVideoView.start();
			} 
	
			if (sceneIndex == 5) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_sara_0006);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Sara tells  them how to protect themselves from  danger.");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);	
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_sara_006));
				cur_scene = sceneIndex;
				myVideoView.requestFocus();
				myVideoView.start();
			} 
	
			if (sceneIndex == 6) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_sara_0007);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("At night, Sara sings them a lullaby, hugs them  with her wings and kisses them good night.");
				
				// Prepare video
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				cur_scene = sceneIndex;
				myVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ic_sara_007));
				myVideoView.requestFocus();
				myVideoView.start();
			} 
	
			if (sceneIndex == 7) 
			{
		
				// 7 is one past the last Sara scene, 6, and ends the story the same way as Ann's
				// scene 18.
				cur_scene = sceneIndex;
				
				// Stop video.
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				myVideoView.stopPlayback();
				
				// Update status.
				Intent target = new Intent(REN_SARA_Activity.this, RenStoriesWorldActivity.class);
       		    startActivity (target);
     		 	System.out.println("Log - " + "Sara Story");
     		 	sceneIndex = 1;
				
			}
			sceneIndex++;
		}
	}

	void usr_PlayTTS(int p_scene) 
	{
		// Called by each timer tick with sceneIndex and by the buttons with cur_scene. It draws
		// scene p_scene on the current views and speaks its sentence, then leaves sceneIndex one
		// past it with cur_scene equal to the scene (1 for the opening). Values of 0 or less draw
		// the opening; values above the end marker match no block and only increment sceneIndex.
		sceneIndex = p_scene;
		if (strOption.trim().equals("Ann")) 
		{
				
			if (sceneIndex <= 0) 
			{
				// Set bg
				myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_001);
			
				// Set text.		
				myTextView = (TextView) findViewById(R.id.textView1);
				myTextView.setText("Ann is happy today.");
							
				// A local map shadows the field myHash here, so the opening utterance uses a fresh
				// map carrying the same "done" ID.
				HashMap<String, String> myHash = new HashMap<String, String>();
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				// QUEUE_FLUSH discards whatever the engine is still saying, so a button jump cuts
				// off the previous sentence instead of queueing behind it.
				usr_tts.speak(myTextView.getText().toString(),
						TextToSpeech.QUEUE_FLUSH, myHash);
						
				cur_scene = 1;
	
				sceneIndex = 0;
				System.out.println(1);
			}
	
			if (sceneIndex == 1) 
			{	
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_002);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Her aunt gave her five big yummy cookies. One, two, three, four and five…she counted.");
				
				// The shared map holds only this one key, so each put overwrites the same entry
				// rather than growing the map.
				myHash.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "done");
				
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				
				cur_scene = sceneIndex;
				System.out.println(sceneIndex);
			}
	
			if (sceneIndex == 2) 
			{			
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_003);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("When she was about to eat the first cookie. Her friend, Ian, passed by.");
				
				cur_scene = sceneIndex;
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				
			}
	
			if (sceneIndex == 3) 
			{		
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_004);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("“Can I have a piece of cookie?” Ian asked.");
				
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				
				cur_scene = sceneIndex;
				
			}
	
			if (sceneIndex == 4) 
			{
		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_005);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("“Yes, of course. I still have four more cookies in my bag.” Ann said.");
				
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				cur_scene = sceneIndex;
				
			}
	
			if (sceneIndex == 5) 
			{
		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_006);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("While she opened up her bag taking out the second cookie, she realized that there was a little girl kept staring at her. The girl’s clothes were tattered and torn.");
				
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				cur_scene = sceneIndex;
				
			}
	
			if (sceneIndex == 6) 
			{
		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_007);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Ann looked at the girl and took out a cookie. Ann said, “You can have this cookie.”");
				
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				cur_scene = sceneIndex;
				
			} 
	
			if (sceneIndex == 7) 
			{
		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_008);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("The girl was happy and overjoyed. She thanked Ann and walked home. ");
				
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				cur_scene = sceneIndex;
				
			} 
	
			if (sceneIndex == 8) 
			{
		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_009);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Ann then took out the third cookie. When she was about to taste the cookie, she noticed an old man at the other side of the road.");
				
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				cur_scene = sceneIndex;
				
			} 
	
			if (sceneIndex == 9) 
			{
		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_010);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("He seemed like he was about to faint.");
				
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				cur_scene = sceneIndex;
				
			} 
	
			if (sceneIndex == 10) 
			{
		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_011);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("“May be a bite of cookie would help him feel better”, she thought to herself.");
				
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				cur_scene = sceneIndex;
				
			} 
	
			if (sceneIndex == 11) 
			{
		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_012);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("She offered the third cookie to the old man.");
				
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				cur_scene = sceneIndex;
			} 
	
			if (sceneIndex == 12) 
			{
		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_013);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("She looked into her bag, telling herself that yet there were two more cookies left.");
				
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				cur_scene = sceneIndex;
				
			} 
	
			if (sceneIndex == 13) 
			{
		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_014);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("That was before she saw a stray dog with its babies caught her eyes.");
				
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				
				cur_scene = sceneIndex;
				
			} 
	
			if (sceneIndex == 14) 
			{
		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_015);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("She told herself she was not that hungry after all.");
				
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				cur_scene = sceneIndex;
				
			} 
	
			if (sceneIndex == 15) 
			{
		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_017);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("And she reminded herself of that and she gently dropped the last two cookies to the mother dog and its babies. ");
				
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				cur_scene = sceneIndex;
				
			} 
	
			if (sceneIndex == 16) 
			{	
					
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_018);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Ann did not know how the cookies taste like, but she felt it must be most delicious cookie.");
				
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				cur_scene = sceneIndex;
				
			} 
	
			if (sceneIndex == 17) 
			{
		
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_ann_019);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("While she was  deep in thought, her stomach started rumbling, but her heart was filled with happiness.");
				
				myHash.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				cur_scene = sceneIndex;
				
			} 
	
			if (sceneIndex == 18) 
			{
		
				// Reached when the tick after scene 17 arrives, or when forward is pressed from
				// 17. Speech stops, the timer is cancelled so no further tick posts, and the
				// activity finishes.
				cur_scene = sceneIndex;
				usr_tts.stop();
				sceneIndex = 0;
				cur_scene = 0;
				gameTimer.cancel();
				finish();
	     		 	// finish does not return from this method, so execution continues; the
	     		 	// trailing increment then leaves sceneIndex at 2.
	     		 	sceneIndex = 1;
				
			}
			sceneIndex++;
		}			
		
		if (strOption.trim().equals("Sara")) 
		{
				
			// Sara's opening uses the shared myHash field, unlike Ann's opening, which builds a
			// local map.
			if (sceneIndex <= 0) 
			{
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_sara_0001);
			
				// Set text.		
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Sara the hen is hatching her babies.");
							
				myHash.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				cur_scene = 1;
	
				sceneIndex = 0;
				System.out.println(1);
			}
	
			if (sceneIndex == 1) 
			{	
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_sara_0002);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("One… two… three… chicks");
				myHash.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				
				cur_scene = sceneIndex;
				System.out.println(sceneIndex);
				
			}
	
			if (sceneIndex == 2) 
			{			
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_sara_0003);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Bobby, Benny and Becky");
				
				myHash.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				cur_scene = sceneIndex;
			}
	
			if (sceneIndex == 3) 
			{		
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_sara_0004);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Sara brings her babies to take a bath.");
				
				VideoView myVideoView = (VideoView) findViewById(R.id.videoView1);
				cur_scene = sceneIndex;
				
				myHash.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				
				cur_scene = sceneIndex;
			}
	
			if (sceneIndex == 4) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_sara_0005);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Sara shows them how to peck.");
				
				myHash.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				
				cur_scene = sceneIndex;
			}
	
			if (sceneIndex == 5) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_sara_0006);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("Sara tells  them how to protect themselves from  danger.");
				
				myHash.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				
				cur_scene = sceneIndex;
			}
	
			if (sceneIndex == 6) 
			{
			
				// Set bg
				ImageView myImgView = (ImageView) findViewById(R.id.imageView1);
				myImgView.setImageResource(R.drawable.ic_stories_sara_0007);
	
				// Set text.
				TextView textView = (TextView) findViewById(R.id.textView1);
				textView.setText("At night, Sara sings them a lullaby, hugs them  with her wings and kisses them good night.");
				
				myHash.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "done");
				usr_tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, myHash);
				
				cur_scene = sceneIndex;
			} 
	
			if (sceneIndex == 7) 
			{
		
				// Same ending as Ann's scene 18: stop speech, cancel the timer, finish, and leave
				// sceneIndex at 2 after the increment.
				usr_tts.stop();
				sceneIndex = 0;
				cur_scene = 0;
				gameTimer.cancel();
				finish();
	     		 	sceneIndex = 1;
				
			}
			sceneIndex++;
		}			
	
	}

	@Override
	protected void onActivityResult(int p_requestcode, int p_resultcode, Intent p_data) {
		// Both outcomes of the speech-data check build the engine. Passing this as the listener
		// routes the engine's readiness to onInit; results for other request codes are ignored.
		if (p_requestcode == m_data) {
			if (p_resultcode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				// success, create the TTS instance
				usr_tts = new TextToSpeech(this, this);
			} else {
				// check did not pass, create the TTS instance anyway
				usr_tts = new TextToSpeech(this, this);
			}
		}
	}
	
	@Override
	public void onInit(int p_status) {
		if (p_status == TextToSpeech.SUCCESS) {
			// Locale.US is set only when isLanguageAvailable reports exactly LANG_AVAILABLE for
			// the default locale. Country-level matches return different constants, and in that
			// case the engine keeps its own default language.
			if (usr_tts.isLanguageAvailable(Locale.getDefault()) == TextToSpeech.LANG_AVAILABLE) {
				usr_tts.setLanguage(Locale.US);
			}
			// The listener is registered only after a successful init; its SUCCESS or ERROR return
			// value is only logged.
			int result = usr_tts.setOnUtteranceCompletedListener(this);
			Log.v("AndroidTextToSpeechActivity", "Result: " + result);
			
		} else if (p_status == TextToSpeech.ERROR) {
			// On ERROR only a toast is shown; usr_tts stays assigned, so later speak calls still
			// go to this engine.
			Toast.makeText(this, "Text To Speech failed to load...", Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onDestroy() {
		if (usr_tts != null) {
			usr_tts.stop();
			usr_tts.shutdown();
		}
		// Cancelling gameTimer here also stops the timer when the activity is destroyed by a route
		// other than the buttons or the back key.
		gameTimer.cancel();
		if (gameTimer != null) {
			gameTimer = null;
		}
		super.onDestroy();
	}

	void SetSoundID(String resID) {
		// Picks one of two raw clips by resID and plays it through a newly created MediaPlayer. If
		// neither name matches, mediaPlayer keeps whatever it held before.
		if (resID == "ic_sara_001")
			mediaPlayer = MediaPlayer.create(this, R.raw.ic_sara_001);
		if (resID == "ic_ann_001")
			mediaPlayer = MediaPlayer.create(this, R.raw.ic_ann_001);
		System.out.println("Log - " + "b");
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The current music level as a fraction of the maximum; for example, 6 of 15 gives 0.4.
		// Held as floats, the levels keep the division from truncating to 0.
		float volume = actualVolume / maxVolume;
		// The completion listener releases the player it was given, so each call works with a
		// freshly created player rather than reusing one.
		mediaPlayer.start();
		mediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
	}

	public void onUtteranceCompleted(String uttId) {
		Log.v("AndroidTextToSpeechActivity", uttId);
		// Every speak call in usr_PlayTTS uses the ID "done", so that is the branch these
		// utterances reach; the comparisons ignore case.
		if (uttId.equalsIgnoreCase("done")) 
		{
			System.out.println("We are up.");
			intStatus = 1;
		}
		if (uttId.equalsIgnoreCase("done1")) 
		{
			Log.v("AndroidTextToSpeechActivity", "Done talking, end of message");
			System.out.println("We are up 1.");
		}
		if (uttId.equalsIgnoreCase("done2")) 
		{
			Log.v("AndroidTextToSpeechActivity", "Done talking, end of message");
			System.out.println("We are up 2.");
		}
	}

	void usr_Start_Timer() {
		// Each call creates a new Timer and stores it in gameTimer, which is why callers cancel
		// the previous timer first.
		gameTimer = new Timer();

		// Delays are in milliseconds: 1 * 15 * 1000 = 15000 before the first tick and 10000
		// between ticks. Ticks therefore fall 15, 25, 35 seconds and so on after the call.
		int fifteen_seconds = 1 * 15 * 1000;
		int ten_seconds = 1 * 10 * 1000;

		// create a Handler and Runnable so the timer speaks the current
		// scene on the UI thread
		final Handler usr_Handler = new Handler();
		final Runnable usr_UpdateResults = new Runnable() {
			public void run() {
				// sceneIndex is read when the runnable runs, not when the tick is scheduled, so
				// button jumps made in between are picked up.
				usr_PlayTTS(sceneIndex);
			}
		};

		// scheduleAtFixedRate keeps ticks on the original schedule, so if some are delayed, the
		// late ones can fire in quick succession to catch up.
		gameTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				// The TimerTask runs on the Timer's own background thread, which must not touch
				// views, so it only posts the runnable to the handler.
				usr_Handler.post(usr_UpdateResults);
			}
		}, fifteen_seconds, ten_seconds);
	}

}
