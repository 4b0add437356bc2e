package com.selratec.candycrazy;

/**
 * Declares no fields or methods.
 */
class bb_asyncimageloader{
}
