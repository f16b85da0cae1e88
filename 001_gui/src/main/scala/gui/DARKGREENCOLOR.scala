/*
 * Shared singleton color with RGB 129/179/13, a medium-dark green.
 */
package gui

import java.awt._

object DARKGREENCOLOR extends Color(129, 179, 13)
