/*
 * Drives a TV remote screen: onCreate turns each on-screen key into an IrCode by parsing a string
 * of hex words in buildIrCode, then attaches an IrClickListener that vibrates if enabled and sends
 * the code through ConsumerIrManager, or shows a BuyRemoteFragment dialog when there is no IR
 * emitter. The vibrateOn flag is shared state: onCreate loads it from SharedPreferences, the
 * options menu toggles and saves it, and every listener reads it at click time. The menu also
 * starts rating, invite and share intents, purchase dialogs and other activities, and can hide the
 * action bar. A banner ad is loaded in onCreate and released in onDestroy.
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

/**
 * Each key's IR pattern is built once in onCreate and held by its listener, so the patterns are
 * not rebuilt when keys are pressed or the menu changes.
 */
public class remfrag00 extends AppCompatActivity {
    /**
     * Taken from getSystemService in onCreate and used by every IrClickListener to give a short
     * buzz or cancel one.
     */
    public Vibrator vibrator;
    /**
     * Starts as the stored preference (true when nothing is stored), is flipped by the vibration
     * menu item and is read on each key press, so a change applies to the next press without
     * rebuilding listeners.
     */
    public boolean vibrateOn;
    /**
     * Holds this activity so the purchase dialogs built inside onOptionsItemSelected have a
     * Context for new Dialog.
     */
    public Context context;
    /**
     * May stay null if the service is unavailable; IrClickListener checks for null before each
     * use.
     */
    public ConsumerIrManager irManager;
    /**
     * Created and added to the layout in onCreate; onDestroy destroys it if it was assigned.
     */
    public AdView adView;
    /**
     * Assigned in onCreateOptionsMenu to the vibration item so its check mark can mirror
     * vibrateOn.
     */
    public MenuItem menuItem;

    static {
        // Runs once when the class is loaded; the values returned by these calls are not kept, so
        // the block only has whatever effect StringTable.get itself has.
        StringTable.get(331);
        StringTable.get(332);
        StringTable.get(333);
        StringTable.get(334);
        StringTable.get(335);
        StringTable.get(336);
        StringTable.get(337);
        StringTable.get(338);
        StringTable.get(339);
        StringTable.get(340);
        StringTable.get(341);
        StringTable.get(342);
        StringTable.get(343);
        StringTable.get(344);
        StringTable.get(345);
        StringTable.get(346);
        StringTable.get(347);
        StringTable.get(348);
        StringTable.get(349);
        StringTable.get(350);
        StringTable.get(351);
        StringTable.get(352);
        StringTable.get(353);
        StringTable.get(354);
        StringTable.get(355);
        StringTable.get(356);
        StringTable.get(357);
        StringTable.get(358);
        StringTable.get(359);
        StringTable.get(360);
        StringTable.get(361);
        StringTable.get(362);
        StringTable.get(363);
        StringTable.get(364);
        StringTable.get(365);
        StringTable.get(366);
        StringTable.get(367);
        StringTable.get(368);
        StringTable.get(369);
        StringTable.get(370);
        StringTable.get(371);
        StringTable.get(372);
        StringTable.get(373);
        StringTable.get(374);
        StringTable.get(375);
        StringTable.get(376);
        StringTable.get(377);
        StringTable.get(378);
        StringTable.get(379);
        StringTable.get(380);
        StringTable.get(381);
        StringTable.get(382);
        StringTable.get(383);
        StringTable.get(384);
        StringTable.get(385);
        StringTable.get(386);
    }

