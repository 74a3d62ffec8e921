package databinding

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView

/** Views of R.layout.fragment_onboarding. */
class FragmentOnboardingBinding(
    val root: RelativeLayout,
    val fakeStatusbarView: View,
    val imageOnboarding: LottieAnimationView,
    val layoutContainer: RelativeLayout,
    val textOnboardingDescription: AppCompatTextView,
    val textOnboardingTitle: AppCompatTextView,
    flags: Int,
)
