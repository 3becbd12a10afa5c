/*
 * Draws text as justified lines: each paragraph is split into lines that fill the width inside the
 * padding, and every line except a paragraph's last is stretched with even gaps between
 * characters. On a layout after the text changes, onLayout splits the text with splitParagraph and
 * measures a plain TextView of the same width to get an average line height. It then enlarges the
 * bottom padding to fit the extra lines. onDraw skips super.onDraw and places every character
 * itself from lines, paragraphEndLines, lineHeight and lineStep.
 */
package com.galnonia.newsapp.widget.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import kotlin.math.min

class AlignTextView : TextView {
    /**
     * Display lines built by splitParagraph; an empty paragraph adds a single "\n" entry.
     */
    private val lines: MutableList<String> = mutableListOf()
    /**
     * Index in lines of each paragraph's last line; these lines keep natural spacing and follow
     * align.
     */
    private val paragraphEndLines: MutableList<Int> = mutableListOf()

    private var align = Align.ALIGN_LEFT
    private var lineHeight = 0f
    /**
     * Extra vertical gap added for each line on top of lineHeight, taken from the line spacing
     * attributes.
     */
    private var lineStep = 0f
    private var availableWidth = 0
    private var measuredTextHeight = 0
    private var measuredLineCount = 0
    /**
     * Starts true so the first layout builds the lines; setText sets it again and onLayout clears
     * it.
     */
    private var textChanged = true
    private var lineSpacingMultiplier = 1.0f
    private var lineSpacingExtra = 0.0f
    private var basePaddingBottom = 0
    /**
     * Set just before the internal setPadding call so the override leaves basePaddingBottom alone.
     */
    private var paddingUpdatePending = false

