package mx.zalnerio.descargarvideos.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.List;

import billing.PurchaseUpdateListener;
import databinding.ActivitySubscriptionBinding;

/** Subscription screen: connects to the store and shows the subscription state. */
public class SubscriptionActivity extends AppCompatActivity {
    /** The plan chosen in this screen's dialog. */
    public static int selectedIndex;

    public ActivitySubscriptionBinding binding;
    public BillingClient billingClient;
    /** The subscriptions the store reports as owned. */
    public final List<String> subscriptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        billingClient = new BillingClient(this, (PurchaseUpdateListener) null);
        billingClient.startConnection(new ApiCallbacks(this, 3));
    }
}
