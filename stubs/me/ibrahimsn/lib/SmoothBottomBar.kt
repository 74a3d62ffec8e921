// Stand-in for SmoothBottomBar (not served here): a bar of the items of its app:menu that shows the
// selected one highlighted and reports a tapped item's index.
package me.ibrahimsn.lib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupMenu
import mx.zalnerio.descargarvideos.R

class SmoothBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val titles = ArrayList<CharSequence>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.scaledDensity
    }
    private val rect = RectF()

    var onItemSelected: (Int) -> Unit = {}

    var itemActiveIndex = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Only app:menu is read; the library's colour, size and font attributes have no effect
        // here.
        val array = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.menu))
        val menuRes = array.getResourceId(0, 0)
        array.recycle()
        if (menuRes != 0) {
            val menu = PopupMenu(context, this).menu
            MenuInflater(context).inflate(menuRes, menu)
            for (i in 0 until menu.size()) titles.add(menu.getItem(i).title ?: "")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (56 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        if (titles.isEmpty()) return
        val itemWidth = width.toFloat() / titles.size
        // Each item draws only its title, with no icon and no sliding animation, unlike the
        // library's bar, which shows item icons and moves its indicator.
        titles.forEachIndexed { i, title ->
            if (i == itemActiveIndex) {
                paint.color = Color.argb(40, 0, 0, 0)
                rect.set(i * itemWidth + 8, 8f, (i + 1) * itemWidth - 8, height - 8f)
                canvas.drawRoundRect(rect, height / 2f, height / 2f, paint)
            }
            paint.color = if (i == itemActiveIndex) Color.BLACK else Color.GRAY
            canvas.drawText(title.toString(), (i + 0.5f) * itemWidth, height / 2f - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && titles.isNotEmpty()) {
            val index = (event.x / (width.toFloat() / titles.size)).toInt().coerceIn(0, titles.size - 1)
            itemActiveIndex = index
            onItemSelected(index)
            performClick()
        }
        return true
    }

    override fun performClick() = super.performClick()
}
