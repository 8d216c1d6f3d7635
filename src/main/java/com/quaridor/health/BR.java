/*
 * Binding-resource id table whose only entry, _all, is 0.
 */
package com.quaridor.health;

public class BR {
    public static final int _all = 0;
}
