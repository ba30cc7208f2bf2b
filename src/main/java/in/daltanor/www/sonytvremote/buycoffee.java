package in.daltanor.www.sonytvremote;

/** Buy screen that shows the buycoffee_address shop page. */
public class buycoffee extends ShopPage {
    public buycoffee() {
        super(R.string.buycoffee_address);
    }
}
