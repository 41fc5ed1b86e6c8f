package androidx.compose.animation;

/**
 * Stands in for the shrunk Compose fling-physics constants holder: the deceleration rate of a
 * fling, ln(0.78) / ln(0.9), that FlingCalculator and the spline decay read as u.a.
 */
public final class u {

    public static final float a = (float) (Math.log(0.78) / Math.log(0.9));

    private u() {
    }
}
