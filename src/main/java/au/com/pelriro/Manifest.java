/*
 * Exposes the app's custom C2D_MESSAGE permission name as a constant.
 */
package au.com.pelriro;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "uk.co.cocosa.permission.C2D_MESSAGE";
    }
}