    constructor(context: Context) : super(context) {
        setTextIsSelectable(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setTextIsSelectable(false)

        // Values are read by position in this array: index 0 is the extra spacing in pixels, index
        // 1 is the multiplier.
        val typedArray =
            context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier))
        lineSpacingExtra =
            typedArray.getDimensionPixelSize(0, 0).toFloat()
        lineSpacingMultiplier =
            typedArray.getFloat(1, 1.0f)
        // Bottom padding from XML, kept so the padding for extra lines is added to it rather than
        // to an already enlarged value.
        basePaddingBottom = paddingBottom
        typedArray.recycle()
    }

    /**
     * Guesses a first chunk of paragraphLenth characters, then adds one character at a time until
     * the next one would overflow. Example: 25 characters of width 10 with availableWidth 100 give
     * paragraphLenth 10. The lines are characters 0–9, 10–19 and 20–24, and index 2 is recorded.
     */
    private fun splitParagraph(paint: Paint, text: String) {
        // An empty paragraph adds a line but is not recorded as a paragraph end.
        if (text.isEmpty()) {
            lines.add("\n")
            return
        }

        // Characters per line, estimated from the width of one wide CJK character and kept at
        // least 1 so index always moves forward.
        val paragraphLenth = (availableWidth / paint.measureText("中")).toInt().coerceAtLeast(1)
        var index = paragraphLenth
        var segment =
            StringBuilder(text.substring(0, min(index, text.length)))
        var segStart = 0

        while (index < text.length) {
            // Measures the current segment plus the character at index.
            val currentStr = text.substring(segStart, index + 1)
            if (paint.measureText(currentStr) > availableWidth) {
                lines.add(segment.toString())
                segment = StringBuilder()

                // If the rest fits in one estimated chunk, it is added as the final line without
                // being measured.
                val remainLength = text.length - index
                if (remainLength > paragraphLenth) {
                    segment.append(text.substring(index, index + paragraphLenth))
                    segStart = index
                    // The appended characters are already part of the new segment
                    index += paragraphLenth
                    continue
                } else {
                    lines.add(text.substring(index))
                    break
                }
            } else {
                segment.append(text[index])
            }
            index++
        }
        if (segment.isNotEmpty()) {
            lines.add(segment.toString())
        }

        paragraphEndLines.add(lines.size - 1)
    }

    /**
     * Lays out a plain TextView with the same text and size at exactly this width; onLayout
     * divides its height by its line count.
     */
    private fun measureLines(text: String, textSize: Float, width: Int) {
        val measureTv = TextView(context)
        measureTv.text = text
        measureTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        measureTv.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        measuredLineCount = measureTv.lineCount
        measuredTextHeight = measureTv.measuredHeight
    }

    override fun onDraw(canvas: Canvas) {
        val paint = paint
        paint.color = currentTextColor
        paint.drawableState = drawableState
        availableWidth = measuredWidth
        val fm = paint.fontMetrics
        // First baseline from the font metrics; unless the gravity bit tested below is set, it is
        // shifted by half the difference from lineHeight to centre text in the line.
        var baseLineY =
            textSize - (fm.bottom - fm.descent + fm.ascent - fm.top)
        if (gravity and 0x1000 == 0) {
            val increment = (lineHeight - baseLineY) / 2
            baseLineY += increment
        }

        val topPadding = paddingTop
        val leftPadding = paddingLeft
        val rightPadding = paddingRight
        // availableWidth is recomputed on each draw from the current width minus horizontal
        // padding.
        availableWidth -= leftPadding + rightPadding
        for (index in lines.indices) {
            val currentY = baseLineY + lineHeight * index
            val currentString = lines[index]
            var firstCharacterLeft = leftPadding.toFloat()
            // Example: availableWidth 100 and a 4-character line measuring 94 give a spacing of 2,
            // so the last character ends at the right edge.
            var diffWidth =
                availableWidth - paint.measureText(currentString)
            // Spread the remaining width evenly between the characters
            var characterSpacing =
                diffWidth / (currentString.length - 1)
            // Centre alignment shifts the line by half the leftover width and right alignment by
            // all of it.
            if (paragraphEndLines.contains(index)) {
                characterSpacing = 0f
                if (align == Align.ALIGN_CENTER) {
                    firstCharacterLeft += diffWidth / 2
                } else if (align == Align.ALIGN_RIGHT) {
                    firstCharacterLeft += diffWidth
                }
            }

            for (characterIndex in currentString.indices) {
                val previousCharactersWidth =
                    paint.measureText(currentString.substring(0, characterIndex))
                // Each character is drawn alone at the start, plus index times spacing, plus the
                // width of the characters before it; y adds lineStep for each line before it.
                val left =
                    firstCharacterLeft + characterIndex * characterSpacing + previousCharactersWidth
                canvas.drawText(
                    currentString.substring(characterIndex, characterIndex + 1),
                    left,
                    topPadding + currentY + lineStep * index,
                    paint
                )
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (textChanged) {
            availableWidth = measuredWidth - paddingLeft - paddingRight

            val currentString = text.toString()
            val paint = paint

            lines.clear()
            paragraphEndLines.clear()

            // Splits on newlines; trailing empty paragraphs are dropped, inner empty ones stay.
            val paragraphs = currentString.split("\\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (paragraph in paragraphs) {
                splitParagraph(paint, paragraph)
            }

            measureLines(currentString, paint.textSize,
                measuredWidth - paddingLeft - paddingRight
            )
            // Example: a measured height of 400 over 10 lines gives 40.
            lineHeight = measuredTextHeight * 1.0f / measuredLineCount
            // With multiplier 1.5, lineHeight 40 and extra 4, lineStep is 0.5 × 40 + 4 = 24.
            lineStep = (lineSpacingMultiplier - 1) * lineHeight + lineSpacingExtra

            // Extra bottom padding for the lines added beyond the normal layout
            val additionalPadding = ((lineHeight + lineStep) * (lines.size - measuredLineCount)).toInt()
            // Example: 12 lines here against 10 measured, with a per-line height of 40 + 24, add
            // 128 pixels.
            paddingUpdatePending = true
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                basePaddingBottom + additionalPadding
            )

            // Cleared last: setPadding requests another layout, and with the flag false that pass
            // does not split the text again.
            textChanged = false
        }
    }

    /**
     * Only redraws, because alignment is used in onDraw and not in the line split.
     */
    fun setAlign(align: Align) {
        this.align = align
        invalidate()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Only paddings set from outside change the base bottom padding
        if (!paddingUpdatePending) {
            basePaddingBottom = bottom
        }
        // Reset on every call, so the flag covers only the one internal call.
        paddingUpdatePending = false
        super.setPadding(left, top, right, bottom)
    }

    override fun setText(text: CharSequence, type: BufferType) {
        this.textChanged = true
        super.setText(text, type)
    }

    enum class Align {
        ALIGN_LEFT,
        ALIGN_CENTER,
        ALIGN_RIGHT
    }
}
