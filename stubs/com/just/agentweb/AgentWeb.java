/*
 * Stand-in for AgentWeb 4.x (not served for the support library), under the names its callers use:
 * a(activity) = with, then a(parent, params) = setAgentWebParent, a() = useDefaultIndicator,
 * b() = createAgentWeb, a() = ready and a(url) = go, which adds a WebView (JavaScript on, links
 * kept inside) to the parent and loads the address.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {

    public static Builder a(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder a(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** useDefaultIndicator and ready: the plain WebView has no progress indicator. */
        public Builder a() {
            return this;
        }

        /** createAgentWeb. */
        public Builder b() {
            return this;
        }

        public AgentWeb a(String url) {
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            parent.addView(webView, params);
            webView.loadUrl(url);
            return new AgentWeb();
        }
    }
}
