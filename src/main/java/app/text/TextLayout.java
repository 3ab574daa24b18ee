/*
 * Lays out a string into lines that fit a target width and hands the result to a drawing side.
 * setText stores the text and paint, splitLines cuts it at newlines into lineRanges, and
 * breakLines wraps those into wrappedLines and settles width and leftInset. updateSnapshot then
 * copies the wrapped state into the Snapshot under its lock and marks it dirty; the drawing side
 * calls sync to pull it into the render fields before draw or getBounds, so layout and drawing
 * work on separate arrays. Both row tables end with a row whose first entry is -1, and the loops
 * over them stop there.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.Arrays;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;


import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;

public class TextLayout {

    /**
     * Filled on the first getFontMetrics call; setText clears it because the paint may change.
     */
    public Paint.FontMetrics fontMetrics;

    /**
     * When true, a word wider than the line is cut at the width; when false it runs on to the next
     * space, and breakLines may then widen width to fit it.
     */
    public boolean keepWords;
    /**
     * How far glyphs reach left of x = 0, taken from the most negative left bound; fillBounds
     * starts the rect at minus this.
     */
    public int leftInset;
    /**
     * Count of wrapped lines, not including the terminator row.
     */
    public int lineCount;
    /**
     * Hard lines from splitLines as [start, end) offsets into text, cut at each newline and
     * excluding it, followed by a row whose first entry is -1.
     */
    public int[][] lineRanges;
    public TextPaint paint;
    public String text;
    public int width;
    /**
     * Output of breakLines in the same [start, end) format and with the same -1 terminator.
     */
    public int[][] wrappedLines;
    /**
     * When true, breakLines sets width to the widest measured wrapped line instead of keeping the
     * requested width.
     */
    public boolean fixedWidth;
    public TextLayout.Snapshot snapshot;

    public TextLayout() {
        text = "";
        width = 0;
        lineCount = 0;
        // Both tables start with 100 rows; grow adds 100 more whenever a write would run past the
        // end.
        lineRanges = new int[100][2];
        wrappedLines = new int[100][2];
        leftInset = 0;
        snapshot = new Snapshot();
        this.keepWords = true;
        this.fixedWidth = false;
        // Default paint until setText supplies the caller's paint.
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(1000.0f);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        textPaint.setHinting(0);
        paint = textPaint;
        width = 0;
    }

    /**
     * Wraps each hard line into wrappedLines, then measures the result to set lineCount, width and
     * leftInset; splitLines must fill lineRanges first.
     */
    public void breakLines() {
        lineCount = 0;
        int wrapCount = 0;
        for (int i = 0; i < lineRanges.length; i++) {
            if (lineRanges[i][0] == -1) {
                break;
            }
            int rangeEnd = lineRanges[i][1];
            int start = lineRanges[i][0];

            // A blank line keeps an empty row so it still takes up a line of height.
            if (start == rangeEnd) {
                if (wrapCount >= wrappedLines.length) {
                    wrappedLines = grow(wrappedLines);
                }

                wrappedLines[wrapCount][0] = start;
                wrappedLines[wrapCount][1] = rangeEnd;
                ++wrapCount;
            } else {
                int end;
                for (; start < rangeEnd; start = end) {
                    String txt = text;

                    // A starts at the whole remaining length and R at twice that, so the first
                    // probe mid equals A and tests whether the rest of the line fits at once.
                    int A = rangeEnd - start;
                    int R = A << 1;
                    int L = 0;
                    search:
                    while (true) {
                        tooLong:
                        {
                            // binary search for the longest prefix that fits the width
                            if (L <= R) {
                                int mid = ((R - L) >> 1) + L;
                                int midEnd = start + mid;

                                int measure = measureWidth(txt, start, midEnd);

                                int lineWidth = this.width;
                                // Too wide, so shrink the upper bound; A always mirrors R, so when
                                // L passes R, A is the longest prefix that measured under width.
                                if (lineWidth < measure) {
                                    R = mid - 1;
                                    A = R;
                                    continue;
                                }
                                // Fits with room left; if this probe already reached the line end,
                                // the whole rest fits and end becomes rangeEnd.
                                if (lineWidth > measure) {
                                    L = mid + 1;
                                    if (midEnd >= rangeEnd) {
                                        break tooLong;
                                    }
                                    continue;
                                }
                                // An exact match ends the search with that length.
                                A = mid;
                            }

                            // Not even one char fits; one is taken anyway so start always advances
                            // and the loop ends.
                            if (A < 1) {
                                end = start + 1;
                                break;
                            }
                            int end2 = start + A;
                            // Keeps end within the text.
                            if (end2 > txt.length()) {
                                end = txt.length();
                                break;
                            }

                            // Looks back from the last fitting char for a blank and breaks just
                            // after it, keeping the blank on this line; with start 0, "hello
                            // world" and 7 chars fitting, the scan finds the space at index 5, the
                            // line becomes "hello " and "world" starts the next.
                            for (end = end2 - 1; end > start + 1; end--) {
                                if (new StringBuilder("").append(txt.charAt(end)).toString().trim().isEmpty()) {
                                    end++;
                                    break search;
                                }
                            }

                            wordcheck:
                            {
                                // No blank was found, so the prefix is one long word: with
                                // keepWords it is cut at end2, otherwise end2 moves on to just
                                // past the next space, or to rangeEnd if there is none.
                                if (!keepWords) {
                                    char ch;
                                    do {
                                        if (end2 >= rangeEnd) {
                                            break wordcheck;
                                        }
                                        ch = txt.charAt(end2);
                                        end2++;
                                    } while (ch != ' ');
                                }
                                end = end2;
                                break search;
                            }
                        }
                        // Reached when the rest of the line fits, or when the forward word scan
                        // hits rangeEnd.
                        end = rangeEnd;
                        break;
                    }

                    if (wrapCount >= wrappedLines.length) {
                        wrappedLines = grow(wrappedLines);
                    }
                    wrappedLines[wrapCount][0] = start;
                    wrappedLines[wrapCount][1] = end;
                    ++wrapCount;
                }
            }
        }

        lineCount = wrapCount;
        int newWraps = wrapCount;
        // Makes room for the -1 terminator row after the last wrapped line.
        if (newWraps >= wrappedLines.length) {
            wrappedLines = grow(wrappedLines);
        }

        wrappedLines[newWraps][0] = -1;
        Rect rect = RectRecycler.obtain();
        int widthMax = 0;
        int leftInsetMax = 0;
        int wrappedCount = wrappedLines.length;
        int line = 0;
        int maxWidth = widthMax;
        while (line < wrappedCount) {
            if (wrappedLines[line][0] == -1) {
                break;
            }
            // The right bound gives the ink width; a negative left bound means glyphs overhang x =
            // 0, and the largest overhang becomes leftInset.
            paint.getTextBounds(text, wrappedLines[line][0], wrappedLines[line][1], rect);
            maxWidth = Math.max(maxWidth, rect.right);
            leftInsetMax = Math.max(leftInsetMax, -rect.left);
            ++line;
        }

        // Without fixedWidth, keepWords keeps the requested width and otherwise width only grows
        // to the widest line; with fixedWidth, width becomes the widest measured line.
        if (!fixedWidth) {
            if (keepWords) {
                maxWidth = width;
            } else {
                maxWidth = Math.max(maxWidth, width);
            }
        }

        width = maxWidth;
        RectRecycler.recycle(rect);
        leftInset = Math.max(0, leftInsetMax);
    }

    /**
     * Spans -leftInset to width across and lineCount line heights down; with 3 lines and a line
     * height of 1200 the rect is 3600 tall.
     */
    public synchronized MultiRect fillBounds(MultiRect rect) {
        rect.set(-leftInset, 0.0f, width, lineHeight() * lineCount);
        return rect;
    }

    /**
     * Cuts text at each newline; "a\n\nb" gives rows [0,1], [2,2] and [3,4]. A trailing newline
     * adds no empty row and empty text gives none. With fitWidthToText, width first becomes the
     * widest hard line, then breakLines wraps against it.
     */
    public final void splitLines(boolean fitWidthToText) {
        int length = text.length();
        int start = 0;
        int count = 0;
        for (int pos = 0; pos < length; pos++) {
            if (text.charAt(pos) == '\n') {
                int[][] iArr = lineRanges;
                if (count >= iArr.length) {
                    lineRanges = grow(iArr);
                }
                int[][] iArr2 = lineRanges;
                iArr2[count][0] = start;
                iArr2[count][1] = pos;
                start = pos + 1;
                count++;
            }
        }

        // Adds the text after the last newline, if there is any.
        if (start < text.length()) {
            if (count >= lineRanges.length) {
                lineRanges = grow(lineRanges);
            }
            int[][] iArr3 = lineRanges;
            iArr3[count][0] = start;
            iArr3[count][1] = text.length();
            count++;
        }

        // Room for the -1 terminator row.
        if (count >= lineRanges.length) {
            lineRanges = grow(lineRanges);
        }
        lineRanges[count][0] = -1;
        if (fitWidthToText) {
            width = maxLineLength();
        }

        breakLines();
    }

    /**
     * Widest hard line plus one, so that line measures strictly under width and breakLines keeps
     * it whole on the first probe.
     */
    public int maxLineLength() {
        int maxWidth = 0;
        for (int line = 0; line < lineRanges.length && lineRanges[line][0] != -1; line++) {
            maxWidth = Math.max(maxWidth, measureWidth(text, lineRanges[line][0], lineRanges[line][1]));
        }
        return maxWidth + 1;
    }

    public Paint.FontMetrics getFontMetrics() {
        Paint.FontMetrics fontMetrics = this.fontMetrics;
        if (fontMetrics == null) {
            Paint.FontMetrics fontMetrics2 = this.paint.getFontMetrics();
            this.fontMetrics = fontMetrics2;
            return fontMetrics2;
        }
        return fontMetrics;
    }

    /**
     * Distance from the font's top to its bottom, the full extreme ascent plus descent.
     */
    public float lineHeight() {
        Paint.FontMetrics fontMetrics = getFontMetrics();
        return fontMetrics.bottom - fontMetrics.top;
    }

    /**
     * Uses the right edge of the glyph bounds of text[start, end), not the advance width; the
     * pooled Rect goes back before returning.
     */
    public int measureWidth(String text, int start, int end) {
        Rect obtain = RectRecycler.obtain();
        this.paint.getTextBounds(text, start, end, obtain);
        int right = obtain.right;
        RectRecycler.recycle(obtain);
        return right;
    }

    /**
     * The cached font metrics belong to the previous paint, so they are cleared before the layout
     * is redone.
     */
    public void setText(String text, boolean fitWidthToText, TextPaint textPaint) {
        this.text = text;
        this.fontMetrics = null;
        this.paint = textPaint;
        splitLines(fitWidthToText);
    }

    /**
     * True when any char is a UTF-16 surrogate half, as supplementary characters are stored, or
     * has type OTHER_SYMBOL; CharTypeFilter applies the same test.
     */
    public static boolean hasControlChars(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            int type = Character.getType(str.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a table 100 rows longer; existing row arrays are moved over, not copied, and the new
     * rows start as {0, 0}.
     */
    public static int[][] grow(int[][] rows) {
        int[][] grown = new int[rows.length + 100][2];
        System.arraycopy(rows, 0, grown, 0, rows.length);
        return grown;
    }

    /**
     * Publishes the current layout to the snapshot under its lock and sets dirty so the next sync
     * picks it up; the bounds come from fillBounds into a pooled rect recycled at the end.
     */
    public void updateSnapshot() {
        MultiRect obtainFromPool = MultiRect.obtain();
        fillBounds(obtainFromPool);
        Snapshot snapshot = this.snapshot;
        int[][] wrappedLines = this.wrappedLines;
        TextPaint textPaint = this.paint;
        String text = this.text;
        int width = this.width;
        snapshot.lock.lock();
        snapshot.text = text;
        snapshot.width = width;
        snapshot.paint.set(textPaint);
        snapshot.bounds.set(obtainFromPool);
        if (wrappedLines.length != snapshot.lineRanges.length) {
            snapshot.lineRanges = Arrays.copyOf(wrappedLines, wrappedLines.length);
        } else {
            System.arraycopy(wrappedLines, 0, snapshot.lineRanges, 0, wrappedLines.length);
        }
        // Each row gets a fresh clone, so rows that sync has already shared with renderLineRanges
        // are never rewritten by a later update or by breakLines.
        for (int k = 0; k < wrappedLines.length; k++) {
            snapshot.lineRanges[k] = wrappedLines[k].clone();
        }

        snapshot.dirty = true;
        snapshot.lock.unlock();
        obtainFromPool.recycle2();
    }

    /**
     * Holds two copies of the layout: the plain fields are written by updateSnapshot under the
     * lock, and sync copies them into the render fields, which draw and getBounds read.
     */
    public static class Snapshot {

        public final Lock lock;

        public final MultiRect bounds;

        public final MultiRect copyBounds;

        public int[][] lineRanges;

        public int[][] renderLineRanges;

        public TextPaint paint;

        public TextPaint renderPaint;

        public String text;

        public String renderText;

        public int width;

        public int renderWidth;

        public Path textPath;

        /**
         * Volatile so sync can check it without taking the lock; updateSnapshot sets it and sync
         * clears it.
         */
        public volatile boolean dirty;

        public Snapshot() {
            // A fair lock, so waiting threads acquire it in arrival order.
            this.lock = new ReentrantLock(true);
            this.bounds = MultiRect.obtainPermanent();
            this.copyBounds = MultiRect.obtainPermanent();
            this.lineRanges = new int[100][2];
            this.renderLineRanges = new int[100][2];
            this.paint = new TextPaint();
            this.renderPaint = new TextPaint();
            this.text = null;
            this.renderText = null;
            this.width = 0;
            this.renderWidth = 0;
            this.textPath = new Path();
            this.dirty = false;
        }

        /**
         * Draws each wrapped line at the x that the alignment gives, one line height apart,
         * stopping at the -1 row.
         */
        public void draw(Canvas canvas, boolean drawAsText) {
            String drawnText = this.renderText;
            if (drawnText == null) {
                drawnText = "";
            }
            float align;
            switch (renderPaint.getTextAlign()) {
                case LEFT:
                    align = 0.0f;
                    break;
                case CENTER:
                    // Integer division, so a renderWidth of 501 gives x = 250.
                    align = renderWidth / 2;
                    break;
                case RIGHT:
                    align = renderWidth;
                    break;
                default:
                    throw new RuntimeException("Paint has not Align align");
            }

            Paint.FontMetrics fontMetrics = renderPaint.getFontMetrics();
            float lineHeight = fontMetrics.bottom - fontMetrics.top;
            int length = renderLineRanges.length;
            float y = 0.0f;
            for (int i = 0; i < length; i++) {
                int[][] iArr = renderLineRanges;
                if (iArr[i][0] == -1) {
                    break;
                }
                int start = Math.max(iArr[i][0], 0);

                int end = Math.min(renderLineRanges[i][1], drawnText.length());
                // Leaves out one trailing char at or below a space, such as the blank a wrapped
                // line keeps.
                if (end > 1 && drawnText.charAt(end - 1) <= ' ') {
                    end--;
                }

                // The font's top is negative, so subtracting it moves the first baseline down
                // until the line's top sits at y = 0.
                if (i == 0) {
                    y -= renderPaint.getFontMetrics().top;
                }

                // Empty rows skip drawing but still advance y, so blank lines keep their height.
                if (end > start) {
                    if (drawAsText) {
                        canvas.drawText(drawnText, start, end, align, y, this.renderPaint);
                    } else {
                        // The single textPath is reused for every line.
                        this.renderPaint.getTextPath(drawnText, start, end, align, y, this.textPath);
                        canvas.drawPath(this.textPath, this.renderPaint);
                    }
                }

                y += lineHeight;
            }
        }

        /**
         * Pooled copy of the synced bounds, expanded by a fifth of the line height.
         */
        public MultiRect getBounds() {
            MultiRect obtainFromPool = MultiRect.obtain();
            obtainFromPool.set(this.copyBounds);
            Paint.FontMetrics fontMetrics = this.renderPaint.getFontMetrics();
            obtainFromPool.expand((fontMetrics.bottom - fontMetrics.top) / 5.0f);
            return obtainFromPool;
        }

        /**
         * Copies the published fields into the render fields only when dirty, so repeated calls
         * between updates cost one volatile read.
         */
        public Snapshot sync() {
            if (this.dirty) {
                this.lock.lock();
                this.renderText = this.text;
                this.renderWidth = this.width;
                this.renderPaint.set(this.paint);
                this.copyBounds.set(this.bounds);
                int[][] iArr = this.lineRanges;
                if (iArr.length != this.renderLineRanges.length) {
                    this.renderLineRanges = Arrays.copyOf(iArr, iArr.length);
                } else {
                    System.arraycopy(iArr, 0, this.renderLineRanges, 0, iArr.length);
                }

                this.dirty = false;
                this.lock.unlock();
            }
            return this;
        }
    }
}
