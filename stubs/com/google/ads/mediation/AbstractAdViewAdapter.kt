// Stand-in for the AdMob mediation adapter type (ads SDK); only a library role names it, nothing constructs it.
package com.google.ads.mediation

abstract class AbstractAdViewAdapter
