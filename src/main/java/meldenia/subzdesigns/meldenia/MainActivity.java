/*
 * Hosts one WebView (webView2) that shows a remote shop directory, with all navigation routed
 * through it. onCreate sets up the WebView, its two clients and a download handler, and starts
 * cookie syncing. It also shows a first-launch dialog and wires a GestureDetector so that a double
 * tap, like the showmenu action bar item, opens a dialog of shop buttons. Each shop button loads
 * its page into the same WebView and closes the dialog. The lifecycle methods flush cookies
 * through CookieSyncManager, which onCreate must create before onStart and onResume use it.
 */
package meldenia.subzdesigns.meldenia;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Implements OnGestureListener so the activity itself can be handed to the GestureDetector. Every
 * one of those callbacks reports "not handled", so only the double-tap listener added in onCreate
 * ever consumes a touch.
 */
public class MainActivity extends ActionBarActivity  implements GestureDetector.OnGestureListener{
	int position = 0;
	private CharSequence mTitle;
	/**
	 * One detector, shared by onTouchEvent and the WebView's touch listener. It is assigned in
	 * onCreate, so both touch paths depend on onCreate having run first.
	 */
	private GestureDetector gd;
	/**
	 * Keeps the menu passed to the latest onCreateOptionsMenu call.
	 */
	private Menu mymenu;


