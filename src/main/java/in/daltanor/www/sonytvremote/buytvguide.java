package in.daltanor.www.sonytvremote;

/** Buy screen that shows the buytvguide_address shop page. */
public class buytvguide extends ShopPage {
    public buytvguide() {
        super(R.string.buytvguide_address);
    }
}
