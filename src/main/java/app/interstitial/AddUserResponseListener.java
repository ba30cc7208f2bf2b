package app.interstitial;

import android.app.ProgressDialog;

import in.daltanor.www.sonytvremote.AddUser;

/**
 * Holds the user and the progress dialog so a response can reach both.
 */
public class AddUserResponseListener implements c.a.c.p.b_2<String> {
    public final AddUser user;
    public final ProgressDialog dialog;

    public AddUserResponseListener(AddUser user, ProgressDialog dialog) {
        this.user = user;
        this.dialog = dialog;
    }
}
