package in.daltanor.www.sonytvremote;

/** Buy screen that shows the buymovies_address shop page. */
public class buymovies extends ShopPage {
    public buymovies() {
        super(R.string.buymovies_address);
    }
}
