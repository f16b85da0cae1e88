/*
 * Shared singleton color with RGB 177/217/43, a bright yellowish green.
 */
package gui

import java.awt._

object GREENCOLOR extends Color(177, 217, 43)
