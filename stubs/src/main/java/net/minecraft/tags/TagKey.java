// Part of the stand-in for the game.
package net.minecraft.tags;

import java.util.*;

public final class TagKey<T> {
    private final Set<T> members = new HashSet<>();

    public void bind(T member) { members.add(member); }

    public boolean contains(T value) { return members.contains(value); }
}
