/*
 * Corner size given as a percentage of one dimension of the shape, checked at construction to lie
 * in [0, 100].
 */
package ui.shape;

public final class PercentCornerSize implements CornerSize {

    public final float size;

    public PercentCornerSize(float size) {
        this.size = size;
        // NaN fails both comparisons, so it passes this check.
        if (size < 0.0f || size > 100.0f) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(long shapeSize, J0.b_2 density) {
        // Z.f_2.c reads one dimension from the packed size. The result scales linearly: 25 percent
        // of 80 gives 20.
        float height = Z.f_2.c(shapeSize);
        return (this.size / 100.0f) * height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PercentCornerSize)) return false;
        PercentCornerSize that = (PercentCornerSize) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps it
        // consistent with Float.hashCode.
        return Float.compare(this.size, that.size) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.size + "%)";
    }
}
