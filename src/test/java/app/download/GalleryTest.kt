/*
 * Exercises the gallery screens under Robolectric by writing files with chosen ages into external
 * storage folders, then building GalleryActivityNewUi or GalleryActivity and checking what their
 * list fragments show. The new UI tests select a tab or pager page, look up the single matching
 * fragment, and check item order, the empty text and deletion from a row's delete button. Other
 * tests cover the tutorial dialog, the bioSwitch preference, and the old status gallery's preview
 * and refresh. Results can arrive after setup returns, so checks go through await, which drives
 * the main looper while polling.
 */
package app.download

import android.content.Context
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.GalleryActivity
import mx.zalnerio.descargarvideos.activities.newUi.GalleryActivityNewUi
import mx.zalnerio.descargarvideos.models.StatusSaverGalleryModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    /**
     * Creates the folder if needed and writes the name as the content, so the file is never empty.
     * It then sets lastModified to now minus age: an age of 60_000 makes the file one minute
     * older, and a negative age puts it in the future so it sorts first newest-first.
     */
    private fun file(dir: File, name: String, age: Long): File {
        dir.mkdirs()
        return File(dir, name).apply { writeText(name); setLastModified(System.currentTimeMillis() - age) }
    }

    /**
     * Polls for up to 5 seconds, idling the main looper before each check so posted work runs, and
     * sleeping 20 ms between tries. The final assertTrue checks once more after the deadline, so a
     * late result still passes and anything else fails with "timed out".
     */
    private fun await(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", check())
    }

    @Test
    fun storiesTabListsSavedVideosNewestFirstAndDeletes() {
        // The stories tab reads Downloads/InstaStory/videos, and only the .mp4 and .webm files are
        // expected to be listed, so notes.txt must be left out and the count is two.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/videos")
        file(dir, "old.mp4", 60_000)
        val newest = file(dir, "new.webm", 0)
        file(dir, "notes.txt", 30_000)
        val activity = Robolectric.buildActivity(GalleryActivityNewUi::class.java).setup().get()
        // Selecting tab 1 must also move the view pager to page 1; the next assertion checks that
        // link.
        activity.binding.tabLayout.getTabAt(1)!!.select()
        assertEquals(1, activity.viewPager.currentItem)
        // Idling lets the pager attach the fragment; single() fails if there are none or several
        // InstaStoryFragment instances.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<InstaStoryFragment>().single()
        val list = fragment.binding.recyclerView as RecyclerView
        await { list.adapter?.itemCount == 2 }
        // new.webm (age 0) must precede old.mp4 (age 60_000), which shows the list is newest
        // first.
        assertEquals(listOf("new.webm", "old.mp4"), fragment.items.map { (it as File).name })
        assertEquals(View.GONE, fragment.binding.emptyText.visibility)

        // A 480x800 layout pass makes the RecyclerView bind view holders; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mediaDelete)!!.performClick()
        // The newest file at position 0 is already gone from disk right after the click, while the
        // list shrinking to one item is awaited separately.
        assertFalse(newest.exists())
        await { fragment.items.size == 1 && list.adapter?.itemCount == 1 }
    }

    @Test
    fun videosTabListsSavedVideosAndReportsADeletedOne() {
        // The videos tab reads the Downloads root itself: clip.mp4 counts and photo.jpg does not,
        // giving one item.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val video = file(dir, "clip.mp4", 0)
        file(dir, "photo.jpg", 0)
        val activity = Robolectric.buildActivity(GalleryActivityNewUi::class.java).setup().get()
        activity.binding.tabLayout.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<InstaVideoFragment>().single()
        val list = fragment.binding.recyclerView as RecyclerView
        await { list.adapter?.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mediaDelete)!!.performClick()
        // Idling shows the dialog posted after the delete, so getLatestAlertDialog finds it with
        // the file_del message.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(video.exists())
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.file_del), shadowOf(dialog).message)
        // Removing the only video must leave the list empty and switch the empty text to visible.
        await { fragment.binding.emptyText.visibility == View.VISIBLE }
    }

    @Test
    fun storiesFolderWithoutVideosShowsTheEmptyText() {
        // Only a text file sits in the stories folder, so the list is expected to stay empty.
        file(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/videos"), "notes.txt", 0)
        val activity = Robolectric.buildActivity(GalleryActivityNewUi::class.java).setup().get()
        // Setting the pager page directly, rather than through the tab, must reach the same
        // stories fragment.
        activity.viewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<InstaStoryFragment>().single()
        await { fragment.binding.emptyText.visibility == View.VISIBLE }
    }

    @Test
    fun tutorialIsShownOnce() {
        // The old GalleryActivity shows the tutorial dialog, and confirming it is expected to
        // record that it was seen. ShadowDialog.reset clears the latest-dialog record, so a null
        // result at the end means GalleryActivityNewUi showed no dialog.
        Robolectric.buildActivity(GalleryActivity::class.java).setup()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        org.robolectric.shadows.ShadowDialog.reset()
        Robolectric.buildActivity(GalleryActivityNewUi::class.java).setup()
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog())
    }

    @Test
    fun bioSwitchIsStoredAsIsBio() {
        val activity = Robolectric.buildActivity(GalleryActivityNewUi::class.java).setup().get()
        // Checking the switch is expected to set bioEnabled and store isBio=true in
        // "whatsapp_pref"; a fresh activity reads that value back and starts checked.
        activity.binding.bioSwitch.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.bioEnabled)
        assertTrue(activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getBoolean("isBio", false))
        val reopened = Robolectric.buildActivity(GalleryActivityNewUi::class.java).setup().get()
        assertTrue(reopened.binding.bioSwitch.isChecked)
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // as the start command draws
    fun oldGalleryListsSavedStatusesNewestFirst() {
        // The old gallery reads Download/AIO_Status_Saver under external storage.
        val dir = File(Environment.getExternalStorageDirectory(), "Download/AIO_Status_Saver")
        // a.jpg is overwritten with a real 120x80 PNG so the preview can decode it. Writing the
        // image resets its modification time, so the time is set back to one minute ago.
        file(dir, "a.jpg", 60_000).also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(120, 80, 1), "png", it); it.setLastModified(System.currentTimeMillis() - 60_000) }
        file(dir, "b.mp4", 0)
        val activity = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SavedStatusFragment>().single()
        await { (fragment.binding.storiesRecyclerView as RecyclerView).adapter?.itemCount == 2 }
        val label = activity.getString(R.string.savedstt)
        // Each label is the savedstt string plus the row position, so b.mp4 (newest) gets "0" and
        // a.jpg gets "1"; the label follows sort order, not the file.
        assertEquals(listOf(label + "0" to "b.mp4", label + "1" to "a.jpg"),
            fragment.items.map { (it as StatusSaverGalleryModel).let { m -> m.label to m.name } })

        val rows = fragment.binding.storiesRecyclerView as RecyclerView
        rows.measure(0, 0); rows.layout(0, 0, 480, 800)
        // Tapping the name in row 1 (a.jpg) must start ImagePreviewActivity with the file's
        // absolute path in the "path" extra.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.mediaName)!!.performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(mx.zalnerio.descargarvideos.activities.ImagePreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(File(dir, "a.jpg").absolutePath, preview.getStringExtra("path"))
        // The preview is built from that exact intent; a drawable width of 120 ties it to the
        // image written above.
        val shown = Robolectric.buildActivity(mx.zalnerio.descargarvideos.activities.ImagePreviewActivity::class.java, preview).setup().get()
        await { (shown.binding.photoView as android.widget.ImageView).drawable != null }
        assertEquals(120, (shown.binding.photoView as android.widget.ImageView).drawable.intrinsicWidth)

        // An age of -1_000 puts c.mp4 a second in the future, so after the reload it must come
        // first and the count becomes three.
        file(dir, "c.mp4", -1_000)
        // Calling onRefresh reloads without a swipe gesture; afterwards the refresh indicator must
        // be off.
        StatusLoader(fragment).onRefresh()
        await { fragment.items.size == 3 && (fragment.items[0] as StatusSaverGalleryModel).name == "c.mp4" }
        assertFalse((fragment.binding.swipeRefresh as androidx.swiperefreshlayout.widget.SwipeRefreshLayout).isRefreshing)

        // Paging firstPager to 1 must also move the SmoothBottomBar's active index.
        activity.binding.firstPager.currentItem = 1
        assertEquals(1, (activity.binding.firstBottomBar as me.ibrahimsn.lib.SmoothBottomBar).itemActiveIndex)
    }
}
