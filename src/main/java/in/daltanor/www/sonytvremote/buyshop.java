package in.daltanor.www.sonytvremote;

/** Buy screen that shows the buyshop_address shop page. */
public class buyshop extends ShopPage {
    public buyshop() {
        super(R.string.buyshop_address);
    }
}
