package mx.zalnerio.descargarvideos.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;

import billing.PurchaseUpdateListener;
import databinding.ActivitySubscriptionBinding;

/** Subscription screen: connects to the store and shows the subscription state. */
public class SubscriptionActivity extends AppCompatActivity {
    /** The plan chosen in this screen's dialog. */
    public static int selectedIndex;

    public ActivitySubscriptionBinding binding;
    public BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        billingClient = new BillingClient(this, (PurchaseUpdateListener) null);
    }
}
