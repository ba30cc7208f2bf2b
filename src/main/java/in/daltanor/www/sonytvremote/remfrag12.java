/*
 * Drives a TV remote screen that sends infrared codes through the phone's IR emitter. onCreate
 * turns one stored code string per button into an IrPattern with parseIrCode and attaches it
 * through an IrClickListener, which vibrates if enabled and transmits the pattern with
 * ConsumerIrManager, or shows BuyRemoteFragment when there is no emitter. The vibrateEnabled flag
 * is loaded from shared preferences in onCreate, shown as the menu's check item, and flipped by
 * the menu handler; listeners read it on every click. The options menu also opens other screens,
 * share and email choosers and purchase dialogs, and a banner ad lives from onCreate to onDestroy.
 */
package in.daltanor.www.sonytvremote;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.interstitial.BuyRemoteFragment;
import app.res.strings.StringTable;
import common.android.base.app.Helpers;

import java.util.ArrayList;
import java.util.List;

public class remfrag12 extends AppCompatActivity {
	public AdView adView;
	/**
	 * Null when the system offers no IR service; every click checks it before transmitting.
	 */
	public ConsumerIrManager irManager;

	/**
	 * Carrier frequency in Hz plus alternating on/off durations in microseconds, the two arguments
	 * ConsumerIrManager.transmit takes.
	 */
	public class IrPattern {
		public final int frequency;
		public final int[] pattern;

		public IrPattern(int frequency, int[] pattern) {
			this.frequency = frequency;
			this.pattern = pattern;
		}
	}

	/**
	 * One instance per button, holding that button's decoded pattern; it reads the activity's
	 * fields at click time, so a vibration toggle takes effect without rebuilding listeners.
	 */
	public class IrClickListener implements View.OnClickListener {
		public final IrPattern code;

		public IrClickListener(IrPattern code) {
			this.code = code;
		}

		@Override
		public void onClick(View view) {

			if (vibrateEnabled) {
				vibrator.vibrate(50);

			} else {
				// With vibration off, cancel stops any buzz still running instead of starting one.
				vibrator.cancel();

			}
			if (irManager != null && irManager.hasIrEmitter())
				irManager.transmit(code.frequency, code.pattern);
			// This is the exact negation of the check above, so each click either transmits or
			// shows the purchase fragment, never both.
			if (irManager == null || !irManager.hasIrEmitter()) {
				BuyRemoteFragment fragment = new BuyRemoteFragment();
				fragment.show(getSupportFragmentManager(), StringTable.get(757));
			}
		}
	}

	// Parses a code string into a carrier frequency and a pattern of durations
	public final IrPattern parseIrCode(final String code) {
		// Copied into an ArrayList so the leading tokens can be removed in place, leaving only
		// durations.
		final List<String> pieces = new ArrayList<String>(Helpers.tokenize(822, code));
		// The first token is dropped; a code with fewer than two tokens throws
		// IndexOutOfBoundsException here or on the next removal.
		pieces.remove(0);
		// The second token, read with radix 16, is the input from which the carrier frequency is
		// computed.
		final double value = Helpers.parseValue(pieces.remove(0), 16, pieces, 0, 0);
		final int frequency = (int) Helpers.computeFrequency(value, value, 0.241246, 1E06);
		// Microseconds per carrier cycle, truncated by integer division: 38000 Hz gives 26, not
		// 26.3. A frequency of 0 throws ArithmeticException, and one above 1000000 gives a period
		// of 0, so every duration becomes 0.
		final int period = 1000000 / frequency;
		final int[] pattern = new int[pieces.size()];
		for (int i = 0; i < pieces.size(); ++i) {
			// Each token is a hex count of carrier cycles turned into microseconds, e.g. token
			// "18" is 24 cycles, times period 26 gives 624. A token that is not hex throws
			// NumberFormatException.
			pattern[i] = Integer.parseInt(pieces.get(i), 16) * period;
		}

		return new IrPattern(frequency, pattern);
	}

	/**
	 * Fetched in onCreate before any listener is attached, since every click calls vibrate or
	 * cancel on it.
	 */
	public Vibrator vibrator;
	public boolean vibrateEnabled;
	public Context context;
	/**
	 * Kept so the menu's check state can be set from vibrateEnabled.
	 */
	public MenuItem vibrateItem;

