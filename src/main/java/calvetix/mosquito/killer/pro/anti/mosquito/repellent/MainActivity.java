/*
 * Runs a full-screen tone player with twelve tone buttons, a stop button and a help button, plus a
 * banner ad and an interstitial ad. onCreate wires everything: it loads both ads, binds each tone
 * button to one raw audio resource, and leaves a paused looping player in mPlayer so every handler
 * has a player to tear down. Pressing a tone button replaces mPlayer with a new looping player,
 * while setBackgd and buttonAnimation update the button visuals. mPlayer is the only player state
 * shared by the handlers, the stop button and onDestroy, each of which acts on whichever player is
 * current.
 */
package calvetix.mosquito.killer.pro.anti.mosquito.repellent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	/**
	 * Each of the twelve buttons plays its own raw resource, from u09 for btn09 through u20 for
	 * btn20.
	 */
	Button btn09, btn10, btn11, btn12, btn13, btn14, btn15, btn16, btn17, btn18, btn19, btn20;
	Button btnStop, btnHelp;
	/**
	 * Holds only the current player; each tone handler releases it and assigns a new one, so no
	 * older reference stays valid.
	 */
	MediaPlayer mPlayer;
	/**
	 * Shared by the help button and some tone buttons, and reloaded after each close so it can be
	 * shown again.
	 */
	InterstitialAd mInterstitialAd;
	

	/**
	 * Builds a fresh default request each time, because one is needed at startup and again after
	 * every close.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, because the platform rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.mosquito_main);
		
		// The banner is requested once here and is not reloaded by this class.
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

        // Initialize the InterstitialAd instance 
        mInterstitialAd = new InterstitialAd(MainActivity.this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Reloading on close means the next isLoaded check can succeed again once the new ad
        // arrives.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();;     
            }
        });
        
        requestNewInterstitial();
		btn09 = findViewById(R.id.btn9kHz);
		btn10 = findViewById(R.id.btn10kHz);
		btn11 = findViewById(R.id.btn11kHz);
		btn12 = findViewById(R.id.btn12kHz);
		btn13 = findViewById(R.id.btn13kHz);
		btn14 = findViewById(R.id.btn14kHz);
		btn15 = findViewById(R.id.btn15kHz);
		btn16 = findViewById(R.id.btn16khz);
		btn17 = findViewById(R.id.btn17kHz);
		btn18 = findViewById(R.id.btn18kHz);
		btn19 = findViewById(R.id.btn19kHz);
		btn20 = findViewById(R.id.btn20kHz);
		
		btnStop = findViewById(R.id.btnStop);
		btnHelp = findViewById(R.id.btnHelp);

		// Starting, looping and then pausing leaves a prepared player that makes no sound, so the
		// first tone handler's stop, reset and release act on a real player.
		mPlayer = MediaPlayer.create(this, R.raw.u20);
		mPlayer.start();
		mPlayer.setLooping(true);
		mPlayer.pause();

		btnHelp.setOnClickListener( new OnClickListener() {
			public void onClick(View arg0) {
				
				// If no ad is loaded yet, the help dialog still opens without waiting.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
				// get help_dialog.xml view
				LayoutInflater li = LayoutInflater.from(MainActivity.this);
				// Inflated with no parent, because the dialog becomes its parent through setView.
				View promptsView = li.inflate(R.layout.help_dialog, null);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						MainActivity.this);
				alertDialogBuilder.setTitle("AUDIOMETRY");
				// The empty listener still gives an Ok button, and pressing it just closes the
				// dialog.
				alertDialogBuilder
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});

				alertDialogBuilder.setView(promptsView);
				
				WebView webview = promptsView
						.findViewById(R.id.webViewHelp);
				// Help text comes from an HTML page bundled in the app's assets.
				webview.loadUrl("file:///android_asset/plus.html");
				
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();
			}
		});
		
		btn09.setOnClickListener( new OnClickListener() {

			public void onClick(View arg0) {
				
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
				
				// Each frequency handler follows the same order. It halts and releases the current player,
				// clears every button to off, and marks only the pressed one on. It then swaps
				// mPlayer for a new looping player of that button's tone.
				mPlayer.stop();
				mPlayer.reset();
				mPlayer.release();

				// Must run before the pressed button is set to on, or it would turn that button
				// off again.
				setBackgd();

				buttonAnimation(btn09);
				btn09.setBackgroundResource(R.drawable.on);

				// create returns a prepared player, so start can follow at once without a prepare
				// call.
				mPlayer = MediaPlayer.create(MainActivity.this, R.raw.u09);
				mPlayer.start();
				mPlayer.setLooping(true);
			}
		});

		btn10.setOnClickListener( new OnClickListener() {

			public void onClick(View arg0) {
			
				mPlayer.stop();
				mPlayer.reset();
				mPlayer.release();

				setBackgd();

				buttonAnimation(btn10);
				btn10.setBackgroundResource(R.drawable.on);

				mPlayer = MediaPlayer.create(MainActivity.this, R.raw.u10);
				mPlayer.start();
				mPlayer.setLooping(true);
			}
		});

		btn11.setOnClickListener( new OnClickListener() {

			public void onClick(View arg0) {

				mPlayer.stop();
				mPlayer.reset();
				mPlayer.release();
				
				// Among the tone buttons, only btn09, btn11, btn14, btn16 and btn19 try to show
				// the interstitial; in this one the try comes after the old player is released.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}

				setBackgd();

				buttonAnimation(btn11);
				btn11.setBackgroundResource(R.drawable.on);

				mPlayer = MediaPlayer.create(MainActivity.this, R.raw.u11);
				mPlayer.start();
				mPlayer.setLooping(true);
			}
		});

		btn12.setOnClickListener( new OnClickListener() {

			public void onClick(View arg0) {
				
				mPlayer.stop();
				mPlayer.reset();
				mPlayer.release();

				setBackgd();

				buttonAnimation(btn12);
				btn12.setBackgroundResource(R.drawable.on);

				mPlayer = MediaPlayer.create(MainActivity.this, R.raw.u12);
				mPlayer.start();
				mPlayer.setLooping(true);


			}
		});

		btn13.setOnClickListener( new OnClickListener() {

			public void onClick(View arg0) {
				
				mPlayer.stop();
				mPlayer.reset();
				mPlayer.release();

				setBackgd();

				buttonAnimation(btn13);
				btn13.setBackgroundResource(R.drawable.on);

				mPlayer = MediaPlayer.create(MainActivity.this, R.raw.u13);
				mPlayer.start();
				mPlayer.setLooping(true);
			}
		});

		btn14.setOnClickListener( new OnClickListener() {

			public void onClick(View arg0) {

				mPlayer.stop();
				mPlayer.reset();
				mPlayer.release();
				
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}

				setBackgd();

				buttonAnimation(btn14);
				btn14.setBackgroundResource(R.drawable.on);

				mPlayer = MediaPlayer.create(MainActivity.this, R.raw.u14);
				mPlayer.start();
				mPlayer.setLooping(true);
			}
		});

		btn15.setOnClickListener( new OnClickListener() {

			public void onClick(View arg0) {
				
				mPlayer.stop();
				mPlayer.reset();
				mPlayer.release();

				setBackgd();

				buttonAnimation(btn15);
				btn15.setBackgroundResource(R.drawable.on);

				mPlayer = MediaPlayer.create(MainActivity.this, R.raw.u15);
				mPlayer.start();
				mPlayer.setLooping(true);
			}
		});

		btn16.setOnClickListener( new OnClickListener() {

			public void onClick(View arg0) {
				mPlayer.stop();
				mPlayer.reset();
				mPlayer.release();

				setBackgd();
				buttonAnimation(btn16);

				// Here the ad is tried after the backgrounds reset and the animation start, but
				// before the button is marked on.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
				btn16.setBackgroundResource(R.drawable.on);

				mPlayer = MediaPlayer.create(MainActivity.this, R.raw.u16);
				mPlayer.start();
				mPlayer.setLooping(true);


			}
		});

		btn17.setOnClickListener( new OnClickListener() {

			public void onClick(View arg0) {
				
				mPlayer.stop();
				mPlayer.reset();
				mPlayer.release();

				setBackgd();

				buttonAnimation(btn17);
				btn17.setBackgroundResource(R.drawable.on);

				mPlayer = MediaPlayer.create(MainActivity.this, R.raw.u17);
				mPlayer.start();
				mPlayer.setLooping(true);
			}
		});

		btn18.setOnClickListener( new OnClickListener() {

			public void onClick(View arg0) {
				mPlayer.stop();
				mPlayer.reset();
				mPlayer.release();

				setBackgd();

				buttonAnimation(btn18);
				btn18.setBackgroundResource(R.drawable.on);

				mPlayer = MediaPlayer.create(MainActivity.this, R.raw.u18);
				mPlayer.start();
				mPlayer.setLooping(true);
			}
		});

		btn19.setOnClickListener( new OnClickListener() {

			public void onClick(View arg0) {
			
				mPlayer.stop();
				mPlayer.reset();
				mPlayer.release();
				
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}

				setBackgd();

				buttonAnimation(btn19);
				btn19.setBackgroundResource(R.drawable.on);

				mPlayer = MediaPlayer.create(MainActivity.this, R.raw.u19);
				mPlayer.start();
				mPlayer.setLooping(true);
			}
		});

		btn20.setOnClickListener( new OnClickListener() {

			public void onClick(View arg0) {
			
				mPlayer.stop();
				mPlayer.reset();
				mPlayer.release();

				setBackgd();

				buttonAnimation(btn20);
				btn20.setBackgroundResource(R.drawable.on);

				// Uses the same resource as the paused startup player.
				mPlayer = MediaPlayer.create(MainActivity.this, R.raw.u20);
				mPlayer.start();
				mPlayer.setLooping(true);
			}
		});

		btnStop.setOnClickListener( new OnClickListener() {

			public void onClick(View arg0) {
				// Only stops without releasing, so the next tone handler can still run stop, reset
				// and release on it, and onDestroy can free it. Every button is set to off,
				// leaving none marked on.
				mPlayer.stop();
				setBackgd();
			}
		});
		
	
	}

	/**
	 * Sets all twelve tone buttons to off; callers then mark at most one of them on.
	 */
	public void setBackgd() {
		btn09.setBackgroundResource(R.drawable.off);
		btn10.setBackgroundResource(R.drawable.off);
		btn11.setBackgroundResource(R.drawable.off);
		btn12.setBackgroundResource(R.drawable.off);
		btn13.setBackgroundResource(R.drawable.off);
		btn14.setBackgroundResource(R.drawable.off);
		btn15.setBackgroundResource(R.drawable.off);
		btn16.setBackgroundResource(R.drawable.off);
		btn17.setBackgroundResource(R.drawable.off);
		btn18.setBackgroundResource(R.drawable.off);
		btn19.setBackgroundResource(R.drawable.off);
		btn20.setBackgroundResource(R.drawable.off);


	}

	/**
	 * Stops and frees whichever player is current when the activity is destroyed.
	 */
	protected void onDestroy()
	{
		mPlayer.stop();

		mPlayer.release();

		super.onDestroy();
	}

	public void buttonAnimation(View v)
	{
		int mWidth = v.getWidth();
		int mHeight = v.getHeight(); 

		// The pivot is half the view's pixel size, rounded down by integer division; a 201 by 80
		// view scales about the point (100, 40).
		ScaleAnimation mA = new ScaleAnimation(0.95f, 1.05f, 0.95f, 1.05f, mWidth/2, mHeight/2);
		mA.setDuration(250);
		// A half cycle makes the interpolation rise from 0 to 1 and back to 0. Over 250 ms the
		// view grows from 0.95 to 1.05 by 125 ms and shrinks back to 0.95, then returns to its
		// normal size because the animation does not keep its final state.
		CycleInterpolator mCI = new CycleInterpolator(0.5f);
		mA.setInterpolator(mCI);
		v.startAnimation(mA);

	}

}
