/*
 * Euclidean distance helpers: getHipotenusa returns sqrt(a*a + b*b), so 3 and 4 give 5, and the
 * Point version passes it the x and y differences.
 */
package com.zenvera.util;

import org.opencv.core.Point;

public class Distance {

    public static double getHipotenusa(double a, double b) {
        return Math.sqrt(a * a + b * b);
    }

    public static double getDistanceBetweenTwoPoints(Point a, Point b) {
        return getHipotenusa(a.x - b.x, a.y - b.y);
    }
}
