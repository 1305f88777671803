/*
 * An EditText that draws a ruled line under each text line and lets the user long-press to select
 * a character range with two draggable handles. It also paints stored highlight ranges behind the
 * text. Touches pass first through the touch listener, which manages parent interception and
 * reopens the popup on release, and then through onTouchEvent, which sends DOWN and MOVE to
 * onTouchDown and onTouchMove according to nowMode. Those handlers update the selection item's
 * PointGroup, and showSelectionWithPoint turns the touch points into offsets, updates the
 * HighlightItem and its rects, and auto-scrolls. onDraw positions everything from staticLayout()
 * and lineHeight. HighlightData keeps the highlight list, which also holds the live selection item
 * until addNowSelectionToHighlight merges it in.
 */
package com.velnomex.kyconsult.module.letter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.text.StaticLayout
import android.util.AttributeSet
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.mailbox.data.ConsultMailDetail
import com.kotlin.ui.widget.DisplayUtils

import kotlin.math.max
import kotlin.math.min

class LetterInputView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    /**
     * None means no selection. Select means a range is shown with handles. UpdateStart and
     * UpdateEnd mean a handle is being dragged; onTouchDown enters them when a down event hits a
     * handle, and onTouchEvent returns to Select on ACTION_UP.
     */
    enum class TouchMode {
        None, Select, UpdateStart, UpdateEnd
    }

    /**
     * Returned by HighlightItem.mergeOther. Pre means the other item ends before this one starts,
     * and Next means it starts after this one ends. Merge means this item absorbed it without its
     * end growing. MergeNeedNext means this item absorbed it and its end grew, so later items may
     * overlap too.
     */
    enum class MergeResult {
        Pre, Merge, MergeNeedNext, Next
    }

    /**
     * Returning false from onCreateActionMode stops the action mode, so the system text-selection
     * toolbar never appears; this view shows its own popups through optPopupWindow and
     * pastePopupWindow.
     */
    private class ActionModeCallbackInterceptor : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }

    /**
     * A highlighted character range in which -1 on both ends means unset. isEnable decides whether
     * drawHighLightBg paints it. isSelectionItem marks the live selection, which findHighlight and
     * cancelHighlight skip.
     */
    inner class HighlightItem(
        var start: Int = -1, var end: Int = -1
    ) {
        var isEnable = false
        var pointGroup = PointGroup()
        var isSelectionItem = true

        /**
         * A start outside 0 until the text length, or an end (exclusive) past the text length, is
         * ignored, and the previous range and rects are kept.
         */
        fun updateStartAndEnd(startInd: Int, endInd: Int) {
            // The end is tested as endInd - 1, so it may equal the text length. With a text length
            // of 5, the range (2, 5) passes because index 4 is valid, while (2, 6) is ignored.
            if (checkIndValid(startInd) && checkIndValid(endInd - 1)) {
                start = startInd
                end = endInd
                pointGroup.calcRect(startInd, endInd)
            }
        }

        /**
         * Clears the range and points but leaves the item in highlightList. Because isEnable is
         * false it is no longer drawn, and the next down event in None mode reuses it as the
         * selection item.
         */
        fun disable() {
            isEnable = false
            pointGroup.reset()
            start = -1
            end = -1
        }

        /**
         * Mutates the receiver, not other. The strict comparisons mean touching ranges also merge.
         * Example: this 5..10 with other 10..14 becomes 5..14 and returns MergeNeedNext because 14
         * > 10. Other 2..7 turns this into 2..10 and returns Merge.
         */
        fun mergeOther(other: HighlightItem): MergeResult {
            if (other.end < start) {
                return MergeResult.Pre
            }
            if (other.start > end) {
                return MergeResult.Next
            }

            val mergeNext = other.end > end

            start = min(start, other.start)
            end = max(end, other.end)

            return if (mergeNext) MergeResult.MergeNeedNext else MergeResult.Merge
        }
    }

    /**
     * Holds the touch points for both ends of a selection and the rects derived from its range.
     * The touch*Y fields keep the raw event y, which is passed to getOffsetForPosition. The real*Y
     * fields keep event y minus canvasOffsetY. calcRect fills the rects in content coordinates,
     * measured as line index times lineHeight.
     */
    inner class PointGroup {
        var touchStartX = -1f
        var touchStartY = -1f
        var realStartY = -1f

        var touchEndX = -1f
        var touchEndY = -1f
        var realEndY = -1f

        val selectionBoundRect by lazy { RectF() }

        val startGuiderRect by lazy { RectF() }
        val endGuiderRect by lazy { RectF() }

        /**
         * Extra pixels added on every side of a handle rect when hit-testing, so a handle only a
         * few pixels wide can still be grabbed.
         */
        private val touchGuiderOffsetLimit = SizeUtils.dp2px(10f)

        fun reset() {
            touchStartX = -1f
            realStartY = -1f
            touchStartY = -1f

            touchEndX = -1f
            realEndY = -1f
            touchEndY = -1f

            rect.setEmpty()
            selectionBoundRect.setEmpty()
            startGuiderRect.setEmpty()
            endGuiderRect.setEmpty()
        }

        /**
         * Scratch rect reused by touchAtGuider, so each down event does not allocate a new one.
         */
        val rect = RectF()
        /**
         * Grows the chosen handle rect by touchGuiderOffsetLimit and tests the touch point after
         * subtracting canvasOffsetY. The handle rects are stored in content coordinates, not view
         * coordinates.
         */
        fun touchAtGuider(event: MotionEvent, checkStart: Boolean): Boolean {
            val checkRect = if (checkStart) startGuiderRect else endGuiderRect
            rect.set(
                checkRect.left - touchGuiderOffsetLimit,
                checkRect.top - touchGuiderOffsetLimit,
                checkRect.right + touchGuiderOffsetLimit,
                checkRect.bottom + touchGuiderOffsetLimit
            )

            val touchX = event.x
            val touchY = event.y - canvasOffsetY

            return rect.contains(touchX, touchY)
        }

        /**
         * Called when a dragged handle crosses the other end of the range. Swapping the stored
         * points and flipping UpdateStart and UpdateEnd lets the same drag keep moving the handle
         * that is now on the other side.
         */
        fun swapValue() {
            var tmp = touchStartX
            touchStartX = touchEndX
            touchEndX = tmp

            tmp = touchStartY
            touchStartY = touchEndY
            touchEndY = tmp

            tmp = realStartY
            realStartY = realEndY
            realEndY = tmp

            if (nowMode == TouchMode.UpdateEnd) {
                nowMode = TouchMode.UpdateStart
            } else if (nowMode == TouchMode.UpdateStart) {
                nowMode = TouchMode.UpdateEnd
            }
        }

        fun calcRect(start: Int, end: Int) {
            val staticLayout = staticLayout()

            var startLine = 0
            var endLine = 0
            while (staticLayout.getLineEnd(startLine) < start) {
                startLine++
            }
            while (staticLayout.getLineEnd(endLine) < end) {
                endLine++
            }

            val startRight = paint.measureText(text.toString().substring(staticLayout.getLineStart(startLine), start))
            val endRight = paint.measureText(text.toString().substring(staticLayout.getLineStart(endLine), end))

            val top = startLine * lineHeight.toFloat()
            val bottom = (endLine + 1) * lineHeight.toFloat()

            // When the range spans several lines, the bounds run the full view width instead of
            // from one measured x to the other.
            val left = if (startLine != endLine) 0f else startRight
            val right = if (startLine != endLine) width.toFloat() else endRight

            selectionBoundRect.set(left, top, right, bottom)

            // Half of the gap between the line and the handle height, which centres each handle
            // vertically in its line slot.
            val distance = (lineHeight - guiderHeight) / 2

            startGuiderRect.set(
                startRight - guiderWidth / 2,
                top + distance,
                startRight + guiderWidth / 2,
                top + lineHeight - distance
            )

            // bottom - lineHeight is the top of the end line, so the end handle sits in the end
            // line's slot at the measured end x.
            endGuiderRect.set(
                endRight - guiderWidth / 2,
                bottom - lineHeight + distance,
                endRight + guiderWidth / 2,
                bottom - distance
            )
        }
    }

    /**
     * Popup for actions on a selection or a highlight; nowIsHighlight is true only when a long
     * press lands on an existing highlight.
     */
    interface IOptPopupWindow {
        fun showAsDropDown(anchor: LetterInputView, itemData: HighlightItem, nowIsHighlight: Boolean = false)
        fun dismiss()
    }

    /**
     * Shown by a long press past the text, with offsetX set to the width of the last line and
     * offsetY set to that line's top.
     */
    interface IPastePopupWindow {
        fun showAsDropDown(anchor: LetterInputView, offsetX: Int, offsetY: Int)
    }

    var optPopupWindow: IOptPopupWindow? = null
    var pastePopupWindow: IPastePopupWindow? = null

    private val divideLineColor = Color.parseColor("#f0f0f0")
    private val guiderColor = Color.parseColor("#0175AC")
    private val highlightBgColor = Color.parseColor("#260175AC")

    /**
     * Stroke width in pixels of each ruled line; it is also the y of the first line.
     */
    private val divideLineHeight = SizeUtils.dp2px(0.5f).toFloat()

    private val paintDivider = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = divideLineColor
        style = Paint.Style.STROKE
        strokeWidth = divideLineHeight
    }

    private val paintGuider = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = guiderColor
        style = Paint.Style.FILL
    }

    private val paintHighlight = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = highlightBgColor
        style = Paint.Style.FILL
    }

    private val path = Path()

    /**
     * The y translation read from the canvas matrix at the start of the latest onDraw. Touch code
     * subtracts it to turn event y into content y, so between draws it holds the value from the
     * last frame.
     */
    val canvasOffsetY get() = matrixValue[Matrix.MTRANS_Y]
    private val matrixValue = FloatArray(9)

    /**
     * Captured at construction so updateKeyListener can restore typing after the listener has been
     * set to null during a selection.
     */
    private val defaultKeyListener = this.keyListener
    private var mEditable = true

    /**
     * DisplayUtils is asked for a layout on every call, using the current text, paint and view
     * width.
     */
    private fun staticLayout(): StaticLayout = DisplayUtils.getStaticLayout(text.toString(), paint, width)

    /**
     * The y of the last ACTION_DOWN, which the touch listener uses to tell the drag direction.
     */
    private var touchY = 0f

    init {
        background = null
        textAlignment = TEXT_ALIGNMENT_TEXT_START
        setTextColor(ContextCompat.getColor(context, R.color.c1A1A1A))
        setHintTextColor(ContextCompat.getColor(context, R.color.c9D9D9D))
        // From Android P the top and bottom padding is half the gap between lineHeight and a value
        // scaled from textSize, and font padding is turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val padding = ((lineHeight - (textSize / 0.7535)) / 2).toInt()
            setPadding(0, padding, 0, padding)
            includeFontPadding = false
        }

        initTouchListener()
        initLongClick()
        customSelectionActionModeCallback = ActionModeCallbackInterceptor()
    }

    /**
     * Returning false keeps TextView from offering text suggestions.
     */
    override fun isSuggestionsEnabled(): Boolean {
        return false
    }

    /**
     * Runs before onTouchEvent and always returns false, so every event still reaches
     * onTouchEvent. It only steers parent interception and reopens the popup on release. While a
     * handle is dragged it returns at once, and onTouchDown manages the parent instead.
     */
    private fun initTouchListener() {
        this.setOnTouchListener { view, event ->
            if (nowMode == TouchMode.UpdateStart || nowMode == TouchMode.UpdateEnd) {
                return@setOnTouchListener false
            }

            if (event.action == MotionEvent.ACTION_DOWN) {
                touchY = event.y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            if (event.action == MotionEvent.ACTION_MOVE) {
                // When the finger moves down while the view can scroll up, or moves up while it
                // can scroll down, parent interception is blocked so this view scrolls. Otherwise
                // the parent may take the gesture.
                val needParentIntercept = (event.y - touchY > 0 && view.canScrollVertically(-1))
                        || (event.y - touchY < 0 && view.canScrollVertically(1))
                parent.requestDisallowInterceptTouchEvent(needParentIntercept)
            }

            if (event.action == MotionEvent.ACTION_UP) {
                parent.requestDisallowInterceptTouchEvent(false)
                // When a release happens with a selection shown, the action popup is shown again
                // for the current selection item.
                if (nowMode != TouchMode.None && optPopupWindow != null) {
                    selectionItem ?: return@setOnTouchListener false
                    optPopupWindow?.showAsDropDown(this, selectionItem!!)
                }
            }

            return@setOnTouchListener false
        }
    }

    /**
     * Uses the down point that onTouchDown stored in None mode. A press on an existing highlight
     * opens the popup with nowIsHighlight. In None mode, a press over text starts a selection, and
     * a press beyond the text opens the paste popup if the view is editable. The listener returns
     * true, so the long click is consumed.
     */
    private fun initLongClick() {
        setOnLongClickListener {
            selectionItem?.let { item ->
                val group = item.pointGroup
                group.let {
                    val offset = getOffsetForPosition(group.touchStartX, group.touchStartY)
                    val findItem = highlightData.findHighlight(offset)
                    if (findItem != null) {
                        optPopupWindow?.showAsDropDown(this, findItem, true)
                    } else if (nowMode == TouchMode.None) {
                        // realStartY is used here because checkStartPointHasText compares against
                        // content y.
                        if (checkStartPointHasText(group.touchStartX, group.realStartY)) {
                            // The mode becomes Select before showSelectionWithPoint, so both ends
                            // come from touch points. Since the end x is the start x plus 1, both
                            // points usually hit the same offset, and the range is widened to one
                            // character; a press at offset 7 gives 6..7.
                            nowMode = TouchMode.Select
                            // Key input is switched off and the keyboard hidden while a range is
                            // selected.
                            updateKeyListener(false)
                            KeyboardUtils.hideSoftInput(this)
                            // Stamps the selection so that a tap ending within
                            // canCancelSelectDelayTime of it does not cancel it in onTouchEvent.
                            lastSelectTime = System.currentTimeMillis()
                            showSelectionWithPoint()
                            if (optPopupWindow != null) {
                                val current = selectionItem ?: return@setOnLongClickListener true
                                optPopupWindow?.showAsDropDown(this, current)
                            }
                            // Posted so focus is cleared after the current long-click handling has
                            // finished.
                            post { clearFocus() }
                        } else if (mEditable) {
                            // Holds the index of the last line, not the line count. With 3 lines
                            // and lineHeight 60, this gives index 2 and a top of 120.
                            val lineCount = staticLayout().lineCount - 1
                            val startH = lineCount * lineHeight
                            val start = staticLayout().getLineStart(lineCount)
                            val lineText = text.toString().substring(start)
                            val lineWidth = paint.measureText(lineText).toInt()
                            pastePopupWindow?.showAsDropDown(this, lineWidth, startH)
                        }
                    }
                }
            }
            true
        }
    }

    private fun checkStartPointHasText(startX: Float, startY: Float): Boolean {
        for (i in 0 until staticLayout().lineCount) {
            if ((i + 1) * lineHeight < startY) continue
            val textStr = text.toString()
            val lineStart = staticLayout().getLineStart(i)
            val lineEnd = staticLayout().getLineEnd(i)
            if (lineStart < textStr.length || lineEnd <= textStr.length) {
                val lineStr = text.toString().substring(lineStart, lineEnd)
                val lineWidth = paint.measureText(lineStr)
                return startX < lineWidth
            }
            return false
        }
        return false
    }

    /**
     * Order matters here. The matrix is read first so canvasOffsetY is current. Highlights and
     * ruled lines are drawn before super so the text appears over them, and the handles are drawn
     * last so they sit on top.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas?.matrix?.getValues(matrixValue)
        drawHighLightBg(canvas)
        drawDividerLine(canvas)
        super.onDraw(canvas)
        drawGuiderView(canvas)
    }

    /**
     * Each handle is a thin bar plus a circle of radius guiderCorner. The circle sits 1dp above
     * the top of the start bar or 1dp below the bottom of the end bar.
     */
    private fun drawGuiderView(canvas: Canvas?) {
        if (nowMode == TouchMode.None) {
            return
        }

        canvas ?: return
        selectionItem ?: return
        val group = selectionItem!!.pointGroup

        canvas.drawRect(group.startGuiderRect, paintGuider)
        canvas.drawCircle(
            group.startGuiderRect.centerX(),
            group.startGuiderRect.top - SizeUtils.dp2px(1f),
            guiderCorner,
            paintGuider
        )

        canvas.drawRect(group.endGuiderRect, paintGuider)
        canvas.drawCircle(
            group.endGuiderRect.centerX(),
            group.endGuiderRect.bottom + SizeUtils.dp2px(1f),
            guiderCorner,
            paintGuider
        )
    }

    /**
     * Draws a horizontal line every lineHeight, starting at divideLineHeight, until the bound is
     * passed, then one more line beyond it. Example: with a 1px stroke, lineHeight 60 and a bound
     * of 200, lines are drawn at 1, 61, 121 and 181, plus the extra line at 241.
     */
    private fun drawDividerLine(canvas: Canvas?) {
        canvas ?: return

        val height = canvas.height - matrixValue[Matrix.MTRANS_Y]

        var startY = divideLineHeight
        path.reset()
        while (startY <= height) {
            path.moveTo(0f, startY)
            path.lineTo(canvas.width.toFloat(), startY)
            startY += lineHeight
        }
        if (startY > height) {
            path.moveTo(0f, startY)
            path.lineTo(canvas.width.toFloat(), startY)
        }
        canvas.drawPath(path, paintDivider)

    }

    /**
     * For each enabled item, finds the line that holds start and draws to either end or that
     * line's end. It then draws whole lines until the line that holds end. Example: with lines
     * [0,10), [10,20) and [20,30), item 5..23 draws 5..10, then 10..20, then 20..23 and stops.
     */
    private fun drawHighLightBg(canvas: Canvas?) {
        canvas ?: return

        val layout = staticLayout()
        val drawLine = fun(i: Int, startOffset: Int, endOffset: Int) {
            // Each bar spans from the measured width of the line prefix up to startOffset to the
            // width of the prefix up to endOffset, and is guiderHeight tall, centred on the line.
            val subLineStr = text?.subSequence(layout.getLineStart(i), startOffset)?.toString()
            val subHighlightStr = text?.subSequence(layout.getLineStart(i), endOffset)?.toString()
            val lineTop = i * lineHeight + lineHeight / 2
            canvas.drawRect(
                paint.measureText(subLineStr),
                lineTop - guiderHeight / 2,
                paint.measureText(subHighlightStr),
                lineTop + guiderHeight / 2,
                paintHighlight
            )
        }

        for (item in highlightData.highlightList) {
            if (!item.isEnable) continue
            var startTagAdded = false
            for (i in 0 until lineCount) {
                if (!startTagAdded) {
                    if (item.start >= layout.getLineStart(i) && item.start <= layout.getLineEnd(i)) {
                        if (item.end < layout.getLineEnd(i)) {
                            drawLine(i, item.start, item.end)
                            break
                        } else {
                            startTagAdded = true
                            drawLine(i, item.start, layout.getLineEnd(i))
                        }
                    }
                } else {
                    if (item.end <= layout.getLineEnd(i)) {
                        drawLine(i, layout.getLineStart(i), item.end)
                        break
                    } else {
                        drawLine(i, layout.getLineStart(i), layout.getLineEnd(i))
                    }
                }
            }
        }
    }

    /**
     * When onTouchDown or onTouchMove consumes an event, super is skipped, so TextView neither
     * moves the cursor nor scrolls during a handle drag. On UP, a drag returns to Select and
     * reopens the popup. Otherwise a quick tap made long enough after the selection cancels it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var consume = false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                consume = onTouchDown(event)
                // Set after onTouchDown and cleared to -1 on UP, or by onTouchMove once the finger
                // strays, so only a tap that stays near its down point counts as a click.
                lastDownTime = System.currentTimeMillis()
                log("down consume = $consume")
            }
            MotionEvent.ACTION_MOVE -> {
                consume = onTouchMove(event)
                log("move consume = $consume")
            }
            MotionEvent.ACTION_UP -> {
                if (nowMode == TouchMode.UpdateStart || nowMode == TouchMode.UpdateEnd) {
                    nowMode = TouchMode.Select
                    lastSelectTime = System.currentTimeMillis()
                    parent.requestDisallowInterceptTouchEvent(false)
                    selectionItem?.let {
                        optPopupWindow?.showAsDropDown(this, it)
                    }
                } else if (lastDownTime > 0) {
                    val currentTimeStamp = System.currentTimeMillis()
                    val offsetClick = currentTimeStamp - lastDownTime
                    val offsetSelect = currentTimeStamp - lastSelectTime
                    log("offsetClick = $offsetClick, offsetSelect = $offsetSelect")
                    // Example: with a long-press timeout of 500 ms, a 150 ms tap made 1000 ms
                    // after the selection is a click past the 200 ms delay, so resetTouchEvent
                    // runs.
                    val isClick = offsetClick < ViewConfiguration.getLongPressTimeout()
                    val canCancelSelection = offsetSelect > canCancelSelectDelayTime
                    log("is click ? $isClick")
                    if (isClick && canCancelSelection) {
                        resetTouchEvent()
                    }
                }
                lastDownTime = -1L
                log("up consume = $consume")
            }
        }

        if (consume) {
            log("consume this event, (${event.x},${event.y})")
        } else {
            log("event to super")
            consume = super.onTouchEvent(event)
        }

        return consume
    }

    /**
     * The live selection item, which is also held in highlightList. It is null after
     * addSelection2List until the next down event in None mode creates a new one.
     */
    private var selectionItem: HighlightItem? = null
    private val highlightData = HighlightData()
    var nowMode = TouchMode.None
        private set

    private val guiderHeight = SizeUtils.dp2px(26f).toFloat()
    private val guiderWidth = SizeUtils.dp2px(2f).toFloat()
    private val guiderCorner = SizeUtils.dp2px(5f).toFloat()

    /**
     * In None mode, records the down point as both ends for a possible long press, creating and
     * registering the selection item on first use. In Select mode, a hit on a handle enters the
     * matching drag mode, consumes the event, blocks the parent and hides the popup; the start
     * handle is checked first, so it wins where the two overlap. Any other mode resets.
     */
    private fun onTouchDown(event: MotionEvent): Boolean {
        var consume = false

        when (nowMode) {
            TouchMode.None -> {
                if (selectionItem == null) {
                    selectionItem = HighlightItem().apply {
                        highlightData.highlightList.add(this)
                    }
                }
                selectionItem?.pointGroup?.apply {
                    touchStartX = event.x
                    realStartY = (event.y - canvasOffsetY)
                    touchStartY = event.y

                    // The end point is placed 1px right of the start, so the two points are not
                    // identical.
                    touchEndX = event.x + 1
                    realEndY = (event.y - canvasOffsetY)
                    touchEndY = event.y
                }
            }
            TouchMode.Select -> {
                if (selectionItem?.pointGroup?.touchAtGuider(event, true) == true) {
                    nowMode = TouchMode.UpdateStart
                } else if (selectionItem?.pointGroup?.touchAtGuider(event, false) == true) {
                    nowMode = TouchMode.UpdateEnd
                }

                if (nowMode != TouchMode.Select) {
                    consume = true
                    parent.requestDisallowInterceptTouchEvent(true)
                    optPopupWindow?.dismiss()
                }
            }
            else -> {
                resetTouchEvent()
            }
        }
        return consume
    }

    var lastDownTime = -1L
    var lastSelectTime = -1L
    /**
     * Milliseconds after lastSelectTime during which a tap does not cancel the selection.
     */
    private val canCancelSelectDelayTime = 200
    /**
     * Pixels scrolled per move event while a handle is held near an edge.
     */
    private val autoScrollStepLength = 10

    /**
     * While a handle is dragged, moves only that end's points and recomputes the selection. In
     * other modes it only checks the squared distance from the down point; moving more than 5px
     * clears lastDownTime, so the UP is not treated as a tap.
     */
    private fun onTouchMove(event: MotionEvent): Boolean {
        var consume = false
        when (nowMode) {
            TouchMode.UpdateStart -> {
                consume = true

                selectionItem?.pointGroup?.apply {
                    touchStartX = event.x
                    realStartY = (event.y - canvasOffsetY)
                    touchStartY = event.y
                }
                showSelectionWithPoint()
            }
            TouchMode.UpdateEnd -> {
                consume = true

                selectionItem?.pointGroup?.apply {
                    touchEndX = event.x
                    realEndY = (event.y - canvasOffsetY)
                    touchEndY = event.y
                }
                showSelectionWithPoint()
            }
            else -> {
                if (lastDownTime > 0 && selectionItem != null && selectionItem!!.pointGroup != null) {
                    selectionItem?.pointGroup?.apply {
                        val dx = (event.x - touchStartX)
                        val dy = (event.y - touchStartY)
                        val distance = dx * dx + dy * dy
                        if (distance > 25f) {
                            lastDownTime = -1L
                        }
                    }
                }
            }
        }
        return consume
    }

    /**
     * In Select mode both ends come from touch points. During a drag only the dragged end is read
     * from its point, and the other end keeps the item's value. Crossed ends are swapped and an
     * empty range is widened by one character. The item is updated only on change, and auto-scroll
     * is checked on every call.
     */
    private fun showSelectionWithPoint() {
        selectionItem?.let {
            it.isEnable = true
            var startInd = 0
            var endInd = 0

            if (nowMode == TouchMode.UpdateStart || nowMode == TouchMode.Select) {
                startInd = getOffsetForPosition(it.pointGroup.touchStartX, it.pointGroup.touchStartY)
            } else {
                startInd = it.start
            }

            if (nowMode == TouchMode.UpdateEnd || nowMode == TouchMode.Select) {
                endInd = getOffsetForPosition(it.pointGroup.touchEndX, it.pointGroup.touchEndY)
            } else {
                endInd = it.end
            }

            // Example: when dragging the start handle gives 15 while the end stays at 12, the
            // points swap and the mode becomes UpdateEnd, so the range becomes 12..15.
            if (startInd > endInd) {
                it.pointGroup.swapValue()
                var tmp = startInd
                startInd = endInd
                endInd = tmp
            }

            // Example: both ends at 0 give 0..1; both ends at 8 give 7..8.
            if (startInd == endInd) {
                if (startInd == 0) {
                    endInd += 1
                } else {
                    startInd -= 1
                }
            }

            // Skips redundant updates and redraws. updateStartAndEnd may still reject a range that
            // falls outside the text.
            if (it.start != startInd || it.end != endInd) {
                log("更新选中：$startInd ~ $endInd")
                it.updateStartAndEnd(startInd, endInd)
                invalidate()
            }

            checkBoundScroll()
        }
    }

    /**
     * Scrolls when the dragged end comes within 1.5 lines of the view's bottom (end handle) or top
     * (start handle). Example: with lineHeight 60 the margin is 90, so an end bottom at 450 in a
     * 520px view gives 540 >= 520 and scrolls 10px down.
     */
    private fun checkBoundScroll() {
        val offset = lineHeight * 3 / 2
        var scrollY: Int? = null
        val item = selectionItem
        val pg = item?.pointGroup
        val selectionRect = pg?.selectionBoundRect
        selectionRect?.let { rect ->
            if (nowMode == TouchMode.UpdateEnd) {
                if (rect.bottom + canvasOffsetY + offset >= height) {
                    // Limited to the scroll range minus the current scroll offset.
                    scrollY = autoScrollStepLength.coerceAtMost(computeVerticalScrollRange() - computeVerticalScrollOffset())
                }
            } else if (nowMode == TouchMode.UpdateStart) {
                if (rect.top + canvasOffsetY - offset <= 0f) {
                    // Limited to -scrollY, so the view never scrolls above 0.
                    scrollY = (-autoScrollStepLength).coerceAtLeast(-this.scrollY)
                }
            }

            scrollY?.let {
                scrollBy(0, it)
            }
        }
    }

    /**
     * True only for the index of an existing character, so null or empty text makes every index
     * invalid.
     */
    private fun checkIndValid(ind: Int): Boolean {
        return ind >= 0 && ind < (text?.length ?: 0)
    }

    /**
     * Does nothing in None mode. Otherwise it disables the selection item, which stays in the
     * list, restores key input according to mEditable, releases the parent, hides the popup and
     * redraws.
     */
    private fun resetTouchEvent() {
        if (nowMode == TouchMode.None) {
            return
        }

        log("重置")
        selectionItem?.disable()
        nowMode = TouchMode.None
        updateKeyListener(mEditable)
        parent.requestDisallowInterceptTouchEvent(false)
        optPopupWindow?.dismiss()
        invalidate()
    }

    private inner class HighlightData {
        val highlightList = mutableListOf<HighlightItem>()

        // Merges the current selection into the ordered highlight list
        fun addSelection2List() {
            val item = selectionItem ?: return
            // Removed first so the item is never compared with itself.
            highlightList.remove(item)

            var needAdd = true
            var needUpdate = false
            var newItem = item
            var i = 0

            // Pre inserts the new item before index i, and Next moves on. Merge means the list
            // item absorbed it. MergeNeedNext takes the grown item out and carries it forward to
            // absorb later items. Example: with [2..5, 9..12, 20..25] and a new item 4..10, the
            // first item grows to 2..10 and is carried forward; 9..12 then absorbs it as 2..12,
            // giving [2..12, 20..25].
            while (i < highlightList.size) {
                val result = highlightList[i].mergeOther(newItem)
                when (result) {
                    MergeResult.Pre -> {
                        highlightList.add(i, newItem)
                        needAdd = false
                        needUpdate = false
                        break
                    }
                    MergeResult.Next -> {
                        i++
                        needUpdate = false
                        needAdd = true
                    }
                    MergeResult.Merge -> {
                        needAdd = false
                        needUpdate = true
                        break
                    }
                    MergeResult.MergeNeedNext -> {
                        newItem = this.highlightList[i]
                        highlightList.remove(newItem)
                        needAdd = true
                        needUpdate = true
                    }
                }
            }

            if (needAdd) {
                highlightList.add(newItem)
            }
            // Recomputes the rects of the list item that absorbed the range, which is the one at
            // index i.
            if (needUpdate) {
                val inner = highlightList[i]
                inner.pointGroup.calcRect(inner.start, inner.end)
            }

            // The selection becomes a plain highlight if it was inserted, and selectionItem is
            // cleared so the next down event creates a fresh item.
            item.isSelectionItem = false
            selectionItem = null

            invalidate()
        }

        /**
         * Ends are inclusive here, so an item 4..9 is found for both 4 and 9; offsets outside the
         * text return null.
         */
        fun findHighlight(ind: Int): HighlightItem? {
            if (ind >= (text?.length ?: 0) || ind < 0) {
                return null
            }

            for (item in highlightList) {
                if (item.isSelectionItem) continue
                if (ind >= item.start && ind <= item.end) return item
            }

            return null
        }

    }

    /**
     * The merge runs before the reset, so the selection is already moved into the list when the
     * mode returns to None.
     */
    fun addNowSelectionToHighlight() {
        highlightData.addSelection2List()
        resetTouchEvent()
    }

    /**
     * Replaces the whole list with items built from the raw ranges. Example: [3..5], [5..7],
     * [10..10] and [9..8] give the positions {3, 4, 5, 6, 7, 10}, which become the items 3..7 and
     * 10..10.
     */
    fun setHighlightList(rawList: List<ConsultMailDetail.HighlightPos>) {

        highlightData.highlightList.clear()

//        超级重要，注意开始结尾位置可能出现逆序情况
        val positions = sortedSetOf<Int>()
        // Ranges are inclusive at both ends and are collected into a sorted set, so overlapping
        // or duplicated ranges collapse. Ranges whose end comes before their start are dropped.
        for (pos in rawList) {
            if (pos.end < pos.start) {
                continue
            }
            for (i in pos.start..pos.end) {
                positions.add(i)
            }
        }

        val list = positions.toMutableList()
        if (list.isEmpty()) {
            return
        }
        var startPos = list[0]
        var endPos = list[0]

        val highlightList = mutableListOf<HighlightItem>()

        // Groups consecutive positions into highlight items
        for (i in 1 until list.size) {
            // A gap in the sorted positions closes the current run as an enabled item and starts a
            // new run at the gap.
            if (list[i] == list[i - 1] + 1) {
                endPos = list[i]
            } else {
                val n = HighlightItem(startPos, endPos)
                n.isEnable = true
                highlightList.add(n)
                startPos = list[i]
                endPos = list[i]
            }
        }

        // Closes the last run, which the loop never adds.
        val n = HighlightItem(startPos, endPos)
        n.isEnable = true
        highlightList.add(n)

        highlightData.highlightList.addAll(highlightList)
    }

    /**
     * HighlightItem does not override equals, so == matches the same instance. The loop breaks
     * right after the removal, so it never continues over the modified list.
     */
    fun cancelHighlight(itemData: HighlightItem?) {
        itemData ?: return

        for (item in highlightData.highlightList) {
            if (item.isSelectionItem) continue
            if (item == itemData) {
                highlightData.highlightList.remove(item)
                invalidate()
                break
            }
        }
    }

    /**
     * Stored so resetTouchEvent can restore this state after a selection has switched key input
     * off.
     */
    fun setEditable(editable: Boolean) {
        mEditable = editable
        updateKeyListener(editable)
    }

    private fun updateKeyListener(editable: Boolean) {
        // A null key listener blocks key input; defaultKeyListener restores the listener captured
        // at construction.
        keyListener = if (!editable) null else defaultKeyListener
    }

    fun log(msg: String) {
        Log.d("lzdTest", msg)
    }
}