    /**
     * MenuBuilder.setOptionalIconsVisible is a restricted AppCompat API, hence the lint
     * suppression; the instanceof check skips it when the menu is another Menu type.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);

        // Support
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }

        // Menu Item stuff
        menuItem = menu.findItem(R.id.vibITEM);
        // The menu is created after onCreate has loaded vibrateOn, so the check mark starts out
        // matching the stored setting.
        menuItem.setChecked(vibrateOn);
        return true;


    }


    /**
     * Every handled id returns true to mark the selection consumed; each dialog case builds a
     * fresh Dialog on every selection rather than reusing one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        final Dialog dialog;
        Button firstButton, secondButton, thirdButton;
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        switch (item.getItemId()) {
            case R.id.vibITEM:

                // The check mark, vibrateOn and the stored boolean are flipped together so the
                // menu, the listeners and the next onCreate agree.
                settings = getSharedPreferences(StringTable.get(302), MODE_PRIVATE);
                editor = settings.edit();
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateOn = false;
                    editor.putBoolean(StringTable.get(303), false);
                } else {
                    item.setChecked(true);
                    vibrateOn = true;
                    editor.putBoolean(StringTable.get(304), true);
                }
                // apply writes the change in the background, so this handler returns without
                // waiting for storage.
                editor.apply();
                return true;

            case R.id.RateITEM:
                // The first intent is tried; if no installed activity can handle it,
                // ActivityNotFoundException sends control to the second intent built the same way
                // from the package name.
                try {
                    startActivity(new Intent(StringTable.get(305), Uri.parse(StringTable.get(306)+getPackageName())));
                    return true;
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(StringTable.get(307), Uri.parse(StringTable.get(308)+getPackageName())));
                }
                return true;

            case R.id.splashITEM:
                Toast.makeText(this, StringTable.get(309) , Toast.LENGTH_LONG).show();
                // Hiding the action bar also hides this menu; the long press handler on the power
                // key set in onCreate is the way to show it again.
                getSupportActionBar().hide();
                return true;

            // Builds an intent carrying a one-element string array extra plus extras added by
            // Helpers, then wraps it in a chooser so the user picks which app receives it.
            case R.id.InviteITEM:
                i = new Intent(StringTable.get(310));
                Helpers.setupIntent(311,i);
                String[] to={StringTable.get(312)};

                i.putExtra(StringTable.get(313), to);

                // As the existing comment notes, the chooser is needed when several apps match,
                // and it also lets the user pick each time instead of a stored default.
                Helpers.putExtraByKey(315, i, StringTable.get(314), 316);
                // the user might have multiple matching apps
                startActivity(Intent.createChooser(i, StringTable.get(317)));
                return true;

            // The package name is prefixed with a StringTable value, then Helpers builds the
            // shared message around it, which is put on the intent before the chooser starts.
            case R.id.share:
                i = new Intent(StringTable.get(318));
                String appPackageName = getApplicationContext().getPackageName();
                StringTable.get(319);
                try {
                    appPackageName = StringTable.get(320) + appPackageName;
                } catch (ActivityNotFoundException ex) {
                    appPackageName = Helpers.buildText(321, new StringBuilder(), appPackageName);
                }
                String message = Helpers.buildText(323, Helpers.textBuilder(322, i), appPackageName);
                Helpers.putExtraValue(325, i, StringTable.get(324), 326, message);
                startActivity(Intent.createChooser(i, StringTable.get(327)));
                return true;

            // Shows a dialog with three buttons, each starting its own purchase activity through
            // the application context.
            case R.id.buyshopITMM:
                // Uses the stored context, which is this activity; a Dialog needs an activity
                // context to attach its window.
                dialog= new Dialog(context);
                dialog.setContentView(R.layout.activity_buyproducts);

                firstButton = dialog.findViewById(R.id.buySHOP);
                firstButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buyremote.class);
                        startActivity(i);
                    }
                });

                secondButton= dialog.findViewById(R.id.buyMOVIES);
                secondButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buyftabox.class);
                        startActivity(i);
                    }
                });

                thirdButton= dialog.findViewById(R.id.buyTvShows);
                thirdButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buyshop.class);
                        startActivity(i);
                    }
                });


                dialog.show();
                return true;


            // Same pattern as the previous case, with a different layout and three other target
            // activities.
            case R.id.buyMovieITMM:
                dialog= new Dialog(context);
                dialog.setContentView(R.layout.activity_buymoviemenu);

                firstButton = dialog.findViewById(R.id.buyRem);
                firstButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buymovies.class);
                        startActivity(i);
                    }
                });

                secondButton= dialog.findViewById(R.id.buyBox);
                secondButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buytvshows.class);
                        startActivity(i);
                    }
                });
                thirdButton= dialog.findViewById(R.id.buyTvGUIDE);

                thirdButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(i);
                    }
                });

                dialog.show();

                return true;

            // The next three cases start an activity directly with this activity as the Context,
            // with no dialog.
            case R.id.bShDShopITM:
                i = new Intent(this, buycoffee.class);
                startActivity(i);
                return true;

            case R.id.addUserITM:
                i = new Intent(this, AddUser.class);
                startActivity(i);
                return true;

            case R.id.dialITM:
                i = new Intent(this, MainActivity.class);
                startActivity(i);
                return true;
            // finish ends only this activity; onPause and onDestroy still run, so the class name
            // is saved and the ad view is destroyed.
            case R.id.exitITM:
                this.finish();
                return true;
            // Ids not listed above, such as the up button enabled in onCreate, go to the
            // superclass.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while this
        // screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.fragment_0);
        // A long press on the power button shows the action bar
        final View powerButton = findViewById(R.id.ButtonPower);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The result is cast to Vibrator; the listeners call it on every key press.
        vibrator = (Vibrator) getSystemService(StringTable.get(243));

        //get context to allow dialog creation
        context = this;

        // Defaults to true, so vibration is on until the user turns it off from the menu.
        SharedPreferences settings = getSharedPreferences(StringTable.get(244), MODE_PRIVATE);
        vibrateOn = settings.getBoolean(StringTable.get(245), true);

        // Returning true consumes the long press, so the power button's click listener does not
        // also send the power code when the finger lifts.
        powerButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getSupportActionBar().show();
                return true;
            }
        });

        // Instantiate a new AdView
        adView = new AdView(this, StringTable.get(246), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.adC);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Both are assigned before any listener is attached. getSystemService returns null for an
        // unavailable service; IrClickListener then treats the phone as having no emitter.
        irManager = (ConsumerIrManager) getSystemService(StringTable.get(247));

        // Each buildIrCode call runs here, so a malformed code string or a zero frequency throws
        // during onCreate rather than on a key press.
        findViewById(R.id.ButtonPower).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(248))));
        findViewById(R.id.menuButton).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(249))));
        findViewById(R.id.key_674).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(250))));
        findViewById(R.id.key_577).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(251))));
        findViewById(R.id.key_613).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(252))));
        findViewById(R.id.key_571).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(253))));
        findViewById(R.id.ButtonVolUp).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(254))));
        findViewById(R.id.ButtonVolDown).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(255))));
        findViewById(R.id.volumeMute).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(256))));
        findViewById(R.id.buttonHome).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(257))));
        findViewById(R.id.key_619).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(258))));
        findViewById(R.id.key_617).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(259))));

        findViewById(R.id.ButtonChnUp).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(260))));
        findViewById(R.id.ButtonChnDown).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(261))));


        findViewById(R.id.ButtonDigit_1).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(262))));
        findViewById(R.id.ButtonDigit_2).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(263))));
        findViewById(R.id.ButtonDigit_3).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(264))));
        findViewById(R.id.ButtonDigit_4).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(265))));
        findViewById(R.id.ButtonDigit_5).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(266))));
        findViewById(R.id.ButtonDigit_6).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(267))));
        findViewById(R.id.ButtonDigit_7).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(268))));
        findViewById(R.id.ButtonDigit_8).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(269))));
        findViewById(R.id.ButtonDigit_9).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(270))));
        findViewById(R.id.ButtonDigit_0).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(271))));
        findViewById(R.id.ButtonHundred).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(272))));
        findViewById(R.id.ButtonList).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(273))));

        findViewById(R.id.ButtonFReverse).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(274))));
        findViewById(R.id.ButtonPrevious).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(275))));
        findViewById(R.id.ButtonPause).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(276))));
        findViewById(R.id.ButtonFForward).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(277))));
        findViewById(R.id.ButtonNext).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(278))));
        findViewById(R.id.ButtonPip).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(279))));

        findViewById(R.id.ButtonUp).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(280))));
        findViewById(R.id.ButtonRight).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(281))));
        findViewById(R.id.ButtonSelect).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(282))));
        findViewById(R.id.ButtonDown).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(283))));
        findViewById(R.id.ButtonLeft).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(284))));

        findViewById(R.id.ButtonVideos).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(285))));
        findViewById(R.id.ButtonPhotos).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(286))));
        findViewById(R.id.ButtonSettings).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(287))));
        findViewById(R.id.ButtonInput).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(288))));
        findViewById(R.id.key_592).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(289))));
        findViewById(R.id.key_580).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(290))));
        findViewById(R.id.ButtonYellow).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(291))));
        findViewById(R.id.ButtonBlue).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(292))));
        findViewById(R.id.ButtonDigits).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(293))));
        findViewById(R.id.myYoutube).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(294))));
        findViewById(R.id.myNetflix).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(295))));
        findViewById(R.id.ButtonSkipBack).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(296))));
        findViewById(R.id.ButtonSkipForward).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(297))));
        findViewById(R.id.cButton).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(298))));
        findViewById(R.id.ButtonReturn).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(299))));
        findViewById(R.id.Buttoninfo).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(300))));
        findViewById(R.id.Buttonguide).setOnClickListener(new IrClickListener(buildIrCode(StringTable.get(301))));
    }

    /**
     * Expects whitespace-free tokens as split by Helpers.tokenize: a first word that is ignored, a
     * second that gives the carrier, then one word per on/off duration.
     */
    public final IrCode buildIrCode(String hexCodes) {
        List<String> hexCodeList = new ArrayList<String>(Helpers.tokenize(328, hexCodes));

        // first word is skipped, second word holds the carrier frequency
        hexCodeList.remove(0);
        // Removing index 0 twice leaves only the duration words, so their count equals the pattern
        // length.
        double frequencyHex = Helpers.parseValue(hexCodeList.remove(0), 16, hexCodeList, 0, 0);
        int frequency = (int) Helpers.computeFrequency(frequencyHex, frequencyHex, 0.241246, 1E06);
        // Integer division gives the carrier period in whole microseconds; for example 40000 Hz
        // gives 25, and 38000 Hz gives 26 because 26.3 is truncated. A frequency of 0 makes this
        // throw ArithmeticException.
        int pulse = 1000000 / frequency;

        int[] codes = new int[hexCodeList.size()];

        for (int index = 0; index < hexCodeList.size(); index++) {
            // Each word is read as hex and scaled by the period, giving a duration in microseconds
            // as ConsumerIrManager.transmit expects; with a 25 microsecond period, the word 0060
            // (96) becomes 2400.
            codes[index] = pulse * Integer.parseInt(hexCodeList.get(index), 16);
        }

        // The frequency passed on is the integer from computeFrequency, not the truncated period,
        // so the carrier sent stays as parsed.
        return new IrCode(frequency, codes);
    }

