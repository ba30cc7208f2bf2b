package in.daltanor.www.sonytvremote;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** A buy screen: shows the shop page whose address is the given setting, in a WebView. */
public class ShopPage extends AppCompatActivity {
    public final int address;

    public ShopPage(int address) {
        this.address = address;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView page = new WebView(this);
        setContentView(page);
        page.loadUrl(getString(address));
    }
}
