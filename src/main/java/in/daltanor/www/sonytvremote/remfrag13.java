/*
 * Turns on-screen keys into infrared transmissions for a TV remote screen, with a banner ad and an
 * options menu that opens dialogs, other screens, rating, sharing and email. In onCreate each raw
 * signal string is parsed once by parseIrSignal into an IrSignal (carrier frequency plus pulse
 * pattern), and each key view gets an IrClickListener holding that signal. The vibrationEnabled
 * field is the shared state: onCreate reads it from preferences, onCreateOptionsMenu shows it as
 * the check mark, the toggle menu item flips it, and every IrClickListener reads it on each click.
 * onCreate must run before any click, since the listeners use the vibrator and irManager fields it
 * assigns.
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
import common.app.base.util.Helpers;
import app.res.strings.StringTable;

import java.util.ArrayList;

public class remfrag13 extends AppCompatActivity
{

    /**
     * Created and added to the banner container in onCreate and released in onDestroy; stays null
     * if onCreate fails before creating it.
     */
    public AdView adView;

    public boolean vibrationEnabled;//Boolean value for vibration option Enabled/Disabled using SharedPreferences
    public MenuItem vibrationItem;//For the Option in Menu
    public Vibrator vibrator;//For Vibration Functionality
    public Context activityContext;//The current activity context i.e. this

    //IR Transmitter object
    public ConsumerIrManager irManager;

    //Loads string table entries when the class is initialised
    static
    {
        // The return values are discarded, so this block runs only for the side effects of
        // StringTable.get, once when the class is first loaded.
        StringTable.get(937);
        StringTable.get(938);
        StringTable.get(939);
        StringTable.get(940);
        StringTable.get(941);
        StringTable.get(942);
        StringTable.get(943);
        StringTable.get(944);
        StringTable.get(945);
        StringTable.get(946);
        StringTable.get(947);
        StringTable.get(948);
        StringTable.get(949);
        StringTable.get(950);
        StringTable.get(951);
        StringTable.get(952);
        StringTable.get(953);
        StringTable.get(954);
        StringTable.get(955);
        StringTable.get(956);
        StringTable.get(957);
        StringTable.get(958);
        StringTable.get(959);
        StringTable.get(960);
        StringTable.get(961);
        StringTable.get(962);
        StringTable.get(963);
        StringTable.get(964);
        StringTable.get(965);
        StringTable.get(966);
        StringTable.get(967);
        StringTable.get(968);
        StringTable.get(969);
        StringTable.get(970);
        StringTable.get(971);
        StringTable.get(972);
        StringTable.get(973);
        StringTable.get(974);
        StringTable.get(975);
        StringTable.get(976);
        StringTable.get(977);
        StringTable.get(978);
        StringTable.get(979);
        StringTable.get(980);
    }

    /**
     * Holds one ready-to-send signal in the form ConsumerIrManager.transmit takes: the carrier
     * frequency in hertz and alternating on/off durations in microseconds.
     */
    public class IrSignal
    {//Class to store the IR signal
        public final int frequency;
        /**
         * The array is stored as passed, not copied, so changing it later would change what is
         * transmitted.
         */
        public final int[] pattern;

        public IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Suppresses the warning for MenuBuilder.setOptionalIconsVisible, which is an AppCompat API
     * restricted to the library itself.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_remfrag11, menu);
        //Modification for the Menu Items Icons
        if(menu instanceof MenuBuilder)
        {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }

        // Uses vibrationEnabled, which onCreate has already read from preferences, because the
        // menu is created after onCreate; if the inflated menu lacks this item, findItem returns
        // null and the next line throws.
        vibrationItem = menu.findItem(R.id.menu_item_toggle);//getting the Vibration Option item
        vibrationItem.setChecked(vibrationEnabled);//Settings the value to the vibration option

        // Returning true makes the menu display.
        return true;
    }

    /**
     * Called only from onCreate, once per key, so all parsing happens at screen creation and none
     * at click time. A malformed string throws (IndexOutOfBoundsException when fewer than two
     * tokens remain to remove, NumberFormatException for a non-hex pattern token,
     * ArithmeticException when the frequency is zero), and that stops onCreate.
     */
    public final IrSignal parseIrSignal(String reading)
    {//Utility method to parse the IR Signal Raw data
        // Splits the reading into tokens; the first token is dropped unused, the second is
        // consumed for the frequency, and every token after it becomes one pattern entry.
        ArrayList<String> rawSignals = new ArrayList<>(Helpers.splitList(934, reading));
        rawSignals.remove(0);

        // The token is read as base 16 and removed from the list, so the loop below sees only
        // pattern tokens.
        double value = Helpers.parseNumber(rawSignals.remove(0), 16, rawSignals, 0, 0);
        // The cast truncates the computed value to whole hertz.
        int frequency = (int) Helpers.computeFrequency(value, value, 0.241246, 1E06);
        // Length of one carrier cycle in whole microseconds, truncated by integer division; for
        // example 38000 Hz gives 1000000 / 38000 = 26, not 26.3, and 40000 Hz gives 25.
        int pulseLength = 1000000 / frequency;

        // One entry per remaining token, so an odd or even count is passed to transmit exactly as
        // read.
        int[] pattern = new int[rawSignals.size()];
        for (int i = 0; i < rawSignals.size(); i++)
        {
            // Each token is a hex count of carrier cycles; with 40000 Hz, the token "0018" is 24
            // cycles, giving 24 * 25 = 600 microseconds.
            pattern[i] = Integer.parseInt(rawSignals.get(i), 16) * pulseLength;
        }
        return new IrSignal(frequency, pattern);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The window flag set next must be applied before setContentView, while the window is
        // being set up.
        super.onCreate(savedInstanceState);

        //Prevents screenshots and recent-apps previews of this screen
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.activity_remfrag13);
        // Shows the up arrow in the action bar; the reset menu item hides that bar and a long
        // press on key_666 shows it again.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Setting the Global Variables
        vibrator = (Vibrator) getSystemService(StringTable.get(861));
        // Kept so the menu dialogs can be built from this activity; a Dialog needs an activity
        // context to attach its window.
        activityContext = this;
        SharedPreferences sharedPref = getSharedPreferences(StringTable.get(862), Context.MODE_PRIVATE);
        // Defaults to true, so vibration is on until the user turns it off.
        vibrationEnabled = sharedPref.getBoolean(StringTable.get(863), true);

        //Setting up Debug Activity
        findViewById(R.id.key_666).setOnLongClickListener(new View.OnLongClickListener() {
            // Returning true consumes the long press, so the click listener set on this same view
            // further down does not also fire when the finger is lifted.
            @Override
            public boolean onLongClick(View v) {
                // Restores the action bar hidden by the reset menu item.
                getSupportActionBar().show();
                return true;
            }
        });

        // Banner ad of fixed 50 dp height; loadAd is asynchronous, so the container may stay empty
        // until an ad arrives.
        adView = new AdView(this, StringTable.get(864), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout.
        adContainer.addView(adView);
        // Request an ad.
        adView.loadAd();

        // Getting the IR Service
        irManager = (ConsumerIrManager) getSystemService(StringTable.get(865));
        // getSystemService may return null here on devices without IR support; IrClickListener
        // checks for null before every transmit. Each listener keeps its own parsed signal, and
        // setting a click listener replaces any earlier one on the same view.
        findViewById(R.id.key_653).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(866))));
        findViewById(R.id.key_632).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(867))));
        findViewById(R.id.key_666).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(868))));
        findViewById(R.id.key_667).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(869))));
        findViewById(R.id.key_651).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(870))));
        findViewById(R.id.key_717).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(871))));
        findViewById(R.id.key_705).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(872))));
        findViewById(R.id.key_649).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(873))));
        findViewById(R.id.key_619).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(874))));
        findViewById(R.id.key_617).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(875))));
        findViewById(R.id.key_689).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(876))));
        findViewById(R.id.key_688).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(877))));
        findViewById(R.id.key_610).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(878))));
        findViewById(R.id.key_649).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(879))));
        findViewById(R.id.key_721).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(880))));
        findViewById(R.id.key_580).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(881))));
        findViewById(R.id.key_727).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(882))));
        findViewById(R.id.key_697).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(883))));
        findViewById(R.id.key_604).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(884))));
        findViewById(R.id.key_677).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(885))));
        findViewById(R.id.key_624).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(886))));
        findViewById(R.id.key_725).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(887))));
        findViewById(R.id.key_585).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(888))));
        findViewById(R.id.key_709).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(889))));
        findViewById(R.id.key_664).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(890))));
        findViewById(R.id.key_681).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(891))));
        findViewById(R.id.key_654).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(892))));
        findViewById(R.id.key_718).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(893))));
        findViewById(R.id.key_637).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(894))));
        findViewById(R.id.key_650).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(895))));
        findViewById(R.id.key_683).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(896))));
        findViewById(R.id.key_607).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(897))));
        findViewById(R.id.key_628).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(898))));
        findViewById(R.id.key_668).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(899))));
        findViewById(R.id.key_657).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(900))));
        findViewById(R.id.key_647).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(901))));
        findViewById(R.id.key_682).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(902))));
        findViewById(R.id.key_661).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(903))));
        findViewById(R.id.key_616).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(904))));
        findViewById(R.id.key_646).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(905))));
        findViewById(R.id.key_696).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(906))));
        findViewById(R.id.key_687).setOnClickListener(new IrClickListener(parseIrSignal(StringTable.get(907))));
    }

    //Class for Extending ClickListener for specific functionality
    public class IrClickListener implements View.OnClickListener
    {
        /**
         * Fixed at construction, so one listener always sends the same signal.
         */
        public final IrSignal signal;
        public IrClickListener(IrSignal signal) {
            this.signal = signal;
        }
        @Override
        public void onClick(View v) {
            // Vibration feedback comes before sending, and it occurs even when the purchase dialog
            // is shown instead of a transmission.
            if(vibrationEnabled)
            {
                // A 50 millisecond pulse per key press.
                vibrator.vibrate(50);
            }
            else
            {
                // Stops any vibration still running when the option is off.
                vibrator.cancel();
            }
            if (irManager != null && irManager.hasIrEmitter()) {
                // Sends the pattern once per click; holding a key does not repeat it.
                irManager.transmit(signal.frequency, signal.pattern);
            }
            // The exact opposite of the condition above, so each click either transmits or shows
            // the purchase dialog, never both.
            if (irManager == null || !irManager.hasIrEmitter())
            {
                BuyRemoteFragment buyRemoteFragment = new BuyRemoteFragment();
                // The tag names the fragment in the fragment manager; a new instance is created on
                // every click without an emitter.
                buyRemoteFragment.show(getSupportFragmentManager(), StringTable.get(860));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ad before the activity is torn down; the null check covers an onCreate that
        // failed before creating it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Runs every time this screen leaves the foreground, not only when it closes.
        super.onPause();
        //Storing data in SharedPreference
        SharedPreferences.Editor editor = getSharedPreferences(StringTable.get(935), Context.MODE_PRIVATE).edit();
        // Records this activity's class through the given editor; whether and how the change is
        // saved is left to the helper.
        Helpers.saveClassName(remfrag13.class, editor, StringTable.get(936));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        Intent i;
        switch (item.getItemId()) {
            // Flips the check mark, the field and the stored flag together, so open key listeners
            // see the new setting on their next click without reloading preferences.
            case R.id.menu_item_toggle:
                SharedPreferences.Editor editor = getSharedPreferences(StringTable.get(908), MODE_PRIVATE).edit();
                if(item.isChecked())
                {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor.putBoolean(StringTable.get(909), false);
                }
                else
                {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(StringTable.get(910), true);
                }
                // apply writes in the background; the field is already updated, so nothing waits
                // for the write.
                editor.apply();
                return true;
            case R.id.menu_item_help:
                // Starts MainActivity on top of this screen without finishing it.
                i = new Intent(this, MainActivity.class);
                startActivity(i);
                return true;
            case R.id.menu_item_exit:
                // Closes only this activity; onPause and onDestroy still run.
                finish();
                return true;
            case R.id.menu_item_reset:
                // Shows a long toast and then hides the action bar, so this menu is out of reach
                // until a long press on key_666 shows the bar again.
                Toast.makeText(remfrag13.this, StringTable.get(915), Toast.LENGTH_LONG).show();
                getSupportActionBar().hide();
                return true;
            case R.id.SR:
                // Builds a fresh dialog on each selection; its three buttons each start a separate
                // activity and leave the dialog open behind it.
                final Dialog shopDialog = new Dialog(activityContext);
                shopDialog.setContentView(R.layout.dialog_buy_shop);
                Button amazonbtn = shopDialog.findViewById(R.id.btnRemote);
                amazonbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(i);
                    }
                });
                Button flipkartbtn = shopDialog.findViewById(R.id.btnFTABox);
                flipkartbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(i);
                    }
                });
                Button officialbtn = shopDialog.findViewById(R.id.btnShop);
                officialbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(i);
                    }
                });
                shopDialog.show();
                return true;
            case R.id.menu_item_saverecord:
                i = new Intent(this, AddUser.class);
                startActivity(i);
                return true;
            case R.id.Cinema:
                // Same layout and flow as the shop dialog above, with three buttons that each
                // start their own screen.
                final Dialog watchDialog = new Dialog(activityContext);
                watchDialog.setContentView(R.layout.dialog_buy_watch);
                Button watchmoviesbtn = watchDialog.findViewById(R.id.btnMovies);
                watchmoviesbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(i);
                    }
                });
                Button watchtvseriesbtn = watchDialog.findViewById(R.id.btntvshows);
                watchtvseriesbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(i);
                    }
                });
                Button tvguidebtn = watchDialog.findViewById(R.id.btntvguide);
                tvguidebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(i);
                    }
                });
                watchDialog.show();
                return true;
            case R.id.rateus:
                // If no installed app handles the first intent, startActivity throws
                // ActivityNotFoundException and the second intent, built the same way with this
                // package name, is tried instead.
                try{
                    Intent rate = new Intent(StringTable.get(911), Uri.parse(StringTable.get(912) +getPackageName()));
                    startActivity(rate);
                }catch(ActivityNotFoundException anfe){
                    Intent rate = new Intent(StringTable.get(913), Uri.parse(StringTable.get(914)+ getPackageName()));
                    startActivity(rate);
                } return true;
            case R.id.SM:
                // Opens a screen inside this app rather than an external link.
                i = new Intent(this, buycoffee.class);
                startActivity(i);
                return true;
            case R.id.share:
                // The share text is built from this app's package name, so it stays correct if the
                // package is renamed.
                Intent shareapp=new Intent(StringTable.get(924));
                String appLink = getApplicationContext().getPackageName();
                // The return value is discarded.
                StringTable.get(925);
                try {
                    appLink = StringTable.get(926)+appLink;
                } catch (ActivityNotFoundException exception) {
                    appLink = Helpers.concat(927, new StringBuilder(), appLink);
                }
                String shareText = Helpers.concat(929, Helpers.newBuilder(928, shareapp), appLink);
                Helpers.fillShareIntent(931, shareapp, StringTable.get(930), 932, shareText);
                // A chooser lets the user pick the target app on each share instead of using a
                // saved default.
                i = Intent.createChooser(shareapp, StringTable.get(933));
                startActivity(i);
                return true;
            case R.id.menu_item_share:
                // The recipient list is passed as a one-element String array under the key from
                // the string table.
                Intent email=new Intent(StringTable.get(916));
                Helpers.prepareIntent(917, email);
                String[] to = {StringTable.get(918)};
                email.putExtra(StringTable.get(919), to);
                Helpers.putExtraString(921, email, StringTable.get(920), 922);
                // Wrapped in a chooser so the user picks which app sends the message.
                i = Intent.createChooser(email, StringTable.get(923));
                startActivity(i);
                return true;
            default:
                // Items not matched above go to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }
}
