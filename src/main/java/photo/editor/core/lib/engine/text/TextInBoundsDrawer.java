package photo.editor.core.lib.engine.text;

import android.graphics.Paint;
import android.text.TextPaint;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

/**
 * Wraps a text into lines no wider than {@link #width} (in the paint's units) and tells the size
 * of the wrapped block. Lines break at line feeds and at spaces; a word wider than the width is
 * broken inside unless {@link #keepWords} is set. {@link #wrappedLines} holds each line's start
 * and end index in the text, the used entries followed by a start of -1.
 */
public class TextInBoundsDrawer {
    public String text = "";
    public TextPaint paint = new TextPaint();
    public int width;
    public int lineCount;
    public int[][] wrappedLines = new int[][]{{-1, -1}};
    /** Keep a word whole even when it is wider than the width. */
    public boolean keepWords = true;
    /** The block is as wide as {@link #width}; otherwise as wide as its widest line. */
    public boolean fixedWidth = false;
    /** Wrap even a text without inner spaces (MaskedMultilineLayout's width search). */
    public boolean forceMultiline = false;

    /**
     * Sets the text and the paint it is measured with; with fitWidth the width becomes the text's
     * one-line width. The lines are wrapped anew.
     */
    public void setText(String text, boolean fitWidth, TextPaint paint) {
        this.text = text;
        this.paint = paint;
        if (fitWidth) {
            width = singleLineWidth();
        }
        calculateLines();
    }

    public int measureTextWidth(String text, int start, int end) {
        return (int) Math.ceil(paint.measureText(text, start, end));
    }

    /** The width of the widest line when nothing but line feeds breaks the text. */
    public int singleLineWidth() {
        int widest = 0;
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) end = text.length();
            widest = Math.max(widest, measureTextWidth(text, start, end));
            start = end + 1;
        }
        return widest;
    }

    public Paint.FontMetrics getFontMetrics() {
        return paint.getFontMetrics();
    }

    public float lineHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (metrics.bottom - metrics.top) * 1.0f;
    }

    /** Wraps the text into lines no wider than the width. */
    public void calculateLines() {
        java.util.ArrayList<int[]> lines = new java.util.ArrayList<>();
        int length = text.length();
        int lineStart = 0;
        while (lineStart < length) {
            int feed = text.indexOf('\n', lineStart);
            int hardEnd = feed < 0 ? length : feed;
            int end = lineStart;
            int lastSpace = -1;
            // take characters while the line still fits
            while (end < hardEnd && (end == lineStart || measureTextWidth(text, lineStart, end + 1) <= width)) {
                if (text.charAt(end) == ' ') lastSpace = end;
                end++;
            }
            if (end < hardEnd) {
                if (lastSpace > lineStart) {
                    end = lastSpace + 1;
                } else if (keepWords) {
                    // the word goes whole on its line
                    while (end < hardEnd && text.charAt(end) != ' ') end++;
                    if (end < hardEnd) end++;
                }
            }
            lines.add(new int[]{lineStart, end});
            lineStart = end;
            if (end == hardEnd && feed >= 0) {
                lineStart = hardEnd + 1;
                if (lineStart == length) lines.add(new int[]{lineStart, lineStart});
            }
        }
        if (lines.isEmpty()) {
            lines.add(new int[]{0, 0});
        }
        lineCount = lines.size();
        wrappedLines = new int[lineCount + 1][];
        for (int i = 0; i < lineCount; i++) wrappedLines[i] = lines.get(i);
        wrappedLines[lineCount] = new int[]{-1, -1};
    }

    /** Puts the wrapped block's bounds (from 0, 0) into rect and returns it. */
    public MultiRect fillBounds(MultiRect rect) {
        float blockWidth = width;
        if (!fixedWidth) {
            blockWidth = 0;
            for (int i = 0; i < lineCount; i++) {
                blockWidth = Math.max(blockWidth, measureTextWidth(text, wrappedLines[i][0], wrappedLines[i][1]));
            }
        }
        rect.set(0f, 0f, blockWidth, lineHeight() * lineCount);
        return rect;
    }
}
