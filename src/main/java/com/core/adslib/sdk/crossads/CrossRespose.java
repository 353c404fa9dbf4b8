/*
 * The cross ad payload: the entry list plus int slots and id lists. Lists are null and ints are 0
 * until they are set.
 */
package com.core.adslib.sdk.crossads;

import java.util.ArrayList;
import java.util.List;

public class CrossRespose {
    public List<CrossEntity> adsdata;
    public int homeBanner;
    public int otherBanner;
    public int homeNative;
    public int otherNative;
    public int homePopup;
    public ArrayList<Integer> homeExit;
    public List<Integer> homeList;
    public List<Integer> otherList;
}
