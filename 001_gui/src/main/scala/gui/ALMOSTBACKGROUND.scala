/*
 * Shared singleton color with RGB 240/240/242, a near-white gray.
 */
package gui

import java.awt._

object ALMOSTBACKGROUND extends Color(240, 240, 242)
