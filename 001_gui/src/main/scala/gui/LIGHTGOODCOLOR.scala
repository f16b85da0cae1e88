/*
 * Singleton AWT colour with RGB 235, 255, 210, shared wherever referenced.
 */
package gui

import java._

object LIGHTGOODCOLOR extends awt.Color(235, 255, 210)
