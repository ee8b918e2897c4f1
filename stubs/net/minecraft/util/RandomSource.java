// Stand-in for Minecraft: the level's random source; setSeed fixes its results.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
}
