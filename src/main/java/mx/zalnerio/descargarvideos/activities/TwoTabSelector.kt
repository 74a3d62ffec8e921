/*
 * Maps tab index 0 or 1 to the same view-pager page; other indices do nothing.
 */
package mx.zalnerio.descargarvideos.activities

class TwoTabSelector(private val activity: MainActivity) : (Int) -> Unit {

    override fun invoke(position: Int) {
        when (position) {
            0 -> activity.binding.viewpagerMain.setCurrentItem(0)
            1 -> activity.binding.viewpagerMain.setCurrentItem(1)
        }
    }
}
