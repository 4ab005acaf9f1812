package com.cynotor.common.ui.recyclerview.decorators

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Draw a line above the item.
 */
class ListDividerDecoration : RecyclerView.ItemDecoration() {

    private var rowTypeValue = 0
    private var heightDp = 0
    private var includeAfterLastPosition = false
    private var excludePositions: List<Int> = emptyList()
    private var paint: Paint = Paint()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        /**
         * Draw a divider for every child view of the [parent]. Quit in case a position is invalid.
         */
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            // -1 is RecyclerView.NO_POSITION; returning here stops drawing for all remaining
            // children, not just this one.
            if (position == -1) return

            drawDivider(parent, position, index,
                c, child)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // An item without an adapter position keeps whatever outRect it came with.
        val position = parent.getChildAdapterPosition(view).takeIf { it != -1 } ?: return

        val rowType = parent.adapter?.getItemViewType(position)
        // A null view type means no adapter is set, and such rows get no offset.
        if (rowType == null || rowType != rowTypeValue) {
            outRect.setEmpty()
        } else {
            outRect.set(0, heightDp, 0, 0)
        }
    }

    fun drawDivider(parent: RecyclerView, position: Int, index: Int, c: Canvas, view: View) {
        // Quit if the view type is different from the targeted row type or the index is excluded.
        val rowType = parent.getAdapter()?.getItemViewType(position)
        // excludePositions is matched against the child index on screen, not the adapter position.
        if (rowType == null || rowType != rowTypeValue || excludePositions.contains(index)) {
            return
        }

        /**
         * Draw the divider on top of the item, in the space reserved by [getItemOffsets].
         */
        c.drawRect(
            view.left.toFloat(),
            view.top.toFloat(),
            view.right.toFloat(),
            view.top.toFloat() + heightDp,
            paint
        )

        /**
         * Draw an extra divider at the bottom of the last child view.
         */
        if (includeAfterLastPosition && index == parent.childCount - 1) {
            // getItemOffsets reserves no bottom space, so this line is painted inside the last
            // child's bottom heightDp pixels.
            c.drawRect(
                view.left.toFloat(),
                view.bottom.toFloat() - heightDp,
                view.right.toFloat(),
                view.bottom.toFloat(),
                paint
            )
        }
    }
}
