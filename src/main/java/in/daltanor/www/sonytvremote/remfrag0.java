/*
 * Runs a TV remote screen. onCreate loads the vibration setting, starts a banner ad, and binds
 * each key view to an IrClickListener holding a pattern that parseIrPattern built from a hex token
 * string in StringTable. A click vibrates when vibrationEnabled is set, then sends the pattern
 * through ConsumerIrManager or, when no emitter is present, shows BuyRemoteFragment. The options
 * menu toggles and saves vibrationEnabled, opens other activities, share and mail intents, and
 * shop dialogs whose buttons start purchase screens. onPause records this class name in
 * preferences, and onDestroy releases the ad.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag0 extends AppCompatActivity {

   /**
    * Set to this activity in onCreate. The two menu dialogs are built on it, so they rely on
    * onCreate having run, which the activity lifecycle ensures before any menu item can be chosen.
    */
   public Context context;
    public AdView adView;
    /**
     * Null when getSystemService returns no IR service; IrClickListener checks this before every
     * transmit.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    /**
     * Holds the checkable vibration item found in onCreateOptionsMenu.
     */
    public MenuItem menuItem;
    /**
     * Read from preferences in onCreate, defaulting to true when nothing is stored, and flipped by
     * the vibration menu item. Every IrClickListener reads it at click time, so a toggle applies
     * to listeners that already exist.
     */
    public boolean vibrationEnabled;

    // Resolves the remaining string-table entries when the class is loaded
    static {
        for (int i = 185; i <= 241; i++) {
            StringTable.get(i);
        }
    }

    /**
     * MenuBuilder is a restricted AppCompat class, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remfrag0, menu);
        // The instanceof check keeps other Menu implementations from a ClassCastException; on a
        // MenuBuilder, item icons are also shown in the overflow list.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }

               /* To get vibrationEnabled item of menu */
        menuItem = menu.findItem(R.id.vibrationEnabled);

               /* To check or uncheck the button according to value of vibrationEnabled */
        menuItem.setChecked(vibrationEnabled);
        // Returning true lets the menu be displayed.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shared by the two dialog cases below. Each builds a fresh Dialog, so repeated taps
        // create new dialogs rather than reusing one.
        Dialog dialog;
        switch (item.getItemId()) {
            case R.id.Exit:
                finish();
                return true;
            case R.id.Home:
                startActivity(new Intent(this, MainActivity.class));
                return true;
            case R.id.Setting:
                startActivity(new Intent(this, AddUser.class));
                return true;
            // Flips the check mark and the field together and stores the new value. apply writes
            // in the background without blocking the UI thread.
            case R.id.vibrationEnabled:{
                   /* SharedPreferences for accessing the menu item state and data stored */
                SharedPreferences.Editor editor = getSharedPreferences(StringTable.get(156), MODE_PRIVATE).edit();

                   /* This call will change the selection state of vibrationEnabled menu item */
                if(item.isChecked())
                {
                    item.setChecked(false);
                    vibrationEnabled = false;
                       /* Save the item state in SharedPreference with "editor"s updated data*/
                    editor.putBoolean(StringTable.get(157), false);
                }
                else
                {
                    item.setChecked(true);
                    vibrationEnabled = true;
                       /* editor: for updating the value */
                    editor.putBoolean(StringTable.get(158), true);
                }

                   /* applying the changes */
                editor.apply();
                return true;
            }
            // Tries the first intent and, if no app can handle it, falls back to a second action
            // and URI built from another pair of table strings, both ending in this package name.
            case R.id.Share:
                try {
                    startActivity(new Intent(StringTable.get(159),
                            Uri.parse(StringTable.get(160)+getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(StringTable.get(161),    //action
                            Uri.parse(StringTable.get(162)+getPackageName())));                }
                return true;


            // Hiding the action bar removes this menu until a long press on keysmlay shows it
            // again through the long-click listener set in onCreate.
            case R.id.buynow_menu:
                Toast.makeText(this, StringTable.get(163),
                        Toast.LENGTH_LONG).show();
                getSupportActionBar().hide();
                return true;


            case R.id.buyncoffee_menu:
                startActivity(new Intent(this, buycoffee.class));
                return true;

            // Builds an intent from table strings, adds a one-element string array and one string
            // extra under table keys, and lets the user pick the handling app through a chooser.
            case R.id.About:
                Intent shareIntent = new Intent(StringTable.get(164));
                shareIntent.setData(Uri.parse(StringTable.get(165)));
                String[] emails = {StringTable.get(166)};
                shareIntent.putExtra(StringTable.get(167),emails);
                shareIntent.putExtra(StringTable.get(168), StringTable.get(169));
                shareIntent.setType(StringTable.get(170));
                startActivity(Intent.createChooser(shareIntent, StringTable.get(171)));
                return true;
            // The shared text is entry 177 followed by appLink, which ends in this app's package
            // name, and is sent through a chooser titled by entry 181.
            case R.id.share_app: {
                Intent sendIntent = new Intent(StringTable.get(172));
                String appPackageName = getApplicationContext().getPackageName();
                String appLink = StringTable.get(173);
                try {
                    appLink = StringTable.get(174) + appPackageName;
                } catch (ActivityNotFoundException e) {
                    appLink = StringTable.get(175) + appPackageName;
                }
                sendIntent.setType(StringTable.get(176));
                String shareBody = StringTable.get(177) + appLink;
                sendIntent.putExtra(StringTable.get(178), StringTable.get(179));
                sendIntent.putExtra(StringTable.get(180), shareBody);
                startActivity(Intent.createChooser(sendIntent, StringTable.get(181)));
                return true;
            }
            // Each of the three buttons starts its own activity through the application context.
            // None of the listeners dismisses the dialog.
            case  R.id.shopproduct_menun:
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.shop_dailog);
                Button btnbuyrmt = dialog.findViewById(R.id.btnbuyrmt);
                Button btnbuyftabx=  dialog.findViewById(R.id.btnbuyftabx);
                Button btnbuyacc=  dialog.findViewById(R.id.btnbuyacc);
                btnbuyrmt.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buyremote.class);
                        startActivity(i);
                    }
                });


                btnbuyftabx.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buyftabox.class);
                        startActivity(i);
                    }
                });


                btnbuyacc.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buyshop.class);
                        startActivity(i);
                    }
                });
                dialog.show();
                return true;
            // Same pattern as the shop dialog, with a different layout and three other target
            // activities.
            case  R.id.onlinevodproduct_menu:
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.onlinevod_dailog);
                Button btnmovies = dialog.findViewById(R.id.btnbuymvs);
                Button btntvshows=  dialog.findViewById(R.id.btnbuttvshw);
                Button btntvguide=  dialog.findViewById(R.id.btnbuytvgde);
                btnmovies.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buymovies.class);
                        startActivity(i);
                    }
                });


                btntvshows.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buytvshows.class);
                        startActivity(i);
                    }
                });


                btntvguide.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(),buytvguide.class);
                        startActivity(i);
                    }
                });

                dialog.show();
                return true;


        }
        // Items not matched here, such as the up arrow enabled in onCreate, fall through to the
        // default handling.
        return super.onOptionsItemSelected(item);
    }




    /**
     * Inner class holding a carrier frequency and an alternating on/off duration array, the two
     * arguments ConsumerIrManager.transmit takes, in Hz and microseconds. The array reference is
     * stored as given.
     */
    public class IrPattern {
        public final int frequency;
        public final int[] timings;

        public IrPattern(int frequency, int[] timings) {
            this.frequency = frequency;
            this.timings = timings;
        }
    }

    /**
     * Inner class, so each listener reads the activity's vibrator, irManager and vibrationEnabled
     * fields at click time rather than copying them.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern pattern;

        public IrClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {
            // cancel stops any vibration still running when the setting is off.
            if(vibrationEnabled) vibrator.vibrate(50);
            else vibrator.cancel();
            // The two conditions are exact opposites, so each click either transmits or shows the
            // purchase dialog, never both.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(pattern.frequency, pattern.timings);
            }
            if (irManager == null || !irManager.hasIrEmitter()) {
                final BuyRemoteFragment dialog = new BuyRemoteFragment();
                dialog.show(getSupportFragmentManager(), StringTable.get(95));
            }
        }
    }

    /**
     * Splits on a table delimiter into hex tokens: the first is dropped, the second sets the
     * carrier, and the rest become durations. Example: a second token 006D is 109; 109 × 0.241246
     * = 26.2958, and 1,000,000 / 26.2958 = 38028.9, truncated to 38028 Hz. Pulse length is
     * 1,000,000 / 38028 = 26 by integer division, so a token 0060 (96) becomes 96 × 26 = 2496 µs.
     */
    public final IrPattern parseIrPattern(String raw) {
        final double japanToIrPatternConstant = 0.241246;
        List<String> rawTokens = new ArrayList<>(Arrays.asList(raw.split(StringTable.get(182))));
        // Fewer than two tokens makes one of these remove calls throw IndexOutOfBoundsException,
        // and a non-hex token throws NumberFormatException. Both would surface in onCreate, where
        // all patterns are parsed.
        rawTokens.remove(0); // Remove header
        double frequency = Integer.parseInt(rawTokens.remove(0), 16);
        frequency *= japanToIrPatternConstant;
        // A frequency word of 0 makes this division give Infinity, whose int cast is
        // Integer.MAX_VALUE, so pulseLength and every timing become 0. A word above 4,145,146
        // gives a frequency under 1, which casts to 0, and the pulseLength division then throws
        // ArithmeticException.
        frequency = 1000000 / frequency;
        int[] timings = new int[rawTokens.size()];
        int frequencyInt = (int) frequency;
        // Length of one carrier cycle in microseconds
        int pulseLength = 1000000 / frequencyInt;
        for (int i = 0; i < rawTokens.size(); i++) {
            // pulseLength is already truncated (26 rather than 26.296 in the example), so each
            // duration is a whole multiple of it and falls slightly short of the exact cycle
            // count: 2496 instead of about 2524 µs for 96 cycles.
            timings[i] = Integer.parseInt(rawTokens.get(i), 16) * pulseLength;
        }

        return new IrPattern(frequencyInt, timings);

    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes the system treat the window as secure. It blocks screenshots and shows
        // the window blank in the recent-apps view and on non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.remfrag0);
        // Shows the up arrow in the action bar; pressing it reaches onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);





        // Vibrator Service
        vibrator = (Vibrator) getSystemService(StringTable.get(96));

        context=this;
        SharedPreferences settings = getSharedPreferences(StringTable.get(97), MODE_PRIVATE);
        // Defaults to true when no value is stored under this key.
        vibrationEnabled = settings.getBoolean(StringTable.get(98), true);
        // keysmlay gets both this long-click listener and, further down, an IR click listener.
        final View longPressKey = findViewById(R.id.keysmlay);
        // Returning true consumes the long press, so releasing it does not also fire the click
        // listener set on keysmlay below.
        longPressKey.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Restores the action bar hidden by the buy-now menu item.
                getSupportActionBar().show();
                return true;
            }
        });

        // Create an ad.
        adView = new AdView(this, StringTable.get(99), AdSize.BANNER_HEIGHT_50);
        final LinearLayout adContainer = findViewById(R.id.adforconsumerir);
        adContainer.addView(adView);

        // The banner is attached to its container before loading; onDestroy destroys it.
        adView.loadAd();
        // Fetched before any listener can fire, since clicks arrive only after onCreate returns. A
        // null result leaves every key showing the purchase dialog.
        irManager = (ConsumerIrManager) getSystemService(StringTable.get(100));
        // Each pattern is parsed once here and kept by its listener for the life of the activity.
        // Table entries 101 through 155 map in order to these keys, so adding a key needs a new
        // table entry and a line here.
        findViewById(R.id.pow).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(101))));
        findViewById(R.id.rep).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(102))));
        findViewById(R.id.keysmlay).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(103))));
        findViewById(R.id.a).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(104))));
        findViewById(R.id.win).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(105))));
        findViewById(R.id.asp).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(106))));
        findViewById(R.id.gui).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(107))));
        findViewById(R.id.hom).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(108))));
        findViewById(R.id.up).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(109))));
        findViewById(R.id.too).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(110))));
        findViewById(R.id.w).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(111))));
        findViewById(R.id.mic).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(112))));
        findViewById(R.id.left).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(113))));
        findViewById(R.id.cent).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(114))));
        findViewById(R.id.right).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(115))));
        findViewById(R.id.prt).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(116))));
        findViewById(R.id.d).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(117))));
        findViewById(R.id.too_as).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(118))));
        findViewById(R.id.help).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(119))));
        findViewById(R.id.vol_up).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(120))));
        findViewById(R.id.chprog).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(121))));
        findViewById(R.id.drp).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(122))));
        findViewById(R.id.bwh).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(123))));
        findViewById(R.id.play).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(124))));
        findViewById(R.id.t).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(125))));
        findViewById(R.id.rec).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(126))));
        findViewById(R.id.x).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(127))));
        findViewById(R.id.mut).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(128))));
        findViewById(R.id.stop).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(129))));
        findViewById(R.id.i).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(130))));
        findViewById(R.id.eot).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(131))));
        findViewById(R.id.pre).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(132))));
        findViewById(R.id.aud).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(133))));
        findViewById(R.id.cc).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(134))));
        findViewById(R.id.fwd).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(135))));
        findViewById(R.id.rew).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(136))));
        findViewById(R.id.explr).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(137))));
        findViewById(R.id.vio).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(138))));
        findViewById(R.id.cyn).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(139))));
        findViewById(R.id.grn).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(140))));
        findViewById(R.id.org).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(141))));
        findViewById(R.id.blu).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(142))));
        findViewById(R.id.one).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(143))));
        findViewById(R.id.two).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(144))));
        findViewById(R.id.three).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(145))));
        findViewById(R.id.four).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(146))));
        findViewById(R.id.five).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(147))));
        findViewById(R.id.six).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(148))));
        findViewById(R.id.seven).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(149))));
        findViewById(R.id.eight).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(150))));
        findViewById(R.id.nine).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(151))));
        findViewById(R.id.zero).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(152))));
        findViewById(R.id.dash).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(153))));
        findViewById(R.id.vol_dwn).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(154))));
        findViewById(R.id.chdown).setOnClickListener(new IrClickListener(parseIrPattern(StringTable.get(155))));
    }

    @Override
    public void onDestroy() {
        // The null check covers onDestroy running after an onCreate that stopped before the ad was
        // built.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Each pause stores this class's fully qualified name under a table key. commit writes
        // synchronously on the UI thread, unlike the apply used by the vibration toggle.
        SharedPreferences settings = getSharedPreferences(StringTable.get(183), MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(StringTable.get(184), remfrag0.class.getName());
        editor.commit();
    }


}
