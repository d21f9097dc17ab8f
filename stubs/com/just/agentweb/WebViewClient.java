// Stand-in for AgentWeb (com.just.agentweb): base of the page clients handed to AgentWeb; pages open inside its WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
