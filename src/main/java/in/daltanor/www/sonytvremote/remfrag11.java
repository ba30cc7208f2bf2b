/*
 * An Android activity that acts as an infrared TV remote with a banner ad and an options menu of
 * extra screens and dialogs. In onCreate each button gets an IrClickListener holding an IrCode,
 * built once by buildIrCode from a code string looked up with StringTable.get. A tap gives
 * optional haptic feedback, then either transmits that code through ConsumerIrManager or, with no
 * emitter, shows BuyRemoteFragment. The vibrateEnabled flag is read from SharedPreferences in
 * onCreate, shown as the checked state of the menu toggle, and written back when the toggle is
 * chosen.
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
import shared.util.common.outline.Outlines;
import app.res.strings.StringTable;

import java.util.ArrayList;

/**
 * Activity screen whose fields are filled in onCreate and read later by the click listeners and
 * menu handlers, so they hold their values for the activity's lifetime.
 */
public class remfrag11 extends AppCompatActivity {

    /**
     * Null when the system service is missing; IrClickListener checks for null before each use.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    public Context context;
    /**
     * Checkable menu entry mirroring vibrateEnabled; it is set only once the options menu has been
     * created.
     */
    public MenuItem toggleItem;
    /**
     * Defaults to true when no preference is stored, and is flipped by the menu toggle;
     * IrClickListener reads it on every tap.
     */
    public boolean vibrateEnabled;
    /**
     * Kept in a field so onDestroy can release the banner it created.
     */
    public AdView adView;

    // Resolves these string table entries when the class is loaded.
    static {
        StringTable.get(713);
        StringTable.get(714);
        StringTable.get(715);
        StringTable.get(716);
        StringTable.get(717);
        StringTable.get(718);
        StringTable.get(719);
        StringTable.get(720);
        StringTable.get(721);
        StringTable.get(722);
        StringTable.get(723);
        StringTable.get(724);
        StringTable.get(725);
        StringTable.get(726);
        StringTable.get(727);
        StringTable.get(728);
        StringTable.get(729);
        StringTable.get(730);
        StringTable.get(731);
        StringTable.get(732);
        StringTable.get(733);
        StringTable.get(734);
        StringTable.get(735);
        StringTable.get(736);
        StringTable.get(737);
        StringTable.get(738);
        StringTable.get(739);
        StringTable.get(740);
        StringTable.get(741);
        StringTable.get(742);
        StringTable.get(743);
        StringTable.get(744);
        StringTable.get(745);
        StringTable.get(746);
        StringTable.get(747);
        StringTable.get(748);
        StringTable.get(749);
        StringTable.get(750);
        StringTable.get(751);
        StringTable.get(752);
        StringTable.get(753);
        StringTable.get(754);
        StringTable.get(755);
        StringTable.get(756);
    }


    /**
     * onCreate has already loaded vibrateEnabled from preferences by the time this runs, so the
     * toggle shows the saved state.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remfrag11, menu);
        // Icons in the overflow menu are hidden by default; the cast to MenuBuilder reaches a
        // restricted support-library call, hence the RestrictedApi suppression.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        toggleItem = menu.findItem(R.id.menu_item_toggle);
        toggleItem.setChecked(vibrateEnabled);
        return true;
    }



    /**
     * Turns a code string into a carrier frequency in Hz and an on/off pattern in microseconds,
     * the units ConsumerIrManager.transmit expects. Outlines.listOf splits the input into hex
     * tokens; the first is dropped, the second is parsed in base 16 and passed to Outlines.combine
     * to get the frequency, and each remaining token becomes one pattern entry.
     */
    public final IrCode buildIrCode(String code) {
        ArrayList<String> irList = new ArrayList<>(Outlines.listOf(710, code));
        irList.remove(0);
        double irCodeValue = Outlines.parseValue(irList.remove(0), 16, irList, 0, 0);
        int irCodeFrequency = (int) Outlines.combine(irCodeValue, irCodeValue, 0.241246, 1E06);
        // Integer microseconds per carrier cycle, for example a 40000 Hz carrier gives 1000000 /
        // 40000 = 25. A frequency of 0 throws ArithmeticException, and one above 1000000 gives 0,
        // which makes every pattern entry 0.
        int pulseInterval = 1000000 / irCodeFrequency;
        int[] pattern = new int[irList.size()];
        for (int i = 0; i < irList.size(); i++) {
            // Each token is a count of carrier cycles; with 25 µs per cycle the token "0018" (24)
            // becomes 600 µs. A token that is not hex throws NumberFormatException while onCreate
            // is still running.
            pattern[i] = Integer.parseInt(irList.get(i), 16) * pulseInterval;
        }

        return new IrCode(irCodeFrequency, pattern);
    }

    /**
     * Immutable pair of carrier frequency and pulse pattern; the array is stored as passed, so the
     * caller must not change it later.
     */
    public class IrCode {
        public final int frequency;
        public final int[] pattern;

        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * One instance per button, holding the code that button sends; as an inner class it reaches
     * the activity's vibrator, irManager and fragment manager.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrCode irCode;

