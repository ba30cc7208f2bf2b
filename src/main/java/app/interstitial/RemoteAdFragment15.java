/*
 * Remote page whose ad button opens the remfrag15 activity, showing an interstitial ad first when
 * one has loaded. onCreateView builds the ad, starts loading it and wires the button, and
 * onDestroy releases the ad. The tap ends at remfrag15 either way: directly when no ad is ready,
 * or once the shown ad is closed.
 */
package app.interstitial;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import in.daltanor.www.sonytvremote.R;
import in.daltanor.www.sonytvremote.remfrag15;

public class RemoteAdFragment15 extends Fragment {
    /**
     * Null until onCreateView first runs, which is why onDestroy checks it before calling
     * destroy().
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onDestroy()
    {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        View view=inflater.inflate(R.layout.fragment_remote_15,container,false);
        // A new ad is built on each view inflation, bound to the hosting activity and this page's
        // placement string.
        interstitialAd = new InterstitialAd(getActivity(), "FB_PLACEMENT_ID_REMOTE_15");
        // Set the listeners
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            // Only path onward from a shown ad: the click handler stops after show(), so without
            // this start the user stays on this page.
            @Override
            public void onInterstitialDismissed(Ad ad) {

                Intent i = new Intent(getActivity(), remfrag15.class);
                startActivity(i);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Loading starts with the view so the ad can be ready by the first tap. onError is empty,
        // so a failed load just leaves taps on the direct path.
        interstitialAd.loadAd();
        ImageButton btnad = view.findViewById(R.id.btn_ad_rem15);
        btnad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if interstitialAd has been loaded successfully
                if(!interstitialAd.isAdLoaded()) {
                    // Direct path: with no ad ready, open remfrag15 now and return before show().
                    Intent i = new Intent(getActivity(), remfrag15.class);
                    startActivity(i);
                    return;
                }
                interstitialAd.show();

            }
        });
        return view;
    }
}
