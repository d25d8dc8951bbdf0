package ai;

import java.util.Random;

public final class Utils {
    public static Random random = new Random();
}
