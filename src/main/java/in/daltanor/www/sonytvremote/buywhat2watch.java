package in.daltanor.www.sonytvremote;

/** Buy screen that shows the buywhat2watch_address shop page. */
public class buywhat2watch extends ShopPage {
    public buywhat2watch() {
        super(R.string.buywhat2watch_address);
    }
}
