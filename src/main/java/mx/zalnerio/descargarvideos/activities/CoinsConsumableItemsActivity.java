/*
 * Sets up the coin store screen: it binds the two item labels and the loading view, then opens a
 * billing connection whose events are handled by ApiCallbacks in mode 1. The product list starts
 * empty, and onCreate does not fill it.
 */
package mx.zalnerio.descargarvideos.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.List;

import app.billing.ProductInfo;
import billing.PurchaseUpdateListener;
import mx.zalnerio.descargarvideos.R;

/** Coin store: the two coin packs with their price and title. */
public class CoinsConsumableItemsActivity extends AppCompatActivity {
    public final String TAG = "CoinsConsumableItems";
    public BillingClient billingClient;
    public final List<ProductInfo> productList = new ArrayList<>();
    public TextView firstItemText;
    public TextView secondItemText;
    public View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins_consumable_items);
        firstItemText = findViewById(R.id.firstItemText);
        secondItemText = findViewById(R.id.secondItemText);
        loadingView = findViewById(R.id.loadingView);
        billingClient = new BillingClient(this, (PurchaseUpdateListener) null);
        // The views are bound before the connection starts, so the callbacks that follow can
        // already reach them.
        billingClient.startConnection(new ApiCallbacks(this, 1));
    }
}
