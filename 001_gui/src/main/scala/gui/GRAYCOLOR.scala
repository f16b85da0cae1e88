/*
 * Shared singleton color with RGB 245/242/238, a warm light gray.
 */
package gui

import java.awt._

object GRAYCOLOR extends Color(245, 242, 238)
