/*
 * Maps tab index 0, 1 or 2 to the same page of the main view pager; other indices are ignored.
 */
package mx.zalnerio.descargarvideos.activities

class ThreeTabSelector(private val activity: MainActivity) : (Int) -> Unit {

    override fun invoke(position: Int) {
        when (position) {
            0 -> activity.binding.viewpagerMain.setCurrentItem(0)
            1 -> activity.binding.viewpagerMain.setCurrentItem(1)
            2 -> activity.binding.viewpagerMain.setCurrentItem(2)
        }
    }
}
