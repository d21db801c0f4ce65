/*
 * Integer ids for bindable variables, which setVariable and notifyPropertyChanged compare against.
 */
package com.allevan.android.goevent;

public class BR {
  /**
   * Id 0 means that every property of a binding changed, so the other ids must stay distinct from
   * it and from each other.
   */
  public static final int _all = 0;

  public static final int eventList = 1;

  public static final int venueListener = 2;

  public static final int listener = 3;

  public static final int link = 4;

  public static final int show = 5;

  public static final int hasSubtitleWrapper = 6;

  public static final int showList = 7;

  public static final int hasFavoriteButton = 8;

  public static final int speakerList = 9;

  public static final int performance = 10;

  public static final int listenLink = 11;

  public static final int listenLinkListener = 12;

  public static final int friend = 13;

  public static final int model = 14;

  public static final int friendList = 15;

  public static final int itemPosition = 16;

  public static final int showLocateButton = 17;
}
