package com.quatelor.geometry;

/**
 * A coordinate frame that spatial forms are placed in.
 */
public class Frame {

}
