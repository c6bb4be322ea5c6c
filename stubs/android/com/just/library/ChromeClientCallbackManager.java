package com.just.library;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's callback holder (com.just.library, not served): the page-title callback.
 */
public class ChromeClientCallbackManager {
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
