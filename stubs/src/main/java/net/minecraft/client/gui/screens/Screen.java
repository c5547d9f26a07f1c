// Part of the stand-in for the game: nothing is drawn.
package net.minecraft.client.gui.screens;

public class Screen {
}
