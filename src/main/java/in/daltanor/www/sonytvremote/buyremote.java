package in.daltanor.www.sonytvremote;

/** Buy screen that shows the buyremote_address shop page. */
public class buyremote extends ShopPage {
    public buyremote() {
        super(R.string.buyremote_address);
    }
}
