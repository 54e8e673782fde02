// Stand-in for the easing library that imagezoom 1.0.4 needs: cubic curves.
package it.sephiroth.android.library.easing;

public class Cubic implements Easing {

    @Override
    public double easeOut(double t, double b, double c, double d) {
        double x = t / d - 1;
        return c * (x * x * x + 1) + b;
    }

    @Override
    public double easeInOut(double t, double b, double c, double d) {
        double x = t / (d / 2);
        if (x < 1)
            return c / 2 * x * x * x + b;
        x -= 2;
        return c / 2 * (x * x * x + 2) + b;
    }
}
