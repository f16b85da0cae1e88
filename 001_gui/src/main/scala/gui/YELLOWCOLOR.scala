/*
 * Shared singleton color with RGB 253/255/242, a pale off-white yellow.
 */
package gui

import java.awt._

object YELLOWCOLOR extends Color(253, 255, 242)
