// Stand-in for the game's codec library: a plain type, nothing is serialised here.
package com.mojang.serialization;

public final class MapCodec<A> {
}
