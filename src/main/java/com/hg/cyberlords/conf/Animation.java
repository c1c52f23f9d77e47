/*
 * Declares an empty public interface with no constants or methods.
 */
package com.hg.cyberlords.conf;

public interface Animation {
}
