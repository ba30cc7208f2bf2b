/*
 * Handles a failed add-user request by closing the AddUser screen's progress dialog and showing a
 * long toast that reports the failure.
 */
package app.interstitial;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.daltanor.www.sonytvremote.AddUser;
import in.daltanor.www.sonytvremote.R;

public class AddUserErrorListener implements Response.ErrorListener {
    public final AddUser user;

    public AddUserErrorListener(AddUser user) {
        this.user = user;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        user.dialog.dismiss();
        // The error is passed as the format argument of the add_user_failed string, so its text
        // appears inside that message.
        Toast.makeText(user, user.getString(R.string.add_user_failed, error), Toast.LENGTH_LONG).show();
    }
}
