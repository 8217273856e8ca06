/*
 * A single no-argument callback, onSetAdapter, for implementers to define.
 */
package com.synetra.talscoutlite.listener;

public interface AdapterListener {

    public void onSetAdapter();

}
