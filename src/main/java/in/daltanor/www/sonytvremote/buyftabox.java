package in.daltanor.www.sonytvremote;

/** Buy screen that shows the buyftabox_address shop page. */
public class buyftabox extends ShopPage {
    public buyftabox() {
        super(R.string.buyftabox_address);
    }
}
