/*
 * Declares ShareAdapter as an empty public class with no fields or methods.
 */
package com.yk.dkws.ui.share;

public class ShareAdapter  {
}
