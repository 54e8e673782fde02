// Stand-in for the easing library that imagezoom 1.0.4 needs and no registry serves:
// the two curves its zoom animations call.
package it.sephiroth.android.library.easing;

public interface Easing {

    /** t: elapsed time, b: start value, c: change, d: duration */
    double easeOut(double t, double b, double c, double d);

    double easeInOut(double t, double b, double c, double d);
}
