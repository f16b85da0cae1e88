/*
 * Shared singleton color with RGB 21/41/4, a near-black dark green.
 */
package gui

import java.awt._

object MENUCOLOR extends Color(21, 41, 4)
