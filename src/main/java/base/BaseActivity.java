package base;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;

import premium.PremiumApiClient;

/** Common base of the app's main screens and galleries. */
public class BaseActivity extends AppCompatActivity {

    /** A subscription the store reports as owned: the app is premium (no ads). */
    public void handlesAlreadyPurchased(Purchase purchase) {
        new PremiumApiClient(this).reportStatus("ppp");
    }
}
