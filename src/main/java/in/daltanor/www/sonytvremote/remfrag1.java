/*
 * Turns this screen into an infrared remote. In onCreate each button on the layout gets a listener
 * holding a pattern parsed once from a hex code string. A click sends that pattern through the
 * phone's IR emitter or, when there is no emitter, shows a purchase dialog. parsePattern converts
 * a code's carrier-cycle counts into the frequency and microsecond durations that
 * ConsumerIrManager.transmit takes. The vibrate flag is shared state: onCreate loads it from
 * preferences, the options menu shows it, toggles it and saves it, and every click listener reads
 * it. The menu also opens dialogs, other screens, share choosers and a link built from the package
 * name, while onPause records this class's name in preferences.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.interstitial.BuyRemoteFragment;
import app.res.strings.StringTable;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The inner classes below are non-static so their listeners can reach this activity's irManager,
 * vibrator, vibrateEnabled and fragment manager.
 */
public class remfrag1 extends AppCompatActivity {

    /**
     * Pairs a carrier frequency with its on/off durations. It keeps the array reference it is
     * given, so a caller must not change that array afterwards.
     */
    public class IrPattern {

        /**
         * Carrier frequency in hertz, as computed by parsePattern.
         */
        public final int frequency;
        /**
         * Alternating on and off durations in microseconds, in the form transmit expects.
         */
        public final int[] pattern;
        public IrPattern(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
    /**
     * One instance is built per button in onCreate, so parsing happens once at start-up and each
     * click only replays the stored pattern.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern pattern;
        public IrClickListener(IrPattern irPattern) {
            this.pattern = irPattern;
        }
        @Override
        public void onClick(View view) {
            // Gives a 50 ms buzz on each press when vibration is on. When it is off, cancel()
            // stops any vibration still running.
            if (vibrateEnabled) {
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }
            // This condition and the one below are exact opposites, so each click either transmits
            // or shows the dialog, never both.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(pattern.frequency, pattern.pattern);
            }
            if (irManager == null || !irManager.hasIrEmitter()) {
                // With no IR service or no emitter, a BuyRemoteFragment dialog is shown instead,
                // tagged with a table string. This happens again on every click.
                new BuyRemoteFragment().show(getSupportFragmentManager(), StringTable.get(387));
            }
        }
    }

    /**
     * Null when getSystemService finds no IR service. onClick tests for null before using it.
     */
    public ConsumerIrManager irManager;
    /**
     * Loaded in onCreate, flipped by the vibrate menu item and read by every IrClickListener on
     * each click.
     */
    public boolean vibrateEnabled;
    public Vibrator vibrator;
    /**
     * Set in onCreateOptionsMenu and null until the menu has been created.
     */
    public MenuItem vibrateItem;

    /**
     * Created and loaded in onCreate and released in onDestroy.
     */
    public AdView adView;
    /**
     * Holds the activity itself so the menu handlers can build Dialogs with an activity context.
     */
    public Context appContext;

    static {
        StringTable.get(476);
        StringTable.get(477);
        StringTable.get(478);
        StringTable.get(479);
        StringTable.get(480);
        StringTable.get(481);
        StringTable.get(482);
        StringTable.get(483);
        StringTable.get(484);
        StringTable.get(485);
        StringTable.get(486);
        StringTable.get(487);
        StringTable.get(488);
        StringTable.get(489);
        StringTable.get(490);
        StringTable.get(491);
        StringTable.get(492);
        StringTable.get(493);
        StringTable.get(494);
        StringTable.get(495);
        StringTable.get(496);
        StringTable.get(497);
        StringTable.get(498);
        StringTable.get(499);
        StringTable.get(500);
        StringTable.get(501);
        StringTable.get(502);
        StringTable.get(503);
        StringTable.get(504);
        StringTable.get(505);
        StringTable.get(506);
        StringTable.get(507);
        StringTable.get(508);
        StringTable.get(509);
        StringTable.get(510);
        StringTable.get(511);
        StringTable.get(512);
        StringTable.get(513);
        StringTable.get(514);
        StringTable.get(515);
        StringTable.get(516);
        StringTable.get(517);
        StringTable.get(518);
        StringTable.get(519);
        StringTable.get(520);
        StringTable.get(521);
        StringTable.get(522);
        StringTable.get(523);
        StringTable.get(524);
        StringTable.get(525);
        StringTable.get(526);
        StringTable.get(527);
        StringTable.get(528);
        StringTable.get(529);
        StringTable.get(530);
        StringTable.get(531);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu must contain action_vibrate; otherwise findItem below returns null and
        // setChecked throws.
        getMenuInflater().inflate(R.menu.remfrag, menu);
        // setOptionalIconsVisible is restricted AppCompat API, hence the lint suppression. The
        // instanceof check leaves other Menu implementations with their default icon handling.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        this.vibrateItem = menu.findItem(R.id.action_vibrate);
        // onCreate has already loaded vibrateEnabled by the time the menu is built, so the check
        // mark starts in line with the stored setting.
        this.vibrateItem.setChecked(this.vibrateEnabled);
        return true;
    }

    // Parses a hex IR code: the first word is skipped, the second gives the carrier
    // frequency, the next two are skipped and the rest are durations in carrier cycles.
    public final IrPattern parsePattern(String code) {
        // The code is split on a separator taken from the table. With fewer than four words one of
        // the remove(0) calls throws IndexOutOfBoundsException. A word that is not hex makes
        // parseInt throw NumberFormatException. Either exception propagates out of onCreate.
        ArrayList<String> words = new ArrayList<>(Arrays.asList(code.split(StringTable.get(473))));
        words.remove(0);
        double frequencyCode = Integer.parseInt(words.remove(0), 16);
        words.remove(0);
        words.remove(0);
        // Worked example: a second word of 006D is 109, 109 × 0.241246 = 26.2958, and 1000000 /
        // 26.2958 truncates to 38028 Hz.
        int frequency = (int) (1000000.0d / (frequencyCode * 0.241246d));
        // Gives the length of one carrier cycle in whole microseconds, truncated: 1000000 / 38028
        // = 26. If the frequency above truncated to 0, this division would throw
        // ArithmeticException.
        int pulse = 1000000 / frequency;
        int[] pattern = new int[words.size()];
        for (int i = 0; i < words.size(); i++) {
            // Each cycle count becomes microseconds, for example hex 0060 = 96 cycles × 26 = 2496.
            // Entries keep their input order, so on and off times still alternate.
            pattern[i] = Integer.parseInt(words.get(i), 16) * pulse;
        }
        return new IrPattern(frequency, pattern);
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE blocks screenshots and showing the window on displays that are not secure.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.remfrag1);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The vibrator service name comes from the string table. The result is used without a null
        // check on each click.
        this.vibrator = (Vibrator) getSystemService(StringTable.get(388));
        this.appContext = this;
        // Defaults to true, so vibration is on until the user turns it off. The menu toggle writes
        // with table entries 447 to 449, and those must name this same file and key for the choice
        // to be read back here.
        this.vibrateEnabled = getSharedPreferences(StringTable.get(389), MODE_PRIVATE).getBoolean(StringTable.get(390), true);
        // The long-click handler returns true, so the press is consumed. The click listener set on
        // optionsButton further down does not also send its IR code when the press is released.
        findViewById(R.id.optionsButton).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press is the way to bring the action bar back after the replay menu item
                // hides it.
                remfrag1.this.getSupportActionBar().show();
                return true;
            }
        });
        // The banner is built with a placement string from the table and added to the layout's
        // container before it loads.
        this.adView = new AdView(this, StringTable.get(391), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.adView);
        this.adView.loadAd();
        // May be null; IrClickListener handles that case.
        this.irManager = (ConsumerIrManager) getSystemService(StringTable.get(392));
        // Each of these buttons gets its own listener and pattern, parsed here from table entries
        // 393 to 446 in turn. One malformed code stops onCreate with an exception at its line.
        findViewById(R.id.powerButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(393))));
        findViewById(R.id.volumeDownButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(394))));
        findViewById(R.id.optionsButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(395))));
        findViewById(R.id.exitButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(396))));
        findViewById(R.id.volumeUpButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(397))));
        findViewById(R.id.homeButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(398))));
        findViewById(R.id.yellowButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(399))));
        findViewById(R.id.greenButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(400))));
        findViewById(R.id.backButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(401))));
        findViewById(R.id.muteButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(402))));
        findViewById(R.id.blueButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(403))));
        findViewById(R.id.redButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(404))));
        findViewById(R.id.topMenu).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(405))));
        findViewById(R.id.pictureButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(406))));
        findViewById(R.id.numberOneButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(407))));
        findViewById(R.id.numberThreeButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(408))));
        findViewById(R.id.numberTwoButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(409))));
        findViewById(R.id.yahooButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(410))));
        findViewById(R.id.numberFiveButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(411))));
        findViewById(R.id.rewindButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(412))));
        findViewById(R.id.numberFourButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(413))));
        findViewById(R.id.playButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(414))));
        findViewById(R.id.hdAndNumberZeroButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(415))));
        findViewById(R.id.numberNineButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(416))));
        findViewById(R.id.stopButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(417))));
        findViewById(R.id.videosButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(418))));
        findViewById(R.id.prevButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(419))));
        findViewById(R.id.reelsButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(420))));
        findViewById(R.id.numberSixButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(421))));
        findViewById(R.id.nextButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(422))));
        findViewById(R.id.selectButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(423))));
        findViewById(R.id.favButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(424))));
        findViewById(R.id.ffwdButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(425))));
        findViewById(R.id.zoomButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(426))));
        findViewById(R.id.exButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(427))));
        findViewById(R.id.recButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(428))));
        findViewById(R.id.audioButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(429))));
        findViewById(R.id.inputButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(430))));
        findViewById(R.id.channelDownButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(431))));
        findViewById(R.id.forexButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(432))));
        findViewById(R.id.upButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(433))));
        findViewById(R.id.downButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(434))));
        findViewById(R.id.rightButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(435))));
        findViewById(R.id.leftButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(436))));
        findViewById(R.id.freezeButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(437))));
        findViewById(R.id.fourByThreeButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(438))));
        findViewById(R.id.infoButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(439))));
        findViewById(R.id.despButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(440))));
        findViewById(R.id.epgButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(441))));
        findViewById(R.id.widescreenButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(442))));
        findViewById(R.id.closedCaptionsButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(443))));
        findViewById(R.id.zoomMinusButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(444))));
        findViewById(R.id.sixteenByNineButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(445))));
        findViewById(R.id.subButton).setOnClickListener(new IrClickListener(parsePattern(StringTable.get(446))));


    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            // The null check skips the release when onCreate never got as far as building the
            // banner.
            this.adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intent toStart;
        Intent intent;
        int itemId = menuItem.getItemId();
        // The framework does not toggle checkable items itself, so this branch flips the check
        // mark, updates the shared field and persists the new value.
        if (itemId == R.id.action_vibrate) {
            SharedPreferences.Editor edit = getSharedPreferences(StringTable.get(447), MODE_PRIVATE).edit();
            if (menuItem.isChecked()) {
                menuItem.setChecked(false);
                this.vibrateEnabled = false;
                edit.putBoolean(StringTable.get(448), false);
            } else {
                menuItem.setChecked(true);
                this.vibrateEnabled = true;
                edit.putBoolean(StringTable.get(449), true);
            }
            // apply() writes in the background. The field already holds the new value, so the next
            // click sees the change at once.
            edit.apply();
            return true;
        } else if (itemId == R.id.cafetariatxt) {
            // Each button in this dialog starts another activity but does not dismiss the dialog,
            // so the dialog is still showing when the user comes back.
            Dialog dialog = new Dialog(appContext);
            dialog.setContentView(R.layout.buyok);
            dialog.findViewById(R.id.buybtnmv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), buymovies.class);
                    startActivity(intent);
                }
            });
            dialog.findViewById(R.id.buybtntv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), buytvshows.class);
                    startActivity(intent);
                }
            });
            dialog.findViewById(R.id.buybtneg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), buytvguide.class);
                    startActivity(intent);
                }
            });
            dialog.show();
            return true;
        } else if (itemId == R.id.adduser) {
            // Each branch that launches a screen returns true itself. Only the two share branches
            // leave toStart set and reach the startActivity call at the end.
            toStart = new Intent(this, AddUser.class);
            startActivity(toStart);
            return true;
        } else if (itemId == R.id.buycoffee) {
            toStart = new Intent(this, buycoffee.class);
            startActivity(toStart);
            return true;
        } else if (itemId == R.id.buyagain) {
            // Same arrangement as the dialog above, with a different layout and three other target
            // activities.
            Dialog dialog1 = new Dialog(appContext);
            dialog1.setContentView(R.layout.buyok1);
            dialog1.findViewById(R.id.buybtnrem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), buyremote.class);
                    startActivity(intent);
                }
            });
            dialog1.findViewById(R.id.buybtnusbfm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), buyftabox.class);
                    startActivity(intent);
                }
            });
            dialog1.findViewById(R.id.buybtnshops).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), buyshop.class);
                    startActivity(intent);
                }
            });
            dialog1.show();
            return true;
        } else if (itemId == R.id.settings_aboutsign) {
            toStart = new Intent(this, MainActivity.class);
            startActivity(toStart);
            return true;
        } else if (itemId == R.id.settings_exit) {
            // Closes only this activity.
            finish();
            return true;
        } else if (itemId == R.id.settings_replaybtn) {
            // Shows a toast and hides the action bar. A long press on optionsButton shows the bar
            // again.
            Toast.makeText(this, StringTable.get(454), Toast.LENGTH_LONG).show();
            getSupportActionBar().hide();
            return true;
        } else if (itemId == R.id.settings_shareparty) {
            // Builds an intent with a type, a recipient array and a text extra, all from the
            // table. The chooser made from it is started by the shared startActivity at the end.
            intent = new Intent(StringTable.get(455));
            intent.setType(StringTable.get(456));
            String[] recipients = {StringTable.get(457)};
            intent.putExtra(StringTable.get(458), recipients);
            StringTable.get(460);
            intent.putExtra(StringTable.get(459), StringTable.get(461));
            toStart = Intent.createChooser(intent, StringTable.get(462));
        } else if (itemId == R.id.settings_shareyears) {
            intent = new Intent(StringTable.get(463));
            String packageName = getApplicationContext().getPackageName();
            StringTable.get(464);
            try {
                packageName = StringTable.get(465) + packageName;
            } catch (ActivityNotFoundException e) {
                packageName = StringTable.get(466) + packageName;
            }
            intent.setType(StringTable.get(467));
            // The shared text is a table prefix followed by the package name built above.
            String shareText = StringTable.get(468) + packageName;
            intent.putExtra(StringTable.get(469), StringTable.get(470));
            intent.putExtra(StringTable.get(471), shareText);
            toStart = Intent.createChooser(intent, StringTable.get(472));
        } else if (itemId != R.id.str_MarketReview) {
            // Any id not handled here goes to the superclass, which decides the return value.
            return super.onOptionsItemSelected(menuItem);
        } else {
            try {
                // Tries the first action and link built from the package name. If no activity
                // handles it, ActivityNotFoundException leads to a second intent from other table
                // entries. If that one also has no handler, the exception escapes this method.
                startActivity(new Intent(StringTable.get(450), Uri.parse(StringTable.get(451) + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(StringTable.get(452), Uri.parse(StringTable.get(453) + getPackageName())));
            }
            return true;
        }
        startActivity(toStart);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // On every pause, stores this class's fully qualified name under a key from the table.
        // apply() makes the value visible to later reads at once, before it reaches disk.
        SharedPreferences.Editor edit = getSharedPreferences(StringTable.get(474), MODE_PRIVATE).edit();
        edit.putString(StringTable.get(475), remfrag1.class.getName());
        edit.apply();
    }
}
