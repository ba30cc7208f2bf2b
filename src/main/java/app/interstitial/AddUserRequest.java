/*
 * Volley string request that carries the add-user form. getParams builds the form fields from the
 * device id and key given at construction and from the AddUser screen's requestParam, which it
 * reads each time the fields are built.
 */
package app.interstitial;

import app.res.strings.StringTable;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import in.daltanor.www.sonytvremote.AddUser;

import java.util.HashMap;
import java.util.Map;

public class AddUserRequest extends StringRequest {
    public final AddUser user;
    public final String deviceId;
    public final String deviceKey;

    public AddUserRequest(AddUser user, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String deviceId, String deviceKey) {
        super(method, url, listener, errorListener);
        this.user=user;
        this.deviceId = deviceId;
        this.deviceKey = deviceKey;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Field names come from StringTable entries 0, 2, 3 and 4. Only the first field has a
        // fixed value, which is taken from entry 1.
        params.put(StringTable.get(0), StringTable.get(1));
        params.put(StringTable.get(2), deviceId);
        params.put(StringTable.get(3), deviceKey);
        params.put(StringTable.get(4), user.requestParam);

        return params;
    }
}
