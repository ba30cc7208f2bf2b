/*
 * Runs one remote-control screen with 33 buttons. Each button gets an infrared code that onCreate
 * parses once from an encoded string into a carrier frequency and a pulse pattern in microseconds,
 * and a tap sends it through ConsumerIrManager. The vibrateEnabled field is loaded from shared
 * preferences in onCreate, shown by a checkable menu item, toggled and saved from the options
 * menu, and read on every button press. The options menu also starts other activities, fires share
 * and rate intents and opens two dialogs whose buttons start further activities. The help item
 * hides the action bar and a long press on the power button shows it again; a banner ad is loaded
 * in onCreate and destroyed in onDestroy.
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

import common.android.base.app.Helpers;
import app.interstitial.BuyRemoteFragment;
import helper.android.app.Strings;

import java.util.ArrayList;
import java.util.List;

public class remfrag10 extends AppCompatActivity {
    /**
     * Stays null when the system returns no service under Strings.get(537); IrButtonListener
     * checks for null before each transmit.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    /**
     * Shared by the menu item, the vibrate toggle and every IrButtonListener, so a toggle takes
     * effect on the next button press without rebinding anything.
     */
    public boolean vibrateEnabled;
    public MenuItem vibrateItem;
    public AdView adView;
    /**
     * Set to this in onCreate and used as the owner of the dialogs built in onOptionsItemSelected.
     */
    public Context context;

    static {
        // Resolve the string entries 600 to 634 when the class loads.
        for (int i = 600; i <= 634; i++) {
            Strings.get(i);
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater()
                .inflate(
                        R.menu.menu_main,
                        menu
                );
        // setOptionalIconsVisible is only on the AppCompat MenuBuilder, a restricted API, which is
        // why the lint warning is suppressed; other Menu types keep their default icon handling.
        if(menu instanceof MenuBuilder){
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        // The check mark starts from vibrateEnabled as loaded in onCreate, and the vibrat case
        // later flips it from this same checked state.
        vibrateItem = menu.findItem(R.id.vibrat);
        vibrateItem.setChecked(vibrateEnabled);
        return true;
    }

    /**
     * Turns one encoded code string into a carrier frequency and a pulse pattern. Token 0 is
     * dropped and token 1 gives the frequency. Whatever entries are still in tokens after
     * parseValue become the pattern, each read as hex. An empty token list makes remove(0) throw,
     * and a non-hex entry throws NumberFormatException.
     */
    public final IrCode parseIrCode(String code) {
        // The tokens are copied into an ArrayList so the two remove(0) calls below work on a list
        // that supports removal.
        List<String> tokens = new ArrayList<>(Helpers.tokenize(597, code));

        // Remove the first entry.
        tokens.remove(0);

        // Grab carrier frequency
        double freq = Helpers.parseValue(tokens.remove(0), 16, tokens, 0, 0);
        // The cast to int drops the fraction of the computed frequency, and that integer is what
        // transmit receives.
        int carrierFrequency = (int) Helpers.computeFrequency(freq, freq, 0.241246, 1E06);
        // Gives the length of one carrier cycle in whole microseconds, with integer division. For
        // example, 40000 Hz gives 25 and 38000 Hz gives 26, because 26.3 is cut down. A carrier
        // frequency of 0 would throw ArithmeticException here.
        int period = 1000000 / carrierFrequency;

        // Parse remaining tokens as hex integers.
        int[] pattern = new int[tokens.size()];
        // Each remaining token counts carrier cycles. Multiplying it by the period turns it into
        // microseconds, the unit transmit expects, so hex 60 at 38000 Hz becomes 96 × 26 = 2496
        // µs.
        for (int i = 0; i < tokens.size(); i++) {
            pattern[i] = Integer.parseInt(tokens.get(i), 16) * period;
        }

        // Each entry alternates on and off durations as transmit reads them, starting with an on
        // burst.
        return new IrCode(carrierFrequency, pattern);
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        this.setContentView(R.layout.activity_remfrag10);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The result is cast to Vibrator and used by every button press.
        vibrator = (Vibrator) getSystemService(Strings.get(533));
        context = this;
        SharedPreferences sharedPreferences = getSharedPreferences(Strings.get(534), Context.MODE_PRIVATE);
        // When the key is absent, as on first launch, vibration defaults to on.
        vibrateEnabled = sharedPreferences.getBoolean(Strings.get(535), true);

        // Returning true consumes the long press, so releasing it does not also fire the click
        // listener set on this button below.
        findViewById(R.id.pwr_button).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Brings back the action bar that the help menu item hides.
                getSupportActionBar().show();
                return true;
            }
        });
        // The banner is added to its container before loadAd, and onDestroy releases it.
        adView = new AdView(this, (Strings.get(536)), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        irManager = (ConsumerIrManager) getSystemService(Strings.get(537));

        // All 33 codes are parsed here, once, when the activity is created, so a malformed string
        // throws during onCreate rather than on a tap. Strings 538 to 570 map in order to the
        // buttons below, and each listener keeps its own IrCode.
        findViewById(R.id.key_644)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(538))));
        findViewById(R.id.key_629)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(539))));
        // pwr_button also has the long-click listener set above, so a tap transmits and a long
        // press only shows the action bar.
        findViewById(R.id.pwr_button)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(540))));
        findViewById(R.id.key_581)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(541))));
        findViewById(R.id.key_582)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(542))));
        findViewById(R.id.key_583)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(543))));
        findViewById(R.id.key_651)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(544))));
        findViewById(R.id.key_717)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(545))));
        findViewById(R.id.key_705)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(546))));
        findViewById(R.id.key_619)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(547))));

        findViewById(R.id.key_617)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(548))));
        findViewById(R.id.key_689)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(549))));
        findViewById(R.id.key_688)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(550))));
        findViewById(R.id.key_610)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(551))));
        findViewById(R.id.key_649)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(552))));
        findViewById(R.id.key_599)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(553))));
        findViewById(R.id.key_727)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(554))));
        findViewById(R.id.key_635)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(555))));
        findViewById(R.id.key_658)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(556))));

        findViewById(R.id.key_572)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(557))));
        findViewById(R.id.key_722)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(558))));
        findViewById(R.id.key_721)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(559))));
        findViewById(R.id.key_671)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(560))));
        findViewById(R.id.key_670)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(561))));
        findViewById(R.id.key_595)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(562))));
        findViewById(R.id.key_662)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(563))));
        findViewById(R.id.key_640)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(564))));
        findViewById(R.id.key_596)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(565))));
        findViewById(R.id.key_641)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(566))));
        findViewById(R.id.key_612)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(567))));
        findViewById(R.id.key_677)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(568))));
        findViewById(R.id.key_725)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(569))));
        findViewById(R.id.key_585)
                .setOnClickListener(new IrButtonListener(parseIrCode(Strings.get(570))));


    }

    @Override
    public void onDestroy() {
        // adView is null only if onCreate never reached the line that creates it. It is released
        // before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        Dialog dialog;
        Button button;
        // Every case handled here returns true to consume the selection, and unknown ids go to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.main:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;
            case R.id.addu:
                intent = new Intent(this, AddUser.class);
                startActivity(intent);
                return true;
            case R.id.coffe:
                intent = new Intent(this, buycoffee.class);
                startActivity(intent);
                return true;
            case R.id.menu_item_share:
                // Builds an intent with action Strings.get(579), a one-element string array extra
                // and a further extra set through Helpers, then offers it through a chooser titled
                // Strings.get(586).
                intent = new Intent(Strings.get(579));
                Helpers.setupIntent(580, intent);
                String[] extraValues = {Strings.get(581)};
                intent.putExtra(Strings.get(582), extraValues);
                Helpers.putExtraByKey(584, intent, Strings.get(583), 585);
                startActivity(Intent.createChooser(intent, Strings.get(586)));
                return true;
            case R.id.help:
                Toast.makeText(remfrag10.this, Strings.get(578), Toast.LENGTH_LONG).show();
                getSupportActionBar().hide();
                return true;
            case R.id.rate:
                // Tries the first intent and URI, each with the package name appended, and if no
                // activity can handle it, falls back to the second pair.
                try {
                    startActivity(new Intent(Strings.get(574), Uri.parse(Strings.get(575) + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Strings.get(576), Uri.parse(Strings.get(577) + getPackageName())));
                }
                return true;
            case R.id.share:

                intent = new Intent(Strings.get(587));
                String shareBody = getApplicationContext().getPackageName();
                Strings.get(588);
                try {
                    shareBody = Strings.get(589) + shareBody;
                } catch (ActivityNotFoundException e) {
                    shareBody = Helpers.buildText(590, new StringBuilder(), shareBody);
                }

                // Helpers starts a text builder from the intent and appends shareBody, and the
                // result is put on the intent as an extra before the chooser opens.
                shareBody = Helpers.buildText(592, Helpers.textBuilder(591, intent), shareBody);
                Helpers.putExtraValue(594, intent, Strings.get(593), 595, shareBody);
                startActivity(Intent.createChooser(intent, Strings.get(596)));

                return true;
            case R.id.vibrat:
                SharedPreferences sharedPreferences = getSharedPreferences(Strings.get(571), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The new state is the inverse of the item's current check mark, so field, menu
                // and stored preference change together. apply writes the preference in the
                // background.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                    editor.putBoolean(Strings.get(572), false);
                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                    editor.putBoolean(Strings.get(573), true);
                }
                editor.apply();
                return true;
            // A new Dialog is built each time the item is chosen, and each of its three buttons
            // starts a separate activity from the application context.
            case R.id.googleassistent:
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.assistent);

                button = dialog.findViewById(R.id.alexa);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(intent);
                    }
                });


                button = dialog.findViewById(R.id.btntvshows);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(intent);

                    }
                });

                button = dialog.findViewById(R.id.catchup);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(intent);

                    }
                });



                dialog.show();
                return true;

            // Same pattern as the dialog above, with the buynow layout and three buttons that each
            // start their own activity.
            case R.id.tv:

                dialog = new Dialog(context);
                dialog.setContentView(R.layout.buynow);

                button = dialog.findViewById(R.id.un);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(intent);
                    }
                });


                button = dialog.findViewById(R.id.ir);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(intent);

                    }
                });

                button = dialog.findViewById(R.id.amazon);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(intent);

                    }
                });


                dialog.show();

                return true;
            case R.id.close:
                // Ends only this activity.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();


        // Runs on every pause. It passes this class, an editor on preferences file
        // Strings.get(598) and key Strings.get(599) to Helpers.putClass.
        Helpers.putClass(remfrag10.class, getSharedPreferences(Strings.get(598), MODE_PRIVATE)
                .edit(), Strings.get(599));
    }

    /**
     * An inner, non-static class whose instances are built only by parseIrCode. The pattern array
     * is stored by reference, not copied.
     */
    public class IrCode {
        public final int carrierFrequency;
        public final int[] pattern;

            public IrCode(int carrierFrequency, int[] pattern) {
                this.carrierFrequency = carrierFrequency;
                this.pattern = pattern;
            }
    }

    public class IrButtonListener implements View.OnClickListener {
        public final IrCode irCode;

        public IrButtonListener(IrCode irCode) {
            this.irCode = irCode;
        }

        @Override
        public void onClick(View v) {
            // When vibration is off, cancel stops any vibration still running from an earlier
            // press.
            if (vibrateEnabled) {
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }
            // The two checks are exact opposites, so each tap either transmits or shows the
            // BuyRemoteFragment dialog, never both. The dialog is shown under tag Strings.get(532)
            // both when the service is missing and when the device has no emitter.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(irCode.carrierFrequency, irCode.pattern);
            }
            if (irManager == null || !irManager.hasIrEmitter()) {
                new BuyRemoteFragment().show(getSupportFragmentManager(), Strings.get(532));
                // Ir Emitter not available
            }
        }

    }
}
