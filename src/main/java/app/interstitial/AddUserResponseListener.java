/*
 * Handles a successful add-user request by closing the given progress dialog and showing the
 * returned response text as a long toast on the AddUser screen.
 */
package app.interstitial;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import in.daltanor.www.sonytvremote.AddUser;

public class AddUserResponseListener implements Response.Listener<String> {
    public final AddUser user;
    public final ProgressDialog dialog;

    public AddUserResponseListener(AddUser user, ProgressDialog dialog) {
        this.user = user;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        Toast.makeText(user, response, Toast.LENGTH_LONG).show();
    }
}
