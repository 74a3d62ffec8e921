// Stand-in for the ads SDK's ad screen: an empty fragment, as no ad is shown.
package adscreen

import androidx.fragment.app.Fragment

class AdScreenFragment : Fragment()