	@SuppressLint("RestrictedApi")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_remote, menu);

		// Showing icons in the overflow menu uses a restricted AppCompat API, hence the lint
		// suppression above.
		if (menu instanceof MenuBuilder) {
			((MenuBuilder) menu).setOptionalIconsVisible(true);
		}

		vibrateItem = menu.findItem(R.id.vibration);
		// onCreate runs before the menu is built, so vibrateEnabled already holds the stored
		// value.
		vibrateItem.setChecked(vibrateEnabled);

		return true;

	}

	@SuppressLint("WrongViewCast")
	@Override public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);



		setContentView(R.layout.activity_remote);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		vibrator = (Vibrator) getSystemService(StringTable.get(758));
		context = remfrag12.this;
		SharedPreferences preferences = getSharedPreferences(StringTable.get(759), Context.MODE_PRIVATE);
		// Vibration defaults to on when nothing has been stored yet.
		vibrateEnabled = preferences.getBoolean(StringTable.get(760), true);

		findViewById(R.id.el_on).setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {

				// Brings back the action bar that the reset menu item hides.
				getSupportActionBar().show();

				// Returning true consumes the long press, so the click listener set on el_on
				// further down does not also fire.
				return true;
			}
		});

		// The ad view is added to the container before loadAd is called; onDestroy releases it.
		adView = new AdView(this, StringTable.get(761),AdSize.BANNER_HEIGHT_50);
		((LinearLayout)findViewById(R.id.ea)).addView(adView);
		adView.loadAd();



		irManager = (ConsumerIrManager) getSystemService(StringTable.get(762));


		// Every code is parsed once, here; a malformed string throws inside onCreate, so buttons
		// wired after it get no listener.
		findViewById(R.id.vol_down).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(763))));
		findViewById(R.id.vol_up).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(764))));
		findViewById(R.id.el_on).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(765))));
		findViewById(R.id.el_off_tv).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(766))));
		findViewById(R.id.el_off).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(767))));
		findViewById(R.id.right).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(768))));
		findViewById(R.id.up).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(769))));
		findViewById(R.id.back).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(770))));
		findViewById(R.id.play).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(771))));
		findViewById(R.id.channel_down).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(772))));
		findViewById(R.id.channel_up).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(773))));
		findViewById(R.id.slide).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(774))));
		findViewById(R.id.yellow).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(775))));
		findViewById(R.id.mute).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(776))));
		findViewById(R.id.ok).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(777))));
		findViewById(R.id.channel_replay).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(778))));
		findViewById(R.id.examine).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(779))));
		findViewById(R.id.hdmi).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(780))));
		findViewById(R.id.pause).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(781))));

		findViewById(R.id.left).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(782))));
		findViewById(R.id.stop).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(783))));
		findViewById(R.id.down).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(784))));
		findViewById(R.id.blue).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(785))));

		findViewById(R.id.color_box).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(786))));
		findViewById(R.id.select_input).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(787))));
		findViewById(R.id.num_one).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(788))));
		findViewById(R.id.ok_channel).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(789))));
		findViewById(R.id.num_two).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(790))));
		findViewById(R.id.green).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(791))));
		findViewById(R.id.demo_mode).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(792))));
		findViewById(R.id.num_three).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(793))));
		findViewById(R.id.num_five).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(794))));
		findViewById(R.id.num_four).setOnClickListener(new IrClickListener(parseIrCode(StringTable.get(795))));




	}

	@Override
	public void onDestroy() {
		// adView is checked for null because destroy can run even if onCreate stopped before the
		// ad view was created.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		Dialog dialog;
		switch (item.getItemId()) {

			case R.id.vibration:

				final SharedPreferences sharedPreferences = getSharedPreferences(StringTable.get(796), MODE_PRIVATE);

				SharedPreferences.Editor edit = sharedPreferences.edit();

				// The item's own check state decides the direction of the toggle, and the field
				// and item are updated together so clicks and menu agree.
				if (item.isChecked()) {

					item.setChecked(false);
					vibrateEnabled = false;
					edit.putBoolean(StringTable.get(797), false);

				} else {

					item.setChecked(true);
					vibrateEnabled = true;
					edit.putBoolean(StringTable.get(798), true);

				}

				// apply writes the preference in the background without blocking the menu
				// callback.
				edit.apply();
				return true;
			case R.id.main:
				Intent home = new Intent(this, MainActivity.class);
				startActivity(home);

				return true;

			case R.id.find:

				// Tries the first intent and falls back to the second only when no activity can
				// handle it.
				try {
					startActivity(new Intent(StringTable.get(799), Uri.parse(StringTable.get(800) + getPackageName())));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(StringTable.get(801), Uri.parse(StringTable.get(802) + getPackageName())));
				}
				return true;


			case R.id.reset:
				Toast.makeText(this, StringTable.get(803), Toast.LENGTH_LONG).show();
				// Hides the action bar; a long press on el_on shows it again.
				getSupportActionBar().hide();
				return true;
			case R.id.bcoffee:
				Intent ibcoffee = new Intent(this, buycoffee.class);
				startActivity(ibcoffee);

				return true;
			case R.id.sshareapp:
				// The share text is built from the package name and the intent is sent through a
				// chooser titled from the string table.
				Intent shareIntent = new Intent(StringTable.get(812));
				String addlink=getApplicationContext().getPackageName();

				String addstring = StringTable.get(813);
				try {
					addstring = StringTable.get(814) + addlink;
				} catch(ActivityNotFoundException e) {
					addstring = Helpers.buildText(815, new StringBuilder(), addlink);
				}

				String shareText = Helpers.buildText(817, Helpers.textBuilder(816, shareIntent), addstring);
				Helpers.putExtraValue(819, shareIntent, StringTable.get(818), 820, shareText);
				startActivity(Intent.createChooser(shareIntent, StringTable.get(821)));
				return true;
			case R.id.eemail:
				// Builds an email-style intent with one recipient in a String array and opens it
				// through a chooser.
				intent = new Intent(StringTable.get(804));
				Helpers.setupIntent(805, intent);
				intent.putExtra(StringTable.get(807), new String[]{StringTable.get(806)});
				Helpers.putExtraByKey(809, intent, StringTable.get(808), 810);
				intent = Intent.createChooser(intent, StringTable.get(811));
				startActivity(intent);
				return true;
			case R.id.add_user:
				startActivity(new Intent(this, AddUser.class));


				return true;
			case R.id.buy_2:
				// Uses the context field set in onCreate; a new dialog is built on each selection,
				// and each button starts its own activity.
				dialog = new Dialog(context);
				dialog.setContentView(R.layout.boot_layout);
				Button buyRemoteButton = dialog.findViewById(R.id.buy_r);
				buyRemoteButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent buy = new Intent(getApplicationContext(), buyremote.class);
						startActivity(buy);


					}
				});
				Button buyFtaBoxButton = dialog.findViewById(R.id.buy_al);
				buyFtaBoxButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent buyft = new Intent(getApplicationContext(), buyftabox.class);
						startActivity(buyft);

					}
				});
				Button buyShopButton = dialog.findViewById(R.id.buy_s);
				buyShopButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent buys = new Intent(getApplicationContext(), buyshop.class);
						startActivity(buys);

					}
				});

				dialog.show();

				return true;
			case R.id.service:
				// Same pattern as the purchase dialog, with a different layout and three other
				// target screens.
				dialog = new Dialog(context);
				dialog.setContentView(R.layout.dervice);
				Button buyMoviesButton = dialog.findViewById(R.id.video);
				buyMoviesButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent buy = new Intent(getApplicationContext(), buymovies.class);
						startActivity(buy);
					}
				});
				Button buyTvShowsButton = dialog.findViewById(R.id.buy_shows);
				buyTvShowsButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent buys = new Intent(getApplicationContext(), buytvshows.class);
						startActivity(buys);

					}
				});
				Button buyTvGuideButton = dialog.findViewById(R.id.buy_guide);
				buyTvGuideButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent buygu = new Intent(getApplicationContext(), buytvguide.class);
						startActivity(buygu);

					}
				});

				dialog.show();

				return true;
			case R.id.home:

				// Closes this screen and returns to whatever started it.
				finish();
				return true;
			default:
				// Items not listed above go to the superclass, which returns false for unhandled
				// ones.
				return super.onOptionsItemSelected(item);
		}

	}


	@Override
	public void onPause() {
		super.onPause();

		// Passes this class and a key from the string table to Helpers.putClass, together with an
		// editor from the preference file opened here.
		SharedPreferences sharedPreferences = getSharedPreferences(StringTable.get(823), Context
				.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		Helpers.putClass(remfrag12.class, editor, StringTable.get(824));
	}

}
