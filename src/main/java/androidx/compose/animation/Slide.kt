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

    // No hash code is available; this always throws.
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "Slide(slideOffset=null, animationSpec=null)"
    }
}
