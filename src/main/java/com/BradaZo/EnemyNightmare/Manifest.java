/*
 * Exposes one permission name as a constant for this package.
 */
package com.BradaZo.EnemyNightmare;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.BradaZo.EnemyNightmare.permission.C2D_MESSAGE";
    }
}
