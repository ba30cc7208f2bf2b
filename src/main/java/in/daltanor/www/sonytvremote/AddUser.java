/*
 * Each button press checks the single text field, then queues a Volley POST and shows a progress
 * dialog that is handed to the response listener. The typed text and the dialog go into public
 * fields only after the empty check passes, so a caller can tell whether a send began. The queue
 * is created in onCreate and stopped in onDestroy, so its worker threads live only as long as the
 * screen.
 */
package in.daltanor.www.sonytvremote;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.interstitial.AddUserErrorListener;
import app.interstitial.AddUserRequest;
import app.interstitial.AddUserResponseListener;

/**
 * The add-user form: one field and one button. A filled field is sent as an AddUserRequest, with
 * this device's id and key, to the address in the add_user_address setting.
 */
public class AddUser extends AppCompatActivity {
    public String requestParam;
    public ProgressDialog dialog;
    public RequestQueue queue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        queue = Volley.newRequestQueue(this);
        final EditText field = findViewById(R.id.add_user_field);
        findViewById(R.id.add_user_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = field.getText().toString();
                // An empty field only gets an error and returns; the fields, dialog and queue stay
                // untouched.
                if (text.isEmpty()) {
                    field.setError(getString(R.string.add_user_empty));
                    return;
                }
                requestParam = text;
                dialog = ProgressDialog.show(AddUser.this, null, getString(R.string.add_user_sending));
                // ANDROID_ID and Build.SERIAL go into the request together with the address from
                // the add_user_address resource.
                String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                queue.add(new AddUserRequest(AddUser.this, Request.Method.POST, getString(R.string.add_user_address),
                        new AddUserResponseListener(AddUser.this, dialog), new AddUserErrorListener(AddUser.this),
                        deviceId, Build.SERIAL));
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stopping the queue ends its dispatcher threads before the activity is torn down.
        queue.stop();
        super.onDestroy();
    }
}
