/*
 * Class with no members, carrying neither state nor behavior.
 */
package com.quaridor.health;

public class DataBindingInfo {
}
