/*
 * Receives each HttpPostRequestTask result: the caller's action tag and the reply text or "ERROR".
 */
package com.synetra.talscoutlite.listener;

public interface HttpRequestListener {

    public void httpRequestResponse(String action, String response);

}
