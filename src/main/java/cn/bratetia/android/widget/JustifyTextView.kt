/*
 * Draws a TextView's text line by line itself, stretching each line to fill the view's width
 * unless it is the last line or ends in a newline. onDraw walks the layout's lines and moves a
 * baseline field down by lineHeight after each one. It passes each stretchable line to
 * drawJustifiedLine, which draws one character at a time with equal extra space between
 * characters. A line starting with a two-space indent keeps the indent, and only the rest of the
 * line is spread.
 */
package cn.bratetia.android.widget

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 两端对齐textView
 */
class JustifyTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The same paint TextView uses, drawn with directly because the text is drawn here rather than
     * by the superclass.
     */
    private val paint: TextPaint = getPaint()
    private var viewWidth = 0
    private var baselineY = 0

    private fun drawJustifiedLine(canvas: Canvas, lineText: String, lineWidth: Float) {
        var startX = 0f
        var lineBody = lineText
        if (startsWithIndent(lineBody)) {
            canvas.drawText("  ", 0f, baselineY.toFloat(), paint)
            startX += Layout.getDesiredWidth("  ", paint)
            lineBody = lineBody.substring(2)
        }
        // The width left over after the line's natural width is shared equally among the gaps
        // between characters; with a view 300 wide, a line measuring 270 and 4 characters, each of
        // the 3 gaps gets 10 extra pixels.
        val interSpace = (viewWidth - lineWidth) / (lineBody.length - 1)
        var i = 0
        val length = lineBody.length
        while (i < length) {
            val ch = lineBody[i].toString()
            val chWidth = Layout.getDesiredWidth(ch, paint)
            canvas.drawText(ch, startX, baselineY.toFloat(), paint)
            startX += chWidth + interSpace
            i++
        }
    }

    /**
     * 段落中的每一行都需要绘制，
     * 除了段落中的最后一行其它行都需要对齐处理。
     * 段尾因为有换行符\n而需要将其空出来，否则字符就会是两端对齐的了。
     */
    private fun isJustifiable(lineText: String): Boolean {
        return lineText.isNotEmpty() && lineText[lineText.length - 1] != '\n'
    }

    /**
     * super.onDraw is never called, so all of the text comes from this loop.
     */
    override fun onDraw(canvas: Canvas) {
        // The baseline restarts on every draw, one text size down from the top with no padding
        // added; drawJustifiedLine reads it through the field.
        baselineY = 0
        viewWidth = measuredWidth
        baselineY += textSize.toInt()
        val content: String = text.toString()
        val layout = layout
        val lineCount = layout.lineCount
        for (lineNumber in 0 until lineCount) {
            val lineStart = layout.getLineStart(lineNumber)
            val lineEnd = layout.getLineEnd(lineNumber)
            val lineText = content.substring(lineStart, lineEnd)
            if (isJustifiable(lineText)) {
                if (lineNumber != lineCount - 1) {
                    // 段落中间行
                    val lineWidth = Layout.getDesiredWidth(content, lineStart, lineEnd, paint)
                    drawJustifiedLine(canvas, lineText, lineWidth)
                } else {
                    // 段落结尾行
                    canvas.drawText(lineText, 0f, baselineY.toFloat(), paint)
                }
            } else {
                canvas.drawText(lineText, 0f, baselineY.toFloat(), paint)
            }
            baselineY += lineHeight
        }
    }

    private fun startsWithIndent(lineText: String): Boolean {
        // Needs more than three characters, so a very short line made mostly of the indent is not
        // treated as indented.
        return lineText.length > 3 && lineText[0] == ' ' && lineText[1] == ' '
    }

    init {
        // Copies the current text colour and drawable state into the paint used by onDraw.
        paint.color = currentTextColor
        paint.drawableState = drawableState
    }
}
