/*
 * Corner size given as a fixed density-independent value that does not depend on the shape's size.
 */
package ui.shape;

public final class AbsoluteCornerSize implements CornerSize {

    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float toPx(long shapeSize, J0.b_2 density) {
        // shapeSize is unused; density.N alone converts the stored value.
        return density.N(this.size);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AbsoluteCornerSize)) return false;
        AbsoluteCornerSize that = (AbsoluteCornerSize) other;
        // Equality goes through J0.e_2.a on the two floats, while hashCode uses Float.hashCode
        // directly.
        return J0.e_2.a(this.size, that.size);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
