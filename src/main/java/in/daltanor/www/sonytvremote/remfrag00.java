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

import app.interstitial.BuyRemoteFragment;

import java.util.ArrayList;
import java.util.List;

public class remfrag00 extends AppCompatActivity {
    public Vibrator vibrator;
    public boolean vibrateOn;
    public Context context;
    public ConsumerIrManager irManager;
    public com.facebook.ads.AdView adView;
    public MenuItem menuItem;

    static {
        h.a.a.a_2.a(331);
        h.a.a.a_2.a(332);
        h.a.a.a_2.a(333);
        h.a.a.a_2.a(334);
        h.a.a.a_2.a(335);
        h.a.a.a_2.a(336);
        h.a.a.a_2.a(337);
        h.a.a.a_2.a(338);
        h.a.a.a_2.a(339);
        h.a.a.a_2.a(340);
        h.a.a.a_2.a(341);
        h.a.a.a_2.a(342);
        h.a.a.a_2.a(343);
        h.a.a.a_2.a(344);
        h.a.a.a_2.a(345);
        h.a.a.a_2.a(346);
        h.a.a.a_2.a(347);
        h.a.a.a_2.a(348);
        h.a.a.a_2.a(349);
        h.a.a.a_2.a(350);
        h.a.a.a_2.a(351);
        h.a.a.a_2.a(352);
        h.a.a.a_2.a(353);
        h.a.a.a_2.a(354);
        h.a.a.a_2.a(355);
        h.a.a.a_2.a(356);
        h.a.a.a_2.a(357);
        h.a.a.a_2.a(358);
        h.a.a.a_2.a(359);
        h.a.a.a_2.a(360);
        h.a.a.a_2.a(361);
        h.a.a.a_2.a(362);
        h.a.a.a_2.a(363);
        h.a.a.a_2.a(364);
        h.a.a.a_2.a(365);
        h.a.a.a_2.a(366);
        h.a.a.a_2.a(367);
        h.a.a.a_2.a(368);
        h.a.a.a_2.a(369);
        h.a.a.a_2.a(370);
        h.a.a.a_2.a(371);
        h.a.a.a_2.a(372);
        h.a.a.a_2.a(373);
        h.a.a.a_2.a(374);
        h.a.a.a_2.a(375);
        h.a.a.a_2.a(376);
        h.a.a.a_2.a(377);
        h.a.a.a_2.a(378);
        h.a.a.a_2.a(379);
        h.a.a.a_2.a(380);
        h.a.a.a_2.a(381);
        h.a.a.a_2.a(382);
        h.a.a.a_2.a(383);
        h.a.a.a_2.a(384);
        h.a.a.a_2.a(385);
        h.a.a.a_2.a(386);
    }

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
        // Keeps the checkmark in step with the stored vibration preference. findItem returns null
        // if main_menu has no vibITEM, and this line would then throw.
        menuItem.setChecked(vibrateOn);
        return true;


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        final Dialog dialog;
        Button buyproducts, buymovies, buytvshows,buytvguide;
        SharedPreferences settings1;
        SharedPreferences.Editor editor;
        switch (item.getItemId()) {
            case R.id.vibITEM:

                settings1 = getSharedPreferences(h.a.a.a_2.a(302), 0);
                editor = settings1.edit();
                // Options-menu items are not toggled automatically. isChecked() still holds the
                // state from before this tap, so the branch flips it and stores the new value.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateOn = false;
                    editor.putBoolean(h.a.a.a_2.a(303), false);
                } else {
                    item.setChecked(true);
                    vibrateOn = true;
                    editor.putBoolean(h.a.a.a_2.a(304), true);
                }
                // apply() writes in the background, and vibrateOn already holds the new value for
                // the listeners.
                editor.apply();
                return true;

