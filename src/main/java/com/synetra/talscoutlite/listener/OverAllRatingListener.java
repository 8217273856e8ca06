/*
 * A callback that receives a list of integer ratings through onChangeRating.
 */
package com.synetra.talscoutlite.listener;

import java.util.ArrayList;

public interface OverAllRatingListener {

    public void onChangeRating(ArrayList<Integer> rating);
}
