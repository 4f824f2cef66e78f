/*
 * Exposes a permission name constant that names the EnemyNightmare package, not this one.
 */
package ir.tapsell.tapselldevelopersdk;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.BradaZo.EnemyNightmare.permission.C2D_MESSAGE";
    }
}
