/*
 * Drives MainActivity under Robolectric through launch, the twelve frequency buttons, Stop, Help
 * and teardown. It checks the MediaPlayer held in mPlayer, the on and off backgrounds of the
 * buttons, and the stubbed interstitial ad. setUp registers every tone with ShadowMediaPlayer
 * before building the activity, because the activity already holds a prepared player at launch.
 * The helpers read the current player's shadow and each button's background resource. Every test
 * gets a freshly set up activity, so test order does not matter.
 */
package calvetix.mosquito.killer.pro.anti.mosquito.repellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The tones are in the same order as frequencyButtons(), so index i pairs btn09 with u09, and
	 * so on up to btn20 with u20.
	 */
	static final int[] TONES = { R.raw.u09, R.raw.u10, R.raw.u11, R.raw.u12, R.raw.u13, R.raw.u14,
			R.raw.u15, R.raw.u16, R.raw.u17, R.raw.u18, R.raw.u19, R.raw.u20 };

	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void setUp() {
		// Robolectric's MediaPlayer plays only sources it is told of.
		for (int tone : TONES) {
			// Each raw id is keyed by its android.resource URI and given a 1000 ms duration with
			// no preparation delay, so preparing finishes at once.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
					+ RuntimeEnvironment.getApplication().getPackageName() + "/" + tone), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		// setup() takes the activity through create, start and resume before any test body runs.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	ShadowMediaPlayer player() {
		// Clicks replace mPlayer, so call this after each click instead of keeping an old shadow.
		return shadowOf(activity.mPlayer);
	}

	Button[] frequencyButtons() {
		return new Button[] { activity.btn09, activity.btn10, activity.btn11, activity.btn12, activity.btn13,
				activity.btn14, activity.btn15, activity.btn16, activity.btn17, activity.btn18, activity.btn19,
				activity.btn20 };
	}

	int background(Button button) {
		// The drawable id the background was inflated from tells R.drawable.on apart from
		// R.drawable.off.
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	void assertOnlyOn(Button pressed) {
		for (Button button : frequencyButtons()) {
			// The button text serves as the failure message; passing null expects every button
			// off.
			assertEquals(button.getText().toString(), button == pressed ? R.drawable.on : R.drawable.off, background(button));
		}
	}

	@Test
	public void launchShowsTheScreenWithAPausedLoopingTone() {
		assertNull(activity.getActionBar());
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		assertEquals("Help", activity.btnHelp.getText().toString());
		assertTrue(activity.mInterstitialAd.isLoaded());
		assertEquals(State.PAUSED, player().getState());
		assertTrue(activity.mPlayer.isLooping());
		// Before any click, the launch player holds u20 and is paused and looping.
		assertEquals(R.raw.u20, player().getSourceResId());
	}

	@Test
	public void eachFrequencyButtonLoopsItsOwnToneAndIsTheOnlyOneOn() {
		Button[] buttons = frequencyButtons();
		for (int i = 0; i < buttons.length; i++) {
			// The old player is kept so the test can check that the click released it (END) before
			// the new tone started.
			MediaPlayer previous = activity.mPlayer;
			buttons[i].performClick();
			assertEquals(State.END, shadowOf(previous).getState());
			assertEquals(buttons[i].getText().toString(), TONES[i], player().getSourceResId());
			assertEquals(State.STARTED, player().getState());
			assertTrue(activity.mPlayer.isLooping());
			assertTrue(buttons[i].getAnimation() instanceof ScaleAnimation);
			assertOnlyOn(buttons[i]);
			// In the stub only loadAd sets loaded and show() clears it, so the ad is still loaded
			// only if the click left it loaded or loaded it again.
			assertTrue(activity.mInterstitialAd.isLoaded());
		}
	}

	@Test
	public void stopStopsTheToneAndTurnsEveryButtonOff() {
		activity.btn13.performClick();
		activity.btnStop.performClick();
		// Stop leaves the player STOPPED rather than released, so the same player stays in
		// mPlayer.
		assertEquals(State.STOPPED, player().getState());
		assertOnlyOn(null);
	}

	@Test
	public void helpShowsTheAudiometryPageUntilOk() {
		activity.btnHelp.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("AUDIOMETRY", shadowOf(dialog).getTitle().toString());
		WebView webView = dialog.findViewById(R.id.webViewHelp);
		assertEquals("file:///android_asset/plus.html", shadowOf(webView).getLastLoadedUrl());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Dismissing the dialog is posted to the main looper, so idle runs it before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void leavingReleasesThePlayer() {
		MediaPlayer player = activity.mPlayer;
		// The steps follow the lifecycle order; by destroy the launch player must have reached
		// END.
		controller.pause().stop().destroy();
		assertEquals(State.END, shadowOf(player).getState());
	}
}