        public IrClickListener(IrCode irCode) {
            this.irCode = irCode;
        }

        @Override
        public void onClick(View view) {
            // The feedback setting is read on each tap, so a toggle change takes effect at once
            // without rebuilding the listeners.
            if (remfrag11.this.vibrateEnabled) {
                // A 50 ms pulse; with feedback off, cancel stops any vibration that is still
                // running.
                remfrag11.this.vibrator.vibrate(50);


            } else {
                remfrag11.this.vibrator.cancel();
            }

            // The two conditions are exact opposites, so each tap either transmits or opens the
            // purchase dialog, never both and never neither.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(irCode.frequency, irCode.pattern);

            }
            if (irManager == null || !irManager.hasIrEmitter())
            {
                BuyRemoteFragment fragment = new BuyRemoteFragment();
                // The tag passed to show lets the fragment manager identify this dialog instance.
                fragment.show(getSupportFragmentManager(), StringTable.get(635));
            }
        }
    }

    /**
     * Sets up the window, preferences, ad banner and IR service before wiring the buttons, because
     * each IrClickListener is created with a code that is built right here.
     */
    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE stops screenshots and screen recording of this window and keeps it off
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_remfrag11);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        vibrator = (Vibrator) getSystemService(StringTable.get(636));
        // Kept so the menu dialogs can be built from the activity later on.
        context = this;

        SharedPreferences sharedPreferences = getSharedPreferences(StringTable.get(637), MODE_PRIVATE);
        // Missing preference means feedback on.
        vibrateEnabled = sharedPreferences.getBoolean(StringTable.get(638), true);
        // A long press on power0 brings back the action bar that the reset menu item hides; the
        // normal click listener set on power0 below is separate and still sends its IR code.
        findViewById(R.id.power0).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                getSupportActionBar().show();
                return true;


            }
        });

        // Banner with fixed 50 dp height, added to the layout's container before loading so it can
        // show once the ad arrives.
        adView = new AdView(this, StringTable.get(639), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        // Must be fetched before the listeners run, since each tap reads this field.
        irManager = (ConsumerIrManager) getSystemService(StringTable.get(640));
        // Every code is parsed up front, so a malformed code string makes onCreate throw instead
        // of failing on tap.
        findViewById(R.id.power).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(641) ) ) );
        findViewById(R.id.auto).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(642) ) ) );
        findViewById(R.id.power0).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(643) ) ) );
        findViewById(R.id.power1).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(644) ) ) );
        findViewById(R.id.input).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(645) ) ) );
        findViewById(R.id.picoff).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(646) ) ) );
        findViewById(R.id.volp).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(647) ) ) );
        findViewById(R.id.chp).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(648) ) ) );
        findViewById(R.id.volm).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(649) ) ) );
        findViewById(R.id.chm).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(650) ) ) );
        findViewById(R.id.mute).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(651) ) ) );
        findViewById(R.id.quit).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(652) ) ) );
        findViewById(R.id.bl).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(653) ) ) );
        findViewById(R.id.chp).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(654) ) ) );
        findViewById(R.id.up).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(655) ) ) );
        findViewById(R.id.down).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(656) ) ) );
        findViewById(R.id.left).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(657) ) ) );
        findViewById(R.id.right).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(658) ) ) );
        findViewById(R.id.ok).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(659) ) ) );
        findViewById(R.id.text).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(660) ) ) );
        findViewById(R.id.tv).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(661) ) ) );
        findViewById(R.id.help).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(662) ) ) );
        findViewById(R.id.num1).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(663) ) ) );
        findViewById(R.id.num2).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(664) ) ) );
        findViewById(R.id.num3).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(665) ) ) );
        findViewById(R.id.num4).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(666) ) ) );
        findViewById(R.id.num5).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(667) ) ) );
        findViewById(R.id.num6).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(668) ) ) );
        findViewById(R.id.num7).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(669) ) ) );
        findViewById(R.id.num8).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(670) ) ) );
        findViewById(R.id.num9).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(671) ) ) );
        findViewById(R.id.num0).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(672) ) ) );
        findViewById(R.id.epg).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(673) ) ) );
        findViewById(R.id.photo).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(674) ) ) );
        findViewById(R.id.yellow).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(675) ) ) );
        findViewById(R.id.blue).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(676) ) ) );
        findViewById(R.id.green).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(677) ) ) );
        findViewById(R.id.red).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(678) ) ) );
        findViewById(R.id.subt).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(679) ) ) );
        findViewById(R.id.audio).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(680) ) ) );
        findViewById(R.id.ent).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(681) ) ) );
        findViewById(R.id.pausec).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(682) ) ) );
        findViewById(R.id.stopc).setOnClickListener( new IrClickListener( buildIrCode( StringTable.get(683) ) ) );


    }

    /**
     * The banner is destroyed before super.onDestroy so its resources are released while the
     * activity still exists.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Each handled id returns true to mark the event consumed; anything else falls through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent in;
        switch (item.getItemId()) {

            case R.id.menu_item_help:
                in = new Intent(this,MainActivity.class);
                startActivity(in);
                return true;

            case R.id.menu_item_saverecord:
                in = new Intent(this, AddUser.class);
                startActivity(in);
                return true;

            case R.id.menu_item_exit:
                finish();
                return true;

            // Hides the action bar with a toast; the only way shown to bring it back is the long
            // press on power0.
            case R.id.menu_item_reset:
                Toast.makeText(this, StringTable.get(691), Toast.LENGTH_LONG).show();
                getSupportActionBar().hide();
                return true;

            // Builds an intent whose action, type and extras come from StringTable and Outlines
            // helpers, then wraps it in a chooser so the user picks the app that handles it.
            case R.id.menu_item_share:
                Intent intent = new Intent(StringTable.get(692));
                Outlines.applyToIntent(693, intent);
                String[] recipients = {StringTable.get(694)};
                intent.putExtra(StringTable.get(695), recipients);
                Outlines.addExtra(697, intent, StringTable.get(696), 698);
                startActivity(Intent.createChooser(intent, StringTable.get(699)));
                return true;
            // If no app handles the first intent, ActivityNotFoundException is caught and a second
            // intent with another base URI plus the package name is tried; a failure there is not
            // caught.
            case R.id.rateus:
                try {
                    startActivity(new Intent(StringTable.get(687), Uri.parse(StringTable.get(688) + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(StringTable.get(689), Uri.parse(StringTable.get(690) + getPackageName())));
                }
                return true;

            // The share text is built from the intent and the package name by Outlines helpers,
            // then set as an extra before the chooser opens.
            case R.id.share:
                Intent shareIntent = new Intent(StringTable.get(700));
                String packageName = getApplicationContext().getPackageName();
                StringTable.get(701);
                try {
                    packageName = StringTable.get(702) + packageName;
                } catch (ActivityNotFoundException anfe) {
                    packageName = Outlines.buildString(703, new StringBuilder(), packageName);
                }
                String shareText = Outlines.concat(705, Outlines.fromIntent(704, shareIntent), packageName);
                Outlines.addExtras(707, shareIntent, StringTable.get(706), 708, shareText);
                startActivity(Intent.createChooser(shareIntent, StringTable.get(709)));
                return true;

            case R.id.SM:
                in = new Intent(this, buycoffee.class);
                startActivity(in);
                return true;
            // A dialog with three buttons, each starting its own activity from the application
            // context.
            case R.id.SR:
                final Dialog shopDialog = new Dialog(context);
                shopDialog.setContentView(R.layout.dialog_buy_shop);
                Button dialogButtonRemote = shopDialog.findViewById(R.id.btnRemote);
                dialogButtonRemote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(in);
                    }
                });

                Button dialogButtonFTABox = shopDialog.findViewById(R.id.btnFTABox);
                dialogButtonFTABox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(in);
                    }
                });

                Button dialogButtonShop = shopDialog.findViewById(R.id.btnShop);
                dialogButtonShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(in);
                    }
                });
                shopDialog.show();

                return true;

            // Same pattern as the shop dialog, with three buttons that each open a different
            // activity.
            case R.id.Cinema:
                final Dialog watchDialog = new Dialog(context);
                watchDialog.setContentView(R.layout.dialog_buy_watch);
                Button dialogButtonMovies = watchDialog.findViewById(R.id.btnMovies);
                dialogButtonMovies.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(in);
                    }
                });
                Button dialogButtontvshows = watchDialog.findViewById(R.id.btntvshows);
                dialogButtontvshows.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(in);
                    }
                });
                Button dialogButtontvguide = watchDialog.findViewById(R.id.btntvguide);
                dialogButtontvguide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(in);
                    }
                });
                watchDialog.show();
                return true;

            // Flips the checked state, mirrors it into vibrateEnabled for the running listeners
            // and saves it; apply writes to disk in the background without blocking the UI thread.
            case R.id.menu_item_toggle:
                SharedPreferences.Editor editor = getSharedPreferences(StringTable.get(684), MODE_PRIVATE).edit();

                // isChecked reports the state before this selection, so the checked branch turns
                // feedback off.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                    editor.putBoolean(StringTable.get(685), false);
                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                    editor.putBoolean(StringTable.get(686), true);
                }

                editor.apply();
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Runs whenever the activity leaves the foreground, passing this class, a key and an editor on
     * a private preferences file to Outlines.storeClass, which does the saving.
     */
    @Override
    public void onPause() {
        super.onPause();

        SharedPreferences.Editor editor = getSharedPreferences(StringTable.get(711), MODE_PRIVATE).edit();
        Outlines.storeClass(remfrag11.class, editor, StringTable.get(712));
    }


}
