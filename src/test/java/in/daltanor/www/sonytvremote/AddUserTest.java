/*
 * Robolectric tests of the add-user form: the empty-field check, the failure path when a real send
 * is queued, and the response listener on its own. Each test builds a fresh activity. The second
 * test polls the main looper because Volley delivers its error there only after its worker thread
 * has handled the request.
 */
package in.daltanor.www.sonytvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.interstitial.AddUserResponseListener;

@RunWith(RobolectricTestRunner.class)
public class AddUserTest {
    @Test
    public void anEmptyFieldShowsItsErrorAndSendsNothing() {
        AddUser form = Robolectric.buildActivity(AddUser.class).setup().get();
        form.findViewById(R.id.add_user_button).performClick();

        EditText field = form.findViewById(R.id.add_user_field);
        // The error text must match the add_user_empty resource, and both public fields must still
        // be null, which shows the click returned early.
        assertEquals(form.getString(R.string.add_user_empty), field.getError().toString());
        assertNull(form.requestParam);
        assertNull(form.dialog);
    }

    @Test
    public void aFilledFieldEndsWithTheFailureShownAndTheDialogClosed() throws Exception {
        AddUser form = Robolectric.buildActivity(AddUser.class).setup().get();
        ((EditText) form.findViewById(R.id.add_user_field)).setText("alice");
        form.findViewById(R.id.add_user_button).performClick();
        // A set requestParam and a showing dialog show that the click passed the empty check.
        assertEquals("alice", form.requestParam);
        assertTrue(form.dialog.isShowing());

        // The field names come from the hidden-string lookup (null here), so Volley refuses the
        // request on its own thread and delivers the error on the main looper.
        for (int wait = 0; wait < 200 && form.dialog.isShowing(); wait++) {
            // At most 200 rounds of 50 ms, about ten seconds; idling the main looper each round
            // lets the queued error callback run.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(form.dialog.isShowing());
        // The error listener must both close the dialog and toast a message starting with the
        // failure text.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Adding the user failed"));
    }

    @Test
    public void aReplyClosesTheDialogAndIsShown() {
        AddUser form = Robolectric.buildActivity(AddUser.class).setup().get();
        // A dialog made by hand lets the listener be checked with no network; onResponse must
        // dismiss it and toast the reply exactly as given.
        ProgressDialog dialog = ProgressDialog.show(form, null, "");
        new AddUserResponseListener(form, dialog).onResponse("added");
        assertFalse(dialog.isShowing());
        assertEquals("added", ShadowToast.getTextOfLatestToast());
    }
}