            case R.id.RateITEM:
                // The first intent is tried first. If no activity can handle it, the second one is
                // started instead.
                try {
                    startActivity(new Intent(h.a.a.a_2.a(305), Uri.parse(h.a.a.a_2.a(306)+getPackageName())));
                    return true;
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(h.a.a.a_2.a(307), Uri.parse(h.a.a.a_2.a(308)+getPackageName())));
                }
                return true;

            case R.id.splashITEM:
                Toast.makeText(this, h.a.a.a_2.a(309) , Toast.LENGTH_LONG).show();
                getSupportActionBar().hide();
                return true;

            case R.id.InviteITEM:
                i = new Intent(h.a.a.a_2.a(310));
                c.a.b.a.a_2.b(311,i);
                String[] to={h.a.a.a_2.a(312)};

                i.putExtra(h.a.a.a_2.a(313), to);

                c.a.b.a.a_2.a(315, i, h.a.a.a_2.a(314), 316);
                // the user might have multiple matching apps
                startActivity(Intent.createChooser(i, h.a.a.a_2.a(317)));
                return true;

            case 2131296549:
                i = new Intent(h.a.a.a_2.a(318));
                String appPackageName = getApplicationContext().getPackageName();
                h.a.a.a_2.a(319);
                try {
                    appPackageName = h.a.a.a_2.a(320) + appPackageName;
                } catch (ActivityNotFoundException ex) {
                    appPackageName = c.a.b.a.a_2.a(321, new StringBuilder(), appPackageName);
                }
                String message = c.a.b.a.a_2.a(323, c.a.b.a.a_2.a(322, i), appPackageName);
                c.a.b.a.a_2.a(325, i, h.a.a.a_2.a(324), 326, message);
                startActivity(Intent.createChooser(i, h.a.a.a_2.a(327)));
                return true;

            case R.id.buyshopITMM:
                // A new dialog is built on every selection, using the activity context stored in
                // onCreate.
                dialog= new Dialog(context);
                dialog.setContentView(R.layout.activity_buyproducts);

                buyproducts = dialog.findViewById(R.id.buySHOP);
                buyproducts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buyremote.class);
                        startActivity(i);
                    }
                });

                buymovies= dialog.findViewById(R.id.buyMOVIES);
                buymovies.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buyftabox.class);
                        startActivity(i);
                    }
                });

                buytvshows= dialog.findViewById(R.id.buyTvShows);
                buytvshows.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buyshop.class);
                        startActivity(i);
                    }
                });


                dialog.show();
                return true;


            case R.id.buyMovieITMM:
                dialog= new Dialog(context);
                dialog.setContentView(R.layout.activity_buymoviemenu);

                buyproducts = dialog.findViewById(R.id.buyRem);
                buyproducts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buymovies.class);
                        startActivity(i);
                    }
                });

                buymovies= dialog.findViewById(R.id.buyBox);
                buymovies.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buytvshows.class);
                        startActivity(i);
                    }
                });
                buytvguide= dialog.findViewById(R.id.buyTvGUIDE);

                buytvguide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(i);
                    }
                });

                dialog.show();

                return true;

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
            case R.id.exitITM:
                // Closes only this activity. Others on the back stack stay.
                this.finish();
                return true;
            default:
                // Unhandled ids fall through to the superclass, which returns false when it does
                // not handle them either.
                return super.onOptionsItemSelected(item);
        }
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and keeps this window off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.fragment_0);
        View.OnLongClickListener olongc;

        // A long press on the power button shows the action bar
        final View powerButton = findViewById(R.id.ButtonPower);
        // Returning true consumes the long press, so the power button's click listener does not
        // also send the power code when the finger lifts.
        olongc=new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getSupportActionBar().show();
                return true;
            }
            };
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        vibrator = (Vibrator) getSystemService(h.a.a.a_2.a(243));

        //get context to allow dialog creation
        context = this;

        SharedPreferences settings1 = getSharedPreferences(h.a.a.a_2.a(244), 0);
        // Vibration defaults to on when nothing has been stored yet. The checkbox in
        // onCreateOptionsMenu reads this value, so it must be loaded first.
        vibrateOn = settings1.getBoolean(h.a.a.a_2.a(245), true);

        powerButton.setOnLongClickListener(olongc);

        // Instantiate a new AdView
        adView = new com.facebook.ads.AdView(this, h.a.a.a_2.a(246), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.adC);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Both are assigned before any listener is attached. getSystemService returns null for an
        // unavailable service; IrClickListener then treats the phone as having no emitter.
        irManager = (ConsumerIrManager) getSystemService(h.a.a.a_2.a(247));

        findViewById(R.id.ButtonPower).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(248))));
        findViewById(R.id.menuButton).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(249))));
        findViewById(2131296674).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(250))));
        findViewById(2131296577).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(251))));
        findViewById(2131296613).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(252))));
        findViewById(2131296571).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(253))));
        findViewById(R.id.ButtonVolUp).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(254))));
        findViewById(R.id.ButtonVolDown).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(255))));
        findViewById(R.id.volumeMute).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(256))));
        findViewById(R.id.buttonHome).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(257))));
        findViewById(2131296619).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(258))));
        findViewById(2131296617).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(259))));

        findViewById(R.id.ButtonChnUp).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(260))));
        findViewById(R.id.ButtonChnDown).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(261))));


        findViewById(R.id.ButtonDigit_1).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(262))));
        findViewById(R.id.ButtonDigit_2).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(263))));
        findViewById(R.id.ButtonDigit_3).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(264))));
        findViewById(R.id.ButtonDigit_4).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(265))));
        findViewById(R.id.ButtonDigit_5).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(266))));
        findViewById(R.id.ButtonDigit_6).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(267))));
        findViewById(R.id.ButtonDigit_7).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(268))));
        findViewById(R.id.ButtonDigit_8).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(269))));
        findViewById(R.id.ButtonDigit_9).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(270))));
        findViewById(R.id.ButtonDigit_0).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(271))));
        findViewById(R.id.ButtonHundred).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(272))));
        findViewById(R.id.ButtonList).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(273))));

        findViewById(R.id.ButtonFReverse).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(274))));
        findViewById(R.id.ButtonPrevious).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(275))));
        findViewById(R.id.ButtonPause).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(276))));
        findViewById(R.id.ButtonFForward).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(277))));
        findViewById(R.id.ButtonNext).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(278))));
        findViewById(R.id.ButtonPip).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(279))));

        findViewById(R.id.ButtonUp).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(280))));
        findViewById(R.id.ButtonRight).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(281))));
        findViewById(R.id.ButtonSelect).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(282))));
        findViewById(R.id.ButtonDown).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(283))));
        findViewById(R.id.ButtonLeft).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(284))));

        findViewById(R.id.ButtonVideos).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(285))));
        findViewById(R.id.ButtonPhotos).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(286))));
        findViewById(R.id.ButtonSettings).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(287))));
        findViewById(R.id.ButtonInput).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(288))));
        findViewById(2131296592).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(289))));
        findViewById(2131296580).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(290))));
        findViewById(R.id.ButtonYellow).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(291))));
        findViewById(R.id.ButtonBlue).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(292))));
        findViewById(R.id.ButtonDigits).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(293))));
        findViewById(R.id.myYoutube).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(294))));
        findViewById(R.id.myNetflix).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(295))));
        findViewById(R.id.ButtonSkipBack).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(296))));
        findViewById(R.id.ButtonSkipForward).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(297))));
        findViewById(R.id.cButton).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(298))));
        findViewById(R.id.ButtonReturn).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(299))));
        findViewById(R.id.Buttoninfo).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(300))));
        findViewById(R.id.Buttonguide).setOnClickListener(new IrClickListener(buildIrCode(h.a.a.a_2.a(301))));
    }

    /**
     * Turns one whitespace-separated hex string into a carrier frequency and a pulse pattern. The
     * input needs at least two words, or the removals below throw IndexOutOfBoundsException. Every
     * remaining word must parse as hex, or Integer.parseInt throws NumberFormatException. All
     * codes are built in onCreate, so a bad string crashes at startup rather than on a key press.
     */
    public final IrCode buildIrCode(String hexCodes) {
        List<String> hexCodeList = new ArrayList<String>(c.a.b.a.a_2.a(328, hexCodes));

        // first word is skipped, second word holds the carrier frequency
        hexCodeList.remove(0);
        double frequencyHex = c.a.b.a.a_2.a(hexCodeList.remove(0), 16, hexCodeList, 0, 0);
        int frequency = (int) c.a.b.a.a_2.a(frequencyHex, frequencyHex, 0.241246, 1E06);
        // Microseconds per carrier cycle, truncated by integer division: 38000 Hz gives 1000000 /
        // 38000 = 26. A frequency of 0 throws ArithmeticException here.
        int pulse = 1000000 / frequency;

        int[] codes = new int[hexCodeList.size()];

        for (int index = 0; index < hexCodeList.size(); index++) {
            // Each word counts carrier cycles, and multiplying by the cycle length gives
            // microseconds, the unit ConsumerIrManager.transmit expects. With pulse 26, the word
            // "0060" (96 cycles) becomes 2496. Entries alternate on and off, starting with on.
            codes[index] = pulse * Integer.parseInt(hexCodeList.get(index), 16);
        }

        return new IrCode(frequency, codes);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Each pause stores this class's fully qualified name, overwriting whatever was saved
        // under that key before.
        SharedPreferences settings1 = getSharedPreferences(h.a.a.a_2.a(329), 0);
        SharedPreferences.Editor editor = settings1.edit();
        editor.putString(h.a.a.a_2.a(330), remfrag00.
                class.
                getName());
        editor.apply();
    }



    @Override
    public void onDestroy() {
        // The null check covers an onCreate that failed before the ad view was created. The ad
        // view is released before the superclass tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * One listener per button. It holds a code that is parsed once and resent on every press.
     */
    public class IrClickListener implements View.OnClickListener {

        public final IrCode code;

        public IrClickListener(IrCode code) {

            this.code = code;
        }

        @SuppressWarnings("ResourceType")
        @Override
        public void onClick(View v) {

            // A 50 ms buzz when vibration is enabled. Otherwise any vibration still running is
            // cancelled.
            if (vibrateOn) {
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }

            // The transmit branch and the branch below test the same condition, so exactly one of
            // them runs on each press.
            if (irManager != null && irManager.hasIrEmitter()) {

                irManager.transmit(code.frequency, code.pattern);
            }

            if (irManager == null || !irManager.hasIrEmitter()) {

                // On a device without an emitter, each press takes this path instead of
                // transmitting.
                BuyRemoteFragment noEmitterDialog = new BuyRemoteFragment();
                noEmitterDialog.show(getSupportFragmentManager(), h.a.a.a_2.a(242));
            }
        }
    }

    /**
     * A carrier frequency in hertz and a pattern in microseconds of alternating on and off times.
     * The array is stored as passed in, so changing it afterwards changes what is transmitted.
     */
    public class IrCode {
        public final int frequency;
        public final int[] pattern;

        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
}