	/**
	 * CookieSyncManager.getInstance() only works after createInstance, which onCreate calls; the
	 * lifecycle runs onCreate before onStart, and that order must hold if the setup moves. The
	 * analytics start call here is balanced by the stop call in onStop.
	 */
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
		CookieSyncManager.getInstance().sync();
		WebView myWebView = (WebView) findViewById(R.id.webView2);
		myWebView.getSettings().setAppCacheEnabled(true);
	}

	/**
	 * Mirrors onStart: activityStop pairs with activityStart, and a cookie sync writes the
	 * session's cookies before the activity may be destroyed.
	 */
	@Override
	public void onStop() {
	super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
		CookieSyncManager.getInstance().sync();
		WebView myWebView = (WebView) findViewById(R.id.webView2);
		myWebView.getSettings().setAppCacheEnabled(true);

	}

	public void onResume() {
	super.onResume();
	CookieSyncManager.getInstance().startSync();
	WebView myWebView = (WebView) findViewById(R.id.webView2);
	myWebView.getSettings().setAppCacheEnabled(true);
	}

	/**
	 * Flushes cookies whenever the activity leaves the foreground, so cookies set during the visit
	 * are written even if onStop never follows.
	 */
	@Override
	protected void onPause() {
	super.onPause();
	CookieSyncManager.getInstance().sync();
	}


	// The following enable HTML5 feature (Geo Location)

	public class GeoWebChromeClient extends WebChromeClient {
		/**
		 * The WebView calls this when a page asks for geolocation. The inherited default runs
		 * first, then a dialog names the requesting origin and lets the user grant or refuse. The
		 * dialog is cancelable, so if the user backs out of it neither button runs and the
		 * callback is never invoked.
		 */
		@Override
		public void onGeolocationPermissionsShowPrompt(String origin,
				final GeolocationPermissions.Callback callback) {
			super.onGeolocationPermissionsShowPrompt(origin, callback);

				AlertDialog.Builder builder = new AlertDialog.Builder(
						MainActivity.this);

				LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );

				// GPS state is read once, while the prompt is built. Switching GPS on or off while
				// the dialog is open does not change what Continue does.
				final boolean gpsEnabled = manager.isProviderEnabled( LocationManager.GPS_PROVIDER );

		        {

					builder.setTitle("Locations");

					builder.setMessage(
							origin + " would like to use your Current Location "
							)
							.setCancelable(true)
							.setPositiveButton("Continue",
									new DialogInterface.OnClickListener() {
										public void onClick(
												final DialogInterface dialog,
												final int id) {
											// With GPS off, Continue also opens the system
											// location settings screen using request code 100. The
											// grant on the next line is still given at once, not
											// after the user comes back from settings.
											if (!gpsEnabled) {
												startActivityForResult(
														new Intent(
																Settings.ACTION_LOCATION_SOURCE_SETTINGS),
														100);
											}
											// The arguments are origin, allow = true and retain =
											// false. The grant is not remembered, so a later
											// request from the same origin shows this dialog
											// again.
											callback.invoke(origin, true, false);
										}
									});

					builder.setNegativeButton("Discard",
							new DialogInterface.OnClickListener() {
								public void onClick(
										final DialogInterface dialog,
										final int id) {
									// Refuses access, again with retain = false, so the next
									// request from this origin prompts once more.
									callback.invoke(origin, false, false);
								}
							});
					final AlertDialog alert = builder.create();
					alert.show();
				}

	}
	}



	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	super.onCreate(savedInstanceState);
	// The layout must be set before the findViewById call below; before setContentView the lookup
	// finds no WebView.
	setContentView(R.layout.activity_main);
	Toast.makeText(getApplicationContext(), "Welcome to UC Market Mobile App", Toast.LENGTH_SHORT).show();

	WebView myWebView = (WebView) findViewById(R.id.webView2);
	// Starting page. Later, the home button in the shop dialog loads the directory root instead of
	// this index.php.
	myWebView.loadUrl("http://studio.example/apps/meldenia/index.php");

	// Created once here and captured by the double-tap listener, so every double tap reuses this
	// one dialog. Each tap calls setContentView again, which puts fresh button views in it, and
	// new click listeners are bound to those views.
	final Dialog menuDialog = new Dialog(this, R.style.AppTheme);

	// A single Animation instance is started on every button, so all the buttons rotate together
	// on the same timing.
	Animation rotation = AnimationUtils.loadAnimation(this, R.anim.showmenuanim);
	// The activity is passed as the OnGestureListener. Because all its callbacks return false,
	// only the double-tap listener set next can make gd.onTouchEvent report a touch as handled.
	gd = new GestureDetector(this);
	gd.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {

		 // Returning true marks the double tap as handled, so gd.onTouchEvent returns true for
		 // that event. The WebView's touch listener then consumes it, and the page does not also
		 // react to the second tap.
		 public boolean onDoubleTap(MotionEvent e) {
			 Toast.makeText(MainActivity.this.getApplicationContext(), "List of Shops", Toast.LENGTH_SHORT).show();
			 menuDialog.setContentView(R.layout.showmenu);
			 final ImageView oscarsBtn = (ImageView) menuDialog.findViewById(R.id.oscars);
			 final ImageView zierholzBtn = (ImageView) menuDialog.findViewById(R.id.zierholz);
			 final ImageView rossiesBtn = (ImageView) menuDialog.findViewById(R.id.rosies);
			 final ImageView hotboxBtn = (ImageView) menuDialog.findViewById(R.id.hotbox);
			 final ImageView meltdeliBtn = (ImageView) menuDialog.findViewById(R.id.meltdeli);
			 final ImageView mizzunaBtn = (ImageView) menuDialog.findViewById(R.id.mizzuna);
			 final ImageView mizzunaExpressBtn = (ImageView) menuDialog.findViewById(R.id.mizzunaexpress);
			 final ImageView sizzleBtn = (ImageView) menuDialog.findViewById(R.id.sizzle);
			 final ImageView retroBtn = (ImageView) menuDialog.findViewById(R.id.retro);
			 final ImageView piccoloBtn = (ImageView) menuDialog.findViewById(R.id.piccolo);
			 final ImageView lacantinaBtn = (ImageView) menuDialog.findViewById(R.id.lacantina);
			 final ImageView tamperedBtn = (ImageView) menuDialog.findViewById(R.id.tampered);
			 final Button homeBtn = (Button) menuDialog.findViewById(R.id.homebtn);
			 final Button closeBtn = (Button) menuDialog.findViewById(R.id.closebtn);
			 oscarsBtn.startAnimation(rotation); // start the animation
			 zierholzBtn.startAnimation(rotation); // start the animation
			 rossiesBtn.startAnimation(rotation);
			 hotboxBtn.startAnimation(rotation);
			 meltdeliBtn.startAnimation(rotation); // start the animation
			 mizzunaBtn.startAnimation(rotation); // start the animation
			 mizzunaExpressBtn.startAnimation(rotation); // start the animation
			 sizzleBtn.startAnimation(rotation); // start the animation
			 retroBtn.startAnimation(rotation); // start the animation
			 piccoloBtn.startAnimation(rotation); // start the animation
			 lacantinaBtn.startAnimation(rotation); // start the animation
			 tamperedBtn.startAnimation(rotation); // start the animation
			 closeBtn.startAnimation(rotation); // start the animation
			 homeBtn.startAnimation(rotation); // start the animation
			 // The dialog's window animation is chosen through the style set in its window
			 // attributes. This is set before show() so that it applies when the dialog appears.
			 WindowManager.LayoutParams lp = menuDialog.getWindow().getAttributes();

			 lp.windowAnimations = R.style.DialogAnimation;

			 WindowManager.LayoutParams lp2 = menuDialog.getWindow().getAttributes();

			 lp2.windowAnimations = R.style.DialogAnimation2;





			 // Each shop button does three things in order: load that shop's index page into the
			 // activity's WebView, show a toast, then close the dialog. Adding a shop needs a view
			 // id in the showmenu layout plus a matching block both here and in
			 // onOptionsItemSelected.
			 oscarsBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {



				 WebView myWebView = (WebView) findViewById(R.id.webView2);
					myWebView.loadUrl("http://studio.example/apps/meldenia/oscars/users/ucmarket/oscars/index.php");
				 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Oscars Bakery", Toast.LENGTH_SHORT).show();
   			 menuDialog.cancel();
  			 menuDialog.dismiss();
  			 menuDialog.hide();


                        }
			 });



			 zierholzBtn.setOnClickListener(new View.OnClickListener() {
                 public void onClick(View v) {

			 WebView myWebView = (WebView) findViewById(R.id.webView2);
			 myWebView.loadUrl("http://studio.example/apps/meldenia/zierholz/users/ucmarket/zierholz/index.php");
			 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Zierholz", Toast.LENGTH_SHORT).show();
   			 menuDialog.cancel();
  			 menuDialog.dismiss();
  			 menuDialog.hide();
		}
		    			 });


			 rossiesBtn.setOnClickListener(new View.OnClickListener() {
                 public void onClick(View v) {


			 WebView myWebView = (WebView) findViewById(R.id.webView2);
				myWebView.loadUrl("http://studio.example/apps/meldenia/rossies/users/ucmarket/rossies/index.php");
			 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Rossies Chicken", Toast.LENGTH_SHORT).show();
   			 menuDialog.cancel();
  			 menuDialog.dismiss();
  			 menuDialog.hide();



		}
		    			 });

			 hotboxBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {





			 WebView myWebView = (WebView) findViewById(R.id.webView2);
				myWebView.loadUrl("http://studio.example/apps/meldenia/hotbox/users/ucmarket/hotbox/index.php");
			 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Hotbox", Toast.LENGTH_SHORT).show();
   			 menuDialog.cancel();
  			 menuDialog.dismiss();
  			 menuDialog.hide();
                        }
                  });

			 meltdeliBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

			 WebView myWebView = (WebView) findViewById(R.id.webView2);
				myWebView.loadUrl("http://studio.example/apps/meldenia/meltdeli/users/ucmarket/meltdeli/index.php");
			 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Melt Deli", Toast.LENGTH_SHORT).show();
   			 menuDialog.cancel();
  			 menuDialog.dismiss();
  			 menuDialog.hide();


		}

			 });

			 mizzunaBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

			 WebView myWebView = (WebView) findViewById(R.id.webView2);
				myWebView.loadUrl("http://studio.example/apps/meldenia/mizzuna/users/ucmarket/mizzuna/index.php");
			 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Mizzuna", Toast.LENGTH_SHORT).show();
   			 menuDialog.cancel();
  			 menuDialog.dismiss();
  			 menuDialog.hide();



		}
		    			 });


			 mizzunaExpressBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {


			 WebView myWebView = (WebView) findViewById(R.id.webView2);
				myWebView.loadUrl("http://studio.example/apps/meldenia/mizzunaexpress/users/ucmarket/mizzunaexpress/index.php");
			 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Mizzuna Express", Toast.LENGTH_SHORT).show();
   			 menuDialog.cancel();
  			 menuDialog.dismiss();
  			 menuDialog.hide();



		}
		    			 });

			 sizzleBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {



			 WebView myWebView = (WebView) findViewById(R.id.webView2);
				myWebView.loadUrl("http://studio.example/apps/meldenia/sizzle/users/ucmarket/sizzle/index.php");
			 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Sizzle", Toast.LENGTH_SHORT).show();
   			 menuDialog.cancel();
  			 menuDialog.dismiss();
  			 menuDialog.hide();




		}
		    			 });

			 retroBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {




			 WebView myWebView = (WebView) findViewById(R.id.webView2);
				myWebView.loadUrl("http://studio.example/apps/meldenia/retro/users/ucmarket/retro/index.php");
			 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Retro", Toast.LENGTH_SHORT).show();
   			 menuDialog.cancel();
  			 menuDialog.dismiss();
  			 menuDialog.hide();



		}
		    			 });

			 piccoloBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

			 WebView myWebView = (WebView) findViewById(R.id.webView2);
				myWebView.loadUrl("http://studio.example/apps/meldenia/piccolo/users/ucmarket/piccolo/index.php");
			 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Piccolo", Toast.LENGTH_SHORT).show();
   			 menuDialog.cancel();
  			 menuDialog.dismiss();
  			 menuDialog.hide();


		}
		    			 });

			 lacantinaBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {


			 WebView myWebView = (WebView) findViewById(R.id.webView2);
				myWebView.loadUrl("http://studio.example/apps/meldenia/lacantina/users/ucmarket/lacantina/index.php");
			 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading La Cantina", Toast.LENGTH_SHORT).show();
   			 menuDialog.cancel();
  			 menuDialog.dismiss();
  			 menuDialog.hide();



		}
		    			 });

			 tamperedBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

			 WebView myWebView = (WebView) findViewById(R.id.webView2);
				myWebView.loadUrl("http://studio.example/apps/meldenia/tampered/users/ucmarket/tampered/index.php");
			 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Tampered", Toast.LENGTH_SHORT).show();
   			 menuDialog.cancel();
  			 menuDialog.dismiss();
  			 menuDialog.hide();



		}
		    			 });


			 // Only closes the dialog; the WebView keeps the page it was already showing.
			 closeBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

			 menuDialog.cancel();
  			 menuDialog.dismiss();
  			 menuDialog.hide();
		}
		    			 });



			 // Loads the directory root rather than the index.php start page, then closes the
			 // dialog like the shop buttons do.
			 homeBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

			 WebView myWebView = (WebView) findViewById(R.id.webView2);
			 myWebView.loadUrl("http://studio.example/apps/meldenia/");
			 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading", Toast.LENGTH_SHORT).show();
   			 menuDialog.cancel();
  			 menuDialog.dismiss();
  			 menuDialog.hide();
		}
		    			 });


			// show() is called only after every listener is attached, so no button in the dialog
			// can be tapped while still unbound.
			menuDialog.show();

		        return true;


			}

		// Both branches are empty, so this always returns false and no event within a double tap
		// is consumed here.
		@Override
	    public boolean onDoubleTapEvent(MotionEvent e) {

	        if (e.getAction() == MotionEvent.ACTION_MOVE) {

	        } else if (e.getAction() == MotionEvent.ACTION_UP) {

	        }

	        // A false result lets the other callbacks decide whether gd.onTouchEvent reports the
	        // touch as handled.
	        return false; //return false so that items withing the layout can be pressed.
	    }

		@Override
	    public boolean onSingleTapConfirmed(MotionEvent e) {
	        // Single taps are left to the WebView, so links on the page still respond.
	        return false; //return false so that items withing the layout can be pressed.
   		    }



	});


	// get settings to enable JavaSCript and other features
	WebSettings webSettings = myWebView.getSettings();
	// JavaScript applies to every page loaded here, including pages reached through links, because
	// shouldOverrideUrlLoading keeps those links inside this WebView.
	webSettings.setJavaScriptEnabled(true);
	webSettings.setSavePassword(true);
	webSettings.setSaveFormData(true);
	// Expand the webview content
	final DisplayMetrics metrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(metrics);
	// A wide viewport lets a page use its own declared viewport width. Zoom controls stay hidden.
	myWebView.getSettings().setUseWideViewPort(true);
	myWebView.getSettings().setBuiltInZoomControls(false);
	// loadUrl above only queues the first load. These clients are installed in the same onCreate
	// call on the main thread, so the callbacks for that first load still reach them.
	myWebView.setWebViewClient(new MyWebViewClient());
    myWebView.setWebChromeClient(new GeoWebChromeClient());
    myWebView.getSettings().setDomStorageEnabled(true);
    // Pages can ask for location only while this is on; their requests then reach
    // GeoWebChromeClient.onGeolocationPermissionsShowPrompt.
    myWebView.getSettings().setGeolocationEnabled(true);
	myWebView.getSettings().setAppCacheEnabled(true);
	// Hand downloads over to an external viewer

