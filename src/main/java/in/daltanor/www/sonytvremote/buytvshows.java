package in.daltanor.www.sonytvremote;

/** Buy screen that shows the buytvshows_address shop page. */
public class buytvshows extends ShopPage {
    public buytvshows() {
        super(R.string.buytvshows_address);
    }
}
