/*
 * Supplies the eleven remote pages to a fragment pager, building a new ad fragment each time the
 * pager asks for a position.
 */
package app.interstitial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemotePagerAdapter extends FragmentPagerAdapter {
    public RemotePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Positions follow the order 0, 00, 1, 10 through 17, so position 1 gives RemoteAdFragment00
     * and position 2 gives RemoteAdFragment1. Position 10 is served by the default branch.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: return new RemoteAdFragment0();
            case 1: return new RemoteAdFragment00();
            case 2: return new RemoteAdFragment1();
            case 3: return new RemoteAdFragment10();
            case 4: return new RemoteAdFragment11();
            case 5: return new RemoteAdFragment12();
            case 6: return new RemoteAdFragment13();
            case 7: return new RemoteAdFragment14();
            case 8: return new RemoteAdFragment15();
            case 9: return new RemoteAdFragment16();
            default: return new RemoteAdFragment17();
        }
    }

    @Override
    public int getCount() {
        // Must stay in step with getItem. With 11 pages the pager asks for positions 0 to 10, and
        // only position 10 reaches the default branch.
        return 11;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are one-based: position 0 gives "Remote 1" and position 10 gives "Remote 11".
        return "Remote " + (position + 1);
    }
}