myWebView.setDownloadListener(new DownloadListener() {

	// Every download a page starts is passed as an ACTION_VIEW intent to whichever installed app
	// can view that URL. If no app matches, startActivity throws ActivityNotFoundException, which
	// nothing here catches.
	@SuppressLint("NewApi")
	@Override
public void onDownloadStart(String url, String userAgent,String contentDisposition, String mimetype,long contentLength) {

         Intent i = new Intent(Intent.ACTION_VIEW);
         i.setData(Uri.parse(url));
         startActivity(i);
}
});

	// createInstance must come before every getInstance call, including those in onStart,
	// onResume, onPause, onStop and MyWebViewClient.onPageFinished. onCreate is the earliest
	// method where that order is guaranteed.
	CookieSyncManager.createInstance(this);
	CookieSyncManager.getInstance().startSync();
	 // The false argument clears the in-memory cache and keeps cache files on disk.
	 myWebView.clearCache(false);
	// The flag defaults to true when the key is missing and is set to false straight away. So the
	// welcome dialog appears only on the first launch after install or after the app's data is
	// cleared. Because commit() writes synchronously, the flag is already saved even if the app
	// closes while the dialog is showing.
	boolean firstrun = getSharedPreferences("PREFERENCE", MODE_PRIVATE)
            .getBoolean("firstrun", true);
	getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit()
            .putBoolean("firstrun", false).commit();

	if(firstrun)
	{
		 AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				 MainActivity.this);

		 // Setting Dialog Title
		 alertDialog.setTitle("Alert");

		 // Setting Dialog Message
		 alertDialog.setMessage("Welcome to the UC Market App! \n\nWe encourage all users of this app to let all their friends and family know of our existence. This app has been fully designed and developed by students of ESTeM."+ "\n\nTips: You can access list of shops by double tapping any time or select the menu icon on the top right of your screen.");

		 // Setting Icon to Dialog
		 alertDialog.setIcon(R.drawable.ic_launcher);

		 // Setting "Close" Button
		 alertDialog.setPositiveButton("Close",
		         new DialogInterface.OnClickListener() {

		             // Empty on purpose: pressing the button already dismisses the dialog, so the
		             // handler has nothing left to do.
		             public void onClick(DialogInterface dialog, int which) {



		             }
		         });


		 // Showing Alert Message
		 alertDialog.show();
	}

	mTitle = getTitle();

	// Every touch on the WebView goes to the gesture detector first, and the listener returns the
	// detector's result. Example: for a single tap, every callback returns false, the listener
	// returns false, and the WebView handles the tap as usual. For the second tap of a double tap,
	// onDoubleTap returns true and the touch is consumed.
	myWebView.setOnTouchListener(new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			return gd.onTouchEvent(event);
		}
	});

	}

	/**
	 * Touches that reach the activity and no view consumed are fed into the same detector, so a
	 * double tap outside the WebView can also open the menu.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event){
		return gd.onTouchEvent(event);
	}

	/**
	 * These OnGestureListener callbacks all return false or do nothing, so the detector's result
	 * depends on the double-tap callbacks alone.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}


	/**
	 * The platform calls this only for configuration changes the activity declares it handles
	 * itself. For any other change it recreates the activity, and onCreate runs again.
	 */
	@Override
			public void onConfigurationChanged(Configuration newConfig)

			{

				// Activity requires this super call; the platform throws if it is left out.
				super.onConfigurationChanged(newConfig);

				// Checks the orientation of the screen

				if (newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){

				// Only landscape and portrait produce a toast; any other orientation value passes
				// through silently.
				Toast.makeText(this, "landscape", Toast.LENGTH_SHORT).show();



				} else if (newConfig.orientation==Configuration.ORIENTATION_PORTRAIT) {

				Toast.makeText(this, "portrait", Toast.LENGTH_SHORT).show();

				}


	}

	  /**
	   * Example: after following two links, Back gives canGoBack() true, goBack() runs and true is
	   * returned, so the app stays open. On the first page canGoBack() is false. The BACK case has
	   * no break, so it falls to default, then to the outer default, and super.onKeyDown handles
	   * Back as usual.
	   */
	  @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {

		  WebView myWebView = (WebView) findViewById(R.id.webView2);
			boolean flag = true;
			// Any action other than ACTION_DOWN goes straight to the outer default and
			// super.onKeyDown.
			final int action = event.getAction();
			switch(action) {
			case KeyEvent.ACTION_DOWN:
				switch(keyCode) {
				case KeyEvent.KEYCODE_BACK:
					// go back in the page history; on the first page Back leaves the app
					if (myWebView.canGoBack() == true){
						myWebView.goBack();
						return flag;
					}
				default:
					break;
				}
			default:
				flag = super.onKeyDown(keyCode, event);
			}
			return flag;    }


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Inflating here is what places the showmenu and action_example items that
		// onOptionsItemSelected checks.
		mymenu = menu;
		return super.onCreateOptionsMenu(menu);
	}

	 /**
	  * Two item ids are handled. showmenu reloads the start page and opens a newly built shop
	  * dialog. action_example opens the about dialog and sets result to true. The showmenu branch
	  * sets no result, so it goes on into the second if's else and returns whatever
	  * super.onOptionsItemSelected returns. Any other id also goes to super.
	  */
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
		    // Handle presses on the action bar items
		  int id = item.getItemId();
		  boolean result;

		  if (id == R.id.showmenu) {

			  WebView myWebView = (WebView) findViewById(R.id.webView2);
				// Unlike the double-tap path, this one first resets the WebView to the start page.
				// It also builds a new Dialog for each selection instead of reusing a single
				// instance.
				myWebView.loadUrl("http://studio.example/apps/meldenia/index.php");

			  	  final Dialog menuDialog = new Dialog(this, R.style.AppTheme);

					 Toast.makeText(MainActivity.this.getApplicationContext(), "List of Shops", Toast.LENGTH_SHORT).show();

					 menuDialog.setContentView(R.layout.showmenu);
					 final ImageView oscarsBtn = (ImageView) menuDialog.findViewById(R.id.oscars);
					 final ImageView zierholzBtn = (ImageView) menuDialog.findViewById(R.id.zierholz);
					 final ImageView rossiesBtn = (ImageView) menuDialog.findViewById(R.id.rosies);
					 final ImageView hotboxBtn = (ImageView) menuDialog.findViewById(R.id.hotbox);
					 final ImageView meltdeliBtn = (ImageView) menuDialog.findViewById(R.id.meltdeli);
					 final ImageView mizzunaBtn = (ImageView) menuDialog.findViewById(R.id.mizzuna);
					 final ImageView mizzunaExpressBtn = (ImageView) menuDialog.findViewById(R.id.mizzunaexpress);
					 final ImageView sizzleBtn = (ImageView) menuDialog.findViewById(R.id.sizzle);
					 final ImageView retroBtn = (ImageView) menuDialog.findViewById(R.id.retro);
					 final ImageView piccoloBtn = (ImageView) menuDialog.findViewById(R.id.piccolo);
					 final ImageView lacantinaBtn = (ImageView) menuDialog.findViewById(R.id.lacantina);
					 final ImageView tamperedBtn = (ImageView) menuDialog.findViewById(R.id.tampered);
					 final Button homeBtn = (Button) menuDialog.findViewById(R.id.homebtn);
					 final Button closeBtn = (Button) menuDialog.findViewById(R.id.closebtn);
					 // Loaded here for each selection, then shared by every button in this dialog,
					 // as in onCreate.
					 Animation rotation = AnimationUtils.loadAnimation(this, R.anim.showmenuanim);
					 oscarsBtn.startAnimation(rotation); // start the animation
					 zierholzBtn.startAnimation(rotation); // start the animation
					 rossiesBtn.startAnimation(rotation);
					 hotboxBtn.startAnimation(rotation);
					 meltdeliBtn.startAnimation(rotation); // start the animation
					 mizzunaBtn.startAnimation(rotation); // start the animation
					 mizzunaExpressBtn.startAnimation(rotation); // start the animation
					 sizzleBtn.startAnimation(rotation); // start the animation
					 retroBtn.startAnimation(rotation); // start the animation
					 piccoloBtn.startAnimation(rotation); // start the animation
					 lacantinaBtn.startAnimation(rotation); // start the animation
					 tamperedBtn.startAnimation(rotation); // start the animation
					 closeBtn.startAnimation(rotation); // start the animation
					 homeBtn.startAnimation(rotation); // start the animation
					 WindowManager.LayoutParams lp = menuDialog.getWindow().getAttributes();

					 lp.windowAnimations = R.style.DialogAnimation;

					 WindowManager.LayoutParams lp2 = menuDialog.getWindow().getAttributes();

					 lp2.windowAnimations = R.style.DialogAnimation2;





					 // Same shop listeners as in onCreate. A change to one copy must be made in
					 // the other too, or the two ways of opening the menu would load different
					 // pages.
					 oscarsBtn.setOnClickListener(new View.OnClickListener() {
                             public void onClick(View v) {



                        	 WebView myWebView = (WebView) findViewById(R.id.webView2);
                        		myWebView.loadUrl("http://studio.example/apps/meldenia/oscars/users/ucmarket/oscars/index.php");
                             Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Oscars Bakery", Toast.LENGTH_SHORT).show();
               			 menuDialog.cancel();
                			 menuDialog.dismiss();
                			 menuDialog.hide();


                             }
                 });



					 zierholzBtn.setOnClickListener(new View.OnClickListener() {
                         public void onClick(View v) {

					 WebView myWebView = (WebView) findViewById(R.id.webView2);
						myWebView.loadUrl("http://studio.example/apps/meldenia/zierholz/users/ucmarket/zierholz/index.php");
					 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Zierholz", Toast.LENGTH_SHORT).show();
           			 menuDialog.cancel();
          			 menuDialog.dismiss();
          			 menuDialog.hide();
				}
				    			 });


					 rossiesBtn.setOnClickListener(new View.OnClickListener() {
                         public void onClick(View v) {


					 WebView myWebView = (WebView) findViewById(R.id.webView2);
						myWebView.loadUrl("http://studio.example/apps/meldenia/rossies/users/ucmarket/rossies/index.php");
					 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Rossies Chicken", Toast.LENGTH_SHORT).show();
           			 menuDialog.cancel();
          			 menuDialog.dismiss();
          			 menuDialog.hide();



				}
				    			 });

					 hotboxBtn.setOnClickListener(new View.OnClickListener() {
                             public void onClick(View v) {





					 WebView myWebView = (WebView) findViewById(R.id.webView2);
						myWebView.loadUrl("http://studio.example/apps/meldenia/hotbox/users/ucmarket/hotbox/index.php");
					 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Hotbox", Toast.LENGTH_SHORT).show();
           			 menuDialog.cancel();
          			 menuDialog.dismiss();
          			 menuDialog.hide();
                             }
                          });

					 meltdeliBtn.setOnClickListener(new View.OnClickListener() {
                             public void onClick(View v) {

					 WebView myWebView = (WebView) findViewById(R.id.webView2);
						myWebView.loadUrl("http://studio.example/apps/meldenia/meltdeli/users/ucmarket/meltdeli/index.php");
					 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Melt Deli", Toast.LENGTH_SHORT).show();
           			 menuDialog.cancel();
          			 menuDialog.dismiss();
          			 menuDialog.hide();


				}

					 });

					 mizzunaBtn.setOnClickListener(new View.OnClickListener() {
                             public void onClick(View v) {

					 WebView myWebView = (WebView) findViewById(R.id.webView2);
						myWebView.loadUrl("http://studio.example/apps/meldenia/mizzuna/users/ucmarket/mizzuna/index.php");
					 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Mizzuna", Toast.LENGTH_SHORT).show();
           			 menuDialog.cancel();
          			 menuDialog.dismiss();
          			 menuDialog.hide();



				}
				    			 });


					 mizzunaExpressBtn.setOnClickListener(new View.OnClickListener() {
                             public void onClick(View v) {


					 WebView myWebView = (WebView) findViewById(R.id.webView2);
						myWebView.loadUrl("http://studio.example/apps/meldenia/mizzunaexpress/users/ucmarket/mizzunaexpress/index.php");
					 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Mizzuna Express", Toast.LENGTH_SHORT).show();
           			 menuDialog.cancel();
          			 menuDialog.dismiss();
          			 menuDialog.hide();



				}
				    			 });

					 sizzleBtn.setOnClickListener(new View.OnClickListener() {
                             public void onClick(View v) {



					 WebView myWebView = (WebView) findViewById(R.id.webView2);
						myWebView.loadUrl("http://studio.example/apps/meldenia/sizzle/users/ucmarket/sizzle/index.php");
					 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Sizzle", Toast.LENGTH_SHORT).show();
           			 menuDialog.cancel();
          			 menuDialog.dismiss();
          			 menuDialog.hide();




				}
				    			 });

					 retroBtn.setOnClickListener(new View.OnClickListener() {
                             public void onClick(View v) {




					 WebView myWebView = (WebView) findViewById(R.id.webView2);
						myWebView.loadUrl("http://studio.example/apps/meldenia/retro/users/ucmarket/retro/index.php");
					 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Retro", Toast.LENGTH_SHORT).show();
           			 menuDialog.cancel();
          			 menuDialog.dismiss();
          			 menuDialog.hide();



				}
				    			 });

					 piccoloBtn.setOnClickListener(new View.OnClickListener() {
                             public void onClick(View v) {

					 WebView myWebView = (WebView) findViewById(R.id.webView2);
						myWebView.loadUrl("http://studio.example/apps/meldenia/piccolo/users/ucmarket/piccolo/index.php");
					 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Piccolo", Toast.LENGTH_SHORT).show();
           			 menuDialog.cancel();
          			 menuDialog.dismiss();
          			 menuDialog.hide();


				}
				    			 });

					 lacantinaBtn.setOnClickListener(new View.OnClickListener() {
                             public void onClick(View v) {


					 WebView myWebView = (WebView) findViewById(R.id.webView2);
						myWebView.loadUrl("http://studio.example/apps/meldenia/lacantina/users/ucmarket/lacantina/index.php");
					 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading La Cantina", Toast.LENGTH_SHORT).show();
           			 menuDialog.cancel();
          			 menuDialog.dismiss();
          			 menuDialog.hide();



				}
				    			 });

					 tamperedBtn.setOnClickListener(new View.OnClickListener() {
                             public void onClick(View v) {

					 WebView myWebView = (WebView) findViewById(R.id.webView2);
						myWebView.loadUrl("http://studio.example/apps/meldenia/tampered/users/ucmarket/tampered/index.php");
					 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading Tampered", Toast.LENGTH_SHORT).show();
           			 menuDialog.cancel();
          			 menuDialog.dismiss();
          			 menuDialog.hide();



				}
				    			 });


					 closeBtn.setOnClickListener(new View.OnClickListener() {
                             public void onClick(View v) {

					 menuDialog.cancel();
          			 menuDialog.dismiss();
          			 menuDialog.hide();
				}
				    			 });



					 homeBtn.setOnClickListener(new View.OnClickListener() {
                             public void onClick(View v) {

					 WebView myWebView = (WebView) findViewById(R.id.webView2);
					 myWebView.loadUrl("http://studio.example/apps/meldenia/");
					 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading", Toast.LENGTH_SHORT).show();
           			 menuDialog.cancel();
          			 menuDialog.dismiss();
          			 menuDialog.hide();
				}
				    			 });


					// Shown only after every listener is bound; the dialog is not kept, so each
					// selection builds and shows a new one.
					menuDialog.show();


		  }

		if (id == R.id.action_example) {

			        	// Built fresh for each selection. Its profile and website buttons and the
			        	// logo load external pages into the app's own WebView; close only
			        	// dismisses the dialog.
			        	final Dialog aboutDialog = new Dialog(this, R.style.AppTheme);


						 aboutDialog.setContentView(R.layout.dialog);
						 final Button linkedInTan = (Button) aboutDialog.findViewById(R.id.tansu);
						 final Button websiteTan = (Button) aboutDialog.findViewById(R.id.tansuwebsite);
						 final Button linkedInKel = (Button) aboutDialog.findViewById(R.id.kelvin);
						 final ImageView sdLogo = (ImageView) aboutDialog.findViewById(R.id.sdlogosite);
						 final Button closeBtn2 = (Button) aboutDialog.findViewById(R.id.close);


						 // The profile page opens inside the app's WebView rather than a separate
						 // browser, so MyWebViewClient callbacks and Back navigation apply to it.
						 linkedInTan.setOnClickListener(new View.OnClickListener() {
		                             public void onClick(View v) {

						 WebView myWebView = (WebView) findViewById(R.id.webView2);
						    myWebView.loadUrl("https://au.linkedin.com/pub/profile-one/00/000/00");
						 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading", Toast.LENGTH_SHORT).show();
		           			 aboutDialog.cancel();
		          			 aboutDialog.dismiss();
		          			 aboutDialog.hide();

						}
						    			 });

						 websiteTan.setOnClickListener(new View.OnClickListener() {

		                             public void onClick(View v) {



						 WebView myWebView = (WebView) findViewById(R.id.webView2);
						    myWebView.loadUrl("http://www.studio.example");
						 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading", Toast.LENGTH_SHORT).show();
									  aboutDialog.cancel();
						 aboutDialog.dismiss();
						 aboutDialog.hide();
					}
						    			 });

						 linkedInKel.setOnClickListener(new View.OnClickListener() {

		                             public void onClick(View v) {




						 WebView myWebView = (WebView) findViewById(R.id.webView2);
						    myWebView.loadUrl("https://au.linkedin.com/pub/profile-two/00/000/00");
						 Toast.makeText(MainActivity.this.getApplicationContext(), "Loading", Toast.LENGTH_SHORT).show();
		           			 aboutDialog.cancel();
		          			 aboutDialog.dismiss();
		          			 aboutDialog.hide();

						}
						    			 });



						 closeBtn2.setOnClickListener(new View.OnClickListener() {
                                 public void onClick(View v) {

						 aboutDialog.cancel();
		          			 aboutDialog.dismiss();
		          			 aboutDialog.hide();



					}
					    			 });



						 // Sets DialogAnimation2 on the dialog window just before closing it, then
						 // loads the same site as the website button.
						 sdLogo.setOnClickListener(new View.OnClickListener() {

		                              @Override
		                              public void onClick(View view) {

		                                    WindowManager.LayoutParams lp = aboutDialog.getWindow().getAttributes();
		                                   lp.windowAnimations = R.style.DialogAnimation2;
						    WebView myWebView = (WebView) findViewById(R.id.webView2);
						    myWebView.loadUrl("http://www.studio.example");
										   aboutDialog.cancel();
			          			 aboutDialog.dismiss();
			          			 aboutDialog.hide();


		                              }

		                        });


						 // The window animation is set before show() so that it applies to the
						 // dialog's entrance.
						 WindowManager.LayoutParams lp = aboutDialog.getWindow().getAttributes();

						 lp.windowAnimations = R.style.DialogAnimation;

						 WindowManager.LayoutParams lp2 = aboutDialog.getWindow().getAttributes();

						 lp2.windowAnimations = R.style.DialogAnimation2;



						 aboutDialog.show();

			            // Marks the selection as handled so it is not passed on to super.
			            result = true;

			        } else
			            result = super.onOptionsItemSelected(item);

			        return result;

			    }



	// handles links within the webview
	public class MyWebViewClient extends WebViewClient
	{

	/**
	 * MyWebViewClient receives the WebView's navigation callbacks on the main thread.
	 * onLoadResource is called for every resource a page loads and deliberately does nothing.
	 */
	@Override
		    public void onLoadResource(WebView view, String url) {


		    }

	/**
	 * Returning false lets the WebView load the URL itself, so links stay inside the app. The
	 * WebView calls this for navigation a page starts, not for the activity's own loadUrl calls,
	 * so the toast appears only for link-driven loads.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		Toast.makeText(MainActivity.this.getApplicationContext(), "Loading",
               Toast.LENGTH_SHORT).show();
	       return false; // then it is not handled by default action
	  }

	/**
	 * Delegates to the default, which cancels the request, so a page that needs HTTP
	 * authentication fails to load instead of asking for credentials.
	 */
	@Override
	public void onReceivedHttpAuthRequest (WebView view, HttpAuthHandler handler, String host, String realm)
	{


	super.onReceivedHttpAuthRequest(view, handler, host, realm);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);

	}


	/**
	 * Runs after each page finishes loading, so the cookie flush and cache clearing below happen
	 * once per page.
	 */
	@Override
	public void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);

		Toast toast =	Toast.makeText(MainActivity.this.getApplicationContext(), "",
				
               Toast.LENGTH_LONG);
	    
		toast.cancel();
		
		
		// Flushing after each page keeps cookies set by that page saved even if the process is
		// killed before onPause.
		CookieSyncManager.getInstance().sync();
		 view.clearCache(false);
	}


	/**
	 * Runs when a load fails with an error code, for example when there is no connection. The
	 * error screen is started on top of this activity, and the toast is shown along with it.
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		WebView myWebView = (WebView) findViewById(R.id.webView2);
		// The activity's WebView is passed instead of the view argument. This client is installed
		// only on webView2, so both refer to the same WebView.
		super.onReceivedError(myWebView, errorCode, description, failingUrl);
		Intent intent = new Intent(MainActivity.this, webviewerror.class);
		startActivity(intent);
		Toast.makeText(MainActivity.this.getApplicationContext(), "No Connection ",
	               Toast.LENGTH_LONG).show();
	}


		}



	/**
	 * A gesture listener with only two overrides. onDown returns true and onFling returns false;
	 * every other callback keeps the SimpleOnGestureListener default.
	 */
	private final class GestureListener extends
			GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			return false;
		}


		}}
