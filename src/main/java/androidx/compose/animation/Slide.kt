package androidx.compose.animation

class Slide {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Slide) {
            return false
        }
        // No fields are compared, so any two Slide instances are equal.
        return true
    }

    // All Slide instances are equal, so they share one constant hash code.
    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "Slide(slideOffset=null, animationSpec=null)"
    }
}
