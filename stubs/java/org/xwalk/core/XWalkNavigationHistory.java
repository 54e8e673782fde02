// Stand-in for the Crosswalk renderer's navigation history: the pages an XWalkView has gone to.
package org.xwalk.core;

import java.util.ArrayList;

public class XWalkNavigationHistory {
    public enum Direction {
        BACKWARD, FORWARD
    }

    private final XWalkView view;
    private final ArrayList<String> urls = new ArrayList<String>();

    XWalkNavigationHistory(XWalkView view) {
        this.view = view;
    }

    void push(String url) {
        if (urls.isEmpty() || !urls.get(urls.size() - 1).equals(url))
            urls.add(url);
    }

    public boolean canGoBack() {
        return urls.size() > 1;
    }

    /** Goes back steps pages (forward is not kept). */
    public void navigate(Direction direction, int steps) {
        if (direction == Direction.BACKWARD && steps > 0 && urls.size() > steps) {
            for (int i = 0; i < steps; i++)
                urls.remove(urls.size() - 1);
            view.loadUrl(urls.get(urls.size() - 1));
        }
    }
}
