package app.interstitial;

import in.daltanor.www.sonytvremote.AddUser;

/**
 * Keeps the user that a failed request belongs to.
 */
public class AddUserErrorListener implements c.a.c.p.a_2 {
    public final AddUser user;

    public AddUserErrorListener(AddUser user) {
        this.user = user;
    }
}
