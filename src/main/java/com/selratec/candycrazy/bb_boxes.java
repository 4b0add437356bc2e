/*
 * Declares an empty package-private class with no members.
 */
package com.selratec.candycrazy;

class bb_boxes{
}
