/*
 * Bottom sheet with two purchase buttons. One starts the buyremote activity and the other starts
 * the buywhat2watch activity, each through an explicit intent built from the hosting activity.
 */
package app.interstitial;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.daltanor.www.sonytvremote.R;
import in.daltanor.www.sonytvremote.buyremote;
import in.daltanor.www.sonytvremote.buywhat2watch;

public class BuyRemoteFragment extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        // attachToRoot is false because the framework attaches the returned view itself.
        View view=inflater.inflate(R.layout.buyremotefrag,container,false);
        Button btnsubbuy = view.findViewById(R.id.btn_buy_remote);
        Button btnwatchsubbuy = view.findViewById(R.id.btn_buy_what2watch);
        // Each listener only launches its activity; nothing here dismisses the sheet.
        btnsubbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), buyremote.class);

                startActivity(i);
            }
        });
        btnwatchsubbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), buywhat2watch.class);

                startActivity(i);
            }
        });
        return view;
    }
}
