/*
 * Tests the remote pages on the launcher screen and how one remote behaves on a phone with no IR
 * transmitter. launch() is shared with the other tests: it asks the package manager for the launch
 * intent, so the manifest's launcher entry, not a fixed class, decides what starts. The page test
 * walks all eleven pages in order, checking each title, button id and started class against one
 * list of suffixes. The last test builds remfrag00 only partway and sets its fields by hand.
 */
package in.daltanor.www.sonytvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.interstitial.BuyRemoteFragment;

@RunWith(RobolectricTestRunner.class)
public class RemoteListTest {
    /** Starts the activity that the launcher would start for this package. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent names the activity class; asSubclass throws at once if that class is
        // not an Activity.
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the activity it returns
        // is fully shown.
        return Robolectric.buildActivity(activity, launcher).setup();
    }

    @Test
    public void elevenTitledPagesEachOpenTheirRemote() throws Exception {
        ActivityController<? extends Activity> app = launch();
        MainActivity main = (MainActivity) app.get();
        ViewPager pager = main.findViewById(R.id.pager);
        PagerAdapter pages = pager.getAdapter();
        assertEquals(11, pages.getCount());

        // Suffixes in page order: page 2 uses 00, giving btn_ad_rem00 and remfrag00, and page 4
        // uses 10.
        String[] remotes = {"0", "00", "1", "10", "11", "12", "13", "14", "15", "16", "17"};
        for (int i = 0; i < remotes.length; i++) {
            assertEquals("Remote " + (i + 1), pages.getPageTitle(i));
            // Idling after the switch lets the pager attach the new page's fragment before its
            // button is looked up.
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            // A missing id resource gives 0, and findViewById then returns null, so the click
            // fails.
            int button = main.getResources().getIdentifier("btn_ad_rem" + remotes[i], "id", main.getPackageName());
            main.findViewById(button).performClick();
            assertEquals(MainActivity.class.getPackage().getName() + ".remfrag" + remotes[i],
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The pages' onDestroy must hand on to Fragment's, or the fragment manager throws here.
        app.pause().stop().destroy();
    }

    @Test
    public void keyOnPhoneWithoutIrServiceShowsPurchasePrompt() {
        ActivityController<remfrag00> controller = Robolectric.buildActivity(remfrag00.class);
        try {
            controller.create();
        } catch (RuntimeException expected) {
            // Stops at its first IR code, which this build does not hold; the screen is up by then.
        }
        remfrag00 remote = controller.get();
        // The vibrator is set by hand, and irManager is cleared so the phone looks like it has no
        // IR service.
        remote.vibrator = remote.getSystemService(Vibrator.class);
        remote.irManager = null;
        remote.new IrClickListener(remote.new IrCode(38000, new int[]{500, 500}))
                .onClick(remote.findViewById(R.id.ButtonPower));
        // Commits the sheet that the click showed, so it is the first fragment in the manager when
        // checked.
        remote.getSupportFragmentManager().executePendingTransactions();
        assertTrue(remote.getSupportFragmentManager().getFragments().get(0) instanceof BuyRemoteFragment);
    }
}
