/*
 * Inflates activity_subscription with no parent and keeps its root row, message text and
 * RecyclerView list. inflate finds both views once and passes them to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mx.zalnerio.descargarvideos.R;

/** Views of activity_subscription. */
public final class ActivitySubscriptionBinding {
    public final LinearLayout rootView;
    public final TextView messageView;
    public final RecyclerView listView;

    private ActivitySubscriptionBinding(LinearLayout rootView, TextView messageView, RecyclerView listView) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.listView = listView;
    }

    public static ActivitySubscriptionBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_subscription, null, false);
        // The root must be a LinearLayout or this cast throws. A missing messageView or listView
        // id leaves that field null.
        return new ActivitySubscriptionBinding((LinearLayout) root,
                root.findViewById(R.id.messageView), root.findViewById(R.id.listView));
    }
}
