/*
 * Declares an empty public interface; it defines no frame constants.
 */
package com.hg.cyberlords.conf;

public interface ImageFrame {

}
