/*
 * Checks the buy screens two ways: that the sheet's buttons start the matching activities, and
 * that each ShopPage subclass loads into its WebView the address held in the string resource named
 * after the class. The second test depends on the rule class name plus _address, so renaming
 * either a class or its resource breaks it.
 */
package in.daltanor.www.sonytvremote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.interstitial.BuyRemoteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyScreensTest {
    @Test
    public void theSheetsButtonsOpenTheirBuyScreens() throws Exception {
        MainActivity main = (MainActivity) RemoteListTest.launch().get();
        BuyRemoteFragment sheet = new BuyRemoteFragment();
        sheet.show(main.getSupportFragmentManager(), "buy");
        // Idling runs the pending fragment transaction, so the sheet has a view before its buttons
        // are clicked.
        shadowOf(Looper.getMainLooper()).idle();

        sheet.getView().findViewById(R.id.btn_buy_remote).performClick();
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // click just made.
        assertEquals(buyremote.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        sheet.getView().findViewById(R.id.btn_buy_what2watch).performClick();
        assertEquals(buywhat2watch.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachBuyScreenLoadsTheAddressOfItsSetting() {
        Class<?>[] screens = {buyremote.class, buywhat2watch.class, buyftabox.class, buyshop.class,
                buymovies.class, buytvshows.class, buytvguide.class, buycoffee.class};
        for (Class<?> screen : screens) {
            Activity shop = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // ShopPage sets the WebView as the whole content view, which makes it the first child
            // of android.R.id.content.
            WebView page = (WebView) ((ViewGroup) shop.findViewById(android.R.id.content)).getChildAt(0);
            String setting = screen.getSimpleName() + "_address";
            // For buyremote this looks up buyremote_address; getIdentifier returns 0 when no such
            // resource exists, and getString(0) then throws.
            int address = shop.getResources().getIdentifier(setting, "string", shop.getPackageName());
            // The setting name is the assertion message, so a failure names the screen.
            assertEquals(setting, shop.getString(address), shadowOf(page).getLastLoadedUrl());
        }
    }
}
