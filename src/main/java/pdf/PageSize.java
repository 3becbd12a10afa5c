/*
 * Value object for a page's width and height as floats, with equality, hashing and text form based
 * on both. toSize truncates both values to whole pixels for the pdfium Size type.
 */
package pdf;

import com.shockwave.pdfium.util.Size;

public class PageSize {
    private final float width;
    private final float height;

    public PageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        } else if (o instanceof PageSize) {
            PageSize other = (PageSize)o;
            // Exact float comparison: sizes equal only when both values match exactly.
            return this.width == other.width && this.height == other.height;
        } else {
            return false;
        }
    }

    public float getHeight() {
        return this.height;
    }

    public float getWidth() {
        return this.width;
    }

    public Size toSize() {
        // The cast truncates toward zero, so 595.9 x 841.9 becomes 595 x 841.
        return new Size((int)this.width, (int)this.height);
    }

    @Override
    public int hashCode() {
        // XOR of the bit patterns gives the same hash when width and height are swapped, so
        // 100x200 and 200x100 collide, although equals still tells them apart.
        return Float.floatToIntBits(this.width) ^ Float.floatToIntBits(this.height);
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }
}
