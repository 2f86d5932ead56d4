/*
 * Stand-in for the maker's SDK component marker (com.telbero.android.lib, served by no registry).
 */
package com.telbero.android.lib.common;

public interface SGComponent {
}
