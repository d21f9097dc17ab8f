// Stand-in for Fragmentation (me.yokeyword.fragmentation): the type SupportActivity/SupportFragment load, show and find.
package me.yokeyword.fragmentation;

/** Implemented by SupportFragment; every ISupportFragment handed to the load/show calls is a support-v4 Fragment. */
public interface ISupportFragment {
}
