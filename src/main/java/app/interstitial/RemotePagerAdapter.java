package app.interstitial;

public class RemotePagerAdapter extends b.k.a.q {
    public RemotePagerAdapter(b.k.a.j fm) {
        super(fm);
    }

    @Override
    public int a() {
        return 20;
    }

    @Override
    public CharSequence a(int position) {
        // Titles are one-based: position 0 gives "Remote 1" and position 19 gives "Remote 20".
        return "Remote " + (position + 1);
    }
}
