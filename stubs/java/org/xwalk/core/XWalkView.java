// Stand-in for the Crosswalk renderer's XWalkView (the real one cannot be had here): a plain
// android.webkit.WebView that hands each navigation and load event to its XWalkResourceClient and
// keeps its own back history.
package org.xwalk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class XWalkView extends WebView {
    private XWalkResourceClient client;
    private final XWalkNavigationHistory history = new XWalkNavigationHistory(this);

    public XWalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (client != null && client.shouldOverrideUrlLoading(XWalkView.this, url))
                    return true;
                history.push(url);
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return client == null ? null : client.shouldInterceptLoadRequest(XWalkView.this, request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (client != null)
                    client.onLoadStarted(XWalkView.this, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (client != null)
                    client.onLoadFinished(XWalkView.this, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (client != null)
                    client.onReceivedLoadError(XWalkView.this, errorCode, description, failingUrl);
            }
        });
        setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (client != null)
                    client.onProgressChanged(XWalkView.this, newProgress);
            }
        });
    }

    public void setResourceClient(XWalkResourceClient client) {
        this.client = client;
    }

    /**
     * Holds only URLs given to load or passed by shouldOverrideUrlLoading, unlike Crosswalk, whose
     * history follows the engine's own back and forward list.
     */
    public XWalkNavigationHistory getNavigationHistory() {
        return history;
    }

    /** Loads the url, or the content when it is given. */
    public void load(String url, String content) {
        history.push(url);
        if (content == null || content.length() == 0) {
            loadUrl(url);
        } else {
            loadDataWithBaseURL(url, content, "text/html", "utf-8", null);
        }
    }

    /**
     * The mode is ignored, unlike Crosswalk, where a mode can make the reload bypass the cache.
     */
    public void reload(int mode) {
        reload();
    }

    public void onHide() {
        onPause();
    }

    public void onShow() {
        onResume();
    }

    public void onDestroy() {
        destroy();
    }
}