    /**
     * Called each time the activity leaves the foreground, including before finish, so the saved
     * value is always current.
     */
    @Override
    public void onPause() {
        super.onPause();

        SharedPreferences settings = getSharedPreferences(StringTable.get(329), MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(StringTable.get(330), remfrag00.
                class.
                getName());
        editor.apply();
    }



    @Override
    public void onDestroy() {
        // The null check covers an onCreate that failed before adView was assigned; destroying it
        // before super releases the ad's resources while the activity still exists.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Declared as an inner class so each click reads the activity's current vibrateOn, vibrator
     * and irManager instead of values copied at creation.
     */
    public class IrClickListener implements View.OnClickListener {

        /**
         * Built once in onCreate and reused on every click of the same key.
         */
        public final IrCode code;

        public IrClickListener(IrCode code) {

            this.code = code;
        }

        @SuppressWarnings("ResourceType")
        @Override
        public void onClick(View v) {

            // A 50 millisecond buzz when enabled; otherwise cancel stops any vibration still
            // running.
            if (vibrateOn) {
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }

            // hasIrEmitter is checked on every press, so the two conditions below are exact
            // opposites and only one of the two blocks runs per click.
            if (irManager != null && irManager.hasIrEmitter()) {

                irManager.transmit(code.frequency, code.pattern);
            }

            // On a phone without an emitter, each press opens a new copy of this dialog under the
            // same tag.
            if (irManager == null || !irManager.hasIrEmitter()) {

                BuyRemoteFragment noEmitterDialog = new BuyRemoteFragment();
                noEmitterDialog.show(getSupportFragmentManager(), StringTable.get(242));
            }
        }
    }

    /**
     * Pairs the carrier frequency in hertz with the on/off durations in microseconds that
     * buildIrCode computed.
     */
    public class IrCode {
        public final int frequency;
        /**
         * The constructor stores the array reference it is given, so the caller's array and this
         * field are the same object.
         */
        public final int[] pattern;

        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
}
