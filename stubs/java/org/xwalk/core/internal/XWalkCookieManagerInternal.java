// Stand-in for the Crosswalk renderer's internal cookie manager, over Android's CookieManager.
package org.xwalk.core.internal;

import org.xwalk.core.XWalkCookieManager;

public class XWalkCookieManagerInternal extends XWalkCookieManager {
}
