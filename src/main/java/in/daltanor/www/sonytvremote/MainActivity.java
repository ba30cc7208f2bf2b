/*
 * Inflates the main layout and gives its ViewPager a RemotePagerAdapter bound to this activity's
 * support fragment manager; the adapter decides how many pages there are and what each one shows.
 */
package in.daltanor.www.sonytvremote;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.interstitial.RemotePagerAdapter;

/** The launcher: a page per remote, titled above the pages. */
public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new RemotePagerAdapter(getSupportFragmentManager()));
    }
}
