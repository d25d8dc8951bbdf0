/*
 * Static fields that the screens and runnables read and write directly; the lists start empty and
 * both Boolean fields start null.
 */
package uh;

import java.util.ArrayList;
import java.util.List;

import zh.Episode;
import zh.Radio;

/** State that the screens share. */
public final class SharedState {
    public static Boolean timerEnabled;
    public static List<Episode> episodeList = new ArrayList<>();
    public static int episodePosition;
    public static List<Radio> radioList = new ArrayList<>();
    public static Boolean isRadioPlaying;
}
