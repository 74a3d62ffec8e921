/*
 * Shows one onboarding page built from four arguments: a title, a description, a Lottie animation
 * resource and a background colour string. onCreate copies the arguments into fields, and
 * onCreateView then inflates the layout, checks that each required view exists, wraps the views in
 * a binding and applies the stored values. The lateinit strings are read in onCreateView, so they
 * must already be set there. The binding exists only between onCreateView and onDestroyView.
 */
package onboarding

import databinding.FragmentOnboardingBinding

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView

import mx.zalnerio.descargarvideos.R

class OnboardingFragment : Fragment() {
        private var binding: FragmentOnboardingBinding? = null

        private lateinit var tvTitle: AppCompatTextView
        private lateinit var tvDescription: AppCompatTextView
        private lateinit var image: LottieAnimationView
        private lateinit var layout: RelativeLayout
        private lateinit var mFakeStatusBar: View

        private lateinit var title: String
        private lateinit var description: String
        private var animationRes: Int = 0
        private lateinit var backgroundColor: String

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The arguments are required. Each !! fails if its string key is absent, and param3
            // reads as 0 when missing.
            arguments?.let {
                title = requireArguments().getString("param1")!!
                description = requireArguments().getString("param2")!!
                animationRes = requireArguments().getInt("param3")
                backgroundColor = requireArguments().getString("param4")!!
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val root = inflater.inflate(R.layout.fragment_onboarding, container, false)
            // Id of the view being looked up, reported if it is missing
            var id = R.id.fake_statusbar_view
            val fakeStatusbarView = root.findViewById<View>(R.id.fake_statusbar_view)
            if (fakeStatusbarView != null) {
                // Each step sets id to the next view before looking that view up, so the exception
                // names the first missing view. For example, a missing title reports
                // text_onboarding_title.
                id = R.id.image_onboarding
                val imageOnboarding = root.findViewById<View>(R.id.image_onboarding) as LottieAnimationView?
                if (imageOnboarding != null) {
                    val rootLayout = root as RelativeLayout
                    id = R.id.text_onboarding_description
                    val textDescription = root.findViewById<View>(R.id.text_onboarding_description) as AppCompatTextView?
                    if (textDescription != null) {
                        id = R.id.text_onboarding_title
                        val textTitle = root.findViewById<View>(R.id.text_onboarding_title) as AppCompatTextView?
                        if (textTitle != null) {
                            // The root RelativeLayout is passed twice, once as the root and once
                            // as the layout container.
                            binding = FragmentOnboardingBinding(
                                rootLayout,
                                fakeStatusbarView,
                                imageOnboarding,
                                rootLayout,
                                textDescription,
                                textTitle,
                                8
                            )

                            tvTitle = binding!!.textOnboardingTitle as AppCompatTextView
                            tvDescription = binding!!.textOnboardingDescription as AppCompatTextView
                            image = binding!!.imageOnboarding as LottieAnimationView
                            layout = binding!!.layoutContainer as RelativeLayout
                            mFakeStatusBar = binding!!.fakeStatusbarView as View


                            tvTitle.text = title
                            tvDescription.text = description
                            image.setAnimation(animationRes)
                            image.loop(true)
                            // Color.parseColor accepts the #rrggbb strings the adapter builds. The
                            // page and the fake status bar strip get the same colour.
                            layout.setBackgroundColor(Color.parseColor(backgroundColor))
                            mFakeStatusBar.setBackgroundColor(Color.parseColor(backgroundColor))

                            return rootLayout
                        }
                    }
                }
            }
            // This line is reached only when a lookup returned null. getResourceName turns the
            // last id tried into its full resource name for the message.
            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Drops the view references, so the fragment keeps none of them once its view is
            // destroyed.
            binding = null
        }
    }
